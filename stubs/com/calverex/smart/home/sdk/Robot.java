// Stand-in for the cloud SDK (device side): the simulated robots near the phone, as robots.json
// beside this class lists them, and each robot's live state once it is paired.
package com.calverex.smart.home.sdk;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.calverex.smart.home.sdk.bean.HomeBean;
import com.calverex.smart.sdk.api.IDevListener;
import com.calverex.smart.sdk.bean.DeviceBean;

import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.function.Consumer;

final class Robot {
    static final List<Robot> near = new ArrayList<>();

    static {
        try (InputStream in = Robot.class.getResourceAsStream("robots.json")) {
            for (JSONObject conf : JSON.parseArray(new String(in.readAllBytes(), StandardCharsets.UTF_8), JSONObject.class)) {
                near.add(new Robot(conf));
            }
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }

    final JSONObject conf;      // its entry in robots.json
    String version;             // the firmware it runs
    boolean bleLinked;
    long homeId;
    DeviceBean bean;            // in its home's device list while paired; its dps are the live state
    final List<IDevListener> listeners = new ArrayList<>();

    private Robot(JSONObject conf) {
        this.conf = conf;
        version = conf.getString("version");
    }

    /** The paired robot with that device id, or null. */
    static Robot find(String devId) {
        for (Robot r : near) {
            if (r.paired() && r.bean.getDevId().equals(devId)) return r;
        }
        return null;
    }

    /** Paired while its bean is in the device list of its home (and the home still exists). */
    boolean paired() {
        HomeBean home = Cloud.home(homeId);
        return bean != null && home != null && home.getDeviceList().contains(bean);
    }

    /** Joins the home under a new device id, online, its state as robots.json gives it. */
    DeviceBean pair(long homeId) {
        bean = new DeviceBean();
        bean.setDevId("dev" + Cloud.newId());
        bean.setName(conf.getString("productName"));
        bean.setProductId(conf.getString("productId"));
        bean.setIconUrl(conf.getString("icon"));
        bean.setIsOnline(true);
        bean.setDps(new LinkedHashMap<>(conf.getJSONObject("dps")));
        this.homeId = homeId;
        bleLinked = false;
        listeners.clear();
        Cloud.home(homeId).getDeviceList().add(bean);
        return bean;
    }

    /**
     * Applies the points the app sent and gives what the robot reports back: each point set, and
     * for 116 (its value is a point id) that point's current value.
     */
    Map<String, Object> apply(Map<String, Object> dps) {
        Map<String, Object> back = new LinkedHashMap<>();
        for (Map.Entry<String, Object> e : dps.entrySet()) {
            if (e.getKey().equals("116")) {
                String id = String.valueOf(e.getValue());
                if (bean.getDps().containsKey(id)) back.put(id, bean.getDps().get(id));
            } else {
                bean.getDps().put(e.getKey(), e.getValue());
                back.put(e.getKey(), e.getValue());
            }
        }
        return back;
    }

    /** The robot reports these points to its listeners, later on the main thread. */
    void report(Map<String, Object> dps) {
        if (dps.isEmpty()) return;
        String devId = bean.getDevId();
        String json = JSON.toJSONString(dps);
        tell(l -> l.onDpUpdate(devId, json));
    }

    /** Posts to each listener, skipping those unregistered before it runs. */
    void tell(Consumer<IDevListener> c) {
        for (IDevListener l : new ArrayList<>(listeners)) {
            Cloud.post(() -> {
                if (listeners.contains(l)) c.accept(l);
            });
        }
    }
}
