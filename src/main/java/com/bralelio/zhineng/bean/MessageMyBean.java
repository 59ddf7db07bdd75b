package com.bralelio.zhineng.bean;

import com.calverex.smart.sdk.bean.message.MessageBean;

import java.util.Objects;

/**
 * A row of the message list: a date header (type 0, time set) or a message (type 1, bean set).
 */
public class MessageMyBean {
    public boolean isCheck;
    public MessageBean bean;
    public String time;
    private int type;

    public MessageMyBean(String time, int type) {
        this.time = time;
        this.type = type;
    }

    public MessageMyBean(boolean isCheck, MessageBean bean, int type) {
        this.isCheck = isCheck;
        this.bean = bean;
        this.type = type;
    }

    public String getTime() {
        return time;
    }

    public int getType() {
        return type;
    }

    /**
     * Rows are the same when they are the same header date or the same message id, so a page
     * loaded twice adds no duplicates.
     */
    @Override
    public boolean equals(Object o) {
        if (!(o instanceof MessageMyBean)) {
            return false;
        }
        MessageMyBean other = (MessageMyBean) o;
        return type == other.type && Objects.equals(time, other.time) && Objects.equals(getId(), other.getId());
    }

    @Override
    public int hashCode() {
        return Objects.hash(type, time, getId());
    }

    private String getId() {
        return bean == null ? null : bean.getId();
    }
}
