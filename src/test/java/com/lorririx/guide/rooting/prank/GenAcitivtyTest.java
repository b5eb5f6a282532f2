/*
 * Drives the generation screen from start to finish. It feeds in a name and two amounts under
 * ResActivity's keys and waits for the result panel. Then it checks the console output and the
 * failed status, presses the verify button, and checks that LastActivity receives the same three
 * values.
 */
package com.lorririx.guide.rooting.prank;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class GenAcitivtyTest {

    @Test
    public void consoleRunEndsInFailedPanelThenVerifyOpensLastScreen() throws Exception {
        Intent intent = new Intent()
                .putExtra(ResActivity.USER_PLAYER_TAG, "Neo")
                .putExtra(ResActivity.USER_SIMCASH, "150000")
                .putExtra(ResActivity.USER_SIMOLEONS, "30000");
        GenAcitivty activity = Robolectric.buildActivity(GenAcitivty.class, intent).setup().get();
        View result = activity.findViewById(R.id.linearResult);
        // The loop drains queued main-looper tasks and also lets real time pass, so posted steps
        // get to run. The 60-second cap makes a stalled run fail on the assertions below instead
        // of hanging.
        long deadline = System.currentTimeMillis() + 60_000;
        while (result.getVisibility() != View.VISIBLE && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(50);
        }

        String console = ((TextView) activity.findViewById(R.id.tv_console)).getText().toString();
        assertTrue(console.contains(">Preparing rooting!"));
        assertTrue(console.contains(">We are unable to verify you are human"));
        assertEquals("Verification failed", ((TextView) activity.findViewById(R.id.tv_progress)).getText().toString());
        // The progress bar must be gone once the run has ended in the failed state.
        assertEquals(View.GONE, activity.findViewById(R.id.progressBar1).getVisibility());

        activity.findViewById(R.id.btnVerification).performClick();
        Intent started = shadowOf(activity).getNextStartedActivity();
        assertEquals(LastActivity.class.getName(), started.getComponent().getClassName());
        // The outgoing keys are GenAcitivty's own. USER_SIMCASH's "150000" is forwarded as
        // USER_COINS, and USER_SIMOLEONS's "30000" as USER_CASH.
        assertEquals("Neo", started.getStringExtra(GenAcitivty.USER_PLAYER_TAG));
        assertEquals("150000", started.getStringExtra(GenAcitivty.USER_COINS));
        assertEquals("30000", started.getStringExtra(GenAcitivty.USER_CASH));
    }
}
