/*
 * Lists devices with their name, connection mode, connection state, type and Bluetooth address,
 * plus one button whose label follows the connection state. DataUtils turns the mode and type
 * codes into text. The button hands the row's device to the listener set through setOnClickLis,
 * which decides what to do with it; the adapter itself changes no state.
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

public class DeviceSelectAdapter extends BaseListAdapter<Device>{


    public OnClickLis onClickLis=null;

    public void setOnClickLis(OnClickLis onClickLis) {
        this.onClickLis = onClickLis;
    }

    @Override
    protected IViewHolder<Device> createViewHolder(int viewType) {
        return new DeviceSelectHolder();
    }
    public interface OnClickLis{
        void OnClick(Device item);//启用关闭

    }
    class DeviceSelectHolder extends ViewHolderImpl<Device>{
        private TextView name;
        private TextView connect_mode;
        private TextView status;
        private TextView device_type;
        private TextView address;
        private Button button;


        @Override
        public void initView() {
            name=findById(R.id.name);
            connect_mode=findById(R.id.connect_mode);
            status=findById(R.id.status);
            device_type=findById(R.id.device_type);
            address=findById(R.id.address);
            button=findById(R.id.button);
        }


        @Override
        public void onBind(final Device value, int position) {

            name.setText(value.getName());
            // Concatenating with an empty string turns what DataUtils returns into a String before
            // setText.
            connect_mode.setText(""+DataUtils.getStrConnect_mode(value.getConnect_mode()));
            // Passing string resource ids lets the TextView look up the localized text; the
            // connected or not-connected label follows getIs_connect.
            status.setText(value.getIs_connect()?R.string.connected:R.string.unconnect);
            device_type.setText(""+DataUtils.getStrDeviceStyle(value.getDevice_type()));
            address.setText(value.getBle_address());
            // A connected device offers disconnect and an unconnected one offers connect, so the
            // listener must check getIs_connect to tell which action was meant.
            button.setText(value.getIs_connect()?R.string.connect_off:R.string.connect);
            button.setOnClickListener(new View.OnClickListener() {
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
            return R.layout.item_deviceselect;
        }
    }
}
