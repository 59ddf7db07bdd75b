/*
 * Base for presenters that hold their view through a weak reference, so a pending callback does
 * not keep a closed screen reachable. Subclasses bind a view and a context first and then read the
 * view with getPresenterView. That call yields null after unbundlingView or once the view has been
 * collected. One business operation at a time can be marked in operationType.
 */
package com.bralelio.zhineng.ui.activity.appointment.presenter;

import android.content.Context;

import java.lang.ref.Reference;
import java.lang.ref.WeakReference;

import org.greenrobot.eventbus.EventBus;

public abstract class BasePresenter<BV extends IBaseView> {
    //上下文引用
    protected Context mContext;
    //View的接口实现引用
    protected Reference<BV> mPresenterView;
    //记录当前业务操作
    protected int operationType = -1;

    /**
     * 实现数据层与View层的绑定
     * @param context 上下文
     * @param view View的接口
     */
    public void bindingView(Context context, BV view){
        mContext = context;
        // The view can be garbage collected while requests are pending, so callers must check
        // getPresenterView for null.
        mPresenterView = new WeakReference<>(view);
    }

    /**
     * 实现数据层与View层的绑定
     * @param view View的接口
     */
    public void bindingView(BV view){
        // Keeps whatever context was bound before and replaces only the view.
        mContext = mContext;
        mPresenterView = new WeakReference<>(view);
    }

    /**
     * 实现数据层与View层的绑定
     * @param context 上下文
     */
    public void bindingView(Context context){
        mContext = context;
    }

    /**
     * 注册EventBus，在需要接收自定义EventBus的地方都必须注册，以免无法接收事件
     */
    protected void registerEventBus(){
        // EventBus rejects registering an object that has no @Subscribe methods, so only
        // subclasses that subscribe should call this.
        EventBus.getDefault().register(this);
    }

    /**
     * 注销EventBus，在需要接收自定义EventBus的地方在不需要接收事件时都必须注销，以免内存泄漏
     */
    protected void unregisterEventBus(){
        EventBus.getDefault().unregister(this);
    }

    /**
     * 取消绑定View，释放View的引用
     */
    public void unbundlingView(){
        if(mPresenterView != null){
            mPresenterView.clear();
            mPresenterView = null;
        }
        mContext = null;
    }

    /**
     * 判断是否绑定，无引用表示无绑定
     * @return
     */
    public boolean isBindingView(){
        return  mPresenterView != null && mPresenterView.get() != null;
    }

    /**
     * 标记业务操作
     * @param mOperationType
     */
    public void setOperationType(int mOperationType) {
        this.operationType = mOperationType;
    }

    /**
     * 获取业务操作状态
     * @return
     */
    public int getOperationType() {
        return operationType;
    }

    /**
     * 判断是否正在处理业务操作
     * @return
     */
    public boolean isOperation() {
        // -1 means no operation; any other value, including 0, counts as in progress.
        return operationType != -1;
    }

    /**
     * 重置业务操作
     */
    public void resetOperation(){
        operationType = -1;
    }

    public BV getPresenterView(){
        return isBindingView() ? mPresenterView.get() : null;
    }

    public Context getContext(){
        return mContext;
    }
}
