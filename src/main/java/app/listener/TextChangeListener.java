/*
 * Callback interface with hooks for before, during and after a text change.
 */
package app.listener;

import android.text.Editable;

public interface TextChangeListener {
    void onAfterChange(Editable editable);

    void onBeforeChange(String str, int i, int i2);

    void onChanged(String str, int i, int i2, int i3);
}
