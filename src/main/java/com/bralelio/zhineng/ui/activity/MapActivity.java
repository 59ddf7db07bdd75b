/*
 * Draws the current device's path and ring counts from three of its data points, read from
 * DeviceManager. onMessageBean runs as a main-thread EventBus subscriber and is also called once
 * from initData; it ignores the event's contents and rereads the data points each time. When
 * parsing succeeds the flipper shows child 1 with the map values set; any exception shows child 0.
 */
package com.bralelio.zhineng.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.util.Log;
import android.view.View;
import android.widget.TextView;
import android.widget.ViewFlipper;

import butterknife.BindView;
import butterknife.OnClick;

import com.bralelio.zhineng.R;
import com.bralelio.zhineng.bean.MapDataBean;
import com.bralelio.zhineng.core.CommandSwimPool;
import com.bralelio.zhineng.core.DeviceManager;
import com.bralelio.zhineng.ui.base.BaseActivity;
import com.bralelio.zhineng.widget.MapView;

import java.util.Map;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class MapActivity extends BaseActivity {

    @BindView(R.id.tv_title)
    TextView mTv_title;
    @BindView(R.id.vf_map)
    ViewFlipper mVf_map;
    @BindView(R.id.mapView)
    MapView mMapView;

    public static Intent createIntent(Context context) {
        return new Intent(context, MapActivity.class);
    }


    @Override
    public int getContentId() {
        return R.layout.activity_map;
    }


    @Override
    protected void initData() {
        mTv_title.setText(R.string.mapTile);


        // Calling the handler directly draws the current data before any event arrives; the empty
        // bean is never read.
        onMessageBean(new MapDataBean());
    }

    @OnClick(R.id.iv_left)
    void onclick(View view) {
        int id = view.getId();
        if (id == R.id.iv_left) {
            back();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageBean(MapDataBean mapDataBean) {
        Map<String, Object> dps = DeviceManager.getInstance().getDeviceBean().getDps();
        try {
            // A missing key gives a null whose toString throws, which the catch below turns into
            // the fallback view.
            String dataA = dps.get(CommandSwimPool.COMMAND_MAP_POINT).toString();
            String dataB = dps.get(CommandSwimPool.COMMAND_GET_MAP_POINT).toString();

            String dataC = dps.get(CommandSwimPool.COMMAND_MAP_RING).toString();

            // Each value must split on ":" into exactly two parts, and only the first part of each
            // is used.
            String[] Apath = dataA.split(":");
            String[] Bpath = dataB.split(":");
            String[] Cpath = dataC.split(":");

            if (Apath.length != 2 || Bpath.length != 2 || Cpath.length != 2) {
                throw new Exception("数据长度异常");
            }

            // The point path is the first part of A followed by the first part of B.
            String path = Apath[0] + Bpath[0];

            // The first six characters of the ring value hold two three-digit numbers, for example
            // "010003" gives 10 total and current ring 3; a shorter value throws and leads to the
            // fallback.
            int totalCircle = Integer.parseInt(Cpath[0].substring(0, 3));
            int circle = Integer.parseInt(Cpath[0].substring(3, 6));

            // A path that parses to fewer than three points counts as invalid, like a length
            // error.
            if (mMapView.parse2Point(path).size() < 3) throw new Exception("数据长度异常");
            mMapView.setCurrentCircle(circle);
            mMapView.setTotalCircle(totalCircle);
            mMapView.setMapData(path);
            mVf_map.setDisplayedChild(1);
        } catch (Exception e) {
            Log.d("parsePath", e.getMessage());
            // Any failure above, including parse errors, shows child 0 instead of the map.
            mVf_map.setDisplayedChild(0);

        }
    }
}
