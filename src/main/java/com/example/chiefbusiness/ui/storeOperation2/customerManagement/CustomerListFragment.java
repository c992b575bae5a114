/*
 * Shows a paged list of customers loaded by a form POST, filtered by a status choice and ordered
 * by a sort choice that the user picks from a drop-down popup. A new filter or sort,
 * pull-to-refresh and onResume each clear the list, reset page to 1 and call getCustomerListInfo.
 * Load-more raises page until it reaches pageMax. The network callbacks only post Messages; the
 * handler parses them and changes the list the adapter shows, so the adapter must exist before a
 * reply arrives. Replies are tagged with reloadSeq so that those sent before the latest page-1
 * request are dropped.
 */
package com.example.chiefbusiness.ui.storeOperation2.customerManagement;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.ColorDrawable;
import android.os.Handler;
import android.os.Message;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.alibaba.fastjson.JSON;
import com.example.chiefbusiness.R;
import com.example.chiefbusiness.adapter.CustomerListAdapter;
import com.example.chiefbusiness.base.BaseFragment;
import com.example.chiefbusiness.bean.CustomerModel;
import com.example.chiefbusiness.config.AppConstant;
import com.example.chiefbusiness.db.SPUtils;
import com.example.chiefbusiness.utils.network.NetRequest;
import com.example.chiefbusiness.utils.feedback.L;
import com.example.chiefbusiness.utils.feedback.T;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Request;

/**
 * @Description: 顾客管理
 */
public class CustomerListFragment extends BaseFragment {
    @BindView(R.id.ll_comprehensiveSorting)
    LinearLayout llComprehensiveSorting;
    @BindView(R.id.ll_userScreening)
    LinearLayout llUserScreening;
    @BindView(R.id.view)
    View view;
    @BindView(R.id.srl_customerList)
    SmartRefreshLayout srlCustomerList;
    @BindView(R.id.rv_customerList)
    RecyclerView rvCustomerList;
    /**
     * Passed to the adapter in setAdapter. Every reload clears it and the handler appends to it on
     * success, and each change is followed by notifyDataSetChanged.
     */
    private List<CustomerModel.JsonObjectListBean> jsonObjectListBeans = new ArrayList<>();
    /**
     * Replaced by a new window on every showPopwindow call; the entry listeners dismiss whichever
     * window is current.
     */
    private PopupWindow popupWindow;
    private CustomerListAdapter customerListAdapter;
    /**
     * Last page requested, starting at 1. Only load-more raises it, and the handler lowers it
     * again when that page's request fails.
     */
    private int page = 1;
    /**
     * Page count from the last successful reply. It stays 0 until one arrives, so a load-more
     * before any success only shows the no-more-data toast.
     */
    private int pageMax;
    /**
     * Kept across reloads; it picks the highlighted sort entry in the popup and is sent as the
     * sort parameter.
     */
    private int sort = 0;
    /**
     * Kept across reloads; it picks the highlighted filter entry in the popup and is sent as the
     * des parameter.
     */
    private int screen = 0;
    /**
     * Increased on every page-1 request; responses tagged with an older value are ignored.
     */
    private int reloadSeq;
    protected final String TAG =
            CustomerListFragment.class.getSimpleName();

    @Override
    public void widgetClick(View v) {
        switch (v.getId()) {
            case R.id.ll_comprehensiveSorting:
                showPopwindow(0);
                popupWindow.showAsDropDown(view);
                break;
            case R.id.ll_userScreening:
                showPopwindow(1);
                popupWindow.showAsDropDown(view);
                break;
        }
    }

    @Override
    public int bindLayout() {
        return R.layout.fragment_customer_list;
    }

    @Override
    public void initView(View view) {
        dropDown();
        setAdapter();
    }

    @Override
    public void fetchData() {

    }

    @Override
    public void setListener() {
        llComprehensiveSorting.setOnClickListener(this);
        llUserScreening.setOnClickListener(this);
    }

