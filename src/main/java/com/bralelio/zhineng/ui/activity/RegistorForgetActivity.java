/*
 * Drives one screen used for registering an account, recovering a forgotten password, or changing
 * a password, chosen by the "type" intent extra. initData calls setToolbar to set the title,
 * button text, verification-code kind and agreement row, then seeds the country code from the
 * app's stored value and keeps it in step with the picker. A tap on sendcode validates the account
 * and, unless a countdown is running, asks the user SDK for a code; on success, start() runs a
 * 120-second countdown on the handler that blocks further requests. A tap on login validates the
 * form, then registers or resets the password, choosing the phone or email call by whether the
 * account reads as a phone number with the selected country code.
 */
package com.bralelio.zhineng.ui.activity;

import android.os.Handler;
import android.text.InputType;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.hbb20.CountryCodePicker;
import com.bralelio.zhineng.App;
import com.bralelio.zhineng.R;
import com.bralelio.zhineng.ui.base.BaseActivity;
import com.bralelio.zhineng.ui.dialog.PrivateDialog;
import com.bralelio.zhineng.utils.StringUtils;
import com.calverex.sdk.os.ThingOSUser;
import com.calverex.smart.android.user.api.IRegisterCallback;
import com.calverex.smart.android.user.api.IResetPasswordCallback;
import com.calverex.smart.android.user.api.IWhiteListCallback;
import com.calverex.smart.android.user.bean.User;
import com.calverex.smart.android.user.bean.WhiteList;
import com.calverex.smart.home.sdk.ThingHomeSdk;
import com.calverex.smart.sdk.api.IResultCallback;

public class RegistorForgetActivity extends BaseActivity {
    @BindView(R.id.tv_title)
    TextView tv_title;
    @BindView(R.id.iv_left)
    ImageView iv_left;
    @BindView(R.id.iv_down)
    ImageView iv_down;
    @BindView(R.id.tv_left)
    TextView tv_left;
    @BindView(R.id.tv_right)
    TextView tv_right;
    @BindView(R.id.iv_right)
    ImageView iv_right;

    @BindView(R.id.ccp)
    CountryCodePicker ccp;
    @BindView(R.id.et_account)
    EditText et_account;
    @BindView(R.id.et_pass)
    EditText et_pass;
    @BindView(R.id.et_pass1)
    EditText et_pass1;
    @BindView(R.id.et_code)
    EditText et_code;
    @BindView(R.id.sendcode)
    TextView sendcode;
    @BindView(R.id.login)
    Button login;
    @BindView(R.id.cb_remember)
    CheckBox cb_remember;
    @BindView(R.id.tv_yonghu)
    TextView tv_yonghu;
    @BindView(R.id.ll_xieyi)
    LinearLayout ll_xieyi;

    /**
     * Country dialling code without a plus sign; it starts at 86, is replaced by the app's stored
     * code in initData, and is overwritten by every later picker change.
     */
    String countrycode = "86";
    String account = "";
    String code = "";
    /**
     * type comes from the intent (1 register, 2 forgotten password, anything else change
     * password); codetype is the code kind sent with verification requests, 1 for registration and
     * 3 otherwise.
     */
    int type = 1;
    int codetype = 1;

    /**
     * false means the matching password field is masked; each tap on its eye icon flips the flag,
     * so the first tap reveals the text.
     */
    boolean isshow = false;
    boolean isshow1 = false;

    /**
     * issendcode is true when a new code may be requested; len is the number of seconds left in
     * the resend countdown.
     */
    boolean issendcode = true;
    int len = 120;

    /**
     * Created with the activity on the main thread, so the countdown runnable updates sendcode on
     * the UI thread.
     */
    Handler handler = new Handler();

    @Override
    public int getContentId() {
        return R.layout.activity_register;
    }

    /**
     * A missing extra defaults to 1, so an intent without "type" opens registration. For example,
     * type 2 shows the forgotten-password title, relabels login as confirm, sets codetype 3 and
     * hides the agreement row, since the agreement check applies only to registration.
     */
    void setToolbar() {
        type = getIntent().getIntExtra("type", 1);
        if (1 == type) {
            tv_title.setText(R.string.register);
            codetype = 1;
            ll_xieyi.setVisibility(View.VISIBLE);
        } else if (2 == type) {
            tv_title.setText(R.string.forgetpass);
            login.setText(R.string.confirm);
            codetype = 3;
            ll_xieyi.setVisibility(View.GONE);
        } else {
            tv_title.setText(R.string.updatepass);
            login.setText(R.string.confirm);
            codetype = 3;
            ll_xieyi.setVisibility(View.GONE);
        }

        tv_right.setVisibility(View.GONE);
        iv_right.setVisibility(View.GONE);
    }

