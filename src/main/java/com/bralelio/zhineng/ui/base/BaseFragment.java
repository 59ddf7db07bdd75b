/*
 * Base for the app's fragments: it inflates the subclass layout, binds ButterKnife views to it
 * once the view exists, then runs initData and processLogic. Rx subscriptions gathered through
 * addDisposable and the view bindings are released in onDestroyView, and getViewById looks up
 * views in the saved root.
 */
package com.bralelio.zhineng.ui.base;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.bralelio.zhineng.utils.LogUtils;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

public abstract class BaseFragment extends Fragment {
    private static final String TAG = "BaseFragment";
    private View root = null;
    private Unbinder unbinder;
    protected CompositeDisposable mDisposable;
    /**
     * 添加订阅者
     *
     * @param disposable
     */
    protected void addDisposable(Disposable disposable) {
        if (mDisposable == null) {
            mDisposable = new CompositeDisposable();
        }
        mDisposable.add(disposable);
    }
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself; passing the container still gives the root its layout params.
        root = inflater.inflate(getContentId(), container ,false);
        return root;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Binds against the root saved in onCreateView, the same view passed in here, before
        // initData and processLogic, so both can use the bound fields.
        unbinder = ButterKnife.bind(this, root);
        initData();
        processLogic();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // unbinder is set only in onViewCreated, so a fragment whose view was never made has none.
        // The bindings and subscriptions go with the view; clear(), unlike dispose(), leaves the
        // composite usable for the addDisposable calls of a view made again.
        if (unbinder != null) {
            unbinder.unbind();
        }
        if (mDisposable != null) {
            mDisposable.clear();
        }
    }

    public String getName() {
        return this.getClass().getName();
    }

    protected abstract int getContentId();

    protected abstract void initData();


    protected void processLogic() {
    }

    /**
     * 查找控件
     *
     * @param id
     */
    protected <VT> VT getViewById(int id) {
        // Null until onCreateView has run; afterwards null also when no view has that id.
        if (root == null) {
            return null;
        } else {
            // Unchecked cast to whatever type the caller assigns, so a wrong type fails with
            // ClassCastException at the caller.
            return (VT) root.findViewById(id);
        }
    }


    public void toActivity(final Intent intent) {
        if (intent == null) {
            LogUtils.w(TAG, "toActivity  intent == null >> return;");
            return;
        }
        // Starts the activity from the fragment's host; a null intent is logged and ignored.
        startActivity(intent);
    }

}
