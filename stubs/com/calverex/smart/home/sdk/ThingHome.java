// Stand-in for the cloud SDK: one home, kept in Cloud. Only its creator (role 2) may change it.
package com.calverex.smart.home.sdk;

import com.calverex.smart.home.sdk.api.IThingHome;
import com.calverex.smart.home.sdk.bean.HomeBean;
import com.calverex.smart.home.sdk.bean.MemberBean;
import com.calverex.smart.home.sdk.callback.IThingHomeResultCallback;
import com.calverex.smart.sdk.api.IResultCallback;

final class ThingHome implements IThingHome {
    private final long homeId;

    ThingHome(long homeId) {
        this.homeId = homeId;
    }

    /** The home with its devices as they are at this moment. */
    @Override
    public void getHomeDetail(IThingHomeResultCallback callback) {
        MemberBean m = Cloud.member(homeId);
        if (m == null) {
            Cloud.post(() -> callback.onError(Cloud.NO_HOME, Cloud.NO_HOME_MSG));
            return;
        }
        HomeBean answer = Cloud.answer(m);
        Cloud.post(() -> callback.onSuccess(answer));
    }

    @Override
    public void updateHome(String name, double lon, double lat, String geoName, IResultCallback callback) {
        MemberBean m = Cloud.member(homeId);
        if (m == null || m.getRole() != 2) {
            Cloud.post(() -> callback.onError(Cloud.NO_HOME, Cloud.NO_HOME_MSG));
            return;
        }
        HomeBean h = Cloud.home(homeId);
        h.setName(name);
        h.setLon(lon);
        h.setLat(lat);
        h.setGeoName(geoName);
        Cloud.post(callback::onSuccess);
    }

    /** Removes the home for all its members. */
    @Override
    public void dismissHome(IResultCallback callback) {
        MemberBean m = Cloud.member(homeId);
        if (m == null || m.getRole() != 2) {
            Cloud.post(() -> callback.onError(Cloud.NO_HOME, Cloud.NO_HOME_MSG));
            return;
        }
        Cloud.removeHome(homeId);
        Cloud.post(callback::onSuccess);
        Cloud.tellHomeChange(homeId, false);
    }
}