    @Override
    protected void initData() {
        tv_yonghu.setText("《" + getString(R.string.yonghuxieyi) + "》");
        setToolbar();

        // A non-empty stored code drives both the picker and countrycode, so the two agree on
        // first show; Integer.valueOf throws NumberFormatException if the stored text is not a
        // number.
        String currentCode = App.getInstance().getCurrentCode();
        if (StringUtils.isNotEmpty(currentCode)) {
            ccp.setCountryForPhoneCode(Integer.valueOf(currentCode));
            System.out.println(code + "2222");
            countrycode = currentCode;
        }

        // Later picker selections overwrite countrycode, which every SDK call below reads at the
        // moment it runs.
        ccp.setOnCountryChangeListener(() -> {
            System.out.println(ccp.getSelectedCountryCode() + "33333");
            countrycode = ccp.getSelectedCountryCode();
        });

        // The agreement box starts checked only when the stored agreement flag equals 1.
        int isAgree = App.getInstance().getIsAgree();
        cb_remember.setChecked(isAgree == 1);
    }

    public void start() {
        // A code that is sent after the screen has gone starts no countdown: onDestroy released
        // the handler.
        if (handler == null) {
            return;
        }
        // issendcode goes false before the first tick, so repeated sendcode taps are ignored for
        // the whole countdown.
        issendcode = false;
        len = 120;
        handler.post(runnable);   //每一秒执行一次runnable.
    }

    /**
     * Each run decrements len and then reschedules itself a second later. Traced from len 120: the
     * first run happens at once and shows 119s, and the run 119 seconds later shows 0s. The next
     * run makes len -1, restores the sendcode label, sets issendcode true and stops reposting,
     * about 120 seconds after the code was sent.
     */
    Runnable runnable = new Runnable() {
        @Override
        public void run() {
            len--;
            if (len < 0) {
                issendcode = true;
                sendcode.setText(R.string.sendcode);
                return;
            } else {
                sendcode.setText(len + "s");
            }
            handler.postDelayed(this, 1000);
        }
    };

