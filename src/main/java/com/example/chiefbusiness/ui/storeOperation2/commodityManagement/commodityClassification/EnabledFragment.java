/*
 * Lists the store's goods categories whose showStatus is 1, ten per page, and lets the user delete
 * one after a confirmation popup. getGoodsTypesInfo and deleteGoogsTypesInfo send form requests
 * and pass each reply body to handler as a Message: what 0 carries a page and what 1 a delete.
 * handler parses the reply with fastjson and updates the shared jsonObjectListBeans, page and
 * pageMax. initView must run before onResume, the gesture listeners or handler, because it creates
 * the list they clear or fill. A successful delete posts RefreshMessageEvent flags 1 and 3, and a
 * flag 2 event reloads this list from page 1.
 */
package com.example.chiefbusiness.ui.storeOperation2.commodityManagement.commodityClassification;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.alibaba.fastjson.JSON;
import com.example.chiefbusiness.R;
import com.example.chiefbusiness.adapter.CommodityClassificationListAdapter;
import com.example.chiefbusiness.base.BaseFragment;
import com.example.chiefbusiness.bean.CodeModel;
import com.example.chiefbusiness.bean.GoodsTypesModel;
import com.example.chiefbusiness.bean.RefreshMessageEvent;
import com.example.chiefbusiness.config.AppConstant;
import com.example.chiefbusiness.db.SPUtils;
import com.example.chiefbusiness.ui.account0.SigninCodeActivity;
import com.example.chiefbusiness.utils.network.NetRequest;
import com.example.chiefbusiness.utils.feedback.L;
import com.example.chiefbusiness.utils.feedback.T;
import com.example.chiefbusiness.utils.view.PopWinUtils;
import com.example.chiefbusiness.interfaces.AddressInterface;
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

public class EnabledFragment extends BaseFragment {
    /**
     * Rows of every page loaded so far. The adapter is given this same list, so the view is
     * updated by clearing or appending here and then calling notifyDataSetChanged.
     */
    private List<GoodsTypesModel.JsonObjectListBean> jsonObjectListBeans;
    /**
     * Page count from the last successful list reply. It is 0 until then, so a load-more before
     * any reply finds page 1 not below 0 and only shows the no-more-data toast.
     */
    private int pageMax;
    private CommodityClassificationListAdapter commodityClassificationListAdapter;
    /**
     * Last page asked for. The handler reads it to choose between replacing the list (page 1) and
     * appending to it.
     */
    private int page = 1;
    protected final String TAG = "EnabledFragment";
    @BindView(R.id.srl_refresh)
    SmartRefreshLayout srlRefresh;
    @BindView(R.id.rv_estoreRsecurities)
    RecyclerView rvEstoreRsecurities;

    /**
     * No view id is handled, so any click routed here does nothing.
     */
    @Override
    public void widgetClick(View v) {
        switch (v.getId()) {


        }
    }

    /**
     * Each resume starts over: page goes back to 1, the rows are dropped and redrawn empty, and
     * page 1 is requested again.
     */
    @Override
    public void onResume() {
        super.onResume();
        page = 1;
        jsonObjectListBeans.clear();
        if (commodityClassificationListAdapter != null) {
            commodityClassificationListAdapter.notifyDataSetChanged();
        }
        getGoodsTypesInfo(page);
    }

    @Override
    public int bindLayout() {
        return R.layout.fragment_all_categories;
    }

    /**
     * The list is created here, before dropDown installs listeners that clear it; no other method
     * creates it.
     */
    @Override
    public void initView(View view) {
        jsonObjectListBeans = new ArrayList<>();

        dropDown();
    }

    /**
     * A new adapter is built over the same list for page 1; later pages only refresh it. Only the
     * delete click does anything. The final argument is 2 here and 3 in NotEnabledFragment.
     */
    public void setAdapter(List<GoodsTypesModel.JsonObjectListBean> jsonObjectList) {
        commodityClassificationListAdapter = new CommodityClassificationListAdapter(getMContext(), jsonObjectList, new AddressInterface() {
            @Override
            public void EditAddress(int position) {
            }
        }, new AddressInterface() {
            @Override
            public void EditAddress(int position) {
                // Only the position is handed on; tips looks up the category id in
                // jsonObjectListBeans.
                tips("温馨提示", "确定删除该分类吗？", position);
            }
        }, new AddressInterface() {
            @Override
            public void EditAddress(int position) {

            }
        }, 2);
        // A one-column grid, so rows stack vertically.
        rvEstoreRsecurities.setLayoutManager(new GridLayoutManager(getMContext(), 1));
        rvEstoreRsecurities.setAdapter(commodityClassificationListAdapter);
        rvEstoreRsecurities.setNestedScrollingEnabled(false);
    }


