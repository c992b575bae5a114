/*
 * Lists account-detail records in pages of ten inside a pull-to-refresh layout, loading them from
 * the store account record endpoint. Each reload (on resume, on pull-down, on a date event) clears
 * the list, resets page to 1 and calls getAccountDetails; load-more asks for the next page until
 * pageMax is reached. Network results reach handler as Messages tagged with their page and a
 * request generation, and handler drops any with a stale generation before parsing and appending
 * rows. A flag-0 TimeMessageEvent from the default EventBus sets the date range used by later
 * requests.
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

/**
*功能：账户明细子页面
*/

public class WholeAccountDetailsFragment extends BaseFragment {
    @BindView(R.id.srl_refresh)
    SmartRefreshLayout srlRefresh;
    @BindView(R.id.rv_estoreRsecurities)
    RecyclerView rvEstoreRsecurities;
    @BindView(R.id.ll_haveData)
    LinearLayout llHaveData;//有数据显示列表 隐藏无数据时
    @BindView(R.id.ll_noData)
    LinearLayout llNoData;//无数据显示列表 隐藏有数据时
    /**
     * Last page requested. Load-more raises it before the call, and a failed load-more gives it
     * back.
     */
    private int page=1;//全局页
    /**
     * Page count from the last successful response. It stays 0 until then, so a load-more before
     * any success only reports that there is no more data.
     */
    private int pageMax;//最大页数
    private AccountDetailsListAdapter accountDetailsListAdapter;//账户明细适配器
    /**
     * The adapter holds this same list, which is cleared and appended in place so that
     * notifyDataSetChanged reflects its contents.
     */
    private List<AccountDetailsModel.JsonObjectListBean>jsonObjectListBeans;//账户明细集合
    /**
     * Set only by the flag-0 event; start and end are sent only when both are non-empty.
     */
    private String startDate="";//开始时间
    private String endDate="";//结束时间
    // 列表重载序号, 用于丢弃旧请求的返回
    private int requestGeneration;
    protected final String TAG = "WholeAccountDetailsFragment";
    @Override
    public int bindLayout() {
        return R.layout.fragment_whole_account_details;
    }
    @Override
    public void fetchData() {
    }
    @Override
    public void onResume() {
        super.onResume();
        // Relies on initView having already created the list and the adapter. Every resume drops
        // the loaded pages and starts again from page 1.
        jsonObjectListBeans.clear();
        accountDetailsListAdapter.notifyDataSetChanged();
        page = 1;
        getAccountDetails(page);
    }
    @Override
    public void initView(View view) {
        jsonObjectListBeans=new ArrayList<>();
        setAdapter(jsonObjectListBeans);
        dropDown();
    }
    @Override
    public void setListener() {
    }
    @Override
    public void widgetClick(View view) {

    }

    /**
     *功能：设置账户明细适配器
     **/
    public void setAdapter(List<AccountDetailsModel.JsonObjectListBean> list) {
        // The adapter is given the jsonObjectListBeans field, so later clear and addAll calls on
        // that field show up after notifyDataSetChanged.
        accountDetailsListAdapter = new AccountDetailsListAdapter(getMContext(), jsonObjectListBeans);//账户明细适配器
        rvEstoreRsecurities.setLayoutManager(new GridLayoutManager(getMContext(), 1));//设置Grid布局,参数为垂直一排
        rvEstoreRsecurities.setAdapter(accountDetailsListAdapter);//设置适配器
        rvEstoreRsecurities.setNestedScrollingEnabled(false);
    }

    /**
     *功能：查询账户明细
     **/
    public void getAccountDetails(int page){
        // A new page-1 load starts a new generation, so any earlier response still in flight (page
        // 1 or later) is ignored when it arrives.
        if (page == 1) {
            requestGeneration++;
            srlRefresh.setEnableRefresh(true);
        } else {
            srlRefresh.setEnableLoadmore(true);
        }
        // Captured for each call so the callbacks can report which generation they belong to.
        final int generation = requestGeneration;
        Map<String, String> params = new HashMap<>();
        params.put("token", SPUtils.getToken(getMContext()));
        params.put("pageIndex",page+"");
        params.put("pageNum","10");
        // The date range is sent only when both ends are set; the empty strings from a cleared
        // filter leave it out.
        if(!startDate.equals("")&&!endDate.equals("")){
            params.put("start",startDate);
            params.put("end",endDate);
        }
        //日志中不输出token
        Map<String, String> logParams = new HashMap<>(params);
        logParams.remove("token");
        System.out.println("-------------------"+logParams);
        NetRequest.postFormRequest(getMContext(), AppConstant.UURL+"storeSysUserGetInfo/getStoreaccountrecord.do", params, new NetRequest.DataCallBack() {
            @Override
            public void requestSuccess(String result) throws Exception {
                System.out.println("-------------------"+result);
                L.e(TAG,result);
                Message msg = new Message();
                msg.obj = result;
                msg.what = 0;
                // arg1 carries the requested page so that handler knows whether to finish the
                // refresh or the load-more indicator.
                msg.arg1 = page;
                msg.arg2 = generation;
                handler.sendMessage(msg);
            }

            @Override
            public void requestFailure(Request request, IOException e) {
                com.alibaba.idst.nls.internal.utils.L.e(TAG, e.toString());
                // Posted to handler so the indicator updates and the page rollback run on its
                // thread.
                handler.post(() -> {
                    if (page == 1) {
                        srlRefresh.finishRefresh(false);
                    } else {
                        // Only a page still current is given back; a refresh or date event may have reset it.
                        if (WholeAccountDetailsFragment.this.page == page) {
                            // For example, a failed page 3 puts page back to 2, so the next
                            // pull-up asks for page 3 again.
                            WholeAccountDetailsFragment.this.page--;
                        }
                        srlRefresh.finishLoadmore(false);
                    }
                });
            }
        });
    }

