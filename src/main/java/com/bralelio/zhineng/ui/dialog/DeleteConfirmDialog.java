/*
 * Confirmation prompt that reuses the common dialog layout with a caller-supplied title and
 * message, then reports the user's choice to a listener and closes. Unlike CommonDialog, it sets
 * both texts unconditionally, so the layout's own texts are always replaced.
 */
package com.bralelio.zhineng.ui.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.bralelio.zhineng.R;

public class DeleteConfirmDialog extends Dialog implements View.OnClickListener {

    private Context context;
    private OnDialogButtonClickListener listener;
    private TextView btnPositive;
    private TextView btnNegative;
    private TextView tv_title;
    private TextView tv_content;
    String title;
    String content;

    public DeleteConfirmDialog(Context context, String title, String content, OnDialogButtonClickListener listener) {
        super(context, R.style.MyDialog);
        this.context = context;
        this.title = title;
        this.content = content;
        this.listener = listener;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_common);
        //点击外部可取消
        setCanceledOnTouchOutside(true);

        tv_title = (TextView) findViewById(R.id.tvAlertDialogTitle);
        tv_content = (TextView) findViewById(R.id.content);
        btnNegative = (TextView) findViewById(R.id.btnAlertDialogNegative);
        btnPositive = (TextView) findViewById(R.id.btnAlertDialogPositive);
        // TextView treats a null text as empty, so a null title or content leaves the view blank.
        tv_title.setText(title);
        tv_content.setText(content);
        btnPositive.setOnClickListener(this);
        btnNegative.setOnClickListener(this);
    }

    /**
     * Positive and negative both dismiss after the callback. An outside tap cancels the dialog
     * without calling the listener.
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
         /**
          * Always called with null data from this class.
          */
         void onDialogButtonClick(boolean isPositive, String data);
    }

}
