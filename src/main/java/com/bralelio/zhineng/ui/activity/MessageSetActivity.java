/*
 * Settings screen with a single switch that turns push notifications on or off through the home
 * SDK's push API. initData sets the toolbar and attaches a change listener to the switch. Each
 * change sends the new state and toasts either success or the SDK's code and error text. The back
 * icon, bound through onclick, closes the screen.
 */
package com.bralelio.zhineng.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.Switch;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.bralelio.zhineng.R;
import com.bralelio.zhineng.ui.base.BaseActivity;
import com.calverex.smart.home.sdk.ThingHomeSdk;
import com.calverex.smart.sdk.api.IThingDataCallback;

//消息管理

public class MessageSetActivity extends BaseActivity {

    private static final String TAG = "MessageSetActivity";
    @BindView(R.id.tv_title)
    TextView tv_title;
    @BindView(R.id.iv_left)
    ImageView iv_left;
    @BindView(R.id.tv_left)
    TextView tv_left;
    @BindView(R.id.tv_right)
    TextView tv_right;
    @BindView(R.id.iv_right)
    ImageView iv_right;

    @BindView(R.id.swich)
    Switch swich;



    public static Intent createIntent(Context context) {
        return new Intent(context, MessageSetActivity.class);
    }

    @Override
    protected void initData() {
        setToolbar();
        // Every change of checked state calls setPushStatus with the new value b, whether the user
        // toggled it or code called setChecked.
        swich.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                ThingHomeSdk.getPushInstance().setPushStatus(b,new IThingDataCallback<Boolean>() {
                    @Override
                    public void onSuccess(Boolean result) {
                        showToast(R.string.successset);
                    }

                    @Override
                    public void onError(String code, String error) {
                        // Shows the raw SDK code and message together, for example "code:
                        // 500error:..."; a failed request does not move the switch back.
                        Toast.makeText(MessageSetActivity.this,
                                "code: "+code+"error:"+error, Toast.LENGTH_SHORT).show();
                    }
                });
            }
        });
    }


    @Override
    protected void onResume() {
        super.onResume();

    }

    @OnClick({R.id.iv_left})
    void onclick(View v) {
        switch (v.getId()) {
            case R.id.iv_left:
                back();
                break;

        }


    }

    /**
     * Shows only the title; both right-hand toolbar items are hidden.
     */
    void setToolbar() {
        tv_title.setText(R.string.messageset);
        tv_right.setVisibility(View.GONE);
        iv_right.setVisibility(View.GONE);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    public int getContentId() {
        return R.layout.activity_messageset;
    }
}
