/*
 * Builds an AlertDialog step by step. The Builder makes the dialog when it is constructed, and
 * each setter changes that same dialog at once. create therefore returns the already configured
 * dialog, and the same object on every call.
 */
package com.pelsavan.shoppingguide.widget.dialog;

import android.content.Context;
import android.content.DialogInterface;
import android.support.v7.app.AlertDialog;

/**
 * A dialog with a title, a message and a confirm button.
 */
public class TipDialog extends AlertDialog {

    /**
     * Private, so dialogs are made only through the Builder.
     */
    private TipDialog(Context context) {
        super(context);
    }

    public static class Builder {

        private final TipDialog dialog;

        public Builder(Context context) {
            dialog = new TipDialog(context);
        }

        public Builder setCancelable(boolean cancelable) {
            dialog.setCancelable(cancelable);
            return this;
        }

        public Builder setTitle(String title) {
            dialog.setTitle(title);
            return this;
        }

        public Builder setMessage(String message) {
            dialog.setMessage(message);
            return this;
        }

        /** Called with BUTTON_POSITIVE when the confirm button is tapped. */
        public Builder setOnConfirmListener(DialogInterface.OnClickListener listener) {
            // Calling this again replaces the confirm button's listener; if it is never called,
            // the dialog has no confirm button.
            dialog.setButton(BUTTON_POSITIVE, "知道了", listener);
            return this;
        }

        public TipDialog create() {
            return dialog;
        }
    }
}
