/*
 * Lets the user pick two amounts with plus and minus image buttons: simcash in steps of 50000 from
 * 50000 to 500000, and simoleons in steps of 10000 from 10000 to 100000. generate passes them, as
 * the text shown in the fields, with the player name to GenAcitivty. The Integer fields hold the
 * current values, and each click also redraws the button images as enabled or disabled. The player
 * name is read in onCreate after initControl; that order works because generate reads it only on a
 * click, after onCreate has finished.
 */
package com.lorririx.guide.rooting.prank;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;
import com.google.android.gms.ads.NativeExpressAdView;

public class ResActivity extends Activity implements View.OnClickListener {

    private Button btn_generate;
    private EditText et_simcash;
    private EditText et_simoleons;

    private ImageView bt_simcash_plus;
    private ImageView bt_simcash_moins;
    private ImageView bt_simoleons_plus;
    private ImageView bt_simoleons_moins;

    /**
     * The current value starts at the minimum; the max and min fields bound it, and the step size
     * comes from the onClick switch.
     */
    private Integer SIMCASH_VALUE=50000;
    private Integer SIMCASH_MAX_VALUE=500000;
    private Integer SIMCASH_MIN_VALUE=50000;

    private Integer SIMOLEONS_VALUE=10000;
    private Integer SIMOLEONS_MAX_VALUE=100000;
    private Integer SIMOLEONS_MIN_VALUE=10000;

    private String st_simcash;
    private String st_simoleons;
    private String st_keys;
    private String st_player;

    /**
     * GenAcitivty reads the amounts and the player back by these keys in initControl.
     */
    public final static String USER_PLAYER_TAG="com.dragoncity.player";

    /**
     * GenAcitivty.initControl reads the two amounts back by these keys.
     */
    public final static String USER_SIMCASH="com.dragoncity.gold";
    public final static String USER_SIMOLEONS="com.dragoncity.gems";


