// Stand-in for the cloud SDK: the cloud's state (accounts, session, homes, members, messages),
// kept in memory for the life of the process, and the delivery of its answers on the main thread.
// Used from the main thread only.
package com.calverex.smart.home.sdk;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.alibaba.fastjson.JSON;
import com.calverex.smart.android.user.bean.User;
import com.calverex.smart.home.sdk.api.IThingHomeChangeListener;
import com.calverex.smart.home.sdk.bean.HomeBean;
import com.calverex.smart.home.sdk.bean.MemberBean;
import com.calverex.smart.sdk.api.INeedLoginListener;
import com.calverex.smart.sdk.bean.message.MessageBean;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

final class Cloud {
    static final String NOT_LOGIN = "USER_SESSION_LOSS";
    static final String NOT_LOGIN_MSG = "Please log in";
    static final String NO_HOME = "HOME_NOT_EXIST";
    static final String NO_HOME_MSG = "This home does not exist or you are not its owner";
    static final List<User> users = new ArrayList<>();
    static final Map<String, String> passwords = new HashMap<>();   // uid -> password
    static final Map<String, String> codes = new HashMap<>();       // account key + "#" + type -> code
    static final Map<String, String> inbox = new HashMap<>();       // phone or e-mail -> last code sent
    static final Map<Long, HomeBean> homes = new LinkedHashMap<>();
    static final List<MemberBean> members = new ArrayList<>();
    static final Map<String, List<MessageBean>> messages = new HashMap<>(); // uid -> newest first
    static final List<IThingHomeChangeListener> homeListeners = new ArrayList<>();
    static INeedLoginListener needLogin;
    static Context context;
    static User session;
    static boolean push;
    private static long lastId;

    private Cloud() {
    }

    static void post(Runnable r) {
        new Handler(Looper.getMainLooper()).post(r);
    }

    static void postDelayed(Runnable r, long ms) {
        new Handler(Looper.getMainLooper()).postDelayed(r, ms);
    }

    static long newId() {
        return ++lastId;
    }

    static HomeBean home(long homeId) {
        return homes.get(homeId);
    }

    /** A copy through JSON, so the app cannot change the cloud's state. */
    @SuppressWarnings("unchecked")
    static <T> T copy(T bean) {
        return bean == null ? null : (T) JSON.parseObject(JSON.toJSONString(bean), bean.getClass());
    }

    /** An account is its e-mail, or its country code and phone number. */
    static String key(String countryCode, String account) {
        return account.contains("@") ? account : countryCode + " " + account;
    }

    static User find(String key) {
        for (User u : users) {
            if (key.equals(key(u.getPhoneCode(), u.getUsername()))) return u;
        }
        return null;
    }

    static MemberBean member(long homeId, String uid) {
        for (MemberBean m : members) {
            if (m.getHomeId() == homeId && m.getUid().equals(uid)) return m;
        }
        return null;
    }

    /** The session user's place in that home, or null. */
    static MemberBean member(long homeId) {
        return session == null ? null : member(homeId, session.getUid());
    }

    /** The home as that member sees it, copied now. */
    static HomeBean answer(MemberBean m) {
        HomeBean h = copy(homes.get(m.getHomeId()));
        h.setRole(m.getRole());
        return h;
    }

    static void removeHome(long homeId) {
        homes.remove(homeId);
        members.removeIf(m -> m.getHomeId() == homeId);
    }

    static void tellHomeChange(long homeId, boolean added) {
        for (IThingHomeChangeListener l : homeListeners) {
            post(() -> {
                if (!homeListeners.contains(l)) return;
                if (added) l.onHomeAdded(homeId);
                else l.onHomeRemoved(homeId);
            });
        }
    }

    static List<MessageBean> messagesOf(String uid) {
        return messages.computeIfAbsent(uid, k -> new ArrayList<>());
    }

    /** A message for every member of the home, dated now. */
    static void recordMessage(long homeId, String title, String content) {
        String now = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US).format(new Date());
        for (MemberBean m : members) {
            if (m.getHomeId() != homeId) continue;
            MessageBean b = new MessageBean();
            b.setId(String.valueOf(newId()));
            b.setDateTime(now);
            b.setMsgTypeContent(title);
            b.setMsgContent(content);
            messagesOf(m.getUid()).add(0, b);
        }
    }

    /** Ends the session from the cloud's side and tells the app it must log in again. */
    static void endSession() {
        session = null;
        INeedLoginListener l = needLogin;
        if (l != null) post(() -> l.onNeedLogin(context));
    }
}
