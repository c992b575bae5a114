/*
 * Lists users fetched page by page from the getUser endpoint in a single-column RecyclerView, with
 * pull-to-refresh and load-more. onResume and pull-to-refresh both clear the shared list, reset
 * page to 1 and call getStoreVoucherList; load-more asks for the next page while page is below
 * pageMax. Each request is tagged with a sequence number that handler checks against requestSeq,
 * so only the reply to the newest request changes the list, and load-more waits until that reply
 * arrives. The add icon opens AddClerkActivity with type 2, and the list reloads on return because
 * onResume runs again.
 */
package com.example.chiefbusiness.ui.storeOperation2.deliveryClerk;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.alibaba.fastjson.JSON;
import com.example.chiefbusiness.R;
import com.example.chiefbusiness.adapter.DeliveryClerkListAdapter;
import com.example.chiefbusiness.base.BaseActivity;
import com.example.chiefbusiness.bean.ClerkAndDeliveryModel;
import com.example.chiefbusiness.config.AppConstant;
import com.example.chiefbusiness.db.SPUtils;
import com.example.chiefbusiness.ui.account0.SigninCodeActivity;
import com.example.chiefbusiness.ui.storeOperation2.clerk.AddClerkActivity;
import com.example.chiefbusiness.utils.network.NetRequest;
import com.example.chiefbusiness.utils.system.AppManager;
import com.example.chiefbusiness.utils.feedback.L;
import com.example.chiefbusiness.utils.feedback.T;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Request;

public class DeliveryClerkListActivity extends BaseActivity {

