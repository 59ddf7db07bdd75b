/*
 * A plain RecyclerView holder whose getView finds a child of the row by id. It returns null when
 * the row has no view with that id.
 */
package com.bralelio.zhineng.ui.base.rvadapter;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public class BaseViewHolder extends RecyclerView.ViewHolder {

    public BaseViewHolder(View itemView) {
        super(itemView);
    }

    public View getView(int viewId) {
        return itemView.findViewById(viewId);
    }
}
