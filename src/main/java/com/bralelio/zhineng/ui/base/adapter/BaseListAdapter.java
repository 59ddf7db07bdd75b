/*
 * Keeps a list of items and pairs each row's RecyclerView holder with the IViewHolder that built
 * it. onCreateViewHolder asks the subclass for an IViewHolder, has it inflate its view, and then
 * runs initView. onBindViewHolder passes the item at that position to onBind. Every change to the
 * list ends in notifyDataSetChanged, which rebinds all rows.
 */
package com.bralelio.zhineng.ui.base.adapter;

import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

/**
 * A list whose rows are IViewHolders made by createViewHolder.
 */
public abstract class BaseListAdapter<T> extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Owned by the adapter. refreshItems copies the caller's elements into it, so later changes to
     * the caller's list do not show.
     */
    private final List<T> mList = new ArrayList<>();
    private OnItemClickListener mClickListener;

    protected abstract IViewHolder<T> createViewHolder(int viewType);

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        IViewHolder<T> holder = createViewHolder(viewType);
        View view = holder.createItemView(parent);
        // initView runs after createItemView, so a row can find its child views there.
        holder.initView();
        return new Holder<>(view, holder);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        // The cast holds because onCreateViewHolder returns only Holder instances.
        final IViewHolder<T> iHolder = ((Holder<T>) holder).holder;
        iHolder.onBind(getItem(position), position);
        // Set after onBind and on the row root: when a row sets its own listener on its root view,
        // a tap still reaches the item listener. Rows without an item listener keep their own.
        if (mClickListener != null) {
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Uses the position captured at bind time. Every change here calls
                    // notifyDataSetChanged, which rebinds the rows, so the position matches the
                    // list while changes go through this class.
                    mClickListener.onItemClick(v, position);
                    iHolder.onClick();
                }
            });
        }
    }

    @Override
    public int getItemCount() {
        return mList.size();
    }

    public T getItem(int position) {
        return mList.get(position);
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        mClickListener = listener;
    }

    public void addItem(T item) {
        mList.add(item);
        notifyDataSetChanged();
    }

    public void refreshItems(List<T> list) {
        mList.clear();
        // Replaces all items with the elements of list. An empty list leaves no rows.
        mList.addAll(list);
        notifyDataSetChanged();
    }

    public void clear() {
        mList.clear();
        notifyDataSetChanged();
    }

    public interface OnItemClickListener {
        void onItemClick(View view, int position);
    }

    private static class Holder<T> extends RecyclerView.ViewHolder {
        final IViewHolder<T> holder;

        Holder(View itemView, IViewHolder<T> holder) {
            super(itemView);
            this.holder = holder;
        }
    }
}
