/*
 * Shows two server-side printer lists and lets the user add, edit or delete printers. One list is
 * paged, from getPrinterInfo, and the Bluetooth printer list arrives whole, from
 * getXinyePrinterList. Both requests post their JSON to one Handler, which parses it and appends
 * to the lists that the two adapters share. onResume and pull-to-refresh clear both lists and
 * request them again, and load-more fetches further pages until the server's page count is
 * reached. Deleting a Bluetooth printer first tries to remove the matching local bond, then asks
 * the server to delete the printer, then reloads both lists.
 */
package com.example.chiefbusiness.ui.my3.print;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.alibaba.fastjson.JSON;
import com.example.chiefbusiness.R;
import com.example.chiefbusiness.adapter.BluetoothPrinterListAdapter;
import com.example.chiefbusiness.adapter.PrintSetupListAdapter;
import com.example.chiefbusiness.base.BaseActivity;
import com.example.chiefbusiness.bean.BluetoothPrinterModel;
import com.example.chiefbusiness.bean.CodeModel;
import com.example.chiefbusiness.bean.PrinterInfoModel;
import com.example.chiefbusiness.broadcast.BluetoothPrinterReceiver;
import com.example.chiefbusiness.config.AppConstant;
import com.example.chiefbusiness.db.SPUtils;
import com.example.chiefbusiness.ui.account0.SigninCodeActivity;
import com.example.chiefbusiness.utils.network.NetRequest;
import com.example.chiefbusiness.utils.system.AppManager;
import com.example.chiefbusiness.utils.feedback.L;
import com.example.chiefbusiness.utils.feedback.T;
import com.example.chiefbusiness.utils.view.PopWinUtils;
import com.example.chiefbusiness.widget.SelectPrinterView;
import com.example.chiefbusiness.interfaces.AddressInterface;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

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

