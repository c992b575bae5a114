/*
 * Shows a two-pane goods catalogue: a left list of top-level categories and a right list of the
 * selected category's subcategories with their goods. getGoodsTypes posts the category request,
 * and its reply is passed through handler, which fills jsonObjectListBeans and then calls
 * getGoodsNum once for each subcategory to fetch its goods and count. Each count reply writes into
 * the shared category tree and rebuilds the right pane from the category at
 * selectedBigClassification. A screen event with flag 1 stores a new sort, raises loadGeneration
 * so replies from the earlier round are dropped, and reloads everything.
 */
package com.example.chiefbusiness.ui.storeOperation2.commodityManagement.commoditiesList;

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
import com.example.chiefbusiness.adapter.CommoditiesListLeftAdapter;
import com.example.chiefbusiness.adapter.CommoditiesListRightAdapter;
import com.example.chiefbusiness.base.BaseFragment;
import com.example.chiefbusiness.bean.GoodsModel;
import com.example.chiefbusiness.bean.GoodsScreenMessageEvent;
import com.example.chiefbusiness.bean.GoodsTypesModel;
import com.example.chiefbusiness.config.AppConstant;
import com.example.chiefbusiness.db.SPUtils;
import com.example.chiefbusiness.utils.network.NetRequest;
import com.example.chiefbusiness.utils.feedback.L;
import com.example.chiefbusiness.utils.feedback.T;
import com.google.gson.Gson;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Request;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class InFrameGoodsFragment extends BaseFragment {


    @BindView(R.id.rv_leftList)
    RecyclerView rvLeftList;
    @BindView(R.id.rv_rightList)
    RecyclerView rvRightList;
    @BindView(R.id.ll_haveData)
    LinearLayout llHaveData;
    @BindView(R.id.ll_noData)
    LinearLayout llNoData;
    private CommoditiesListLeftAdapter commoditiesListLeftAdapter;
    private CommoditiesListRightAdapter commoditiesListRightAdapter;
    private List<GoodsTypesModel.JsonObjectListBean> jsonObjectListBeans = new ArrayList<>();//左侧一级商品种类
    /**
     * Filled in place from one category's subcategories and handed to every right adapter that
     * setRightAdapter builds.
     */
    private List<GoodsTypesModel.JsonObjectListBean.ChildGoodsTypesBean> childGoodsTypesBeans = new ArrayList<>();//右侧二级商品种类

    /**
     * Shared by all count requests: reset to 0 when each is sent and overwritten by each reply.
     */
    private int goodsNum = 0;//单个商品种类下的商品数量
    /**
     * 0 means no sort parameter is sent; any other value is sent as "sort".
     */
    private int sort = 0;//排序类型
    /**
     * Index of the left category whose subcategories the right pane shows after each count reply;
     * stays 0 until a screen event reads the left adapter's selection.
     */
    private int selectedBigClassification = 0;
    /**
     * Each count request captures this value, and its reply is ignored if the value has changed
     * since. For example, requests sent at 0 and a screen event raising it to 1 make those late
     * replies do nothing.
     */
    private volatile int loadGeneration = 0;//当前加载批次

    private final String TAG = "InFrameGoodsFragment";

    @Override
    public int bindLayout() {

        return R.layout.fragment_all_goods;

    }

    @Override
    public void initView(View mainView) {
        // Both lists start empty; the response handler also clears the types list before it
        // appends with addAll.
        jsonObjectListBeans.clear();
        childGoodsTypesBeans.clear();
        //网络请求数据
        getGoodsTypes();

        //左侧大分类
        commoditiesListLeftAdapter = new CommoditiesListLeftAdapter(getMContext(), jsonObjectListBeans, position -> {
            // On a left-row click, swaps the right pane's data for that category's subcategories
            // and rebuilds the right adapter.
            childGoodsTypesBeans.clear();
            childGoodsTypesBeans.addAll(jsonObjectListBeans.get(position).getChildGoodsTypes());
            //刷新右侧
            setRightAdapter();
        });
        // A one-column grid lays the categories out as a plain vertical list.
        rvLeftList.setLayoutManager(new GridLayoutManager(getMContext(), 1));
        rvLeftList.setAdapter(commoditiesListLeftAdapter);
        rvLeftList.setNestedScrollingEnabled(false);


    }

    //右侧小分类和商品
    public void setRightAdapter() {
        // A new adapter and a new layout manager are set on every call, so the right list starts
        // again from the top each time.
        commoditiesListRightAdapter = new CommoditiesListRightAdapter(getMContext(), childGoodsTypesBeans, 2);
        rvRightList.setLayoutManager(new GridLayoutManager(getMContext(), 1));
        rvRightList.setAdapter(commoditiesListRightAdapter);
        rvRightList.setNestedScrollingEnabled(false);
    }


    @Override
    public void setListener() {

    }

    @Override
    public void fetchData() {

    }

    @Override
    public void widgetClick(View v) {
    }

    /**
     * Bound to the looper of the thread that constructs the fragment, so view and adapter updates
     * happen on that thread; what 0 carries the raw category JSON.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 0:
                    GoodsTypesModel goodsTypesModel = JSON.parseObject(msg.obj.toString(), GoodsTypesModel.class);
                    // Reply codes: 1 data, 0 no categories, -1 parameter error, -3 not logged in
                    // or timed out; any other code changes nothing.
                    switch (goodsTypesModel.getMsg()) {
                        case 1://商品种类集合
                            llNoData.setVisibility(View.GONE);
                            llHaveData.setVisibility(View.VISIBLE);
                            // Cleared again before appending, so overlapping replies do not
                            // duplicate categories.
                            jsonObjectListBeans.clear();
                            jsonObjectListBeans.addAll(goodsTypesModel.getJsonObjectList());
                            commoditiesListLeftAdapter.notifyDataSetChanged();
                            L.e(TAG, "jsonObjectListBeans：" + new Gson().toJson(jsonObjectListBeans));
                            //查询单个商品分类下的商品数量
                            for (int i = 0; i < jsonObjectListBeans.size(); i++) {
                                for (int j = 0; j < jsonObjectListBeans.get(i).getChildGoodsTypes().size(); j++) {
                                    getGoodsNum(jsonObjectListBeans.get(i).getChildGoodsTypes().get(j).getId(), i, j);

                                }

                            }

                            break;
                        case 0://暂未添加商品种类
                            if (commoditiesListLeftAdapter != null) {
                                commoditiesListLeftAdapter.notifyDataSetChanged();
                            }
                            // Shows the empty-state layout; the left list is redrawn with whatever
                            // jsonObjectListBeans holds at that moment.
                            llNoData.setVisibility(View.VISIBLE);
                            llHaveData.setVisibility(View.GONE);
                            break;
                        case -1://参数错误
                            T.showShort(getMContext(), "参数错误");
                            break;
                        case -3:
                            T.showShort(getMContext(), "未登录或超时");
                            break;
                    }
                    break;
            }
        }
    };

    //网络请求数据
    public void getGoodsTypes() {
        // pageIndex 1 with pageNum 1000000 asks for all categories in a single page.
        Map<String, String> stringMap = new HashMap<>();
        stringMap.put("token", SPUtils.getToken(getMContext()));
        stringMap.put("pageIndex", "1");
        stringMap.put("pageNum", "1000000");
        stringMap.put("showStatus", "1");
        // The printed copy drops the token.
        Map<String, String> logMap = new HashMap<>(stringMap);
        logMap.remove("token");
        System.out.println("-------------------" + logMap);
        NetRequest.postFormRequest(getMContext(), AppConstant.UURL + "storeSysUserGetInfo/getGoodstypes.do", stringMap, new NetRequest.DataCallBack() {
            @Override
            public void requestSuccess(String result) throws Exception {
                L.e(TAG, result);

                //返回数据在子线程，获取到handler，切换到主线程展示数据
                Message message = new Message();
                message.obj = result;
                message.what = 0;
                handler.sendMessage(message);
            }

            @Override
            public void requestFailure(Request request, IOException e) {
                L.e(TAG, e.toString());
            }
        });
    }

    //查询单个商品分类下的商品数量
    public void getGoodsNum(int id, int classifyPosition, int childPosition) {
        //网络请求数据
        goodsNum = 0;
        // Captured now so the reply can tell whether a screen reload happened while it was in
        // flight.
        final int generation = loadGeneration;
        Map<String, String> stringMap = new HashMap<>();
        stringMap.put("token", SPUtils.getToken(getMContext()));
        stringMap.put("pageIndex", "1");
        stringMap.put("pageNum", "1000000");
        stringMap.put("typeId", id + "");
        stringMap.put("showStatus", "1");

        // The sort parameter is sent only for a non-zero sort.
        if (!(sort == 0)) {
            stringMap.put("sort", sort + "");
        }
        Map<String, String> logMap = new HashMap<>(stringMap);
        logMap.remove("token");
        System.out.println("-------------------" + logMap);

        NetRequest.postFormRequest(getMContext(), AppConstant.UURL + "storeSysUserGetInfo/getGoods.do", stringMap, new NetRequest.DataCallBack() {
            @Override
            public void requestSuccess(String result) throws Exception {
                L.e(TAG, result);
                // Drops replies to requests sent before the last screen event, whose indices may
                // no longer match the refilled tree.
                if (generation != loadGeneration) {
                    return;
                }

                GoodsModel goodsModel = JSON.parseObject(result, GoodsModel.class);
                goodsNum = goodsModel.getAllCount();
                // Stores the count and goods on the subcategory at (classifyPosition,
                // childPosition).
                jsonObjectListBeans.get(classifyPosition).getChildGoodsTypes().get(childPosition).setGoodsNum(goodsNum);
                jsonObjectListBeans.get(classifyPosition).getChildGoodsTypes().get(childPosition).setJsonObjectList(goodsModel.getJsonObjectList());
                L.e(TAG, "goodsNumgoodsNumgoodsNumgoodsNumgoodsNum：" + goodsNum);
                L.e(TAG, "jsonObjectListBeans.get(classId).getChildGoodsTypes().get(subClassId).getGoodsNum()：" + jsonObjectListBeans.get(classifyPosition).getChildGoodsTypes().get(childPosition).getGoodsNum());
                // True only for the reply of the last subcategory of the last category, e.g.
                // position (1,1) when categories have 3 and 2 subcategories. That need not be the
                // last reply to arrive; it loads category 0 into the right list and notifies the
                // current right adapter.
                if (classifyPosition == jsonObjectListBeans.size() - 1 && childPosition == jsonObjectListBeans.get(classifyPosition).getChildGoodsTypes().size() - 1) {
                    childGoodsTypesBeans.clear();
                    childGoodsTypesBeans.addAll(jsonObjectListBeans.get(0).getChildGoodsTypes());
                    if (commoditiesListRightAdapter != null) {
                        commoditiesListRightAdapter.notifyDataSetChanged();
                    }

                    L.e(TAG, "childGoodsTypesBeans：" + new Gson().toJson(childGoodsTypesBeans));
                }
                // Every reply, including the one above, then refills the right pane from the
                // selected category and rebuilds its adapter, so the pane shows the counts
                // received so far.
                childGoodsTypesBeans.clear();
                childGoodsTypesBeans.addAll(jsonObjectListBeans.get(selectedBigClassification).getChildGoodsTypes());
                setRightAdapter();
            }

            @Override
            public void requestFailure(Request request, IOException e) {
                L.e(TAG, e.toString());
            }
        });
    }

    /**
     * Delivered on the main thread.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void goodsScreenEvent(GoodsScreenMessageEvent goodsScreenMessageEvent) {
        if (goodsScreenMessageEvent.getFlag() == 1) {
            sort = goodsScreenMessageEvent.getSort();
            // Raised before the list is cleared and reloaded, so count replies still in flight are
            // ignored.
            loadGeneration++;
            jsonObjectListBeans.clear();
            commoditiesListLeftAdapter.notifyDataSetChanged();
            getGoodsTypes();
            // Set before any new count reply can arrive, because count requests are sent only from
            // the category reply, which handler processes after this method returns.
            selectedBigClassification = commoditiesListLeftAdapter.getSelectPosition();
        }

    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registered here and unregistered in onDestroy; the isRegistered check there avoids
        // unregistering twice.
        EventBus.getDefault().register(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }
}
