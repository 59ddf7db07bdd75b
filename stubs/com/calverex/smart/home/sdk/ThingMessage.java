// Stand-in for the cloud SDK: the session user's messages, newest first, kept in Cloud.
package com.calverex.smart.home.sdk;

import com.calverex.smart.android.user.api.IBooleanCallback;
import com.calverex.smart.android.user.bean.User;
import com.calverex.smart.home.sdk.api.IThingMessage;
import com.calverex.smart.sdk.api.IThingDataCallback;
import com.calverex.smart.sdk.bean.message.MessageBean;
import com.calverex.smart.sdk.bean.message.MessageListBean;

import java.util.ArrayList;
import java.util.List;

final class ThingMessage implements IThingMessage {

    @Override
    public void getMessageList(int offset, int limit, IThingDataCallback<MessageListBean> callback) {
        User u = Cloud.session;
        if (u == null) {
            Cloud.post(() -> callback.onError(Cloud.NOT_LOGIN, Cloud.NOT_LOGIN_MSG));
            return;
        }
        List<MessageBean> all = Cloud.messagesOf(u.getUid());
        List<MessageBean> page = new ArrayList<>();
        for (int i = offset; i < all.size() && i < offset + limit; i++) {
            page.add(Cloud.copy(all.get(i)));
        }
        MessageListBean answer = new MessageListBean();
        answer.setDatas(page);
        Cloud.post(() -> callback.onSuccess(answer));
    }

    @Override
    public void deleteMessages(List<String> ids, IBooleanCallback callback) {
        User u = Cloud.session;
        if (u == null) {
            Cloud.post(() -> callback.onError(Cloud.NOT_LOGIN, Cloud.NOT_LOGIN_MSG));
            return;
        }
        Cloud.messagesOf(u.getUid()).removeIf(m -> ids.contains(m.getId()));
        Cloud.post(callback::onSuccess);
    }
}
