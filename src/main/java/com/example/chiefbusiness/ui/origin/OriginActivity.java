/*
 * Hosts the app's three bottom tabs and acts as the hub for printing and update checks. onCreate
 * binds PosprinterService, whose binder is stored in BaseActivity.myBinder, and registers with
 * EventBus. initView builds the tabs, links three fragments to a ViewPager kept in step with the
 * TabLayout, and starts a CheckUpdateManager, which reports a version through call and asks for
 * storage access through checkPermission. A NotifyPrintMessageEvent either asks the server to
 * print an order or fetches print text and prints it through PrintUtil. Two back presses within
 * two seconds finish every activity and end the process.
 */
package com.example.chiefbusiness.ui.origin;

import android.Manifest;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.net.Uri;
import android.os.Bundle;
import android.os.IBinder;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;

import butterknife.BindView;

import com.alibaba.fastjson.JSON;
import com.example.chiefbusiness.R;
import com.example.chiefbusiness.adapter.FragmentAdapter;
import com.example.chiefbusiness.base.BaseActivity;
import com.example.chiefbusiness.base.BaseFragmentActivity;
import com.example.chiefbusiness.bean.CodeModel;
import com.example.chiefbusiness.bean.NotifyPrintMessageEvent;
import com.example.chiefbusiness.bean.PrintContentsModel;
import com.example.chiefbusiness.config.AppConstant;
import com.example.chiefbusiness.db.SPUtils;
import com.example.chiefbusiness.download.APPVersionVM;
import com.example.chiefbusiness.download.CheckUpdateManager;
import com.example.chiefbusiness.utils.network.NetRequest;
import com.example.chiefbusiness.utils.print.PrintUtil;
import com.example.chiefbusiness.utils.system.AppManager;
import com.example.chiefbusiness.utils.feedback.L;
import com.example.chiefbusiness.utils.feedback.T;
import com.example.chiefbusiness.widget.NoScrollViewPager;
import com.google.android.material.tabs.TabLayout;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import net.posprinter.posprinterface.IMyBinder;
import net.posprinter.service.PosprinterService;

import okhttp3.Request;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import pub.devrel.easypermissions.AfterPermissionGranted;
import pub.devrel.easypermissions.EasyPermissions;

/**
 * 主页 即底部tab页的载体Activity
 */

public class OriginActivity extends BaseFragmentActivity implements CheckUpdateManager.RequestPermissions {

    /**
     * Filled in by OriginActivity_ViewBinding from R.id.vp_origin; it is null until binding runs
     * and again after unbind.
     */
    @BindView(R.id.vp_origin)
    NoScrollViewPager vpOrigin;
    @BindView(R.id.tl_origin)
    TabLayout tlOrigin;
    private List<Fragment> fragments;
    private FragmentAdapter fragmentAdapter;
    /**
     * setTabs reads TAB_TITLES and TAB_IMGS index by index, so both must list the tabs in the
     * order the fragments are added in initView.
     */
    private final int[] TAB_TITLES = new int[]{R.string.origin1, R.string.origin2, R.string.origin3};
    private final int[] TAB_IMGS = new int[]{R.drawable.origin_order, R.drawable.origin_store_operatio, R.drawable.origin_my};
    private static final int READ_EXTERNAL_STORAGE = 1;

    @Override
    public int bindLayout() {
        return R.layout.activity_origin;
    }

    @Override
    public View bindView() {
        return null;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // BIND_AUTO_CREATE starts the printer service if it is not running. The binder arrives
        // later through mSerconnection, so BaseActivity.myBinder is unset until then.
        Intent intent = new Intent(this, PosprinterService.class);
        bindService(intent, mSerconnection, BIND_AUTO_CREATE); //绑定服务
        // Registration lets NotifyPrintMessageEvent1 receive events; onDestroy undoes it.
        EventBus.getDefault().register(this);

    }

