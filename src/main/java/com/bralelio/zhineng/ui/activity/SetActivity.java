/*
 * Settings screen: shows the stored language's own name, opens the language, user info, password,
 * agreement and account-deletion screens, and logs the user out. initData reads the SDK user once
 * into user. The layout change there and the logout branch in onclick both test that same field,
 * so an account with regFrom 12 gets a hidden password row and a tourist logout from the same
 * button. Every logout outcome, success or error, clears the app's current user, opens
 * LoginActivity with FLAG_ACTIVITY_CLEAR_TOP and finishes all activities through
 * BaseActivity.finishAll. Account deletion goes through a DeleteAccountDialog held in dialog.
 */
package com.bralelio.zhineng.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.bralelio.zhineng.App;
import com.bralelio.zhineng.R;
import com.bralelio.zhineng.core.Constant;
import com.bralelio.zhineng.ui.base.BaseActivity;
import com.bralelio.zhineng.ui.dialog.DeleteAccountDialog;
import com.bralelio.zhineng.utils.StringUtils;
import com.calverex.smart.android.user.api.ILogoutCallback;
import com.calverex.smart.android.user.bean.User;
import com.calverex.smart.home.sdk.ThingHomeSdk;
import com.calverex.smart.sdk.api.IResultCallback;

public class SetActivity extends BaseActivity {

    private static final String TAG = "SetActivity";
    @BindView(R.id.tv_title)
    TextView tv_title;
    @BindView(R.id.iv_left)
    ImageView iv_left;
    @BindView(R.id.tv_left)
    TextView tv_left;
    @BindView(R.id.tv_right)
    TextView tv_right;
    @BindView(R.id.tv_lan)
    TextView tv_lan;
    @BindView(R.id.iv_right)
    ImageView iv_right;
    @BindView(R.id.rl_pass)
    RelativeLayout rl_pass;
    @BindView(R.id.btn)
    Button btn;
    /**
     * Read once in initData and reused by onclick; when the SDK has no user it stays null and the
     * regular logout branch runs.
     */
    User user;

    public static Intent createIntent(Context context) {
        return new Intent(context, SetActivity.class);
    }