    public void showPopwindow(int i) {
        // The content is inflated fresh on each call, so the highlighting below always matches the
        // current sort and screen values.
        final View contentView = LayoutInflater.from(getMContext()).inflate(
                R.layout.view_customer_list_sorting, null);

        // 初始化PopupWindow，宽度铺满，高度自适应
        popupWindow = new PopupWindow(contentView,
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);

        WindowManager windowManager = (WindowManager) getMContext().getSystemService(Context.WINDOW_SERVICE);
        DisplayMetrics outMetrics = new DisplayMetrics();
        windowManager.getDefaultDisplay().getMetrics(outMetrics);
        // A background drawable is set, here transparent, so that the outside-touch dismissal set
        // below takes effect on platform versions that need one.
        popupWindow.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

        /**
         * 设置PopupWindow的属性
         */
        // 这个控制PopupWindow是否获得焦点
        popupWindow.setFocusable(true);
        // 这个控制PopupWindow是否可触控
        popupWindow.setTouchable(true);
        // Lets the window extend past the screen edges instead of being shifted to fit.
        popupWindow.setClippingEnabled(false);
        // 点击PopupWindow以外区域时消失
        popupWindow.setOutsideTouchable(true);
        popupWindow.update();

        LinearLayout llSort = contentView.findViewById(R.id.ll_sort);
        LinearLayout llScreen = contentView.findViewById(R.id.ll_screen);

        TextView tvUnlimited = contentView.findViewById(R.id.tv_unlimited);
        TextView tvConcludeTransaction = contentView.findViewById(R.id.tv_concludeTransaction);
        TextView tvNoOrder = contentView.findViewById(R.id.tv_noOrder);
        TextView tvCancelled = contentView.findViewById(R.id.tv_cancelled);

        TextView tvDefaults = contentView.findViewById(R.id.tv_defaults);
        TextView tvTotalTransactionsNu = contentView.findViewById(R.id.tv_totalTransactionsNu);
        TextView tvLastOneTransactionTime = contentView.findViewById(R.id.tv_lastOneTransactionTime);
        TextView tvFirstClosingTime = contentView.findViewById(R.id.tv_firstClosingTime);
        TextView tvTotalTransactionAmount = contentView.findViewById(R.id.tv_totalTransactionAmount);

        // i chooses which section is visible; any value other than 0 shows the filter section.
        if (i == 0) {
            llSort.setVisibility(View.VISIBLE);
            llScreen.setVisibility(View.GONE);
        } else {
            llSort.setVisibility(View.GONE);
            llScreen.setVisibility(View.VISIBLE);
        }

        // The current screen entry is drawn bold in color_ffea and the other three normal in
        // color_ff66. A value outside 0 to 3 leaves all four as inflated.
        if (screen == 0) {
            tvUnlimited.setTypeface(Typeface.DEFAULT, Typeface.BOLD);
            tvUnlimited.setTextColor(getMContext().getResources().getColor(R.color.color_ffea));

            tvConcludeTransaction.setTypeface(Typeface.DEFAULT, Typeface.NORMAL);
            tvConcludeTransaction.setTextColor(getMContext().getResources().getColor(R.color.color_ff66));

            tvNoOrder.setTypeface(Typeface.DEFAULT, Typeface.NORMAL);
            tvNoOrder.setTextColor(getMContext().getResources().getColor(R.color.color_ff66));

            tvCancelled.setTypeface(Typeface.DEFAULT, Typeface.NORMAL);
            tvCancelled.setTextColor(getMContext().getResources().getColor(R.color.color_ff66));
        } else if (screen == 1) {
            tvUnlimited.setTypeface(Typeface.DEFAULT, Typeface.NORMAL);
            tvUnlimited.setTextColor(getMContext().getResources().getColor(R.color.color_ff66));

            tvConcludeTransaction.setTypeface(Typeface.DEFAULT, Typeface.BOLD);
            tvConcludeTransaction.setTextColor(getMContext().getResources().getColor(R.color.color_ffea));

            tvNoOrder.setTypeface(Typeface.DEFAULT, Typeface.NORMAL);
            tvNoOrder.setTextColor(getMContext().getResources().getColor(R.color.color_ff66));

            tvCancelled.setTypeface(Typeface.DEFAULT, Typeface.NORMAL);
            tvCancelled.setTextColor(getMContext().getResources().getColor(R.color.color_ff66));
        } else if (screen == 2) {
            tvUnlimited.setTypeface(Typeface.DEFAULT, Typeface.NORMAL);
            tvUnlimited.setTextColor(getMContext().getResources().getColor(R.color.color_ff66));

            tvConcludeTransaction.setTypeface(Typeface.DEFAULT, Typeface.NORMAL);
            tvConcludeTransaction.setTextColor(getMContext().getResources().getColor(R.color.color_ff66));

            tvNoOrder.setTypeface(Typeface.DEFAULT, Typeface.BOLD);
            tvNoOrder.setTextColor(getMContext().getResources().getColor(R.color.color_ffea));

            tvCancelled.setTypeface(Typeface.DEFAULT, Typeface.NORMAL);
            tvCancelled.setTextColor(getMContext().getResources().getColor(R.color.color_ff66));
        } else if (screen == 3) {
            tvUnlimited.setTypeface(Typeface.DEFAULT, Typeface.NORMAL);
            tvUnlimited.setTextColor(getMContext().getResources().getColor(R.color.color_ff66));

            tvConcludeTransaction.setTypeface(Typeface.DEFAULT, Typeface.NORMAL);
            tvConcludeTransaction.setTextColor(getMContext().getResources().getColor(R.color.color_ff66));

            tvNoOrder.setTypeface(Typeface.DEFAULT, Typeface.NORMAL);
            tvNoOrder.setTextColor(getMContext().getResources().getColor(R.color.color_ff66));

            tvCancelled.setTypeface(Typeface.DEFAULT, Typeface.BOLD);
            tvCancelled.setTextColor(getMContext().getResources().getColor(R.color.color_ffea));
        }

        // Same highlighting for sort. The values do not follow the order of the entries: the
        // transaction count entry is 3, last transaction time is 2 and first transaction time is
        // 1.
        if (sort == 0) {
            tvDefaults.setTypeface(Typeface.DEFAULT, Typeface.BOLD);
            tvDefaults.setTextColor(getMContext().getResources().getColor(R.color.color_ffea));

            tvTotalTransactionsNu.setTypeface(Typeface.DEFAULT, Typeface.NORMAL);
            tvTotalTransactionsNu.setTextColor(getMContext().getResources().getColor(R.color.color_ff66));

            tvLastOneTransactionTime.setTypeface(Typeface.DEFAULT, Typeface.NORMAL);
            tvLastOneTransactionTime.setTextColor(getMContext().getResources().getColor(R.color.color_ff66));

            tvFirstClosingTime.setTypeface(Typeface.DEFAULT, Typeface.NORMAL);
            tvFirstClosingTime.setTextColor(getMContext().getResources().getColor(R.color.color_ff66));

            tvTotalTransactionAmount.setTypeface(Typeface.DEFAULT, Typeface.NORMAL);
            tvTotalTransactionAmount.setTextColor(getMContext().getResources().getColor(R.color.color_ff66));
        } else if (sort == 3) {
            tvDefaults.setTypeface(Typeface.DEFAULT, Typeface.NORMAL);
            tvDefaults.setTextColor(getMContext().getResources().getColor(R.color.color_ff66));

            tvTotalTransactionsNu.setTypeface(Typeface.DEFAULT, Typeface.BOLD);
            tvTotalTransactionsNu.setTextColor(getMContext().getResources().getColor(R.color.color_ffea));

            tvLastOneTransactionTime.setTypeface(Typeface.DEFAULT, Typeface.NORMAL);
            tvLastOneTransactionTime.setTextColor(getMContext().getResources().getColor(R.color.color_ff66));

            tvFirstClosingTime.setTypeface(Typeface.DEFAULT, Typeface.NORMAL);
            tvFirstClosingTime.setTextColor(getMContext().getResources().getColor(R.color.color_ff66));

            tvTotalTransactionAmount.setTypeface(Typeface.DEFAULT, Typeface.NORMAL);
            tvTotalTransactionAmount.setTextColor(getMContext().getResources().getColor(R.color.color_ff66));
        } else if (sort == 2) {
            tvDefaults.setTypeface(Typeface.DEFAULT, Typeface.NORMAL);
            tvDefaults.setTextColor(getMContext().getResources().getColor(R.color.color_ff66));

            tvTotalTransactionsNu.setTypeface(Typeface.DEFAULT, Typeface.NORMAL);
            tvTotalTransactionsNu.setTextColor(getMContext().getResources().getColor(R.color.color_ff66));

            tvLastOneTransactionTime.setTypeface(Typeface.DEFAULT, Typeface.BOLD);
            tvLastOneTransactionTime.setTextColor(getMContext().getResources().getColor(R.color.color_ffea));

            tvFirstClosingTime.setTypeface(Typeface.DEFAULT, Typeface.NORMAL);
            tvFirstClosingTime.setTextColor(getMContext().getResources().getColor(R.color.color_ff66));

            tvTotalTransactionAmount.setTypeface(Typeface.DEFAULT, Typeface.NORMAL);
            tvTotalTransactionAmount.setTextColor(getMContext().getResources().getColor(R.color.color_ff66));
        } else if (sort == 1) {
            tvDefaults.setTypeface(Typeface.DEFAULT, Typeface.NORMAL);
            tvDefaults.setTextColor(getMContext().getResources().getColor(R.color.color_ff66));

            tvTotalTransactionsNu.setTypeface(Typeface.DEFAULT, Typeface.NORMAL);
            tvTotalTransactionsNu.setTextColor(getMContext().getResources().getColor(R.color.color_ff66));

            tvLastOneTransactionTime.setTypeface(Typeface.DEFAULT, Typeface.NORMAL);
            tvLastOneTransactionTime.setTextColor(getMContext().getResources().getColor(R.color.color_ff66));

            tvFirstClosingTime.setTypeface(Typeface.DEFAULT, Typeface.BOLD);
            tvFirstClosingTime.setTextColor(getMContext().getResources().getColor(R.color.color_ffea));

            tvTotalTransactionAmount.setTypeface(Typeface.DEFAULT, Typeface.NORMAL);
            tvTotalTransactionAmount.setTextColor(getMContext().getResources().getColor(R.color.color_ff66));
        } else if (sort == 4) {
            tvDefaults.setTypeface(Typeface.DEFAULT, Typeface.NORMAL);
            tvDefaults.setTextColor(getMContext().getResources().getColor(R.color.color_ff66));

            tvTotalTransactionsNu.setTypeface(Typeface.DEFAULT, Typeface.NORMAL);
            tvTotalTransactionsNu.setTextColor(getMContext().getResources().getColor(R.color.color_ff66));

            tvLastOneTransactionTime.setTypeface(Typeface.DEFAULT, Typeface.NORMAL);
            tvLastOneTransactionTime.setTextColor(getMContext().getResources().getColor(R.color.color_ff66));

            tvFirstClosingTime.setTypeface(Typeface.DEFAULT, Typeface.NORMAL);
            tvFirstClosingTime.setTextColor(getMContext().getResources().getColor(R.color.color_ff66));

            tvTotalTransactionAmount.setTypeface(Typeface.DEFAULT, Typeface.BOLD);
            tvTotalTransactionAmount.setTextColor(getMContext().getResources().getColor(R.color.color_ffea));
        }

        // Each entry dismisses the popup, stores its value and reloads from page 1 through
        // requestBackground. The other of sort and screen keeps its value, so a filter and a sort
        // combine.
        tvUnlimited.setOnClickListener(view -> {
            popupWindow.dismiss();
            screen = 0;
            requestBackground();
        });

        tvConcludeTransaction.setOnClickListener(view -> {
            popupWindow.dismiss();
            screen = 1;
            requestBackground();
        });

        tvNoOrder.setOnClickListener(view -> {
            popupWindow.dismiss();
            screen = 2;
            requestBackground();
        });

        tvCancelled.setOnClickListener(view -> {
            popupWindow.dismiss();
            screen = 3;
            requestBackground();
        });

        tvDefaults.setOnClickListener(view -> {
            popupWindow.dismiss();
            sort = 0;
            requestBackground();
        });

        tvTotalTransactionsNu.setOnClickListener(view -> {
            popupWindow.dismiss();
            sort = 3;
            requestBackground();
        });

        tvLastOneTransactionTime.setOnClickListener(view -> {
            popupWindow.dismiss();
            sort = 2;
            requestBackground();
        });

        tvFirstClosingTime.setOnClickListener(view -> {
            popupWindow.dismiss();
            sort = 1;
            requestBackground();
        });

        tvTotalTransactionAmount.setOnClickListener(view -> {
            popupWindow.dismiss();
            sort = 4;
            requestBackground();
        });
    }

