/*
 * Shows one row per sub-category. The row title is the sub-category name. When the sub-category
 * has goods, the row gets a nested one-column list built by CommoditiesListAdapter, which receives
 * the mode given by flag at construction. Rows with no goods have their nested adapter removed.
 * getGoodsTotal is separate from the list: it posts a goods query for a type id and only logs the
 * result and shows a toast for the returned msg code.
 */
package com.example.chiefbusiness.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.fastjson.JSON;
import com.example.chiefbusiness.R;
import com.example.chiefbusiness.bean.GoodsModel;
import com.example.chiefbusiness.bean.GoodsTypesModel;
import com.example.chiefbusiness.config.AppConstant;
import com.example.chiefbusiness.db.SPUtils;
import com.example.chiefbusiness.utils.network.NetRequest;
import com.example.chiefbusiness.utils.feedback.L;
import com.example.chiefbusiness.utils.feedback.T;

import java.io.IOException;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Request;

public class CommoditiesListRightAdapter extends RecyclerView.Adapter<CommoditiesListRightAdapter.ViewHolder> {
    private Context context;
    /**
     * Backing list. Its size is the item count, and each entry's name, goods count and goods list
     * fill one row.
     */
    private List<GoodsTypesModel.JsonObjectListBean.ChildGoodsTypesBean> childGoodsTypesBeans;
    private final String TAG = "AllGoodsFragment";
    /**
     * Holds only the adapter made by the most recent bind. Each bind overwrites it, so it does not
     * belong to any particular row.
     */
    private CommoditiesListAdapter commoditiesListAdapter;
    /**
     * Mode passed through to CommoditiesListAdapter. Only 1, 2 and 3 build a nested list. With any
     * other value, a row with goods keeps whatever rvCommodity already had.
     */
    private int flag;


    public CommoditiesListRightAdapter(Context context, List<GoodsTypesModel.JsonObjectListBean.ChildGoodsTypesBean> childGoodsTypesBeans, int flag) {
        this.context = context;
        this.childGoodsTypesBeans = childGoodsTypesBeans;
        this.flag = flag;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // The item layout is inflated with a null parent, so the RecyclerView supplies the row's
        // layout params.
        View view = LayoutInflater.from(context).inflate(R.layout.commodities_list_right_item_layout, null, false);
        CommoditiesListRightAdapter.ViewHolder holder = new ViewHolder(view);
        return holder;
    }

    @Override
    public void onBindViewHolder(@NonNull CommoditiesListRightAdapter.ViewHolder holder, int position) {

        holder.tvSubClassification.setText(childGoodsTypesBeans.get(position).getName());
        // A goods count of 0 or less goes to the else branch, which clears the nested list.
        if (childGoodsTypesBeans.get(position).getGoodsNum() > 0) {
            if (flag == 1) {
                // The four callbacks have empty bodies, so item actions in the nested list have no
                // effect from here. The last argument equals flag in each branch.
                commoditiesListAdapter = new CommoditiesListAdapter(context, childGoodsTypesBeans.get(position).getJsonObjectList(), (int goodsModel) -> {

                }, (int goodsModel) -> {

                }, (int goodsModel) -> {

                }, (int goodsModel) -> {

                }, 1);

                // A grid with a span of 1 lays the goods out in a single column. Nested scrolling
                // is turned off so that scrolling moves the outer list.
                holder.rvCommodity.setLayoutManager(new GridLayoutManager(context, 1));
                holder.rvCommodity.setAdapter(commoditiesListAdapter);
                holder.rvCommodity.setNestedScrollingEnabled(false);

            } else if (flag == 2) {
                commoditiesListAdapter = new CommoditiesListAdapter(context, childGoodsTypesBeans.get(position).getJsonObjectList(), (int goodsModel) -> {

                }, (int goodsModel) -> {

                }, (int goodsModel) -> {

                }, (int goodsModel) -> {

                }, 2);

                holder.rvCommodity.setLayoutManager(new GridLayoutManager(context, 1));
                holder.rvCommodity.setAdapter(commoditiesListAdapter);
                holder.rvCommodity.setNestedScrollingEnabled(false);
            } else if (flag == 3) {
                commoditiesListAdapter = new CommoditiesListAdapter(context, childGoodsTypesBeans.get(position).getJsonObjectList(), (int goodsModel) -> {

                }, (int goodsModel) -> {

                }, (int goodsModel) -> {

                }, (int goodsModel) -> {

                }, 3);

                holder.rvCommodity.setLayoutManager(new GridLayoutManager(context, 1));
                holder.rvCommodity.setAdapter(commoditiesListAdapter);
                holder.rvCommodity.setNestedScrollingEnabled(false);
            }
        } else {
            // Holders are recycled, so this step matters. Without it, a row with no goods would
            // still show the nested list of the row last bound to this holder.
            holder.rvCommodity.setAdapter(null);
        }
    }

    @Override
    public int getItemCount() {
        return childGoodsTypesBeans.size();
    }


    /**
     * Posts the saved token, pageIndex 1, pageNum 10 and typeId to the getGoods endpoint. The
     * response is only logged and mapped to a toast; nothing is stored or added to the list.
     */
    public void getGoodsTotal(int typeId) {
        Map<String, String> map = new HashMap<>();
        map.put("token", SPUtils.getToken(context));
        map.put("pageIndex", "1");
        map.put("pageNum", "10");
        // Appending an empty string turns the int into its decimal text, so 7 becomes "7".
        map.put("typeId", typeId + "");
        // the token is left out of the output
        System.out.println("-------------------typeId=" + map.get("typeId"));
        NetRequest.postFormRequest(context, AppConstant.UURL + "storeSysUserGetInfo/getGoods.do", map, new NetRequest.DataCallBack() {
            @Override
            public void requestSuccess(String result) throws Exception {
                System.out.println("-------------------" + result);
                L.e(TAG, result);
                // Parsing expects the body to be GoodsModel JSON. A parse error leaves
                // requestSuccess, which is declared to throw Exception.
                GoodsModel goodsModel = JSON.parseObject(result, GoodsModel.class);
                // Codes 0, -1, -3 and 1 each show their own toast. Any other code shows nothing.
                switch (goodsModel.getMsg()) {
                    case 0:
                        T.showShort(context, "查询商品列表空数据");
                        break;
                    case -1:
                        T.showShort(context, "查询商品列表参数错误");
                        break;
                    case -3:
                        T.showShort(context, "查询商品列表未登录或超时");
                        break;
                    case 1:
                        T.showShort(context, "查询商品列表成功");
                        break;
                    default:
                        break;
                }
            }

            @Override
            public void requestFailure(Request request, IOException e) {
                // On a transport failure the exception is only logged, and the user sees no
                // message.
                L.e(TAG, e.toString());
            }
        });
    }

    /**
     * Holds one row's views. ButterKnife.bind fills the annotated fields, so they are set once the
     * constructor returns.
     */
    class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.rl_subClassification)
        RelativeLayout rlSubClassification;
        @BindView(R.id.tv_subClassification)
        TextView tvSubClassification;
        @BindView(R.id.rv_commodity)
        RecyclerView rvCommodity;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