    @BindView(R.id.iv_message)
    ImageView ivMessage;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.iv_operation)
    ImageView ivOperation;
    @BindView(R.id.rv_clerkList)
    RecyclerView rvClerkList;
    @BindView(R.id.srl_refresh)
    SmartRefreshLayout srlRefresh;
    private DeliveryClerkListAdapter deliveryClerkListAdapter;
    /**
     * Backing list shared with the adapter; it is cleared and refilled in place, so the adapter
     * keeps the same reference.
     */
    private List<ClerkAndDeliveryModel.JsonObjectListBean> jsonObjectListBeans = new ArrayList<>();
    /**
     * page is the last page requested; pageMax is the page count from the latest successful reply
     * and is used to stop load-more.
     */
    private int page = 1, pageMax;
    /**
     * requestSeq counts requests sent; replySeq records the newest request whose reply, success or
     * failure, has arrived. The two are equal when nothing is pending.
     */
    private int requestSeq, replySeq;
    private Intent intent;

    protected final String TAG = "DeliveryClerkListActivity";

    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            // Drops replies to superseded requests. If page 2 went out as seq 3 and a refresh then
            // sent seq 4, the late seq-3 reply is ignored instead of appending old rows to the
            // cleared list.
            if (msg.arg1 != requestSeq) {
                return;
            }
            // Set before the what check, so a failure message (what 1) also counts as answered and
            // unblocks load-more.
            replySeq = msg.arg1;
            if (msg.what == 0) {
                ClerkAndDeliveryModel clerkModel = JSON.parseObject(msg.obj.toString(), ClerkAndDeliveryModel.class);
                switch (clerkModel.getMsg()) {
                    case 1:
                        // Rows are appended, so page 1 must start from an empty list; both callers
                        // that request page 1 clear the list first.
                        pageMax = clerkModel.getPageCount();
                        jsonObjectListBeans.addAll(clerkModel.getJsonObjectList());
                        deliveryClerkListAdapter.notifyDataSetChanged();
                        break;
                    case -1:
                        T.showShort(getMContext(), "参数错误");
                        break;
                    case 0:
                        if (deliveryClerkListAdapter != null) {
                            deliveryClerkListAdapter.notifyDataSetChanged();
                        }
                        break;
                    // Clears the stored token and opens the sign-in screen; this activity itself
                    // is not finished here.
                    case -3:
                        SPUtils.setToken("", getMContext());
                        startActivity(new Intent(getMContext(), SigninCodeActivity.class));
                        T.showShort(getMContext(), "未登录或超时");
                        break;
                }
            }
        }
    };

    @Override
    public void widgetClick(View view) {
        switch (view.getId()) {
            case R.id.iv_operation:
                intent = new Intent(getMContext(), AddClerkActivity.class);
                intent.putExtra("type", 2);
                startActivity(intent);
                break;
            case R.id.iv_message:
                AppManager.finishActivity(DeliveryClerkListActivity.class);
                break;
        }
    }

    @Override
    public void setListener() {
        ivMessage.setOnClickListener(this);
        ivOperation.setOnClickListener(this);
    }

    @Override
    public void initParms(Bundle parms) {

    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on first display and again after returning from another screen; it needs the
        // adapter that setAdapter created in initView.
        jsonObjectListBeans.clear();
        deliveryClerkListAdapter.notifyDataSetChanged();
        page = 1;
        getStoreVoucherList(page);
    }

    @Override
    public void initView(View view) {
        tvTitle.setText("配送员列表");
        setAdapter();
        dropDown();
    }

    /**
     * 获取员工列表
     */
    public void getStoreVoucherList(int page) {
        if (page == 1) {
            srlRefresh.setEnableRefresh(true);
        } else {
            srlRefresh.setEnableLoadmore(true);
        }
        Map<String, String> map = new HashMap<>();
        map.put("token", SPUtils.getToken(getMContext()));
        map.put("pageIndex", "" + page);
        map.put("pageNum", "10");
        map.put("type", "1");
        map.put("riderStatus", "1");
        // Each call takes a new sequence number, which both callbacks copy into msg.arg1 for the
        // check in handler.
        final int seq = ++requestSeq;
        NetRequest.postFormRequest(getMContext(), AppConstant.UURL + "storeSysUserGetInfo/getUser.do", map, new NetRequest.DataCallBack() {
            @Override
            public void requestSuccess(String result) throws Exception {
                System.out.println("-------------------" + result);
                L.e(TAG, result);
                Message msg = new Message();
                msg.obj = result;
                msg.what = 0;
                msg.arg1 = seq;
                handler.sendMessage(msg);
            }

            @Override
            public void requestFailure(Request request, IOException e) {
                L.e(TAG, e.toString());
                handler.sendMessage(handler.obtainMessage(1, seq, 0));
            }
        });
        if (page == 1) {
            srlRefresh.finishRefresh(true);
        } else {
            srlRefresh.finishLoadmore(true);
        }
    }

    public void setAdapter() {
        // Both item callbacks passed to the adapter do nothing.
        deliveryClerkListAdapter = new DeliveryClerkListAdapter(getMContext(), jsonObjectListBeans, i -> {}, i -> {});
        // A span count of 1 makes the grid a single column.
        rvClerkList.setLayoutManager(new GridLayoutManager(getMContext(), 1));
        rvClerkList.setAdapter(deliveryClerkListAdapter);
        rvClerkList.setNestedScrollingEnabled(false);
    }

    public void dropDown() {
        srlRefresh.setOnRefreshListener(refreshlayout -> {
            jsonObjectListBeans.clear();
            deliveryClerkListAdapter.notifyDataSetChanged();
            page = 1;
            getStoreVoucherList(page);
        });

        srlRefresh.setOnLoadmoreListener(refreshlayout -> {
            // A request is still pending, so the load-more spinner closes without asking for
            // another page, which keeps a page from being requested twice.
            if (requestSeq != replySeq) {
                srlRefresh.finishLoadmore(true);
            } else if (page < pageMax) {
                page++;
                getStoreVoucherList(page);
            } else {
                T.showShort(getMContext(), "没数据了");
                srlRefresh.finishLoadmore(true);
            }

        });
    }

    @Override
    public int bindLayout() {
        return R.layout.activity_clerk_list;
    }

    @Override
    public View bindView() {
        return null;
    }

    @Override
    public void doBusiness(Context mContext) {

    }
}
