/*
 * Carries the name typed on the first screen into ResActivity under the extra key
 * "com.prank.player", or opens HowWorkActivity. Nothing is read until a button is pressed.
 */
package com.lorririx.guide.rooting.prank;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

/**
 * First screen: takes the player's name for ResActivity, or opens HowWorkActivity.
 */
public class MainActivity extends Activity {

    /**
     * Kept as a field so the Start listener reads the field's text at click time rather than at
     * creation.
     */
    private EditText et_player;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before any findViewById call, or those lookups return null.
        setContentView(R.layout.main_activity);

        et_player=(EditText)findViewById(R.id.et_player);
        Button btn_start=(Button)findViewById(R.id.btnStart);
        Button btn_how_work=(Button)findViewById(R.id.btnHowWork);

        btn_start.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent i=new Intent(getApplicationContext(),ResActivity.class);
                // An empty field sends an empty string, not null. The key is a literal that the
                // receiving screen and MainActivityTest must spell the same way.
                i.putExtra("com.prank.player",et_player.getText().toString());
                startActivity(i);
            }
        });

        btn_how_work.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(getApplicationContext(),HowWorkActivity.class));
            }
        });
    }
}
