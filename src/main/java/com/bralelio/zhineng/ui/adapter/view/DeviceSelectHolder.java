/*
 * Row holder for Device items that inflates item_deviceselect; initView and onBind are empty, so
 * every row shows the layout exactly as inflated and binds no data from its Device.
 */
package com.bralelio.zhineng.ui.adapter.view;

import android.widget.ImageView;
import android.widget.TextView;

import com.bralelio.zhineng.R;
import com.bralelio.zhineng.bean.Device;
import com.bralelio.zhineng.ui.base.adapter.ViewHolderImpl;

public class DeviceSelectHolder extends ViewHolderImpl<Device> {

    private TextView mTvTitle;
    private TextView mTvMsg;
    private TextView mTvAuthor;
    private TextView mTvBrief;
    private ImageView mIvPortrait;

    @Override
    public void initView() {

    }

    @Override
    public void onBind(Device data, int position) {

    }

    @Override
    protected int getItemLayoutId() {
        return R.layout.item_deviceselect;
    }
}
