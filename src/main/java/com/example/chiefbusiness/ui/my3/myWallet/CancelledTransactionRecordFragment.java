/*
 * Shows a paged, pull-to-refresh list of transaction records that the server returns for status
 * -2, optionally limited to a date range. initView creates the shared list, attaches the adapter
 * and requests page 1. Pull-down clears the list and restarts at page 1, pull-up asks for the next
 * page while page is below pageMax, and a TimeMessageEvent with flag 2 sets the dates and restarts
 * the same way. Each response reaches the handler, which ends the matching refresh or load-more
 * animation using the page number in arg1, then appends records or shows the empty view according
 * to the server's msg code.
 */
package com.example.chiefbusiness.ui.my3.myWallet;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.alibaba.fastjson.JSON;
import com.example.chiefbusiness.R;
import com.example.chiefbusiness.base.BaseFragment;
import com.example.chiefbusiness.bean.TimeMessageEvent;
import com.example.chiefbusiness.bean.TransactionRecordListAdapter;
import com.example.chiefbusiness.bean.TransactionRecordModel;
import com.example.chiefbusiness.config.AppConstant;
import com.example.chiefbusiness.db.SPUtils;
import com.example.chiefbusiness.ui.account0.SigninCodeActivity;
import com.example.chiefbusiness.utils.network.NetRequest;
import com.example.chiefbusiness.utils.tl.L;
import com.example.chiefbusiness.utils.feedback.T;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Request;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

//已取消的交易记录

public class CancelledTransactionRecordFragment extends BaseFragment {
    @BindView(R.id.srl_refresh)
    SmartRefreshLayout srlRefresh;
    @BindView(R.id.rv_estoreRsecurities)
    RecyclerView rvEstoreRsecurities;
    @BindView(R.id.ll_haveData)
    LinearLayout llHaveData;
    @BindView(R.id.ll_noData)
    LinearLayout llNoData;

    /**
     * Number of the last page requested: 1 after a refresh, raised by load-more and lowered again
     * when that request fails.
     */
    private int page = 1;
    /**
     * Page count from the last successful response; it is 0 until then, so a load-more before any
     * result takes the no-more-data branch, because 1 < 0 is false.
     */
    private int pageMax;
    private TransactionRecordListAdapter transactionRecordListAdapter;
    /**
     * Holds every loaded record; the adapter is built with this list and each clear or append
     * below is followed by notifyDataSetChanged.
     */
    private List<TransactionRecordModel.JsonObjectListBean> jsonObjectListBeans;
    /**
     * Both empty means no date filter; start and end are sent only when both are non-empty.
     */
    private String startDate = "";
    private String endDate = "";

    @Override
    public int bindLayout() {
        return R.layout.fragment_whole_account_details;
    }

    @Override
    public void initView(View view) {
        // The list must exist before setAdapter and the first request, because the handler appends
        // into it.
        jsonObjectListBeans = new ArrayList<>();
        setAdapter(jsonObjectListBeans);
        getUserrideraccountrecord(1);
        dropDown();
    }

    @Override
    public void fetchData() {

    }

    @Override
    public void setListener() {

    }

    @Override
    public void widgetClick(View v) {

    }

    /**
     * 交易记录适配器
     */
    public void setAdapter(List<TransactionRecordModel.JsonObjectListBean> jsonObjectListBean) {
        transactionRecordListAdapter = new TransactionRecordListAdapter(getMContext(), jsonObjectListBeans);
        // A one-column grid lays the rows out as a plain vertical list.
        rvEstoreRsecurities.setLayoutManager(new GridLayoutManager(getMContext(), 1));
        rvEstoreRsecurities.setAdapter(transactionRecordListAdapter);
        rvEstoreRsecurities.setNestedScrollingEnabled(false);
    }