    /**
     *功能：下拉刷新、上拉加载
     **/
    public void dropDown() {
        srlRefresh.setOnRefreshListener(refreshLayout -> {
            jsonObjectListBeans.clear();
            accountDetailsListAdapter.notifyDataSetChanged();
            page=1;
            getAccountDetails(page);
        });
        srlRefresh.setOnLoadmoreListener(refreshLayout -> {
            // With pageMax 3, pulls made at pages 1 and 2 load pages 2 and 3; at page 3 the toast
            // shows and the footer closes as a success.
            if(page<pageMax){
                page++;
                getAccountDetails(page);
            }else{
                T.showShort(getMContext(), "没数据了");
                srlRefresh.finishLoadmore(true);
            }
        });
    }

    /**
     *功能：账户明细处理
     **/
    private Handler handler = new Handler(){
        @Override
        public void handleMessage(Message msg) {
            if (msg.what == 0) {
                if (msg.arg1 == 1) {
                    // Indicators are finished before the staleness check, so a discarded response
                    // still stops the spinner.
                    srlRefresh.finishRefresh(true);
                } else {
                    srlRefresh.finishLoadmore(true);
                }
                if (msg.arg2 != requestGeneration) {
                    return;
                }
                // The msg code chooses the branch below; any other code changes nothing.
                AccountDetailsModel accountModel = JSON.parseObject(msg.obj.toString(), AccountDetailsModel.class);
                switch (accountModel.getMsg()){
                    case 1://账户明细列表查询成功
                        llNoData.setVisibility(View.GONE);
                        llHaveData.setVisibility(View.VISIBLE);
                        // pageMax is updated on each successful page, and the rows are appended,
                        // so pages build up in request order.
                        pageMax=accountModel.getPageCount();
                        jsonObjectListBeans.addAll(accountModel.getJsonObjectList());
                        accountDetailsListAdapter.notifyDataSetChanged();
                        break;
                    case -1://账户明细列表查询参数错误
                        T.showShort(getMContext(), "查询账户明细列表参数错误");
                        break;
                    // Switches to the no-data view and leaves the list contents as they are.
                    case 0://账户明细列表查询数据为空
                        if (accountDetailsListAdapter != null) {
                            accountDetailsListAdapter.notifyDataSetChanged();
                        }
                        llNoData.setVisibility(View.VISIBLE);
                        llHaveData.setVisibility(View.GONE);
                        break;
                    case -3://账户明细列表未登录或超时
                        // Clears the stored token, then opens the sign-in screen.
                        SPUtils.setToken("",getMContext());
                        getMContext().startActivity(new Intent(getMContext(), SigninCodeActivity.class));
                        T.showShort(getMContext(), "查询账户明细列表未登录或超时");
                        break;
                }
            }
        }
    };
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registration lasts until onDestroy; onDestroy checks isRegistered before removing it.
        EventBus.getDefault().register(this);//订阅事件
    }
    //关闭界面解绑Eventbus
    @Override
    public void onDestroy() {
        super.onDestroy();
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }

    //订阅消息
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void Event1(TimeMessageEvent timeMessageEvent) {
        // Runs on the main thread. Only flag 0, the first tab's index on the transaction record
        // screen, triggers a reload with the new range; empty start and end strings remove the
        // date filter.
        if(timeMessageEvent.getFlag()==0){
            startDate=timeMessageEvent.getStartTime();
            endDate=timeMessageEvent.getEndTime();
            jsonObjectListBeans.clear();
            accountDetailsListAdapter.notifyDataSetChanged();
            page=1;
            getAccountDetails(page);
        }
    }
}
