/*
 * Shows a store's goods as a two-pane category browser: a left list of top-level category names
 * and a right list of the selected category's groups and goods, fetched from the server with
 * showStatus set to "0". A fetch runs on every resume, and also when an EventBus sort or refresh
 * event with flag 2 arrives; every path clears the shared leftList and rightlist first. The
 * response handler rebuilds both lists so that index i in each describes the same category. It
 * then recreates both adapters and reselects the previously chosen category. Clicking a left row
 * swaps the right pane to the rightlist entry at that position.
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

public class OffShelfCommoditiesFragment extends BaseFragment {

    @BindView(R.id.ll_haveData)
    LinearLayout llHaveData;
    @BindView(R.id.ll_noData)
    LinearLayout llNoData;

    @BindView(R.id.rv_leftList)
    RecyclerView rvLeftList;
    @BindView(R.id.rv_rightList)
    RecyclerView rvRightList;
    /**
     * Sent as the "sort" parameter only when nonzero; set from a GoodsScreenMessageEvent and kept
     * for every later fetch, including resumes.
     */
    private int sort = 0;
    /**
     * Index of the category to highlight after a reload; captured from the left adapter before an
     * event-driven fetch and reset to 0 when it no longer fits rightlist.
     */
    private int selectedBigClassification = 0;
    private final String TAG = "OffShelfCommoditiesFragment";


    private List<String> leftList;//左侧列表（大分类）
    /**
     * Holds one CommodityRightModel per leftList entry at the same index; the left click callback
     * and the reselect step both index into it by category position.
     */
    public List<CommodityRightModel> rightlist;//右侧列表（大分类、列表）
    private GoodsListLeftAdapter goodsListLeftAdapter;
    private GoodsListRightAdapter goodsListRightAdapter;

    /**
     * Lists are cleared before refetching; the response handler also clears them before appending,
     * so entries do not repeat on every resume.
     */
    @Override
    public void onResume() {
        super.onResume();
        // Relies on initView having created both lists before the first resume; otherwise these
        // clear calls throw.
        leftList.clear();
        rightlist.clear();
        if (goodsListLeftAdapter != null) {
            goodsListLeftAdapter.notifyDataSetChanged();
        }
        getGoodstypeTreeAndGoodsInfo();
    }

    @Override
    public void initView(View view) {
        leftList = new ArrayList<>();
        rightlist = new ArrayList<>();
    }

    @Override
    public void fetchData() {

    }

    @Override
    public int bindLayout() {
        return R.layout.fragment_all_goods;
    }

    @Override
    public void setListener() {

    }

    @Override
    public void widgetClick(View v) {

    }

    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {

            }
        }
    };

    //左侧列表
    public void leftAdapter(List<String> leftList) {
        // A new adapter is built on every successful load; its click callback reads rightlist at
        // the clicked position, which works only while leftList and rightlist stay index-aligned.
        goodsListLeftAdapter = new GoodsListLeftAdapter(getMContext(), leftList, position -> {
            List<CommodityRightModel.ClassBBean> classBBeanList = rightlist.get(position).getClassB();
            L.e(TAG, "classBBeanList：" + new Gson().toJson(classBBeanList));
            rightAdapter(classBBeanList);
        });
        rvLeftList.setLayoutManager(new GridLayoutManager(getMContext(), 1));
        rvLeftList.setAdapter(goodsListLeftAdapter);
        rvLeftList.setNestedScrollingEnabled(false);
    }

    //右侧列表
    public void rightAdapter(List<CommodityRightModel.ClassBBean> rightlist) {
        // The parameter rightlist hides the field, so here it is the group list of one category;
        // the right adapter is replaced on each call, dropping any previous right-pane state.
        goodsListRightAdapter = new GoodsListRightAdapter(getMContext(), rightlist, 3);

        rvRightList.setLayoutManager(new GridLayoutManager(getMContext(), 1));
        rvRightList.setAdapter(goodsListRightAdapter);
        rvRightList.setNestedScrollingEnabled(false);
    }

    //获取分类数据
    private void getGoodstypeTreeAndGoodsInfo() {
        Map<String, String> map = new HashMap<>();
        map.put("token", SPUtils.getToken(getMContext()));
        map.put("showStatus", "0");
        // A sort of 0 means no ordering was chosen, so the parameter is omitted entirely.
        if (sort != 0) {
            map.put("sort", "" + sort);
        }
        System.out.println("-------------------" + map);
        NetRequest.postFormRequest(getMContext(), AppConstant.UURL + "storeSysUserGetInfo/getGoodstypeTreeAndGoodsInfo.do", map, new NetRequest.DataCallBack() {
            @Override
            public void requestSuccess(String result) throws Exception {
                System.out.println("-------------------" + result);
                L.e(TAG, result);
                GoodsTypeTreeAndGoodsInfoBean baseBean = JSON.parseObject(result, GoodsTypeTreeAndGoodsInfoBean.class);

                // -3 and -1 only show a toast and leave lists and visibility unchanged; 0 switches
                // to the empty layout; 1 rebuilds the lists; any other code does nothing.
                switch (baseBean.getMsg()) {
                    case -3:
                        T.showShort(getMContext(), "未登录或超时");
                        break;
                    case -1:
                        T.showShort(getMContext(), "参数错误");
                        break;
                    case 0:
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
                            // A null category list here throws NullPointerException, which the
                            // catch below handles by trimming leftList.
                            if (baseBean.getJsonObjectList().size() > 0) {
                                //大分类名称
                                for (int i = 0; i < baseBean.getJsonObjectList().size(); i++) {
                                    leftList.add(baseBean.getJsonObjectList().get(i).getName());
                                    //大分类、列表C形式
                                    if (baseBean.getJsonObjectList().get(i).getChildGoodsTypes() != null && baseBean.getJsonObjectList().get(i).getChildGoodsTypes().size() > 0) {
                                        // Child-type branch: each child type becomes a ClassBBean
                                        // named after that child type and holding its goods, so a
                                        // category with two child types yields two groups.
                                        List<CommodityRightModel.ClassBBean> classBBeanList = new ArrayList<>();
                                        for (int n = 0; n < baseBean.getJsonObjectList().get(i).getChildGoodsTypes().size(); n++) {
                                            List<CommodityRightModel.ClassBBean.CommodityBean> commodityBeanList = new ArrayList<>();
                                            for (int c = 0; c < baseBean.getJsonObjectList().get(i).getChildGoodsTypes().get(n).getGoodsList().size(); c++) {
                                                commodityBeanList.add(new CommodityRightModel.ClassBBean.CommodityBean(baseBean.getJsonObjectList().get(i).getChildGoodsTypes().get(n).getGoodsList().get(c).getId(),
                                                        baseBean.getJsonObjectList().get(i).getChildGoodsTypes().get(n).getGoodsList().get(c).getName(),
                                                        baseBean.getJsonObjectList().get(i).getChildGoodsTypes().get(n).getGoodsList().get(c).getImgs(),
                                                        baseBean.getJsonObjectList().get(i).getChildGoodsTypes().get(n).getGoodsList().get(c).getIntroduce(),
                                                        baseBean.getJsonObjectList().get(i).getChildGoodsTypes().get(n).getGoodsList().get(c).getShowStatus(),
                                                        baseBean.getJsonObjectList().get(i).getChildGoodsTypes().get(n).getGoodsList().get(c).getPirce(),
                                                        baseBean.getJsonObjectList().get(i).getChildGoodsTypes().get(n).getGoodsList().get(c).getInventory(),
                                                        baseBean.getJsonObjectList().get(i).getChildGoodsTypes().get(n).getGoodsList().get(c).getSortNumber(),
                                                        baseBean.getJsonObjectList().get(i).getChildGoodsTypes().get(n).getGoodsList().get(c).getTotalSale()));
                                            }
                                            classBBeanList.add(new CommodityRightModel.ClassBBean(baseBean.getJsonObjectList().get(i).getChildGoodsTypes().get(n).getName(), commodityBeanList));
                                        }
                                        // The model built from child types is marked 1; the two
                                        // other branches mark theirs 0.
                                        CommodityRightModel commodityRightModel = new CommodityRightModel(baseBean.getJsonObjectList().get(i).getName(), classBBeanList, 1);
                                        rightlist.add(commodityRightModel);
                                    }
                                    //大分类、列表B形式
                                    if (baseBean.getJsonObjectList().get(i).getGoodsList() != null && baseBean.getJsonObjectList().get(i).getGoodsList().size() > 0) {
                                        List<CommodityRightModel.ClassBBean> classBBeanList = new ArrayList<>();
                                        List<CommodityRightModel.ClassBBean.CommodityBean> commodityBeanList = new ArrayList<>();
                                        for (int n = 0; n < baseBean.getJsonObjectList().get(i).getGoodsList().size(); n++) {
                                            commodityBeanList.add(new CommodityRightModel.ClassBBean.CommodityBean(baseBean.getJsonObjectList().get(i).getGoodsList().get(n).getId(),
                                                    baseBean.getJsonObjectList().get(i).getGoodsList().get(n).getName(),
                                                    baseBean.getJsonObjectList().get(i).getGoodsList().get(n).getImgs(),
                                                    baseBean.getJsonObjectList().get(i).getGoodsList().get(n).getIntroduce(),
                                                    baseBean.getJsonObjectList().get(i).getGoodsList().get(n).getShowStatus(),
                                                    baseBean.getJsonObjectList().get(i).getGoodsList().get(n).getPirce(),
                                                    baseBean.getJsonObjectList().get(i).getGoodsList().get(n).getInventory(),
                                                    baseBean.getJsonObjectList().get(i).getGoodsList().get(n).getSortNumber(),
                                                    baseBean.getJsonObjectList().get(i).getGoodsList().get(n).getTotalSale()));
                                        }
                                        classBBeanList.add(new CommodityRightModel.ClassBBean(baseBean.getJsonObjectList().get(i).getName(), commodityBeanList));
                                        CommodityRightModel commodityRightModel = new CommodityRightModel(baseBean.getJsonObjectList().get(i).getName(), classBBeanList, 0);
                                        // If the child-type branch already added an entry for this
                                        // category, its direct goods are appended to that entry as
                                        // one more group named after the category. Example: two
                                        // child types plus three direct goods give one entry with
                                        // three groups, the last holding the three goods; with no
                                        // child types, rightlist.size() equals i and a new entry
                                        // is added.
                                        if (rightlist.size() > i) {
                                            rightlist.get(i).getClassB().addAll(classBBeanList);
                                        } else {
                                            rightlist.add(commodityRightModel);
                                        }
                                    }
                                    //大分类下面没有商品列表
                                    if ((baseBean.getJsonObjectList().get(i).getChildGoodsTypes() == null || baseBean.getJsonObjectList().get(i).getChildGoodsTypes().size() <= 0)
                                            && (baseBean.getJsonObjectList().get(i).getGoodsList() == null || baseBean.getJsonObjectList().get(i).getGoodsList().size() <= 0)) {
                                        List<CommodityRightModel.ClassBBean> classBBeanList = new ArrayList<>();
                                        CommodityRightModel commodityRightModel = new CommodityRightModel("", classBBeanList, 0);
                                        rightlist.add(commodityRightModel);
                                    }
                                }
                            }
                        } catch (NullPointerException e) {
                            L.e(TAG, e.toString());
                            // A NullPointerException mid-loop can leave a name in leftList with no
                            // matching rightlist entry; trailing names are dropped until the sizes
                            // match. Example: failing at i = 2 after its name was added leaves 3
                            // names and 2 entries, so the third name is removed.
                            while (leftList.size() > rightlist.size()) {
                                leftList.remove(leftList.size() - 1);
                            }
                        }
                        L.e(TAG, new Gson().toJson(leftList));
                        L.e(TAG, new Gson().toJson(rightlist));
                        // Example: category 4 was selected but the reload returns 3 categories, so
                        // selection falls back to 0; an empty rightlist also resets it to 0.
                        if (selectedBigClassification >= rightlist.size()) {
                            selectedBigClassification = 0;
                        }
                        leftAdapter(leftList);
                        // The selection must be set on the freshly created adapter, because the
                        // old one and its state were just replaced.
                        goodsListLeftAdapter.setSelectPosition(selectedBigClassification);
                        // With no categories, an empty list is still bound so the right pane shows
                        // nothing from the previous load.
                        if (rightlist.size() > 0) {
                            rightAdapter(rightlist.get(selectedBigClassification).getClassB());
                        } else {
                            rightAdapter(new ArrayList<>());
                        }
                        break;
                }
            }

            @Override
            public void requestFailure(Request request, IOException e) {
                // A network failure is only logged; lists that a caller already cleared stay
                // empty, and the previous adapters remain bound.
                L.e(TAG, e.toString());
            }
        });
    }


    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registered in onCreate rather than onResume, so sort and refresh events are also
        // received while the fragment is not resumed; the matching unregister is in onDestroy.
        EventBus.getDefault().register(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The isRegistered check means unregister is only attempted for a fragment that actually
        // registered.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void goodsScreenEvent(GoodsScreenMessageEvent event) {
        // Only flag 2 triggers a reload; any other flag is ignored. The current selection is read
        // before the lists are cleared so it can be restored once the new data arrives.
        if (event.getFlag() == 2) {//排序
            sort = event.getSort();
            leftList.clear();
            rightlist.clear();
            if (goodsListLeftAdapter != null) {
                selectedBigClassification = goodsListLeftAdapter.getSelectPosition();
                goodsListLeftAdapter.notifyDataSetChanged();
            }
            L.e(TAG, "tab：" + event.getFlag() + "，sort：" + sort + "selectedBigClassification：" + selectedBigClassification);
            getGoodstypeTreeAndGoodsInfo();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void goodsRefreshEvent(GoodsRefreshMessageEvent event) {
        // Same reload path as the sort event, but it keeps the current sort value, so the
        // refreshed data uses the last chosen ordering.
        if (event.getFlag() == 2) {
            leftList.clear();
            rightlist.clear();
            if (goodsListLeftAdapter != null) {
                selectedBigClassification = goodsListLeftAdapter.getSelectPosition();
                goodsListLeftAdapter.notifyDataSetChanged();
            }
            L.e(TAG, "tab：" + event.getFlag() + "selectedBigClassification：" + selectedBigClassification);
            getGoodstypeTreeAndGoodsInfo();
        }
    }
}