    @Override
    protected void initData() {
        user = ThingHomeSdk.getUserInstance().getUser();
        setToolbar();
        // Labels the language row from the stored language code; see initLang for the mapping and
        // fallbacks.
        tv_lan.setText(initLang());
        // tourist accounts have no password; the button cancels the account instead
        if (user != null && user.getRegFrom() == 12) {
            rl_pass.setVisibility(View.GONE);
            btn.setText(R.string.unreaccount);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    /**
     * One handler for all seven clickable views, chosen by view id; the ButterKnife binding
     * forwards every click here.
     */
    @OnClick({R.id.iv_left, R.id.rl_language, R.id.rl_info, R.id.rl_account, R.id.rl_pass, R.id.btn, R.id.rl_xieyi})
    void onclick(View v) {
        switch (v.getId()) {
            case R.id.btn:
                // Cleared before either SDK logout call starts and again in each callback, so the
                // app-level user is gone whatever the SDK reports.
                App.getInstance().setCurrentUserNull();
                App.getInstance().saveIsFirst(0);
                if (user != null && user.getRegFrom() == 12) {
                    // Set before the tourist logout call, so it stays set even when that call
                    // fails.
                    Constant.istouristlogout = 1;
                    ThingHomeSdk.getUserInstance().touristLogOut(new ILogoutCallback() {
                        @Override
                        public void onSuccess() {
                            System.out.println("99999999" + ThingHomeSdk.getUserInstance().isLogin());
                            Intent intent = new Intent(SetActivity.this, LoginActivity.class);
                            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                            startActivity(intent);
                            App.getInstance().setCurrentUserNull();
                           BaseActivity.finishAll();
                        }

                        @Override
                        public void onError(String code, String error) {
                            // The error is only shown; navigation to login still follows, so a
                            // failed logout does not keep the user on this screen.
                            Toast.makeText(SetActivity.this, error, Toast.LENGTH_SHORT).show();
                            Intent intent = new Intent(SetActivity.this, LoginActivity.class);
                            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                            startActivity(intent);
                            App.getInstance().setCurrentUserNull();
                            BaseActivity.finishAll();
                        }
                    });
                } else {
                    ThingHomeSdk.getUserInstance().logout(new ILogoutCallback() {
                        @Override
                        public void onSuccess() {
                            Intent intent = new Intent(SetActivity.this, LoginActivity.class);
                            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                            startActivity(intent);
                            App.getInstance().setCurrentUserNull();
                            BaseActivity.finishAll();
                        }

                        @Override
                        public void onError(String code, String error) {
                            showToast(error);
                            Intent intent = new Intent(SetActivity.this, LoginActivity.class);
                            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                            startActivity(intent);
                            App.getInstance().setCurrentUserNull();
                            BaseActivity.finishAll();
                        }
                    });
                }
            break;
            case R.id.iv_left:
                back();
                break;
            case R.id.rl_xieyi:
                InfoActivity.startIntent(this, InfoActivity.PRIVACY_AGREEMENT, getResources().getString(R.string.xieyi1));
                break;
            case R.id.rl_pass:
                // The password row opens RegistorForgetActivity, which gets its mode from the
                // extra type 3.
                Intent intent = new Intent(this, RegistorForgetActivity.class);
                intent.putExtra("type", 3);
                toActivity(intent);
                break;
            case R.id.rl_account:
                // Dismiss any dialog left from an earlier tap so only one is on screen and the
                // field refers to the new one.
                if (dialog != null) {
                    dialog.dismiss();
                }
                dialog = new DeleteAccountDialog(this,new DeleteAccountDialog.OnDialogButtonClickListener() {
                    @Override
                    public void onDialogButtonClick(boolean isConfirm,String country) {
                        if (isConfirm) {
                            ThingHomeSdk.getUserInstance().cancelAccount(new IResultCallback() {
                                @Override
                                public void onError(String code, String error) {
                                    showToast(error);
                                }

                                @Override
                                public void onSuccess() {
                                    showToast(R.string.successunreaccount);
                                    startActivity(new Intent(SetActivity.this, LoginActivity.class));
                                    // On success the login screen starts without clear-top and
                                    // only this activity closes through back(), unlike the logout
                                    // path, which finishes every activity.
                                    back();
                                }
                            });
                        }
                        // Runs for both confirm and cancel; cancelAccount is asynchronous, so the
                        // dialog closes before its result arrives.
                        dialog.dismiss();
                    }
                });
                dialog.show();
                break;
            case R.id.rl_info:
                toActivity(UserinfoActivity.createIntent(this));
                break;
            case R.id.rl_language:
                toActivity(MoreLanguageSetActivity.createIntent(this));
                break;
        }
    }

    void setToolbar() {
        tv_title.setText(R.string.set);
        tv_right.setVisibility(View.GONE);
        iv_right.setVisibility(View.GONE);
    }

    /**
     * Maps the stored language code to its name in that language, ignoring case: "ZH" gives 中文, an
     * empty code gives the defaultlanguage resource, and an unlisted code such as "it" falls back
     * to English.
     */
    String initLang(){
        String lan="";
        String str=App.getInstance().getLanguage();
        System.out.println("999999999"+str);
        if(StringUtils.isEmpty(str)){
            lan=getString(R.string.defaultlanguage);
        }else{
            if("zh".equalsIgnoreCase(str)){
                lan="中文";
            }else if("en".equalsIgnoreCase(str)){
                lan="English";
            }else if("es".equalsIgnoreCase(str)){
                lan="Español";
            }else if("fr".equalsIgnoreCase(str)){
                lan="Français";
            }else if("pt".equalsIgnoreCase(str)){
                lan="Português";
            }else if("ar".equalsIgnoreCase(str)){
                lan="بالعربية";
            }else if("ru".equalsIgnoreCase(str)){
                lan="Русский язык";
            }else if("de".equalsIgnoreCase(str)){
                lan="Deutsch";
            }else{
                lan="English";
            }
        }
        return lan;
    }
    /**
     * The current delete-account dialog; replaced on each tap of the account row and read inside
     * its own listener to dismiss it.
     */
    DeleteAccountDialog dialog;

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    public int getContentId() {
        return R.layout.activity_set;
    }
}
