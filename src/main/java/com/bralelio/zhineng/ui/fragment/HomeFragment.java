/*
 * Shows the device list of the current home and lets the user switch homes, add a home, or start
 * adding a device. onResume, pull-to-refresh and the home-change listener all run getHomes, which
 * queries the home list, picks and saves the current home, then calls getHomeDetail. That call's
 * callback stores the devices in the shared list field and posts message 1 to myhandler, which
 * fills the adapter and toggles the empty view. The static home field and the homes list are
 * shared with the popup window, whose selection triggers the same refresh. The home-change
 * listener is registered in initData and unregistered in onDetach.
 */
package com.bralelio.zhineng.ui.fragment;

import android.app.Activity;
import android.bluetooth.BluetoothAdapter;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.app.ActivityCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.bralelio.zhineng.App;
import com.bralelio.zhineng.R;
import com.bralelio.zhineng.core.DeviceManager;
import com.bralelio.zhineng.ui.activity.AddActivity;
import com.bralelio.zhineng.ui.activity.HomeActivity;
import com.bralelio.zhineng.ui.activity.SwimmingPool.SwimmingPoolDeviceHomeActivity;
import com.bralelio.zhineng.ui.adapter.HomeDeviceAdapter;
import com.bralelio.zhineng.ui.adapter.ItemHomeAdapter;
import com.bralelio.zhineng.ui.base.BaseFragment;
import com.bralelio.zhineng.ui.base.adapter.BaseListAdapter;
import com.bralelio.zhineng.utils.Log;
import com.scwang.smart.refresh.header.ClassicsHeader;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;
import com.calverex.smart.home.sdk.ThingHomeSdk;
import com.calverex.smart.home.sdk.api.IThingHomeChangeListener;
import com.calverex.smart.home.sdk.bean.HomeBean;
import com.calverex.smart.home.sdk.callback.IThingGetHomeListCallback;
import com.calverex.smart.home.sdk.callback.IThingHomeResultCallback;
import com.calverex.smart.sdk.api.IDevListener;
import com.calverex.smart.sdk.bean.DeviceBean;
import com.calverex.smart.sdk.bean.GroupBean;

import java.util.ArrayList;
import java.util.List;

/**
 * Fields annotated with BindView are set by HomeFragment_ViewBinding from the inflated layout and
 * set back to null on unbind.
 */
public class HomeFragment extends BaseFragment {
    private static final String TAG = "HomeFragment";
    @BindView(R.id.tv_title)
    TextView tv_title;
    @BindView(R.id.iv_left)
    ImageView iv_left;
    @BindView(R.id.tv_left)
    TextView tv_left;
    @BindView(R.id.ll_emp)
    LinearLayout ll_emp;
    @BindView(R.id.ll_left)
    LinearLayout ll_left;
    @BindView(R.id.bt_add)
    Button bt_add;
    @BindView(R.id.iv_right)
    ImageView iv_right;
    @BindView(R.id.rv_list)
    RecyclerView rv_list;

    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    private BluetoothAdapter mBluetoothAdapter;

    public static HomeFragment createInstance() {
        return new HomeFragment();
    }

