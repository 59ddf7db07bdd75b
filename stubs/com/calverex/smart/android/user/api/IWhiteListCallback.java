// Stand-in for the cloud SDK: the answer to the SMS white-list query.
package com.calverex.smart.android.user.api;

import com.calverex.smart.android.user.bean.WhiteList;

public interface IWhiteListCallback {
    void onSuccess(WhiteList whiteList);

    void onError(String code, String error);
}
