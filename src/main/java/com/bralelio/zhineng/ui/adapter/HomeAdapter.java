/*
 * Lists homes with their name and the user's role in each, and reports taps to a single listener.
 * The boolean in the OnClick callback tells the caller whether the tap was a delete: the delete
 * button passes true, while the row and its arrow icon both pass false. BaseListAdapter creates a
 * HomeHolder for each item to build its row.
 */
package com.bralelio.zhineng.ui.adapter;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bralelio.zhineng.R;
import com.bralelio.zhineng.ui.base.adapter.BaseListAdapter;
import com.bralelio.zhineng.ui.base.adapter.IViewHolder;
import com.bralelio.zhineng.ui.base.adapter.ViewHolderImpl;
import com.calverex.smart.home.sdk.bean.HomeBean;

public class HomeAdapter extends BaseListAdapter<HomeBean> {

    public HomeAdapter.OnClickLis onClickLis = null;

    public void setOnClickLis(HomeAdapter.OnClickLis onClickLis) {
        this.onClickLis = onClickLis;
    }

    @Override
    protected IViewHolder<HomeBean> createViewHolder(int viewType) {
        return new HomeAdapter.HomeHolder();
    }

    public interface OnClickLis {
        /**
         * isdel is true only when the call comes from the delete button.
         */
        void OnClick(HomeBean item, boolean isdel);//删除

    }

    class HomeHolder extends ViewHolderImpl<HomeBean> {

        private TextView tv_name;
        private ImageView iv_to;
        private TextView tv_ren;
        private Button btn_delete;
        private RelativeLayout rl_item;

        @Override
        public void initView() {

            iv_to = findById(R.id.iv_to);
            tv_name = findById(R.id.tv_name);
            tv_ren = findById(R.id.tv_ren);
            btn_delete = findById(R.id.btn_delete);
            rl_item = findById(R.id.rl_item);

        }

        @Override
        public void onBind(final HomeBean value, int position) {
            tv_name.setText(value.getName());
            // Role 2 shows the creator label; any other role shows the common member label.
            tv_ren.setText(value.getRole() == 2 ? getContext().getString(R.string.creater):getContext().getString(R.string.homecommon));
            // Hidden on every bind, so in this adapter the button stays out of sight even though a
            // listener is attached to it below.
            btn_delete.setVisibility(View.GONE);
            btn_delete.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (onClickLis != null) {
                        onClickLis.OnClick(value,true);
                    }
                }
            });
            // The arrow and the whole row both open the home, and both report isdel as false.
            iv_to.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (onClickLis != null) {
                        onClickLis.OnClick(value,false);
                    }
                }
            });
            rl_item.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (onClickLis != null) {
                        onClickLis.OnClick(value,false);
                    }
                }
            });
        }


        @Override
        protected int getItemLayoutId() {
            return R.layout.item_home;
        }
    }
}
