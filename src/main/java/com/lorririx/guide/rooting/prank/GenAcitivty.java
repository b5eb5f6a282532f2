/*
 * Plays a scripted, timed verification screen. A worker thread raises progressStatus from 1 to 39,
 * one step every 800 ms, and posts each step to the main thread. There, showProgressText sets
 * milestone status text and showConsoleText appends the matching consoleArray line to a log that
 * only scrolls in code. At step 39 the failure result panel appears and an interstitial is shown
 * if one is loaded. The player and two amounts arrive as extras under ResActivity's keys and are
 * passed on under this class's own keys to LastActivity when the verification button is tapped.
 */
package com.lorririx.guide.rooting.prank;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.ScrollView;
import android.widget.TextView;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;
import com.google.android.gms.ads.MobileAds;

public class GenAcitivty extends Activity {

    private TextView tv_console;
    private TextView tv_progress,tv_progress2;
    private TextView tv_coins;

    private LinearLayout linearProgress,linearResult,linearHumanResult;
    private ProgressBar progressBar;
    private Button btn_verification;
    private ScrollView scrollv1;
    private InterstitialAd mInterstitialAd;
    private AdView mAdView;

    /**
     * Indexed by progressStatus, which is only posted at values 1 to 39, so entry 0 is never
     * shown. The array holds exactly 40 entries, because the trailing comma adds none, so index 39
     * stays in range. Its empty last entry adds only a blank line on the final step.
     */
    private String[] consoleArray=new String[]{"",
            ">Preparing rooting!",
            ">Connecting to servers...",
            ">Connecting to KingMaster servers...",
            ">Validating user...",
            ">Validating blocks 389-693",
            ">Validating blocks 694-873",
            ">Validating blocks 1024-2048",
            ">Connecting to KingMaster servers... rooting",
            ">Establishing rooting...",
            ">Establishing rooting....",
            ">Establishing rooting.....",
            ">rooting Connect on port 8****1",
            ">Downloading data...",
            ">Downloading data....",
            ">Downloading data.....",
            ">Extracting data...",
            ">Extracting data....",
            ">Extracting data.....",
            ">Extracting data......100%",
            ">Calculating CRC values... 45%",
            ">Calculating CRC values... 87%",
            ">Calculating CRC values... 100%",
            ">CRC Check... 100%",
            ">Gathering Data (user) ... 100%",
            ">ACL-GE: 4de98398929dcb6729cec2d98922",
            ">VF2: 4de98398929dcb6729cec2d98922",
            ">Packing Data... 38%",
            ">Packing Data... 76%",
            ">Packing Data... 90%",
            ">Packing Data... 100%",
            ">Sending...",
            ">Sending....",
            ">Sending.....",
            ">Sending...... Done",
            ">Validating...",
            ">Validating....",
            ">Validating.....",
            ">We are unable to verify you are human",
            "",};


    /**
     * Step counter written by the worker thread and read by the runnables posted to the main
     * thread; it drives both the milestone text and the console array index.
     */
    private int progressStatus=0;
    private int progressHumanStatus=0;
    private String console="";
    private int p=0;

    /**
     * Created while the activity is constructed on the main thread, so posts from the worker
     * thread run on the UI thread where views may be touched.
     */
    private Handler handler= new Handler();

    //USER DATA
    private String u_player;
    private String u_simcash;
    private String u_simoleons;

