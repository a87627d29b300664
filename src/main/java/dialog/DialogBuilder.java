/*
 * Builder collects the message, button texts and listeners, and create() builds an AlertDialog
 * from them. The confirm button gets a wrapper that reads positiveListener only when tapped. The
 * second button, by contrast, is bound to the negative listener that is set when create() runs,
 * and is added only if its text is non-null.
 */
package dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;

import androidx.appcompat.app.AlertDialog;

/**
 * A message dialog with a confirm button and an optional second button. The confirm listener may be
 * set after create() (callers do): the button calls whichever listener is set when it is tapped.
 */
public class DialogBuilder {

    public static class Builder {
        private final Context context;
        private String message;
        /**
         * The default confirm label, kept when only the listener-only overloads are used.
         */
        private String positiveText = "确定";
        private DialogInterface.OnClickListener positiveListener;
        private String negativeText;
        private DialogInterface.OnClickListener negativeListener;

        public Builder(Context context) {
            this.context = context;
        }

        public Builder setMessage(String message) {
            this.message = message;
            return this;
        }

        public Builder setPositiveButton(String text, DialogInterface.OnClickListener listener) {
            this.positiveText = text;
            this.positiveListener = listener;
            return this;
        }

        /**
         * Changes the listener only and leaves the current label.
         */
        public Builder setPositiveButton(DialogInterface.OnClickListener listener) {
            this.positiveListener = listener;
            return this;
        }

        /** The confirm button's listener (the same as setPositiveButton(listener)). */
        public Builder setConfirmListener(DialogInterface.OnClickListener listener) {
            return setPositiveButton(listener);
        }

        public Builder setNegativeButton(String text, DialogInterface.OnClickListener listener) {
            this.negativeText = text;
            this.negativeListener = listener;
            return this;
        }

        public Dialog create() {
            AlertDialog.Builder builder = new AlertDialog.Builder(context).setMessage(message);
            // Because the wrapper holds this Builder, a later setPositiveButton also changes the
            // behaviour of dialogs already created; with no listener set, the tap just dismisses
            // the dialog.
            builder.setPositiveButton(positiveText, new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    if (positiveListener != null) {
                        positiveListener.onClick(dialog, which);
                    }
                }
            });
            // With no text there is no second button; a null listener with a text gives a button
            // that only dismisses.
            if (negativeText != null) {
                builder.setNegativeButton(negativeText, negativeListener);
            }
            // Each call builds a new dialog; it is not shown here.
            return builder.create();
        }
    }
}
