/*
 * Keeps a list of homes from the SDK in HomeAdapter and refreshes it each time the screen comes to
 * the front. getHomes is the single path that fills the list: onResume calls it, and so does a
 * successful create. A tapped home is written to the static App.homeBean before HomeMemberActivity
 * opens, so that static field is the hand-off between the two screens. The add row builds a fresh
 * UpdateDialog on each tap and passes its confirmed text to createHome as the name.
 */
package com.bralelio.zhineng.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bralelio.zhineng.App;
import com.bralelio.zhineng.R;
import com.bralelio.zhineng.ui.adapter.HomeAdapter;
import com.bralelio.zhineng.ui.base.BaseActivity;
import com.bralelio.zhineng.ui.dialog.UpdateDialog;
import com.calverex.smart.home.sdk.ThingHomeSdk;
import com.calverex.smart.home.sdk.bean.HomeBean;
import com.calverex.smart.home.sdk.callback.IThingGetHomeListCallback;
import com.calverex.smart.home.sdk.callback.IThingHomeResultCallback;

import java.util.ArrayList;
import java.util.List;

/**
 * The user's homes. rl_add creates a home with a name; tapping a home opens its settings and
 * members.
 */
public class HomeActivity extends BaseActivity {
    /**
     * These fields must be bound before initData runs, and each id must exist in activity_home.
     */
    @BindView(R.id.tv_title)
    TextView tv_title;
    @BindView(R.id.iv_left)
    ImageView iv_left;
    @BindView(R.id.recyclerview)
    RecyclerView recyclerview;

    /**
     * Created in initData and reused by every getHomes call.
     */
    HomeAdapter adapter;
    /**
     * The last add dialog, kept so that a new tap can dismiss it before making another.
     */
    UpdateDialog dialog;

    /**
     * A plain explicit intent with no extras; the screen needs nothing passed in.
     */
    public static Intent createIntent(Context context) {
        return new Intent(context, HomeActivity.class);
    }

    @Override
    protected void initData() {
        tv_title.setText(R.string.lb_homes);
        adapter = new HomeAdapter();
        adapter.setOnClickLis(new HomeAdapter.OnClickLis() {
            // isdel is ignored, so every tap opens the member screen whatever the adapter reports.
            @Override
            public void OnClick(HomeBean item, boolean isdel) {
                // HomeMemberActivity reads its home from App.homeBean.
                App.homeBean = item;
                toActivity(HomeMemberActivity.createIntent(HomeActivity.this));
            }
        });
        recyclerview.setLayoutManager(new LinearLayoutManager(this, RecyclerView.VERTICAL, false));
        recyclerview.setAdapter(adapter);
    }

    /**
     * Reloads so homes renamed, left or dismissed in HomeMemberActivity show on return.
     */
    @Override
    protected void onResume() {
        super.onResume();
        // Also runs on the first show, which is when the list is first filled.
        getHomes();
    }

    void getHomes() {
        // Asynchronous; the adapter is only touched inside the callbacks.
        ThingHomeSdk.getHomeManagerInstance().queryHomeList(new IThingGetHomeListCallback() {
            @Override
            public void onSuccess(List<HomeBean> homeBeans) {
                // Passes the full result to refreshItems.
                adapter.refreshItems(homeBeans);
            }

            @Override
            public void onError(String s, String s1) {
                // Shows the SDK's message text, and the list keeps whatever it showed before.
                showToast(s1);
            }
        });
    }

    @OnClick({R.id.iv_left, R.id.rl_add})
    void onclick(View view) {
        switch (view.getId()) {
            case R.id.iv_left:
                back();
                break;
            case R.id.rl_add:
                // Dismissing the earlier dialog keeps at most one add dialog open.
                if (dialog != null) {
                    dialog.dismiss();
                }
                // Made like the default home of HomeFragment: no place and no rooms.
                dialog = new UpdateDialog(this, getString(R.string.lb_add_home), "", getString(R.string.tipupdatename), new UpdateDialog.OnDialogButtonClickListener() {
                    @Override
                    public void onDialogButtonClick(boolean confirm, String content) {
                        // Cancel does nothing. Confirm sends the typed text as it is, with no
                        // check here for an empty name.
                        if (confirm) {
                            ThingHomeSdk.getHomeManagerInstance().createHome(content, 0.0, 0.0, "", new ArrayList<>(), new IThingHomeResultCallback() {
                                @Override
                                public void onSuccess(HomeBean bean) {
                                    // Reloads the list instead of inserting bean, so the adapter
                                    // shows what the server now holds.
                                    getHomes();
                                }

                                @Override
                                public void onError(String s, String s1) {
                                    showToast(s1);
                                }
                            });
                        }
                    }
                });
                dialog.show();
                break;
        }
    }

    @Override
    public int getContentId() {
        return R.layout.activity_home;
    }
}