    /**
     * LastActivity.initControl reads the forwarded values back by these three keys.
     */
    public final static String USER_PLAYER_TAG="com.Pokemongoo.player";
    public final static String USER_COINS="com.Pokemongoo.coins";
    public final static String USER_CASH="com.Pokemongoo.cash";



    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.gen_activity);
        prepareAds();
        initControl();


        // to prevent user to touch the scrollview
        scrollv1.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                return true;
            }
        });

        new Thread(new Runnable() {
            @Override
            public void run() {
                // Runs 39 times, so progressStatus ends at 39 after roughly 39 × 800 ms, about 31
                // seconds.
                while(progressStatus<39){
                    progressStatus+=1;

                    // The posted runnable reads progressStatus when it runs, not when it was
                    // posted; the 800 ms sleep between posts normally keeps the two in step.
                    handler.post(new Runnable() {
                        @Override
                        public void run() {
                            // This must run before showProgressText, because step 39 hides the bar
                            // there; in the reverse order the final tick would make it visible
                            // again.
                            progressBar.setVisibility(View.VISIBLE);
                            showProgressText();
                            showConsoleText();
                        }
                    });

                    // An interrupt is only printed, and the loop goes straight on to the next
                    // step.
                    try {
                        Thread.sleep(800);
                    } catch (InterruptedException e) {
                        e.printStackTrace();
                    }
                }
            }
        }).start();


        btn_verification.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showResult();

            }
        });
    }

    /**
     * Must run after setContentView, since every lookup here searches the inflated gen_activity
     * layout.
     */
    private void initControl(){
        tv_console=(TextView)findViewById(R.id.tv_console);
        scrollv1=(ScrollView)findViewById(R.id.scrollv1);
        progressBar=(ProgressBar)findViewById(R.id.progressBar1);
        tv_progress=(TextView)findViewById(R.id.tv_progress);
        linearResult=(LinearLayout)findViewById(R.id.linearResult);
        tv_coins=(TextView)findViewById(R.id.tv_coins);
        btn_verification=(Button)findViewById(R.id.btnVerification);

        //retrieve user data from the last activity
        Intent intent=getIntent();
        // An absent extra gives null, which prints as "null" in the progress text.
        u_player=intent.getStringExtra(ResActivity.USER_PLAYER_TAG);
        // The cash and simoleons extras come in under ResActivity's keys and go out under this
        // class's keys in showResult.
        u_simcash=intent.getStringExtra(ResActivity.USER_SIMCASH);
        u_simoleons=intent.getStringExtra(ResActivity.USER_SIMOLEONS);

    }

    //show current progress status
    private void showProgressText(){
        // Only exact milestone values change the text; other steps keep the previous message, so
        // at step 16 the label still reads the "Attemping Connection for <player>..." text set at
        // step 15.
        if (progressStatus==5){tv_progress.setText("WORKING...");}
        else if(progressStatus==10){tv_progress.setText("Requesting Servers...");}
        else if (progressStatus==15){tv_progress.setText("Attemping Connection for "+u_player+"...");}
        else if (progressStatus==20){tv_progress.setText("Calculating CRC values... 100%");}
        else if (progressStatus==23){tv_progress.setText("CRC Check... 100%");}
        else if (progressStatus==26){tv_progress.setText("Gathering Data (user) ... 100%");}
        else if (progressStatus==31){tv_progress.setText("Sending...");}
        else if (progressStatus==32){tv_progress.setText("Sending....");}
        else if (progressStatus==33){tv_progress.setText("Sending.....");}
        else if (progressStatus==36){tv_progress.setText("Validating...");}
        else if(progressStatus==39){
            // Step 39 is the last value the loop produces, so this branch runs once and turns the
            // screen into the failure result.
            tv_progress.setText("Verification failed");
            tv_progress.setTextColor(Color.RED);
            progressBar.setVisibility(View.GONE);
            tv_coins.setText("We are unable to verify you are human");
            linearResult.setVisibility(View.VISIBLE);
            showInterstitial();
        }
    }


    //Show console logs
    private void showConsoleText(){
        // Rebuilds the whole log each tick by reading the current text and appending a space, the
        // step's line and two line breaks; the scroll then keeps the newest line in view.
        console=tv_console.getText().toString();
        tv_console.setText(console+" "+consoleArray[progressStatus]+" \n \n");
        scrollv1.fullScroll(ScrollView.FOCUS_DOWN);
    }

    //launch the last activity to show the result
    private void showResult(){
        // The simoleons value goes under USER_CASH and simcash under USER_COINS; LastActivity
        // reads them back with the same pairing, so the values stay matched to their keys.
        Intent i=new Intent(getApplicationContext(),LastActivity.class);
        i.putExtra(USER_CASH,u_simoleons);
        i.putExtra(USER_COINS,u_simcash);
        i.putExtra(USER_PLAYER_TAG,u_player);
        // The ad is shown if it is ready, and LastActivity is started right after without waiting
        // for the ad to close.
        showInterstitial();
        startActivity(i);

    }



    public void showInterstitial() {
        // If no ad has finished loading, nothing is shown and the caller's flow goes on unchanged.
        if (mInterstitialAd != null && mInterstitialAd.isLoaded()) {
            mInterstitialAd.show();
        }
    }

    private void requestNewInterstitial() {
        AdRequest adRequest = new AdRequest.Builder()
                .addTestDevice(AdRequest.DEVICE_ID_EMULATOR)
                .build();

        mInterstitialAd.loadAd(adRequest);
    }


    //Preapre Banner Ad and Interstitial Ad
    private void prepareAds() {

        // Initializes the Mobile Ads SDK with the app's banner ad unit string before any request
        // is made.
        MobileAds.initialize(getApplicationContext(), getResources().getString(R.string.banner_ad_unit_id));

        //Integrate banner Ad in the current activity
        mAdView = (AdView) findViewById(R.id.adView);
        AdRequest adRequest = new AdRequest.Builder()
                .build();

        mAdView.loadAd(adRequest);

        // Integrate interstitial Ad inthe current activity
        mInterstitialAd = new InterstitialAd(this);
        mInterstitialAd.setAdUnitId(getString(R.string.interstitial_ad_unit_id));
        requestNewInterstitial();

        // Each close starts a fresh load, so a later showInterstitial call can show a new ad.
        mInterstitialAd.setAdListener(new AdListener() {
            @Override
            public void onAdClosed() {
                requestNewInterstitial();
            }
        });

    }



}
