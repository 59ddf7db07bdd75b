/*
 * Shows a yes/no prompt with an optional caller-supplied title, message and confirm label, reports
 * the choice to a listener and closes. The three constructors fill different subsets of the text
 * fields. onCreate overrides the layout's text only for fields that were supplied, so unset ones
 * keep whatever the layout defines. Both buttons report through the same callback, with null as
 * the data argument.
 */
package com.bralelio.zhineng.ui.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.bralelio.zhineng.R;
import com.calverex.smart.sdk.bean.DeviceBean;

public class CommonDialog extends Dialog implements View.OnClickListener {

    private Context context;
    private OnDialogButtonClickListener _listener;
    private TextView btnPositive;
    private TextView btnNegative;
    private TextView tvAlertDialogTitle;
    private TextView tvContent;
    private DeviceBean device;
    String title;
    String content;
    String commit;
    /**
     * Leaves title, content and commit null, so onCreate keeps every text from the layout.
     */
    public CommonDialog(Context context, DeviceBean device, OnDialogButtonClickListener listener) {
        super(context, R.style.MyDialog);
        this.context = context;
        this.device = device;
        this._listener = listener;
    }

    public CommonDialog(Context context,String title, String content, OnDialogButtonClickListener listener) {
        super(context, R.style.MyDialog);
        this.context = context;
        this.title = title;
        this.content = content;
        this._listener = listener;
    }

    /**
     * Same as the two-text form, except that commit also replaces the positive button's label.
     */
    public CommonDialog(Context context,String title, String content, String commit,OnDialogButtonClickListener listener) {
        super(context, R.style.MyDialog);
        this.context = context;
        this.title = title;
        this.commit = commit;
        this.content = content;
        this._listener = listener;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.dialog_common);
        //点击外部可取消
        setCanceledOnTouchOutside(true);
        tvContent = (TextView) findViewById(R.id.content);
        tvAlertDialogTitle = (TextView) findViewById(R.id.tvAlertDialogTitle);
        btnNegative = (TextView) findViewById(R.id.btnAlertDialogNegative);
        btnPositive = (TextView) findViewById(R.id.btnAlertDialogPositive);

        // The null checks let each constructor omit fields. An empty string is not null, so
        // passing "" blanks the view instead of keeping the layout text.
        if (title != null){
            tvAlertDialogTitle.setText(title);
        }

        if (content != null){
            tvContent.setText(content);
        }
        if (commit != null){
            btnPositive.setText(commit);
        }

        btnPositive.setOnClickListener(this);
        btnNegative.setOnClickListener(this);
    }

    /**
     * The listener runs before dismiss, so the callback sees the dialog still showing. A tap
     * outside cancels the dialog without calling the listener at all.
     */
    @Override
    public void onClick(View view) {
        if (view.getId() == R.id.btnAlertDialogPositive) {
            _listener.onDialogButtonClick(true, null);
        } else if (view.getId() == R.id.btnAlertDialogNegative) {
            _listener.onDialogButtonClick(false, null);
        }

        dismiss();
    }

    public interface OnDialogButtonClickListener {
         /**
          * This class always passes null for data.
          */
         void onDialogButtonClick(boolean isPositive, String data);
    }

}