    @Override
    public void initView(View view) {
        // The tabs are created first, in the same order as the fragments below, so tab index i
        // maps to page i in both listeners.
        setTabs(tlOrigin, getLayoutInflater(), TAB_TITLES, TAB_IMGS);
        fragments = new ArrayList<>();
        OrderFragment orderFragment = new OrderFragment();
        StoreOperationFragment storeOperationFragment = new StoreOperationFragment();
        MyFragment myFragment = new MyFragment();
        fragments.add(orderFragment);
        fragments.add(storeOperationFragment);
        fragments.add(myFragment);
        fragmentAdapter = new FragmentAdapter(getSupportFragmentManager(), fragments);
        vpOrigin.setAdapter(fragmentAdapter);
        // With three pages, a limit of 3 keeps all fragments alive while paging.
        vpOrigin.setOffscreenPageLimit(3);
        // Together with the next line this forms a two-way link: swiping selects the matching tab,
        // and tapping a tab moves the pager.
        vpOrigin.addOnPageChangeListener(new TabLayout.TabLayoutOnPageChangeListener(tlOrigin));
        tlOrigin.addOnTabSelectedListener(new TabLayout.ViewPagerOnTabSelectedListener(vpOrigin));
        CheckUpdateManager checkUpdateManager = new CheckUpdateManager(OriginActivity.this, false);
        // Routes the manager's callbacks to call() and checkPermission() on this activity.
        checkUpdateManager.setCaller(this);
        checkUpdateManager.checkUpdate();

    }

    @Override
    public void initParms(Bundle parms) {
    }

    @Override
    public void setListener() {
    }

    @Override
    public void widgetClick(View v) {
    }

    @Override
    protected void onStart() {
        super.onStart();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The guard means unregister runs only if the registration made in onCreate is still in
        // place.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }

    @Override
    public void doBusiness(Context mContext) {
    }

    /**
     * Runs on the main thread. Flag 1 has the server print the order, flag 2 fetches print text
     * and prints it on the device, and any other flag is ignored. The id becomes a String by
     * concatenation, so 42 becomes "42".
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void NotifyPrintMessageEvent1(NotifyPrintMessageEvent event) {
        switch (event.getPrinterFlag()) {
            case 1:
                print(event.getId() + "");
                break;
            case 2:
                getPrintContent(event.getId() + "");
                break;
        }
    }


    /**
     * 服务连接的回调
     */
    ServiceConnection mSerconnection = new ServiceConnection() {

        // Keeps the binder in a static on BaseActivity so other screens can reach the printer; the
        // cast requires the service to return an IMyBinder.
        @Override
        public void onServiceConnected(ComponentName name, IBinder service) {
            //获取服务返回的MyBinder对象
            BaseActivity.myBinder = (IMyBinder) service;
            L.e("myBinder", "connect");
        }

        @Override
        public void onServiceDisconnected(ComponentName name) {
            L.e("myBinder", "disconnect");
        }
    };

    /**
     * Posts orderId and the saved token to printOrderInfo.do. Nothing is printed on the device
     * here; the msg code in the reply only picks a toast: -3 not logged in or timed out, -1 bad
     * parameters, 0 no bound printer, 1 success. Other codes show nothing, and network failures
     * are only logged.
     */
    public void print(String id) {
        Map<String, String> map = new HashMap<>();
        map.put("orderId", id);
        map.put("token", SPUtils.getToken(getMContext()));
        System.out.println("-------------------" + map);
        NetRequest.postFormRequest(getMContext(), AppConstant.UURL + "storeSysUserGetInfo/printOrderInfo.do", map, new NetRequest.DataCallBack() {
            @Override
            public void requestSuccess(String result) throws Exception {
                System.out.println("-------------------" + result);
                L.e(TAG, result);
                CodeModel bean = JSON.parseObject(result, CodeModel.class);
                switch (bean.getMsg()) {
                    case -3:
                        T.showShort(getMContext(), "未登录或超时");
                        break;
                    case -1:
                        T.showShort(getMContext(), "参数错误");
                        break;
                    case 0:
                        T.showShort(getMContext(), "未找到已绑定的打印机");
                        break;
                    case 1:
                        T.showShort(getMContext(), "进行中订单打印订单成功");
                        break;
                }
            }

            @Override
            public void requestFailure(Request request, IOException e) {
                L.e(TAG, e.toString());
            }
        });
    }

    /**
     * Same request shape as print, sent to getPrintContent.do. Here msg 0 means the order does not
     * exist. Only msg 1 hands printContent to PrintUtil.printText, together with the context and
     * the value 1.
     */
    public void getPrintContent(String id) {
        Map<String, String> map = new HashMap<>();
        map.put("token", SPUtils.getToken(getMContext()));
        map.put("orderId", id);
        System.out.println("-------------------" + map);
        NetRequest.postFormRequest(getMContext(), AppConstant.UURL + "storeSysUserGetInfo/getPrintContent.do", map, new NetRequest.DataCallBack() {
            @Override
            public void requestSuccess(String result) throws Exception {
                System.out.println("-------------------" + result);
                L.e(TAG, result);
                PrintContentsModel printContentsModel = JSON.parseObject(result, PrintContentsModel.class);
                switch (printContentsModel.getMsg()) {
                    case -3:
                        T.showShort(getMContext(), "未登录或超时");
                        break;
                    case -1:
                        T.showShort(getMContext(), "参数错误");
                        break;
                    case 0:
                        T.showShort(getMContext(), "订单不存在");
                        break;
                    case 1:
                        System.out.println("-------------------获取打印内容获取打印内容获取打印内容获取打印内容获取打印内容获取打印内容");
                        PrintUtil.printText(printContentsModel.getPrintContent(), getMContext(), 1);
                        break;
                }
            }

            @Override
            public void requestFailure(Request request, IOException e) {
                L.e(TAG, e.toString());
            }
        });
    }


    /**
     * For each index this inflates view_origin_tablayout, sets its title and icon, and adds the
     * tab. The count comes from tabImgArr, so a shorter title array throws
     * ArrayIndexOutOfBoundsException.
     */
    private void setTabs(TabLayout tabLayout, LayoutInflater inflater, int[] tabStringArr, int[] tabImgArr) {
        for (int i = 0; i < tabImgArr.length; i++) {
            TabLayout.Tab tab = tabLayout.newTab();
            View view = inflater.inflate(R.layout.view_origin_tablayout, null);
            TextView tv_tab = (TextView) view.findViewById(R.id.tv_tab);
            tv_tab.setText(tabStringArr[i]);
            ImageView img_tab = (ImageView) view.findViewById(R.id.img_tab);
            img_tab.setImageResource(tabImgArr[i]);
            tabLayout.addTab(tab);
            tab.setCustomView(view);
        }
    }


    /**
     * Time of the last back press that showed the prompt. Its starting value of 0 is far below the
     * current time, so the first press always shows the prompt.
     */
    private long firstTime = 0;

    /**
     * A back press exits only within 2000 ms of the stored time. Presses at 10000 and 11500 ms
     * differ by 1500, so every activity is finished and the process ends. A second press at 12500
     * ms differs by 2500, so it shows the prompt again and resets the time. Other keys go to
     * super.
     */
    @Override
    public boolean onKeyUp(int keyCode, KeyEvent event) {
        /** 双击退出程序 */
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            long secondTime = System.currentTimeMillis();
            if (secondTime - firstTime > 2000) {
                Toast.makeText(this, "再按一次退出程序", Toast.LENGTH_SHORT).show();
                firstTime = secondTime;
                return true;
            } else {
                AppManager.finishAllActivity();
                System.exit(0);
            }
        }
        return super.onKeyUp(keyCode, event);
    }