    @Override
    protected int getContentId() {
        return R.layout.fragment_home;
    }
    /**
     * Current home, static so the popup and later instances see it. getHomes and the popup
     * selection replace it; setLeft, getHomeDetail and the role checks read it.
     */
    public static HomeBean home;
    /**
     * Last list returned by queryHomeList. It is handed to the popup, which flags the current home
     * on these same bean objects.
     */
    List<HomeBean>homes = new ArrayList<>();
    CustomPopupWindow popupWindow;
    @Override
    protected void initData() {
        mBluetoothAdapter = BluetoothAdapter.getDefaultAdapter();
        setToolbar();
       // Seeds home from the saved selection so the first getHomes can keep it instead of falling
       // back to the first listed home.
       home = App.getInstance().getCurrentHome();
        homeDeviceAdapter = new HomeDeviceAdapter();
        // A tap stores the device in DeviceManager and in App, then opens
        // SwimmingPoolDeviceHomeActivity with the device bean serialized to JSON.
        homeDeviceAdapter.setOnItemClickListener(new BaseListAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                DeviceManager.getInstance().setDeviceBean(homeDeviceAdapter.getItem(position));
                 App.getInstance().saveCurrentDeviceBean(homeDeviceAdapter.getItem(position));
                Log.e("SwimmingPoolDeviceHomeActivityData", "----" + JSON.toJSONString(homeDeviceAdapter.getItem(position)));
                Log.e("SwimmingPoolDeviceHomeActivityData", homeDeviceAdapter.getItem(position).getProductId() + "----" + JSON.toJSONString(homeDeviceAdapter.getItem(position).getDps()));
                toActivity(SwimmingPoolDeviceHomeActivity.createIntent(getContext(),JSON.toJSONString(homeDeviceAdapter.getItem(position))));
            }
        });
        LinearLayoutManager manager = new LinearLayoutManager(getContext(), RecyclerView.VERTICAL, false);
        rv_list.setLayoutManager(manager);
        rv_list.setAdapter(homeDeviceAdapter);
        // Created once and reused; setHomes refreshes its content before each show.
        popupWindow = new CustomPopupWindow(getActivity());
        popupWindow.setOutsideTouchable(true);
        // Paired with the unregister call in onDetach.
        ThingHomeSdk.getHomeManagerInstance().registerThingHomeChangeListener(listener);
        refreshLayout.setRefreshHeader(new ClassicsHeader(getContext()));
        // Pull-to-refresh reruns the whole home query. getHomes ends the refresh animation on both
        // success and error.
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                offset = 0;
                isrefresh = true;
                getHomes();
            }
        });
    }

    void setToolbar() {
        tv_title.setText(R.string.jiqi);
    }

    /**
     * Leaves the label unchanged when no home is set.
     */
    void setLeft() {
       if(home!=null){
           tv_left.setText(home.getName());
       }
    }

    /**
     * bt_add and iv_right share the add-device path; ll_left opens the home picker.
     */
    @OnClick({R.id.ll_left, R.id.iv_right, R.id.bt_add})
    void onclick(View view) {
        switch (view.getId()) {
            case R.id.bt_add:
            case R.id.iv_right:
                // A device needs a home. This reads the home saved in App, which getHomes and the
                // popup keep in step with the field.
                if (App.getInstance().getCurrentHome() == null) {
                    Toast.makeText(getContext(), getString(R.string.tipfirstaddhome), Toast.LENGTH_SHORT).show();
                    return;
                }
                // Bluetooth is enabled below Android 12 (API 31), and from it only when
                // BLUETOOTH_CONNECT is granted. AddActivity opens either way, possibly with
                // Bluetooth still off.
                if (!mBluetoothAdapter.isEnabled()) {
                    if (Build.VERSION.SDK_INT < 31 || ActivityCompat.checkSelfPermission(getContext(), android.Manifest.permission.BLUETOOTH_CONNECT) == PackageManager.PERMISSION_GRANTED) {
                        mBluetoothAdapter.enable();
                    }
                }
                toActivity(AddActivity.createIntent(getContext()));
                break;
            case R.id.ll_left:
                // Flags the current home in the shared list before showing the popup below
                // ll_left, shifted 10 px right.
                popupWindow.setHomes(homes,home);
                popupWindow.showAsDropDown(ll_left, 10, 0, Gravity.CENTER);
                break;
        }
    }

    private HomeDeviceAdapter homeDeviceAdapter;
    /**
     * Set by onHomeAdded and cleared by getHomes once that home appears in the list.
     */
    long newhomeId = 0;
    /**
     * Set by onHomeRemoved and cleared only by onHomeAdded. Until then, a current home with this
     * id is never kept.
     */
    long removehomeId = 0;
    boolean isrefresh = false;
    int offset = 0;

    /**
     * Selection rule: keep the current home unless there is none, it was just removed or it is not
     * listed, then take the first. A nonzero newhomeId overrides both, once: it is cleared when
     * that home is found.
     */
    void getHomes() {
        // Runs asynchronously. Every path either finishes the refresh or, for an empty list,
        // creates a home and queries again.
        ThingHomeSdk.getHomeManagerInstance().queryHomeList(new IThingGetHomeListCallback() {
            @Override
            public void onSuccess(List<HomeBean> homeBeans) {
                homes = homeBeans;
                if (homes != null && homes.size() > 0) {
                    // The kept home is taken from the list, so its name and role are fresh; one
                    // not listed (another user's, or removed) gives way to the first.
                    long keep = home == null || home.getHomeId() == removehomeId ? 0 : home.getHomeId();
                    // Example: homes [A(10), B(20)], current home B, removehomeId 0. keep is 20,
                    // home starts as A, and the loop picks B. If removehomeId were 20, keep is 0
                    // and A is taken.
                    home = homes.get(0);
                    for (HomeBean bean: homes) {
                        if(bean.getHomeId()==keep){
                            home = bean;
                        }
                    }
                    // Example: after onHomeAdded(30), a list containing C(30) makes C current
                    // whatever keep was. If 30 is not listed yet, newhomeId stays set for the next
                    // query.
                    if (newhomeId > 0) {
                        for (HomeBean bean: homes) {
                            if(bean.getHomeId()==newhomeId){
                                home = bean;
                                newhomeId = 0;
                                break;
                            }
                        }
                    }
                    // Saved before setLeft and getHomeDetail so App, the label and the device list
                    // all refer to the same home.
                    App.getInstance().saveCurrentHome(home);
                    setLeft();
                  
                    getHomeDetail();
                    // Only roles 1 and 2 get the add-device icon.
                    if(home.getRole()== 2||home.getRole()== 1){
                        iv_right.setVisibility(View.VISIBLE);
                    }
                    else {
                        iv_right.setVisibility(View.GONE);
                    }
                } else {
                    // With no homes, creates a default one named from R.string.myhome, at
                    // coordinates 0,0 with no rooms, then queries again. A failed create only
                    // shows the SDK message.
                    ThingHomeSdk.getHomeManagerInstance().createHome(getString(R.string.myhome), 0.0, 0.0, "", new ArrayList<>(), new IThingHomeResultCallback() {
                        @Override
                        public void onSuccess(HomeBean bean) {
                            getHomes();
                        }

                        @Override
                        public void onError(String s, String s1) {
                            Toast.makeText(getContext(), s1, Toast.LENGTH_SHORT).show();
                        }
                    });
                }
                // Ends the animation after a 10 ms delay. In the create branch this runs before
                // creation completes, so the follow-up query runs without the animation.
                refreshLayout.finishRefresh(10);

            }

            @Override
            public void onError(String s, String s1) {
                Toast.makeText(getContext(), s1, Toast.LENGTH_SHORT).show();
                // Marks the refresh as failed.
                refreshLayout.finishRefresh(false);
            }
        });

    }
 /**
  * Device list written by the detail callback and read by myhandler.
  */
 List<DeviceBean> list;
    void getHomeDetail() {
        // Skipped when there is no home or its id is not positive; the device list then keeps its
        // previous content.
        if (home != null&&home.getHomeId() > 0) {
            System.out.println("5555"+home.getRole());
            ThingHomeSdk.newHomeInstance(home.getHomeId()).getHomeDetail(new IThingHomeResultCallback() {
                @Override
                public void onSuccess(HomeBean bean) {
                    list = bean.getDeviceList();
                    // The UI update goes through myhandler, so it runs on the looper the handler
                    // was created on rather than inside the SDK callback.
                    Message message = myhandler.obtainMessage();
                    message.what = 1;
                    myhandler.sendMessage(message);
                }

                @Override
                public void onError(String s, String s1) {
                    Toast.makeText(getContext(), s1, Toast.LENGTH_SHORT).show();
                }
            });

        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Requeries on every resume, so a home added in HomeActivity or elsewhere shows up when
        // the user returns.
        getHomes();
    }

    /**
     * Inner class, so it can write the fragment's home field and views directly.
     */
    public class CustomPopupWindow extends PopupWindow {
        private Activity activity;
        private View contentView;

        private TextView titleTextView;
        RecyclerView rv_list;
        List<HomeBean> homes;
        ItemHomeAdapter adapter = new ItemHomeAdapter();
        RelativeLayout add;
        TextView tv_emp;

        public CustomPopupWindow(Activity context) {
            super(context);
            activity = context;
            // Inflated without a parent; the WRAP_CONTENT size set below governs the window.
            contentView = LayoutInflater.from(context).inflate(R.layout.item_poupwindow, null, false);
            setContentView(contentView);
            setWidth(LinearLayout.LayoutParams.WRAP_CONTENT);
            setHeight(LinearLayout.LayoutParams.WRAP_CONTENT);
            rv_list = (RecyclerView) contentView.findViewById(R.id.rv_list);
            add = (RelativeLayout) contentView.findViewById(R.id.add);
            tv_emp = (TextView) contentView.findViewById(R.id.tv_emp);
            // Picking a home saves it and updates the icon. autoRefresh then fires onRefresh, so
            // getHomes keeps this home and reloads its devices.
            adapter.setOnItemClickListener(new BaseListAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(View view, int position) {
                    home = adapter.getItem(position);
                      App.getInstance().saveCurrentHome(adapter.getItem(position));
                  
                    home = adapter.getItem(position);
                    if(home.getRole()== 2||home.getRole()== 1){
                        iv_right.setVisibility(View.VISIBLE);
                    }
                    else {
                        iv_right.setVisibility(View.GONE);
                    }
                    refreshLayout.autoRefresh();
                    setLeft();
                    dismiss();
                }
            });
            // Opens HomeActivity. A home created there comes back through onHomeAdded or onResume.
            add.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Intent intent = new Intent(activity, HomeActivity.class);
                    activity.startActivity(intent);
                    dismiss();
                }
            });
            LinearLayoutManager manager = new LinearLayoutManager(context, RecyclerView.VERTICAL, false);
            rv_list.setLayoutManager(manager);
            rv_list.setAdapter(adapter);
            // A background drawable is set so touches outside can dismiss the window, as
            // setOutsideTouchable in initData expects.
            setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        }


        /**
         * Stores the fragment's list itself, so setAdmin changes the fragment's beans too.
         */
        public void setHomes(List<HomeBean> homes,HomeBean bean) {
            this.homes = homes;
            // Null or empty clears the list and shows tv_emp.
            if (homes == null || homes.size() == 0) {
                adapter.clear();
                tv_emp.setVisibility(View.VISIBLE);
            } else {
                tv_emp.setVisibility(View.GONE);
                // Clears the admin flag on every bean, then sets it on the bean whose id matches
                // the passed home. A null home or non-positive id leaves all flags false.
                for (HomeBean bean1:homes) {
                       bean1.setAdmin(false);
                 }
                if(bean!=null&&bean.getHomeId()>0){
                    for (HomeBean bean1:homes) {
                        if(bean1.getHomeId()==bean.getHomeId()){
                            bean1.setAdmin(true);
                        }
                    }
           }
                 adapter.refreshItems(homes);
            }
        }
    }

    /**
     * Looper.myLooper() captures the looper of the thread that constructs the fragment.
     */
    Handler myhandler = new Handler(Looper.myLooper()) {
        @Override
        public void handleMessage(Message msg) {
            if (msg.what == 1) {
                // rv_list is null once the views are unbound, so a late result is dropped.
                if (rv_list == null) {
                    return;
                }
                // Registers for the devices just loaded. Removal or an online change reruns
                // getHomeDetail, which posts another message and redraws the list.
                DeviceManager.getInstance().registerDevListListener(list,new IDevListener() {
                    @Override
                    public void onDpUpdate(String devId, String dpStr) {

                    }

                    @Override
                    public void onRemoved(String devId) {
                        getHomeDetail();
                    }

                    @Override
                    public void onStatusChanged(String devId, boolean online) {
                        getHomeDetail();
                    }

                    @Override
                    public void onNetworkStatusChanged(String devId, boolean status) {

                    }

                    @Override
                    public void onDevInfoUpdate(String devId) {

                    }
                });
                // A null or empty list shows ll_emp. bt_add is visible only for a valid home with
                // role 1 or 2.
                if(list == null||list.size()==0){
                    ll_emp.setVisibility(View.VISIBLE);
                    homeDeviceAdapter.clear();
                    if(home==null||home.getHomeId()<=0){
                        bt_add.setVisibility(View.GONE);
                    }
                    else if(home.getRole()== 2||home.getRole()== 1){
                        bt_add.setVisibility(View.VISIBLE);
                    }
                    else {
                        bt_add.setVisibility(View.GONE);
                    }
                }
                else {
                    ll_emp.setVisibility(View.GONE);
                    // Otherwise the list replaces the adapter's items and the empty view is
                    // hidden.
                    homeDeviceAdapter.refreshItems(list);
                 }

            }
            super.handleMessage(msg);
        }
    };

    @Override
    public void onDetach() {
        // Unregistered here so events stop reaching a detached fragment.
        ThingHomeSdk.getHomeManagerInstance().unRegisterThingHomeChangeListener(listener);
        super.onDetach();
    }

    final int limit = 20;
    /**
     * Only home added and removed events change state; the others just print.
     */
    IThingHomeChangeListener listener = new IThingHomeChangeListener() {
        @Override
        public void onHomeInvite(long l, String s) {
            System.out.println("onHomeInvite");
        }

        @Override
        public void onHomeAdded(long l) {
            System.out.println("onHomeAdded");
            // Sets newhomeId so the next query makes the new home current, and clears removehomeId
            // so an earlier removal no longer blocks keeping a home.
            newhomeId = l;
            removehomeId = 0;
            getHomes();
        }

        @Override
        public void onHomeRemoved(long l) {
            System.out.println("onHomeRemoved");
            // Sets removehomeId so the current home is dropped if it is the removed one, and
            // clears any pending newhomeId.
            newhomeId = 0;
            removehomeId = l;
            getHomes();
        }

        @Override
        public void onHomeInfoChanged(long l) {
            System.out.println("onHomeInfoChanged");
        }

        @Override
        public void onSharedDeviceList(List<DeviceBean> list) {
            System.out.println("onSharedDeviceList");
        }

        @Override
        public void onSharedGroupList(List<GroupBean> list) {
            System.out.println("onSharedGroupList");
        }

        @Override
        public void onServerConnectSuccess() {
            System.out.println("onServerConnectSuccess");
        }
    };
}
