/*
 * Abstract activity that runs a fixed onCreate sequence. It reads the intent extras, builds the
 * content view, applies window options, binds views, then calls the subclass hooks in order:
 * initView, setListener, doBusiness. At the end it registers the activity with AppManager. Clicks
 * that reach onClick are passed on to widgetClick. Two static fields hold a printer binder and a
 * connection flag that every subclass shares.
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

import butterknife.ButterKnife;

import com.example.chiefbusiness.utils.system.AppManager;
import com.trello.rxlifecycle2.components.RxActivity;

import me.leefeng.promptlibrary.PromptDialog;

import net.posprinter.posprinterface.IMyBinder;

/**
 * Because it implements OnClickListener, subclasses can pass this activity to setOnClickListener
 * inside setListener.
 */
public abstract class BaseActivity extends RxActivity implements View.OnClickListener {

    protected final String TAG = getClass().getSimpleName();
    /**
     * These three flags are read only inside onCreate, after initParms has run. Calling a setter
     * from initParms therefore takes effect, while calling it later changes nothing on the current
     * screen.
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
     * These are static, so every activity in the process shares one binder and one connection
     * flag; this class never assigns either of them.
     */
    public static IMyBinder myBinder;
    public static boolean ISCONNECT;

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
        // getExtras returns null when the intent has no extras, so initParms must accept null.
        initParms(getIntent().getExtras());
        // A non-null bindView result is used as it is, and bindLayout is then never called. A null
        // result falls back to inflating bindLayout() with no parent view.
        View view = bindView();
        if (view == null) {
            mContextView = LayoutInflater.from(this).inflate(bindLayout(), null);
        } else {
            mContextView = view;
        }
        // requestWindowFeature must come before setContentView, or Android throws, so the title
        // bar is removed here.
        if (mAllowFullScreen) {
            this.requestWindowFeature(Window.FEATURE_NO_TITLE);//去掉标题栏
        }
        if (isSetStatusBar) {
            steepStatusBar();
        }
        // This holds the base context, not the activity; doBusiness receives the activity itself.
        context = getBaseContext();
        setContentView(mContextView);
        if (!isAllowScreenRoate)
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);// 锁定竖屏
        // Binding happens after setContentView so the annotated views exist, and before initView
        // so they are usable there.
        ButterKnife.bind(this);
        // getPromptDialog returns null until this line has run.
        promptDialog = new PromptDialog(this);
        initView(mContextView);
        setListener();
        doBusiness(this);
        // The activity is registered last, so an exception in any earlier hook leaves it
        // unregistered.
        AppManager.addActivity(this);
    }

    /**
     * 设置状态栏透明
     */
    private void steepStatusBar() {
        // FLAG_TRANSLUCENT_STATUS exists from API 19 on; older devices skip it without any error.
        if (Build.VERSION.SDK_INT >= 19) {
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        }
    }

    /**
     * 统一处理findViewById的类型装换
     */
    protected <T extends View> T $(int viewId) {
        // The cast to T is unchecked; asking for the wrong view type fails with ClassCastException
        // where the result is assigned.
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
        // A null bundle is skipped, so the started activity sees null extras.
        if (bundle != null) intent.putExtras(bundle);
        startActivity(intent);
    }

    public void startActivityForResult(Class<?> clazz, int requestCode) {
        Intent intent = new Intent();
        intent.setClass(this, clazz);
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
        // The default back handling runs first, and then the same instance is handed to
        // AppManager.finishActivity.
        AppManager.finishActivity(this);
    }
}
