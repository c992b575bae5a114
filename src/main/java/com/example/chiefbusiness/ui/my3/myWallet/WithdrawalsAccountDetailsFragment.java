/*
 * Shows a paged list of account records fetched from the server. It reloads from page 1 on
 * pull-to-refresh or when a date-range event arrives, and appends the next page on pull-up. Each
 * request posts a form with the token, page index, page size 10 and optional start and end dates.
 * The network callback passes the raw JSON to a main-thread Handler, which parses it and either
 * appends to the shared list or switches to the empty view. A generation counter is bumped on
 * every page-1 load and stamped on each reply, so the handler ignores replies from loads that a
 * newer reload has replaced.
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
import com.example.chiefbusiness.adapter.AccountDetailsListAdapter;
import com.example.chiefbusiness.base.BaseFragment;
import com.example.chiefbusiness.bean.AccountDetailsModel;
import com.example.chiefbusiness.bean.TimeMessageEvent;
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

public class WithdrawalsAccountDetailsFragment extends BaseFragment {

    @BindView(R.id.srl_refresh)
    SmartRefreshLayout srlRefresh;
    @BindView(R.id.ll_haveData)
    LinearLayout llHaveData;
    @BindView(R.id.ll_noData)
    LinearLayout llNoData;
    @BindView(R.id.rv_estoreRsecurities)
    RecyclerView rvEstoreRsecurities;
    private AccountDetailsListAdapter accountDetailsListAdapter;
    /**
     * The one list the adapter displays. Refresh and date changes clear it in place, and each
     * successful reply appends a page to it, so assigning a new list here would leave the adapter
     * showing the old one.
     */
    private List<AccountDetailsModel.JsonObjectListBean> jsonObjectListBeans;
    /**
     * Page count from the last successful reply. It is 0 until a reply arrives, so a pull-up
     * before then goes straight to the no-more-data toast.
     */
    private int pageMax;
    /**
     * Current 1-based page. It is reset to 1 on refresh or a new date range, incremented on
     * load-more, and stepped back by one when that later-page request fails.
     */
    private int page = 1;
    /**
     * An empty string means no filter, and both dates must be non-empty for either one to be sent.
     */
    private String startDate = "";
    private String endDate = "";
    // 列表重载序号, 用于丢弃旧请求的返回
    private int requestGeneration;

    @Override
    public int bindLayout() {
        return R.layout.fragment_whole_account_details;
    }

    @Override
    public void fetchData() {
    }

    @Override
    public void initView(View view) {
        // Created before setAdapter so the adapter is built around this same instance.
        jsonObjectListBeans = new ArrayList<>();
        setAdapter(jsonObjectListBeans);
        getAccountDetails(1);
        dropDown();
    }

    @Override
    public void setListener() {

    }

    @Override
    public void widgetClick(View v) {

    }

    /**
     * 适配器
     */
    public void setAdapter(List<AccountDetailsModel.JsonObjectListBean> jsonObjectListBean) {
        // Built on the field list, the same list the handler appends to.
        accountDetailsListAdapter = new AccountDetailsListAdapter(getMContext(), jsonObjectListBeans);
        // A single-column grid, which lays the rows out like a vertical list.
        rvEstoreRsecurities.setLayoutManager(new GridLayoutManager(getMContext(), 1));
        rvEstoreRsecurities.setAdapter(accountDetailsListAdapter);
        rvEstoreRsecurities.setNestedScrollingEnabled(false);
    }

    /**
     * 查询账户明细
     */
    public void getAccountDetails(int pageIndex) {
        // A page-1 load starts a new generation, so any reply still pending from an earlier reload
        // will be dropped by the handler.
        if (pageIndex == 1) {
            requestGeneration++;
            srlRefresh.setEnableRefresh(true);
        } else {
            srlRefresh.setEnableLoadmore(true);
        }
        // Captured per request and sent back in msg.arg1. Example: a refresh makes the generation
        // 3, a date event then makes it 4, and the late reply tagged 3 is ignored.
        final int generation = requestGeneration;
        Map<String, String> map = new HashMap<>();
        map.put("token", SPUtils.getToken(getMContext()));
        map.put("pageIndex", pageIndex + "");
        map.put("pageNum", "10");
        map.put("sign", "2");
        // Dates are sent only as a pair; if either one is empty the query is unfiltered.
        if (!startDate.equals("") && !endDate.equals("")) {
            map.put("start", startDate);
            map.put("end", endDate);
        }
        System.out.println("-------------------" + map);
        NetRequest.postFormRequest(getMContext(), AppConstant.UURL + "storeSysUserGetInfo/getStoreaccountrecord.do", map, new NetRequest.DataCallBack() {
            @Override
            public void requestSuccess(String result) throws Exception {
                System.out.println("-------------------" + result);
                L.e(TAG, result);
                // The view is not touched here. The body goes to the handler, where what 0 marks a
                // list reply and arg1 carries the generation.
                Message message = new Message();
                message.obj = result;
                message.what = 0;
                message.arg1 = generation;
                handler.sendMessage(message);
            }

            @Override
            public void requestFailure(Request request, IOException e) {
                com.alibaba.idst.nls.internal.utils.L.e(TAG, e.toString());
                // Steps the page counter back so the next pull-up asks for the same page again.
                // The page == pageIndex check leaves it alone if a refresh has already reset it.
                // Example: page 3 fails while page is 3, so page becomes 2.
                handler.post(() -> {
                    if (pageIndex > 1 && page == pageIndex) {
                        page = pageIndex - 1;
                    }
                });
            }
        });
        if (pageIndex == 1) {
            srlRefresh.finishRefresh(true);
        } else {
            srlRefresh.finishLoadmore(true);
        }
    }

    /**
     * 下拉刷新，上拉加载
     */
    public void dropDown() {
        // Clears the list and redraws it before reloading, so page 1 replaces the old rows instead
        // of adding to them.
        srlRefresh.setOnRefreshListener(refreshLayout -> {
            //刷新时重置数据
            jsonObjectListBeans.clear();
            accountDetailsListAdapter.notifyDataSetChanged();
            page = 1;
            getAccountDetails(page);
        });
        srlRefresh.setOnLoadmoreListener(refreshLayout -> {
            // Example: with pageMax 3 and page 2, page 3 is requested. At page 3 the toast shows
            // and the footer is closed here, because no request is sent.
            if (page < pageMax) {
                page = page + 1;
                getAccountDetails(page);
            } else {
                T.showShort(getMContext(), "没数据了");
                srlRefresh.finishLoadmore(true);
            }
        });
    }

    /**
     * eventsBus
     */
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registered for the fragment's lifetime and paired with the unregister in onDestroy.
        EventBus.getDefault().register(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void Event1(TimeMessageEvent event) {
        // Only flag 2 events apply to this list. A new range resets the list to page 1 and reloads
        // it using the dates.
        if (event.getFlag() == 2) {
            startDate = event.getStartTime();
            endDate = event.getEndTime();
            jsonObjectListBeans.clear();
            accountDetailsListAdapter.notifyDataSetChanged();
            page = 1;
            getAccountDetails(page);
        }
    }

    protected final String TAG = "WithdrawalsAccountDetailsFragment";
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            //返回操作
            if (msg.what == 0) {
                // The reply belongs to a replaced page-1 load. Dropping it keeps old rows out of
                // the freshly cleared list.
                if (msg.arg1 != requestGeneration) {
                    return;
                }
                AccountDetailsModel accountDetailsModel = JSON.parseObject(msg.obj.toString(), AccountDetailsModel.class);
                // Status 0 shows the empty view, 1 appends the rows, and -1 and -3 show error
                // toasts. Any other value changes nothing.
                switch (accountDetailsModel.getMsg()) {
                    case 0:
                        //更新adapter
                        if (accountDetailsListAdapter != null) {
                            accountDetailsListAdapter.notifyDataSetChanged();
                        }
                        llNoData.setVisibility(View.VISIBLE);
                        llHaveData.setVisibility(View.GONE);
                        break;
                    case 1:
                        llNoData.setVisibility(View.GONE);
                        llHaveData.setVisibility(View.VISIBLE);
                        // Updated from every successful reply, so the load-more limit follows the
                        // latest count.
                        pageMax = accountDetailsModel.getPageCount();
                        jsonObjectListBeans.addAll(accountDetailsModel.getJsonObjectList());
                        accountDetailsListAdapter.notifyDataSetChanged();
                        break;
                    case -1:
                        T.showShort(getMContext(), "查询账户明细列表参数错误");
                        break;
                    case -3:
                        // Clears the stored token before opening the sign-in screen.
                        SPUtils.setToken("", getMContext());
                        getMContext().startActivity(new Intent(getMContext(), SigninCodeActivity.class));
                        T.showShort(getMContext(), "查询账户明细列表未登录或超时");
                        break;
                }
            }
        }
    };

}