    /**
     * Latest version info handed over by CheckUpdateManager through call. It stays null until
     * then, and requestExternalStorage opens nothing while it is null.
     */
    private APPVersionVM mVersion;

    @Override
    public void call(APPVersionVM mVersion) {
        this.mVersion = mVersion;
    }

    //检查权限
    @Override
    public void checkPermission() {
        requestExternalStorage();
    }

    /**
     * Called directly from checkPermission, and again by EasyPermissions after a grant under
     * READ_EXTERNAL_STORAGE. Without write-storage permission it only asks for it. With the
     * permission and a known version, it opens the download URL in whatever app handles
     * ACTION_VIEW.
     */
    @AfterPermissionGranted(READ_EXTERNAL_STORAGE)
    public void requestExternalStorage() {
        try {
            if (!EasyPermissions.hasPermissions(this, Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
                EasyPermissions.requestPermissions(this, "需要开启储存权限", READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
            } else {
                if (mVersion != null) {
                    System.out.println("--------------------开启下载服务------");
                    String s = mVersion.getJsonObject().getDownloadUrl();
                    if (!s.contains("http")) {
                        s = "http://" + s;
                    }
                    Uri uri = Uri.parse(s);
                    Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                    startActivity(intent);


                }
            }
        } catch (Exception e) {
            // Any exception in this method, such as no activity being able to open the link, is
            // printed and otherwise ignored.
            e.printStackTrace();
        }
    }

}
