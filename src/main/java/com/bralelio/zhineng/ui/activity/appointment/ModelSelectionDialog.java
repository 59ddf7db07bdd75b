/*
 * Bottom-sheet dialog for choosing a schedule's clean mode. It reads the current mode from the
 * "cleanModel" argument and lists three fixed modes numbered 1 to 3. A tap moves the adapter's
 * selection. The confirm button reports the selected mode to the OnAppointmentModelSelected
 * listener, if one is set, and closes the dialog; closing it any other way reports nothing.
 */
package com.bralelio.zhineng.ui.activity.appointment;

import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentTransaction;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bralelio.zhineng.R;
import com.bralelio.zhineng.bean.AppointmentModeBean;
import com.bralelio.zhineng.ui.adapter.ModelSelectionAdapter;
import com.bralelio.zhineng.ui.base.rvadapter.BaseViewHolder;
import com.bralelio.zhineng.ui.base.rvadapter.SimpleRecyclerAdapter;

import java.util.ArrayList;

/**
 * 模式选择器
 *
 */
public class ModelSelectionDialog extends DialogFragment {
    private TextView tv_add;
    ModelSelectionAdapter modelSelectionAdapter;
    /**
     * Starts at 1, but initEvent overwrites it from the arguments each time the view is created,
     * so the argument decides the highlighted mode.
     */
    private int cleanModel = 1;
    /**
     * Set through setModelSelected before showing; when null, confirming only closes the dialog.
     */
    public OnAppointmentModelSelected modelSelected;
    private RecyclerView recyclerview;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.dialog_mode_selection, container, false);
        tv_add = (TextView) view.findViewById(R.id.tv_add);
        recyclerview = (RecyclerView) view.findViewById(R.id.recyclerview);
        initEvent();
        return view;
    }

    private void initEvent() {
        // Arguments must be set, since getArguments() is dereferenced directly; without the
        // "cleanModel" key getInt returns 0, which matches none of the three modes.
        cleanModel = getArguments().getInt("cleanModel");
        String[] names = new String[]{getContext().getString(R.string.clean), getContext().getString(R.string.sweepSwimmingPoolFloorboard), getContext().getString(R.string.sweepSwimmingPoolWalls)};
        // Mode numbers pair with the names by position: the first name is mode 1, the second 2,
        // the third 3.
        int[] modes = new int[]{1, 2, 3};
        ArrayList<AppointmentModeBean> list = new ArrayList<>();
        for (int i = 0; i < names.length; i++) {
            AppointmentModeBean bean = new AppointmentModeBean();
            bean.setName(names[i]);
            bean.setModel(modes[i]);
            list.add(bean);
        }
        modelSelectionAdapter=new ModelSelectionAdapter(getActivity());
        recyclerview.setLayoutManager(new LinearLayoutManager(getActivity()));
        recyclerview.setAdapter(modelSelectionAdapter);
        modelSelectionAdapter.setNewData(list);
        modelSelectionAdapter.setMode(cleanModel);
        modelSelectionAdapter.setOnItemClickListener(new SimpleRecyclerAdapter.OnItemClickListener<BaseViewHolder>() {
            @Override
            public void onItemClick(ViewGroup viewGroup, BaseViewHolder baseViewHolder, int i) {
                // A tap only moves the highlight; nothing is reported until the confirm button.
                modelSelectionAdapter.setMode(modelSelectionAdapter.getData().get(i).getModel());
            }
        });
        tv_add.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (modelSelected != null) {
                    // Reports the adapter's current mode, which is the argument value unless an
                    // item was tapped.
                    modelSelected.onSelected(modelSelectionAdapter.getMode());
                }
                dismiss();
            }
        });
    }


    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Dialog dialog = new Dialog(getActivity(), R.style.BottomDialog);
        int WIDTH = ViewGroup.LayoutParams.MATCH_PARENT;
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        // Touching outside cancels without calling the listener.
        dialog.setCanceledOnTouchOutside(true);
        Window window = dialog.getWindow();
        WindowManager.LayoutParams params = window.getAttributes();
        // Pinned to the bottom at full width so the dialog shows as a bottom sheet.
        params.gravity = Gravity.BOTTOM;
        params.width = WIDTH;
        window.setAttributes(params);
        return dialog;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
    }

    @Override
    public void onResume() {
        super.onResume();
        Window window = getDialog().getWindow();
        DisplayMetrics dm = new DisplayMetrics();
        getActivity().getWindowManager().getDefaultDisplay().getMetrics(dm);
        // The transparent window background lets the layout's own background show. The slide-in
        // and slide-out animation style is applied each time the dialog resumes.
        window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.windowAnimations = R.style.BottomInAndOutStyle;
        window.setAttributes(lp);
    }

    public void setModelSelected(OnAppointmentModelSelected modelSelected) {
        this.modelSelected = modelSelected;
    }

    /**
     * Returns this so the call can be chained.
     */
    public ModelSelectionDialog showDialogFragment(FragmentTransaction ft, String s) {
        show(ft, s);
        return this;
    }

    public ModelSelectionDialog setCleanModel(int cleanModel) {
        this.cleanModel = cleanModel;
        return this;
    }

    public interface OnAppointmentModelSelected {
        /**
         * Has an empty default body; AddAppointmentActivity overrides it to store the mode and
         * update its label.
         */
        default void onSelected(int model) {
        }
    }
}
