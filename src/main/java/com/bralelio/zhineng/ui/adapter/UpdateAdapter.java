/*
 * Lists firmware upgrade entries, showing each entry's version after a localised label and its
 * file size formatted by DataUtils. isupdte switches every row between an idle look, with the
 * update button and no progress bar, and an upgrading look that shows the entry's remind text and
 * upgrade status on a progress bar. A tap on the button passes the row's entry to the listener
 * registered with setOnClickLis.
 */
package com.bralelio.zhineng.ui.adapter;

import android.view.MotionEvent;
import android.view.View;
import android.widget.Button;
import android.widget.SeekBar;
import android.widget.TextView;

import com.bralelio.zhineng.R;
import com.bralelio.zhineng.ui.base.adapter.BaseListAdapter;
import com.bralelio.zhineng.ui.base.adapter.IViewHolder;
import com.bralelio.zhineng.ui.base.adapter.ViewHolderImpl;
import com.bralelio.zhineng.utils.DataUtils;
import com.calverex.smart.android.device.bean.UpgradeInfoBean;

public class UpdateAdapter extends BaseListAdapter<UpgradeInfoBean> {
    public OnClickLis onClickLis = null;
    /**
     * Read only in onBind, and setIsupdte does not refresh rows, so rows already shown switch look
     * only when they are next bound.
     */
    public boolean isupdte = false;
    public void setOnClickLis(OnClickLis onClickLis) {
        this.onClickLis = onClickLis;
    }

    public boolean isIsupdte() {
        return isupdte;
    }

    public void setIsupdte(boolean isupdte) {
        this.isupdte = isupdte;
    }

    @Override
    protected IViewHolder<UpgradeInfoBean> createViewHolder(int viewType) {
        return new UpdateHolder();
    }

    class UpdateHolder extends ViewHolderImpl<UpgradeInfoBean> {
        private Button btn_update;
        private SeekBar seekbar;
        private TextView tv_name, tv_id;


        @Override
        public void initView() {
            seekbar = findById(R.id.seekbar);
            tv_name = findById(R.id.tv_name);
            tv_id = findById(R.id.tv_id);
            btn_update = findById(R.id.btn_update);
            seekbar.setProgress(3);

        }

        @Override
        public void onBind(UpgradeInfoBean value, int position) {
            tv_name.setText(getContext().getString(R.string.versionnum) + value.getVersion());
            // Prefixing an empty string turns the size result into text before it is set.
            tv_id.setText("" + DataUtils.jr_getFileSizeString(value.getFileSize()));
            // Both branches set visibility, text and clickability because holders are reused, so a
            // row bound while upgrading would otherwise keep that look.
            if (isupdte) {
                seekbar.setVisibility(View.VISIBLE);
                btn_update.setText(value.getRemind());
                seekbar.setProgress(value.getUpgradeStatus());
                btn_update.setClickable(false);


            } else {
                seekbar.setVisibility(View.GONE);
                btn_update.setText(R.string.update1);
                btn_update.setClickable(true);
            }

            btn_update.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (onClickLis != null) {
                        onClickLis.OnClick(value);
                    }


                }
            });
            // Returning true consumes every touch, so the user cannot drag the bar and it only
            // shows the progress set in onBind.
            seekbar.setOnTouchListener(new View.OnTouchListener() {
                @Override
                public boolean onTouch(View v, MotionEvent event) {
                    return true;
                }
            });


        }

        @Override
        protected int getItemLayoutId() {
            return R.layout.item_update;
        }
    }

    public interface OnClickLis {
        void OnClick(UpgradeInfoBean value);
    }
}
