/*
 * Builds and shows an AlertDialog immediately, with the given message, a button that opens this
 * app's details page in the system settings and a cancel button that only dismisses.
 */
package dialog;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.provider.Settings;

import androidx.appcompat.app.AlertDialog;

/** Tells the user why a permission is needed and offers to open this app's page in the system settings. */
public class SettingsDialog {

    public static void show(final Activity activity, String message) {
        new AlertDialog.Builder(activity)
                .setMessage(message)
                .setPositiveButton("去设置", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // A package: URI with this app's own package name points the settings
                        // screen at this app.
                        Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
                                Uri.fromParts("package", activity.getPackageName(), null));
                        // If no activity handles the intent, the exception is printed and the
                        // dialog closes with nothing opened.
                        try {
                            activity.startActivity(intent);
                        } catch (ActivityNotFoundException e) {
                            e.printStackTrace();
                        }
                    }
                })
                .setNegativeButton("取消", null)
                .show();
    }
}
