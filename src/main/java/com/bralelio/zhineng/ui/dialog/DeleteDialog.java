/*
 * Yes/no prompt on the common dialog layout that shows the layout's own texts, reports the choice
 * to a listener and closes. The Device passed in is kept with the listener. The two buttons drive
 * the same callback with null data.
 */
package com.bralelio.zhineng.ui.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.bralelio.zhineng.R;
import com.bralelio.zhineng.bean.Device;

public class DeleteDialog extends Dialog implements View.OnClickListener {

    private Context context;
    private OnDialogButtonClickListener listener;
    private Button btnPositive;
    private Button btnNegative;
    private TextView content;
    private Device device;


    public DeleteDialog(Context context,Device device, OnDialogButtonClickListener listener) {
        super(context, R.style.MyDialog);
        this.context = context;
        this.device = device;
        this.listener = listener;
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.dialog_common);
        //点击外部可取消
        setCanceledOnTouchOutside(true);

        // The content view is looked up but given no text here, so whatever the layout holds is
        // shown.
        content = (TextView) findViewById(R.id.content);
        btnNegative = (Button) findViewById(R.id.btnAlertDialogNegative);
        btnPositive = (Button) findViewById(R.id.btnAlertDialogPositive);
        btnPositive.setOnClickListener(this);
        btnNegative.setOnClickListener(this);
    }

    /**
     * Callback first, then dismiss, for either button. An outside tap cancels with no callback.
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
