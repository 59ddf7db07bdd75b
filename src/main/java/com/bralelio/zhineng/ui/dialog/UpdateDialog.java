/*
 * Single-field edit dialog whose onCreate fills the title, the prefilled text and the hint from
 * the constructor. onClick returns the entered text as a confirmation, reports a cancel, or clears
 * the field. Confirm refuses empty text with a toast and keeps the dialog open. Outside taps or
 * the back key close it without the listener hearing.
 */
package com.bralelio.zhineng.ui.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.bralelio.zhineng.R;
import com.bralelio.zhineng.utils.StringUtils;
import com.bralelio.zhineng.utils.ToastUtils;

public class UpdateDialog extends Dialog implements View.OnClickListener {
    private Context context;
    private TextView btnNegative;
    private TextView btnPositive;
    private String title;
    private EditText et_name;

    private OnDialogButtonClickListener listener;
    String name;
    private TextView tvAlertDialogTitle;
    String hint;
    private ImageView iv_close;

    public UpdateDialog(Context context, String title, String name,String hint, OnDialogButtonClickListener listener) {
        super(context, R.style.MyDialog);
        this.context = context;
        this.title = title;
        this.name = name;
        this.hint = hint;
        this.listener = listener;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.update_dialog);
        setCanceledOnTouchOutside(true);
        tvAlertDialogTitle = (TextView) findViewById(R.id.tvAlertDialogTitle);
        et_name = (EditText) findViewById(R.id.et_name);
        btnNegative = (TextView) findViewById(R.id.btnAlertDialogNegative);
        btnPositive = (TextView) findViewById(R.id.btnAlertDialogPositive);
        iv_close = (ImageView) findViewById(R.id.iv_close);

        tvAlertDialogTitle.setText(title);
        // The field starts with the caller's current value, and the hint shows once the user
        // clears it.
        et_name.setText(name);
        et_name.setHint(hint);
        btnPositive.setOnClickListener(this);
        btnNegative.setOnClickListener(this);
        iv_close.setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        if (view.getId() == R.id.btnAlertDialogPositive) {
            String content = et_name.getText().toString();
            // Empty text shows a custom toast and returns early, so the dialog stays open and the
            // listener is not called.
            if (StringUtils.isEmpty(content)) {
                ToastUtils.showCustom(context,context.getString(R.string.tip_contentnotnull));
                return;
            }
            listener.onDialogButtonClick(true, content);
            dismiss();
        } else if (view.getId() == R.id.btnAlertDialogNegative) {
            // Cancel reports a null message.
            listener.onDialogButtonClick(false, null);
            dismiss();
        } else if (view.getId() == R.id.iv_close) {
            // The close icon only empties the field; it neither dismisses the dialog nor notifies
            // the listener.
            et_name.setText("");
        }

    }

    public interface OnDialogButtonClickListener {
        void onDialogButtonClick(boolean confirm, String message);
    }
}
