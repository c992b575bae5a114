/*
 * Base for fragments that inflates the view from a layout id, binds ButterKnife fields and creates
 * a PromptDialog. It then runs initView, setListener and fetchData in that order inside
 * onCreateView. Clicks that reach onClick are forwarded to widgetClick, and the binding is
 * released in onDestroyView.
 */
package com.example.chiefbusiness.base;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import me.leefeng.promptlibrary.PromptDialog;

/**
 * Fragment form of the BaseActivity template. The hooks run in the order bindLayout, initView,
 * setListener, fetchData once the view is inflated.
 */
public abstract class BaseFragment extends Fragment implements View.OnClickListener {
    private Context context;
    private View mContextView;
    private Unbinder unbinder;
    private PromptDialog promptDialog;

    public PromptDialog getPromptDialog() {
        return promptDialog;
    }

    /**
     * 绑定布局
     */
    public abstract int bindLayout();

    /**
     * 初始化控件
     */
    public abstract void initView(View rootView);

    /**
     * 控件事件监听
     */
    public abstract void setListener();

    /**
     * 获取数据
     */
    public abstract void fetchData();

    /**
     * 按钮监听事件
     */
    public abstract void widgetClick(View v);

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        // Kept for getMContext, which returns null until the fragment is attached.
        this.context = context;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        mContextView = inflater.inflate(bindLayout(), container, false);
        // Bound fields are ready before initView runs.
        unbinder = ButterKnife.bind(this, mContextView);
        // A new dialog is made on each view creation, so getPromptDialog returns null before the
        // first onCreateView.
        promptDialog = new PromptDialog(getActivity());
        initView(mContextView);
        setListener();
        fetchData();
        return mContextView;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The null check and reset mean that a second onDestroyView without a new bind does not
        // unbind twice.
        if (unbinder != null) {
            unbinder.unbind();
            unbinder = null;
        }
    }

    /**
     * Any view whose click listener is this fragment ends up in widgetClick, which tells the views
     * apart.
     */
    public void onClick(View v) {
        widgetClick(v);
    }

    /**
     * 获得上下文，即所在的Activity
     */
    public Context getMContext() {
        return context;
    }
}
