package com.elmefen;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;

import app.util.ActivityStack;
import app.util.LocaleHelper;
import app.util.PrefsHelper;

/**
 * Base of the app's screens: the saved language applied to each screen, the "bdia" preferences, registration
 * in ActivityStack, the status-bar hook run after setContentView, and the Bluetooth prompt.
 */
public class BaseActivity extends AppCompatActivity {
    /** The one "bdia" preferences helper; preferences and storage are the same object under the names callers use. */
    protected PrefsHelper prefs;
    protected PrefsHelper preferences;
    public PrefsHelper storage;

    @Override
    protected void attachBaseContext(Context newBase) {
        super.attachBaseContext(LocaleHelper.applyLocaleToContext(newBase));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        prefs = new PrefsHelper(this, "bdia");
        preferences = prefs;
        storage = prefs;
        super.onCreate(savedInstanceState);
        ActivityStack.getInstance().add(this);
    }

    @Override
    protected void onDestroy() {
        ActivityStack.getInstance().remove(this);
        super.onDestroy();
    }

    @Override
    public void onContentChanged() {
        super.onContentChanged();
        adjustTopMargin();
    }

    /** The status-bar hook, under the three names the screens override; it runs once the content view is set. */
    protected void adjustTopMargin() {
        applyStatusBarMargin();
    }

    protected void applyStatusBarMargin() {
        fitStatusBar();
    }

    protected void fitStatusBar() {
    }

    /** Asks to turn Bluetooth on (indoor positioning uses beacons) and opens the system's Bluetooth settings. */
    public void showBluetoothDialog() {
        AlertDialog.Builder dialog = new AlertDialog.Builder(this, R.style.b);
        dialog.setTitle(R.string.g0);
        dialog.setMessage(R.string.N);
        dialog.setPositiveButton(R.string.M, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface d, int which) {
                Intent intent = new Intent("android.settings.BLUETOOTH_SETTINGS");
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                try {
                    startActivity(intent);
                } catch (ActivityNotFoundException e) {
                    e.printStackTrace();
                }
                d.dismiss();
            }
        });
        dialog.setNegativeButton(R.string.o, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface d, int which) {
                d.dismiss();
            }
        });
        dialog.create().show();
    }
}
