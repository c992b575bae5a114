/*
 * Lists the store's goods categories whose showStatus is 0, ten per page, with pull-to-refresh,
 * load-more, and delete through a confirmation popup. Requests go out as form posts, and each
 * reply body reaches handler as a Message: what 0 for a page, 1 for a delete. handler parses it
 * with fastjson, updates the shared jsonObjectListBeans, page and pageMax, and redraws the
 * adapter. initView has to run first because it creates the list. A successful delete posts a flag
 * 2 RefreshMessageEvent so EnabledFragment reloads, and a flag 3 event, which EnabledFragment
 * posts after its own deletes, reloads this list.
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

public class NotEnabledFragment extends BaseFragment {
    /**
     * Rows of every page loaded so far. The adapter holds this same list, so clearing or appending
     * here followed by notifyDataSetChanged updates the view.
     */
    private List<GoodsTypesModel.JsonObjectListBean> jsonObjectListBeans;
    /**
     * Page count from the last successful list reply. It stays 0 until then, so an early load-more
     * finds page 1 not below 0 and shows the no-more-data toast.
     */
    private int pageMax;
    private CommodityClassificationListAdapter commodityClassificationListAdapter;
    /**
     * Last page asked for. The handler reads it to decide whether a reply replaces the rows (page
     * 1) or is appended.
     */
    private int page = 1;
    protected final String TAG = "NotEnabledFragment";
    @BindView(R.id.srl_refresh)
    SmartRefreshLayout srlRefresh;
    @BindView(R.id.rv_estoreRsecurities)
    RecyclerView rvEstoreRsecurities;

    /**
     * No view id is handled, so a click routed here has no effect.
     */
    @Override
    public void widgetClick(View v) {
        switch (v.getId()) {


        }
    }

    /**
     * Every resume resets page to 1, empties and redraws the list, and requests page 1 again.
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
     * The list must exist before dropDown's listeners or handler can clear or fill it, and only
     * this method creates it.
     */
    @Override
    public void initView(View view) {
        jsonObjectListBeans = new ArrayList<>();

        dropDown();
    }

    /**
     * An adapter is built over the list once per RecyclerView; later page replies only refresh it.
     * Only the delete click does anything. The final argument is 3 here and 2 in EnabledFragment.
     */
    public void setAdapter(List<GoodsTypesModel.JsonObjectListBean> jsonObjectList) {
        // The adapter is reused only while it is still the one set on the RecyclerView. If the
        // RecyclerView holds another adapter or none, a new adapter is built and attached.
        if (commodityClassificationListAdapter != null && rvEstoreRsecurities.getAdapter() == commodityClassificationListAdapter) {
            commodityClassificationListAdapter.notifyDataSetChanged();
            return;
        }
        commodityClassificationListAdapter = new CommodityClassificationListAdapter(getMContext(), jsonObjectList, new AddressInterface() {
            @Override
            public void EditAddress(int position) {
            }
        }, new AddressInterface() {
            @Override
            public void EditAddress(int position) {
                // tips receives the row position and reads the category id from
                // jsonObjectListBeans itself.
                tips("温馨提示", "确定删除该分类吗？", position);
            }
        }, new AddressInterface() {
            @Override
            public void EditAddress(int position) {

            }
        }, 3);
        // A one-column grid, so rows stack vertically.
        rvEstoreRsecurities.setLayoutManager(new GridLayoutManager(getMContext(), 1));
        rvEstoreRsecurities.setAdapter(commodityClassificationListAdapter);
        rvEstoreRsecurities.setNestedScrollingEnabled(false);
    }


    /**
     * Posts the category id as ids together with the stored token. The reply is parsed by handler
     * under what 1, and a network failure is only logged, leaving the rows unchanged.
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
                // Passing the body to handler moves parsing and UI changes into handleMessage on
                // the handler's looper thread.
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
     * Builds a confirm popup from view_box: the left button dismisses it, and the right button
     * deletes the row's category and then dismisses it. The id lookup happens before the popup
     * shows, so position must be a valid index into jsonObjectListBeans.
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

        // PopWinUtils shows the popup with srlRefresh as the anchor and zero offsets.
        PopWinUtils.popWin(getMContext(), pop, srlRefresh, 0, 0, 0);
    }


    /**
     * Requests one page of ten categories with showStatus 0 and hands a successful reply to
     * handler under what 0. The parameter page shadows the field; the field is read only when the
     * request fails.
     */
    public void getGoodsTypesInfo(int page) {

        // Page 1 enables pull-to-refresh again; any later page enables load-more.
        if (page == 1) {
            srlRefresh.setEnableRefresh(true);
        } else {
            srlRefresh.setEnableLoadmore(true);
        }
        Map map = new HashMap();
        map.put("token", SPUtils.getToken(getMContext()));
        map.put("pageIndex", page + "");
        map.put("pageNum", "10");
        // showStatus 0 is the only request field that differs from EnabledFragment's list request.
        map.put("showStatus", "0");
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
                // The rollback and the toast are posted to handler, so they run on the same thread
                // as handleMessage, which also reads and writes page. If page 4 fails while the
                // field is still 4, the field drops to 3 and the next load-more retries page 4; a
                // field already reset to 1 stays 1.
                handler.post(() -> {
                    if (page > 1 && NotEnabledFragment.this.page == page) {
                        NotEnabledFragment.this.page = page - 1;
                    }
                    T.showShort(getMContext(), "网络请求失败");
                });
            }
        });

        // The indicator stops right after postFormRequest returns, not when the reply comes back.
        if (page == 1) {
            srlRefresh.finishRefresh(true);
        } else {
            srlRefresh.finishLoadmore(true);
        }

    }


    /**
     * Pull-down empties the list and reloads page 1, and load-more advances page while it is below
     * pageMax. With pageMax 2, a load-more on page 1 requests page 2; on page 2 it shows the
     * no-more-data toast and stops the indicator.
     */
    public void dropDown() {

        srlRefresh.setOnRefreshListener(refreshlayout -> {
            jsonObjectListBeans.clear();
            if (commodityClassificationListAdapter != null) {
                commodityClassificationListAdapter.notifyDataSetChanged();
            }
            getGoodsTypesInfo(1);
            // The request takes its page from the argument, so assigning the field afterwards does
            // not change what is sent.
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
     * what 0 is a list reply and what 1 a delete reply. Inside each, the msg code of the parsed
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
                            // Clearing on page 1 keeps a second page-1 reply, for example one from
                            // onResume and one from a pull-down, from leaving the rows duplicated.
                            if (page == 1) {
                                jsonObjectListBeans.clear();
                            }
                            pageMax = goodsTypesListMode.getPageCount();

                            jsonObjectListBeans.addAll(goodsTypesListMode.getJsonObjectList());
                            // Every successful page goes through setAdapter, which builds the
                            // adapter the first time and afterwards only redraws.
                            setAdapter(jsonObjectListBeans);
                        }
                        break;
                        case -3: //未登录
                        {
                            // The stored token is replaced with an empty string before
                            // SigninCodeActivity is opened.
                            SPUtils.setToken("", getMContext());
                            Intent intent = new Intent(getMContext(), SigninCodeActivity.class);
                            startActivity(intent);
                            T.showShort(getMContext(), "未登录或超时");
                        }
                        break;
                        case -1: //参数错误
                        {
                            T.showShort(getMContext(), "参数错误");
                        }
                        break;
                        // Code 0 keeps the current rows and only redraws them, which after a reset
                        // shows an empty list.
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
                            // Flag 2 makes EnabledFragment reload its list; this fragment reacts
                            // only to flag 3.
                            EventBus.getDefault().post(new RefreshMessageEvent(2));
                            // The list is rebuilt from page 1 instead of removing the single row,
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
                            // A -3 delete reply only shows a toast; the stored token is kept,
                            // unlike after a -3 list reply.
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
     * Registering here lets Event0 receive RefreshMessageEvent posts until onDestroy unregisters
     * this fragment.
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
     * Runs on the main thread. Flag 3, which EnabledFragment posts after deleting a category,
     * empties this list and reloads page 1; other flags are ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void Event0(RefreshMessageEvent mRefreshMessageEvent) {
        //判断标识符和传入活动标识符是否相同
        switch (mRefreshMessageEvent.getFlag()) {
            case 3:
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
