/*
 * Shows goods types as a two-level list: a left list of top-level classes and a right list holding
 * the child types of one class, where each child gets a goods count and goods list. getGoodsTypes
 * hands its reply to the handler, which fills jsonObjectListBeans and then calls getGoodsNum once
 * per child type. Each count reply writes into its child and rebuilds the right list from
 * selectedBigClassification. loadGeneration ties every reply to the types request that started it,
 * so a reload from a screen event makes older replies drop out. A GoodsScreenMessageEvent with
 * flag 0 stores a sort value, which later count requests send.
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

public class AllGoodsFragment extends BaseFragment {
    /**
     * Top-level classes behind the left adapter; filled only in the handler's success case, and
     * cleared in initView and before each reload in goodsScreenEvent.
     */
    private List<GoodsTypesModel.JsonObjectListBean> jsonObjectListBeans = new ArrayList<>();
    /**
     * The one list instance that every right adapter is built over, so it is always refilled in
     * place with clear then addAll, never reassigned.
     */
    private List<GoodsTypesModel.JsonObjectListBean.ChildGoodsTypesBean> childGoodsTypesBeans = new ArrayList<>();
    private CommoditiesListLeftAdapter commoditiesListLeftAdapter;
    private CommoditiesListRightAdapter commoditiesListRightAdapter;
    @BindView(R.id.rv_leftList)
    RecyclerView rvLeftList;
    @BindView(R.id.rv_rightList)
    RecyclerView rvRightList;
    @BindView(R.id.ll_haveData)
    LinearLayout llHaveData;
    @BindView(R.id.ll_noData)
    LinearLayout llNoData;

    private int goodsTypeTotalNum = 0;
    /**
     * Count from the latest accepted count reply; each getGoodsNum call resets it to 0 first.
     */
    private int goodsNum = 0;
    /**
     * Sort value from the last screen event; 0 sends no sort parameter, so sort 2 adds sort=2 to
     * each getGoods.do request while sort 0 adds nothing.
     */
    private int sort = 0;
    /**
     * Index of the class whose children the right list shows once counts arrive; it is refreshed
     * only from the left adapter's selected position in goodsScreenEvent.
     */
    private int selectedBigClassification = 0;
    /**
     * Bumped by each types request; responses from an earlier request are ignored.
     */
    private volatile int loadGeneration = 0;

    private final String TAG = "AllGoodsFragment";

    @Override
    public int bindLayout() {
        return R.layout.fragment_all_goods;
    }

    @Override
    public void initView(View view) {
        jsonObjectListBeans.clear();
        childGoodsTypesBeans.clear();
        // The request goes out before the left adapter exists; its reply reaches the list through
        // the handler, which runs after initView returns on the same looper, so the adapter is set
        // by then.
        getGoodsTypes();
        // A click copies the clicked class's children into the shared right list and rebuilds the
        // right adapter; it leaves selectedBigClassification unchanged.
        commoditiesListLeftAdapter = new CommoditiesListLeftAdapter(getMContext(), jsonObjectListBeans, position -> {
            childGoodsTypesBeans.clear();
            childGoodsTypesBeans.addAll(jsonObjectListBeans.get(position).getChildGoodsTypes());
            L.e(TAG,"childGoodsTypesBeans：" + new Gson().toJson(childGoodsTypesBeans));
            setRightAdapter();
        });
        rvLeftList.setLayoutManager(new GridLayoutManager(getMContext(), 1));
        rvLeftList.setAdapter(commoditiesListLeftAdapter);
        rvLeftList.setNestedScrollingEnabled(false);
    }

    @Override
    public void fetchData() {

    }

    @Override
    public void setListener() {

    }

    @Override
    public void widgetClick(View view) {

    }

    public void setRightAdapter(){
        // Each call replaces the right adapter with a new one over childGoodsTypesBeans in a
        // one-column grid, which also redraws the list after the shared list changes.
        commoditiesListRightAdapter = new CommoditiesListRightAdapter(getMContext(),childGoodsTypesBeans,1);
        rvRightList.setLayoutManager(new GridLayoutManager(getMContext(), 1));
        rvRightList.setAdapter(commoditiesListRightAdapter);
        rvRightList.setNestedScrollingEnabled(false);
    }

    /**
     * 获取所有商品的种类
     */
    public void getGoodsTypes() {
        loadGeneration++;
        // The local copy travels with the reply in arg1; if a screen event bumps the value from 1
        // to 2 while request 1 is pending, its reply arrives with arg1 1 and is skipped.
        final int generation = loadGeneration;
        Map<String, String> params = new HashMap<>();
        params.put("token", SPUtils.getToken(getMContext()));
        params.put("pageIndex", "1");
        params.put("pageNum", "1000000");
        params.put("showStatus", "1");
        // 打印参数时不输出token
        Map<String, String> loggedParams = new HashMap<>(params);
        loggedParams.remove("token");
        System.out.println("-------------------"+loggedParams);
        NetRequest.postFormRequest(getMContext(), AppConstant.UURL + "storeSysUserGetInfo/getGoodstypes.do", params, new NetRequest.DataCallBack() {
            @Override
            public void requestSuccess(String result) throws Exception {
                System.out.println("-------------------"+result);
                L.e(TAG,result);
                // The reply is handed to the handler rather than applied here, so parsing and view
                // updates run on the handler's looper.
                Message message = new Message();
                message.obj = result;
                message.what = 0;
                message.arg1 = generation;
                handler.sendMessage(message);
            }

            @Override
            public void requestFailure(Request request, IOException e) {
                L.e(TAG,e.toString());
            }
        });
    }

    /**
     * 获取所有商品的种类数量
     */
    public void getGoodsNum(int typeId, int gBC, int gSC) {
        // typeId picks the child type to count; gBC and gSC are that child's indexes in
        // jsonObjectListBeans and in its child list, where the result is stored.
        goodsNum = 0;
        // Reads the current generation without bumping it, so counts belong to the types load that
        // asked for them and are dropped after a later reload.
        final int generation = loadGeneration;
        Map<String, String> params = new HashMap<>();
        params.put("token", SPUtils.getToken(getMContext()));
        params.put("pageIndex", "1");
        params.put("pageNum", "1000000");
        params.put("typeId", typeId + "");
        if (sort != 0) {
            params.put("sort", sort + "");
        }
        // 打印参数时不输出token
        Map<String, String> loggedParams = new HashMap<>(params);
        loggedParams.remove("token");
        System.out.println("-------------------"+loggedParams);
        NetRequest.postFormRequest(getMContext(), AppConstant.UURL + "storeSysUserGetInfo/getGoods.do", params, new NetRequest.DataCallBack() {
            @Override
            public void requestSuccess(String result) throws Exception {
                System.out.println("-------------------"+result);
                L.e(TAG,result);
                // A stale reply returns before touching the lists, since after a reload gBC and
                // gSC may point into a different or shorter list.
                if (generation != loadGeneration) {
                    return;
                }
                GoodsModel goodsCount = JSON.parseObject(result, GoodsModel.class);
                goodsNum = goodsCount.getAllCount();
                //子分类
                jsonObjectListBeans.get(gBC).getChildGoodsTypes().get(gSC).setGoodsNum(goodsNum);
                jsonObjectListBeans.get(gBC).getChildGoodsTypes().get(gSC).setJsonObjectList(goodsCount.getJsonObjectList());
                // Only the reply for the last child of the last class takes this branch, resetting
                // the right list to the first class's children and notifying the current adapter.
                if (gBC == jsonObjectListBeans.size() - 1 && gSC == jsonObjectListBeans.get(gBC).getChildGoodsTypes().size() - 1) {
                    childGoodsTypesBeans.clear();
                    childGoodsTypesBeans.addAll(jsonObjectListBeans.get(0).getChildGoodsTypes());
                    if (commoditiesListRightAdapter != null) {
                        commoditiesListRightAdapter.notifyDataSetChanged();
                    }
                    L.e(TAG,"childGoodsTypesBeans：" + new Gson().toJson(childGoodsTypesBeans));
                }
                // Every accepted reply then refills the right list from the selected class and
                // rebuilds its adapter, so counts stored so far become visible and the branch
                // above is overridden.
                childGoodsTypesBeans.clear();
                childGoodsTypesBeans.addAll(jsonObjectListBeans.get(selectedBigClassification).getChildGoodsTypes());
                setRightAdapter();
            }

            @Override
            public void requestFailure(Request request, IOException e) {
                L.e(TAG,e.toString());
            }
        });
    }

    /**
     * 使用handler类
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 0:
                    if (msg.arg1 != loadGeneration) {
                        break;
                    }
                    GoodsTypesModel goodsTypes = JSON.parseObject(msg.obj.toString(), GoodsTypesModel.class);
                    // -3 and -1 only show a toast (not logged in or timed out; parameter error), 0
                    // shows the empty panel, 1 shows the data panel and requests counts; other
                    // values change nothing.
                    switch (goodsTypes.getMsg()) {
                        case -3:
                            T.showShort(getMContext(), "未登录或超时");
                            break;
                        case -1:
                            T.showShort(getMContext(), "参数错误");
                            break;
                        case 0:
                            if(commoditiesListLeftAdapter!=null){
                                commoditiesListLeftAdapter.notifyDataSetChanged();
                            }
                            llNoData.setVisibility(View.VISIBLE);
                            llHaveData.setVisibility(View.GONE);
                            break;
                        case 1:
                            llNoData.setVisibility(View.GONE);
                            llHaveData.setVisibility(View.VISIBLE);
                            // Results are appended rather than replacing the list, so it must
                            // already be empty; initView and goodsScreenEvent clear it before
                            // requesting.
                            jsonObjectListBeans.addAll(goodsTypes.getJsonObjectList());
                            commoditiesListLeftAdapter.notifyDataSetChanged();
                            L.e(TAG,"jsonObjectListBeans：" + new Gson().toJson(jsonObjectListBeans));
                            //获取种类数量
                            for (int k = 0; k < jsonObjectListBeans.size(); k++) {
                                for (int i = 0; i < jsonObjectListBeans.get(k).getChildGoodsTypes().size(); i++) {
                                    getGoodsNum(jsonObjectListBeans.get(k).getChildGoodsTypes().get(i).getId(), k, i);
                                }
                            }
                            break;
                    }
            }
        }
    };

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registration lasts until onDestroy, so screen events reach the fragment for its whole
        // lifetime.
        EventBus.getDefault().register(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }

    /**
     * Acts only on events whose flag is 0: stores the sort, empties the left list, reloads types,
     * then records the selected class. Because this runs on the main thread and types replies go
     * through the handler, the index is set before any count request is sent, provided the handler
     * uses the main looper.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void goodsScreenEvent(GoodsScreenMessageEvent event) {
        if (event.getFlag() == 0) {
            sort = event.getSort();
            jsonObjectListBeans.clear();
            commoditiesListLeftAdapter.notifyDataSetChanged();
            getGoodsTypes();
            selectedBigClassification = commoditiesListLeftAdapter.getSelectPosition();
        }
    }
}
