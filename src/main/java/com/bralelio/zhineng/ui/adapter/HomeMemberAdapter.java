/*
 * Lists the members of a home with their nickname, account and role, and an arrow icon whose
 * visibility follows the adapter-wide flag. A row tap calls the listener set through setOnClickLis
 * with isdel false and that member.
 */
package com.bralelio.zhineng.ui.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bralelio.zhineng.R;
import com.bralelio.zhineng.ui.base.adapter.BaseListAdapter;
import com.bralelio.zhineng.ui.base.adapter.IViewHolder;
import com.bralelio.zhineng.ui.base.adapter.ViewHolderImpl;
import com.calverex.smart.home.sdk.bean.MemberBean;

public class HomeMemberAdapter extends BaseListAdapter<MemberBean> {
    public OnClickLis onClickLis = null;
    /**
     * Controls the arrow icon in every row and is read only while rows are bound.
     */
    public boolean flag = false;

    public void setOnClickLis(OnClickLis onClickLis) {
        this.onClickLis = onClickLis;
    }

    public boolean isFlag() {
        return flag;
    }

    /**
     * Does not refresh the list, so rows already on screen change only once the caller calls
     * notifyDataSetChanged or resets the data.
     */
    public void setFlag(boolean flag) {
        this.flag = flag;
    }


    @Override
    protected IViewHolder<MemberBean> createViewHolder(int viewType) {
        return new MemberHolder();
    }

    public interface OnClickLis {
        /**
         * In this adapter only false is ever passed for isdel.
         */
        void OnClick(boolean isdel, MemberBean item);//删除

    }

    class MemberHolder extends ViewHolderImpl<MemberBean> {
        private TextView tv_id;
        private TextView tv_name;
        private TextView tv_ren;
        private RelativeLayout rl_item;
        private ImageView iv_to;

        @Override
        public void initView() {

            tv_id = findById(R.id.tv_id);
            tv_name = findById(R.id.tv_name);
            tv_ren = findById(R.id.tv_ren);
            rl_item = findById(R.id.rl_item);
            iv_to = findById(R.id.iv_to);

        }

        @Override
        public void onBind(final MemberBean value, int position) {
            tv_name.setText(value.getNickName());
            tv_id.setText(value.getAccount());
            // Role 2 shows the creator label; any other role shows the common member label.
            tv_ren.setText(value.getRole() == 2 ? getContext().getString(R.string.creater) : getContext().getString(R.string.homecommon));
            rl_item.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (onClickLis != null) {
                        onClickLis.OnClick(false, value);
                    }
                }
            });
            // VISIBLE when flag is true, otherwise GONE, which also takes the icon's space out of
            // the row.
            iv_to.setVisibility(isFlag() ? View.VISIBLE : View.GONE);

        }


        @Override
        protected int getItemLayoutId() {
            return R.layout.item_homemember;
        }
    }
}
