/*
 * Builds the store-operations screen: three four-column icon grids that open other activities, a
 * banner carousel loaded from the server when the view is set up, and today's income and order
 * count, which are fetched on every resume and on each pull-to-refresh. The view fields must be
 * bound before initView runs. initView calls init1 first because the three adapters are built from
 * the lists it fills. The position handled by each grid's click switch must match the order in
 * which init1 adds that grid's entries. All three grids share the intent field when they start an
 * activity.
 */
package com.example.chiefbusiness.ui.origin;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.alibaba.fastjson.JSON;
import com.example.chiefbusiness.R;
import com.example.chiefbusiness.adapter.MyClassListAdapter;
import com.example.chiefbusiness.base.BaseFragment;
import com.example.chiefbusiness.bean.BannerModel;
import com.example.chiefbusiness.bean.TodayOrderInfoModel;
import com.example.chiefbusiness.config.AppConstant;
import com.example.chiefbusiness.db.SPUtils;
import com.example.chiefbusiness.ui.my3.myWallet.MyWalletActivity;
import com.example.chiefbusiness.ui.storeOperation2.BusinessStatisticsActivity;
import com.example.chiefbusiness.ui.storeOperation2.EstoreRsecuritiesActivity;
import com.example.chiefbusiness.ui.storeOperation2.IntelligentReductionActivity;
import com.example.chiefbusiness.ui.storeOperation2.NewPassengerReductionActivity;
import com.example.chiefbusiness.ui.storeOperation2.ShopYourselfActivity;
import com.example.chiefbusiness.ui.storeOperation2.WebUrlActivity;
import com.example.chiefbusiness.ui.storeOperation2.activityCreated.ActivitiesCreatedActivity;
import com.example.chiefbusiness.ui.storeOperation2.clerk.ClerkListActivity;
import com.example.chiefbusiness.ui.storeOperation2.commodityManagement.CommodityManagementActivity;
import com.example.chiefbusiness.ui.storeOperation2.customerManagement.CustomerManagementActivity;
import com.example.chiefbusiness.ui.storeOperation2.deliveryClerk.DeliveryClerkListActivity;
import com.example.chiefbusiness.ui.storeOperation2.notice.PlatformBulletinActivity;
import com.example.chiefbusiness.utils.data.BigDecimalUtils;
import com.example.chiefbusiness.utils.network.NetRequest;
import com.example.chiefbusiness.utils.feedback.L;
import com.example.chiefbusiness.utils.feedback.T;
import com.example.chiefbusiness.utils.view.PopWinUtils;
import com.lzj.gallery.library.views.BannerViewPager;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Request;

