/*
 * Bottom-sheet version of the Wi-Fi entry form, with the same name and password fields, visibility
 * toggle and settings shortcut. Confirmation needs only a non-empty name, and cancelling goes
 * through a close icon or the back key, both of which report (false, null, "") to the listener.
 * setWifi ignores a null network or SSID and skips writing any null field.
 */
package com.bralelio.zhineng.ui.dialog;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.provider.Settings;
import android.text.InputType;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.Toast;

import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.bralelio.zhineng.R;
import com.bralelio.zhineng.bean.MyWifi;
import com.bralelio.zhineng.utils.StringUtils;

public class SelectWifiSheet extends BottomSheetDialog implements View.OnClickListener {
    private Context context;
    private EditText et_name,et_pass;
    private Button btn;
    private ImageView iv_name,iv_pass,iv_close;
    MyWifi wifi=null;
    int shap=1;boolean isshow;
    private OnDialogButtonClickListener listener;

    public SelectWifiSheet(Context context, OnDialogButtonClickListener listener) {
        super(context, R.style.BottomSheetDialog);
        this.context = context;
        this.listener = listener;
        isshow=false;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.selectwifi_sheet);
        // Outside taps do not close the sheet, which leaves the close icon and the back key as the
        // paths that notify the listener.
        setCanceledOnTouchOutside(false);
        et_name = (EditText) findViewById(R.id.et_name);
        et_pass = (EditText) findViewById(R.id.et_pass);
        iv_name = (ImageView) findViewById(R.id.iv_name);
        iv_pass = (ImageView) findViewById(R.id.iv_pass);
        iv_close = (ImageView) findViewById(R.id.iv_close);
        btn = (Button) findViewById(R.id.btn);
        iv_name.setOnClickListener(this);
        iv_pass.setOnClickListener(this);
        btn.setOnClickListener(this);
        iv_close.setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        if (view.getId()==R.id.btn){
            String name=et_name.getText().toString();
            String password=et_pass.getText().toString();
            // Only the name is checked here, so the password may be empty or of any length, unlike
            // in SelectWifiDialog.
            if (StringUtils.isEmpty(name)){
                Toast.makeText(getContext(),R.string.tipwifi,Toast.LENGTH_SHORT).show();
                return;
            }

            listener.onDialogButtonClick(true,name,password);
            dismiss();
        }else if(view.getId()==R.id.iv_close){
            listener.onDialogButtonClick(false,null,"");
            dismiss();
        }else if(view.getId()==R.id.iv_pass){
            // isshow starts false, so the first tap switches the field to visible text.
            isshow=!isshow;
            if (isshow==false){
                et_pass.setInputType(InputType.TYPE_CLASS_TEXT|InputType.TYPE_TEXT_VARIATION_PASSWORD);
            }else{
                et_pass.setInputType(InputType.TYPE_CLASS_TEXT|InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD);
            }

        }else{

            // Only iv_name reaches this branch, and it opens the system Wi-Fi settings.
            getContext().startActivity(new Intent(Settings.ACTION_WIFI_SETTINGS));
        }
    }

    @Override
    public void onBackPressed() {
        listener.onDialogButtonClick(false,null,"");
        dismiss();
    }

    public void setWifi(MyWifi wifi){
        // Returning before the assignment means a null network or SSID leaves both the stored wifi
        // and the fields unchanged.
        if (wifi==null||wifi.getSsid()==null){
            return;
        }
        this.wifi=wifi;
        if (et_name!=null&&wifi.getSsid()!=null){
            et_name.setText(wifi.getSsid());
        }if (et_pass!=null&&wifi.getPass()!=null){
            et_pass.setText(wifi.getPass());
        }
    }

    public interface OnDialogButtonClickListener {
        void onDialogButtonClick(boolean confirm, String name,String pass);
    }
}
