/*
 * Contracts shared by presenters and views: a presenter attaches and detaches a view of type T,
 * and a view reports an error or completion.
 */
package com.bralelio.zhineng.ui.base;

/**
 * 约定所有业务的抽象
 */
public interface BaseContract {

    interface BasePresenter<T> {

        void attachView(T mView);

        void detachView();

    }

    interface BaseView {

        /**
         * 加载错误回调
         */
        void showError();

        /**
         * 加载完成回调
         */
        void complete();
    }

}