public class StoreOperationFragment extends BaseFragment {
    /**
     * The three intList/strList pairs are parallel lists of mipmap ids and label strings, where
     * index i in both lists describes grid cell i. init1 fills them, and they are null until it
     * runs.
     */
    private List<Integer> intList1;
    private List<Integer> intList2;
    private List<Integer> intList3;
    private List<String> strList1;
    private List<String> strList2;
    private List<String> strList3;
    protected final String TAG = "StoreOperationFragment";
    /**
     * This field is shared by the click lambdas of all three grids, and each click overwrites it
     * just before startActivity.
     */
    private Intent intent;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.iv_message)
    ImageView ivMessage;
    @BindView(R.id.iv_operation)
    ImageView ivOperation;

    @BindView(R.id.srl_refresh)
    SmartRefreshLayout srlRefresh;

    @BindView(R.id.banner_center)
    BannerViewPager bannerCenter;      //banner
    @BindView(R.id.tv_todayOrderIncome)
    TextView tvTodayOrderIncome;        //今日订单收益
    @BindView(R.id.tv_orderNum)
    TextView tvOrderNum;        //今日已接单数

    @BindView(R.id.rv_storeOperation_class)
    RecyclerView rvStoreOperation_class;        //门店运营分类
    @BindView(R.id.rv_commonServices)
    RecyclerView rvCommonServices;        //常用服务
    @BindView(R.id.rv_instoreService)
    RecyclerView rvInstoreService;        //到店服务


    private MyClassListAdapter myClassListAdapter1;
    private MyClassListAdapter myClassListAdapter2;
    private MyClassListAdapter myClassListAdapter3;


    /**
     * The daily figures are requested again every time the fragment resumes, but the banner is
     * loaded only once, from initView.
     */
    @Override
    public void onResume() {
        super.onResume();
        getStoreTodayInfo();
    }

    @Override
    public int bindLayout() {
        return R.layout.fragment_store_operation;
    }

    /**
     * The calls in initView run in a fixed order. init1 must come before the adapter constructors
     * or they would receive null lists, and dropDown only registers the pull-to-refresh listener.
     */
    @Override
    public void initView(View view) {
        ivMessage.setVisibility(View.GONE);
        ivOperation.setVisibility(View.GONE);
        tvTitle.setText("门店运营");

        init1();
        homebanner();
        dropDown();


        // The positions follow the order of strList1: goods, customers, financial reconciliation
        // and business statistics. Any other position is ignored.
        myClassListAdapter1 = new MyClassListAdapter(getMContext(), intList1, strList1, (position, id) -> {
            switch (position) {
                case 0:
                    intent = new Intent(getMContext(), CommodityManagementActivity.class);
                    startActivity(intent);
                    break;
                case 1:
                    intent = new Intent(getMContext(), CustomerManagementActivity.class);
                    startActivity(intent);
                    break;
                case 2:       //我的钱包(财务对账)
                    intent = new Intent(getMContext(), MyWalletActivity.class);
                    startActivity(intent);
                    break;
                case 3:     //营业统计
                    intent = new Intent(getMContext(), BusinessStatisticsActivity.class);
                    startActivity(intent);
                    break;
                default:
                    break;
            }
        });
        // With four columns, the four entries of list 1 fill exactly one row, and the seven
        // entries of list 2 take two rows (4 + 3).
        rvStoreOperation_class.setLayoutManager(new GridLayoutManager(getMContext(), 4));
        rvStoreOperation_class.setAdapter(myClassListAdapter1);
        // Nested scrolling is turned off so this grid does not take part in nested scrolling with
        // its scrolling parent.
        rvStoreOperation_class.setNestedScrollingEnabled(false);


        // The positions follow the order of strList2. Position 4 (store discount) opens the tips
        // popup rather than an activity.
        myClassListAdapter2 = new MyClassListAdapter(getMContext(), intList2, strList2, (position, id) -> {
            switch (position) {
                case 0:
                    intent = new Intent(getMContext(), NewPassengerReductionActivity.class);
                    startActivity(intent);
                    break;
                case 1:
                    intent = new Intent(getMContext(), IntelligentReductionActivity.class);
                    startActivity(intent);
                    break;
                case 2:          //门票卷
                    intent = new Intent(getMContext(), EstoreRsecuritiesActivity.class);
                    // This entry point always sends storeVoucherId as -1 in the extras bundle.
                    Bundle bundle = new Bundle();
                    bundle.putInt("storeVoucherId", -1);
                    intent.putExtras(bundle);
                    startActivity(intent);
                    break;
                case 3:
                    intent = new Intent(getMContext(), ShopYourselfActivity.class);
                    startActivity(intent);
                    break;
                case 4:
                    tips();
                    break;
                case 5:       //活动创建
                    intent = new Intent(getMContext(), ActivitiesCreatedActivity.class);
                    startActivity(intent);
                    break;

                case 6:       //平台公告
                    intent = new Intent(getMContext(), PlatformBulletinActivity.class);
                    startActivity(intent);
                    break;
                default:
                    break;
            }
        });
        rvCommonServices.setLayoutManager(new GridLayoutManager(getMContext(), 4));
        rvCommonServices.setAdapter(myClassListAdapter2);
        rvCommonServices.setNestedScrollingEnabled(false);


        // The staff grid has two entries, clerks and delivery clerks, so positions other than 0
        // and 1 do nothing.
        myClassListAdapter3 = new MyClassListAdapter(getMContext(), intList3, strList3, (position, id) -> {
            switch (position) {
                case 0:
                    intent = new Intent(getMContext(), ClerkListActivity.class);
                    startActivity(intent);
                    break;
                case 1:
                    intent = new Intent(getMContext(), DeliveryClerkListActivity.class);
                    startActivity(intent);
                    break;
                default:
                    break;
            }
        });
        rvInstoreService.setLayoutManager(new GridLayoutManager(getMContext(), 4));
        rvInstoreService.setAdapter(myClassListAdapter3);
        rvInstoreService.setNestedScrollingEnabled(false);
    }

    @Override
    public void fetchData() {

    }

    @Override
    public void setListener() {

    }

    /**
     * Pulling to refresh requests only today's order figures, not the banner. The refresh
     * indicator is stopped in that request's success or failure callback.
     */
    public void dropDown() {
        //下拉刷新
        srlRefresh.setOnRefreshListener(refreshLayout -> {
            getStoreTodayInfo();
        });
    }

    @Override
    public void widgetClick(View v) {
    }

    /**
     * Inflates the in-development layout, wraps it in a PopupWindow through PopWinUtils, wires its
     * close icon to dismiss that same window, and shows it anchored to tvTodayOrderIncome with
     * zero offsets.
     */
    private void tips() {
        View view = LayoutInflater.from(getMContext()).inflate(R.layout.view_in_development, null);
        PopupWindow popWin = PopWinUtils.popWin(getMContext(), view);
        ImageView ivClose = view.findViewById(R.id.iv_close);
        ivClose.setOnClickListener(v -> {     //关闭
            popWin.dismiss();
        });
        PopWinUtils.popWin(getMContext(), popWin, tvTodayOrderIncome, 0, 0, 0);
    }

    /**
     * The order of the add calls fixes each entry's grid position, which the click switches in
     * initView rely on. Each icon must be added at the same index as its label, so an entry must
     * be added, removed or reordered in both lists and in the matching switch together.
     */
    private void init1() {
        intList1 = new ArrayList<>();
        strList1 = new ArrayList<>();
        intList1.add(R.mipmap.icon_goods_management);
        intList1.add(R.mipmap.icon_customer_management);
        intList1.add(R.mipmap.icon_financial_reconciliation);
        intList1.add(R.mipmap.icon_business_statistics);
        strList1.add(getResources().getString(R.string.goodsManagement));
        strList1.add(getResources().getString(R.string.customerManagement));
        strList1.add(getResources().getString(R.string.financialReconciliation));
        strList1.add(getResources().getString(R.string.businessStatistics));

        intList2 = new ArrayList<>();
        strList2 = new ArrayList<>();
        intList2.add(R.mipmap.icon_npassenger_reduction);
        intList2.add(R.mipmap.icon_intelligent_reduction);
        intList2.add(R.mipmap.icon_admission_ticket);
        intList2.add(R.mipmap.icon_shop_yourself);
        intList2.add(R.mipmap.icon_store_discount);
        intList2.add(R.mipmap.icon_activity_created);
        intList2.add(R.mipmap.icon_platform_bulletin);
        strList2.add(getResources().getString(R.string.npassengerReduction));
        strList2.add(getResources().getString(R.string.intelligentReduction));
        strList2.add(getResources().getString(R.string.admissionTicket));
        strList2.add(getResources().getString(R.string.shopYourself));
        strList2.add(getResources().getString(R.string.storeDiscount));
        strList2.add(getResources().getString(R.string.activityCreated));
        strList2.add(getResources().getString(R.string.platformBulletin));

        intList3 = new ArrayList<>();
        strList3 = new ArrayList<>();
        intList3.add(R.mipmap.icon_clerk);
        intList3.add(R.mipmap.icon_delivery_clerk);
        strList3.add(getResources().getString(R.string.clerk));
        strList3.add(getResources().getString(R.string.deliveryClerk));
    }

    @SuppressLint("HandlerLeak")
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            int msgWhat = msg.what;
            //handler接收到消息后就会执行此方法
        }
    };

    /**
     * banner
     */
    private void homebanner() {
        // Sends the stored token and asks for page 1 with a page size of 10000, so the whole
        // advert list comes back in a single page.
        Map<String, String> hashMap = new HashMap<>();
        hashMap.put("token", SPUtils.getToken(getContext()));
        hashMap.put("pageIndex", "1");
        hashMap.put("pageNum", "10000");
        NetRequest.postFormRequest(getMContext(), AppConstant.UURL + "storeSysUserGetInfo/getSysadvert.do", hashMap, new NetRequest.DataCallBack() {
            @Override
            public void requestSuccess(String result) throws Exception {
                BannerModel bannerModel = JSON.parseObject(result, BannerModel.class);
                // A msg of 1 feeds the entry list into the carousel, -1 shows a parameter-error
                // toast, and -3 or any other code does nothing.
                switch (bannerModel.getMsg()) {
                    case -1:
                        T.showShort(getMContext(), "参数错误");
                        break;
                    case -3:
                        break;
                    case 1:
                        banner(bannerModel.getJsonObjectList());
                        break;
                }
            }

            @Override
            public void requestFailure(Request request, IOException e) {
                L.e(TAG, e.toString());
            }
        });
        // This runs as soon as the request is issued, before any response arrives, so the refresh
        // indicator is finished regardless of the banner result.
        srlRefresh.finishRefresh(true);
    }

    /**
     * 获取今日订单信息
     */
    private void getStoreTodayInfo() {
        // Sends only the stored token. The response's msg code selects the branch: 1 fills the two
        // figures, -1 shows a toast, and any other code does nothing.
        Map<String, String> hashMap = new HashMap<>();
        hashMap.put("token", SPUtils.getToken(getContext()));
        NetRequest.postFormRequest(getMContext(), AppConstant.UURL + "storeSysUserGetInfo/getStoretotaldayInfo.do", hashMap, new NetRequest.DataCallBack() {
            @Override
            public void requestSuccess(String result) throws Exception {
                // The refresh indicator is finished as successful before the response is parsed. A
                // network failure finishes it with false instead.
                srlRefresh.finishRefresh(true);
                System.out.println("--------banner-------" + result);
                L.e(TAG, result);

                TodayOrderInfoModel todayOrderInfoModel = JSON.parseObject(result, TodayOrderInfoModel.class);
                switch (todayOrderInfoModel.getMsg()) {
                    case -1:
                        T.showShort(getMContext(), "参数错误");
                        break;
                    case -3:
                        break;
                    case 1:
                        try {
                            // totalIncome is converted with Integer.valueOf and passed with "0.01"
                            // to BigDecimalUtils.multiply. The result is then parsed as a Double
                            // and formatted to two decimals, so a result of 123.4 shows as
                            // "123.40". If the income object or field is null, the
                            // NullPointerException is swallowed and the previous text stays on
                            // screen.
                            tvTodayOrderIncome.setText(String.format("%.2f", Double.valueOf(BigDecimalUtils.multiply(Integer.valueOf(todayOrderInfoModel.getTodayOrderInfo().getTotalIncome()), "0.01"))));  //今日订单收益
                        } catch (NullPointerException e) {
                        }
                        try {
                            // Appending "" turns the count into text. This update sits in its own
                            // try block, so a missing income value does not stop the order count
                            // from being updated.
                            tvOrderNum.setText(todayOrderInfoModel.getTodayOrderInfo().getTotalSaleNum() + "");  //今日已接单数
                        } catch (NullPointerException e) {

                        }
                        break;
                }
            }

            @Override
            public void requestFailure(Request request, IOException e) {
                L.e(TAG, e.toString());
                srlRefresh.finishRefresh(false);
            }
        });
    }

    /**
     * 轮播图
     */
    private void banner(List<BannerModel.JsonObjectListBean> jsonObjectList) {
        // The image URLs are collected in the same order as jsonObjectList, so a carousel position
        // can be used directly as an index into that list in the click listener below.
        List<String> list = new ArrayList<>();
        for (int i = 0; i < jsonObjectList.size(); i++) {
            list.add(jsonObjectList.get(i).getImgUrl());
        }
        //设置传入数据 设置无限轮播图 设置轮播图的圆点相关的属性  圆角图片
        bannerCenter.initBanner(list, true)
                .addPageMargin(10, 50)
                .addPoint(6)
                .addStartTimer(8)
                .addPointBottom(7)
                .addRoundCorners(12)
                .finishConfig().addBannerListener(new BannerViewPager.OnClickBannerListener() {
            @Override
            public void onBannerClick(int position) {
                // Only entries with a non-empty hrefurl respond to a click. Each one opens
                // WebUrlActivity with that entry's hrefurl and name as extras.
                if (!TextUtils.isEmpty(jsonObjectList.get(position).getHrefurl())) {
                    Intent intent = new Intent(getMContext(), WebUrlActivity.class);
                    intent.putExtra("hrefurl", jsonObjectList.get(position).getHrefurl());
                    intent.putExtra("name", jsonObjectList.get(position).getName());
                    startActivity(intent);
                }
            }
        });
    }
}
