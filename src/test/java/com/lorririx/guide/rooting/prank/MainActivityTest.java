/*
 * Finds the launcher activity through the package manager instead of naming it, so the manifest
 * entry is tested too. It then checks that Start sends the typed name to ResActivity and that the
 * how-it-works button opens HowWorkActivity.
 */
package com.lorririx.guide.rooting.prank;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.widget.EditText;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    @Test
    public void launcherStartsAmountsAndHowItWorks() throws Exception {
        Context app = RuntimeEnvironment.getApplication();
        // setPackage limits the query to this app's own launcher entries.
        Intent main = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                .setPackage(app.getPackageName());
        // get(0) takes the first match and throws if no launcher activity is declared.
        ResolveInfo launcher = app.getPackageManager().queryIntentActivities(main, 0).get(0);
        // asSubclass throws ClassCastException if the declared launcher class isn't an Activity.
        Class<? extends Activity> launcherClass =
                Class.forName(launcher.activityInfo.name).asSubclass(Activity.class);
        Activity activity = Robolectric.buildActivity(launcherClass).setup().get();

        ((EditText) activity.findViewById(R.id.et_player)).setText("Neo");
        activity.findViewById(R.id.btnStart).performClick();
        // getNextStartedActivity hands out started intents in order, so the later call sees only
        // the how-it-works start.
        Intent started = shadowOf(activity).getNextStartedActivity();
        assertEquals(ResActivity.class.getName(), started.getComponent().getClassName());
        // The literal key must match the one MainActivity writes.
        assertEquals("Neo", started.getStringExtra("com.prank.player"));

        activity.findViewById(R.id.btnHowWork).performClick();
        started = shadowOf(activity).getNextStartedActivity();
        assertEquals(HowWorkActivity.class.getName(), started.getComponent().getClassName());
    }
}
