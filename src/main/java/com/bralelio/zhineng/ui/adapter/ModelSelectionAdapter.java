/*
 * Lists appointment modes by name and marks the selected one with a blue filled icon while every
 * other row gets a grey empty icon. The selection is a one-based mode number kept in the adapter,
 * and setMode redraws every row so the mark moves at once.
 */
package com.bralelio.zhineng.ui.adapter;

import android.content.Context;
import android.graphics.Color;
import android.widget.ImageView;
import android.widget.TextView;

import com.bralelio.zhineng.R;
import com.bralelio.zhineng.bean.AppointmentModeBean;
import com.bralelio.zhineng.ui.base.rvadapter.BaseViewHolder;
import com.bralelio.zhineng.ui.base.rvadapter.RvCommonAdapter;

public class ModelSelectionAdapter extends RvCommonAdapter<AppointmentModeBean, BaseViewHolder> {
    /**
     * Starts at 0, which matches no row, so no mode is marked until setMode is called.
     */
    private int mode;

    public ModelSelectionAdapter(Context context) {
        super(context, R.layout.adapter_model_selection);
    }


    @Override
    public void convertViewHolder(BaseViewHolder holder, AppointmentModeBean bean, int position) {
        TextView tv_name = (TextView) holder.getView(R.id.tv_name);
        ImageView iv_check = (ImageView) holder.getView(R.id.iv_check);

        tv_name.setText(bean.getName());

        // mode is one-based while position is zero-based, so mode 3 marks the third row, position
        // 2.
        if (position == mode - 1) {
            iv_check.setColorFilter(Color.parseColor("#1E90FF"));
            iv_check.setImageResource(R.drawable.icon_one_sel);
        } else {
            iv_check.setColorFilter(Color.parseColor("#666666"));
            iv_check.setImageResource(R.drawable.icon_one_nor);
        }
    }


    public int getMode() {
        return mode;
    }

    public void setMode(int mode) {
        this.mode = mode;
        notifyDataSetChanged();
    }
}