    @OnClick({R.id.iv_left, R.id.sendcode, R.id.login, R.id.im_pass, R.id.im_pass1, R.id.tv_xieyi, R.id.tv_yonghu, R.id.iv_down})
    void onclick(View v) {
        // All bound clicks arrive here and are told apart by view id; iv_down is bound to this
        // method but has no case, so its taps do nothing.
        switch (v.getId()) {
            case R.id.iv_left:
                back();
                break;
            case R.id.im_pass:
                isshow = !isshow;
                if (!isshow) {
                    et_pass.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);// 密码模式
                } else {
                    et_pass.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD);// 明文模式
                }
                break;
            case R.id.im_pass1:
                isshow1 = !isshow1;
                if (!isshow1) {
                    et_pass1.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);// 密码模式
                } else {
                    et_pass1.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD);// 明文模式
                }
                break;
            case R.id.sendcode:
                // The account is validated before the countdown check, so an invalid entry still
                // gets the toast while a countdown runs.
                account = et_account.getText().toString();
                if (StringUtils.isEmpty(account) || !isAccountValid(account, countrycode)) {
                    showToast(R.string.correct_account);
                    return;
                }
                if(!issendcode){
                    return;
                }
                // start() is called only from onSuccess, so a failed request leaves issendcode
                // true and the user may retry at once.
                sendVerifyCode(countrycode, account, new IResultCallback() {
                    @Override
                    public void onError(String code, String error) {
                        Log.v("BaseActivity", "sendVerifyCodeWithUserName" + code + error);
                        showToast(error);
                    }

                    @Override
                    public void onSuccess() {
                        showToast(R.string.success_sendcode);
                        start();
                    }
                });
                break;
            case R.id.tv_xieyi:
                InfoActivity.startIntent(this, InfoActivity.PRIVACY_AGREEMENT, getString(R.string.xieyi1));
                break;
            case R.id.tv_yonghu:
                InfoActivity.startIntent(this, InfoActivity.USER_AGREEMENT, getString(R.string.yonghuxieyi));
                break;
            case R.id.login:
                // Checks run in a fixed order and stop at the first failure, each with its own
                // toast: account, code, password rule, matching confirmation, then, for
                // registration only, the agreement box.
                account = et_account.getText().toString();
                if (StringUtils.isEmpty(account) || !isAccountValid(account, countrycode)) {
                    showToast(R.string.correct_account);
                    return;
                }
                code = et_code.getText().toString();
                if (StringUtils.isEmpty(code)) {
                    showToast(R.string.pleaseinputcode);
                    return;
                }
                String pass = et_pass.getText().toString();
                String pass1 = et_pass1.getText().toString();


                if (!isValidPassword(pass)) {
                    showToast(R.string.tippasswordrule);
                    return;
                }

                if (!pass.equals(pass1)) {
                    showToast(R.string.passnotyizhi);
                    return;
                }

                // Any type other than 1 goes to resetPassword, so the forgotten-password and
                // change-password screens share the same reset call.
                if (1 == type) {
                    if (!cb_remember.isChecked()) {
                        showToast(R.string.tipagreexieyi);
                        return;
                    }

                    register(countrycode, account, pass, code, new IRegisterCallback() {
                        @Override
                        public void onSuccess(User user) {
                            showToast(R.string.success_regsiter);
                            back();
                        }

                        @Override
                        public void onError(String code, String error) {
                            showToast(error);
                        }
                    });

                } else {
                    resetPassword(countrycode, account, pass, code, new IResetPasswordCallback() {
                        @Override
                        public void onSuccess() {
                            showToast(R.string.success_resetpass);
                            back();
                        }

                        @Override
                        public void onError(String code, String error) {
                            System.out.println("33" + RegistorForgetActivity.this.code);
                            Toast.makeText(RegistorForgetActivity.this, error, Toast.LENGTH_SHORT).show();
                        }
                    });
                }
                break;
        }
    }

    /**
     * The account takes the phone path when isPhoneNumberValid accepts "+" plus the country code
     * plus the entered text (for code 86 and input 123456, "+86123456"). That path first fetches
     * the white list and sends the code only if the fetch succeeds; otherwise the code goes out
     * directly through ThingOSUser, with codetype selecting the code kind.
     */
    private void sendVerifyCode(String countryCode, String account, IResultCallback callback) {
        if (isPhoneNumberValid("+" + countryCode + account, countryCode)) {
            ThingHomeSdk.getUserInstance().getWhiteListWhoCanSendMobileCodeSuccess(new IWhiteListCallback() {
                @Override
                public void onSuccess(WhiteList whiteList) {
                    ThingHomeSdk.getUserInstance().sendVerifyCodeWithUserName(account, "", countryCode, codetype, callback);
                }

                // If the white-list request fails, the caller's callback is never invoked, so
                // neither its toast nor start() runs; only this toast appears.
                @Override
                public void onError(String errorCode, String error) {
                    Log.v("BaseActivity", "getWhiteListWhoCanSendMobileCodeSuccess" + errorCode + error);
                    showToast(error);
                }
            });
        } else {
            ThingOSUser.getUserInstance().sendVerifyCodeWithUserName(account, "", countryCode, codetype, callback);
        }
    }

    /**
     * Uses the same phone test as sendVerifyCode; both the phone and email reset calls take the
     * code before the new password.
     */
    private void resetPassword(String countryCode, String account, String newPassword, String code, IResetPasswordCallback callback) {
        if (isPhoneNumberValid("+" + countryCode + account, countryCode)) {
            ThingHomeSdk.getUserInstance().resetPhonePassword(countryCode, account, code, newPassword, callback);
        } else {
            ThingHomeSdk.getUserInstance().resetEmailPassword(countryCode, account, code, newPassword, callback);
        }
    }

    /**
     * Phone accounts register through ThingHomeSdk and all others through ThingOSUser as email;
     * both register calls take the password before the code.
     */
    private void register(String countryCode, String account, String newPassword, String code, IRegisterCallback callback) {
        if (isPhoneNumberValid("+" + countryCode + account, countryCode)) {
            ThingHomeSdk.getUserInstance().registerAccountWithPhone(countryCode, account, newPassword, code, callback);
        } else {
            ThingOSUser.getUserInstance().registerAccountWithEmail(countryCode, account, newPassword, code, callback);
        }
    }

    PrivateDialog privateDialog;

    /**
     * The dialog's listener ignores which button was pressed and the url, and always stores 0
     * through saveIsAppFirst.
     */
    void showdialog(int type, String content) {
        privateDialog = new PrivateDialog(this, type, content, new PrivateDialog.OnDialogButtonClickListener() {
            @Override
            public void onDialogButtonClick(boolean confirm, String url) {
                App.getInstance().saveIsAppFirst(0);
            }
        });
        privateDialog.show();
    }

    @Override
    protected void onDestroy() {
        // Removing every queued message stops a pending countdown tick from touching sendcode
        // after the activity is gone.
        handler.removeCallbacksAndMessages(null);
        handler = null;
        super.onDestroy();
    }
}
