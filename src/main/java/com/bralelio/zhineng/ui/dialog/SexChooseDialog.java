/*
 * Plain dialog with the platform default theme that sets no content view; both overrides only call
 * through to the superclass.
 */
package com.bralelio.zhineng.ui.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;

public class SexChooseDialog extends Dialog {

    public SexChooseDialog(Context context) {
        super(context);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
    }
}
