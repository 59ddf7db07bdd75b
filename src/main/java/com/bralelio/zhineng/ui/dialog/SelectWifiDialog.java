/*
 * Centered dialog that collects a Wi-Fi network name and password and passes them to a callback.
 * onCreate binds the views and routes all four clickable views to one onClick. That handler
 * validates and confirms, cancels, toggles password visibility, or opens the system Wi-Fi
 * settings. setWifi can prefill both fields, but only writes them once onCreate has bound the
 * views.
 */
package com.bralelio.zhineng.ui.dialog;

import android.app.Dialog;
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

import com.bralelio.zhineng.R;
import com.bralelio.zhineng.bean.MyWifi;
import com.bralelio.zhineng.utils.StringUtils;

public class SelectWifiDialog extends Dialog implements View.OnClickListener {
    private Context context;
    private Button btnNegative;
    private Button btnPositive;
    private EditText et_name,et_pass;
    private ImageView iv_name,iv_pass;
    MyWifi wifi=null;
    /**
     * isshow tracks whether the password field shows plain text, and the constructor resets it to
     * false.
     */
    int shap=1;boolean isshow;
    private OnDialogButtonClickListener listener;

    public SelectWifiDialog(Context context, OnDialogButtonClickListener listener) {
        super(context, R.style.MyDialog);
        this.context = context;
        this.listener = listener;
        isshow=false;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.selectwifi_dialog);
        setCanceledOnTouchOutside(true);
        et_name = (EditText) findViewById(R.id.et_name);
        et_pass = (EditText) findViewById(R.id.et_pass);
        iv_name = (ImageView) findViewById(R.id.iv_name);
        iv_pass = (ImageView) findViewById(R.id.iv_pass);
        btnNegative = (Button) findViewById(R.id.btnAlertDialogNegative);
        btnPositive = (Button) findViewById(R.id.btnAlertDialogPositive);
        iv_name.setOnClickListener(this);
        iv_pass.setOnClickListener(this);
        btnPositive.setOnClickListener(this);
        btnNegative.setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        if (view.getId()==R.id.btnAlertDialogPositive){
            String name=et_name.getText().toString();
            String password=et_pass.getText().toString();
            // The name must be non-empty. On failure the toast appears and the dialog stays open
            // without calling the listener.
            if (StringUtils.isEmpty(name)){
                Toast.makeText(getContext(),R.string.tipwifi,Toast.LENGTH_SHORT).show();
                return;
            }
            // The password must be at least 7 characters: "abcdef" (6) is rejected and "abcdefg"
            // (7) passes.
            if (StringUtils.isEmpty(password)||password.length()<7){
                Toast.makeText(getContext(),R.string.prompt_password,Toast.LENGTH_SHORT).show();
                return;
            }

            listener.onDialogButtonClick(true,name,password);
            dismiss();
        }else if(view.getId()==R.id.btnAlertDialogNegative){
            // Cancel passes a null name but an empty, non-null password.
            listener.onDialogButtonClick(false,null,"");
            dismiss();
        }else if(view.getId()==R.id.iv_pass){
            // isshow starts false, so the first tap sets it to true and shows the password.
            isshow=!isshow;
            if (!isshow){
                et_pass.setInputType(InputType.TYPE_CLASS_TEXT|InputType.TYPE_TEXT_VARIATION_PASSWORD);
            }else{
                et_pass.setInputType(InputType.TYPE_CLASS_TEXT|InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD);
            }

        }else{

            // Only iv_name reaches this branch, since it is the one remaining view with this
            // listener. It starts the system Wi-Fi settings screen from the dialog's context.
            getContext().startActivity(new Intent(Settings.ACTION_WIFI_SETTINGS));
        }
    }

    /**
     * The EditTexts are null until onCreate, and onCreate does not read the stored wifi, so
     * calling this before show() stores the network but leaves both fields blank.
     */
    public void setWifi(MyWifi wifi){
        this.wifi=wifi;
        if (et_name!=null){
            et_name.setText(wifi.getSsid());
        }if (et_pass!=null){
            et_pass.setText(wifi.getPass());
        }
    }

    public interface OnDialogButtonClickListener {
        void onDialogButtonClick(boolean confirm, String name,String pass);
    }
}
