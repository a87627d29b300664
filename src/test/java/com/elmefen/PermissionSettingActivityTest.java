/*
 * Checks that clicking each of four views on the permission screen starts the system app-details
 * settings for this package, and that one more view finishes the activity.
 */
package com.elmefen;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class PermissionSettingActivityTest {

    @Test
    public void eachRowOpensTheAppDetailsSettingsAndBackCloses() {
        PermissionSettingActivity activity = Robolectric.buildActivity(PermissionSettingActivity.class).setup().get();
        for (int row : new int[]{R.id.C, R.id.D, R.id.E, R.id.F}) {
            activity.findViewById(row).performClick();
            // Started intents queue up and each read removes one, so every loop pass sees only its
            // own click's intent.
            Intent opened = shadowOf(activity).getNextStartedActivity();
            assertEquals("android.settings.APPLICATION_DETAILS_SETTINGS", opened.getAction());
            assertEquals("package:com.elmefen", opened.getData().toString());
        }
        activity.findViewById(R.id.R).performClick();
        assertTrue(activity.isFinishing());
    }
}
