/*
 * Lists the devices of a home with an icon loaded through Glide, a name, and the online state
 * shown both as text and as colour. Tapping a row's layout hands that DeviceBean to the listener
 * set through setOnClickLis.
 */
package com.bralelio.zhineng.ui.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bralelio.zhineng.R;
import com.bralelio.zhineng.ui.base.adapter.BaseListAdapter;
import com.bralelio.zhineng.ui.base.adapter.IViewHolder;
import com.bralelio.zhineng.ui.base.adapter.ViewHolderImpl;
import com.calverex.smart.sdk.bean.DeviceBean;

public class HomeDeviceAdapter extends BaseListAdapter<DeviceBean>{
    /**
     * Null until setOnClickLis runs; taps made before then do nothing.
     */
    public OnClickLis onClickLis=null;

    public void setOnClickLis(OnClickLis onClickLis) {
        this.onClickLis = onClickLis;
    }

    @Override
    protected IViewHolder<DeviceBean> createViewHolder(int viewType) {
        return new DeviceHolder();
    }

    public interface OnClickLis{
        void OnClick(DeviceBean item);

    }
    class DeviceHolder extends ViewHolderImpl<DeviceBean>{
        private TextView tv_name;
        private ImageView iv_robot_img;
        private RelativeLayout re_layout;
        private TextView tv_status;

        @Override
        public void initView() {
            re_layout=findById(R.id.re_layout);
            tv_name=findById(R.id.tv_name);
            tv_status=findById(R.id.tv_status);
            iv_robot_img=findById(R.id.iv_robot_img);
        }


        @Override
        public void onBind(final DeviceBean value, int position) {

            // centerCrop fills the image view, and the placeholder mipmap shows until the icon URL
            // has loaded.
            Glide.with(getContext()).load(value.getIconUrl()).centerCrop().placeholder(R.mipmap.jiqi).into(iv_robot_img);
            tv_name.setText(value.getName());
            // Online devices show the online label in black; offline ones show the offline label
            // in orange.
            tv_status.setText(value.getIsOnline() ? getContext().getString(R.string.online):getContext().getString(R.string.outline));
            // Context.getColor(int) needs API level 23 or higher.
            tv_status.setTextColor(value.getIsOnline() ? getContext().getColor(R.color.black):getContext().getColor(R.color.orange));
            // Set on each bind, so a recycled row reports the device it shows now.
            re_layout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (onClickLis!=null){
                        onClickLis.OnClick(value);
                    }
                }
            });

        }


        @Override
        protected int getItemLayoutId() {
            return R.layout.item_homedevice;
        }
    }
}
