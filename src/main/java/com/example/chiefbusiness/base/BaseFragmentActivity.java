/*
 * Abstract FragmentActivity base that runs the same onCreate sequence as the plain activity base.
 * It takes the extras, builds or accepts a root view, applies window flags, sets the content,
 * binds views and creates the prompt dialog. It then calls initView, setListener and doBusiness in
 * that order and registers itself with AppManager. Its result-launching helper also forwards a
 * bundle of extras.
 */
package com.example.chiefbusiness.base;

import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.os.Build;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import androidx.fragment.app.FragmentActivity;

import butterknife.ButterKnife;

import com.example.chiefbusiness.utils.system.AppManager;

import me.leefeng.promptlibrary.PromptDialog;

/**
 * Implementing OnClickListener lets subclasses register this activity as the listener; every click
 * it receives goes to widgetClick.
 */
public abstract class BaseFragmentActivity extends FragmentActivity implements View.OnClickListener {
    protected final String TAG = getClass().getSimpleName();
    /**
     * These are only read during onCreate, which calls initParms before checking them. Setters
     * called from initParms take effect; calls after onCreate do not change the current window.
     */
    private boolean isSetStatusBar = false;
    private boolean mAllowFullScreen = true;
    private boolean isAllowScreenRoate = true;
    public Context context;
    private View mContextView = null;
    private PromptDialog promptDialog;

    public PromptDialog getPromptDialog() {
        return promptDialog;
    }

    /**
     * 绑定布局
     *
     * @return
     */
    public abstract int bindLayout();

    /**
     * 初始化交互过来的参数
     *
     * @param bundle
     */
    public abstract void initParms(Bundle bundle);

    /**
     * 控件事件监听
     */
    public abstract void setListener();

    /**
     * 按钮监听事件
     *
     * @param view
     */
    public abstract void widgetClick(View view);

    /**
     * 绑定view，实现get方法，如果是Activity则返回null，如果是Fragment则返回rootView
     *
     * @return
     */
    public abstract View bindView();

    /**
     * 初始化控件，给控件添加监听，属性
     *
     * @param mContextView
     */
    public abstract void initView(final View mContextView);

    /**
     * 业务操作
     *
     * @param mContext
     */
    public abstract void doBusiness(Context mContext);

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Extras are null when the launching intent carried none, and initParms receives that
        // null.
        initParms(getIntent().getExtras());
        // When bindView returns a view, bindLayout is ignored. Otherwise the layout id is inflated
        // without a parent.
        View view = bindView();
        if (view == null) {
            mContextView = LayoutInflater.from(this).inflate(bindLayout(), null);
        } else {
            mContextView = view;
        }
        // Window features must be requested before setContentView, otherwise Android throws, which
        // fixes the order of these steps.
        if (mAllowFullScreen) {
            this.requestWindowFeature(Window.FEATURE_NO_TITLE);//去掉标题栏
        }
        if (isSetStatusBar) {
            steepStatusBar();
        }
        // This is the base context rather than the activity; doBusiness is given the activity
        // itself.
        context = getBaseContext();
        setContentView(mContextView);
        if (!isAllowScreenRoate)
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);// 锁定竖屏
        // ButterKnife needs the content already set to find views, and initView relies on the
        // bound fields.
        ButterKnife.bind(this);
        // Until this runs, getPromptDialog returns null.
        promptDialog = new PromptDialog(this);
        initView(mContextView);
        setListener();
        doBusiness(this);
        // Registration comes last; if any hook above throws, AppManager never sees this activity.
        AppManager.addActivity(this);
    }

    /**
     * 设置状态栏透明
     */
    private void steepStatusBar() {
        // The translucent status flag exists from API 19 on, so older versions leave the status
        // bar unchanged.
        if (Build.VERSION.SDK_INT >= 19) {
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        }
    }

    /**
     * 统一处理findViewById的类型装换
     */
    protected <T extends View> T $(int viewId) {
        // The generic return is an unchecked cast; a wrong view type surfaces as
        // ClassCastException at the caller.
        return super.findViewById(viewId);
    }

    public void onClick(View v) {
        widgetClick(v);
    }

    public void startActivity(Class<?> clazz) {
        startActivity(new Intent(this, clazz));
    }

    public void startActivity(Class<?> clazz, Bundle bundle) {
        Intent intent = new Intent();
        intent.setClass(this, clazz);
        // A null bundle adds no extras.
        if (bundle != null) intent.putExtras(bundle);
        startActivity(intent);
    }

    public void startActivityForResult(Class<?> clazz, Bundle bundle, int requestCode) {
        Intent intent = new Intent();
        intent.setClass(this, clazz);
        // As with startActivity, a null bundle leaves the intent without extras; requestCode comes
        // back in onActivityResult.
        if (bundle != null) intent.putExtras(bundle);
        startActivityForResult(intent, requestCode);
    }

    protected void onRestart() {
        super.onRestart();
    }

    @Override
    protected void onStart() {
        super.onStart();
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    @Override
    protected void onStop() {
        super.onStop();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    /**
     * 设置是否允许全屏幕
     */
    public void setAllowFullScreen(boolean allowFullScreen) {
        this.mAllowFullScreen = allowFullScreen;
    }

    /**
     * 设置是否沉浸式状态栏
     */
    public void setSteepStatusBar(boolean isSetStatusBar) {
        this.isSetStatusBar = isSetStatusBar;
    }

    /**
     * 设置是否让屏幕可以横向旋转
     *
     * @param isAllowScreenRoate
     */
    public void setScreenRoate(boolean isAllowScreenRoate) {
        this.isAllowScreenRoate = isAllowScreenRoate;
    }

    /**
     * 获得全局的上下文
     *
     * @return
     */
    public Context getMContext() {
        return this.context;
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // The default handling runs first, then this instance is passed to
        // AppManager.finishActivity.
        AppManager.finishActivity(this);
    }
}
