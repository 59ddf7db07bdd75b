/*
 * Holds three tab fragments (home, message, my) in one container and switches between them by
 * hiding all and showing one. onCreate builds or restores the fragment array and shows
 * currentPosition. initData finds the tab views, wires tab clicks to selectFragment, starts a Play
 * in-app update check, and asks for file access on first run. Tab index j means the same thing in
 * fragments, tabClickIds and each row of vTabSelectViews. onDestroy disconnects the BLE devices
 * App marks as online.
 */
package com.bralelio.zhineng.ui.activity;

import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.LinearLayout;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.IntentSenderRequest;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import butterknife.BindView;

import com.google.android.play.core.appupdate.AppUpdateInfo;
import com.google.android.play.core.appupdate.AppUpdateManager;
import com.google.android.play.core.appupdate.AppUpdateManagerFactory;
import com.google.android.play.core.appupdate.AppUpdateOptions;
import com.google.android.play.core.install.model.AppUpdateType;
import com.google.android.play.core.install.model.UpdateAvailability;
import com.bralelio.zhineng.App;
import com.bralelio.zhineng.R;
import com.bralelio.zhineng.bean.DeviceExtra;
import com.bralelio.zhineng.ui.base.BaseActivity;
import com.bralelio.zhineng.ui.base.BaseFragment;
import com.bralelio.zhineng.ui.fragment.HomeFragment;
import com.bralelio.zhineng.ui.fragment.MessageFragment;
import com.bralelio.zhineng.ui.fragment.MyFragment;
import com.calverex.smart.android.ble.builder.BleConnectBuilder;
import com.calverex.smart.home.sdk.ThingHomeSdk;

import java.lang.reflect.Array;
import java.util.ArrayList;
import java.util.List;

public class MainActivity extends BaseActivity {
    private static final String TAG = "MainActivity";
    @BindView(R.id.activity_main)
    LinearLayout activity_main;
    private String[] permissions = {"android.permission.MANAGE_EXTERNAL_STORAGE"};

    /**
     * Index into fragments of the tab last shown; 0 is the home tab.
     */
    protected int currentPosition = 0;
    /**
     * getCount returns 0 while this is null, so initView must assign it before sizing
     * vTabClickViews.
     */
    protected static int[] tabClickIds;
    protected View[] vTabClickViews;
    /**
     * One row per kind of tab decoration (row 0 icons, row 1 labels) and one column per tab.
     */
    protected View[][] vTabSelectViews;

