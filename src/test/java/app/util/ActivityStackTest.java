/*
 * Starts two PermissionSettingActivity screens and checks that ActivityStack.finishAll marks both
 * of them as finishing.
 */
package app.util;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.elmefen.PermissionSettingActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ActivityStackTest {

    @Test
    public void finishAllClosesEveryOpenScreen() {
        PermissionSettingActivity first = Robolectric.buildActivity(PermissionSettingActivity.class).setup().get();
        PermissionSettingActivity second = Robolectric.buildActivity(PermissionSettingActivity.class).setup().get();
        // Checked first, so the assertions below show that finishAll did the finishing.
        assertFalse(first.isFinishing());

        ActivityStack.getInstance().finishAll();

        assertTrue(first.isFinishing());
        assertTrue(second.isFinishing());
    }
}
