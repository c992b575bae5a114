/*
 * Shows a paged list of goods categories in a single-column RecyclerView and lets the user delete
 * a category after a confirmation popup. The list reloads on onResume, pull-to-refresh, load-more,
 * a RefreshMessageEvent with flag 1 and a successful delete. Each of these resets or advances the
 * shared page counter and calls getGoodsTypesInfo. The network callbacks never touch views; they
 * post the raw reply to handler, with what 0 for a list page and what 1 for a delete. handler then
 * parses the reply and updates jsonObjectListBeans, pageMax and the adapter. The fragment stays
 * registered on EventBus from onCreate to onDestroy.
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

public class AllCategoriesFragment extends BaseFragment {

    @BindView(R.id.srl_refresh)
    SmartRefreshLayout srlRefresh;
    @BindView(R.id.rv_estoreRsecurities)
    RecyclerView rvEstoreRsecurities;
    /**
     * Page most recently requested. Every reload sets it back to 1 and load-more raises it, and
     * handler checks it to decide whether a reply replaces the list or appends to it.
     */
    private int page = 1;//页数
    /**
     * Page count from the last successful list reply. It is zero until one arrives, so until then
     * load-more only shows the no-more-data toast, because page 1 < 0 is false.
     */
    private int pageMax;//总页数
    /**
     * The same list instance is passed to every adapter built by setAdapter. Clearing or filling
     * it in place therefore changes what the adapter shows once it is notified.
     */
    private List<GoodsTypesModel.JsonObjectListBean> jsonObjectListBeans;
    /**
     * Stays null until handler first calls setAdapter, which is why every notify call is guarded
     * by a null check.
     */
    private CommodityClassificationListAdapter commodityClassificationListAdapter;

    @Override
    public int bindLayout() {
        return R.layout.fragment_all_categories;
    }

    @Override
    public void initView(View view) {
        // The list must exist before any refresh listener or onResume clears it. dropDown also
        // needs srlRefresh to be bound already.
        jsonObjectListBeans = new ArrayList<>();
        dropDown();
    }

    @Override
    public void setListener() {

    }

    @Override
    public void fetchData() {

    }

    @Override
    public void widgetClick(View v) {
        switch (v.getId()) {
            default:
                break;
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Each resume reloads from page 1. Clearing and notifying first keeps the adapter from
        // drawing rows of a list that has just been emptied.
        page = 1;
        jsonObjectListBeans.clear();
        if (commodityClassificationListAdapter != null) {
            commodityClassificationListAdapter.notifyDataSetChanged();
        }
        getGoodsTypesInfo(page);
    }

    public void setAdapter(List<GoodsTypesModel.JsonObjectListBean> jsonObjectListBeans) {
        // Builds a fresh adapter over the given list. Of the three position callbacks, only the
        // second does anything: it opens the delete confirmation for that row.
        commodityClassificationListAdapter = new CommodityClassificationListAdapter(getMContext(), jsonObjectListBeans, new AddressInterface() {
            @Override
            public void EditAddress(int position) {

            }
        }, new AddressInterface() {
            @Override
            public void EditAddress(int position) {
                tips("温馨提示", "确定删除该分类吗？", position);
            }
        }, new AddressInterface() {
            @Override
            public void EditAddress(int position) {

            }
        }, 1);
        rvEstoreRsecurities.setLayoutManager(new GridLayoutManager(getMContext(), 1));
        rvEstoreRsecurities.setAdapter(commodityClassificationListAdapter);
        rvEstoreRsecurities.setNestedScrollingEnabled(false);

    }

    /**
     * 删除
     *
     * @param id
     * @param position
     */
    public void deleteGoogsTypesInfo(int id, int position) {
        // Posts the category id as the ids form field together with the stored token. A reply goes
        // to handler as what 1, while a failure is only logged and the list stays as it is.
        Map<String, String> params = new HashMap<>();
        params.put("token", SPUtils.getToken(getMContext()));
        params.put("ids", id + "");
        NetRequest.postFormRequest(getMContext(), AppConstant.UURL + "storeSysUserGetInfo/delGoodstypesByIds.do", params, new NetRequest.DataCallBack() {

            @Override
            public void requestSuccess(String result) throws Exception {
                System.out.println("---------------newsNumber-------->>>>>>>>" + result);
                //成功执行的方法
                L.e(TAG, result);
                Message message = new Message();
                message.obj = result;
                message.what = 1;
                handler.sendMessage(message);
            }

            @Override
            public void requestFailure(Request request, IOException e) {
                //失败执行的方法
                L.e(TAG, e.toString());
            }

        });

    }


    private void tips(String title, String content, int position) {
        // Inflates a two-button dialog into a popup. The left button only closes it; the right
        // button deletes the category at position and then closes it.
        View view = LayoutInflater.from(getMContext()).inflate(R.layout.view_box, null);
        PopupWindow popupWindow = PopWinUtils.popWin(getMContext(), view);
        TextView tv_title = view.findViewById(R.id.tv_title);
        TextView tv_content = view.findViewById(R.id.tv_content);
        TextView tv_left = view.findViewById(R.id.tv_left);
        TextView tv_right = view.findViewById(R.id.tv_right);
        tv_title.setText(title);
        tv_content.setText(content);
        tv_left.setText("取消");
        tv_left.setOnClickListener(v -> {
            popupWindow.dismiss();
        });
        tv_right.setText("确定");
        // position must index jsonObjectListBeans at the moment the popup opens.
        int ids = jsonObjectListBeans.get(position).getId();
        tv_right.setOnClickListener(v -> {

            // The id is read from jsonObjectListBeans when the popup opens, so a reload in between
            // does not change which id is deleted.
            deleteGoogsTypesInfo(ids, position);
            popupWindow.dismiss();
        });
        PopWinUtils.popWin(getMContext(), popupWindow, srlRefresh, 0, 0, 0);
    }

    /**
     * 获取商品分类列表
     *
     * @param pageIndex
     */
    public void getGoodsTypesInfo(int pageIndex) {
        // Requests one page of categories. Page 1 turns pull-to-refresh on and any later page
        // turns load-more on before the request is made.
        if (pageIndex == 1) {
            srlRefresh.setEnableRefresh(true);
        } else {
            srlRefresh.setEnableLoadmore(true);
        }
        Map<String, String> params = new HashMap<>();
        params.put("token", SPUtils.getToken(getMContext()));
        params.put("pageIndex", pageIndex + "");
        // Page size is fixed at 10, and the server's page count in the reply decides when
        // load-more stops.
        params.put("pageNum", "10");

        // token 不输出到日志
        Map<String, String> logParams = new HashMap<>(params);
        logParams.remove("token");
        System.out.println("-------------------" + logParams);

        NetRequest.postFormRequest(getMContext(), AppConstant.UURL + "storeSysUserGetInfo/getGoodstypes.do", params, new NetRequest.DataCallBack() {

            @Override
            public void requestSuccess(String result) throws Exception {
                System.out.println("-------------------" + result);
                //成功执行的方法
                L.e(TAG, result);
                Message message = new Message();
                message.obj = result;
                // what 0 sends the reply to the list branch of handler.
                message.what = 0;
                handler.sendMessage(message);
            }

            @Override
            public void requestFailure(Request request, IOException e) {
                //失败执行的方法
                L.e(TAG, e.toString());
                // A failed load-more rolls page back so the next load-more asks for the same page
                // again. For example, if page 2 fails, page goes back to 1 and the next load-more
                // requests 2 again. The page == pageIndex check skips the rollback when page has
                // already moved, such as when a refresh reset it to 1 while page 3 was in flight.
                if (pageIndex > 1 && page == pageIndex) {
                    page--;
                }
            }

        });
        // The header or footer indicator is closed as soon as NetRequest has been called, not when
        // the reply comes back.
        if (pageIndex == 1) {
            srlRefresh.finishRefresh(true);
        } else {
            srlRefresh.finishLoadmore(true);
        }
    }

    /**
     * Pull-to-refresh empties the list and restarts at page 1. Load-more asks for the next page
     * only while page < pageMax. For example, with pageMax 3 it loads pages 2 and 3, then shows
     * the toast and closes the footer itself because no request is sent.
     */
    public void dropDown() {
        srlRefresh.setOnRefreshListener(refreshlayout -> {
            jsonObjectListBeans.clear();
            if (commodityClassificationListAdapter != null) {
                commodityClassificationListAdapter.notifyDataSetChanged();
            }
            page = 1;
            getGoodsTypesInfo(page);
        });
        srlRefresh.setOnLoadmoreListener(refreshlayout -> {
            if (page < pageMax) {
                page++;
                getGoodsTypesInfo(page);
            } else {
                T.showShort(getMContext(), "没数据了");
                srlRefresh.finishLoadmore(true);
            }
        });
    }

    protected final String TAG = "AllCategoriesFragment";
    /**
     * Dispatches on msg.what, 0 for a list reply and 1 for a delete reply, then on the msg code
     * inside the parsed JSON.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            // 接收消息并更新UI线程上的控件内容
            switch (msg.what) {
                case 0:
                    GoodsTypesModel goodsTypesModel = JSON.parseObject(msg.obj.toString(), GoodsTypesModel.class);
                    switch (goodsTypesModel.getMsg()) {
                        case 1:
                            //成功
                            if (page == 1) {
                                jsonObjectListBeans.clear();
                            }
                            pageMax = goodsTypesModel.getPageCount();

                            jsonObjectListBeans.addAll(goodsTypesModel.getJsonObjectList());
                            // A new adapter is built for page 1, or when none is attached yet.
                            // Later pages reuse the attached adapter and only notify it.
                            if (page == 1 || rvEstoreRsecurities.getAdapter() == null) {
                                setAdapter(jsonObjectListBeans);
                            } else {
                                commodityClassificationListAdapter.notifyDataSetChanged();
                            }

                            break;
                        // Code 0 adds nothing and only re-notifies the adapter over the current
                        // list, which after a reset is empty.
                        case 0:
                            if (commodityClassificationListAdapter != null) {
                                commodityClassificationListAdapter.notifyDataSetChanged();
                            }
                            break;
                        case -1:
                            T.showShort(getMContext(), "参数错误");
                            break;
                        case -2:
                            break;
                        case -3:
                            // Code -3 clears the saved token and opens SigninCodeActivity.
                            SPUtils.setToken("", getMContext());
                            getMContext().startActivity(new Intent(getMContext(), SigninCodeActivity.class));
                            T.showShort(getMContext(), "未登录或超时");
                            break;
                        default:
                            break;
                    }

                    break;
                case 1:
                    CodeModel codeModel = JSON.parseObject(msg.obj.toString(), CodeModel.class);
                    switch (codeModel.getMsg()) {
                        case 1:
                            //成功
                            T.showShort(getMContext(), "删除商品分类成功");
                            // Other subscribers get a RefreshMessageEvent with flag 2, which
                            // Event0 here ignores. This list then reloads itself from page 1 so
                            // the deleted row disappears.
                            EventBus.getDefault().post(new RefreshMessageEvent(2));

                            page = 1;
                            jsonObjectListBeans.clear();
                            if (commodityClassificationListAdapter != null) {
                                commodityClassificationListAdapter.notifyDataSetChanged();
                            }
                            getGoodsTypesInfo(page);
                            break;
                        case 0:
                            T.showShort(getMContext(), "空数据");
                            break;
                        case -1:
                            T.showShort(getMContext(), "参数错误");
                            break;
                        case -2:
                            break;
                        case -3:
                            T.showShort(getMContext(), "未登录或超时");
                            break;
                        default:
                            break;
                    }

                    break;
            }
        }
    };

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registering here and unregistering in onDestroy keeps Event0 subscribed for the
        // fragment's whole lifetime, not only while it is resumed.
        EventBus.getDefault().register(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void Event0(RefreshMessageEvent event) {
        // Only flag 1 triggers a reload from page 1; every other flag is ignored.
        switch (event.getFlag()) {
            case 1:
                //刷新列表
                jsonObjectListBeans.clear();
                if (commodityClassificationListAdapter != null) {
                    commodityClassificationListAdapter.notifyDataSetChanged();
                }
                page = 1;
                getGoodsTypesInfo(page);//刷新列表

                break;
            default:
                break;
        }
    }

}
