// Stand-in for the cloud SDK: the sign-in service. Accounts live in Cloud; every answer is posted.
package com.calverex.smart.home.sdk;

import com.calverex.smart.android.user.api.ILoginCallback;
import com.calverex.smart.android.user.api.ILogoutCallback;
import com.calverex.smart.android.user.api.IReNickNameCallback;
import com.calverex.smart.android.user.api.IRegisterCallback;
import com.calverex.smart.android.user.api.IResetPasswordCallback;
import com.calverex.smart.android.user.api.IThingUser;
import com.calverex.smart.android.user.api.IWhiteListCallback;
import com.calverex.smart.android.user.bean.User;
import com.calverex.smart.android.user.bean.WhiteList;
import com.calverex.smart.home.sdk.bean.MemberBean;
import com.calverex.smart.sdk.api.IResultCallback;

import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.Locale;

final class ThingUser implements IThingUser {
    private static final SecureRandom RANDOM = new SecureRandom();

    @Override
    public User getUser() {
        return Cloud.copy(Cloud.session);
    }

    @Override
    public boolean isLogin() {
        return Cloud.session != null;
    }

    @Override
    public void touristRegisterAndLogin(String countryCode, IRegisterCallback callback) {
        User u = new User();
        u.setUid(String.valueOf(Cloud.newId()));
        u.setUsername("tourist" + u.getUid());
        u.setPhoneCode(countryCode);
        u.setRegFrom(12);
        Cloud.users.add(u);
        Cloud.session = u;
        User answer = Cloud.copy(u);
        Cloud.post(() -> callback.onSuccess(answer));
    }

    @Override
    public void loginWithPhonePassword(String countryCode, String phone, String passwd, ILoginCallback callback) {
        login(Cloud.key(countryCode, phone), passwd, callback);
    }

    @Override
    public void loginWithEmail(String countryCode, String email, String passwd, ILoginCallback callback) {
        login(Cloud.key(countryCode, email), passwd, callback);
    }

    private void login(String key, String passwd, ILoginCallback callback) {
        User u = Cloud.find(key);
        if (u == null) {
            Cloud.post(() -> callback.onError("USER_NOT_EXIST", "This account is not registered"));
        } else if (!passwd.equals(Cloud.passwords.get(u.getUid()))) {
            Cloud.post(() -> callback.onError("USER_PASSWD_WRONG", "Wrong account or password"));
        } else {
            Cloud.session = u;
            User answer = Cloud.copy(u);
            Cloud.post(() -> callback.onSuccess(answer));
        }
    }

    @Override
    public void getWhiteListWhoCanSendMobileCodeSuccess(IWhiteListCallback callback) {
        Cloud.post(() -> callback.onSuccess(new WhiteList()));
    }

    @Override
    public void sendVerifyCodeWithUserName(String userName, String region, String countryCode, int type, IResultCallback callback) {
        String code = String.format(Locale.US, "%06d", RANDOM.nextInt(1000000));
        Cloud.codes.put(Cloud.key(countryCode, userName) + "#" + type, code);
        Cloud.inbox.put(userName, code);
        Cloud.post(callback::onSuccess);
    }

    @Override
    public void registerAccountWithPhone(String countryCode, String phone, String passwd, String code, IRegisterCallback callback) {
        register(countryCode, phone, passwd, code, false, callback);
    }

    @Override
    public void registerAccountWithEmail(String countryCode, String email, String passwd, String code, IRegisterCallback callback) {
        register(countryCode, email, passwd, code, true, callback);
    }

    private void register(String countryCode, String account, String passwd, String code, boolean email, IRegisterCallback callback) {
        String key = Cloud.key(countryCode, account);
        if (Cloud.find(key) != null) {
            Cloud.post(() -> callback.onError("USER_EXIST", "This account is already registered"));
        } else if (!code.equals(Cloud.codes.get(key + "#1"))) {
            Cloud.post(() -> callback.onError("CODE_WRONG", "Wrong verification code"));
        } else {
            Cloud.codes.remove(key + "#1");
            User u = new User();
            u.setUid(String.valueOf(Cloud.newId()));
            u.setUsername(account);
            if (email) u.setEmail(account);
            else u.setMobile(account);
            u.setPhoneCode(countryCode);
            Cloud.users.add(u);
            Cloud.passwords.put(u.getUid(), passwd);
            User answer = Cloud.copy(u);
            Cloud.post(() -> callback.onSuccess(answer));
        }
    }

    @Override
    public void resetPhonePassword(String countryCode, String phone, String code, String newPasswd, IResetPasswordCallback callback) {
        reset(Cloud.key(countryCode, phone), code, newPasswd, callback);
    }

    @Override
    public void resetEmailPassword(String countryCode, String email, String code, String newPasswd, IResetPasswordCallback callback) {
        reset(Cloud.key(countryCode, email), code, newPasswd, callback);
    }

    private void reset(String key, String code, String newPasswd, IResetPasswordCallback callback) {
        User u = Cloud.find(key);
        if (u == null) {
            Cloud.post(() -> callback.onError("USER_NOT_EXIST", "This account is not registered"));
        } else if (!code.equals(Cloud.codes.get(key + "#3"))) {
            Cloud.post(() -> callback.onError("CODE_WRONG", "Wrong verification code"));
        } else {
            Cloud.codes.remove(key + "#3");
            Cloud.passwords.put(u.getUid(), newPasswd);
            Cloud.post(callback::onSuccess);
        }
    }

    @Override
    public void updateNickName(String nickName, IReNickNameCallback callback) {
        User u = Cloud.session;
        if (u == null) {
            Cloud.post(() -> callback.onError(Cloud.NOT_LOGIN, Cloud.NOT_LOGIN_MSG));
            return;
        }
        u.setNickName(nickName);
        Cloud.post(callback::onSuccess);
    }

    @Override
    public void logout(ILogoutCallback callback) {
        Cloud.session = null;
        Cloud.post(callback::onSuccess);
    }

    @Override
    public void touristLogOut(ILogoutCallback callback) {
        logout(callback);
    }

    /** Deletes the account: its homes, its places in other homes and its messages go with it. */
    @Override
    public void cancelAccount(IResultCallback callback) {
        User u = Cloud.session;
        if (u == null) {
            Cloud.post(() -> callback.onError(Cloud.NOT_LOGIN, Cloud.NOT_LOGIN_MSG));
            return;
        }
        for (MemberBean m : new ArrayList<>(Cloud.members)) {
            if (!m.getUid().equals(u.getUid())) continue;
            if (m.getRole() == 2) Cloud.removeHome(m.getHomeId());
            else Cloud.members.remove(m);
        }
        Cloud.users.remove(u);
        Cloud.passwords.remove(u.getUid());
        Cloud.messages.remove(u.getUid());
        Cloud.session = null;
        Cloud.post(callback::onSuccess);
    }
}
