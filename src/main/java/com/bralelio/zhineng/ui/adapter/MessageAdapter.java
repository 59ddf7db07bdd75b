/*
 * Shows messages from the bean wrapped in each MessageMyBean (type text, date and content) and can
 * show a checkbox per row for picking messages. flage decides at bind time whether checkboxes
 * appear, and each checkbox tap flips the item's own isCheck, so the selection lives in the data
 * items rather than in the views.
 */
package com.bralelio.zhineng.ui.adapter;

import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import com.bralelio.zhineng.R;
import com.bralelio.zhineng.bean.MessageMyBean;
import com.bralelio.zhineng.ui.base.adapter.BaseListAdapter;
import com.bralelio.zhineng.ui.base.adapter.IViewHolder;
import com.bralelio.zhineng.ui.base.adapter.ViewHolderImpl;

public class MessageAdapter extends BaseListAdapter<MessageMyBean> {
    public OnClickLis onClickLis = null;
    /**
     * Read only in onBind, and nothing in this class refreshes rows when it is assigned, so rows
     * already bound change only when they are next bound.
     */
    public boolean flage = false;


    public void setOnClickLis(OnClickLis onClickLis) {
        this.onClickLis = onClickLis;
    }

    @Override
    protected IViewHolder<MessageMyBean> createViewHolder(int viewType) {
        return new MessageHolder();
    }

    class MessageHolder extends ViewHolderImpl<MessageMyBean> {
        private ImageView iv_name;
        private TextView tv_type, tv_time, tv_content;
        private CheckBox checkbox;


        @Override
        public void initView() {
            iv_name = findById(R.id.iv_name);
            tv_type = findById(R.id.tv_type);
            tv_time = findById(R.id.tv_time);
            tv_content = findById(R.id.tv_content);
            checkbox = findById(R.id.checkbox);


        }

        @Override
        public void onBind(MessageMyBean value, int position) {
            tv_type.setText(value.bean.getMsgTypeContent());
            tv_time.setText(value.bean.getDateTime());
            tv_content.setText(value.bean.getMsgContent());
            if (flage) {
                checkbox.setVisibility(View.VISIBLE);
            } else {
                checkbox.setVisibility(View.GONE);
            }
            // The checkbox is restored from the item before the listener is set, and because that
            // listener reacts to clicks rather than to check changes, this restore does not flip
            // isCheck again.
            checkbox.setChecked(value.isCheck);
            checkbox.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The item's flag is flipped rather than copied from the checkbox, so it
                    // matches the box as long as every tap changes both; starting unchecked with
                    // false, one tap leaves the box checked and the flag true.
                    value.isCheck = !value.isCheck;
                }
            });


        }

        @Override
        protected int getItemLayoutId() {
            return R.layout.item_message;
        }
    }

    public interface OnClickLis {
        void OnClick(MessageMyBean bean, boolean isCheck);
    }
}