    private InterstitialAd mInterstitialAd;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.res_activity);
        prepareAds();

        initControl();

        //retrieve player from the first activity
        Intent intent=getIntent();
        // Null if the launching intent carries no "com.prank.player" extra; that null is then
        // forwarded unchanged.
        st_player=intent.getStringExtra("com.prank.player");
    }

    private void initControl(){

        btn_generate=(Button)findViewById(R.id.btnGenerate);

        et_simcash=(EditText)findViewById(R.id.et_simcash);
        et_simcash.setText(""+SIMCASH_VALUE);

        bt_simcash_plus=(ImageView)findViewById(R.id.bt_simcash_plus);
        bt_simcash_moins=(ImageView)findViewById(R.id.bt_simcash_moins);

        et_simoleons=(EditText)findViewById(R.id.et_simoleons);
        et_simoleons.setText(""+SIMOLEONS_VALUE);

        bt_simoleons_plus=(ImageView)findViewById(R.id.bt_simoleons_plus);
        bt_simoleons_moins=(ImageView)findViewById(R.id.bt_simoleons_moins);

        //make edittext not clickable
        et_simcash.setClickable(false);
        et_simcash.setFocusable(false);

        et_simoleons.setClickable(false);
        et_simoleons.setFocusable(false);

        //setup onclick events
        bt_simcash_moins.setOnClickListener(this);
        bt_simcash_plus.setOnClickListener(this);
        bt_simoleons_plus.setOnClickListener(this);
        bt_simoleons_moins.setOnClickListener(this);

        btn_generate.setOnClickListener(this);

    }

    @Override
    public void onClick(View v) {
        // Each button maps to one step size: 10000 for simoleons and 50000 for simcash.
        switch(v.getId()){
            case R.id.bt_simoleons_moins:
                decrementSimoleons(et_simoleons,10000);
                break;
            case R.id.bt_simoleons_plus:
                incrementSimoleons(et_simoleons,10000);
                break;
            case R.id.bt_simcash_moins:
                decrementSimCash(et_simcash,50000);
                break;
            case R.id.bt_simcash_plus:
                incrementSimCash(et_simcash,50000);
                break;

            case R.id.btnGenerate:
                generate();
                break;
            default:break;
        }

    }



    //initiate the operation
    private void generate(){
        // Sends the text of the fields, not the Integer fields; the two hold the same digits
        // because every step rewrites the field text.
        st_simcash=et_simcash.getText().toString();
        st_simoleons=et_simoleons.getText().toString();

        Intent i=new Intent(getApplicationContext(),GenAcitivty.class);
        i.putExtra(USER_PLAYER_TAG,st_player);
        i.putExtra(USER_SIMOLEONS,st_simoleons);
        i.putExtra(USER_SIMCASH,st_simcash);

        //show interstutial Ad
        showInterstitial();

        startActivity(i);
    }

    /**
     * The value steps only while below the maximum: nine clicks of 50000 take it from 50000 to
     * exactly 500000, after which further clicks leave it unchanged. Only the drawables change;
     * the listeners stay attached, so the range is kept by these guards, not by the images.
     */
    private void incrementSimCash(EditText et,Integer i){
        if(SIMCASH_VALUE<SIMCASH_MAX_VALUE){
            SIMCASH_VALUE+=i;
            et.setText(""+SIMCASH_VALUE);
        }

        if(SIMCASH_VALUE>=SIMCASH_MAX_VALUE){
            bt_simcash_plus.setImageResource(R.drawable.bt_disabled_plus);
        }

        // Above one step the minus image is drawn enabled; for example, going from 50000 to 100000
        // passes 100000 > 50000.
        if(SIMCASH_VALUE>i){
            bt_simcash_moins.setImageResource(R.drawable.but_moins);
        }
    }

    /**
     * Steps down only while above the minimum, so from 100000 one click gives 50000 and the next
     * click changes nothing.
     */
    private void decrementSimCash(EditText et,Integer i){
        if(SIMCASH_VALUE>SIMCASH_MIN_VALUE){
            SIMCASH_VALUE-=i;
            et.setText(""+SIMCASH_VALUE);
        }

        if(SIMCASH_VALUE<=SIMCASH_MIN_VALUE){
            bt_simcash_moins.setImageResource(R.drawable.bt_disabled_moins);

        }

        // Above one step the plus image is drawn enabled again; for example, 500000 down to 450000
        // passes 450000 > 50000, while reaching 50000 leaves the plus image as it was.
        if(SIMCASH_VALUE>i){
            bt_simcash_plus.setImageResource(R.drawable.but_plus);
        }
    }

    /**
     * Nine clicks of 10000 take the value from 10000 to exactly 100000; at that point the plus
     * image turns disabled and further clicks change nothing.
     */
    private void incrementSimoleons(EditText et,Integer i){
        if(SIMOLEONS_VALUE<SIMOLEONS_MAX_VALUE){
            SIMOLEONS_VALUE+=i;
            et.setText(""+SIMOLEONS_VALUE);
        }

        if(SIMOLEONS_VALUE>=SIMOLEONS_MAX_VALUE){
            bt_simoleons_plus.setImageResource(R.drawable.bt_disabled_plus);
        }

        if(SIMOLEONS_VALUE>i){
            bt_simoleons_moins.setImageResource(R.drawable.but_moins);
        }
    }

    /**
     * For example, from 20000 one click gives 10000, which meets the minimum, so the minus image
     * turns disabled; 10000 > 10000 fails, so the plus image is left as it was.
     */
    private void decrementSimoleons(EditText et,Integer i){
        if(SIMOLEONS_VALUE>SIMOLEONS_MIN_VALUE){
            SIMOLEONS_VALUE-=i;
            et.setText(""+SIMOLEONS_VALUE);
        }
        if(SIMOLEONS_VALUE<=SIMOLEONS_MIN_VALUE){
            bt_simoleons_moins.setImageResource(R.drawable.bt_disabled_moins);
        }

        if(SIMOLEONS_VALUE>i){
            bt_simoleons_plus.setImageResource(R.drawable.but_plus);
        }
    }


    public void showInterstitial() {
        if (mInterstitialAd != null && mInterstitialAd.isLoaded()) {
            mInterstitialAd.show();
        }
    }

    /**
     * Must run after setContentView, because the native express ad view is looked up in
     * res_activity.
     */
    private void prepareAds() {
        NativeExpressAdView mAdView = (NativeExpressAdView) findViewById(R.id.adView);
        AdRequest adRequest = new AdRequest.Builder()
                .addTestDevice("YOUR_DEVICE_ID")
                .build();

        mAdView.loadAd(adRequest);

        // Integrate interstitial Ad in the current activity
        mInterstitialAd = new InterstitialAd(this);
        mInterstitialAd.setAdUnitId(getString(R.string.interstitial_ad_unit_id));
        requestNewInterstitial();
        // Each close triggers a fresh load, so the next generate click can show another ad if it
        // has loaded by then.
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
