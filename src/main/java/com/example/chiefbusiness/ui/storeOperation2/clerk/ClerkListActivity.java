/*
 * Shows the store's clerks as a paged, pull-to-refresh list, and opens AddClerkActivity with type
 * 1 from the add icon. Every onResume and every pull-down clears the shared list, resets page to 1
 * and calls getClerkListInfo, while load-more increments page until it reaches pageMax. Network
 * callbacks post a Message carrying the page index to handler. The handler parses the response,
 * appends rows to the list the adapter displays, and calls endRequest to stop the matching spinner
 * and roll page back when a later page fails.
 */
package com.example.chiefbusiness.ui.storeOperation2.clerk;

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
import com.example.chiefbusiness.adapter.ClerkListAdapter;
import com.example.chiefbusiness.base.BaseActivity;
import com.example.chiefbusiness.bean.ClerkAndDeliveryModel;
import com.example.chiefbusiness.config.AppConstant;
import com.example.chiefbusiness.db.SPUtils;
import com.example.chiefbusiness.ui.account0.SigninCodeActivity;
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

/*
 * @类描述：店员列表界面
 */
public class ClerkListActivity extends BaseActivity {
    //返回键
    @BindView(R.id.iv_message)
    ImageView ivMessage;
    //页面标题
    @BindView(R.id.tv_title)
    TextView tvTitle;
    //添加店员
    @BindView(R.id.iv_operation)
    ImageView ivOperation;
    //刷新店员列表的框架
    @BindView(R.id.srl_refresh)
    SmartRefreshLayout srlRefresh;
    //店员列表的RecyclerView
    @BindView(R.id.rv_clerkList)
    RecyclerView rvClerkList;
    /**
     * The adapter reads this same list object, so rows are only added or cleared in place, each
     * time followed by notifyDataSetChanged.
     */
    private List<ClerkAndDeliveryModel.JsonObjectListBean> jsonObjectListBeans = new ArrayList<ClerkAndDeliveryModel.JsonObjectListBean>();
    /**
     * page is the last page requested. pageMax is the page count from the latest successful
     * response and stays 0 until one arrives, so before that, load-more only shows the
     * no-more-data hint.
     */
    private int page = 1;
    private int pageMax;
    private ClerkListAdapter clerkListAdapter;

    protected final String TAG = "ClerkListActivity";
    private Intent intent;

    /**
     * 控件统一响应事件
     *
     * @param view 响应控件
     */
    @Override
    public void widgetClick(View view) {
        switch (view.getId()) {
            case R.id.iv_message:
                //返回键
                AppManager.finishActivity(ClerkListActivity.class);
                break;
            case R.id.iv_operation:
                intent = new Intent(getMContext(), AddClerkActivity.class);
                intent.putExtra("type", 1);
                startActivity(intent);
                break;
        }
    }

    /**
     * 需要监听事件控件
     */
    @Override
    public void setListener() {
        ivMessage.setOnClickListener(this);
        ivOperation.setOnClickListener(this);
    }

    /**
     * This runs on first display and again after returning from AddClerkActivity, so a clerk added
     * there appears without a manual refresh.
     */
    @Override
    protected void onResume() {
        super.onResume();
        jsonObjectListBeans.clear();
        if (clerkListAdapter != null) {
            clerkListAdapter.notifyDataSetChanged();
        }
        page = 1;
        getClerkListInfo(page);
    }

    /**
     * 基本组件初始化，不需要在其他地方手动调用
     *
     * @param savedInstanceState
     */
    @Override
    public void initParms(Bundle savedInstanceState) {
    }

    /**
     * 界面显示方式提炼成独立的方法
     *
     * @param v
     */
    @Override
    public void initView(View v) {
        //店员列表
        tvTitle.setText("店员列表");
        setAdapter();
        dropDown();
    }

    /**
     * 业务操作
     *
     * @param mContext
     */
    @Override
    public void doBusiness(Context mContext) {
    }

    /**
     * 调用的设置布局
     *
     * @return
     */
    @Override
    public int bindLayout() {
        return R.layout.activity_clerk_list;
    }

    /**
     * 绑定用到的视图
     *
     * @return
     */
    @Override
    public View bindView() {
        return null;
    }

