/*
 * Keeps the items and, for each row, inflates the layout id the subclass gives for its view type.
 * The subclass then wraps that view in its own holder. Binding is left to subclasses. A tap on a
 * row goes to the item click listener, if one is set, together with the row's current adapter
 * position.
 */
package com.bralelio.zhineng.ui.base.rvadapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

/**
 * A list adapter that inflates getItemLayoutId(viewType) for each row and reports row taps.
 */
public abstract class SimpleRecyclerAdapter<T, VH extends RecyclerView.ViewHolder> extends RecyclerView.Adapter<VH> {
    private List<T> mData = new ArrayList<>();
    private OnItemClickListener<VH> mOnItemClickListener;

    public abstract VH createViewHolderInstance(View itemView, int viewType);

    public abstract int getItemLayoutId(int viewType);

    @Override
    public VH onCreateViewHolder(final ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(getItemLayoutId(viewType), parent, false);
        final VH holder = createViewHolderInstance(view, viewType);
        // The listener is set once per created row, not on every bind. It reads the position from
        // the holder when the tap happens, so a reused or moved row reports where it is now. The
        // position can be NO_POSITION (-1) while the row is being removed.
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The listener is read when the tap happens, so one set after the rows exist still
                // gets their taps.
                if (mOnItemClickListener != null) {
                    mOnItemClickListener.onItemClick(parent, holder, holder.getAdapterPosition());
                }
            }
        });
        return holder;
    }

    @Override
    public int getItemCount() {
        return mData.size();
    }

    public T getItem(int position) {
        return mData.get(position);
    }

    public List<T> getData() {
        // This is the adapter's own list. Edits made through it show only after a notify call.
        return mData;
    }

    /**
     * Shows the given list itself (null shows nothing), so the list the adapter already holds may
     * be passed again after it was changed.
     */
    public void setNewData(List<T> data) {
        mData = data == null ? new ArrayList<T>() : data;
        notifyDataSetChanged();
    }

    public void setOnItemClickListener(OnItemClickListener<VH> listener) {
        mOnItemClickListener = listener;
    }

    public interface OnItemClickListener<VH> {
        void onItemClick(ViewGroup parent, VH holder, int position);
    }
}
