// Stand-in for the cloud SDK: the members of homes, kept in Cloud. The creator (role 2) manages
// the others; any member may leave, except the creator, who dismisses the home instead.
package com.calverex.smart.home.sdk;

import com.calverex.smart.android.user.bean.User;
import com.calverex.smart.home.sdk.api.IThingHomeMember;
import com.calverex.smart.home.sdk.bean.MemberBean;
import com.calverex.smart.home.sdk.bean.MemberWrapperBean;
import com.calverex.smart.home.sdk.callback.IThingGetMemberListCallback;
import com.calverex.smart.sdk.api.IResultCallback;
import com.calverex.smart.sdk.api.IThingDataCallback;

import java.util.ArrayList;
import java.util.List;

final class ThingHomeMember implements IThingHomeMember {

    @Override
    public void queryMemberList(long homeId, IThingGetMemberListCallback callback) {
        if (Cloud.member(homeId) == null) {
            Cloud.post(() -> callback.onError(Cloud.NO_HOME, Cloud.NO_HOME_MSG));
            return;
        }
        List<MemberBean> list = new ArrayList<>();
        for (MemberBean m : Cloud.members) {
            if (m.getHomeId() == homeId) list.add(Cloud.copy(m));
        }
        Cloud.post(() -> callback.onSuccess(list));
    }

    /** The account is the phone number (with the country code) or the e-mail of a registered user. */
    @Override
    public void addMember(MemberWrapperBean bean, IThingDataCallback<MemberBean> callback) {
        MemberBean owner = Cloud.member(bean.getHomeId());
        User u = Cloud.find(Cloud.key(bean.getCountryCode(), bean.getAccount()));
        if (owner == null || owner.getRole() != 2) {
            Cloud.post(() -> callback.onError(Cloud.NO_HOME, Cloud.NO_HOME_MSG));
        } else if (u == null) {
            Cloud.post(() -> callback.onError("USER_NOT_EXIST", "No user has this account"));
        } else if (Cloud.member(bean.getHomeId(), u.getUid()) != null) {
            Cloud.post(() -> callback.onError("MEMBER_EXIST", "This user is already a member"));
        } else {
            MemberBean m = new MemberBean();
            m.setMemberId(Cloud.newId());
            m.setHomeId(bean.getHomeId());
            m.setUid(u.getUid());
            m.setAccount(u.getUsername());
            m.setNickName(bean.getNickName());
            m.setRole(bean.getRole());
            m.setAdmin(bean.isAdmin());
            Cloud.members.add(m);
            MemberBean answer = Cloud.copy(m);
            Cloud.post(() -> callback.onSuccess(answer));
        }
    }

    @Override
    public void updateMember(MemberWrapperBean bean, IResultCallback callback) {
        MemberBean m = allowed(bean.getMemberId());
        if (m == null) {
            Cloud.post(() -> callback.onError(Cloud.NO_HOME, Cloud.NO_HOME_MSG));
            return;
        }
        m.setNickName(bean.getNickName());
        m.setRole(bean.getRole());
        m.setAdmin(bean.isAdmin());
        Cloud.post(callback::onSuccess);
    }

    /** Removing yourself is leaving the home. */
    @Override
    public void removeMember(long memberId, IResultCallback callback) {
        MemberBean m = allowed(memberId);
        if (m == null || m.getRole() == 2) {
            Cloud.post(() -> callback.onError(Cloud.NO_HOME, Cloud.NO_HOME_MSG));
            return;
        }
        Cloud.members.remove(m);
        Cloud.post(callback::onSuccess);
        if (m.getUid().equals(Cloud.session.getUid())) Cloud.tellHomeChange(m.getHomeId(), false);
    }

    /** The member, if the session user is that member or the creator of its home. */
    private static MemberBean allowed(long memberId) {
        for (MemberBean m : Cloud.members) {
            if (m.getMemberId() != memberId) continue;
            MemberBean me = Cloud.member(m.getHomeId());
            return me != null && (me == m || me.getRole() == 2) ? m : null;
        }
        return null;
    }
}
