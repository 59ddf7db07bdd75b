/*
 * Shows one Bluetooth device as a list row: initView finds the name label and connect button in
 * the item_add layout, and onBind writes the device name and sends taps on the button to the base
 * holder's onClick.
 */
package com.bralelio.zhineng.ui.adapter.view;

import android.bluetooth.BluetoothDevice;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.bralelio.zhineng.R;
import com.bralelio.zhineng.ui.base.adapter.ViewHolderImpl;

public class BleHolder extends ViewHolderImpl<BluetoothDevice> {
    private TextView tv_name;
    private Button connect;
    private ImageView mIvPortrait;

    @Override
    public void initView() {
        tv_name = (TextView) findById(R.id.tv_name);
        connect=(Button) findById(R.id.connect);
    }
    @Override
    public void onBind(BluetoothDevice data, int position) {
        tv_name.setText(data.getName());
       connect.setOnClickListener(new View.OnClickListener() {
           @Override
           public void onClick(View view) {
               // The qualified BleHolder.super is needed because a plain super inside this
               // anonymous listener would name the listener's own superclass, Object, which has no
               // onClick.
               BleHolder.super.onClick();
           }
       });
    }

    @Override
    protected int getItemLayoutId() {
        return R.layout.item_add;
    }

    public interface OnClickLis{
        public void OnClick(BluetoothDevice data);
    }

}
