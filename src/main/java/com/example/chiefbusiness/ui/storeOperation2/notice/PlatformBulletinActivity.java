/*
 * Shows a paged list of notices. onResume and pull-to-refresh reset to page 1, and load-more
 * advances the page while it is below pageMax. Each request posts the token, the page index and a
 * page size of 10, and the reply reaches a Handler with the requested page in arg1. The handler
 * replaces the list for page 1, appends it for any other page, and stores the page count. Tapping
 * an item opens NoticeDetailsActivity with that notice's id.
 */
package com.example.chiefbusiness.ui.storeOperation2.notice;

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
import com.example.chiefbusiness.adapter.PlatformBulletinListAdapter;
import com.example.chiefbusiness.base.BaseActivity;
import com.example.chiefbusiness.bean.SystemNoticeModel;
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

/**
 * 公告列表
 */
public class PlatformBulletinActivity extends BaseActivity {
    @BindView(R.id.rv_platformBulletin)
    RecyclerView rvPlatformBulletin;
    @BindView(R.id.iv_message)
    ImageView ivMessage;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.srl_refresh)
    SmartRefreshLayout srlRefresh;

    /**
     * Shared with the adapter and only changed in place with clear and addAll, then
     * notifyDataSetChanged, so the adapter always sees the current list.
     */
    private List<SystemNoticeModel.JsonObjectListBean> jsonObjectListBeans = new ArrayList<>();
    private PlatformBulletinListAdapter platformBulletinListAdapter;

    /**
     * Current page, starting at 1; it is reset to 1 on resume and on refresh.
     */
    private int page = 1;
    /**
     * Comes from the last successful reply and is 0 before that, so a load-more before the first
     * reply shows the no-more message.
     */
    private int pageMax;//总页数
    protected final String TAG = "PlatformBulletinActivity";
    @Override
    public void widgetClick(View v) {
            // Only the back icon is handled; it closes this activity through AppManager.
            switch (v.getId()) {
            case R.id.iv_message: //返回
                AppManager.finishActivity(PlatformBulletinActivity.class);
                break;
        }
    }

    @Override
    public void setListener() {
        ivMessage.setOnClickListener(this);
    }

    @Override
    public int bindLayout() {
        return R.layout.activity_platform_bulletin;
    }

    @Override
    public View bindView() {
        return null;
    }

    @Override
    public void initParms(Bundle parms) {

    }

    /*页面恢复时重新加载第一页*/
    @Override
    protected void onResume() {
        super.onResume();
        // onResume uses the adapter, so setAdapter must already have run in initView. It clears
        // the list so that returning from the detail screen reloads page 1 from the start.
        jsonObjectListBeans.clear();
        platformBulletinListAdapter.notifyDataSetChanged();
        page = 1;//初始化页当前页
        getSysNoticeList(page);//默认显示所有
    }

    @Override
    public void initView(View view) {
        ivMessage.setVisibility(View.VISIBLE);
        ivMessage.setImageResource(R.mipmap.nav_icon_fanhui);
        tvTitle.setText("公告列表");
        setAdapter();//适配器
        dropDown();//刷新加载更多
    }

    //获取公告列表
    public void getSysNoticeList(int page){
        // Page 1 belongs to refresh and later pages to load-more, so only the matching gesture is
        // enabled.
        if (page == 1) {
            srlRefresh.setEnableRefresh(true);
        } else {
            srlRefresh.setEnableLoadmore(true);
        }
        Map<String, String> params = new HashMap<>();
        params.put("token", SPUtils.getToken(getMContext()));
        params.put("pageIndex", page + "");
        // The page size is fixed at 10, so for example page 3 sends pageIndex "3" and pageNum
        // "10".
        params.put("pageNum", "10");
        System.out.println("-------------------" + params);
        NetRequest.postFormRequest(getMContext(), AppConstant.UURL + "storeSysUserGetInfo/getSysnotice.do", params, new NetRequest.DataCallBack() {
            @Override
            public void requestSuccess(String result) throws Exception {
                System.out.println("-------------------" + result);
                L.e(TAG, result);
                Message message = new Message();
                message.obj = result;
                message.what = 0;
                // The parameter page hides the field, so arg1 carries the page this request asked
                // for, even if the field changes before the reply arrives.
                message.arg1 = page;
                handler.sendMessage(message);

            }

            @Override
            public void requestFailure(Request request, IOException e) {
                L.e(TAG, e.toString());
            }
        });
        // Finishes the indicator that matches the requested page: refresh for page 1, load-more
        // for later pages.
        if (page == 1) {
            //刷新结束
            srlRefresh.finishRefresh(true);
        } else {
            //加载更多结束
            srlRefresh.finishLoadmore(true);
        }
    }

    //处理公告列表的返回结果
    private Handler handler = new Handler() {
        // Only what 0 is handled; any msg code other than 1, 0, -3 and -1 is ignored.
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 0:
                    SystemNoticeModel peopleModel = JSON.parseObject(msg.obj.toString(), SystemNoticeModel.class); //解析
                    int msgNum = peopleModel.getMsg();
                    switch (msgNum) {
                        case 1: //获取数据成功
                            // Updated on every successful page, so load-more uses the most recent
                            // page count.
                            pageMax = peopleModel.getPageCount();
                            // A page-1 reply replaces the list; any other page is appended.
                            if (msg.arg1 == 1) {
                                jsonObjectListBeans.clear();
                            }
                            jsonObjectListBeans.addAll(peopleModel.getJsonObjectList());
                            platformBulletinListAdapter.notifyDataSetChanged();
                            break;
                        case 0://数据为空
                            T.showShort(getMContext(), "空数据");
                            // Null-checked here, unlike the success branch, which calls the
                            // adapter directly.
                            if (platformBulletinListAdapter != null) {
                                platformBulletinListAdapter.notifyDataSetChanged();
                            }
                            break;
                        case -3://未登录
                            // The stored token is replaced with an empty string before the sign-in
                            // screen starts; this list stays open.
                            SPUtils.setToken("", getMContext());
                            startActivity(new Intent(getMContext(), SigninCodeActivity.class));
                            T.showShort(getMContext(), "未登录或超时");
                            break;
                        case -1://参数错误
                            T.showShort(getMContext(), "参数错误");
                            break;
                    }
                    break;
            }
        }

    };

    /********************************************************设置适配器********************************************************/
    public void setAdapter() {
        // The click gives an adapter position, which is used as an index into jsonObjectListBeans,
        // so the adapter's order must match that list.
        platformBulletinListAdapter = new PlatformBulletinListAdapter(getMContext(), jsonObjectListBeans, position -> {
            Intent intent = new Intent(getMContext(), NoticeDetailsActivity.class);
            intent.putExtra("id", jsonObjectListBeans.get(position).getId());
            startActivity(intent);
        });
        // A grid with span 1 lays out the items as a single column.
        GridLayoutManager manager = new GridLayoutManager(getMContext(), 1);
        rvPlatformBulletin.setLayoutManager(manager);
        rvPlatformBulletin.setAdapter(platformBulletinListAdapter);
        // Nested scrolling is turned off so the list scrolls inside the refresh layout.
        rvPlatformBulletin.setNestedScrollingEnabled(false); //禁止嵌套滚动

    }
    /********************************************************刷新加载刷新操作********************************************************/

    public void dropDown() {
        // Pull-to-refresh does the same reset as onResume: clear the list, set page to 1 and
        // request again.
        srlRefresh.setOnRefreshListener(refreshLayout ->{
            jsonObjectListBeans.clear();
            platformBulletinListAdapter.notifyDataSetChanged();
            page = 1;//初始化页当前页
            getSysNoticeList(page);//默认显示所有
        });

        srlRefresh.setOnLoadmoreListener(refreshLayout ->{
            // With pageMax 3, each load-more moves from page 1 to 2 to 3; at page 3 the else
            // branch runs instead.
            if (page < pageMax) {
                page++;//页数加1
                getSysNoticeList(page);
            } else {
                T.showShort(getMContext(),"没数据了");
                // No request runs in this branch, so the load-more indicator has to be closed
                // here.
                srlRefresh.finishLoadmore(true);//没数据了
            }

        });
    }



    /**
     * Left empty; loading is done from onResume and the refresh listeners.
     */
    @Override
    public void doBusiness(Context mContext) {

    }
}
