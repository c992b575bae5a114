/*
 * Lists trading records requested with status 1, ten per page, in a one-column RecyclerView,
 * following the same flow as CompletedTransactionRecordFragment except where the refresh indicator
 * is closed. Each reply goes to a Handler as message 0 and is parsed there. It is then appended,
 * shown as the empty panel, or turned into a prompt or a sign-in redirect. Pull-to-refresh,
 * load-more and the flag-3 date event share page, pageMax, the range and the list, and all of them
 * fetch through one request method.
 */
package com.example.chiefbusiness.ui.my3.myWallet;

import android.annotation.SuppressLint;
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
import com.example.chiefbusiness.utils.feedback.L;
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

public class ConductTransactionRecordFragment extends BaseFragment {


    @BindView(R.id.srl_refresh)/*下拉刷新*/
    SmartRefreshLayout srlRefresh;
    @BindView(R.id.rv_estoreRsecurities)
    RecyclerView rvEstoreRsecurities;
    @BindView(R.id.ll_haveData)
    LinearLayout llHaveData;
    @BindView(R.id.ll_noData)
    LinearLayout llNoData;
    private int page = 1;
    /**
     * This is 0 until the first successful reply, so a load-more before that only shows the
     * no-more-data prompt; example: with pageMax 2, one pull loads page 2 and the next shows the
     * prompt.
     */
    private int pageMax;
    private String startDate="",endDate="";
    protected final String TAG = "ConductTransactionRecordFragment";

    /**
     * Appended to page by page and shared with the adapter, so it is cleared before page 1 is
     * fetched again.
     */
    private List<TransactionRecordModel.JsonObjectListBean> jsonObjectListBeans;
    private TransactionRecordListAdapter transactionRecordListAdapter;

    @Override
    public int bindLayout() {
        return R.layout.fragment_whole_account_details;
    }

