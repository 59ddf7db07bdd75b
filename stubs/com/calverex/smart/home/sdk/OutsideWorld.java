// Stand-in for the cloud SDK: the world outside the phone, for tests and tries. It reads what the
// stand-in "sent" and acts for the cloud and the robots.
package com.calverex.smart.home.sdk;

import com.alibaba.fastjson.JSON;

import java.util.Map;

public final class OutsideWorld {
    private OutsideWorld() {
    }

    /** The last verification code sent to that phone number or e-mail, or null. */
    public static String lastCode(String account) {
        return Cloud.inbox.get(account);
    }

    /** Whether the cloud pushes messages to the phone (what the app's push switch last set). */
    public static boolean pushOn() {
        return Cloud.push;
    }

    /** The cloud ends the session; the app's need-login listener is called on the main thread. */
    public static void expireSession() {
        Cloud.endSession();
    }

    /**
     * The robot reports data points itself, e.g. {"110":15} or {"114":"<data>:<x>"}, through the same
     * path as its answers; an alert on 119 (1 low battery, 2 in the water) is also a message to the
     * members of its home.
     */
    public static void report(String devId, String dpJson) {
        Robot r = Robot.find(devId);
        Map<String, Object> dps = JSON.parseObject(dpJson);
        r.report(r.apply(dps));
        Object alert = dps.get("119");
        if (alert != null && (alert.equals(1) || alert.equals(2))) {
            Cloud.recordMessage(r.homeId, r.bean.getName(), alert.equals(1) ? "Low battery" : "The robot is in the water");
        }
    }

    /** The robot goes online or offline; its listeners hear onStatusChanged. */
    public static void setOnline(String devId, boolean online) {
        Robot r = Robot.find(devId);
        r.bean.setIsOnline(online);
        r.tell(l -> l.onStatusChanged(devId, online));
    }

    /**
     * A new world for the next test or try: the cloud forgets every account, session, home and
     * message, and the robots are near the phone again, unpaired, as robots.json gives them.
     */
    public static void reset() {
        Cloud.users.clear();
        Cloud.passwords.clear();
        Cloud.codes.clear();
        Cloud.inbox.clear();
        Cloud.homes.clear();
        Cloud.members.clear();
        Cloud.messages.clear();
        Cloud.homeListeners.clear();
        Cloud.session = null;
        Cloud.push = false;
        for (Robot r : Robot.near) {
            r.bean = null;
            r.version = r.conf.getString("version");
        }
    }
}
