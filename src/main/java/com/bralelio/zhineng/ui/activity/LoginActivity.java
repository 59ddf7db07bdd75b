/*
 * Sign-in screen that either sends a user the SDK already reports as logged in straight to
 * MainActivity or collects an area code, account and password. initData restores the saved area
 * code and account into the picker and account field, and shows PrivateDialog on first run.
 * onclick handles every bound click: btnnow logs in as a tourist, and login checks account,
 * password and checkbox before calling login, which chooses phone or email sign-in. The field code
 * is shared state: initData sets it, the picker listener updates it, and the login click reads it.
 * Both success paths save account and code, reset Constant.istouristlogout to 0, open MainActivity
 * and finish.
 */
package com.bralelio.zhineng.ui.activity;

import android.bluetooth.BluetoothAdapter;
import android.content.Context;
import android.content.Intent;
import android.text.InputType;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.hbb20.CountryCodePicker;
import com.bralelio.zhineng.App;
import com.bralelio.zhineng.R;
import com.bralelio.zhineng.core.Constant;
import com.bralelio.zhineng.ui.base.BaseActivity;
import com.bralelio.zhineng.ui.dialog.PrivateDialog;
import com.bralelio.zhineng.utils.LanguageUtil;
import com.bralelio.zhineng.utils.StringUtils;
import com.calverex.sdk.os.ThingOSUser;
import com.calverex.smart.android.user.api.ILoginCallback;
import com.calverex.smart.android.user.api.IRegisterCallback;
import com.calverex.smart.android.user.bean.User;
import com.calverex.smart.home.sdk.ThingHomeSdk;

public class LoginActivity extends BaseActivity {

    public static Intent createIntent(Context context) {
        return new Intent(context, LoginActivity.class);
    }

    /**
     * The login click refuses to proceed while this box is unchecked, and initData checks it only
     * when App.getIsAgree() returns 1.
     */
    @BindView(R.id.cb_remember)
    CheckBox cb_remember;
    @BindView(R.id.ccp)
    CountryCodePicker ccp;
    @BindView(R.id.et_account)
    EditText et_account;
    @BindView(R.id.et_pass)
    EditText et_pass;
    @BindView(R.id.im_pass)
    ImageView im_pass;
    @BindView(R.id.login)
    Button login;
    @BindView(R.id.tv_forget)
    TextView tv_forget;
    @BindView(R.id.tv_register)
    TextView tv_register;
    @BindView(R.id.tv_yonghu)
    TextView tv_yonghu;


    /**
     * Area code as digits without "+", starting as "86" until initData replaces it with the stored
     * or derived value; the login click passes it on and saves it after success.
     */
    String code = "86";
    String account = "";
    /**
     * Password visibility state toggled by im_pass: false means the field masks its text.
     */
    boolean isshow = false;

    private BluetoothAdapter mBluetoothAdapter;

    @Override
    public int getContentId() {
        return R.layout.activity_login;

    }


    @Override
    protected void initData() {
        initStatusBar(R.color.bg_common);
        tv_yonghu.setText("《"+getString(R.string.yonghuxieyi)+"》");
        // The privacy dialog needs both the first-run flag equal to 1 and App not having recorded
        // it as shown; the dialog's callback saves the flag as 0, so later launches skip it.
        if(1 ==App.getInstance().getIsAppFirst() && !App.getInstance().isDidShowPrivate()){
            showPrivateDialog();
        }
        User user=ThingHomeSdk.getUserInstance().getUser();

        System.out.println("9999991111"+ThingHomeSdk.getUserInstance().isLogin());
        // A logged-in SDK user with a username skips this screen unless Constant.istouristlogout
        // is non-zero; the return keeps the rest of setup from running on a finishing activity.
        if(user!=null&&user.getUsername()!=null&& ThingHomeSdk.getUserInstance().isLogin()
                &&Constant.istouristlogout==0
        ){
            Intent intent=new Intent(LoginActivity.this,MainActivity.class);
            startActivity(intent);
            finish();
            return;
        }
        code=App.getInstance().getCurrentCode();
        // An empty stored code falls back to the area code of the device's country, which is saved
        // so the next launch reads it directly. The application context keeps the system locale;
        // this activity's locale is the app language's, which has no country.
        if (StringUtils.isEmpty(code)) {
            code=LanguageUtil.getAreaCodeCode(getApplicationContext());
            App.getInstance().saveCurrentCode(code);
        }
        account=App.getInstance().getCurrentAccount();
        // Integer.valueOf parses the code, so it must hold digits only, for example "86" becomes
        // 86.
        if(StringUtils.isNotEmpty(code)){
            ccp.setCountryForPhoneCode(Integer.valueOf(code));
            System.out.println(code+"2222");
        }
        // Keeps code in step with the picker, so a country chosen by hand wins over the stored
        // code at the next login click.
        ccp.setOnCountryChangeListener(() -> code=ccp.getSelectedCountryCode());
        mBluetoothAdapter= BluetoothAdapter.getDefaultAdapter();
        if(StringUtils.isNotEmpty(account)){
            et_account.setText(account);
        }
        cb_remember.setChecked(App.getInstance().getIsAgree()==1);
    }


