/*
 * Edits a device name, prefilled from the given DeviceBean. Confirm checks that the name is
 * non-empty and reports it. Cancel reports null. The close icon only clears the field. Unlike the
 * other dialogs here, dismiss is called inside the button branches, so the clear icon never closes
 * the dialog.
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
import com.calverex.smart.sdk.bean.DeviceBean;

public class DeviceUpdateNameDialog extends Dialog implements View.OnClickListener {

    private Context context;
    private OnDialogButtonClickListener listener;
    private TextView btnPositive;
    private TextView btnNegative;
    private EditText et_name;
    private DeviceBean device;
    private ImageView iv_close;

    public DeviceUpdateNameDialog(Context context,DeviceBean device, OnDialogButtonClickListener listener) {
        super(context, R.style.MyDialog);
        this.context = context;
        this.device = device;
        this.listener = listener;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.deviceupdatename_dialog);
        //点击外部可取消
        setCanceledOnTouchOutside(true);

        et_name = (EditText) findViewById(R.id.et_name);
        btnNegative = (TextView) findViewById(R.id.btnAlertDialogNegative);
        btnPositive = (TextView) findViewById(R.id.btnAlertDialogPositive);
        iv_close = (ImageView) findViewById(R.id.iv_close);

        // Requires a non-null device, since getName is called on it. Concatenating with "" turns
        // the returned value into the field's text.
        et_name.setText(""+device.getName());

        btnPositive.setOnClickListener(this);
        btnNegative.setOnClickListener(this);
        iv_close.setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        if (view.getId() == R.id.btnAlertDialogPositive) {
            String devicename = et_name.getText().toString();

            // An empty name shows a toast and returns without dismissing, so the user can retype.
            if (StringUtils.isEmpty(devicename)){
                ToastUtils.show(context.getString(R.string.tip_devicenotnull));
                return;
            }
            listener.onDialogButtonClick(true,devicename);

            // Dismissed only after the listener has received the new name.
            dismiss();
        } else if (view.getId() == R.id.btnAlertDialogNegative) {
            listener.onDialogButtonClick(false, null);
            dismiss();
        } else if (view.getId() == R.id.iv_close) {
            // Clears the field only: no callback and no dismiss.
            et_name.setText("");
        }
    }

    public interface OnDialogButtonClickListener {
         void onDialogButtonClick(boolean isPositive, String name);
    }

}
