/*
 * Inflates the same layout id, the one given to the constructor, for every view type, and wraps
 * each row in a plain BaseViewHolder. Binding passes the row, the item at that position from the
 * base class's list, and the position to convertViewHolder. Taps are still handled by the base
 * class.
 */
package com.bralelio.zhineng.ui.base.rvadapter;

import android.content.Context;
import android.view.View;

/**
 * One row layout for every item; convertViewHolder binds an item to it.
 */
public abstract class RvCommonAdapter<T, VH extends BaseViewHolder> extends SimpleRecyclerAdapter<T, VH> {
    protected Context mContext;
    private int mLayoutId;

    public RvCommonAdapter(Context context, int layoutId) {
        mContext = context;
        mLayoutId = layoutId;
    }

    public abstract void convertViewHolder(VH holder, T item, int position);

    @Override
    public int getItemLayoutId(int viewType) {
        // The viewType is ignored, so every row shares this single layout.
        return mLayoutId;
    }

    @Override
    public VH createViewHolderInstance(View itemView, int viewType) {
        return (VH) new BaseViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(VH holder, int position) {
        convertViewHolder(holder, getItem(position), position);
    }
}