    /**
     * The list is built before setAdapter wraps it, and the adapter exists before the first reply
     * is handled, since the handler notifies it.
     */
    @Override
    public void initView(View mRootView) {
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
     * 账户明细列表adapter
     */
    public void setAdapter(List<TransactionRecordModel.JsonObjectListBean> list) {
        transactionRecordListAdapter = new TransactionRecordListAdapter(getMContext(), jsonObjectListBeans);
        rvEstoreRsecurities.setLayoutManager(new GridLayoutManager(getMContext(), 1));
        rvEstoreRsecurities.setAdapter(transactionRecordListAdapter);
        rvEstoreRsecurities.setNestedScrollingEnabled(false);
    }

    /**
     * 交易记录列表
     */
    public void getUserrideraccountrecord(int pageNum) {
        // Turns the gesture for this request back on: refresh for page 1, load-more otherwise.
        if(pageNum==1){
            srlRefresh.setEnableRefresh(true);
        }else {
            srlRefresh.setEnableLoadmore(true);
        }

        Map<String, String> maps = new HashMap<>();
        maps.put("token", SPUtils.getToken(getMContext()));
        maps.put("pageIndex", pageNum + "");/**页码*/
        maps.put("pageNum", "10");/**页面显示多少条数据*/
        // Status 1 is the only form field that differs from CompletedTransactionRecordFragment,
        // which sends 3.
        maps.put("status", "1");

        if(!startDate.equals("")&&!endDate.equals("")){
            maps.put("start", startDate);
            maps.put("end", endDate);
        }

        // the token stays out of the log
        Map<String, String> loggedMaps = new HashMap<>(maps);
        loggedMaps.remove("token");
        System.out.println("-------------------" + loggedMaps);
        // Both callbacks close the indicator, so it stays open until the request ends either way.
        NetRequest.postFormRequest(getMContext(), AppConstant.UURL + "storeSysUserGetInfo/tradingRecordList.do", maps, new NetRequest.DataCallBack() {
            @Override
            public void requestSuccess(String result) throws Exception {
                System.out.println("-------------------" + result);
                L.e(TAG, result);
                Message msg = new Message();
                msg.obj = result;
                msg.what = 0;
                handler.sendMessage(msg);
                // Queued on the same handler after the message, so the indicator closes only after
                // the page has been parsed and shown.
                handler.post(() -> {
                    if (pageNum == 1) {
                        srlRefresh.finishRefresh(true);
                    } else {
                        srlRefresh.finishLoadmore(true);
                    }
                });
            }

            @Override
            public void requestFailure(Request request, IOException e) {
                // A failure logs and closes the indicator. The list and both panels stay as they were.
                com.alibaba.idst.nls.internal.utils.L.e(TAG, e.toString());
                // Runs on the handler's thread like the success path. Example: page 4 fails while
                // page is still 4, so it drops to 3; if a refresh reset page to 1 first, the guard
                // leaves it alone.
                handler.post(() -> {
                    if (pageNum == 1) {
                        srlRefresh.finishRefresh(true);
                    } else {
                        // The failed page is asked for again on the next pull.
                        if (page == pageNum) page--;
                        srlRefresh.finishLoadmore(true);
                    }
                });
            }
        });
    }


    /**
     * 下拉刷新
     */
    public void dropDown() {
        // Empties the list and notifies the adapter before page 1 is asked for, so the reply
        // replaces the rows.
        srlRefresh.setOnRefreshListener(refreshlayout -> {
            jsonObjectListBeans.clear();
            transactionRecordListAdapter.notifyDataSetChanged();
            page = 1;
            getUserrideraccountrecord(page);
        });
        srlRefresh.setOnLoadmoreListener(refreshlayout -> {
            // At the last page no request is made, so the indicator is closed here instead of in a
            // callback.
            if (page < pageMax) {
                page++;
                getUserrideraccountrecord(page);
            } else {
                T.showShort(getMContext(), "没数据了");
                srlRefresh.finishLoadmore(true);
            }
        });
    }


    @SuppressLint("HandlerLeak")
    private Handler handler = new Handler() {
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 0:/**交易记录列表*/
                    TransactionRecordModel transactionRecordModel = JSON.parseObject(msg.obj.toString(), TransactionRecordModel.class);
                    int msgs = transactionRecordModel.getMsg();
                    // Codes other than -1, -3, 0 and 1 change nothing.
                    switch (msgs) {
                        case -1:/**参数有误*/
                            T.showShort(getMContext(), "查询交易记录参数错误");
                            break;
                        case -3:/**未登录或是登录失效*/
                            // The stored token is overwritten before sign-in opens, so it is not
                            // sent again.
                            SPUtils.setToken("", getMContext());/**清空本地保存的token*/
                            getMContext().startActivity(new Intent(getMContext(), SigninCodeActivity.class));
                            T.showShort(getMContext(), "查询交易记录未登录或超时");
                            break;
                        case 0:/**没有列表*/
                            // Rows from earlier pages are not removed; only the panels switch.
                            if (transactionRecordListAdapter != null)
                                transactionRecordListAdapter.notifyDataSetChanged();
                            llNoData.setVisibility(View.VISIBLE);
                            llHaveData.setVisibility(View.GONE);
                            break;
                        case 1:/**请求成功*/
                            llNoData.setVisibility(View.GONE);
                            llHaveData.setVisibility(View.VISIBLE);

                            // Each success replaces pageMax and appends its items after those
                            // already loaded.
                            pageMax = transactionRecordModel.getPageCount();
                            jsonObjectListBeans.addAll(transactionRecordModel.getJsonObjectList());
                            transactionRecordListAdapter.notifyDataSetChanged();
                            break;
                    }
                    break;
            }
        }
    };


    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Paired with the unregister in onDestroy, so events reach Event3 only while the fragment
        // exists.
        EventBus.getDefault().register(this);//注册
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);//注销
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void Event3(TimeMessageEvent timeMessageEvent) {
        if (timeMessageEvent.getFlag() == 3) {
            startDate=timeMessageEvent.getStartTime();
            endDate=timeMessageEvent.getEndTime();
            jsonObjectListBeans.clear();
            transactionRecordListAdapter.notifyDataSetChanged();
            page = 1;
            getUserrideraccountrecord(page);
        }
    }
}
