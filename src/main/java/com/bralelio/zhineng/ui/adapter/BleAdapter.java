/*
 * Lists Bluetooth devices by name, and each row has a connect button that reports its device to
 * the listener set through setOnClickLis. BaseListAdapter creates a BleHolder for each row, which
 * finds its views in initView and fills them in onBind.
 */
package com.bralelio.zhineng.ui.adapter;

import android.bluetooth.BluetoothDevice;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.bralelio.zhineng.R;
import com.bralelio.zhineng.ui.base.adapter.BaseListAdapter;
import com.bralelio.zhineng.ui.base.adapter.IViewHolder;
import com.bralelio.zhineng.ui.base.adapter.ViewHolderImpl;

public class BleAdapter extends BaseListAdapter<BluetoothDevice>{

    /**
     * Null until setOnClickLis runs; taps made before then are ignored.
     */
    public OnClickLis onClickLis=null;

    public void setOnClickLis(OnClickLis onClickLis) {
        this.onClickLis = onClickLis;
    }

    @Override
    protected IViewHolder<BluetoothDevice> createViewHolder(int viewType) {
        return new BleHolder();
    }
    public interface OnClickLis{
        void OnClick(BluetoothDevice item);

    }
    class BleHolder extends ViewHolderImpl<BluetoothDevice>{
        private TextView tv_name;
        private Button connect;
        private ImageView mIvPortrait;

        @Override
        public void initView() {
            tv_name=findById(R.id.tv_name);
            connect=findById(R.id.connect);


        }


        @Override
        public void onBind(final BluetoothDevice value, int position) {

            tv_name.setText(value.getName());
            // The listener is replaced on each bind, so a recycled row reports the device it now
            // shows, not the one it showed before.
            connect.setOnClickListener(new View.OnClickListener() {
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
            return R.layout.item_add;
        }
    }
}
