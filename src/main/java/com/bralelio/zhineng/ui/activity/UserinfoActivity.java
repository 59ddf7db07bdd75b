/*
 * Shows the signed-in account's username and nickname, and lets the user change the nickname.
 * initData reads the current user from the SDK once and fills both rows. A tap on the nickname row
 * opens an UpdateDialog filled in with the current nickname, and a positive answer sends the new
 * text to the SDK. The cached User and the row change only in the success callback, so a failed
 * update keeps the old name on screen.
 */
package com.bralelio.zhineng.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bralelio.zhineng.R;
import com.bralelio.zhineng.ui.base.BaseActivity;
import com.bralelio.zhineng.ui.dialog.UpdateDialog;
import com.bralelio.zhineng.utils.StringUtils;
import com.calverex.smart.android.user.api.IReNickNameCallback;
import com.calverex.smart.android.user.bean.User;
import com.calverex.smart.home.sdk.ThingHomeSdk;

/**
 * Profile: the account and the nickname, which the nickname row changes through UpdateDialog.
 */
public class UserinfoActivity extends BaseActivity {
    @BindView(R.id.tv_title)
    TextView tv_title;
    @BindView(R.id.iv_left)
    ImageView iv_left;
    @BindView(R.id.tv_right)
    TextView tv_right;
    @BindView(R.id.iv_right)
    ImageView iv_right;
    @BindView(R.id.tv_account)
    TextView tv_account;
    @BindView(R.id.tv_nick)
    TextView tv_nick;

    /**
     * Set in initData. When it is null, the rows keep their layout text and a tap on the nickname
     * row does nothing.
     */
    User user;
    /**
     * Kept so that a second tap on the nickname row can dismiss the earlier dialog before a new
     * one is built.
     */
    UpdateDialog dialog;

    public static Intent createIntent(Context context) {
        return new Intent(context, UserinfoActivity.class);
    }

    @Override
    protected void initData() {
        tv_title.setText(R.string.lb_userinfo);
        // This screen has no right-hand header action, so both right slots are hidden.
        tv_right.setVisibility(View.GONE);
        iv_right.setVisibility(View.GONE);
        user = ThingHomeSdk.getUserInstance().getUser();
        if (user != null) {
            tv_account.setText(user.getUsername());
            setNick(user.getNickName());
        }
    }

    void setNick(String nick) {
        // A null or empty nickname shows the nullsetnickname placeholder, as for an account that
        // never set one.
        tv_nick.setText(StringUtils.isEmpty(nick) ? getString(R.string.nullsetnickname) : nick);
    }

    @OnClick({R.id.iv_left, R.id.rl_nick})
    void onclick(View v) {
        switch (v.getId()) {
            case R.id.iv_left:
                back();
                break;
            case R.id.rl_nick:
                if (user == null) return;
                if (dialog != null) dialog.dismiss();
                // The dialog starts with the cached nickname, so after a successful change it
                // offers the new name without asking the SDK again.
                dialog = new UpdateDialog(this, getString(R.string.updatenick), user.getNickName(),
                        getString(R.string.tipupdatename), (isPositive, content) -> {
                    if (isPositive) {
                        // The text from the dialog is sent as it is. The result comes back only
                        // through this callback.
                        ThingHomeSdk.getUserInstance().updateNickName(content, new IReNickNameCallback() {
                            @Override
                            public void onSuccess() {
                                showToast(R.string.successupdate);
                                // The cached User and the row are both updated, so they stay in
                                // step for the next dialog.
                                user.setNickName(content);
                                setNick(content);
                            }

                            @Override
                            public void onError(String code, String error) {
                                // The error text from the SDK goes after the localized prefix, and
                                // the shown nickname is left as it was.
                                showToast(getString(R.string.errorupdate) + error);
                            }
                        });
                    }
                });
                dialog.show();
                break;
        }
    }

    @Override
    public int getContentId() {
        return R.layout.activity_userinfo;
    }
}
