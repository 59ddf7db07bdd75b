// Stand-in for the cloud SDK (device side): pairing a scanned robot with a home (Bluetooth, then
// Wi-Fi), with a token the cloud binds to that home.
package com.calverex.smart.home.sdk;

import com.calverex.smart.home.sdk.bean.ConfigProductInfoBean;
import com.calverex.smart.sdk.api.IMultiModeActivatorListener;
import com.calverex.smart.sdk.api.IThingActivatorGetToken;
import com.calverex.smart.sdk.api.IThingDataCallback;
import com.calverex.smart.sdk.bean.MultiModeActivatorBean;

import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

public final class ThingActivator {
    private static final Map<String, Long> tokens = new HashMap<>();   // token -> home id
    private static final Map<String, Object> pairing = new HashMap<>();   // uuid -> the pairing under way

    ThingActivator() {
    }

    /** The name and icon of the product, known from the robots that carry it. */
    public void getActivatorDeviceInfo(String productId, String uuid, String mac,
                                       IThingDataCallback<ConfigProductInfoBean> callback) {
        for (Robot r : Robot.near) {
            if (r.conf.getString("productId").equals(productId)) {
                ConfigProductInfoBean info = new ConfigProductInfoBean(r.conf.getString("productName"), r.conf.getString("icon"));
                Cloud.post(() -> callback.onSuccess(info));
                return;
            }
        }
        Cloud.post(() -> callback.onError("PRODUCT_NOT_FOUND", "unknown product"));
    }

    /** A token for a home the user belongs to. */
    public void getActivatorToken(long homeId, IThingActivatorGetToken callback) {
        if (Cloud.member(homeId) == null) {
            Cloud.post(() -> callback.onFailure("HOME_NOT_FOUND", "no such home"));
            return;
        }
        String token = UUID.randomUUID().toString();
        tokens.put(token, homeId);
        Cloud.post(() -> callback.onSuccess(token));
    }

    public ThingActivator newMultiModeActivator() {
        return this;
    }

    /** Stops the pairing of that robot: it joins no home, and its listener hears nothing more. */
    public void stopActivator(String uuid) {
        pairing.remove(uuid);
    }

    /** Uses up the token; after 2 s the scanned robot joins the token's home. */
    public void startActivator(MultiModeActivatorBean bean, IMultiModeActivatorListener listener) {
        Long homeId = tokens.remove(bean.token);
        Robot robot = null;
        for (Robot r : Robot.near) {
            if (r.conf.getString("uuid").equals(bean.uuid) && !r.paired()) robot = r;
        }
        String error = homeId == null || homeId != bean.homeId ? "token invalid"
                : robot == null ? "device not found" : bean.ssid == null || bean.ssid.isEmpty() ? "no Wi-Fi network" : null;
        if (error != null) {
            Cloud.post(() -> listener.onFailure(-1, error, null));
            return;
        }
        Robot r = robot;
        Object run = new Object();
        pairing.put(bean.uuid, run);
        Cloud.postDelayed(() -> {
            if (!pairing.remove(bean.uuid, run)) return;   // stopped
            if (Cloud.home(homeId) == null || r.paired()) {
                listener.onFailure(-1, "device not found", null);
            } else {
                listener.onSuccess(Cloud.copy(r.pair(homeId)));
            }
        }, 2000);
    }
}
