/*
 * Shows a paged, pull-to-refresh list of account detail records fetched from the server,
 * optionally limited to a date range. initView creates the shared record list and its adapter and
 * requests page 1. After that, the refresh and load-more listeners set in dropDown and the
 * TimeMessageEvent subscriber reset or advance page and call getAccountDetails again. Replies go
 * to the main-thread handler, which parses them, appends records to the shared list and switches
 * between the data and empty views. A generation counter, raised on every page-1 request, lets the
 * handler drop replies that belong to an earlier reload.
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
import com.example.chiefbusiness.adapter.AccountDetailsListAdapter;
import com.example.chiefbusiness.base.BaseFragment;
import com.example.chiefbusiness.bean.AccountDetailsModel;
import com.example.chiefbusiness.bean.TimeMessageEvent;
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

/**
 * 明细账户明细
 */
public class EnteredAccountDetailsFragment extends BaseFragment {

    protected final String TAG = "EnteredAccountDetailsFragment";

    @BindView(R.id.srl_refresh)
    SmartRefreshLayout srlRefresh; // 刷新
    @BindView(R.id.rv_estoreRsecurities)
    RecyclerView rvEstoreRsecurities; // 展示列表
    /**
     * Made visible when a reply with code 1 arrives; llNoData takes its place when the reply has
     * code 0.
     */
    @BindView(R.id.ll_haveData)
    LinearLayout llHaveData;
    @BindView(R.id.ll_noData)
    LinearLayout llNoData;
    // 适配器
    private AccountDetailsListAdapter accountDetailsListAdapter;
    // 分页相关
    private int page = 1, pageMax;
    // 列表声明
    private List<AccountDetailsModel.JsonObjectListBean> jsonObjectListBeans;
    //搜索时间
    private String startDate = "", endDate = "";
    // 列表重载序号, 用于丢弃旧请求的返回
    private int requestGeneration;

    /**
     * The list must exist before setAdapter runs, because the adapter is built over this field,
     * and the first request must come after the adapter so that replies have somewhere to go.
     */
    @Override
    public void initView(View view) {
        //创建列表对象
        jsonObjectListBeans = new ArrayList<>();
        // 设置适配器
        setAdapter(jsonObjectListBeans);
        // 首次请求数据
        getAccountDetails(1);
        // 下拉刷新
        dropDown();
    }

    /**
     * 设置适配器
     */
    public void setAdapter(List<AccountDetailsModel.JsonObjectListBean> jsonObjectListBeans) {
        // The adapter gets the field list, the same instance the handler appends to and the
        // listeners clear, so assigning a new list to the field would leave the adapter showing
        // the old one.
        accountDetailsListAdapter = new AccountDetailsListAdapter(getMContext(), this.jsonObjectListBeans);
        // 设置布局管理器
        rvEstoreRsecurities.setLayoutManager(new GridLayoutManager(getMContext(), 1));
        rvEstoreRsecurities.setAdapter(accountDetailsListAdapter);
        //禁止嵌套滚动
        rvEstoreRsecurities.setNestedScrollingEnabled(false);
    }

    /**
     * 获取账户明细
     *
     * @param page 页码
     */
    public void getAccountDetails(int page) {
        // 判断刷新和加载
        if (page == 1) {
            // Each page-1 request starts a new generation, so replies still in flight from an
            // earlier refresh, filter change or load-more fail the check in handleMessage and are
            // dropped. Load-more requests keep the current generation.
            requestGeneration++;
            srlRefresh.setEnableRefresh(true);
        } else {
            srlRefresh.setEnableLoadmore(true);
        }
        // Copied into a final local so the callback tags its reply with the generation that was
        // current when this request was sent, not with whatever is current when the reply arrives.
        final int generation = requestGeneration;
        // 请求数据
        Map<String, String> paramsAAA = new HashMap<String, String>();
        paramsAAA.put("token", SPUtils.getToken(getMContext()));
        // pageIndex is 1-based like page, and pageNum fixes the page size at 10 records.
        paramsAAA.put("pageIndex", page + "");
        paramsAAA.put("pageNum", "10");
        paramsAAA.put("sign", "0");
        // The range is sent only when both ends are non-empty, so with a single date set the
        // request is unfiltered.
        if (!startDate.equals("") && !endDate.equals("")) {
            paramsAAA.put("start", startDate);
            paramsAAA.put("end", endDate);
        }

        // 数据请求
        System.out.println("-------------------" + paramsAAA);
        // The callback hands the raw string to the handler instead of touching views, so all
        // parsing and list changes happen on the handler's thread.
        NetRequest.postFormRequest(getMContext(), AppConstant.UURL + "storeSysUserGetInfo/getStoreaccountrecord.do", paramsAAA, new NetRequest.DataCallBack() {
            @Override
            public void requestSuccess(String result) throws Exception {
                System.out.println("-------------------" + result);
                L.e(TAG, result);
                Message msg = new Message();
                msg.obj = result;
                msg.what = 0;
                // arg1 carries the generation that handleMessage compares against
                // requestGeneration.
                msg.arg1 = generation;
                handler.sendMessage(msg);
            }

            @Override
            public void requestFailure(Request request, IOException e) {
                com.alibaba.idst.nls.internal.utils.L.e(TAG, e.toString());
                // Rolls page back on the handler thread, but only for load-more pages and only if
                // page has not moved since. Example: loading page 2 fails while page is still 2,
                // so page becomes 1 and the next load-more asks for page 2 again.
                handler.post(() -> {
                    if (page > 1 && EnteredAccountDetailsFragment.this.page == page) {
                        EnteredAccountDetailsFragment.this.page = page - 1;
                    }
                });
            }
        });
        // 加载或刷新完毕
        if (page == 1) {
            // Called right after the request is queued, so the indicator stops without waiting for
            // the reply.
            srlRefresh.finishRefresh(true);
        } else {
            srlRefresh.finishLoadmore(true);
        }
    }

