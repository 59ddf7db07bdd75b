/*
 * One-button notice dialog: onCreate writes the constructor's title and body into the dialog_tips
 * views, and tapping the button only dismisses it, with no callback.
 */
package com.bralelio.zhineng.ui.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.bralelio.zhineng.R;

public class TipsDialog extends Dialog implements View.OnClickListener {
    private Context             context;

    private TextView btnPositive;

    private String              title;

    String content;
    private TextView tvAlertDialogTitle;
    private TextView tv_content;
    String hint;

    public TipsDialog(Context context, String title, String content) {
        super(context, R.style.MyDialog);
        this.context=context;
        this.title=title;
        this.content=content;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_tips);
        // Outside taps also dismiss the dialog.
        setCanceledOnTouchOutside(true);
        tvAlertDialogTitle=(TextView)findViewById(R.id.tvAlertDialogTitle);
        tv_content=(TextView)findViewById(R.id.tv_content);
        btnPositive = (TextView) findViewById(R.id.btnAlertDialogPositive);

        // Title and content are applied once here, so changing the fields after onCreate does not
        // update the shown text.
        tvAlertDialogTitle.setText(title);
        tv_content.setText(content);
        btnPositive.setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        // Only the positive button is registered, and this id check keeps any other view from
        // closing the dialog.
        if (view.getId()==R.id.btnAlertDialogPositive){
            dismiss();
        }

    }
}
