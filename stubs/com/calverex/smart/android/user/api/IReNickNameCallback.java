// Stand-in for the cloud SDK: the answer to a nickname change.
package com.calverex.smart.android.user.api;

public interface IReNickNameCallback {
    void onSuccess();

    void onError(String code, String error);
}
