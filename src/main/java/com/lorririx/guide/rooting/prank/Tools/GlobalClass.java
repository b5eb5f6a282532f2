package com.lorririx.guide.rooting.prank.Tools;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;

public class GlobalClass {

    //open this app's page in the app store
    public static void rateAction(Activity activity){
        Uri uri=Uri.parse("market://details?id="+activity.getPackageName());
        activity.startActivity(new Intent(Intent.ACTION_VIEW,uri));
    }
}
