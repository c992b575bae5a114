/*
 * Shows nearby Bluetooth devices in two lists, already-paired ones and ones found by discovery,
 * and connects to the one the user taps so it can be used as a receipt printer. initView builds
 * both list adapters and the pull-to-refresh handler. It then either asks the system to enable
 * Bluetooth (request code 1) or loads the bonded devices and starts discovery. A
 * BluetoothDeviceReceiver is given the found list, its adapter and its RecyclerView, and
 * registered for discovery and bond broadcasts. EventBus events switch the empty-state view and
 * register a printer with the server. Connection results are stored in the static
 * BaseActivity.ISCONNECT, which the print path (server content fetch, then printText) checks
 * before writing through myBinder.
 */
package com.example.chiefbusiness.ui.my3.print;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.alibaba.fastjson.JSON;
import com.example.chiefbusiness.R;
import com.example.chiefbusiness.adapter.BluetoothDeviceBoundListAdapter;
import com.example.chiefbusiness.adapter.BluetoothDeviceListAdapter;
import com.example.chiefbusiness.base.BaseActivity;
import com.example.chiefbusiness.bean.AddPrinterMessageEvent;
import com.example.chiefbusiness.bean.BluetoothDeviceFoundMessageEvent;
import com.example.chiefbusiness.bean.BluetoothDeviceModel;
import com.example.chiefbusiness.bean.CodeModel;
import com.example.chiefbusiness.bean.PrintContentsModel;
import com.example.chiefbusiness.broadcast.BluetoothDeviceReceiver;
import com.example.chiefbusiness.config.AppConstant;
import com.example.chiefbusiness.db.SPUtils;
import com.example.chiefbusiness.utils.network.NetRequest;
import com.example.chiefbusiness.utils.system.AppManager;
import com.example.chiefbusiness.utils.feedback.L;
import com.example.chiefbusiness.utils.feedback.T;
import com.example.chiefbusiness.utils.view.PopWinUtils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.io.IOException;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import me.leefeng.promptlibrary.PromptDialog;

import net.posprinter.posprinterface.ProcessData;
import net.posprinter.posprinterface.TaskCallback;
import net.posprinter.utils.DataForSendToPrinterPos58;
import net.posprinter.utils.StringUtils;

