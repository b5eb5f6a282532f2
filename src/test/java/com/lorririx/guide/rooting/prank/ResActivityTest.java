/*
 * Checks the amount steppers on the resource screen: the simcash ceiling, the plus icon swapping
 * between normal and disabled drawables, and the simoleons stepper. Generate must then forward the
 * name and both current amounts to GenAcitivty.
 */
package com.lorririx.guide.rooting.prank;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.EditText;
import android.widget.ImageView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ResActivityTest {

    @Test
    public void stepsWithinBoundsThenGenerates() {
        Intent intent = new Intent().putExtra("com.prank.player", "Neo");
        ResActivity activity = Robolectric.buildActivity(ResActivity.class, intent).setup().get();
        EditText simcash = activity.findViewById(R.id.et_simcash);
        ImageView simcashPlus = activity.findViewById(R.id.bt_simcash_plus);

        activity.findViewById(R.id.bt_simcash_moins).performClick();
        // One minus press must leave simcash at 50000.
        assertEquals("50000", simcash.getText().toString());

        for (int i = 0; i < 10; i++) {
            simcashPlus.performClick();
        }
        // The drop from 500000 to 450000 below shows a step of 50000. Nine presses therefore reach
        // 500000 from 50000, and the tenth must leave it there, so 500000 is the ceiling.
        assertEquals("500000", simcash.getText().toString());
        // getCreatedFromResId reports which drawable resource the icon was built from. At the
        // ceiling it must be the disabled plus.
        assertEquals(R.drawable.bt_disabled_plus, shadowOf(simcashPlus.getDrawable()).getCreatedFromResId());

        activity.findViewById(R.id.bt_simcash_moins).performClick();
        assertEquals("450000", simcash.getText().toString());
        // One step below the ceiling must bring back the normal plus drawable.
        assertEquals(R.drawable.but_plus, shadowOf(simcashPlus.getDrawable()).getCreatedFromResId());

        activity.findViewById(R.id.bt_simoleons_plus).performClick();
        activity.findViewById(R.id.bt_simoleons_plus).performClick();
        // Two plus presses on simoleons must give 30000.
        assertEquals("30000", ((EditText) activity.findViewById(R.id.et_simoleons)).getText().toString());

        activity.findViewById(R.id.btnGenerate).performClick();
        Intent started = shadowOf(activity).getNextStartedActivity();
        assertEquals(GenAcitivty.class.getName(), started.getComponent().getClassName());
        assertEquals("Neo", started.getStringExtra(ResActivity.USER_PLAYER_TAG));
        // Generate sends the fields' current text as strings, so the stepped value 450000 is what
        // arrives.
        assertEquals("450000", started.getStringExtra(ResActivity.USER_SIMCASH));
        assertEquals("30000", started.getStringExtra(ResActivity.USER_SIMOLEONS));
    }
}
