/*
 * Lists homes by name, highlights the rows whose HomeBean reports admin, and passes a tapped row's
 * home to the listener registered with setOnClickLis. createViewHolder gives each row a HomeHolder
 * whose initView looks up the row's views in item_itemhome, and onBind then fills those cached
 * views, so it relies on initView having run first.
 */
package com.bralelio.zhineng.ui.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bralelio.zhineng.R;
import com.bralelio.zhineng.ui.base.adapter.BaseListAdapter;
import com.bralelio.zhineng.ui.base.adapter.IViewHolder;
import com.bralelio.zhineng.ui.base.adapter.ViewHolderImpl;
import com.calverex.smart.home.sdk.bean.HomeBean;

public class ItemHomeAdapter extends BaseListAdapter<HomeBean> {
    /**
     * Stays null until setOnClickLis is called, and row taps are ignored while it is null.
     */
    public OnClickLis onClickLis = null;

    public void setOnClickLis(OnClickLis onClickLis) {
        this.onClickLis = onClickLis;
    }

    @Override
    protected IViewHolder<HomeBean> createViewHolder(int viewType) {
        return new HomeHolder();
    }

    class HomeHolder extends ViewHolderImpl<HomeBean> {
        private TextView tv_name;
        private ImageView iv_select;
        private LinearLayout layout;
        public void settrue(int off) {

        }


        @Override
        public void initView() {
            layout = findById(R.id.layout);
            tv_name = findById(R.id.tv_name);
            iv_select = findById(R.id.iv_select);

        }

        @Override
        public void onBind(HomeBean value, int position) {
            tv_name.setText(value.getName());


            // A fresh listener is set on every bind so that it captures this row's home; a reused
            // row view would otherwise report the home it showed before.
            layout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (onClickLis != null) {
                        onClickLis.OnClick(value);
                    }

                }
            });

            // Both branches set the icon visibility and the text colour because row views are
            // reused, so a branch that left either unset would keep an earlier admin row's
            // highlight.
            if (value.isAdmin()) {
                iv_select.setVisibility(View.VISIBLE);
                tv_name.setTextColor(getContext().getResources().getColor(R.color.colorPrimary));
            } else {
                iv_select.setVisibility(View.GONE);
                tv_name.setTextColor(getContext().getResources().getColor(R.color.black));
            }

        }

        @Override
        protected int getItemLayoutId() {
            return R.layout.item_itemhome;
        }
    }

    public interface OnClickLis {
        void OnClick(HomeBean value);
    }
}
