/*
 * A list screen showing goods categories on the left and the selected category's subcategories on
 * the right, each subcategory carrying its goods count. initView starts the category request and
 * wires the left list, whose item clicks refill the right list. The category reply comes back
 * through the handler, which fills the left list and sends one goods request per subcategory. Each
 * goods reply writes into that subcategory and rebuilds the right list from the selected category.
 * A sort event from EventBus clears the data, advances loadGeneration so replies still in flight
 * are dropped, and loads everything again.
 */
package com.example.chiefbusiness.ui.storeOperation2.commodityManagement.commoditiesList;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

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
import com.example.chiefbusiness.utils.view.PopWinUtils;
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

public class OffShelfGoodsFragment extends BaseFragment {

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

    /**
     * Backing list of the left adapter; it is changed in place (clear/addAll) so the adapter keeps
     * seeing the same instance.
     */
    private List<GoodsTypesModel.JsonObjectListBean> jsonObjectListBeans = new ArrayList<>();
    /**
     * Backing list of the right adapter, holding the children of one category copied out of
     * jsonObjectListBeans.
     */
    private List<GoodsTypesModel.JsonObjectListBean.ChildGoodsTypesBean> childGoodsTypesBeans = new ArrayList<>();
    private int goodsTypeTotalNum = 0;
    private int goodsNum = 0;//某一商品分类下的商品量
    /**
     * Sort value from the last screen event; 0 means no sort parameter is sent.
     */
    private int sort = 0;
    /**
     * Index into jsonObjectListBeans whose children the right list shows; goods replies use it to
     * rebuild the right list.
     */
    private int selectedBigClassification = 0;//大分类选中标识
    private int loadGeneration = 0;//current load round for goods requests

    private final String TAG = "OffShelfGoodsFragment";


    @Override
    public int bindLayout() {
        return R.layout.fragment_all_goods;
    }

    @Override
    public void setListener() {

    }

    @Override
    public void initView(View rootView) {
        // Both lists are cleared first; the type response also clears before it appends with
        // addAll, so a rebuilt view does not show every category twice.
        jsonObjectListBeans.clear();
        childGoodsTypesBeans.clear();

        getGoodsTypes();

        //商品分类中大分类的适配器
        commoditiesListLeftAdapter = new CommoditiesListLeftAdapter(getMContext(), jsonObjectListBeans, position -> {
            selectedBigClassification = position;
            childGoodsTypesBeans.clear();
            childGoodsTypesBeans.addAll(jsonObjectListBeans.get(position).getChildGoodsTypes());
            setRightAdapter();
            L.e(TAG, "childGoodsTypesBeans：" + new Gson().toJson(childGoodsTypesBeans));
            L.e(TAG, "jsonObjectListBeans：" + new Gson().toJson(jsonObjectListBeans));
        });
        rvLeftList.setLayoutManager(new GridLayoutManager(getMContext(), 1));
        rvLeftList.setAdapter(commoditiesListLeftAdapter);
        rvLeftList.setNestedScrollingEnabled(false);

    }

    /**
     * Builds a new right adapter over the same childGoodsTypesBeans list each time, so any data
     * already copied into that list appears without a separate notify.
     */
    public void setRightAdapter() {
        //商品分类中小分类的适配器
        commoditiesListRightAdapter = new CommoditiesListRightAdapter(getMContext(), childGoodsTypesBeans, 3);
        rvRightList.setLayoutManager(new GridLayoutManager(getMContext(), 1));
        rvRightList.setAdapter(commoditiesListRightAdapter);
        rvRightList.setNestedScrollingEnabled(false);
    }

    @Override
    public void fetchData() {

    }

    @Override
    public void widgetClick(View v) {

    }

    public void dropDown() {

    }

