/*
 * Loads this store's type 3 promotion record into a pull-to-refresh list with one column. initView
 * makes the backing list and adapter and sets both refresh listeners. onResume and every pull
 * clear the list and call getActivityInfo, which form-posts the token and type. The Handler parses
 * the reply and, by its msg status code, appends the record, redraws, shows an error or opens
 * sign-in. Because jsonObjectBeans is created only in initView, initView must run before onResume
 * or a pull.
 */
package com.example.chiefbusiness.ui.storeOperation2.activityCreated;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.alibaba.fastjson.JSON;
import com.example.chiefbusiness.R;
import com.example.chiefbusiness.adapter.EstoreRsecuritiesListAdapter;
import com.example.chiefbusiness.base.BaseFragment;
import com.example.chiefbusiness.bean.ActivityInfoModel;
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

/**
 * 自有优惠券
 */
public class SelfOfferDiscountFragment extends BaseFragment {

    /**
     * Assigned by SelfOfferDiscountFragment_ViewBinding and set to null on unbind, which is why
     * the posted callbacks test it for null.
     */
    @BindView(R.id.srl_refresh)
    SmartRefreshLayout srlRefresh;

    @BindView(R.id.rv_estoreRsecurities)
    RecyclerView rvEstoreRsecurities;

    private EstoreRsecuritiesListAdapter estoreRsecuritiesListAdapter;
    protected final String TAG = "SelfOfferDiscountFragment";
    /**
     * The adapter reads this same list, so edits show after notifyDataSetChanged.
     */
    private List<ActivityInfoModel.JsonObjectBean> jsonObjectBeans;

    /**
     * Cleared before each fetch because a successful reply only appends; without the clear,
     * repeated resumes would stack copies of the record.
     */
    @Override
    public void onResume() {
        super.onResume();
        jsonObjectBeans.clear();
        getActivityInfo();
    }

    @Override
    public int bindLayout() {
        return R.layout.fragment_estore_rsecurities;
    }

    @Override
    public void initView(View view) {
        jsonObjectBeans = new ArrayList<>();
        setAdapter();
        dropDown();
    }

    private void setAdapter() {
        // Passes 4 as the adapter's third argument, where NewStoreUsersFragment passes 2.
        estoreRsecuritiesListAdapter = new EstoreRsecuritiesListAdapter(getMContext(),jsonObjectBeans,4);
        rvEstoreRsecurities.setLayoutManager(new GridLayoutManager(getMContext(), 1));
        rvEstoreRsecurities.setAdapter(estoreRsecuritiesListAdapter);
        rvEstoreRsecurities.setNestedScrollingEnabled(false);//禁止滑动
    }

    public void dropDown() {
        srlRefresh.setOnRefreshListener(refreshLayout -> {
            jsonObjectBeans.clear();
            getActivityInfo();
        });

        // No paging exists: load-more just shows a "no more data" toast and reports success.
        srlRefresh.setOnLoadmoreListener(refreshLayout -> {
            T.showShort(getMContext(),"没数据了");
            srlRefresh.finishLoadmore(true);
        });
    }

    public void getActivityInfo() {
        srlRefresh.setEnableRefresh(true);
        Map<String, String> map = new HashMap<>();
        map.put("token", SPUtils.getToken(getMContext()));
        map.put("type", "3"); //3自有优惠券

        NetRequest.postFormRequest(getMContext(), AppConstant.UURL + "storeSysUserGetInfo/getSysactivityById.do", map, new NetRequest.DataCallBack() {
            @Override
            public void requestSuccess(String result) throws Exception {
                System.out.println("-------------------" + result);
                L.e(TAG, result);
                Message message = new Message();
                message.obj = result;
                message.what = 0;
                // Queued on the same handler before the finish runnable, so the row is added
                // before the refresh indicator stops.
                handler.sendMessage(message);
                handler.post(() -> {
                    // srlRefresh is null once the page's view was destroyed meanwhile.
                    if (srlRefresh != null) {
                        srlRefresh.finishRefresh(true);///传入false表示刷新失败
                    }
                });
            }

            @Override
            public void requestFailure(Request request, IOException e) {
                // The list was already cleared, so the adapter is redrawn empty and the refresh is marked failed.
                L.e(TAG, e.toString());
                // Runs through the handler so the adapter and refresh layout are changed on the
                // handler's thread.
                handler.post(() -> {
                    if (estoreRsecuritiesListAdapter != null) {
                        estoreRsecuritiesListAdapter.notifyDataSetChanged();
                    }
                    if (srlRefresh != null) {
                        srlRefresh.finishRefresh(false);
                    }
                    T.showShort(getMContext(), "网络请求失败");
                });
            }
        });
    }

    @SuppressLint("HandlerLeak")
    private Handler handler = new Handler() {
        public void handleMessage(Message msg) {
            if (msg.what == 0) {
                String str = msg.obj.toString();
                ActivityInfoModel activityInfoModel = JSON.parseObject(str, ActivityInfoModel.class);
                // Status handling: 1 appends the record, 0 redraws the already-cleared list so it
                // stays empty, -1 shows a parameter error, -3 means the login is no longer valid,
                // and other codes are ignored.
                int type = activityInfoModel.getMsg();
                switch (type) {
                    case 0:
                        if (estoreRsecuritiesListAdapter != null) {
                            estoreRsecuritiesListAdapter.notifyDataSetChanged();
                        }
                        break;
                    case 1:
                        // getJsonObject yields one bean, so each successful reply adds at most one
                        // row.
                        jsonObjectBeans.add(activityInfoModel.getJsonObject());
                        estoreRsecuritiesListAdapter.notifyDataSetChanged();
                        break;
                    case -1:
                        T.showShort(getMContext(), "参数错误");
                        break;
                    case -3:
                        // Overwrites the stored token with an empty string, then starts
                        // SigninCodeActivity.
                        SPUtils.setToken("", getMContext());
                        getMContext().startActivity(new Intent(getMContext(), SigninCodeActivity.class));
                        T.showShort(getMContext(), "未登录或超时");
                        break;
                    default:
                        break;
                }
            }
        }
    };

    @Override
    public void setListener() {

    }

    /**
     * Empty; fetching is done by onResume and the refresh listener.
     */
    @Override
    public void fetchData() {

    }

    @Override
    public void widgetClick(View v) {

    }
}
