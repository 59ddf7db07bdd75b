package com.bralelio.zhineng.ui.base.adapter;

import android.view.View;
import android.view.ViewGroup;

/**
 * The row of a BaseListAdapter: makes its view, binds an item, hears a tap on the row.
 */
public interface IViewHolder<T> {
    View createItemView(ViewGroup parent);

    void initView();

    void onBind(T data, int pos);

    void onClick();
}
