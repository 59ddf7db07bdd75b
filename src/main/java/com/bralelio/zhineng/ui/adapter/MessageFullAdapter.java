/*
 * Feeds a RecyclerView with two kinds of rows chosen per item: items whose getType is 0 show only
 * a time, and any other item shows the type, date, content and an optional checkbox.
 * getItemViewType picks the kind, onCreateViewHolder inflates the matching layout, and
 * onBindViewHolder casts the holder back by its view type before filling it. flage is shared by
 * all detail rows and controls checkbox visibility; setFlage redraws every row so a change shows
 * at once.
 */
package com.bralelio.zhineng.ui.adapter;

import android.content.Context;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bralelio.zhineng.R;
import com.bralelio.zhineng.bean.MessageMyBean;

import java.util.List;

public class MessageFullAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * getItemViewType returns VIEW_TYPE_A when getType is 0 and VIEW_TYPE_B for any other value.
     */
    public static final int VIEW_TYPE_A = 0;
    public static final int VIEW_TYPE_B = 1;
    private static final String TAG = "MessageFullAdapter";
    public boolean flage = false;
    /**
     * These two fields only hold the holder most recently created or bound of each kind.
     */
    AViewHolder aViewHolder = null;
    BViewHolder bViewHolder = null;
    /**
     * The constructors keep the caller's list itself, so rows follow later changes to it once the
     * adapter is notified; a null list yields zero rows.
     */
    private List<MessageMyBean> datas;
    private OnItemClickListener mOnItemClickListener;
    private OnItemLongClickListener mOnItemLongClickListener;
    private LayoutInflater inflater;

    /**
     * onCreateViewHolder inflates through inflater. This constructor sets it; with the list-only
     * one it is taken from the list's context when the first row is made.
     */
    public MessageFullAdapter(Context context, List<MessageMyBean> datas, boolean flage) {
        this.datas = datas;
        inflater = LayoutInflater.from(context);
        this.flage = flage;
    }

    /**
     * Leaves inflater null and flage false.
     */
    public MessageFullAdapter(List<MessageMyBean> datas) {
        this.datas = datas;
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.mOnItemClickListener = onItemClickListener;
    }

    public void setOnItemLongClickListener(OnItemLongClickListener onItemLongClickListener) {
        this.mOnItemLongClickListener = onItemLongClickListener;
    }

    public boolean isFlage() {
        return flage;
    }

    /**
     * notifyDataSetChanged rebinds every row, so every detail row on screen re-reads flage and
     * shows or hides its checkbox.
     */
    public void setFlage(boolean flage) {
        this.flage = flage;
        notifyDataSetChanged();
    }

    class AViewHolder extends RecyclerView.ViewHolder {
        private TextView tv_time;

        public AViewHolder(View itemView) {
            super(itemView);
            tv_time = itemView.findViewById(R.id.tv_time);
        }
    }

    class BViewHolder extends RecyclerView.ViewHolder {
        private TextView tv_type, tv_time, tv_content;
        private CheckBox checkbox;

        public BViewHolder(View itemView) {
            super(itemView);

            tv_type = itemView.findViewById(R.id.tv_type);
            tv_time = itemView.findViewById(R.id.tv_time);
            tv_content = itemView.findViewById(R.id.tv_content);
            checkbox = itemView.findViewById(R.id.checkbox);

        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        Log.e(TAG, "onCreateViewHolder:" + viewType);
        // Needed after the list-only constructor, which leaves inflater unset.
        if (inflater == null) {
            inflater = LayoutInflater.from(parent.getContext());
        }
        if (viewType == VIEW_TYPE_A) {
            // Inflating with the parent but without attaching gives the row the parent's layout
            // params and leaves adding the view to the RecyclerView.
            return aViewHolder = new AViewHolder(inflater.inflate(R.layout.item_amessage, parent, false));
        } else {
            return bViewHolder = new BViewHolder(inflater.inflate(R.layout.item_message, parent, false));
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        final MessageMyBean data = datas.get(position);
        // The holder's view type is the value getItemViewType gave when the holder was created, so
        // the cast below always matches the holder's class.
        if (holder.getItemViewType() == VIEW_TYPE_A) {
            aViewHolder = (AViewHolder) holder;
            aViewHolder.tv_time.setText(data.getTime());
        } else {

            bViewHolder = (BViewHolder) holder;
            bViewHolder.tv_type.setText(data.bean.getMsgTypeContent());
            bViewHolder.tv_time.setText(data.bean.getDateTime());
            bViewHolder.tv_content.setText(data.bean.getMsgContent());
            // Visibility is set in both branches because holders are reused for other rows.
            if (flage) {
                bViewHolder.checkbox.setVisibility(View.VISIBLE);
            } else {
                bViewHolder.checkbox.setVisibility(View.GONE);
            }
            bViewHolder.checkbox.setChecked(data.isCheck);
            // Each bind sets a listener that captures this row's item, so a tap flips the flag of
            // the message now shown rather than the one shown before.
            bViewHolder.checkbox.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    data.isCheck = !data.isCheck;
                }
            });


        }

    }

    @Override
    public int getItemViewType(int position) {
        // For example, an item with type 0 becomes an item_amessage row, while one with type 2
        // becomes an item_message row.
        if (datas.get(position).getType() == 0) {
            return VIEW_TYPE_A;
        } else {
            return VIEW_TYPE_B;
        }
    }

    @Override
    public int getItemCount() {
        return datas == null ? 0 : datas.size();
    }

    public interface OnItemClickListener {
        void onClick(View view, int pos);
    }

    public interface OnItemLongClickListener {
        boolean onLongClick(View view, int pos);
    }

}
