// Stand-in for the cloud SDK: a plain success or failure.
package com.calverex.smart.sdk.api;

public interface IResultCallback {
    void onSuccess();

    void onError(String code, String error);
}
