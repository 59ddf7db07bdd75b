/*
 * Yes/no prompt whose texts come entirely from its own layout. The choice goes to a listener with
 * null data, and then the dialog closes.
 */
package com.bralelio.zhineng.ui.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.bralelio.zhineng.R;

public class OtaCheckDialog extends Dialog implements View.OnClickListener {

    private Context context;
    private OnDialogButtonClickListener listener;
    private TextView btnPositive;
    private TextView btnNegative;
    private TextView tv_title;
    private TextView tv_content;

    public OtaCheckDialog(Context context, OnDialogButtonClickListener listener) {
        super(context, R.style.MyDialog);
        this.context = context;
        this.listener = listener;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.otacheck_dialog);
        //点击外部可取消
        setCanceledOnTouchOutside(true);
        // Only the buttons are looked up; the title and content views keep their layout text.
        btnNegative = (TextView) findViewById(R.id.btnAlertDialogNegative);
        btnPositive = (TextView) findViewById(R.id.btnAlertDialogPositive);
        btnPositive.setOnClickListener(this);
        btnNegative.setOnClickListener(this);
    }

    /**
     * The listener is called before dismiss. An outside tap cancels the dialog without a callback,
     * which callers must treat as no answer.
     */
    @Override
    public void onClick(View view) {
        if (view.getId() == R.id.btnAlertDialogPositive) {
            listener.onDialogButtonClick(true, null);
        } else if (view.getId() == R.id.btnAlertDialogNegative) {
            listener.onDialogButtonClick(false, null);
        }

        dismiss();
    }

    public interface OnDialogButtonClickListener {
         void onDialogButtonClick(boolean isPositive, String data);
    }

}
