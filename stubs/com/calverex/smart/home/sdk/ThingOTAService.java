// Stand-in for the cloud SDK (device side): the firmware the cloud offers a robot (robots.json
// "cloudVersion") and its upgrade.
package com.calverex.smart.home.sdk;

import com.calverex.sdk.device.enums.DevUpgradeStatusEnum;
import com.calverex.smart.android.device.bean.UpgradeInfoBean;
import com.calverex.smart.device.bean.ThingDevUpgradeStatusBean;
import com.calverex.smart.sdk.api.IDevOTAListener;
import com.calverex.smart.sdk.api.IGetOtaInfoCallback;
import com.calverex.smart.sdk.api.IThingOTAService;

import java.util.ArrayList;
import java.util.List;

final class ThingOTAService implements IThingOTAService {
    private final String devId;
    private IDevOTAListener listener;

    ThingOTAService(String devId) {
        this.devId = devId;
    }

    @Override
    public void getFirmwareUpgradeInfo(IGetOtaInfoCallback callback) {
        Robot r = Robot.find(devId);
        if (r == null) {
            Cloud.post(() -> callback.onFailure("DEVICE_NOT_FOUND", "no such device"));
            return;
        }
        UpgradeInfoBean b = new UpgradeInfoBean();
        b.setVersion(r.conf.getString("cloudVersion"));
        b.setFileSize(r.conf.getLongValue("fileSize"));
        b.setRemind(r.conf.getString("desc"));
        b.setDesc(r.conf.getString("desc"));
        b.setUpgradeStatus(newer(b.getVersion(), r.version) ? 1 : 0);
        List<UpgradeInfoBean> list = new ArrayList<>();
        list.add(b);
        Cloud.post(() -> callback.onSuccess(list));
    }

    /** Whether version a is above b, number by number ("1.10" above "1.9"). */
    private static boolean newer(String a, String b) {
        String[] x = a.split("\\.");
        String[] y = b.split("\\.");
        for (int i = 0; i < Math.max(x.length, y.length); i++) {
            int d = Integer.compare(i < x.length ? Integer.parseInt(x[i]) : 0, i < y.length ? Integer.parseInt(y[i]) : 0);
            if (d != 0) return d > 0;
        }
        return false;
    }

    @Override
    public void registerDevOTAListener(IDevOTAListener listener) {
        this.listener = listener;
    }

    /** Upgrades the robot to the version the cloud offers, reporting progress every 0.4 s. */
    @Override
    public void startFirmwareUpgrade(List<UpgradeInfoBean> list) {
        Robot r = Robot.find(devId);
        UpgradeInfoBean b = list.isEmpty() ? null : list.get(0);
        if (r == null || b == null || !r.conf.getString("cloudVersion").equals(b.getVersion())) {
            Cloud.post(() -> status(DevUpgradeStatusEnum.FAILURE, 0, "no such firmware"));
            return;
        }
        for (int p = 20; p <= 100; p += 20) {
            int progress = p;
            Cloud.postDelayed(() -> status(DevUpgradeStatusEnum.UPGRADING, progress, null), p * 20L);
        }
        Cloud.postDelayed(() -> {
            r.version = b.getVersion();
            status(DevUpgradeStatusEnum.SUCCESS, 100, null);
        }, 2400);
    }

    /** The app is done with this service: its listener hears nothing more. */
    @Override
    public void onDestroy() {
        listener = null;
    }

    private void status(DevUpgradeStatusEnum status, int progress, String errorMsg) {
        if (listener != null) listener.firmwareUpgradeStatus(new ThingDevUpgradeStatusBean(status, progress, errorMsg));
    }
}