    /**
     * Sends the category id as the ids form field along with the stored token. handler parses the
     * reply under what 1, and a network failure is only logged, so the list stays as it is.
     */
    public void deleteGoogsTypesInfo(int ids, int position) {
        Map map = new HashMap();
        map.put("token", SPUtils.getToken(getMContext()));
        map.put("ids", ids + "");


        NetRequest.postFormRequest(getMContext(), AppConstant.UURL + "storeSysUserGetInfo/delGoodstypesByIds.do", map, new NetRequest.DataCallBack() {
            @Override
            public void requestSuccess(String result) throws Exception {
                System.out.println("---------------newsNumber-------->>>>>>>>" + result);
                L.e(TAG, result);
                // The body goes through handler, so parsing and list or view changes run in
                // handleMessage on the handler's looper thread rather than inside this callback.
                Message message = new Message();
                message.obj = result;
                message.what = 1;
                handler.sendMessage(message);
            }

            @Override
            public void requestFailure(Request request, IOException e) {
                L.e(TAG, e.toString());

            }
        });
    }


    /**
     * Shows a two-button confirm popup built from view_box: the left button only closes it, and
     * the right one starts the delete for the row's id and then closes it. position must be a
     * valid index into jsonObjectListBeans, because the id is fetched before the popup is shown.
     */
    private void tips(String title, String content, int position) {

        View view = LayoutInflater.from(getMContext()).inflate(R.layout.view_box, null);
        PopupWindow pop = PopWinUtils.popWin(getMContext(), view);
        TextView tv_title = view.findViewById(R.id.tv_title);
        TextView tv_content = view.findViewById(R.id.tv_content);
        TextView tv_left = view.findViewById(R.id.tv_left);
        TextView tv_right = view.findViewById(R.id.tv_right);


        tv_title.setText(title);
        tv_content.setText(content);

        tv_left.setText("取消");
        tv_left.setOnClickListener(v -> {
            pop.dismiss();
        });

        tv_right.setText("确定");
        int ids = jsonObjectListBeans.get(position).getId();
        tv_right.setOnClickListener(v -> {
            // The id is read from jsonObjectListBeans when the popup opens, so a reload in between
            // does not change which id is deleted.
            deleteGoogsTypesInfo(ids, position);
            pop.dismiss();
        });

        // The popup is shown through PopWinUtils with srlRefresh as the anchor and zero offsets.
        PopWinUtils.popWin(getMContext(), pop, srlRefresh, 0, 0, 0);
    }


    /**
     * Requests one page of ten categories with showStatus 1, and a successful reply goes to
     * handler under what 0. The parameter page shadows the field: the request uses the argument,
     * and this method reads the field only in the failure path.
     */
    public void getGoodsTypesInfo(int page) {

        // Page 1 turns pull-to-refresh back on; any later page turns load-more on.
        if (page == 1) {
            srlRefresh.setEnableRefresh(true);
        } else {
            srlRefresh.setEnableLoadmore(true);
        }
        Map map = new HashMap();
        map.put("token", SPUtils.getToken(getMContext()));
        map.put("pageIndex", page + "");
        map.put("pageNum", "10");
        map.put("showStatus", "1");
        // the token is left out of the printed parameters
        Map logMap = new HashMap(map);
        logMap.remove("token");
        System.out.println("-------------------" + logMap);
        NetRequest.postFormRequest(getMContext(), AppConstant.UURL + "storeSysUserGetInfo/getGoodstypes.do", map, new NetRequest.DataCallBack() {
            @Override
            public void requestSuccess(String result) throws Exception {
                System.out.println("-------------------" + result);
                L.e(TAG, result);
                Message message = new Message();
                message.obj = result;
                message.what = 0;
                handler.sendMessage(message);
            }

            @Override
            public void requestFailure(Request request, IOException e) {
                L.e(TAG, e.toString());
                // A failed later page rolls the field back, so the next load-more asks for the
                // same page again. For example, if page 3 fails while the field is still 3, the
                // field becomes 2. If a refresh has meanwhile reset the field to 1, it no longer
                // equals 3 and is left alone.
                if (page > 1 && EnabledFragment.this.page == page) {
                    EnabledFragment.this.page--;
                }
            }
        });

        // The indicator is stopped as soon as postFormRequest returns, not when the reply arrives.
        if (page == 1) {
            srlRefresh.finishRefresh(true);
        } else {
            srlRefresh.finishLoadmore(true);
        }

    }


    /**
     * Wires the two gestures: pull-down empties the list and loads page 1, and load-more asks for
     * the next page while one remains. With pageMax 3, a load-more from page 2 requests page 3;
     * from page 3 it shows the no-more-data toast and stops the indicator.
     */
    public void dropDown() {

        srlRefresh.setOnRefreshListener(refreshlayout -> {
            jsonObjectListBeans.clear();
            if (commodityClassificationListAdapter != null) {
                commodityClassificationListAdapter.notifyDataSetChanged();
            }
            getGoodsTypesInfo(1);
            // getGoodsTypesInfo uses its argument, so setting the field after the call does not
            // change which page is requested.
            page = 1;
        });

        srlRefresh.setOnLoadmoreListener(refreshlayout -> {


            if (page < pageMax) {
                page = page + 1;
                getGoodsTypesInfo(page);
            } else {
                T.showShort(getMContext(), "没数据了");
                srlRefresh.finishLoadmore(true);
            }

        });
    }