    /**
     * Shows a confirm box anchored to the left list: cancel only closes it, confirm shows a toast
     * with i and then closes it.
     */
    private void tips1(String title, String databaseDetails,int i) {
        //加载布局
        View contentView1 = LayoutInflater.from(getMContext()).inflate(R.layout.view_box, null);
        PopupWindow popupWindowWithBg1 = PopWinUtils.popWin(getMContext(), contentView1);
        TextView tvTitle1 = contentView1.findViewById(R.id.tv_title);
        TextView tvContent1 = contentView1.findViewById(R.id.tv_content);
        TextView tvLeft1 = contentView1.findViewById(R.id.tv_left);
        TextView tvRight1 = contentView1.findViewById(R.id.tv_right);
        tvTitle1.setText(title);
        tvContent1.setText(databaseDetails);

        tvLeft1.setText("取消");
        tvLeft1.setOnClickListener(v -> popupWindowWithBg1.dismiss());

        tvRight1.setText("确定");
        tvRight1.setOnClickListener(v -> {
            T.showShort(getMContext(),"第"+i+"接收订单");
            popupWindowWithBg1.dismiss();
        });
        PopWinUtils.popWin(getMContext(), popupWindowWithBg1, rvLeftList, 0, 0, 0);

    }

    /**
     * Receives the category reply posted by getGoodsTypes; what 0 carries the raw JSON text in
     * obj.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(final Message msg) {
            switch (msg.what) {
                case 0:
                    GoodsTypesModel goodsTypesModel = JSON.parseObject(msg.obj.toString(), GoodsTypesModel.class);
                    // Branches on the reply's msg code: 1 has data, 0 is empty, -1 is a parameter
                    // error and -3 is not logged in or timed out.
                    switch (goodsTypesModel.getMsg()) {
                        case 1:
                            llNoData.setVisibility(View.GONE);
                            llHaveData.setVisibility(View.VISIBLE);
                            // Cleared again before appending, so overlapping replies do not
                            // duplicate categories.
                            jsonObjectListBeans.clear();
                            jsonObjectListBeans.addAll(goodsTypesModel.getJsonObjectList());
                            commoditiesListLeftAdapter.notifyDataSetChanged();
                            L.e(TAG, "jsonObjectListBeans：" + new Gson().toJson(jsonObjectListBeans));
                            // Sends one goods request per subcategory and passes its indices (i,
                            // j), so each reply knows where to write; two categories with 3 and 1
                            // children give 4 requests.
                            for (int i = 0; i < jsonObjectListBeans.size(); i++) {
                                for (int j = 0; j < jsonObjectListBeans.get(i).getChildGoodsTypes().size(); j++) {
                                    getGoodsNum(jsonObjectListBeans.get(i).getChildGoodsTypes().get(j).getId(), i, j);
                                }
                            }
                            break;
                        case 0:
                            //没有数据
                            if (commoditiesListLeftAdapter != null) {
                                commoditiesListLeftAdapter.notifyDataSetChanged();
                            }
                            llNoData.setVisibility(View.VISIBLE);
                            llHaveData.setVisibility(View.GONE);
                            break;
                        case -1:
                            //参数错误
                            T.showShort(getMContext(),"参数错误");
                            break;
                        case -3:
                            //未登录
                            T.showShort(getMContext(),"未登录或超时");
                            break;
                    }
                    break;
            }
        }
    };

    /**
     * Asks for every category in one page (page 1, size 1000000) and posts the reply text to the
     * handler as what 0.
     */
    public void getGoodsTypes() {
        Map<String, String> map = new HashMap();
        map.put("token", SPUtils.getToken(getMContext()));
        map.put("pageIndex", "1");
        map.put("pageNum", "1000000");
        map.put("showStatus", "1");
        // the token is left out of the printed parameters
        Map<String, String> printedParams = new HashMap<>(map);
        printedParams.remove("token");
        System.out.println("-------------------" + printedParams);
        NetRequest.postFormRequest(getMContext(), AppConstant.UURL + "storeSysUserGetInfo/getGoodstypes.do", map, new NetRequest.DataCallBack() {
            @Override
            public void requestSuccess(String result) throws Exception {
                System.out.println("-------------------" + result);
                L.e(TAG, result);
                Message msg = new Message();
                msg.obj = result;
                msg.what = 0;
                handler.sendMessage(msg); // 向Handler发送消息,更新UI
            }

            @Override
            public void requestFailure(Request request, IOException e) {
                L.e(TAG, e.toString());
            }
        });
    }

