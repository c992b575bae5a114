/*
 * Shows a two-pane commodity browser: a left list of top-level category names and a right list of
 * sub-groups with their goods for the selected category. A reload starts from onResume, or from a
 * screen or refresh event with flag 1. Each of these clears both lists and posts a form request
 * with the stored token, showStatus 1 and an optional sort. On success the callback rebuilds
 * leftList and rightlist side by side, recreates both adapters and restores the earlier left
 * selection. Tapping a left entry swaps the right adapter to that category's groups, and the
 * default EventBus registration spans onCreate to onDestroy.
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
import com.example.chiefbusiness.adapter.GoodsListLeftAdapter;
import com.example.chiefbusiness.adapter.GoodsListRightAdapter;
import com.example.chiefbusiness.base.BaseFragment;
import com.example.chiefbusiness.bean.CommodityRightModel;
import com.example.chiefbusiness.bean.GoodsRefreshMessageEvent;
import com.example.chiefbusiness.bean.GoodsScreenMessageEvent;
import com.example.chiefbusiness.bean.GoodsTypeTreeAndGoodsInfoBean;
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

public class InFrameCommoditiesFragment extends BaseFragment {
    @BindView(R.id.rv_leftList)
    RecyclerView rvLeftList;
    @BindView(R.id.rv_rightList)
    RecyclerView rvRightList;
    @BindView(R.id.ll_haveData)
    LinearLayout llHaveData;
    @BindView(R.id.ll_noData)
    LinearLayout llNoData;
    /**
     * Holds one entry per category in the same order as leftList, so left position p is read as
     * rightlist.get(p); the response handler keeps this one-to-one pairing.
     */
    public List<CommodityRightModel> rightlist;
    private List<String> leftList;//左侧分类

    private GoodsListLeftAdapter goodsListLeftAdapter;
    private GoodsListRightAdapter goodsListRightAdapter;
    /**
     * Zero means no sort parameter is sent; any other value comes from the last screen event with
     * flag 1 and persists across later reloads.
     */
    private int sort = 0;
    /**
     * Left position to reselect after a reload; it is captured from the adapter before the lists
     * are cleared and reset to 0 when the new data has fewer categories.
     */
    private int selectedBigClassification = 0;

    @Override
    public int bindLayout() {
        return R.layout.fragment_all_goods;
    }

    @Override
    public void initView(View view) {
        //左侧大分类
        leftList = new ArrayList<>();
        //右侧商品分类
        rightlist = new ArrayList<>();
    }

    @Override
    public void onResume() {
        super.onResume();
        // The lists are cleared before every reload, and the response handler clears them again
        // before appending, so overlapping reloads do not duplicate categories.
        leftList.clear();
        rightlist.clear();
        if (goodsListLeftAdapter != null) {
            goodsListLeftAdapter.notifyDataSetChanged();
        }
        getGoodstypeTreeAndGoodsInfo();
    }

    /**
     * Builds a fresh left adapter on every call, so any selection it held is lost unless
     * setSelectPosition is called afterwards, as the response handler does.
     */
    public void leftAdapter(List<String> dataList) {
        goodsListLeftAdapter = new GoodsListLeftAdapter(getMContext(), dataList,
                position -> {
                    // The click position is used directly as an index into rightlist, which works
                    // because both lists are filled one entry per category.
                    List<CommodityRightModel.ClassBBean> classBBeanList = rightlist.get(position).getClassB();
                    L.e(TAG, "classBBeanList：" + new Gson().toJson(classBBeanList));
                    rightAdapter(classBBeanList);
                });

        rvLeftList.setLayoutManager(new GridLayoutManager(getMContext(), 1));
        rvLeftList.setAdapter(goodsListLeftAdapter);
        rvLeftList.setNestedScrollingEnabled(false);
    }

    /**
     * Replaces the right adapter and layout manager outright instead of updating the old adapter,
     * so each category switch rebinds the whole right list.
     */
    public void rightAdapter(List<CommodityRightModel.ClassBBean> dataList) {
        goodsListRightAdapter = new GoodsListRightAdapter(getMContext(), dataList, 2);
        rvRightList.setLayoutManager(new GridLayoutManager(getMContext(), 1));
        rvRightList.setAdapter(goodsListRightAdapter);
        rvRightList.setNestedScrollingEnabled(false);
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

    private final String TAG = "InFrameCommoditiesFragment";

    private void getGoodstypeTreeAndGoodsInfo() {
        Map<String, String> map = new HashMap<>();
        map.put("token", SPUtils.getToken(getMContext()));
        map.put("showStatus", "1");
        // A sort of 0 leaves the key out entirely rather than sending "0".
        if (sort != 0){
            map.put("sort", "" + sort);
        }
        System.out.println("-------------------" + map);
        L.e(TAG, "map：" + map);
        NetRequest.postFormRequest(getMContext(), AppConstant.UURL + "storeSysUserGetInfo/getGoodstypeTreeAndGoodsInfo.do", map, new NetRequest.DataCallBack() {
            @Override
            public void requestSuccess(String result) throws Exception {
                System.out.println("-------------------" + result);
                L.e(TAG, result);
                GoodsTypeTreeAndGoodsInfoBean goodsTypeTreeAndGoodsInfoBean = JSON.parseObject(result, GoodsTypeTreeAndGoodsInfoBean.class);
                // The msg code picks the outcome: -3 and -1 show a short toast, -2 does nothing, 0
                // shows the empty panel, 1 rebuilds the lists, and any other code is ignored.
                switch (goodsTypeTreeAndGoodsInfoBean.getMsg()) {
                    case -3:
                        T.showShort(getMContext(), "未登录或超时");
                        break;
                    case -2:
                        break;
                    case -1:
                        T.showShort(getMContext(), "参数错误");
                        break;
                    case 0:
                        // The lists were already cleared by the caller, so this notify only blanks
                        // the old left rows behind the empty panel.
                        if (goodsListLeftAdapter != null) {
                            goodsListLeftAdapter.notifyDataSetChanged();
                        }
                        llNoData.setVisibility(View.VISIBLE);
                        llHaveData.setVisibility(View.GONE);
                        break;
                    case 1:
                        llNoData.setVisibility(View.GONE);
                        llHaveData.setVisibility(View.VISIBLE);
                        leftList.clear();
                        rightlist.clear();
                        try {
                            if (goodsTypeTreeAndGoodsInfoBean.getJsonObjectList().size() > 0) {
                                for (int i = 0; i < goodsTypeTreeAndGoodsInfoBean.getJsonObjectList().size(); i++) {
                                    // Every category contributes exactly one name to leftList,
                                    // whether or not it has children or goods.
                                    leftList.add(goodsTypeTreeAndGoodsInfoBean.getJsonObjectList().get(i).getName());
                                    // Categories with child types become one group per child, each
                                    // holding that child's goods in server order.
                                    if (goodsTypeTreeAndGoodsInfoBean.getJsonObjectList().get(i).getChildGoodsTypes() != null
                                            && goodsTypeTreeAndGoodsInfoBean.getJsonObjectList().get(i).getChildGoodsTypes().size() > 0) {
                                        List<CommodityRightModel.ClassBBean> classBList = new ArrayList<>();
                                        for (int j = 0; j < goodsTypeTreeAndGoodsInfoBean.getJsonObjectList().get(i).getChildGoodsTypes().size(); j++) {
                                            List<CommodityRightModel.ClassBBean.CommodityBean> classBList1 = new ArrayList<>();
                                            // The null check sits in the loop condition, so a
                                            // child whose goods list is null still yields a group
                                            // with no goods.
                                            for (int k = 0; goodsTypeTreeAndGoodsInfoBean.getJsonObjectList().get(i).getChildGoodsTypes().get(j).getGoodsList() != null && k < goodsTypeTreeAndGoodsInfoBean.getJsonObjectList().get(i).getChildGoodsTypes().get(j).getGoodsList().size(); k++) {
                                                classBList1.add(new CommodityRightModel.ClassBBean.CommodityBean(
                                                        goodsTypeTreeAndGoodsInfoBean.getJsonObjectList().get(i).getChildGoodsTypes().get(j).getGoodsList().get(k).getId(),
                                                        goodsTypeTreeAndGoodsInfoBean.getJsonObjectList().get(i).getChildGoodsTypes().get(j).getGoodsList().get(k).getName(),
                                                        goodsTypeTreeAndGoodsInfoBean.getJsonObjectList().get(i).getChildGoodsTypes().get(j).getGoodsList().get(k).getImgs(),
                                                        goodsTypeTreeAndGoodsInfoBean.getJsonObjectList().get(i).getChildGoodsTypes().get(j).getGoodsList().get(k).getIntroduce(),
                                                        goodsTypeTreeAndGoodsInfoBean.getJsonObjectList().get(i).getChildGoodsTypes().get(j).getGoodsList().get(k).getShowStatus(),
                                                        goodsTypeTreeAndGoodsInfoBean.getJsonObjectList().get(i).getChildGoodsTypes().get(j).getGoodsList().get(k).getPirce(),
                                                        goodsTypeTreeAndGoodsInfoBean.getJsonObjectList().get(i).getChildGoodsTypes().get(j).getGoodsList().get(k).getInventory(),
                                                        goodsTypeTreeAndGoodsInfoBean.getJsonObjectList().get(i).getChildGoodsTypes().get(j).getGoodsList().get(k).getSortNumber(),
                                                        goodsTypeTreeAndGoodsInfoBean.getJsonObjectList().get(i).getChildGoodsTypes().get(j).getGoodsList().get(k).getTotalSale()
                                                ));
                                            }
                                            classBList.add(new CommodityRightModel.ClassBBean(goodsTypeTreeAndGoodsInfoBean.getJsonObjectList().get(i).getChildGoodsTypes().get(j).getName(),
                                                    classBList1));
                                        }
                                        // Flag 1 marks an entry built from child types; entries
                                        // built only from direct goods or placeholders get 0.
                                        CommodityRightModel commodityRightModel =
                                                new CommodityRightModel(goodsTypeTreeAndGoodsInfoBean.getJsonObjectList().get(i).getName(), classBList, 1);
                                        rightlist.add(commodityRightModel);
                                    }
                                    // Goods attached directly to the category are wrapped in a
                                    // single extra group named after the category itself.
                                    if (goodsTypeTreeAndGoodsInfoBean.getJsonObjectList().get(i).getGoodsList() != null &&
                                            goodsTypeTreeAndGoodsInfoBean.getJsonObjectList().get(i).getGoodsList().size() > 0) {
                                        List<CommodityRightModel.ClassBBean> classBList1 = new ArrayList<>();
                                        List<CommodityRightModel.ClassBBean.CommodityBean> classBList2 = new ArrayList<>();
                                        for (int j = 0; j < goodsTypeTreeAndGoodsInfoBean.getJsonObjectList().get(i).getGoodsList().size(); j++) {
                                            classBList2.add(new CommodityRightModel.ClassBBean.CommodityBean(
                                                    goodsTypeTreeAndGoodsInfoBean.getJsonObjectList().get(i).getGoodsList().get(j).getId(),
                                                    goodsTypeTreeAndGoodsInfoBean.getJsonObjectList().get(i).getGoodsList().get(j).getName(),
                                                    goodsTypeTreeAndGoodsInfoBean.getJsonObjectList().get(i).getGoodsList().get(j).getImgs(),
                                                    goodsTypeTreeAndGoodsInfoBean.getJsonObjectList().get(i).getGoodsList().get(j).getIntroduce(),
                                                    goodsTypeTreeAndGoodsInfoBean.getJsonObjectList().get(i).getGoodsList().get(j).getShowStatus(),
                                                    goodsTypeTreeAndGoodsInfoBean.getJsonObjectList().get(i).getGoodsList().get(j).getPirce(),
                                                    goodsTypeTreeAndGoodsInfoBean.getJsonObjectList().get(i).getGoodsList().get(j).getInventory(),
                                                    goodsTypeTreeAndGoodsInfoBean.getJsonObjectList().get(i).getGoodsList().get(j).getSortNumber(),
                                                    goodsTypeTreeAndGoodsInfoBean.getJsonObjectList().get(i).getGoodsList().get(j).getTotalSale()
                                            ));
                                        }
                                        classBList1.add(new CommodityRightModel.ClassBBean(goodsTypeTreeAndGoodsInfoBean.getJsonObjectList().get(i).getName(), classBList2));
                                        CommodityRightModel commodityRightModel = new CommodityRightModel(goodsTypeTreeAndGoodsInfoBean.getJsonObjectList().get(i).getName(), classBList1, 0);
                                        // If the child-type branch already added entry i, the
                                        // direct-goods group is appended to it; otherwise this
                                        // category gets its own entry. Example: "Drinks" with
                                        // children "Tea" and "Coffee" plus two direct goods ends
                                        // as one entry with groups Tea, Coffee, Drinks.
                                        if (rightlist.size() > i) {
                                            rightlist.get(i).getClassB().addAll(classBList1);
                                        } else {
                                            rightlist.add(commodityRightModel);
                                        }
                                    }
                                    // A category with neither children nor goods still gets an
                                    // entry with an empty name and no groups, so the positions in
                                    // rightlist stay aligned with leftList.
                                    if ((goodsTypeTreeAndGoodsInfoBean.getJsonObjectList().get(i).getChildGoodsTypes() == null ||
                                            goodsTypeTreeAndGoodsInfoBean.getJsonObjectList().get(i).getChildGoodsTypes().size() <= 0) &&
                                            (goodsTypeTreeAndGoodsInfoBean.getJsonObjectList().get(i).getGoodsList() == null ||
                                            goodsTypeTreeAndGoodsInfoBean.getJsonObjectList().get(i).getGoodsList().size() <= 0)) {
                                        List<CommodityRightModel.ClassBBean> classBList2 = new ArrayList<>();
                                        CommodityRightModel commodityRightModel =
                                                new CommodityRightModel("", classBList2, 0);
                                        rightlist.add(commodityRightModel);
                                    }
                                }

                            }
                        } catch (NullPointerException e) {
                        }
                        L.e(TAG, new Gson().toJson(leftList));
                        L.e(TAG, new Gson().toJson(rightlist));
                        // The adapters are recreated only after both lists are complete, so the
                        // click callback always sees the finished rightlist.
                        leftAdapter(leftList);
                        // Example: position 5 was selected but the new data has only 3 categories,
                        // so the selection falls back to the first one.
                        if (selectedBigClassification >= rightlist.size()) {
                            selectedBigClassification = 0;
                        }
                        goodsListLeftAdapter.setSelectPosition(selectedBigClassification);
                        // An empty rightlist gives the right pane an empty list instead of calling
                        // get on it.
                        rightAdapter(rightlist.isEmpty() ? new ArrayList<CommodityRightModel.ClassBBean>() : rightlist.get(selectedBigClassification).getClassB());
                        break;
                }
            }
            @Override
            public void requestFailure(Request request, IOException e) {
                // A failed request is only logged; the lists stay as the caller cleared them, so
                // the panes show no rows.
                L.e(TAG, e.toString());
            }
        });
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registration here pairs with the unregister in onDestroy, so events can arrive even
        // while the view is not resumed.
        EventBus.getDefault().register(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The isRegistered check lets onDestroy run without error even when registration did not
        // happen.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void goodsScreenEvent(GoodsScreenMessageEvent goodsScreenMessageEvent) {
        // Only flag 1 triggers a reload; other flags are ignored and the stored sort is left
        // unchanged.
        if (goodsScreenMessageEvent.getFlag() == 1) {
            sort = goodsScreenMessageEvent.getSort();
            leftList.clear();
            rightlist.clear();
            if (goodsListLeftAdapter != null) {
                // The current selection is read before notifying, so the reload can reopen the
                // same category.
                selectedBigClassification = goodsListLeftAdapter.getSelectPosition();
                goodsListLeftAdapter.notifyDataSetChanged();
            }
            L.e(TAG, "tab：" + goodsScreenMessageEvent.getFlag() + "，sort：" + sort + "" +
                    "selectedBigClassification：" + selectedBigClassification);
            getGoodstypeTreeAndGoodsInfo();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void goodsRefreshEvent(GoodsRefreshMessageEvent goodsRefreshMessageEvent) {
        // Reloads with the stored sort and keeps the current left selection, the same way as the
        // screen event but without changing sort.
        if (goodsRefreshMessageEvent.getFlag() == 1) {
            leftList.clear();
            rightlist.clear();
            if (goodsListLeftAdapter != null) {
                selectedBigClassification = goodsListLeftAdapter.getSelectPosition();
                goodsListLeftAdapter.notifyDataSetChanged();
            }
            L.e(TAG, "tab：" + goodsRefreshMessageEvent.getFlag() +
                    "selectedBigClassification：" + selectedBigClassification);
            getGoodstypeTreeAndGoodsInfo();
        }
    }

    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
            }
        }
    };
}
