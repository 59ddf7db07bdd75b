/*
 * Shows weekdays whose check state comes from each WeekBean, with a blue filled icon for checked
 * days and a grey empty one otherwise. Any number of days can show as checked, because every row
 * reads only its own item. Each ViewHolder gets its views from ButterKnife as it is made, so
 * onBindViewHolder can use them straight away.
 */
package com.bralelio.zhineng.ui.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bralelio.zhineng.R;
import com.bralelio.zhineng.bean.WeekBean;
import com.bralelio.zhineng.ui.base.rvadapter.SimpleRecyclerAdapter;

public class WeekAdapter extends SimpleRecyclerAdapter<WeekBean, WeekAdapter.ViewHolder> {
    private Context context;

    public WeekAdapter(Context context) {
        this.context = context;
    }

    @Override
    public ViewHolder createViewHolderInstance(View view, int viewType) {
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        WeekBean item = getItem(position);
        holder.mTvName.setText(item.getName());
        // Both branches set the tint and the image because holders are reused, so a row left unset
        // would keep a checked day's look.
        if (item.isCheck()) {
            holder.mIvCheck.setColorFilter(Color.parseColor("#1E90FF"));
            holder.mIvCheck.setImageResource(R.drawable.icon_more_sel);
        } else {
            holder.mIvCheck.setColorFilter(Color.parseColor("#666666"));
            holder.mIvCheck.setImageResource(R.drawable.icon_more_nor);
        }
    }

    @Override
    public int getItemLayoutId(int viewType) {
        return R.layout.adapter_week;
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_name)
        TextView mTvName;
        @BindView(R.id.iv_check)
        ImageView mIvCheck;

        ViewHolder(View view) {
            super(view);
            // Fills the annotated fields through WeekAdapter$ViewHolder_ViewBinding; without this
            // call they stay null and onBindViewHolder fails on its first use of them.
            ButterKnife.bind(this, view);
        }
    }
}