public class PrintSetupActivity extends BaseActivity {
    protected final String TAG = "PrintSetupActivity";
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.iv_message)
    ImageView ivMessage;
    @BindView(R.id.iv_operation)
    ImageView ivOperation;
    @BindView(R.id.srl_refresh)
    SmartRefreshLayout srlRefresh;
    @BindView(R.id.rv_yilianyunPrinter)
    RecyclerView rvYilianyunPrinter;
    @BindView(R.id.rv_bluetoothPrinter)
    RecyclerView rvBluetoothPrinter;
    private Intent intent;
    private PrintSetupListAdapter printSetupListAdapter;
    /**
     * Backing list for the paged adapter, which holds this same reference, so it is changed in
     * place (clear, addAll) and then notified rather than replaced.
     */
    private List<PrinterInfoModel.JsonObjectListBean> jsonObjectListBeans = new ArrayList<>();
    /**
     * Backing list for the Bluetooth adapter; the positions passed back by the adapter's edit and
     * delete callbacks index into this list.
     */
    private List<BluetoothPrinterModel.JsonObjectListBean> listBeans = new ArrayList<>();
    /**
     * 1-based page index sent as pageIndex; reset to 1 before every full reload.
     */
    private int page = 1;
    /**
     * Total pages from the last successful paged response; it stays 0 until one arrives, so an
     * early load-more goes straight to the "no more data" branch.
     */
    private int pageMax;
    /**
     * Two icon resources handed to the chooser dialog; the array itself is passed, so the order
     * set by the last choice is what the next dialog receives.
     */
    private int[] ints={R.mipmap.icon_in_business, R.mipmap.icon_rest};
    private BluetoothPrinterListAdapter bluetoothPrinterListAdapter;

    //蓝牙连接变量
    private PromptDialog promptDialog;
    /**
     * Set to 1 by relievingPairing when a bonded device matches the printer's address; -1
     * otherwise.
     */
    private int haveBondBluetoothDevice = -1;
    private int bluetoothPrinterId = -1;
    private BluetoothAdapter bluetoothAdapter;
    //蓝牙变化的广播
    private BluetoothPrinterReceiver bluetoothPrinterReceiver;

    @Override
    public int bindLayout() {
        return R.layout.activity_print_setup;
    }

    @Override
    public View bindView() {
        return null;
    }

    @Override
    public void doBusiness(Context context) {

    }

    @Override
    public void widgetClick(View v) {
        switch (v.getId()){
            case R.id.iv_message:
                // iv_message closes this screen through AppManager rather than showing messages.
                AppManager.finishActivity(PrintSetupActivity.class);
                break;
            case R.id.iv_operation://提示框
                SelectPrinterView.Builder builder=new SelectPrinterView.Builder(this,ints);
                builder.setClose(new android.content.DialogInterface.OnClickListener() {
                    public void onClick(android.content.DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                });

                builder.setBluetoothPrinter(
                        new android.content.DialogInterface.OnClickListener() {
                            public void onClick(android.content.DialogInterface dialog,int which) {
                                dialog.dismiss();
                                ints[0]=R.mipmap.icon_in_business;
                                ints[1]= R.mipmap.icon_rest;
                                bluetoothAdapter = BluetoothAdapter.getDefaultAdapter();
                                // When Bluetooth is off, only the enable request is made;
                                // onActivityResult just shows a prompt, so the user must pick this
                                // option again to reach the add screen.
                                if (bluetoothAdapter.isEnabled() == false) {//判断蓝牙是否开启
                                    setBluetooth();//开启蓝牙
                                } else {
                                    intent = new Intent(getMContext(), AddBluetoothPrinterActivity.class);
                                    startActivity(intent);
                                }
                            }
                        });

                builder.setNormalPrinter(
                        new android.content.DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(android.content.DialogInterface dialog, int which) {
                                dialog.dismiss();
                                ints[0]= R.mipmap.icon_rest;
                                ints[1]= R.mipmap.icon_in_business;
                                // ints is set to the opposite order from the Bluetooth branch.
                                intent = new Intent(getMContext(), AddPrinterActivity.class);
                                intent.putExtra("type",1);
                                startActivity(intent);
                            }
                        });

                builder.create().show();
                break;
        }
    }

    @Override
    public void setListener() {
        ivMessage.setOnClickListener(this);
        ivOperation.setOnClickListener(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        jsonObjectListBeans.clear();
        page = 1;
        getPrinterInfo(page);

        listBeans.clear();
        getXinyePrinterList();
    }

    @Override
    public void initParms(Bundle parms) {

    }

    @Override
    public void initView(View view) {
        tvTitle.setText("打印设置");
        promptDialog=getPromptDialog();
        setAdapter();
        setBluetoothPrinterAdapter();

        dropDown();

        //注册蓝牙状态广播
        bluetoothPrinterReceiver=new BluetoothPrinterReceiver();
        //BOND_STATE_CHANGED:蓝牙设备配对状态改变
        IntentFilter intentFilter=new IntentFilter(BluetoothDevice.ACTION_BOND_STATE_CHANGED);
        registerReceiver(bluetoothPrinterReceiver,intentFilter);
    }

    public void setAdapter() {
        printSetupListAdapter = new PrintSetupListAdapter(getMContext(), jsonObjectListBeans, new AddressInterface() {
            @Override
            public void EditAddress(int position) {//修改

            }
        }, new AddressInterface() {
            @Override
            public void EditAddress(int position) {//删除

            }
        });
        rvYilianyunPrinter.setLayoutManager(new GridLayoutManager(getMContext(), 1));
        rvYilianyunPrinter.setAdapter(printSetupListAdapter);
        rvYilianyunPrinter.setNestedScrollingEnabled(false);
    }

    public void setBluetoothPrinterAdapter() {
        bluetoothPrinterListAdapter = new BluetoothPrinterListAdapter(getMContext(), listBeans, new AddressInterface() {
            @Override
            public void EditAddress(int position) {//修改
                // The printer's server id is looked up now, when the popup is built.
                tips("确认编辑该打印机吗？","请选择！","编辑打印机",listBeans.get(position).getId(),position);
            }
        }, new AddressInterface() {
            @Override
            public void EditAddress(int position) {//删除
                tips("确认删除该打印机吗？","请选择！","删除打印机",listBeans.get(position).getId(),position);
            }
        });
        rvBluetoothPrinter.setLayoutManager(new GridLayoutManager(getMContext(), 1));
        rvBluetoothPrinter.setAdapter(bluetoothPrinterListAdapter);
        rvBluetoothPrinter.setNestedScrollingEnabled(false);
    }

    /**
     * Created while the activity is constructed, so handleMessage runs on that thread's looper;
     * both request callbacks forward their JSON here instead of touching views or lists
     * themselves.
     */
    @SuppressLint("HandlerLeak")
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            // what 0 carries the paged printer response and what 1 carries the Bluetooth printer
            // response; both use the same msg codes.
            switch (msg.what) {
                case 0:
                    PrinterInfoModel printerInfoModel = JSON.parseObject(msg.obj.toString(), PrinterInfoModel.class);
                    int code = printerInfoModel.getMsg();
                    switch (code) {
                        // -3 means the session is gone: the screen is closed and the sign-in
                        // screen opened.
                        case -3://请重新登陆！！！
                            T.showShort(getMContext(), "未登录或超时");
                            AppManager.finishActivity(PrintSetupActivity.class);
                            startActivity(new Intent(getMContext(), SigninCodeActivity.class));
                            break;
                        case -1://参数错误
                            T.showShort(getMContext(), "参数错误");
                            break;
                        // 0 means no data: the already cleared list is redrawn so stale rows
                        // disappear.
                        case 0:
                            if (printSetupListAdapter != null)
                                printSetupListAdapter.notifyDataSetChanged();
                            break;
                        case 1:
                            // Kept for the load-more check; each page is appended, and page 1
                            // always follows a clear.
                            pageMax = printerInfoModel.getPageCount();
                            jsonObjectListBeans.addAll(printerInfoModel.getJsonObjectList());
                            printSetupListAdapter.notifyDataSetChanged();
                            break;
                    }
                    break;
                case 1:
                    BluetoothPrinterModel printerModel = JSON.parseObject(msg.obj.toString(), BluetoothPrinterModel.class);
                    int code1 = printerModel.getMsg();
                    switch (code1) {
                        case -3://请重新登陆！！！
                            T.showShort(getMContext(), "未登录或超时");
                            AppManager.finishActivity(PrintSetupActivity.class);
                            startActivity(new Intent(getMContext(), SigninCodeActivity.class));
                            break;
                        case -1://参数错误
                            T.showShort(getMContext(), "参数错误");
                            break;
                        case 0:
                            if (bluetoothPrinterListAdapter != null)
                                bluetoothPrinterListAdapter.notifyDataSetChanged();
                            break;
                        case 1:
                            // The Bluetooth list is not paged, so one response holds all of it.
                            listBeans.addAll(printerModel.getJsonObjectList());
                            bluetoothPrinterListAdapter.notifyDataSetChanged();
                            break;
                    }
                    break;
            }

        }
    };

    /**
     * Requests one page of 10 printers, e.g. page 2 sends pageIndex=2 and pageNum=10, and the
     * handler appends the result.
     */
    public void getPrinterInfo(int page) {
        Map<String, String> map = new HashMap<>();
        map.put("token", SPUtils.getToken(getMContext()));
        map.put("pageIndex", page + "");
        map.put("pageNum", "10");
        NetRequest.postFormRequest(getMContext(), AppConstant.UURL + "storeSysUserGetInfo/getYilianYunTerminal.do", map, new NetRequest.DataCallBack() {
            @Override
            public void requestSuccess(String json) {
                System.out.println("---------------------" + json);
                L.e("PrintSetupActivity",json);
                Message message = new Message();
                message.obj = json;
                message.what = 0;
                handler.sendMessage(message);
            }

            @Override
            public void requestFailure(Request request, IOException e) {
                L.e("PrintSetupActivity", e.toString());
            }
        });
        // The refresh or load-more spinner is stopped as soon as the request is dispatched, not
        // when the response arrives; page 1 is a refresh, any later page a load-more.
        if (page == 1) {
            srlRefresh.finishRefresh(true);
        } else {
            srlRefresh.finishLoadmore(true);
        }
    }

    /**
     * Posts only the token and receives every Bluetooth printer at once; the handler appends them,
     * so callers clear listBeans first.
     */
    public void getXinyePrinterList() {
        Map<String, String> map = new HashMap<>();
        map.put("token", SPUtils.getToken(getMContext()));
        NetRequest.postFormRequest(getMContext(), AppConstant.UURL + "storeSysUserGetInfo/getAllYunXinHuaTerminal.do", map, new NetRequest.DataCallBack() {
            @Override
            public void requestSuccess(String json) {
                System.out.println("---------------------" + json);
                L.e("PrintSetupActivity",json);
                Message message = new Message();
                message.obj = json;
                message.what = 1;
                handler.sendMessage(message);
            }

            @Override
            public void requestFailure(Request request, IOException e) {
                L.e("PrintSetupActivity", e.toString());
            }
        });

    }

    public void dropDown() {
        // Pull-to-refresh reloads both lists, like onResume.
        srlRefresh.setOnRefreshListener(refreshlayout -> {
            jsonObjectListBeans.clear();
            page = 1;
            getPrinterInfo(page);

            listBeans.clear();
            getXinyePrinterList();
        });
        // Load-more only advances the paged list; e.g. with pageMax 3 it fetches pages 2 and 3,
        // then shows the "no more data" toast and stops the spinner.
        srlRefresh.setOnLoadmoreListener(refreshLayout -> {
            if (page < pageMax) {
                page = page + 1;
                getPrinterInfo(page);
            } else {
                T.showShort(getMContext(), "没数据了");
                srlRefresh.finishLoadmore(true);
            }
        });
    }

    /**
     * Confirmation popup whose OK button asks the system to turn Bluetooth on; cancel only
     * dismisses it.
     */
    private void tips(String title, String content) {
        View v = LayoutInflater.from(getMContext()).inflate(R.layout.view_box, null);
        PopupWindow window = PopWinUtils.popWin(getMContext(), v);
        TextView tvTitle = v.findViewById(R.id.tv_title);
        TextView tvContent = v.findViewById(R.id.tv_content);
        TextView tvLeft = v.findViewById(R.id.tv_left);
        TextView tvRight = v.findViewById(R.id.tv_right);

        tvTitle.setText(title);
        tvContent.setText(content);
        tvLeft.setText("取消");
        tvRight.setText("确定");

        tvLeft.setOnClickListener(view ->
                window.dismiss());

        tvRight.setOnClickListener(view -> {
            setBluetooth();
            window.dismiss();
        });
        PopWinUtils.popWin(getMContext(), window, rvYilianyunPrinter, 0, 0, 0);
    }

    /**
     * Request code 1 is the value onActivityResult checks.
     */
    public void setBluetooth() {
        Intent enableBtIntent = new Intent(BluetoothAdapter.ACTION_REQUEST_ENABLE);
        startActivityForResult(enableBtIntent, 1);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @NonNull Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        L.e(TAG,"requestCode："+requestCode +"requestCode："+requestCode +"data："+data);
        // Only an accepted enable request (code 1, RESULT_OK) shows the success prompt, closed
        // after 800 ms; a refusal gives no feedback.
        if (resultCode == Activity.RESULT_OK && requestCode == 1) {
            promptDialog.showSuccess("已开启蓝牙");
            (new Handler()).postDelayed(new Runnable() {
                @Override
                public void run() {
                    promptDialog.dismiss();
                }
            }, 800);
        }
    }

    /**
     * Sends three byte blocks in order through myBinder when ISCONNECT is set: printer
     * initialisation, the text bytes, then print-and-feed-line; the callbacks report the write
     * result.
     */
    private void printText(){
        L.e(TAG,"ISCONNECT："+ISCONNECT );
        if (myBinder == null) {
            L.e(TAG,"myBinder == null");
        } else if (myBinder != null) {
            L.e(TAG,"myBinder != null");
        }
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
                    List<byte[]> list = new ArrayList<byte[]>();
                    //初始化打印机
                    list.add(DataForSendToPrinterPos58.initializePrinter());
                    //要打印的内容
                    list.add(StringUtils.strTobytes("printContents"));
                    //打印并换行
                    list.add(DataForSendToPrinterPos58.printAndFeedLine());
                    return list;
                }
            });
        }else {
            Toast.makeText(getMContext(), "打印失败，请检查设备", Toast.LENGTH_SHORT).show();
        }
    }
    /**
     * Confirmation popup for a Bluetooth printer row; s chooses the action run on OK, and position
     * indexes listBeans. The popup is dismissed after either button.
     */
    public void tips(String title, String content, String s, int id, int position){
        View v = LayoutInflater.from(context).inflate(R.layout.view_box, null);
        PopupWindow window = PopWinUtils.popWin(context, v);
        TextView tvTitle = v.findViewById(R.id.tv_title);
        TextView tvContent = v.findViewById(R.id.tv_content);
        TextView tvLeft = v.findViewById(R.id.tv_left);
        TextView tvRight = v.findViewById(R.id.tv_right);

        tvTitle.setText(title);
        tvContent.setText(content);
        tvLeft.setText("取消");
        tvRight.setText("确定");

        tvLeft.setOnClickListener(view ->
                window.dismiss());

        tvRight.setOnClickListener(view -> {
            // s must equal one of these two labels exactly; any other value just closes the popup.
            switch (s){
                case "删除打印机":
                    relievingPairing(position);
                    L.e(TAG,"删除打印机");
                    break;
                case "编辑打印机":
                    // Passes both the server id and the whole printer bean to the edit screen.
                    intent = new Intent(context, EditBluetoothPrinterActivity.class);
                    intent.putExtra("id",listBeans.get(position).getId());
                    intent.putExtra("printer",listBeans.get(position));
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    startActivity(intent);
                    break;
            }
            window.dismiss();
        });
        PopWinUtils.popWin(context, window, srlRefresh, 0, 0, 0);
    }
    /**
     * Asks the server to delete one printer by id; only success (msg 1) reloads both lists, and
     * the other codes just show a toast.
     */
    public void deletePrinter(int id){
        Map<String, String> map = new HashMap<>();
        map.put("token", SPUtils.getToken(context));
        map.put("ids", id+"");
        NetRequest.postFormRequest(context, AppConstant.UURL + "storeSysUserGetInfo/delYunXinHuaTerminalByIds.do", map, new NetRequest.DataCallBack() {
            @Override
            public void requestSuccess(String json) {
                CodeModel codeModel = JSON.parseObject(json, CodeModel.class);
                int code = codeModel.getMsg();
                switch (code) {
                    case -3://请重新登陆！！！
                        T.showShort(context, "删除打印机未登录或超时");
                        break;
                    case -1://参数错误
                        T.showShort(context, "删除打印机参数错误");
                        break;
                    case 0://空数据
                        T.showShort(context, "删除打印机空数据");
                        break;
                    case 1:
                        T.showShort(context, "删除打印机成功");
                        // Both lists are cleared and reloaded from page 1 so the deleted printer
                        // disappears and paging starts over.
                        jsonObjectListBeans.clear();
                        page = 1;
                        getPrinterInfo(page);

                        listBeans.clear();
                        getXinyePrinterList();
                        break;
                }
            }

            @Override
            public void requestFailure(Request request, IOException e) {
                L.e(TAG, e.toString());
            }
        });
    }

    //反射获取删除配对的方法
    public static boolean removeBond(Class<?> btClass, BluetoothDevice btDevice)
            throws Exception {
        Method removeBondMethod = btClass.getMethod("removeBond");
        Boolean returnValue = (Boolean) removeBondMethod.invoke(btDevice);
        return returnValue.booleanValue();
    }

    /**
     * 解除配对
     */
    private void relievingPairing(int position) {
        L.e(TAG, "relievingPairing..." + position);
        // Reset so that only a match found in this call sets them.
        haveBondBluetoothDevice = -1;
        bluetoothPrinterId = -1;
        //已配对的设备列表
        bluetoothAdapter = BluetoothAdapter.getDefaultAdapter();
        Set<BluetoothDevice> devices = bluetoothAdapter.getBondedDevices();
        // Matches bonded devices to the printer by comparing each device's address with the
        // printer's stored Bluetooth address.
        if (devices.size() > 0) {
            for (BluetoothDevice device : devices) {
                L.e(TAG, "uuid：" + device.getUuids());
                //遍历已配对列表中设备信息，判断有没有和此手机配对的打印机
                if (device.getAddress().equals(listBeans.get(position).getBuleToothNum())) {//删除配对列表的信息
                    try {
                        //解除配对状态
                        haveBondBluetoothDevice = 1;
                        bluetoothPrinterId = listBeans.get(position).getId();
                        removeBond(device.getClass(), device);
                    } catch (Exception e) {
                        L.e(TAG, "请求连接错误..." + e);
                    }
                }
            }
        } else {
            L.e(TAG, "没有与本机绑定的设备...");
            // With no bonded devices the user is told to delete from the phone that paired the
            // printer, but the server deletion below still runs.
            T.showShort(getMContext(),"请使用绑定该打印机的手机设备删除该打印机");
        }
        // The server deletion is requested in every case, whether or not a bond matched or was
        // removed.
        deletePrinter(listBeans.get(position).getId());
        L.e(TAG, "relievingPairing...末尾末尾");
    }
}