    /**
     * pageIndex 1 means a fresh load from resume or pull-down, and any larger index means a
     * load-more. Both callbacks copy it into arg1 so the handler knows which spinner to stop,
     * because page may have changed by the time the response arrives.
     */
    public void getClerkListInfo(int pageIndex) {
        if (pageIndex == 1) {
            srlRefresh.setEnableRefresh(true);
        } else {
            srlRefresh.setEnableLoadmore(true);
        }
        Map<String, String> map = new HashMap<>();
        map.put("token", SPUtils.getToken(getMContext()));
        map.put("pageIndex", pageIndex + "");
        // The page size is fixed at 10 rows, and pageMax from the response is the bound that
        // load-more checks against.
        map.put("pageNum", "10");
        map.put("type", "1");
        map.put("riderStatus", "0");
        //打印请求参数时不输出登录令牌
        Map<String, String> logMap = new HashMap<>(map);
        logMap.remove("token");
        System.out.println("-------------------" + logMap);
        NetRequest.postFormRequest(getMContext(), AppConstant.UURL + "storeSysUserGetInfo/getUser.do", map, new NetRequest.DataCallBack() {
            @Override
            public void requestSuccess(String result) throws Exception {
                System.out.println("-------------------" + result);
                L.e(TAG, result);
                Message message = new Message();
                message.obj = result;
                message.what = 0;
                message.arg1 = pageIndex;
                handler.sendMessage(message);
            }

            @Override
            public void requestFailure(Request request, IOException e) {
                L.e(TAG, e.toString());
                Message message = new Message();
                // what 1 marks a transport failure; obj stays empty because the handler only needs
                // the page index here.
                message.what = 1;
                message.arg1 = pageIndex;
                handler.sendMessage(message);
            }
        });
    }

    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            if (msg.what == 0) {
                ClerkAndDeliveryModel clerkAndDeliveryModel = JSON.parseObject(msg.obj.toString(), ClerkAndDeliveryModel.class);
                switch (clerkAndDeliveryModel.getMsg()) {
                    case -3:
                        // An expired session clears the stored token and opens the sign-in screen;
                        // this activity is not finished, so it stays underneath.
                        SPUtils.setToken("", getMContext());
                        startActivity(new Intent(getMContext(), SigninCodeActivity.class));
                        T.showShort(getMContext(), "未登录或超时");
                        break;
                    case -1:
                        T.showShort(getMContext(), "参数错误");
                        break;
                    // Code 0 adds no rows but still counts as success, so the spinner stops
                    // without an error state.
                    case 0:
                        if (clerkListAdapter != null) {
                            clerkListAdapter.notifyDataSetChanged();
                        }
                        break;
                    case 1:
                        // Rows are appended, not replaced: page 1 arrives after onResume or the
                        // pull-down has cleared the list, and later pages extend it.
                        pageMax = clerkAndDeliveryModel.getPageCount();
                        jsonObjectListBeans.addAll(clerkAndDeliveryModel.getJsonObjectList());
                        clerkListAdapter.notifyDataSetChanged();
                        break;
                }
                int code = clerkAndDeliveryModel.getMsg();
                // Only codes 0 and 1 count as success; -3, -1 and any other code are handled like
                // a network failure for the spinner and for the page rollback.
                endRequest(msg.arg1, code == 0 || code == 1);
            } else if (msg.what == 1) {
                T.showShort(getMContext(), "网络错误");
                endRequest(msg.arg1, false);
            }
        }
    };

    /**
     * Undoes the increment made by load-more when that page fails, so the next load-more asks for
     * the same page again. Example: after page 2 has loaded, load-more sets page to 3, the request
     * fails, page goes back to 2, and the next attempt requests 3 again. The page == pageIndex
     * check leaves page alone if a refresh has reset it to 1 in the meantime, and a failure on
     * page 1 never rolls back.
     */
    private void endRequest(int pageIndex, boolean success) {
        if (!success && pageIndex > 1 && page == pageIndex) {
            page = pageIndex - 1;
        }
        if (pageIndex == 1) {
            srlRefresh.finishRefresh(success);
        } else {
            srlRefresh.finishLoadmore(success);
        }
    }

    public void setAdapter() {
        //店员列表适配器
        clerkListAdapter = new ClerkListAdapter(getMContext(), jsonObjectListBeans, position -> {

        }, position -> {

        });
        // A grid with a span count of 1 lays the rows out in a single column.
        rvClerkList.setLayoutManager(new GridLayoutManager(getMContext(), 1));
        rvClerkList.setAdapter(clerkListAdapter);
        rvClerkList.setNestedScrollingEnabled(false);
    }

    public void dropDown() {
        //下拉刷新
        srlRefresh.setOnRefreshListener(refreshLayout -> {
            jsonObjectListBeans.clear();
            clerkListAdapter.notifyDataSetChanged();
            page = 1;
            getClerkListInfo(page);
        });
        //加载更多
        srlRefresh.setOnLoadmoreListener(refreshLayout -> {
            // Example: with pageMax 3 and page 3, no request is sent; the hint is shown and the
            // load-more spinner is finished as successful.
            if (page < pageMax) {
                page++;
                getClerkListInfo(page);
            } else {
                T.showShort(getMContext(), "没数据了");
                srlRefresh.finishLoadmore(true);
            }
        });
    }
}
