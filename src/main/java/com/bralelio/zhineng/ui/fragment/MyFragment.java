/*
 * Shows the "me" page: a title bar with a settings icon, the user's nickname, the app version, and
 * rows that open the user info, home, guide, about-us and product pages. initData sets the toolbar
 * and version text once. onResume reads the signed-in user from the SDK every time the page comes
 * back, so the name is re-read on each return. onclick takes taps from all bound rows and picks
 * the next screen by view id.
 */
package com.bralelio.zhineng.ui.fragment;

import android.content.pm.PackageInfo;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.bralelio.zhineng.R;
import com.bralelio.zhineng.ui.activity.AboutActivity;
import com.bralelio.zhineng.ui.activity.HomeActivity;
import com.bralelio.zhineng.ui.activity.SetActivity;
import com.bralelio.zhineng.ui.activity.UserinfoActivity;
import com.bralelio.zhineng.ui.base.BaseFragment;
import com.calverex.smart.android.user.bean.User;
import com.calverex.smart.home.sdk.ThingHomeSdk;

/**
 * 我的
 *
 */
public class MyFragment extends BaseFragment{
    @BindView(R.id.iv_right)
    ImageView iv_right;
    @BindView(R.id.iv_left)
    ImageView iv_left;
    @BindView(R.id.tv_title)
    TextView tv_title;
    @BindView(R.id.tv_right)
    TextView tv_right;
    @BindView(R.id.tv_left)
    TextView tv_left;
    @BindView(R.id.tv_name)
    TextView tv_name;
    @BindView(R.id.iv_update)
    ImageView iv_update;
    @BindView(R.id.rl_app)
    RelativeLayout rl_app;
    @BindView(R.id.rl_guide)
    RelativeLayout rl_guide;
    @BindView(R.id.rl_aboutus)
    RelativeLayout rl_aboutus;
    @BindView(R.id.rl_myhome)
    RelativeLayout rl_myhome;
    @BindView(R.id.tv_app)
    TextView tv_app;
    public static MyFragment createInstance() {
        return new MyFragment();
    }

    @Override
    protected int getContentId() {
        return R.layout.fragment_my;
    }

    @Override
    protected void initData() {
        setToolbar();
        // The empty-string prefix turns the result into the text shown as the version.
        tv_app.setText("" + getapkname());
    }

    void setToolbar() {
        iv_left.setVisibility(View.GONE);
        tv_title.setText(R.string.me);
        tv_right.setVisibility(View.GONE);
        iv_right.setVisibility(View.VISIBLE);
    }

    /**
     * Refreshed on every onResume and null before the first one.
     */
    User user;

    @OnClick({R.id.iv_right, R.id.rl_user_info, R.id.rl_app, R.id.rl_aboutus, R.id.rl_guide, R.id.rl_myhome, R.id.rl_product})
    void onclick(View view) {
        switch (view.getId()) {
            case R.id.iv_right:
                toActivity(SetActivity.createIntent(getContext()));
                break;
            case R.id.rl_user_info:
                toActivity(UserinfoActivity.createIntent(getContext()));
                break;
            case R.id.rl_product:
                startActivity(AboutActivity.createIntent(getContext(), 3));
                break;
            case R.id.rl_app:
                break;
            case R.id.rl_guide:
                startActivity(AboutActivity.createIntent(getContext(), AboutActivity.TYPE_GUIDE));
                break;
            case R.id.rl_aboutus:
                startActivity(AboutActivity.createIntent(getContext(), AboutActivity.TYPE_ABOUTUS));
                break;
            case R.id.rl_myhome:
                toActivity(HomeActivity.createIntent(getContext()));
                break;
        }
    }

    @Override
    public void onResume() {
        user = ThingHomeSdk.getUserInstance().getUser();
        // With no user or a null username, a login hint is shown and tv_name keeps its previous
        // text.
        if (user == null || user.getUsername() == null) {
            Toast.makeText(getContext(), R.string.errtiplogin, Toast.LENGTH_SHORT).show();
        } else {
            // A null or empty nickname shows the placeholder string instead.
            tv_name.setText(TextUtils.isEmpty(user.getNickName()) ? getString(R.string.nullsetnickname) : user.getNickName());
        }
        super.onResume();
    }




    /**
     * Gives "V" plus the installed versionName, so "2.1" becomes "V2.1". Any exception, such as no
     * attached activity or a failed package lookup, gives "1.0.0".
     */
    private String getapkname() {
        try {
            PackageInfo packageInfo = getActivity().getPackageManager()
                    .getPackageInfo(getContext().getPackageName(), 0);
            return "V" + packageInfo.versionName;
        } catch (Exception e) {
            // fall back to a default version
        }
        return "1.0.0";
    }
}