import okhttp3.Request;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class AddBluetoothPrinterActivity extends BaseActivity {

    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_right_text)
    TextView tvRightText;
    @BindView(R.id.iv_message)
    ImageView ivMessage;
    @BindView(R.id.rl_noBluetoothDevice)
    RelativeLayout rlNoBluetoothDevice;
    @BindView(R.id.ll_haveBluetoothDevice)
    LinearLayout llHaveBluetoothDevice;
    @BindView(R.id.srl_refresh)
    SmartRefreshLayout srlRefresh;
    @BindView(R.id.rv_bluetoothDevice)
    RecyclerView rvBluetoothDevice;
    @BindView(R.id.rv_boundbluetoothDevice)
    RecyclerView rvBoundbluetoothDevice;

    private PromptDialog promptDialog;
    /**
     * Devices found by discovery. This same list object is handed to bluetoothDeviceListAdapter
     * and to BluetoothDeviceReceiver, so a position from that adapter's click callback indexes
     * into it in connectBT and tips2.
     */
    private List<BluetoothDeviceModel> btFoundList = new ArrayList<>();
    /**
     * Bonded devices, rebuilt from scratch by findAvalibleDevice. Positions from
     * bluetoothDeviceBoundListAdapter index into it in connectBoundBT and tips4.
     */
    private List<BluetoothDeviceModel> btBoundList = new ArrayList<>();
    private BluetoothDeviceListAdapter bluetoothDeviceListAdapter;
    private BluetoothDeviceBoundListAdapter bluetoothDeviceBoundListAdapter;
    /**
     * Created in initView and registered there under four filters. onDestroy unregisters it, which
     * removes all four registrations at once.
     */
    private BluetoothDeviceReceiver bluetoothDeviceReceiver;
    protected final String TAG = "AddBluetoothPrinterActivity";
    /**
     * Set in initView from the default adapter. onDestroy null-checks it before cancelling
     * discovery.
     */
    private BluetoothAdapter bluetoothAdapter;

    @Override
    public int bindLayout() {
        return R.layout.activity_add_bluetooth_printer;
    }

    @Override
    public View bindView() {
        return null;
    }

    @Override
    public void initParms(Bundle parms) {

    }

    /**
     * Receives clicks from the two views wired in setListener. The back icon finishes this screen;
     * the right-hand title text starts the print flow by fetching content from the server.
     */
    @Override
    public void widgetClick(View v) {
        switch (v.getId()) {
            case R.id.iv_message:
                AppManager.finishActivity(AddBluetoothPrinterActivity.class);
                break;
            case R.id.tv_right_text:
                //打印
                getPrintContent();
                break;
        }
    }

    @Override
    public void setListener() {
        ivMessage.setOnClickListener(this);
        tvRightText.setOnClickListener(this);
    }

    @Override
    public void initView(View view) {
        tvTitle.setText("添加蓝牙打印机");
        ivMessage.setVisibility(View.VISIBLE);
        ivMessage.setImageResource(R.mipmap.nav_icon_fanhui);
        promptDialog = getPromptDialog();
        // setAdapter must run before findAvalibleDevice and before the receiver is built. Both use
        // the adapters it creates, and would hit a null adapter otherwise.
        bluetoothAdapter = BluetoothAdapter.getDefaultAdapter();
        setAdapter();
        dropDown();
        // When Bluetooth is off, only the enable request is sent. Neither the bonded list nor
        // discovery is loaded in this branch, and onActivityResult does not load them either, so
        // the lists stay empty until the user pulls to refresh.
        if (!bluetoothAdapter.isEnabled()) {
            Intent intent = new Intent(BluetoothAdapter.ACTION_REQUEST_ENABLE);
            startActivityForResult(intent, 1);
        } else {
            findAvalibleDevice();
            //bluetoothAdapter.isDiscovering() ：判断当前蓝牙设备是否处于搜索蓝牙设备的状态
            if (!bluetoothAdapter.isDiscovering()) {
                L.e(TAG, "bluetoothAdapter is notDiscovering()");
                System.out.println("-----------------------bluetoothAdapter is notDiscovering()");
                bluetoothAdapter.startDiscovery(); //搜索设备
                L.e(TAG, "bluetoothAdapter not Discovering");
            }
        }
        //发现蓝牙设备
        bluetoothDeviceReceiver = new BluetoothDeviceReceiver(btFoundList, bluetoothDeviceListAdapter, rvBluetoothDevice);
        //拿到action，统一处理
        IntentFilter discoveryFilter = new IntentFilter(BluetoothDevice.ACTION_FOUND);
        IntentFilter discoveryStartedFilter = new IntentFilter(BluetoothAdapter.ACTION_DISCOVERY_STARTED);
        IntentFilter discoveryFinishedFilter = new IntentFilter(BluetoothAdapter.ACTION_DISCOVERY_FINISHED);
        IntentFilter myBondFilter = new IntentFilter(BluetoothDevice.ACTION_BOND_STATE_CHANGED);
        //注册广播
        registerReceiver(bluetoothDeviceReceiver, discoveryFilter);
        registerReceiver(bluetoothDeviceReceiver, discoveryStartedFilter);
        registerReceiver(bluetoothDeviceReceiver, discoveryFinishedFilter);
        registerReceiver(bluetoothDeviceReceiver, myBondFilter);
    }

    @Override
    public void doBusiness(Context mContext) {

    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registers this screen for the two @Subscribe handlers below. onDestroy unregisters it
        // only if still registered, so a second unregister never runs.
        EventBus.getDefault().register(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        unregisterReceiver(bluetoothDeviceReceiver);
        if (bluetoothAdapter != null) {
            // Discovery is a system-wide adapter operation, so it is cancelled here or it would
            // keep scanning after this screen closes.
            bluetoothAdapter.cancelDiscovery(); //停止搜索
        }
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }

    //设置蓝牙设备列表适配器
    public void setAdapter() {
        // Tapping a found device shows a loading dialog and runs connectBT 800 ms later on this
        // thread's Handler. The dialog is dismissed by the connection callbacks.
        bluetoothDeviceListAdapter = new BluetoothDeviceListAdapter(getMContext(), btFoundList, position -> {
            promptDialog.showLoading("正在对接蓝牙设备…");
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    connectBT(position);

                }
            }, 800);
        });
        // A grid with a span count of 1 lays the items out as a single vertical column.
        rvBluetoothDevice.setLayoutManager(new GridLayoutManager(getMContext(), 1));
        //给RecyclerView添加适配器
        rvBluetoothDevice.setAdapter(bluetoothDeviceListAdapter);
        // Nested scrolling is turned off so this list does not take part in nested scrolling with
        // its enclosing layout.
        rvBluetoothDevice.setNestedScrollingEnabled(false);

        // Same setup for the bonded list, except taps go to connectBoundBT and so read positions
        // from btBoundList.
        bluetoothDeviceBoundListAdapter = new BluetoothDeviceBoundListAdapter(getMContext(), btBoundList, position -> {
            promptDialog.showLoading("正在对接蓝牙设备…");
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    connectBoundBT(position);

                }
            }, 800);
        });
        rvBoundbluetoothDevice.setLayoutManager(new GridLayoutManager(getMContext(), 1));
        //给RecyclerView添加适配器
        rvBoundbluetoothDevice.setAdapter(bluetoothDeviceBoundListAdapter);
        rvBoundbluetoothDevice.setNestedScrollingEnabled(false);

    }

    /**
     * Fills btBoundList from getBondedDevices. Each device name goes into deviceName and its
     * hardware address into pairingKey, which connectBoundBT later passes to ConnectBtPort. The
     * list is cleared first so repeated refreshes do not duplicate entries. The adapter is
     * notified on both the empty and non-empty paths so the view always matches the list.
     */
    private void findAvalibleDevice() {
        //获取已配对设备
        Set<BluetoothDevice> devices = bluetoothAdapter.getBondedDevices();
        btBoundList.clear();
        if (bluetoothAdapter != null && bluetoothAdapter.isDiscovering()) {
            bluetoothDeviceBoundListAdapter.notifyDataSetChanged();
        }
        if (devices.size() > 0) {
            for (BluetoothDevice item : devices) {
                BluetoothDeviceModel device = new BluetoothDeviceModel();
                device.setDeviceName(item.getName());
                device.setPairingKey(item.getAddress());
                btBoundList.add(device);
                bluetoothDeviceBoundListAdapter.notifyDataSetChanged();
            }
        } else {
            bluetoothDeviceBoundListAdapter.notifyDataSetChanged();
        }
    }


    /**
     * Installs the pull-to-refresh handler. It repeats initView's check-enable-then-scan logic,
     * but also empties the found list before a new scan so only devices from that scan remain. If
     * a scan is already running, the found list is kept as it is.
     */
    public void dropDown() {
        srlRefresh.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                // The refresh animation ends at once instead of waiting for discovery. Results
                // keep arriving through the receiver.
                srlRefresh.finishRefresh(true);
                if (!bluetoothAdapter.isEnabled()) {
                    Intent intent = new Intent(BluetoothAdapter.ACTION_REQUEST_ENABLE);
                    startActivityForResult(intent, 1);
                } else {
                    findAvalibleDevice();
                    //bluetoothAdapter.isDiscovering() ：判断当前蓝牙设备是否处于搜索蓝牙设备的状态
                    if (!bluetoothAdapter.isDiscovering()) {
                        btFoundList.clear();
                        bluetoothDeviceListAdapter.notifyDataSetChanged();
                        L.e(TAG, "bluetoothAdapter is notDiscovering()");
                        System.out.println("-----------------------bluetoothAdapter is notDiscovering()");
                        bluetoothAdapter.startDiscovery(); //搜索设备
                    }
                }

            }
        });
    }

    /**
     * Success popup, reusing a review layout with its rule text hidden, centred over srlRefresh.
     * Touching outside it dismisses it.
     */
    private void tips1() {
        View v = LayoutInflater.from(getMContext()).inflate(R.layout.view_application_in_review1, null);
        PopupWindow popWindow = PopWinUtils.popWin1(getMContext(), v);
        TextView tvTitle = v.findViewById(R.id.tv_title);
        TextView tvRule = v.findViewById(R.id.tv_rule);
        tvTitle.setText("蓝牙连接成功！");
        tvRule.setVisibility(View.GONE);
        popWindow.setOutsideTouchable(true);
        PopWinUtils.popWin(getMContext(), popWindow, srlRefresh, Gravity.CENTER, 0, 0);

    }

    /**
     * Failure popup that names the device at position in btFoundList. It must only get positions
     * from the found list; tips4 is the same popup for btBoundList.
     */
    private void tips2(int position) {
        View v = LayoutInflater.from(getMContext()).inflate(R.layout.view_application_review_fail, null);
        PopupWindow pw = PopWinUtils.popWin(getMContext(), v);
        Button btn_know = v.findViewById(R.id.btn_know);
        TextView tv_title = v.findViewById(R.id.tv_title);
        TextView tv_rule = v.findViewById(R.id.tv_rule);
        LinearLayout ll_bluetoothFail = v.findViewById(R.id.ll_bluetoothFail);

        TextView tv_explain1 = v.findViewById(R.id.tv_explain1);
        tv_title.setText("蓝牙连接失败");
        tv_rule.setVisibility(View.GONE);
        ll_bluetoothFail.setVisibility(View.VISIBLE);
        tv_explain1.setText("无法与‘" + btFoundList.get(position).getDeviceName() + "’进行配对。");

        // The button is the only in-popup way to close it, because outside touches are not enabled
        // here as they are in tips1.
        btn_know.setOnClickListener(v1 -> pw.dismiss());
        PopWinUtils.popWin(getMContext(), pw, srlRefresh, 0, 0, 0);
    }


    private void tips4(int position) {
        View v = LayoutInflater.from(getMContext()).inflate(R.layout.view_application_review_fail, null);
        PopupWindow pw = PopWinUtils.popWin(getMContext(), v);
        Button btn_know = v.findViewById(R.id.btn_know);
        TextView tv_title = v.findViewById(R.id.tv_title);
        TextView tv_rule = v.findViewById(R.id.tv_rule);
        LinearLayout ll_bluetoothFail = v.findViewById(R.id.ll_bluetoothFail);

        TextView tv_explain1 = v.findViewById(R.id.tv_explain1);
        tv_title.setText("蓝牙连接失败");
        tv_rule.setVisibility(View.GONE);
        ll_bluetoothFail.setVisibility(View.VISIBLE);
        tv_explain1.setText("无法与‘" + btBoundList.get(position).getDeviceName() + "’进行配对。");

        btn_know.setOnClickListener(v1 -> pw.dismiss());
        PopWinUtils.popWin(getMContext(), pw, srlRefresh, 0, 0, 0);
    }

    /**
     * Runs on the main thread, so it can change views. For flag 1 it shows the no-device layout
     * only when both lists are empty; otherwise it shows the lists. Either way it refreshes the
     * found-devices adapter.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void BluetoothDeviceFoundMessageEvent(BluetoothDeviceFoundMessageEvent model) {
        if (model.getFlag() == 1) {
            if (btFoundList.size() == 0 && btBoundList.size() == 0) {
                rlNoBluetoothDevice.setVisibility(View.VISIBLE);
                llHaveBluetoothDevice.setVisibility(View.GONE);
                bluetoothDeviceListAdapter.notifyDataSetChanged();
            } else {
                rlNoBluetoothDevice.setVisibility(View.GONE);
                llHaveBluetoothDevice.setVisibility(View.VISIBLE);
                bluetoothDeviceListAdapter.notifyDataSetChanged();
            }
        }
    }

    //连接蓝牙打印机
    final void connectBT(int position) {
        //开启连接蓝牙端口
        String MAC = btFoundList.get(position).getPairingKey();
        // The MAC is the address stored as pairingKey. An empty address shows the failure popup
        // without trying a connection.
        if (MAC.equals(null) || MAC.equals("")) {
            tips2(position);
        } else {
            // ConnectBtPort reports back through TaskCallback. Both outcomes close the loading
            // dialog and set the static BaseActivity.ISCONNECT, which printText later reads, so
            // the state is shared by every screen that reads that static flag.
            myBinder.ConnectBtPort(MAC, new TaskCallback() {
                @Override
                public void OnSucceed() {
                    promptDialog.dismiss();
                    BaseActivity.ISCONNECT = true;
                    tips1();
                }

                @Override
                public void OnFailed() {
                    promptDialog.dismiss();
                    BaseActivity.ISCONNECT = false;
                    tips2(position);
                }
            });
        }
    }

    /**
     * Same connection flow as connectBT, but reads the address from btBoundList and shows failures
     * with tips4.
     */
    final void connectBoundBT(int position) {
        //开启连接蓝牙端口
        String MAC = btBoundList.get(position).getPairingKey();
        if (MAC.equals(null) || MAC.equals("")) {
            tips4(position);
        } else {
            myBinder.ConnectBtPort(MAC, new TaskCallback() {
                @Override
                public void OnSucceed() {
                    promptDialog.dismiss();
                    BaseActivity.ISCONNECT = true;
                    tips1();
                }

                @Override
                public void OnFailed() {
                    promptDialog.dismiss();
                    BaseActivity.ISCONNECT = false;
                    tips4(position);
                }
            });
        }
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void AddPrinterMessageEvent1(AddPrinterMessageEvent model) {
        // Only flag 100 triggers a server registration, using the printer name and address carried
        // by the event.
        if (model.getFlag() == 100) {
            addPrinter(model.getPrinterName(), model.getPrinterAddress());
            L.e(TAG, "AddPrinterMessageEventAddPrinterMessageEvent");
        }
    }

    /**
     * Sends a form POST with the login token, the device name as terminal and the address as
     * buleToothNum. Response msg codes map to toasts: 0 means empty data, 1 means added, -1 means
     * a parameter error, and -3 means not logged in or timed out. Any other code shows nothing,
     * and network failures are only logged.
     */
    public void addPrinter(String deviceName, String pairingKey) {
        Map map = new HashMap<>();
        map.put("token", SPUtils.getToken(getMContext()));
        map.put("terminal", deviceName);
        map.put("buleToothNum", pairingKey);
        //日志中不输出token
        Map logMap = new HashMap<>(map);
        logMap.remove("token");
        System.out.println("---------result--------" + logMap);
        L.e(TAG, "map：" + logMap);
        NetRequest.postFormRequest(getMContext(), AppConstant.UURL + "storeSysUserGetInfo/addOrEditYunXinHuaTerminal.do", map, new NetRequest.DataCallBack() {
            @Override
            public void requestSuccess(String result) throws Exception {
                System.out.println("---------result--------" + result);
                L.e(TAG, result);
                CodeModel baseModel = JSON.parseObject(result, CodeModel.class);
                switch (baseModel.getMsg()) {
                    case 0:
                        T.showShort(getMContext(), "空数据");
                        break;
                    case 1:
                        T.showShort(getMContext(), "新增蓝牙打印机成功");
                        break;
                    case -1:
                        T.showShort(getMContext(), "参数错误");
                        break;
                    case -3:
                        T.showShort(getMContext(), "未登录或超时");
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
     * 解除配对信息，清除配对数据
     */
    private void relievingPairing() {
        // Re-reads the default adapter and overwrites the field. It then unbonds each paired
        // device whose name matches the literal. An exception for one device is logged and the
        // loop goes on to the next.
        bluetoothAdapter = BluetoothAdapter.getDefaultAdapter(); //得到本地蓝牙适配器
        Set<BluetoothDevice> pairedDevices = bluetoothAdapter.getBondedDevices(); // 已经配对过的设备
        if (pairedDevices.size() > 0) {
            for (BluetoothDevice device : pairedDevices) {
                Log.e("TAG", "uuid：" + device.getUuids());
                if (device.getName().equals("Printer001")) {
                    try {
                        removeBond(device.getClass(), device);
                    } catch (Exception e) {
                        Log.e("TAG", "请求连接错误..." + e);
                    }
                }
            }
        } else Log.e("TAG", "没有与本机绑定的设备...");
    }

    /**
     * removeBond is not part of the public BluetoothDevice API, so it is looked up by name on the
     * given class and invoked reflectively. A missing method or an invocation error propagates to
     * the caller, and the Boolean result is unboxed.
     */
    public static boolean removeBond(Class<?> btClass, BluetoothDevice btDevice) throws Exception {
        Method removeBondMethod = btClass.getMethod("removeBond");
        Boolean returnValue = (Boolean) removeBondMethod.invoke(btDevice);
        return returnValue.booleanValue();
    }

    private void printText(String printContents) {
        L.e(TAG, "AddBluetoothPrinterActivity.ISCONNECT：" + ISCONNECT);
        // These checks only log whether myBinder is set; the write below does not depend on them.
        if (myBinder == null) {
            L.e(TAG, "myBinder == null");
        } else {
            if (myBinder != null) {
                L.e(TAG, "myBinder != null");
            }
        }
        // Only the static connection flag is checked. A connection made by any screen that sets
        // BaseActivity.ISCONNECT makes this path write.
        if (ISCONNECT) {
            myBinder.WriteSendData(new TaskCallback() {
                @Override
                public void OnSucceed() {
                    Toast.makeText(getMContext(), "打印机连接成功", Toast.LENGTH_SHORT).show();
                }

                @Override
                public void OnFailed() {
                    Toast.makeText(getMContext(), "打印机连接失败", Toast.LENGTH_SHORT).show();
                }
            }, new ProcessData() {
                @Override
                public List<byte[]> processDataBeforeSend() {
                    List<byte[]> list = new ArrayList<>();
                    list.add(DataForSendToPrinterPos58.initializePrinter());
                    list.add(StringUtils.strTobytes("printContents"));
                    list.add(DataForSendToPrinterPos58.printAndFeedLine());
                    return list;
                }
            });
        } else {
            Toast.makeText(getMContext(), "打印失败，请检查设备", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Posts the token and the order id shown to the print-content endpoint. Only msg 1 goes on to
     * printText; codes 0, -1 and -3 only show a toast.
     */
    public void getPrintContent() {
        Map map = new HashMap<>();
        map.put("token", SPUtils.getToken(getMContext()));
        map.put("orderId", "3108");
        //日志中不输出token
        System.out.println("-------------------" + "orderId=" + map.get("orderId"));
        NetRequest.postFormRequest(getMContext(), AppConstant.UURL + "storeSysUserGetInfo/getPrintContent.do", map, new NetRequest.DataCallBack() {
            @Override
            public void requestSuccess(String result) throws Exception {
                System.out.println("-------------------" + result);
                L.e(TAG, result);
                PrintContentsModel baseModel = JSON.parseObject(result, PrintContentsModel.class);
                switch (baseModel.getMsg()) {
                    case 0:
                        T.showShort(getMContext(), "订单不存在");
                        break;
                    case 1:
                        T.showShort(getMContext(), "获取打印内容成功");
                        printText("");
                        break;
                    case -1:
                        T.showShort(getMContext(), "参数错误");
                        break;
                    case -3:
                        T.showShort(getMContext(), "未登录或超时");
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
     * Only request code 1, the enable-Bluetooth request from initView or a pull-to-refresh, is
     * handled. On RESULT_OK a success prompt shows for 800 ms. Both OK and cancel end the refresh
     * animation, but neither starts discovery.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, @NonNull Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        L.e(TAG, "requestCode：" + requestCode + "requestCode：" + requestCode + "data：" + data);
        switch (resultCode) {
            case RESULT_OK:
                switch (requestCode) {
                    case 1:
                        promptDialog.showSuccess("已开启蓝牙");
                        new Handler().postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                promptDialog.dismiss();
                            }
                        }, 800);
                        srlRefresh.finishRefresh(true);
                        break;
                }

                break;
            case RESULT_CANCELED:
                switch (requestCode) {
                    case 1:
                        srlRefresh.finishRefresh(true);
                        break;
                }
                break;
        }
    }


}
