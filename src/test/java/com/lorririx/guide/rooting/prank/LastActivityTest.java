/*
 * Opens the last screen with the name and amounts under GenAcitivty's keys and waits for the
 * result panel. It checks the success text and the hidden progress area, then presses the dialog
 * button. That press must start a store view of this app's page and show a toast.
 */
package com.lorririx.guide.rooting.prank;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class LastActivityTest {

    @Test
    public void countsToHundredShowsSuccessThenRates() throws Exception {
        Intent intent = new Intent()
                .putExtra(GenAcitivty.USER_PLAYER_TAG, "Neo")
                .putExtra(GenAcitivty.USER_COINS, "150000")
                .putExtra(GenAcitivty.USER_CASH, "30000");
        LastActivity activity = Robolectric.buildActivity(LastActivity.class, intent).setup().get();
        View result = activity.findViewById(R.id.linear_human_result);
        // The same bounded poll as the generation test, idling the main looper until the result
        // panel appears or 60 seconds pass.
        long deadline = System.currentTimeMillis() + 60_000;
        while (result.getVisibility() != View.VISIBLE && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(50);
        }

        // The expected text comes from the same string resource, so a wording change doesn't break
        // this. Only the argument order (name, coins, cash) is pinned.
        assertEquals(activity.getString(R.string.tv_success, "Neo", "150000", "30000"),
                ((TextView) activity.findViewById(R.id.tv_dialog_text)).getText().toString());
        assertEquals(View.GONE, activity.findViewById(R.id.linear_progress).getVisibility());

        activity.findViewById(R.id.bt_dialog_button).performClick();
        Intent started = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, started.getAction());
        assertEquals(Uri.parse("market://details?id=com.lorririx.guide.rooting.prank"), started.getData());
        assertEquals("Rate this app", ShadowToast.getTextOfLatestToast());
    }
}
