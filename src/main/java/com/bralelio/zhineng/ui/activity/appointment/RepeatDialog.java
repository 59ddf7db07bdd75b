/*
 * Lets the user pick the weekdays a schedule repeats on, in a bottom-sheet list of seven days from
 * Sunday to Saturday. onCreateView builds one WeekBean per day, checks each day whose index
 * appears in the "period" argument, and hands the list to WeekAdapter. Tapping a row toggles that
 * day, the choose control checks or clears every day, and add reports the checked indices to the
 * listener given to setListener, then dismisses. weekList is the one state shared by the adapter,
 * the click handlers and getChooseResult.
 */
package com.bralelio.zhineng.ui.activity.appointment;

import android.app.Dialog;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bralelio.zhineng.R;
import com.bralelio.zhineng.bean.WeekBean;
import com.bralelio.zhineng.ui.adapter.WeekAdapter;
import com.bralelio.zhineng.ui.base.rvadapter.SimpleRecyclerAdapter;

import java.util.ArrayList;
import java.util.List;

public class RepeatDialog extends DialogFragment implements View.OnClickListener{
    private ImageView mIvClose;
    private TextView mTvAdd;
    private RecyclerView recyclerview;
    private WeekAdapter weekAdapter;
    private List<WeekBean> weekList = new ArrayList<>();
    private TextView tv_choose;
    /**
     * Holds the last select-all state; only the choose control flips it, and tapping single rows
     * leaves it as it is.
     */
    private boolean isAllChoose;
    /**
     * Set through setListener, not onAttach, so it must be set before the add button is pressed.
     */
    private FragmentInteraction listener;
    private String[] list;
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.dialog_repeat, container, false);
        mIvClose = view.findViewById(R.id.iv_close);
        mTvAdd = view.findViewById(R.id.tv_add);
        tv_choose = view.findViewById(R.id.tv_choose);
        recyclerview = view.findViewById(R.id.recyclerview);
        ArrayList<Integer> period = getArguments().getIntegerArrayList("period");
        // Counts entries, so a period with exactly seven values starts in the all-chosen state.
        if (period.size() == 7){
            isAllChoose = true;
        }else {
            isAllChoose = false;
        }
        // Array order defines the day index, from 0 for Sunday to 6 for Saturday, matching the
        // indices in period and in the result.
        list = new String[]{
                getContext().getResources().getString(R.string.laser_Sun),
                getContext().getResources().getString(R.string.laser_Mon),
                getContext().getResources().getString(R.string.laser_Tue),
                getContext().getResources().getString(R.string.laser_Wed),
                getContext().getResources().getString(R.string.laser_Thur),
                getContext().getResources().getString(R.string.laser_Fri),
                getContext().getResources().getString(R.string.laser_Sat),
        };
        for (int i = 0;i < list.length;i++){
            weekList.add(new WeekBean(list[i],i,false));
        }
        // Marks day i when any entry of period equals it; an index outside 0–6 matches nothing.
        // For period [1, 3], Monday and Wednesday start checked.
        for (int i = 0;i < list.length;i++){
            for (int j = 0;j < period.size();j++){
                if (i == period.get(j)){
                    weekList.get(i).setCheck(true);
                }
            }
        }
        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity(),LinearLayoutManager.VERTICAL, false);
        recyclerview.setLayoutManager(layoutManager);
        weekAdapter = new WeekAdapter(getContext());
        recyclerview.setAdapter(weekAdapter);
        weekAdapter.setNewData(weekList);
        mIvClose.setOnClickListener(this);
        mTvAdd.setOnClickListener(this);
        tv_choose.setOnClickListener(this);
        initData();
        weekAdapter.setOnItemClickListener(new SimpleRecyclerAdapter.OnItemClickListener<WeekAdapter.ViewHolder>() {
            @Override
            public void onItemClick(ViewGroup parent, WeekAdapter.ViewHolder holder, int position) {
                // The bean is toggled in place and the whole list is passed again so the adapter
                // redraws; setWeek keeps the stored index equal to the row position.
                WeekBean weekBean = weekList.get(position);
                //取反
                weekBean.setCheck(!weekBean.isCheck());
                weekBean.setWeek(position);
                weekAdapter.setNewData(weekList);
            }
        });
        return view;
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        //设置全部显示的样式
        Dialog d = new Dialog(getActivity(), R.style.BottomDialog);
        d.requestWindowFeature(Window.FEATURE_NO_TITLE);
        // 设置可以触屏取消
        d.setCanceledOnTouchOutside(true);
        // 设置布局显示和宽度
        Window window = d.getWindow();
        WindowManager.LayoutParams wlp = window.getAttributes();
        wlp.gravity = Gravity.BOTTOM;
        wlp.width = ViewGroup.LayoutParams.MATCH_PARENT;
        window.setAttributes(wlp);
        return d;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
    }

    @Override
    public void onResume() {
        super.onResume();
        //设置全部显示的样式
        Window win = getDialog().getWindow();
        DisplayMetrics dm = new DisplayMetrics();
        getActivity().getWindowManager().getDefaultDisplay().getMetrics(dm);
        // 设置背景
        win.setBackgroundDrawable(new ColorDrawable(0));
        //设置Dialog的进出动画
        WindowManager.LayoutParams params = getDialog().getWindow().getAttributes();
        params.windowAnimations = R.style.BottomInAndOutStyle;
        getDialog().getWindow().setAttributes(params);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.iv_close:
                dismiss();
                break;
            case R.id.tv_add:
                listener.getChooseWeek(getChooseResult());
                dismiss();
                break;
            case R.id.tv_choose:
                // Rebuilds all seven beans instead of editing them, which discards single-row
                // toggles; the next press inverts the choice.
                weekList.clear();
                if (!isAllChoose){
                    for (int i = 0;i < list.length;i++){
                        weekList.add(new WeekBean(list[i],i,true));
                    }
                    isAllChoose = true;
                }else {
                    for (int i = 0;i < list.length;i++){
                        weekList.add(new WeekBean(list[i],i,false));
                    }
                    isAllChoose = false;
                }
                weekAdapter.setNewData(weekList);
                break;
        }
    }

    /**
     * 返回选中结果
     * @return
     */
    private ArrayList<Integer> getChooseResult(){
        ArrayList<Integer> result = new ArrayList<>();
        // Returns null only for an empty list; otherwise the checked indices in day order,
        // possibly none. With Monday and Wednesday checked the result is [1, 3].
        if (weekList.size() == 0){
            return null;
        }
        for (int i = 0;i < weekList.size();i++){
            if (weekList.get(i).isCheck()){
                result.add(weekList.get(i).getWeek());
            }
        }
        return result;
    }

    public void setListener(FragmentInteraction listener1) {
        listener = listener1;
    }

    private void initData() {
    }

    public void save() {
    }

    /**
     * Implemented by whoever calls setListener; receives the checked day indices, with 0 for
     * Sunday.
     */
    public interface FragmentInteraction {
        /**
        *  返回选中的星期
        */
        void getChooseWeek(ArrayList<Integer> result);
    }
}
