/*
 * Names a newly found device and picks one of three shapes, showing the passed type and Bluetooth
 * texts as read-only labels. The radio listener keeps shap in step with the checked button.
 * onClick validates the name, reports the name and shape, posts a BleStatusEvent on the default
 * EventBus and closes. Cancel reports a null name together with the current shape.
 */
package com.bralelio.zhineng.ui.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.bralelio.zhineng.R;
import com.bralelio.zhineng.event.BleStatusEvent;
import com.bralelio.zhineng.utils.StringUtils;
import com.bralelio.zhineng.utils.ToastUtils;

import org.greenrobot.eventbus.EventBus;

public class DeviceAddDialog extends Dialog implements View.OnClickListener {

    private Context context;
    private OnDialogButtonClickListener listener;
    private Button btnPositive;
    private Button btnNegative;
    private EditText et_name;
    private TextView device_type;
    private TextView tv_ble;
    private String name;
    private String style;
    private String ble;
    RadioGroup radioGroup;
    /**
     * Shape passed to the listener, 1 to 3. It starts at 1 and changes only through the radio
     * listener, which is attached after inflation, so a button checked in the layout XML does not
     * by itself update it.
     */
    int shap = 1;


    public DeviceAddDialog(Context context, String name,String style,String ble, OnDialogButtonClickListener listener) {
        super(context, R.style.MyDialog);
        this.context = context;
        this.name = name;
        this.style = style;
        this.ble = ble;
        this.listener = listener;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.deviceadd_dialog);
        //点击外部可取消
        setCanceledOnTouchOutside(true);
        et_name = (EditText) findViewById(R.id.et_name);
        device_type = (TextView) findViewById(R.id.device_type);
        tv_ble = (TextView) findViewById(R.id.ble);
        btnNegative = (Button) findViewById(R.id.btnAlertDialogNegative);
        btnPositive = (Button) findViewById(R.id.btnAlertDialogPositive);
        radioGroup=findViewById(R.id.radioGroup);
        // Type and Bluetooth texts are shown as given; the typed name is the only user input
        // besides the shape.
        device_type.setText(style);
        tv_ble.setText(ble);
        btnPositive.setOnClickListener(this);
        btnNegative.setOnClickListener(this);
        radioGroup.setOnCheckedChangeListener(new MyRadioButtonListener());
    }

    @Override
    public void onClick(View view) {
        if (view.getId() == R.id.btnAlertDialogPositive) {
            String devicename = et_name.getText().toString();

            // An empty name shows a toast and returns, so the dialog stays open and no event is
            // posted.
            if (StringUtils.isEmpty(devicename)) {
                ToastUtils.show(context.getString(R.string.tip_devicenotnull));
                return;
            }

            // The listener runs before the event is posted, so the caller handles the name before
            // subscribers see the status change.
            listener.onDialogButtonClick(true, devicename,shap);

            // Posted only after a successful confirm, never on cancel or an outside tap.
            EventBus.getDefault().post(new BleStatusEvent(1));
        } else if (view.getId() == R.id.btnAlertDialogNegative) {
            listener.onDialogButtonClick(false, null,shap);
        }

        dismiss();
    }

    public interface OnDialogButtonClickListener {
         void onDialogButtonClick(boolean isPositive, String data, int shap);
    }

    private class MyRadioButtonListener implements RadioGroup.OnCheckedChangeListener {
        @Override
        public void onCheckedChanged(RadioGroup group, int checkedId) {
            // Any id other than the three radios leaves shap unchanged.
            switch (checkedId){
                case R.id.radio1:
                    shap=1;
                    break;
                case R.id.radio2:
                    shap=2;
                    break;
                case R.id.radio3:
                    shap=3;
                    break;
            }
        }
    }
}
