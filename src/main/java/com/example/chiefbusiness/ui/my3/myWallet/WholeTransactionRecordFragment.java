/*
 * Shows a paged list of transaction records, requested by posting a form with the stored token, a
 * page index, a fixed size of 10 and an optional date range. Each success reply goes through
 * handler, which parses the JSON and branches on its status code: it appends rows, shows the empty
 * view, shows a toast, or clears the token and opens sign-in. Pull-to-refresh and date events from
 * EventBus clear the shared list and restart at page 1. Load-more raises page while it is below
 * pageMax. The fragment registers with EventBus in onCreate and unregisters in onDestroy.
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

/**
 * 类名 ： WholeTransactionRecordFragment
 * 功能 ： 所有交易记录列表
 **/
public class WholeTransactionRecordFragment extends BaseFragment {

    /**
     * Used as the log tag in the request failure callback.
     */
    protected final String TAG = "WholeTransactionRecordFragment";

    @BindView(R.id.srl_refresh)
    SmartRefreshLayout srlRefresh;
    @BindView(R.id.rv_estoreRsecurities)
    RecyclerView rvEstoreRsecurities;
    @BindView(R.id.ll_haveData)
    LinearLayout llHaveData;
    @BindView(R.id.ll_noData)
    LinearLayout llNoData;
    private TransactionRecordListAdapter transactionRecordListAdapter;
    /**
     * Backing list shared with the adapter; refresh paths clear it in place and success appends to
     * it, so the adapter always sees this same instance.
     */
    private List<TransactionRecordModel.JsonObjectListBean> jsonObjectListBeans;
    /**
     * Page count from the last successful reply; it stays 0 until one arrives, so an early
     * load-more (1 < 0 is false) only shows the end toast.
     */
    private int pageMax;
    /**
     * One-based index of the last requested page; load-more raises it and refresh and date events
     * set it back to 1.
     */
    private int page = 1;
    /**
     * Empty strings mean no date filter; the range is sent only when both dates are non-empty.
     */
    private String startDate = "";
    private String endDate = "";

    @Override
    public int bindLayout() {
        return R.layout.fragment_whole_account_details;
    }

