// Stand-in for the cloud SDK: the session user's homes, kept in Cloud.
package com.calverex.smart.home.sdk;

import com.calverex.smart.android.user.bean.User;
import com.calverex.smart.home.sdk.api.IThingHomeChangeListener;
import com.calverex.smart.home.sdk.api.IThingHomeManager;
import com.calverex.smart.home.sdk.bean.HomeBean;
import com.calverex.smart.home.sdk.bean.MemberBean;
import com.calverex.smart.home.sdk.callback.IThingGetHomeListCallback;
import com.calverex.smart.home.sdk.callback.IThingHomeResultCallback;

import java.util.ArrayList;
import java.util.List;

final class ThingHomeManager implements IThingHomeManager {

    @Override
    public void queryHomeList(IThingGetHomeListCallback callback) {
        User u = Cloud.session;
        if (u == null) {
            Cloud.post(() -> callback.onError(Cloud.NOT_LOGIN, Cloud.NOT_LOGIN_MSG));
            return;
        }
        List<HomeBean> list = new ArrayList<>();
        for (MemberBean m : Cloud.members) {
            if (m.getUid().equals(u.getUid())) list.add(Cloud.answer(m));
        }
        Cloud.post(() -> callback.onSuccess(list));
    }

    /** The creator becomes the home's member with role 2. */
    @Override
    public void createHome(String name, double lon, double lat, String geoName, List<String> rooms, IThingHomeResultCallback callback) {
        User u = Cloud.session;
        if (u == null) {
            Cloud.post(() -> callback.onError(Cloud.NOT_LOGIN, Cloud.NOT_LOGIN_MSG));
            return;
        }
        HomeBean h = new HomeBean();
        h.setHomeId(Cloud.newId());
        h.setName(name);
        h.setLon(lon);
        h.setLat(lat);
        h.setGeoName(geoName);
        Cloud.homes.put(h.getHomeId(), h);
        MemberBean m = new MemberBean();
        m.setMemberId(Cloud.newId());
        m.setHomeId(h.getHomeId());
        m.setUid(u.getUid());
        m.setAccount(u.getUsername());
        m.setNickName(u.getNickName());
        m.setRole(2);
        m.setAdmin(true);
        Cloud.members.add(m);
        HomeBean answer = Cloud.answer(m);
        Cloud.post(() -> callback.onSuccess(answer));
        Cloud.tellHomeChange(h.getHomeId(), true);
    }

    @Override
    public void registerThingHomeChangeListener(IThingHomeChangeListener listener) {
        if (!Cloud.homeListeners.contains(listener)) Cloud.homeListeners.add(listener);
    }

    @Override
    public void unRegisterThingHomeChangeListener(IThingHomeChangeListener listener) {
        Cloud.homeListeners.remove(listener);
    }
}
