/*
 * Lists scanned devices that can be added, each with an icon, a name, id text, an add button and a
 * progress indicator. Two adapter-wide flags drive every row: isshow shows or hides the button,
 * and isAddDevices starts or stops the progress view. Their setters call notifyDataSetChanged so
 * all visible rows rebind with the new value. A button tap hands the row's inner ScanDeviceBean to
 * the listener set through setOnClickLis.
 */
package com.bralelio.zhineng.ui.adapter;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bralelio.zhineng.R;
import com.bralelio.zhineng.bean.MyScanDeviceBean;
import com.bralelio.zhineng.ui.base.adapter.BaseListAdapter;
import com.bralelio.zhineng.ui.base.adapter.IViewHolder;
import com.bralelio.zhineng.ui.base.adapter.ViewHolderImpl;
import com.bralelio.zhineng.widget.AddDeviceProgressView;
import com.calverex.smart.android.ble.api.ScanDeviceBean;

public class DeviceAddAdapter extends BaseListAdapter<MyScanDeviceBean>{
    /**
     * Public, so it can also be set directly, but only setIsshow refreshes the rows.
     */
    public boolean isshow=true;//开始配网
    public OnClickLis onClickLis=null;

    /**
     * Read only in onBind, so a change shows up through setAddDevices, which rebinds every row.
     */
    private boolean isAddDevices;    //add设备

    public void setOnClickLis(OnClickLis onClickLis) {
        this.onClickLis = onClickLis;
    }

    @Override
    protected IViewHolder<MyScanDeviceBean> createViewHolder(int viewType) {
        return new DeviceHolder();
    }

    public boolean isIsshow() {
        return isshow;
    }

    public void setAddDevices(Boolean isAddDevices){
        this.isAddDevices = isAddDevices;
        notifyDataSetChanged();
    }

    public void setIsshow(boolean isshow) {
        this.isshow = isshow;
        notifyDataSetChanged();
    }

    public interface OnClickLis{

        void OnClick(ScanDeviceBean value);

    }
    class DeviceHolder extends ViewHolderImpl<MyScanDeviceBean>{
        private TextView tv_name;
        private TextView tv_id;
        private Button btn;
        private ImageView iv_robot_img;
        private AddDeviceProgressView progress_view;

        @Override
        public void initView() {
            tv_name=findById(R.id.tv_name);
            tv_id=findById(R.id.tv_id);
            btn=findById(R.id.btn);
            iv_robot_img=findById(R.id.iv_robot_img);
            progress_view = findById(R.id.progress_view);
        }


        @Override
        public void onBind(MyScanDeviceBean value, int position) {
            // The placeholder image stays in the view until the icon has loaded.
            Glide.with(getContext()).load(""+value.getIcon()).centerCrop().placeholder(R.mipmap.jiqi).into(iv_robot_img);
            if (value.getName()!=null){

                tv_name.setText(value.getName());
            } else {
                tv_name.setText("");
            }
            // Uuid and mac are joined with no separator between them.
            tv_id.setText( value.getScanDeviceBean().getUuid()+value.getScanDeviceBean().getMac());
            if (isshow){
                btn.setVisibility(View.VISIBLE);
            }else {
                btn.setVisibility(View.GONE);
            }
            if (isAddDevices){
                progress_view.setVisibility(View.VISIBLE);
                // A progress view that is already running is not started again when
                // notifyDataSetChanged rebinds the rows.
                if (!progress_view.isStart()){
                    progress_view.start();
                }
            }else {
                // INVISIBLE, unlike GONE, keeps the view's space, so the row layout does not shift
                // when adding stops.
                progress_view.setVisibility(View.INVISIBLE);
                progress_view.stop();
            }
            btn.setOnClickListener(view ->{

                    if (onClickLis!=null){
                        // The listener gets the SDK scan bean, not the MyScanDeviceBean wrapper
                        // around it.
                        onClickLis.OnClick(value.getScanDeviceBean());
                    }
            } );
        }


        @Override
        protected int getItemLayoutId() {
            return R.layout.item_adddevice;
        }
    }
}