    @OnClick({R.id.btnnow,R.id.login, R.id.tv_yonghu, R.id.tv_forget, R.id.tv_register, R.id.im_pass,R.id.tv_xieyi})
    void onclick(View v){
        switch (v.getId()) {
            case R.id.btnnow:
                String countrycode= LanguageUtil.getCountryCode();
                // The tourist path takes its country code from LanguageUtil.getCountryCode()
                // rather than the picker, and on success that value becomes the saved current
                // code.
                ThingHomeSdk.getUserInstance().touristRegisterAndLogin(countrycode, new IRegisterCallback() {
                    @Override
                    public void onSuccess(User user) {
                        Constant.istouristlogout =0;
                        App.getInstance().saveCurrentAccount(user.getUsername());
                        App.getInstance().saveCurrentCode(countrycode);
                        Intent intent=new Intent(LoginActivity.this,MainActivity.class);
                        startActivity(intent);
                        finish();

                    }

                    @Override
                    public void onError(String code, String error) {
                        Toast.makeText(LoginActivity.this,error,Toast.LENGTH_SHORT).show();
                    }
                });
                break;
            case  R.id.im_pass:
                 // The first tap sets isshow to true and shows the password as plain text; the
                 // next tap masks it again.
                 isshow=!isshow;
                 if(!isshow){
                     et_pass.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
                 }else {
                     et_pass.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD);

                 }
                break;
            case  R.id.tv_xieyi:
                InfoActivity.startIntent(this, InfoActivity.PRIVACY_AGREEMENT ,getResources().getString(R.string.xieyi1));
                break;
            case R.id.login:
                String account = et_account.getText().toString();
                // Checks run in order, and each failure shows its own toast and returns: account,
                // then password rule, then the checkbox.
                if (StringUtils.isEmpty(account)||!isAccountValid(account,code)) {
                    showToast(R.string.correct_account);
                    return;
                }
                final String password = et_pass.getText().toString();
                if (!isValidPassword(password)) {
                    showToast(R.string.tippasswordrule);
                    return;
                }
                if(!cb_remember.isChecked()){
                    showToast(R.string.tipagreexieyi);
                    return;
                }
                // The callback saves the local account (the typed text, which hides the field of
                // the same name) together with the current code.
                login(code, account, password, new ILoginCallback() {
                    @Override
                    public void onSuccess(User user) {
                        Constant.istouristlogout =0;
                        App.getInstance().saveCurrentAccount(account);
                        App.getInstance().saveCurrentCode(code);
                        Intent intent=new Intent(LoginActivity.this,MainActivity.class);
                        startActivity(intent);
                        finish();
                    }

                    @Override
                    public void onError(String code, String error) {
                        Toast.makeText(LoginActivity.this,error,Toast.LENGTH_SHORT).show();
                    }
                });

                break;
            case R.id.tv_forget:
                Intent intentforget=new Intent(LoginActivity.this, RegistorForgetActivity.class);
                // RegistorForgetActivity reads the "type" extra: 2 is sent here and 1 from the
                // register link.
                intentforget.putExtra("type",2);
                toActivity(intentforget);
                break;
            case R.id.tv_register:
                Intent intent=new Intent(LoginActivity.this, RegistorForgetActivity.class);
                intent.putExtra("type",1);
                toActivity(intent);
                break;
            case R.id.tv_yonghu:
                InfoActivity.startIntent(this, InfoActivity.USER_AGREEMENT ,getResources().getString(R.string.yonghuxieyi));
                break;

        }
    }

    /**
     * Adds "+" and the area code in front of the account and tests the result as a phone number,
     * for example "86" and "12345" give "+8612345". A valid number goes to phone-password login;
     * anything else is sent to email login with the same code.
     */
    private void login(String mCountryCode, String account, String password, ILoginCallback callback) {
        if (isPhoneNumberValid("+"+mCountryCode + account, mCountryCode)) {
            ThingHomeSdk.getUserInstance().loginWithPhonePassword(mCountryCode, account, password, callback);
        } else {
            ThingOSUser.getUserInstance().loginWithEmail(mCountryCode, account, password, callback);
        }
    }

     PrivateDialog privateDialog;
    /**
     * The dialog callback ignores both of its arguments and only stores 0 as the first-run flag.
     */
    void showPrivateDialog(){
        privateDialog = new PrivateDialog(this,
                (mconfirm, flag) -> App.getInstance().saveIsAppFirst(0)
        );
        privateDialog.show();
    }

    @Override
    public void onBackPressed() {
        exit();
        super.onBackPressed();
    }



    private static final int WAIT_TIME = 500;
    private static final int PERMISSIONS_REQUEST_STORAGE = 0;
}
