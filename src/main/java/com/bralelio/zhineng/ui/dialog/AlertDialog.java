package com.bralelio.zhineng.ui.dialog;

import android.content.Context;
import android.content.DialogInterface;

/**
 * A system alert with a title, a message and one OK button. The message can be changed before
 * each show.
 */
public class AlertDialog extends android.app.AlertDialog {

    public AlertDialog(Context context, String title, String message, boolean cancelable, int buttons,
                       final OnDialogButtonClickListener listener) {
        super(context);
        setTitle(title);
        setMessage(message);
        setCancelable(cancelable);
        DialogInterface.OnClickListener l = new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                listener.onDialogButtonClick(which, which == BUTTON_POSITIVE);
            }
        };
        setButton(BUTTON_POSITIVE, context.getString(android.R.string.ok), l);
    }

    public interface OnDialogButtonClickListener {
        void onDialogButtonClick(int which, boolean isPositive);
    }
}