    /**
     * Created with no Looper argument, so it runs on the thread whose looper was current when the
     * fragment was built; the network callbacks only post here and never touch the list or adapter
     * themselves. what 0 carries a reply body, what 1 a failure, and arg1 holds the request's
     * reloadSeq tag.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            if (msg.what == 1 && msg.arg1 == reloadSeq) {
                // 请求失败：回退未加载成功的页码并刷新列表
                if (msg.arg2 > 1 && page == msg.arg2) {
                    // Example: load-more raises page to 3 and that request fails, so page drops
                    // back to 2 and the next load-more asks for page 3 again. A failed page 1 is
                    // never rolled back, and the page == arg2 check skips the rollback once page
                    // has moved on.
                    page--;
                }
                customerListAdapter.notifyDataSetChanged();
            }
            if (msg.what == 0 && msg.arg1 == reloadSeq) {
                // Parses the whole body into CustomerModel. Its msg code selects the outcome, and
                // codes not listed are ignored.
                CustomerModel customerModel = JSON.parseObject(msg.obj.toString(), CustomerModel.class);
                switch (customerModel.getMsg()) {
                    case 1://请求成功
                        // pageMax is overwritten and rows are appended, not replaced, which is why
                        // every page-1 caller clears the list first.
                        pageMax = customerModel.getPageCount();
                        jsonObjectListBeans.addAll(customerModel.getJsonObjectList());
                        customerListAdapter.notifyDataSetChanged();
                        break;
                    case 0://没有数据
                        if (customerListAdapter != null) {
                            customerListAdapter.notifyDataSetChanged();
                        }
                        break;
                    case -1://参数错误
                        T.showShort(getMContext(), "参数错误");
                        break;
                    case -3://登录失效
                        break;
                }
            }
        }
    };

    /**
     * 获取列表数据
     *
     * @param pageIndex
     */
    public void getCustomerListInfo(int pageIndex) {
        // A page-1 request bumps reloadSeq before seq is captured below, which invalidates any
        // request still in flight; load-more keeps the current tag. Example: with reloadSeq at 4,
        // a load-more for page 2 is tagged 4; picking a filter raises it to 5, and the page-2
        // reply is dropped when it arrives.
        if (pageIndex == 1) {
            srlCustomerList.setEnableRefresh(true);
            reloadSeq++;
        } else {
            srlCustomerList.setEnableLoadmore(true);
        }
        Map<String, String> map = new HashMap<>();
        map.put("token", SPUtils.getToken(getMContext()));
        map.put("pageIndex", pageIndex + "");
        // Fixed page size of 10 rows.
        map.put("pageNum", "10");
        final int seq = reloadSeq;

        // screen and sort are sent as the same digits. A value outside the listed cases adds no
        // des or sort entry to the form.
        switch (screen) {
            case 0://全部
                map.put("des", "0");
                break;
            case 1://已成交
                map.put("des", "1");
                break;
            case 2://未下单
                map.put("des", "2");
                break;
            case 3://取消、违约
                map.put("des", "3");
                break;
        }

        switch (sort) {
            case 0://默认
                map.put("sort", "0");
                break;
            case 1://首次成交时间
                map.put("sort", "1");
                break;
            case 2://最后一次成交时间
                map.put("sort", "2");
                break;
            case 3://累计成交笔数
                map.put("sort", "3");
                break;
            case 4://累计成交金额
                map.put("sort", "4");
                break;
        }

        // Posts token, paging, des and sort as a form. On success the raw body goes to the
        // handler. On failure the error is logged and the handler rolls back a load-more page and
        // refreshes the list.
        NetRequest.postFormRequest(getMContext(), AppConstant.UURL + "storeSysUserGetInfo/getStoresaleuser.do", map, new NetRequest.DataCallBack() {
            @Override
            public void requestSuccess(String result) throws Exception {
                System.out.println("-------------------" + result);
                L.e(TAG, result);
                Message msg = new Message();
                msg.obj = result;
                msg.what = 0;
                msg.arg1 = seq;
                handler.sendMessage(msg);
            }

            @Override
            public void requestFailure(Request request, IOException e) {
                L.e(TAG, e.toString());
                Message msg = new Message();
                msg.what = 1;
                msg.arg1 = seq;
                msg.arg2 = pageIndex;
                handler.sendMessage(msg);
            }
        });
        // Closes the refresh or load-more indicator right after posting, without waiting for the
        // reply; the rows appear later through the handler.
        if (pageIndex == 1) {
            srlCustomerList.finishRefresh(true);
        } else {
            srlCustomerList.finishLoadmore(true);
        }
    }

