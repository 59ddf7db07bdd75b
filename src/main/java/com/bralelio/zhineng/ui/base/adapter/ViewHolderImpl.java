/*
 * Builds a row by inflating getItemLayoutId() against the parent without attaching it. It keeps
 * the view and its context for findById and getContext. findById works only after createItemView
 * has run. onClick does nothing unless a subclass overrides it.
 */
package com.bralelio.zhineng.ui.base.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

/**
 * A row built from getItemLayoutId(); initView finds its views with findById.
 */
public abstract class ViewHolderImpl<T> implements IViewHolder<T> {
    private View view;
    private Context context;

    protected abstract int getItemLayoutId();

    @Override
    public View createItemView(ViewGroup parent) {
        context = parent.getContext();
        view = LayoutInflater.from(context).inflate(getItemLayoutId(), parent, false);
        return view;
    }

    protected <V extends View> V findById(int id) {
        return view.findViewById(id);
    }

    protected Context getContext() {
        return context;
    }

    @Override
    public void onClick() {
    }
}