    @Override
    public void initView(View view) {
        // The list must exist before setAdapter, because the adapter is built over this field, and
        // the first page is requested before the listeners are attached.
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

    public void setAdapter(List<TransactionRecordModel.JsonObjectListBean> list) {
        // The adapter is bound to the field jsonObjectListBeans, which later clears and appends
        // change in place.
        transactionRecordListAdapter = new TransactionRecordListAdapter(getMContext(), jsonObjectListBeans);
        // A grid with span count 1 lays the records out as a single column.
        rvEstoreRsecurities.setLayoutManager(new GridLayoutManager(getMContext(), 1));
        rvEstoreRsecurities.setAdapter(transactionRecordListAdapter);
        rvEstoreRsecurities.setNestedScrollingEnabled(false);
    }


    /**
     * 查询交易记录
     */
    public void getUserrideraccountrecord(int page) {
        // A page index of 1 counts as a pull-to-refresh. Any other index counts as a load-more,
        // and the matching footer or header is finished once the response or failure arrives.
        if (page == 1) {
            srlRefresh.setEnableRefresh(true);
        } else {
            srlRefresh.setEnableLoadmore(true);
        }
        Map<String, String> map = new HashMap<>();
        map.put("token", SPUtils.getToken(getMContext()));
        map.put("pageIndex", "" + page);
        // pageNum is always sent as 10, while pageIndex carries the requested page.
        map.put("pageNum", "" + 10);
        // A filter with only one date set is dropped entirely, not sent half-filled.
        if (!startDate.equals("") && !endDate.equals("")) {
            map.put("start", startDate);
            map.put("end", endDate);
        }
        NetRequest.postFormRequest(getMContext(), AppConstant.UURL + "storeSysUserGetInfo/tradingRecordList.do", map, new NetRequest.DataCallBack() {
            @Override
            public void requestSuccess(String result) throws Exception {
                System.out.println("-------------------" + result);
                L.e("WholeTransactionRecordFragment", result);
                Message message = new Message();
                message.obj = result;
                message.what = 0;
                // arg1 carries the requested page, so the handler knows whether to finish the
                // refresh header (page 1) or the load-more footer.
                message.arg1 = page;
                handler.sendMessage(message);
            }

            @Override
            public void requestFailure(Request request, IOException e) {
                com.alibaba.idst.nls.internal.utils.L.e(TAG, e.toString());
                handler.post(() -> {
                    if (page == 1) {
                        srlRefresh.finishRefresh(false);
                    } else {
                        // Only a page still current is given back; a date event may have reset it.
                        if (WholeTransactionRecordFragment.this.page == page) {
                            // Example: load-more raised page from 2 to 3 and the call failed, so
                            // page drops back to 2 and the next load-more asks for 3 again.
                            WholeTransactionRecordFragment.this.page--;
                        }
                        srlRefresh.finishLoadmore(false);
                    }
                    T.showShort(getMContext(), "查询交易记录失败");
                });
            }
        });
    }

    private Handler handler = new Handler() {

        @Override
        public void handleMessage(Message msg) {
            // Only what 0 is ever sent, by requestSuccess.
            if (msg.what == 0) {
                if (msg.arg1 == 1) {
                    // The indicator is finished before parsing, so it stops even if the reply
                    // cannot be parsed.
                    srlRefresh.finishRefresh(true);
                } else {
                    srlRefresh.finishLoadmore(true);
                }
                TransactionRecordModel model = JSON.parseObject(msg.obj.toString(), TransactionRecordModel.class);
                // The reply's msg field is a status code: 1 data, 0 empty, -1 bad parameters, -3
                // not signed in or expired.
                switch (model.getMsg()) {
                    case 1:
                        llNoData.setVisibility(View.GONE);
                        llHaveData.setVisibility(View.VISIBLE);
                        // pageMax is refreshed on every successful page, so load-more follows the
                        // latest count from the server.
                        pageMax = model.getPageCount();
                        // Appending here replaces the rows on page 1, because every page-1 request
                        // first clears the list, and extends them on later pages.
                        jsonObjectListBeans.addAll(model.getJsonObjectList());
                        transactionRecordListAdapter.notifyDataSetChanged();
                        break;
                    case 0:
                        // Code 0 does not clear the list itself and only switches to the empty
                        // view; the refresh paths have already cleared it.
                        if (transactionRecordListAdapter != null) {
                            transactionRecordListAdapter.notifyDataSetChanged();
                        }
                        llNoData.setVisibility(View.VISIBLE);
                        llHaveData.setVisibility(View.GONE);
                        break;
                    case -1:
                        T.showShort(getMContext(), "查询交易记录参数错误");
                        break;
                    case -3:
                        // The stored token is blanked before sign-in opens, so the next request
                        // does not reuse the rejected token.
                        SPUtils.setToken("", getMContext());
                        getMContext().startActivity(new Intent(getMContext(), SigninCodeActivity.class));
                        T.showShort(getMContext(), "查询交易记录未登录或超时");
                        break;
                    default:
                        break;
                }
            }
        }
    };


    /**
     * 下拉刷新与上拉加载
     */
    public void dropDown() {
        srlRefresh.setOnRefreshListener(refreshlayout -> {
            //刷新数据的操作
            jsonObjectListBeans.clear();
            transactionRecordListAdapter.notifyDataSetChanged();
            page = 1;
            getUserrideraccountrecord(page);
        });

        srlRefresh.setOnLoadmoreListener(refreshlayout -> {
            //加载更多操作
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
        // Registering here lets date events reach the fragment; onDestroy undoes it.
        EventBus.getDefault().register(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The isRegistered check stops unregister from being called for an object that is not
        // registered.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void Event0(TimeMessageEvent message) {
        //接收TimeMessageEvent类型的事件
        if (message.getFlag() == 0) {
            startDate = message.getStartTime();
            endDate = message.getEndTime();
            // A new date range restarts paging from page 1 on an empty list, as pull-to-refresh
            // does.
            jsonObjectListBeans.clear();
            transactionRecordListAdapter.notifyDataSetChanged();
            page = 1;
            getUserrideraccountrecord(page);
        }
    }
}