    /**
     * 交易记录接口
     */
    public void getUserrideraccountrecord(int i) {
        // Page 1 is treated as a refresh and any other page as a load-more; the same rule picks
        // which animation the handler or failure path finishes.
        if (i == 1) {
            srlRefresh.setEnableRefresh(true);
        } else {
            srlRefresh.setEnableLoadmore(true);
        }
        Map<String, String> map = new HashMap<>();
        map.put("token", SPUtils.getToken(getMContext()));
        // Ten records are asked for per page, with i as the page index.
        map.put("pageIndex", i + "");
        map.put("pageNum", "10");
        map.put("status", "-2");
        if (!startDate.equals("") && !endDate.equals("")) {
            map.put("start", startDate);
            map.put("end", endDate);
        }
        // 日志中不输出 token
        Map<String, String> logMap = new HashMap<>(map);
        logMap.remove("token");
        System.out.println("-------------------" + logMap);
        String url = AppConstant.UURL + "storeSysUserGetInfo/tradingRecordList.do";
        NetRequest.postFormRequest(getMContext(), url, map, new NetRequest.DataCallBack() {
            @Override
            public void requestSuccess(String result) throws Exception {
                System.out.println("-------------------" + result);
                L.e(TAG, result);
                Message message = new Message();
                message.obj = result;
                message.what = 0;
                // arg1 carries the page number so the handler can tell a refresh response from a
                // load-more one.
                message.arg1 = i;
                handler.sendMessage(message);

            }

            @Override
            public void requestFailure(Request request, IOException e) {
                com.alibaba.idst.nls.internal.utils.L.e(TAG, e.toString());
                // Views are changed through the handler, on its thread. A failed load-more undoes
                // its increment, for example page 3 failing sets page back to 2, so the next pull
                // asks for page 3 again.
                handler.post(() -> {
                    if (i == 1) {
                        srlRefresh.finishRefresh(false);
                    } else {
                        page--;
                        srlRefresh.finishLoadmore(false);
                    }
                    T.showShort(getMContext(), "查询交易记录失败");
                });
            }
        });
    }

    protected final String TAG = "CancelledTransactionRecordFragment";
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 0:
                    // The animation is finished before parsing so it stops whatever msg code comes
                    // back.
                    if (msg.arg1 == 1) {
                        srlRefresh.finishRefresh(true);
                    } else {
                        srlRefresh.finishLoadmore(true);
                    }
                    TransactionRecordModel transactionRecordModel = JSON.parseObject(msg.obj.toString(), TransactionRecordModel.class);
                    switch (transactionRecordModel.getMsg()) {
                        case -3:
                            // On -3 the stored token is cleared and the sign-in screen is opened.
                            SPUtils.setToken("", getMContext());
                            getMContext().startActivity(new Intent(getMContext(), SigninCodeActivity.class));
                            T.showShort(getMContext(), "查询交易记录未登录或超时");
                            break;
                        case 0:
                            if (transactionRecordListAdapter != null) {
                                transactionRecordListAdapter.notifyDataSetChanged();
                            }
                            // On 0 the empty layout replaces the list layout, whatever pages were
                            // loaded before.
                            llNoData.setVisibility(View.VISIBLE);
                            llHaveData.setVisibility(View.GONE);
                            break;
                        case -1:
                            T.showShort(getMContext(), "查询交易记录参数错误");
                            break;
                        case 1:
                            llNoData.setVisibility(View.GONE);
                            llHaveData.setVisibility(View.VISIBLE);
                            // pageMax is refreshed from each page; with a page count of 3,
                            // load-more fetches pages 2 and 3 and then stops.
                            pageMax = transactionRecordModel.getPageCount();
                            jsonObjectListBeans.addAll(transactionRecordModel.getJsonObjectList());
                            transactionRecordListAdapter.notifyDataSetChanged();
                            break;
                    }
                    break;
            }
        }
    };

    /**
     * 下拉刷新
     */
    public void dropDown() {
        srlRefresh.setOnRefreshListener(refreshLayout -> {
            // Clearing before the request makes page 1 replace the list instead of being appended
            // to old rows.
            jsonObjectListBeans.clear();
            transactionRecordListAdapter.notifyDataSetChanged();
            page = 1;
            getUserrideraccountrecord(page);
        });
        srlRefresh.setOnLoadmoreListener(refreshLayout -> {
            // Only pages up to pageMax are fetched; beyond that the load-more animation is ended
            // at once so it does not stay spinning.
            if (page < pageMax) {
                page++;
                getUserrideraccountrecord(page);

            } else {
                T.showShort(getMContext(), "没数据了");
                srlRefresh.finishLoadmore(true);
            }
        });
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registering in onCreate lets date changes arrive for the whole life of the fragment, up
        // to onDestroy.
        EventBus.getDefault().register(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Unregistering only when registered keeps this call harmless if registration never took
        // place.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }

    /**
     * 时间选择器传过来的值
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void Event2(TimeMessageEvent timeMessageEvent) {
        // Events with any other flag are ignored; flag 2 replaces the date range and restarts
        // paging from page 1 with an emptied list.
        if (timeMessageEvent.getFlag() == 2) {
            startDate = timeMessageEvent.getStartTime();
            endDate = timeMessageEvent.getEndTime();
            jsonObjectListBeans.clear();
            transactionRecordListAdapter.notifyDataSetChanged();
            page = 1;
            getUserrideraccountrecord(page);
        }
    }
}