    /**
     * what 0 carries a list reply and what 1 a delete reply. In both, the msg code in the parsed
     * body picks the branch, and a code other than 1, -3, -1 or 0 does nothing.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {


            switch (msg.what) {
                case 0: {
                    GoodsTypesModel goodsTypesListMode = JSON.parseObject(msg.obj.toString(), GoodsTypesModel.class);

                    int result = goodsTypesListMode.getMsg();
                    switch (result) {
                        case 1: {
                            // Clearing again here means that if two page-1 replies arrive, for
                            // example from onResume and a pull-down, the list holds one copy of
                            // the rows instead of two.
                            if (page == 1) {
                                jsonObjectListBeans.clear();
                            }
                            // pageMax is overwritten by every successful reply, so load-more
                            // always compares against the latest page count.
                            pageMax = goodsTypesListMode.getPageCount();

                            jsonObjectListBeans.addAll(goodsTypesListMode.getJsonObjectList());
                            // Page 1, or a RecyclerView with no adapter yet, gets a new adapter
                            // over the same list; later pages are only redrawn.
                            if (page == 1 || rvEstoreRsecurities.getAdapter() == null) {
                                setAdapter(jsonObjectListBeans);
                            } else {
                                commodityClassificationListAdapter.notifyDataSetChanged();
                            }
                        }
                        break;
                        case -3: //未登录
                        {
                            // The stored token is set to an empty string before SigninCodeActivity
                            // opens.
                            SPUtils.setToken("", getMContext());
                            Intent intent = new Intent(getMContext(), SigninCodeActivity.class);
                            startActivity(intent);
                            T.showShort(getMContext(), "查询商品分类未登录或超时");
                        }
                        break;
                        case -1: //参数错误
                        {
                            T.showShort(getMContext(), "查询商品分类参数错误");
                        }
                        break;
                        // Code 0 leaves the rows as they are and only redraws them; after a reset,
                        // that shows an empty list.
                        case 0: {
                            if (commodityClassificationListAdapter != null) {
                                commodityClassificationListAdapter.notifyDataSetChanged();
                            }
                        }

                        break;
                    }
                }
                break;
                case 1: {
                    CodeModel codeModel = JSON.parseObject(msg.obj.toString(), CodeModel.class);
                    int result = codeModel.getMsg();
                    switch (result) {
                        case 1: {
                            T.showShort(getMContext(), "删除商品分类成功");
                            // Flag 3 makes NotEnabledFragment reload its list; this fragment
                            // reacts only to flag 2.
                            EventBus.getDefault().post(new RefreshMessageEvent(1));
                            EventBus.getDefault().post(new RefreshMessageEvent(3));

                            // Instead of removing the single row, the list is rebuilt from page 1,
                            // so page and pageMax come fresh from the next reply.
                            page = 1;
                            jsonObjectListBeans.clear();
                            if (commodityClassificationListAdapter != null) {
                                commodityClassificationListAdapter.notifyDataSetChanged();
                            }
                            getGoodsTypesInfo(page);
                        }
                        break;
                        case -3: //未登录
                        {
                            // Unlike the list reply, a delete reply of -3 only shows a toast and
                            // keeps the stored token.
                            T.showShort(getMContext(), "未登录或超时");
                        }
                        break;
                        case -1: //参数错误
                        {
                            T.showShort(getMContext(), "参数错误");
                        }
                        break;
                        case 0: {
                            T.showShort(getMContext(), "空数据");
                        }

                        break;
                    }
                }
            }
        }
    };

    /**
     * Registration lets Event0 receive RefreshMessageEvent posts until onDestroy unregisters this
     * fragment.
     */
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        EventBus.getDefault().register(this);// 注册EventBus
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }


    /**
     * Runs on the main thread. Flag 2, which NotEnabledFragment posts after it deletes a category,
     * empties the list and reloads from page 1; every other flag is ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void Event0(RefreshMessageEvent mRefreshMessageEvent) {
        //判断标识符和传入活动标识符是否相同
        switch (mRefreshMessageEvent.getFlag()) {
            case 2:
            {
                jsonObjectListBeans.clear();
                if (commodityClassificationListAdapter != null) {
                    commodityClassificationListAdapter.notifyDataSetChanged();
                }
                page = 1;
                getGoodsTypesInfo(page);
            }
            break;

        }
    }


    @Override
    public void setListener() {

    }

    @Override
    public void fetchData() {

    }


}
