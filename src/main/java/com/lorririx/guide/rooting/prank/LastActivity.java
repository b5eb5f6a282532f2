/*
 * Final screen of the flow. It reads the player and two amounts forwarded by GenAcitivty, then a
 * worker thread counts progressHumanStatus from 1 to 100, one step every 300 ms, posting a
 * percentage message to the main thread. At 100 the progress panel is swapped for the result
 * panel, the success text is filled from a format resource with player, simcash and simoleons in
 * that order, and an interstitial is shown if loaded. The rate button calls GlobalClass.rateAction
 * and shows a short toast.
 */
package com.lorririx.guide.rooting.prank;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;
import com.google.android.gms.ads.NativeExpressAdView;
import com.lorririx.guide.rooting.prank.Tools.GlobalClass;

public class LastActivity extends Activity {

    private LinearLayout linearProgress,linearHumanResult;
    private TextView tv_progress;
    private TextView tv_dialog_text;

    private ProgressBar progressBar;

    /**
     * Shared between the worker thread, which raises it, and the posted runnables, which read it
     * to build the percentage text and detect completion.
     */
    private int progressHumanStatus=0;

    private InterstitialAd mInterstitialAd;
    private String u_keys;

    private Handler handler= new Handler();

    //User data
    private String u_player;
    private String u_simcash;
    private String u_simoleons;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.last_activity);
        prepareAds();
        initControl();

    }

    private void initControl(){
        //RETRIEVE USER DATA
        Intent intent=getIntent();
        // Reads with the same key pairing GenAcitivty.showResult uses, so USER_CASH holds
        // simoleons and USER_COINS holds simcash.
        u_simoleons=intent.getStringExtra(GenAcitivty.USER_CASH);
        u_simcash=intent.getStringExtra(GenAcitivty.USER_COINS);
        u_player=intent.getStringExtra(GenAcitivty.USER_PLAYER_TAG);

        Button btn_rate=(Button)findViewById(R.id.bt_dialog_button);

        linearHumanResult=(LinearLayout)findViewById(R.id.linear_human_result);
        linearProgress=(LinearLayout)findViewById(R.id.linear_progress);
        tv_progress=(TextView)findViewById(R.id.tv_progress2);
        tv_dialog_text=(TextView)findViewById(R.id.tv_dialog_text);

        btn_rate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                GlobalClass.rateAction(LastActivity.this);
                Toast.makeText(getApplicationContext(),"Rate this app",Toast.LENGTH_SHORT).show();

            }
        });

        // Reset before the thread starts, so each run counts up from 1.
        progressHumanStatus=0;
        new Thread(new Runnable() {
            @Override
            public void run() {
                // One hundred steps at 300 ms each take about 30 seconds.
                while(progressHumanStatus<100){
                    progressHumanStatus+=1;

                    handler.post(new Runnable() {
                        @Override
                        public void run() {
                            linearProgress.setVisibility(View.VISIBLE);
                            // Reads the counter when the runnable runs on the main thread, so the
                            // shown percentage is the current value, not necessarily the value at
                            // post time.
                            tv_progress.setText("Please wait. this will take a few seconds : "+progressHumanStatus+"%");
                            // Only the runnable that sees 100 swaps the panels and shows the ad,
                            // so that work happens once per run.
                            if (progressHumanStatus==100){
                                showInterstitial();
                                linearHumanResult.setVisibility(View.VISIBLE);
                                linearProgress.setVisibility(View.GONE);

                                // The format arguments go in the order player, simcash, simoleons;
                                // the tv_success string must take its placeholders in that order.
                                tv_dialog_text.setText(String.format(getResources().getString(R.string.tv_success),u_player,u_simcash,u_simoleons));
                            }
                        }
                    });

                    try {
                        Thread.sleep(300);
                    } catch (InterruptedException e) {
                        e.printStackTrace();
                    }
                }
            }
        }).start();
    }




    public void showInterstitial() {
        if (mInterstitialAd != null && mInterstitialAd.isLoaded()) {
            mInterstitialAd.show();
        }
    }

    //setup banner ad and interstitial ad
    private void prepareAds() {
        // Loads the native express ad placed in the last_activity layout, so this must run after
        // setContentView.
        NativeExpressAdView mAdView = (NativeExpressAdView) findViewById(R.id.adView);
        AdRequest adRequest = new AdRequest.Builder()
                .addTestDevice("YOUR_DEVICE_ID")
                .build();

        mAdView.loadAd(adRequest);

        // Integrate interstitial Ad in the current activity
        mInterstitialAd = new InterstitialAd(this);
        mInterstitialAd.setAdUnitId(getString(R.string.interstitial_ad_unit_id));
        requestNewInterstitial();
        // The listener reloads the interstitial after each close, so a later showInterstitial call
        // can find a loaded ad.
        mInterstitialAd.setAdListener(new AdListener() {
            @Override
            public void onAdClosed() {
                requestNewInterstitial();
            }
        });

    }

    private void requestNewInterstitial() {
        AdRequest adRequest = new AdRequest.Builder()
                .addTestDevice(AdRequest.DEVICE_ID_EMULATOR)
                .build();

        mInterstitialAd.loadAd(adRequest);
    }






}