    /**
     * 设置Adapter
     */
    public void setAdapter() {
        // The adapter gets the field list that every reload clears and the handler fills. A
        // one-column grid gives a plain vertical list.
        customerListAdapter = new CustomerListAdapter(getMContext(), jsonObjectListBeans);
        rvCustomerList.setLayoutManager(new GridLayoutManager(getMContext(), 1));
        rvCustomerList.setAdapter(customerListAdapter);
        rvCustomerList.setNestedScrollingEnabled(false);
        rvCustomerList.setFocusableInTouchMode(false);
    }

    /**
     * 下拉刷新、上拉加载
     */
    public void dropDown() {
        // Pull-to-refresh runs the same steps as requestBackground: clear the rows, reset to page
        // 1 and reload.
        srlCustomerList.setOnRefreshListener(refreshlayout -> {
            jsonObjectListBeans.clear();
            customerListAdapter.notifyDataSetChanged();
            page = 1;
            getCustomerListInfo(page);
        });
        srlCustomerList.setOnLoadmoreListener(refreshlayout -> {
            // Example: with pageMax 3, pulls at pages 1 and 2 request pages 2 and 3; the next pull
            // only shows the toast and closes the indicator.
            if (page < pageMax) {
                page++;
                getCustomerListInfo(page);
            } else {
                T.showShort(getMContext(), "没数据了");
                srlCustomerList.finishLoadmore(true);
            }
        });
    }

    @Override
    public void onResume() {
        // Reloads from page 1 every time the fragment resumes. The adapter is null-checked here,
        // unlike in requestBackground.
        super.onResume();
        jsonObjectListBeans.clear();
        if (customerListAdapter != null) {
            customerListAdapter.notifyDataSetChanged();
        }
        page = 1;
        getCustomerListInfo(page);
    }

    //清空列表并从第一页重新请求数据
    public void requestBackground() {
        // Relies on setAdapter having run, since customerListAdapter is used without a null check.
        jsonObjectListBeans.clear();
        customerListAdapter.notifyDataSetChanged();
        page = 1;
        getCustomerListInfo(page);
    }
}