    /**
     * Runs on the looper of the thread that constructs the fragment, and every list and view
     * update from a reply goes through it.
     */
    @SuppressLint("HandlerLeak")
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 0:
                    // Drops the reply when a newer page-1 request has started since it was sent,
                    // so old records are not appended to a cleared list.
                    if (msg.arg1 != requestGeneration) {
                        break;
                    }
                    // 数据解析
                    AccountDetailsModel accountDetailsModel = JSON.parseObject(msg.obj.toString(), AccountDetailsModel.class);
                    // Code 1 appends records and stores pageCount, 0 shows the empty view, -1 and
                    // -3 show a toast, and -3 also sends the user to sign-in. Any other code
                    // changes nothing.
                    switch (accountDetailsModel.getMsg()) {
                        case 1:
                            llNoData.setVisibility(View.GONE);
                            llHaveData.setVisibility(View.VISIBLE);
                            // 总页数
                            pageMax = accountDetailsModel.getPageCount();
                            // 添加数据
                            jsonObjectListBeans.addAll(accountDetailsModel.getJsonObjectList());
                            // 刷新适配器
                            accountDetailsListAdapter.notifyDataSetChanged();
                            break;
                        // The list is already empty here for page-1 loads, because the refresh
                        // listener and Event1 clear it before requesting.
                        case 0:
                            if (accountDetailsListAdapter != null) {
                                accountDetailsListAdapter.notifyDataSetChanged();
                            }
                            llNoData.setVisibility(View.VISIBLE);
                            llHaveData.setVisibility(View.GONE);

                            break;
                        case -1:
                            T.showShort(getMContext(), "查询账户明细列表参数错误");
                            break;
                        case -3:
                            // The stored token is cleared before sign-in opens, so later requests
                            // no longer send it.
                            SPUtils.setToken("", getMContext());
                            getMContext().startActivity(new Intent(getMContext(), SigninCodeActivity.class));
                            T.showShort(getMContext(), "查询账户明细列表未登录或超时");
                            break;
                        default:
                            break;
                    }
                    break;
                default:
                    break;
            }

        }
    };

    /**
     * 下拉刷新
     */
    public void dropDown() {
        // 刷新监听
        srlRefresh.setOnRefreshListener(refreshLayout -> {
            // 清空列表
            jsonObjectListBeans.clear();
            // Clearing and notifying before the request removes the old rows at once. Setting page
            // to 1 then makes getAccountDetails start a new generation.
            accountDetailsListAdapter.notifyDataSetChanged();
            // 重新获取数据
            page = 1;
            getAccountDetails(page);
        });
        // 加载监听
        srlRefresh.setOnLoadmoreListener(refreshLayout -> {
            // 未到最后一页
            if (page < pageMax) {
                // 请求下一页
                page++;
                // pageMax comes from the last accepted reply. For example, with pageMax 3, pulls
                // load pages 2 and 3, and the next pull shows the toast. Before any reply pageMax
                // is 0, so load-more only shows the toast.
                getAccountDetails(page);
            } else {
                T.showShort(getMContext(), "没数据了");
                // Needed because getAccountDetails, which would otherwise close the loader, is not
                // called on this path.
                srlRefresh.finishLoadmore(true);
            }
        });
    }

    @Override
    public void setListener() {

    }

    @Override
    public void widgetClick(View v) {

    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        // Registration here is paired with the check-and-unregister in onDestroy.
        super.onCreate(savedInstanceState);
        //注册事件
        EventBus.getDefault().register(this);
    }

    @Override
    public void fetchData() {

    }

    @Override
    public int bindLayout() {
        return R.layout.fragment_whole_account_details;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // 判断是否注册  反注册
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void Event1(TimeMessageEvent messageEvent) {
        // Only events with flag 1 are handled. The dates stay in the fields, so later refreshes
        // and load-more pages keep the same range.
        if (messageEvent.getFlag() == 1) {
            startDate = messageEvent.getStartTime();
            endDate = messageEvent.getEndTime();
            jsonObjectListBeans.clear();
            accountDetailsListAdapter.notifyDataSetChanged();
            page = 1;
            getAccountDetails(page);
        }
    }

}