    /**
     * Asks for the first 10 goods of subcategory id and stores the total count and goods list on
     * jsonObjectListBeans[classId] child [subClassId].
     */
    public void getGoodsNum(int id, int classId, int subClassId) {
        // goodsNum is shared by every pending request; it only holds the count of whichever reply
        // was handled last.
        goodsNum = 0;
        // The round number is captured now so a reply can tell whether a later reload has started
        // since it was sent.
        final int generation = loadGeneration;
        Map<String, String> map = new HashMap();
        map.put("token", SPUtils.getToken(getMContext()));
        map.put("pageIndex", "1");
        map.put("pageNum", "10");
        map.put("typeId", id + "");
        map.put("showStatus", "0");
        // The sort parameter is left out while sort is 0.
        if (sort != 0) {
            map.put("sort", sort + "");
        }
        // the token is left out of the printed parameters
        Map<String, String> printedParams = new HashMap<>(map);
        printedParams.remove("token");
        System.out.println("-------------------" + printedParams);
        NetRequest.postFormRequest(getMContext(), AppConstant.UURL + "storeSysUserGetInfo/getGoods.do", map, new NetRequest.DataCallBack() {
            @Override
            public void requestSuccess(String result) throws Exception {
                System.out.println("-------------------" + result);
                L.e(TAG, result);
                // A reply from an earlier round is dropped before it touches the lists, which a
                // reload may have cleared, so the indices it holds would no longer fit.
                if (generation != loadGeneration) {
                    return;
                }
                GoodsModel goodsModel = JSON.parseObject(result, GoodsModel.class);
                goodsNum = goodsModel.getAllCount();
                jsonObjectListBeans.get(classId).getChildGoodsTypes().get(subClassId).setGoodsNum(goodsNum);
                jsonObjectListBeans.get(classId).getChildGoodsTypes().get(subClassId).setJsonObjectList(goodsModel.getJsonObjectList());
                // This branch runs for the reply to the last child of the last category, the last
                // request sent in the loop, which need not be the last reply to arrive.
                if (classId == (jsonObjectListBeans.size() - 1) && subClassId == (jsonObjectListBeans.get(classId).getChildGoodsTypes().size() - 1)) {
                    childGoodsTypesBeans.clear();
                    childGoodsTypesBeans.addAll(jsonObjectListBeans.get(0).getChildGoodsTypes());
                    if (commoditiesListRightAdapter != null) {
                        commoditiesListRightAdapter.notifyDataSetChanged();
                    }
                    L.e(TAG, "加载第一条数据");
                    L.e(TAG, "childGoodsTypesBeans：" + new Gson().toJson(childGoodsTypesBeans));
                }
                // Each reply then copies the selected category's children into the right list and
                // rebuilds the right adapter, so counts appear as they come in.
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

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        //在Fragment里面求用注册Eventbus接收消息
        EventBus.getDefault().register(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        //在Fragment里面记得注销Eventbus
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }

    /**
     * Runs on the main thread; only flag 2 is handled, and other flags are ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void goodsScreenEvent(GoodsScreenMessageEvent messageEvent) {
        switch (messageEvent.getFlag()) {
            case 2:
                L.e(TAG, "sort：" + messageEvent.getSort());
                sort = messageEvent.getSort();
                // Clearing the categories and advancing loadGeneration before the new request
                // means goods replies from the old round return early.
                jsonObjectListBeans.clear();
                loadGeneration++;
                commoditiesListLeftAdapter.notifyDataSetChanged();
                getGoodsTypes();
                // The selection is taken from the left adapter so the refilled right list follows
                // the category still marked there.
                selectedBigClassification = commoditiesListLeftAdapter.getSelectPosition();
                break;
        }
    }
}