    /**
     * Order matches the tab ids: 0 home, 1 message, 2 my.
     */
    private BaseFragment[] fragments;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Fragments are added only without saved state, so a recreated activity does not add a
        // second set into the container: it takes back the restored ones, in the order added.
        if (savedInstanceState == null) {
            jr_createFragments();
        } else {
            List<BaseFragment> restored = new ArrayList<>();
            for (Fragment fragment : fragmentManager.getFragments()) {
                if (fragment instanceof BaseFragment) restored.add((BaseFragment) fragment);
            }
            fragments = restored.toArray(new BaseFragment[0]);
        }
        selectFragment(currentPosition);
    }

    @Override
    protected void initData() {
        initView();
        initEvent();
        checkversion();
        // File access is requested only while App's first-run flag is 1, and the flag is cleared
        // right after.
        if (App.getInstance().getIsFirst() == 1) {
            getFileMangerPermission();
            App.getInstance().saveIsFirst(0);
        }
    }

    @Override
    public void initView() {
        tabClickIds = getTabClickIds();
        vTabClickViews = new View[getCount()];
        for (int i = 0; i < getCount(); ++i) {
            vTabClickViews[i] = findView(tabClickIds[i]);
        }
        int[][] selectIds = getTabSelectIds();
        if (selectIds != null && selectIds.length > 0) {
            // Allocates rows by columns, here 2 rows of getCount() = 3 columns; a row listing more
            // ids than tabs would overflow in the loop below.
            vTabSelectViews = (View[][]) Array.newInstance(View.class, selectIds.length, getCount());
            for (int i = 0; i < selectIds.length; ++i) {
                if (selectIds[i] != null) {
                    for (int j = 0; j < selectIds[i].length; ++j) {
                        vTabSelectViews[i][j] = findView(selectIds[i][j]);
                    }
                }
            }
        }
    }




    void checkversion(){
        AppUpdateManager appUpdateManager = AppUpdateManagerFactory.create(this);
        appUpdateManager.getAppUpdateInfo().addOnSuccessListener((AppUpdateInfo appUpdateInfo) -> {
            // Only an available update that allows the immediate type starts the flow; the result
            // goes to launcher.
            if (appUpdateInfo.updateAvailability()==UpdateAvailability.UPDATE_AVAILABLE
               && appUpdateInfo.isUpdateTypeAllowed( AppUpdateType.IMMEDIATE)) {
                // Request the update.
                appUpdateManager.startUpdateFlowForResult(
                        appUpdateInfo,
                       launcher,
                        AppUpdateOptions.newBuilder( AppUpdateType.IMMEDIATE).build());
            }
        });
    }

    /**
     * Registered as a field initializer, so it exists before the activity starts, which
     * registerForActivityResult requires.
     */
    ActivityResultLauncher<IntentSenderRequest> launcher = registerForActivityResult(new ActivityResultContracts.StartIntentSenderForResult(), new ActivityResultCallback<ActivityResult>() {
        @Override
        public void onActivityResult(ActivityResult result) {
            // The result code is only printed; a declined update is not handled further here.
            System.out.println("onActivityResult"+result.getResultCode());
        }

    });

    protected void setTabSelection(int index) {
        if (vTabSelectViews == null) {
            return;
        }
        for (int i = 0; i < vTabSelectViews.length; ++i) {
            if (vTabSelectViews[i] != null) {
                for (int j = 0; j < vTabSelectViews[i].length; ++j) {
                    // Column j is selected exactly when it equals index; for index 1 the icon and
                    // label of tab 1 are selected and the others cleared.
                    vTabSelectViews[i][j].setSelected((index == j));
                }
            }
        }
    }

    /**
     * Empty hook run on each selection after the tab decorations change.
     */
    protected void selectTab(int index) {

    }

    public void selectFragment(int position) {
        setTabSelection(position);
        selectTab(position);

        BaseFragment tagetFragment = fragments[position];

        // A fragment already on screen needs no transaction, so currentPosition stays as it is.
        if (tagetFragment.isVisible()) {
            return;
        }

        FragmentTransaction transaction = fragmentManager.beginTransaction();
        // Hiding every fragment and showing the target in one transaction leaves only the target
        // visible after commit.
        jr_hideFragments(transaction);
        transaction.show(tagetFragment)
                .commit();
        currentPosition = position;
    }

    private void jr_hideFragments(FragmentTransaction transaction) {
        for (BaseFragment fragment : fragments) {
            transaction.hide(fragment);
        }
    }

    private void jr_createFragments() {
        // The array size and order must match getTabClickIds, since tab index j selects
        // fragments[j].
        BaseFragment[] tempFragments = new BaseFragment[3];
        tempFragments[0] = HomeFragment.createInstance();
        tempFragments[1] = MessageFragment.createInstance();
        tempFragments[2] = MyFragment.createInstance();
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        for (BaseFragment fragment : tempFragments) {
            transaction.add(getFragmentContainerResId(), fragment);
        }
        transaction.commit();
        fragments = tempFragments;
    }

    @Override
    public int getContentId() {
        return R.layout.activity_main;
    }

    public int getFragmentContainerResId() {
        return R.id.flMainTabFragmentContainer;
    }

    protected int[] getTabClickIds() {
        return new int[]{R.id.llBottomTabTab0, R.id.llBottomTabTab1, R.id.llBottomTabTab2};
    }

    protected int[][] getTabSelectIds() {
        // Row 0 holds the tab icons and row 1 the tab labels, in tab order.
        return new int[][]{{R.id.ivBottomTabTab0, R.id.ivBottomTabTab1, R.id.ivBottomTabTab2}, {R.id.tvBottomTabTab0, R.id.tvBottomTabTab1, R.id.tvBottomTabTab2}};
    }

    public int getCount() {
        return tabClickIds == null ? 0 : tabClickIds.length;
    }

    public void initEvent() {
        for (int i = 0; i < vTabClickViews.length; ++i) {
            // A final copy of the loop index, so each listener selects its own tab.
            final int which = i;
            vTabClickViews[i].setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    selectFragment(which);
                }
            });
        }
    }


    /**
     * Unchecked cast: the type the caller expects must match the view, otherwise a
     * ClassCastException occurs where the result is used.
     */
    public <V extends View> V findView(int id) {
        return (V) findViewById(id);
    }


    private long firstTime = 0;

    // 连续按两次返回键就退出系统
    @Override
    public boolean onKeyUp(int keyCode, KeyEvent event) {
        switch (keyCode) {
            case KeyEvent.KEYCODE_BACK:
                App.getInstance().saveIsFirst(0);
                long secondTime = System.currentTimeMillis();
                // The first press, or any press more than 2000 ms after the last, shows the toast
                // and stores its time; for example presses at 10000 and 11500 ms are 1500 apart,
                // so the second finishes. Returning true consumes the key.
                if (secondTime - firstTime > 2 * 1000) {
                    showToast("再按一次退出");// 显示提示
                    firstTime = secondTime;// 更新第一次按键时间
                } else {// 间隔时间小于两秒，退出
                    // 关闭activity
                    finish();
                }
                return true;
        }
        return super.onKeyUp(keyCode, event);
    }



    @Override
    protected void onDestroy() {
        // Only devices App marks as BLE online are collected, each builder carrying just the
        // device id.
        if(App.listLocalDevice!=null&&App.listLocalDevice.size()>0) {
            List<BleConnectBuilder> list=new ArrayList<>();
            for(DeviceExtra bean:App.listLocalDevice){
                if(bean.isIsbleonline()){
                    BleConnectBuilder builder = new BleConnectBuilder();
                    builder.setDevId(bean.getDevId());
                    list.add(builder);
                }
            }
            ThingHomeSdk.getBleManager().disconnectBleDevice(list);

        }
        App.getInstance().saveIsFirst(0);
        // The SDK and its login listener belong to the process (App), not to this screen: a new
        // main screen (after a logout, a language change) keeps them.
        super.onDestroy();
    }
}
