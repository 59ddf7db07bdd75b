/*
 * Lists devices for editing, showing their name, connection mode, type and Bluetooth address. Each
 * row has two controls wired to the one listener set through setOnClickLis: the edit text calls
 * OnClick and the button calls OnClickDelete, both with the row's device. Mode and type codes
 * become text through DataUtils.
 */
package com.bralelio.zhineng.ui.adapter;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.bralelio.zhineng.R;
import com.bralelio.zhineng.bean.Device;
import com.bralelio.zhineng.ui.base.adapter.BaseListAdapter;
import com.bralelio.zhineng.ui.base.adapter.IViewHolder;
import com.bralelio.zhineng.ui.base.adapter.ViewHolderImpl;
import com.bralelio.zhineng.utils.DataUtils;

public class DeviceUpdateAdapter extends BaseListAdapter<Device>{



    public OnClickLis onClickLis=null;

    public void setOnClickLis(OnClickLis onClickLis) {
        this.onClickLis = onClickLis;
    }
    @Override
    protected IViewHolder<Device> createViewHolder(int viewType) {
        return new DeviceUpdateHolder();
    }
    /**
     * Any implementation must provide both callbacks. With no listener set, taps on either control
     * are ignored.
     */
    public interface OnClickLis{
        void OnClick(Device value);
        void OnClickDelete(Device item);
    }
    class DeviceUpdateHolder extends ViewHolderImpl<Device>{
        private TextView tv_name;
       private TextView tv_edit;
        private TextView connect_mode;
        private TextView device_type;
        private TextView ble;
        private Button button;


        @Override
        public void initView() {
            tv_name=findById(R.id.tv_name);
            tv_edit=findById(R.id.tv_edit);
            connect_mode=findById(R.id.connect_mode);
            device_type=findById(R.id.device_type);
            ble=findById(R.id.ble);
            button=findById(R.id.button);
        }


        @Override
        public void onBind(final Device value, int position) {

            tv_name.setText(value.getName());
            connect_mode.setText(""+ DataUtils.getStrConnect_mode(value.getConnect_mode()));
            device_type.setText(""+DataUtils.getStrDeviceStyle(value.getDevice_type()));
            ble.setText(value.getBle_address());
            // Both listeners are set again on every bind, so a recycled row reports the device it
            // shows now.
            tv_edit.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (onClickLis!=null){
                        onClickLis.OnClick(value);
                    }
                }
            });
            // The button only reports the device; the adapter itself removes nothing from its
            // list.
            button.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (onClickLis!=null){
                        onClickLis.OnClickDelete(value);
                    }
                }
            });
        }


        @Override
        protected int getItemLayoutId() {
            return R.layout.item_deviceupdate;
        }
    }
}
