// Stand-in for the cloud SDK: the account side (sign-in service).
package com.calverex.smart.android.user.api;

import com.calverex.smart.android.user.bean.User;
import com.calverex.smart.sdk.api.IResultCallback;

public interface IThingUser {
    User getUser();

    boolean isLogin();

    void touristRegisterAndLogin(String countryCode, IRegisterCallback callback);

    void loginWithPhonePassword(String countryCode, String phone, String passwd, ILoginCallback callback);

    void loginWithEmail(String countryCode, String email, String passwd, ILoginCallback callback);

    void getWhiteListWhoCanSendMobileCodeSuccess(IWhiteListCallback callback);

    /** type 1 register, 3 reset password. */
    void sendVerifyCodeWithUserName(String userName, String region, String countryCode, int type, IResultCallback callback);

    void registerAccountWithPhone(String countryCode, String phone, String passwd, String code, IRegisterCallback callback);

    void registerAccountWithEmail(String countryCode, String email, String passwd, String code, IRegisterCallback callback);

    void resetPhonePassword(String countryCode, String phone, String code, String newPasswd, IResetPasswordCallback callback);

    void resetEmailPassword(String countryCode, String email, String code, String newPasswd, IResetPasswordCallback callback);

    void updateNickName(String nickName, IReNickNameCallback callback);

    void logout(ILogoutCallback callback);

    void touristLogOut(ILogoutCallback callback);

    void cancelAccount(IResultCallback callback);
}
