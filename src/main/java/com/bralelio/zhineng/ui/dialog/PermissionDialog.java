/*
 * Yes/no prompt on its own layout with a caller-supplied title and message. It reports the choice
 * to a listener with null data, prints which button was pressed to standard output, and closes.
 */
package com.bralelio.zhineng.ui.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.bralelio.zhineng.R;

public class PermissionDialog extends Dialog implements View.OnClickListener {

    private Context context;
    private OnDialogButtonClickListener listener;
    private TextView btnPositive;
    private TextView btnNegative;
    private TextView tv_title;
    private TextView tv_content;
    String title;
    String content;

    /**
     * Title and content are copied into the views only in onCreate, so changing these fields after
     * the dialog is shown has no effect on screen.
     */
    public PermissionDialog(Context context, String title, String content, OnDialogButtonClickListener listener) {
        super(context, R.style.MyDialog);
        this.context = context;
        this.title = title;
        this.content = content;
        this.listener = listener;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.permission_dialog);
        //点击外部可取消
        setCanceledOnTouchOutside(true);

        tv_title = (TextView) findViewById(R.id.tvAlertDialogTitle);
        tv_content = (TextView) findViewById(R.id.content);
        btnNegative = (TextView) findViewById(R.id.btnAlertDialogNegative);
        btnPositive = (TextView) findViewById(R.id.btnAlertDialogPositive);
        // A null title or content leaves the view blank, because TextView treats null as empty
        // text.
        tv_title.setText(title);
        tv_content.setText(content);
        btnPositive.setOnClickListener(this);
        btnNegative.setOnClickListener(this);
    }

    /**
     * Each branch prints before calling the listener, and dismiss follows for both. An outside tap
     * cancels with no print and no callback.
     */
    @Override
    public void onClick(View view) {
        if (view.getId() == R.id.btnAlertDialogPositive) {
            System.out.println("btnAlertDialogPositive");
            listener.onDialogButtonClick(true, null);

        } else if (view.getId() == R.id.btnAlertDialogNegative) {
            System.out.println("btnAlertDialogNegative");
            listener.onDialogButtonClick(false, null);
        }

        dismiss();
    }

    public interface OnDialogButtonClickListener {
         void onDialogButtonClick(boolean isPositive, String data);
    }

}
