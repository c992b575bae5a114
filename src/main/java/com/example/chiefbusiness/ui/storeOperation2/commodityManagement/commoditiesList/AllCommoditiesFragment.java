/*
 * Shows a store's goods in two panes: the left list holds top-level category names, and the right
 * list shows the groups and goods of the category picked on the left. Each load posts the session
 * token, plus a sort value when one is set, to the goods tree endpoint. The reply is flattened
 * into leftList and rightlist, which share indexes, so a left position picks the matching
 * rightlist entry. Loads start from onResume and from two EventBus events, and each start empties
 * both lists first. A successful load rebuilds both adapters and restores the previously selected
 * category.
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
import com.example.chiefbusiness.interfaces.AddressInterface;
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

public class AllCommoditiesFragment extends BaseFragment {

    @BindView(R.id.rv_leftList)
    RecyclerView rvLeftList;
    @BindView(R.id.rv_rightList)
    RecyclerView rvRightList;
    /**
     * The left adapter is null until the first successful load. It is replaced on every later
     * success, which is why callers check it for null.
     */
    private GoodsListLeftAdapter goodsListLeftAdapter;
    private GoodsListRightAdapter goodsListRightAdapter;
    /**
     * Holds one name per top-level category, in reply order.
     */
    private List<String> leftList;
    /**
     * Holds one entry per top-level category, at the same index as its name in leftList, so a
     * tapped left position can index straight into this list.
     */
    public List<CommodityRightModel> rightlist;
    @BindView(R.id.ll_haveData)
    LinearLayout llHaveData;
    @BindView(R.id.ll_noData)
    LinearLayout llNoData;

    /**
     * Zero means no sort parameter is sent, so the server's default order applies. Any other value
     * is sent as a string and is kept for every later load, including those started by onResume.
     */
    private int sort = 0;//排序
    /**
     * Holds the left-pane index to re-select after a reload. It is read from the left adapter
     * before each event-driven reload and reset to 0 if the new data has fewer categories.
     */
    private int selectedBigClassification = 0;//位置下标
    private final String TAG = "AllCommoditiesFragment";

    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            int what = msg.what;
        }
    };

    @Override
    public int bindLayout() {
        return R.layout.fragment_all_goods;
    }

    @Override
    public void onResume() {//Activity或者FragmentActivity生命周期相同，而Fragment的生命周期离不开依赖所在的Activity 所以Activity等的生命周期方法也对应到Fragment的生命周期中
        super.onResume();

        // Both lists are emptied here and again by the success handler before it rebuilds them,
        // so no resume duplicates a category. Both lists must already exist, which initView
        // ensures.
        leftList.clear();
        rightlist.clear();
        // The adapter exists only after a successful load, so the first resume skips the notify.
        if (goodsListLeftAdapter != null) {
            goodsListLeftAdapter.notifyDataSetChanged();
        }
        getGoodstypeTreeAndGoodsInfo();
    }

    @Override
    public void fetchData() {

    }

    @Override
    public void setListener() {

    }

    @Override
    public void initView(View rootView) {
        // Both lists are created here rather than at load time, because onResume and the event
        // handlers clear them before any request is made.
        leftList = new ArrayList<>();
        rightlist = new ArrayList<>();
    }

    //绑定左侧列表数据
    public void leftAdapter(List<String> data) {

        // A new adapter is built on every call. The callback receives the tapped left position and
        // shows that category's groups on the right.
        goodsListLeftAdapter = new GoodsListLeftAdapter(getMContext(), data, new AddressInterface() {
            @Override
            public void EditAddress(int position) {
                // The position is used directly as a rightlist index. This holds because the
                // success handler adds exactly one rightlist entry per leftList name.
                List<CommodityRightModel.ClassBBean> classBBeanList = rightlist.get(position).getClassB();
                L.e(TAG, "classBBeanList：" + new Gson().toJson(classBBeanList));
                rightAdapter(classBBeanList);//绑定右侧列表数据
            }
        });

        // A one-column grid lays items out like a plain vertical list.
        rvLeftList.setLayoutManager(new GridLayoutManager(getMContext(), 1));
        rvLeftList.setAdapter(goodsListLeftAdapter);
        // Nested scrolling is turned off so this list does not dispatch nested scroll events to a
        // scrolling parent.
        rvLeftList.setNestedScrollingEnabled(false);
    }

    //绑定右侧列表数据
    public void rightAdapter(List<CommodityRightModel.ClassBBean> data) {
        // The adapter is rebuilt on every call, so the right pane shows only the group list passed
        // in.
        goodsListRightAdapter = new GoodsListRightAdapter(getMContext(), data, 1);

        rvRightList.setLayoutManager(new GridLayoutManager(getMContext(), 1));
        rvRightList.setAdapter(goodsListRightAdapter);
        rvRightList.setNestedScrollingEnabled(false);
    }

    @Override
    public void widgetClick(View v) {

    }

    /**
     * Sends the token, and the sort value only when it is non-zero, then rebuilds both panes from
     * the reply. Callers empty both lists before calling it.
     */
    private void getGoodstypeTreeAndGoodsInfo() {
        Map<String, String> param = new HashMap<>();
        param.put("token", SPUtils.getToken(getMContext()));
        if (sort != 0) {
            param.put("sort", sort + "");
        }
        System.out.println("-------------------" + param.keySet());
        NetRequest.postFormRequest(getMContext(), AppConstant.UURL + "storeSysUserGetInfo/getGoodstypeTreeAndGoodsInfo.do", param, new NetRequest.DataCallBack() {
            @Override
            public void requestSuccess(String result) throws Exception {
                System.out.println("-------------------" + result);
                L.e(TAG, result);
                // The reply's msg code picks the branch. Codes other than -3, -1, 0 and 1 fall
                // through the switch and change nothing on screen.
                GoodsTypeTreeAndGoodsInfoBean goodsTypeTreeAndGoodsInfoBean = JSON.parseObject(result, GoodsTypeTreeAndGoodsInfoBean.class);
                switch (goodsTypeTreeAndGoodsInfoBean.getMsg()) {
                    case -3://未登录或超时
                        T.showShort(getMContext(), "未登录或超时");
                        break;
                    case -1://参数错误
                        T.showShort(getMContext(), "参数错误");
                        break;
                    case 0://数据为空
                        // The lists were already emptied by whoever started the load, so this
                        // notify shows an empty left pane under the no-data panel.
                        if (goodsListLeftAdapter != null) {
                            goodsListLeftAdapter.notifyDataSetChanged();
                        }
                        llNoData.setVisibility(View.VISIBLE);
                        llHaveData.setVisibility(View.GONE);
                        break;
                    case 1:
                        // The lists are cleared again here so that two overlapping requests do not
                        // both append. The last reply to arrive replaces the lists instead of
                        // adding to them.
                        leftList.clear();
                        rightlist.clear();
                        llNoData.setVisibility(View.GONE);
                        llHaveData.setVisibility(View.VISIBLE);
                        try {
                            if (goodsTypeTreeAndGoodsInfoBean.getJsonObjectList().size() > 0) {
                                // Each category i adds one name to leftList and exactly one entry
                                // to rightlist, through the branches below.
                                for (int i = 0; i < goodsTypeTreeAndGoodsInfoBean.getJsonObjectList().size(); i++) {
                                    leftList.add(goodsTypeTreeAndGoodsInfoBean.getJsonObjectList().get(i).getName());

                                    // Child-types branch: each child type becomes a group named
                                    // after the child, holding that child's goods. The inner goods
                                    // loop checks for a null goods list on every pass, so a child
                                    // with no goods list yields an empty group.
                                    if ((goodsTypeTreeAndGoodsInfoBean.getJsonObjectList().get(i).getChildGoodsTypes() != null) && (goodsTypeTreeAndGoodsInfoBean.getJsonObjectList().get(i).getChildGoodsTypes().size() > 0)) {
                                        List<CommodityRightModel.ClassBBean> classBBeanList = new ArrayList<>();
                                        for (int x = 0; x < goodsTypeTreeAndGoodsInfoBean.getJsonObjectList().get(i).getChildGoodsTypes().size(); x++) {
                                            List<CommodityRightModel.ClassBBean.CommodityBean> commodityBeanList = new ArrayList<>();
                                            for (int y = 0; goodsTypeTreeAndGoodsInfoBean.getJsonObjectList().get(i).getChildGoodsTypes().get(x).getGoodsList() != null && y < goodsTypeTreeAndGoodsInfoBean.getJsonObjectList().get(i).getChildGoodsTypes().get(x).getGoodsList().size(); y++) {
                                                commodityBeanList.add(new CommodityRightModel.ClassBBean.CommodityBean(
                                                        goodsTypeTreeAndGoodsInfoBean.getJsonObjectList().get(i).getChildGoodsTypes().get(x).getGoodsList().get(y).getId(),
                                                        goodsTypeTreeAndGoodsInfoBean.getJsonObjectList().get(i).getChildGoodsTypes().get(x).getGoodsList().get(y).getName(),
                                                        goodsTypeTreeAndGoodsInfoBean.getJsonObjectList().get(i).getChildGoodsTypes().get(x).getGoodsList().get(y).getImgs(),
                                                        goodsTypeTreeAndGoodsInfoBean.getJsonObjectList().get(i).getChildGoodsTypes().get(x).getGoodsList().get(y).getIntroduce(),
                                                        goodsTypeTreeAndGoodsInfoBean.getJsonObjectList().get(i).getChildGoodsTypes().get(x).getGoodsList().get(y).getShowStatus(),
                                                        goodsTypeTreeAndGoodsInfoBean.getJsonObjectList().get(i).getChildGoodsTypes().get(x).getGoodsList().get(y).getPirce(),
                                                        goodsTypeTreeAndGoodsInfoBean.getJsonObjectList().get(i).getChildGoodsTypes().get(x).getGoodsList().get(y).getInventory(),
                                                        goodsTypeTreeAndGoodsInfoBean.getJsonObjectList().get(i).getChildGoodsTypes().get(x).getGoodsList().get(y).getSortNumber(),
                                                        goodsTypeTreeAndGoodsInfoBean.getJsonObjectList().get(i).getChildGoodsTypes().get(x).getGoodsList().get(y).getTotalSale()
                                                ));
                                            }

                                            classBBeanList.add(new CommodityRightModel.ClassBBean(
                                                    goodsTypeTreeAndGoodsInfoBean.getJsonObjectList().get(i).getChildGoodsTypes().get(x).getName(),
                                                    commodityBeanList
                                            ));
                                        }
                                        // A category built from child types is stored with the
                                        // flag value 1, and the direct-goods branch stores 0.
                                        CommodityRightModel commodityRightModel = new CommodityRightModel(
                                                goodsTypeTreeAndGoodsInfoBean.getJsonObjectList().get(i).getName(),
                                                classBBeanList,
                                                1
                                        );
                                        rightlist.add(commodityRightModel);
                                    }

                                    // Direct-goods branch: the category's own goods are gathered
                                    // into a single group named after the category itself.
                                    if (goodsTypeTreeAndGoodsInfoBean.getJsonObjectList().get(i).getGoodsList() != null && goodsTypeTreeAndGoodsInfoBean.getJsonObjectList().get(i).getGoodsList().size() > 0) {
                                        List<CommodityRightModel.ClassBBean> classBBeanList = new ArrayList<>();
                                        List<CommodityRightModel.ClassBBean.CommodityBean> commodityBeanList = new ArrayList<>();
                                        for (int x = 0; x < goodsTypeTreeAndGoodsInfoBean.getJsonObjectList().get(i).getGoodsList().size(); x++) {
                                            commodityBeanList.add(new CommodityRightModel.ClassBBean.CommodityBean(
                                                    goodsTypeTreeAndGoodsInfoBean.getJsonObjectList().get(i).getGoodsList().get(x).getId(),
                                                    goodsTypeTreeAndGoodsInfoBean.getJsonObjectList().get(i).getGoodsList().get(x).getName(),
                                                    goodsTypeTreeAndGoodsInfoBean.getJsonObjectList().get(i).getGoodsList().get(x).getImgs(),
                                                    goodsTypeTreeAndGoodsInfoBean.getJsonObjectList().get(i).getGoodsList().get(x).getIntroduce(),
                                                    goodsTypeTreeAndGoodsInfoBean.getJsonObjectList().get(i).getGoodsList().get(x).getShowStatus(),
                                                    goodsTypeTreeAndGoodsInfoBean.getJsonObjectList().get(i).getGoodsList().get(x).getPirce(),
                                                    goodsTypeTreeAndGoodsInfoBean.getJsonObjectList().get(i).getGoodsList().get(x).getInventory(),
                                                    goodsTypeTreeAndGoodsInfoBean.getJsonObjectList().get(i).getGoodsList().get(x).getSortNumber(),
                                                    goodsTypeTreeAndGoodsInfoBean.getJsonObjectList().get(i).getGoodsList().get(x).getTotalSale()
                                            ));
                                        }

                                        classBBeanList.add(new CommodityRightModel.ClassBBean(goodsTypeTreeAndGoodsInfoBean.getJsonObjectList().get(i).getName(), commodityBeanList));

                                        CommodityRightModel commodityRightModel = new CommodityRightModel(
                                                goodsTypeTreeAndGoodsInfoBean.getJsonObjectList().get(i).getName(),
                                                classBBeanList,
                                                0
                                        );
                                        // If the child-types branch already added an entry for
                                        // this category, the direct-goods group is appended to it
                                        // instead of adding a second entry. For example, a
                                        // category with 2 child types and 3 direct goods ends up
                                        // as one entry with 3 groups: the 2 child groups and then
                                        // a group of 3 goods named after the category. That entry
                                        // keeps the flag 1.
                                        if (rightlist.size() > i) {
                                            rightlist.get(i).getClassB().addAll(classBBeanList);
                                        } else {
                                            rightlist.add(commodityRightModel);
                                        }
                                    }

                                    // A category with neither child types nor direct goods still
                                    // gets an entry, with an empty name and no groups, so
                                    // rightlist stays aligned with leftList.
                                    if (((goodsTypeTreeAndGoodsInfoBean.getJsonObjectList().get(i).getChildGoodsTypes() == null) || (goodsTypeTreeAndGoodsInfoBean.getJsonObjectList().get(i).getChildGoodsTypes().size() <= 0)) && ((goodsTypeTreeAndGoodsInfoBean.getJsonObjectList().get(i).getGoodsList() == null) || (goodsTypeTreeAndGoodsInfoBean.getJsonObjectList().get(i).getGoodsList().size() <= 0))) {
                                        List<CommodityRightModel.ClassBBean> classBBeanList = new ArrayList<>();
                                        CommodityRightModel commodityRightModel = new CommodityRightModel(
                                                "",
                                                classBBeanList,
                                                0
                                        );
                                        rightlist.add(commodityRightModel);
                                    }
                                }
                            }
                        } catch (NullPointerException n) {
                        }

                        L.e(TAG, new Gson().toJson(leftList));
                        L.e(TAG, new Gson().toJson(rightlist));

                        // Clamps the remembered selection to the new data. For example, if index 5
                        // was selected and the reply has 3 categories, it falls back to 0.
                        if (selectedBigClassification >= rightlist.size()) {
                            selectedBigClassification = 0;
                        }
                        // The left adapter is rebuilt over the refilled leftList before the
                        // selection is applied to it.
                        leftAdapter(leftList);//绑定左侧列表数据
                        // selectedBigClassification is a valid index into rightlist here unless rightlist is empty.
                        goodsListLeftAdapter.setSelectPosition(selectedBigClassification);
                        // An empty group list is bound when there are no categories, which clears
                        // the right pane.
                        rightAdapter(rightlist.isEmpty() ? new ArrayList<CommodityRightModel.ClassBBean>() : rightlist.get(selectedBigClassification).getClassB());//绑定右侧列表数据
                        break;
                }
            }

            @Override
            public void requestFailure(Request request, IOException e) {
                // A failed request is only logged. Both lists stay as the caller left them, which
                // is empty.
                L.e(TAG, e.toString());

            }
        });
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        //注册EventBus
        EventBus.getDefault().register(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        //解除注册
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }

    //接收商品排序消息
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void goodsScreenEvent(GoodsScreenMessageEvent messageEvent) {
        // Only events with flag 0 are handled. The current left selection is read from the adapter
        // before the notify and the reload, so the same category is re-selected afterwards.
        if (messageEvent.getFlag() == 0) {
            // The new sort is stored in the field, so it also applies to later reloads started by
            // onResume or by the refresh event.
            sort = messageEvent.getSort();
            leftList.clear();
            rightlist.clear();
            if (goodsListLeftAdapter != null) {
                selectedBigClassification = goodsListLeftAdapter.getSelectPosition();
                goodsListLeftAdapter.notifyDataSetChanged();
            }
            L.e(TAG, "tab：" + messageEvent.getFlag() + "，sort：" + sort + "selectedBigClassification：" + selectedBigClassification);
            getGoodstypeTreeAndGoodsInfo();
        }
    }

    //接收商品列表刷新消息
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void goodsRefreshEvent(GoodsRefreshMessageEvent messageEvent) {
        // Works the same way as the sort handler, but the current sort value is kept unchanged.
        if (messageEvent.getFlag() == 0) {
            leftList.clear();
            rightlist.clear();
            if (goodsListLeftAdapter != null) {
                selectedBigClassification = goodsListLeftAdapter.getSelectPosition();
                goodsListLeftAdapter.notifyDataSetChanged();
            }
            L.e(TAG, "tab：" + messageEvent.getFlag() + "selectedBigClassification：" + selectedBigClassification);
            getGoodstypeTreeAndGoodsInfo();
        }
    }

}
