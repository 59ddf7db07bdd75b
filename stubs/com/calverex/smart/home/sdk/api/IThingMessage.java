// Stand-in for the cloud SDK: the user's messages.
package com.calverex.smart.home.sdk.api;

import com.calverex.smart.android.user.api.IBooleanCallback;
import com.calverex.smart.sdk.api.IThingDataCallback;
import com.calverex.smart.sdk.bean.message.MessageListBean;

import java.util.List;

public interface IThingMessage {
    void getMessageList(int offset, int limit, IThingDataCallback<MessageListBean> callback);

    void deleteMessages(List<String> ids, IBooleanCallback callback);
}
