/*
 * Shows the bundled tuto.html from the app's assets in a WebView with JavaScript enabled. Setting
 * a plain WebViewClient keeps link navigation inside this WebView rather than handing it to an
 * external browser.
 */
package com.lorririx.guide.rooting.prank;

import android.app.Activity;
import android.os.Bundle;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.LinearLayout;

public class HowWorkActivity extends Activity{
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.how_to_activity);

        LinearLayout rl=(LinearLayout)findViewById(R.id.rl);

        WebView wv=(WebView)findViewById(R.id.wv);

        wv.setWebViewClient(new WebViewClient());


        WebSettings wSettings=wv.getSettings();
        wSettings.setJavaScriptEnabled(true);

        String folderPath="file:///android_asset/";
        String fileName="tuto.html";
        String file=folderPath+fileName;

        wv.loadUrl(file);

    }
}
