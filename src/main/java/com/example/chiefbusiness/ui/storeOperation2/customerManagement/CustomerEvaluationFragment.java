/*
 * Shows customer evaluations as a paged list with at most one filter active: a reply status, or a
 * 1 to 5 score for taste, packaging or delivery. Tapping one of four header bars opens a popup.
 * Each choice in it sets the filter fields, clears the list and reloads from page 1, and
 * pull-to-refresh and onResume reload the same way, while load-more fetches the next page.
 * getCustomerEvaluationInfo sends the form request and tags the outcome with a generation number
 * and a page index. A Handler then applies the result and drops replies from before the latest
 * reload.
 */
package com.example.chiefbusiness.ui.storeOperation2.customerManagement;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.alibaba.fastjson.JSON;
import com.example.chiefbusiness.R;
import com.example.chiefbusiness.adapter.CustomerEvaluationListAdapter;
import com.example.chiefbusiness.base.BaseFragment;
import com.example.chiefbusiness.bean.UserOrderEvaluationModel;
import com.example.chiefbusiness.config.AppConstant;
import com.example.chiefbusiness.db.SPUtils;
import com.example.chiefbusiness.ui.account0.SigninCodeActivity;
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
 * Page state (page, pageMax, the filter fields and requestGeneration) is changed only by UI
 * callbacks and the handler; the network callbacks only forward their outcome as messages.
 */
public class CustomerEvaluationFragment extends BaseFragment {

    @BindView(R.id.srl_customerEvaluation)
    SmartRefreshLayout srlCustomerEvaluation;
    @BindView(R.id.rv_customerEvaluation)
    RecyclerView rvCustomerEvaluation;
    @BindView(R.id.ll_evaluationManagement)
    LinearLayout llEvaluationManagement;
    @BindView(R.id.ll_tasteEvaluation)
    LinearLayout llTasteEvaluation;
    @BindView(R.id.ll_packagingEvaluation)
    LinearLayout llPackagingEvaluation;
    @BindView(R.id.ll_distributionService)
    LinearLayout llDistributionService;
    @BindView(R.id.view)
    View view;


    //评价管理适配器
    private CustomerEvaluationListAdapter customerEvaluationListAdapter;

    //评价管理参数
    private int page = 1;   //页码
    /**
     * Set from pageCount on each reply whose msg is 1. Until then it is 0, so a load-more before
     * the first such reply goes straight to the no-more-data branch.
     */
    private int pageMax;    //最大页码
    /**
     * Handed to the adapter once when it is built, then only cleared or appended in place, never
     * replaced. Each change is followed by notifyDataSetChanged.
     */
    private List<UserOrderEvaluationModel.JsonObjectListBean> jsonObjectListBeans = new ArrayList<>();  //评价管理集合
    /**
     * Sent as replyStatus only when it is not -1. The three score filters below follow the same
     * rule, as tasteScore, packageScore and deliveryScore.
     */
    private int replyStatus = -1;  //-1.不限制；0.未回复；1.已回复

    //口味评价管理参数
    private int tasteEvaluation = -1;  //-1.不限制；1~5

    //包装评价管理参数
    private int packagingEvaluation = -1;  //-1.不限制；1~5

    //配送服务管理参数
    private int distributionService = -1;  //-1.不限制；1~5

    //列表重新加载的序号，旧请求的回复据此丢弃
    private int requestGeneration;

    //弹窗
    private PopupWindow popupWindow;

    @Override
    public int bindLayout() {
        return R.layout.fragment_customer_evaluation;
    }

    @Override
    public void fetchData() {

    }


    @Override
    public void initView(View view) {
        // dropDown only installs listeners. setAdapter must run before any page-1 load, because
        // getCustomerEvaluationInfo calls the adapter without a null check.
        dropDown();
        setAdapter();
    }

    @Override
    public void setListener() {
        llEvaluationManagement.setOnClickListener(this);
        llTasteEvaluation.setOnClickListener(this);
        llPackagingEvaluation.setOnClickListener(this);
        llDistributionService.setOnClickListener(this);
    }

    @Override
    public void widgetClick(View v) {
        // Each bar builds a fresh popup of its type (1 reply status, 2 taste, 3 packaging, 4
        // delivery) and anchors it below the field view bound to R.id.view, not below the clicked
        // bar v. showPopwindow must run first because it replaces the popupWindow field.
        switch (v.getId()) {
            case R.id.ll_evaluationManagement:
                showPopwindow(1);
                popupWindow.showAsDropDown(view);
                break;
            case R.id.ll_tasteEvaluation:
                showPopwindow(2);
                popupWindow.showAsDropDown(view);
                break;
            case R.id.ll_packagingEvaluation:
                showPopwindow(3);
                popupWindow.showAsDropDown(view);
                break;
            case R.id.ll_distributionService:
                showPopwindow(4);
                popupWindow.showAsDropDown(view);
                break;
            default:
                break;
        }
    }

    //设置适配器
    public void setAdapter() {

        //评价管理适配器
        customerEvaluationListAdapter = new CustomerEvaluationListAdapter(getMContext(), jsonObjectListBeans, (position, imgUrl) -> {
            // Opens LookImageActivity for the tapped image, passing type 1 and the image URL as
            // extras.
            Intent intent = new Intent(getMContext(), LookImageActivity.class);
            Bundle bundle = new Bundle();
            bundle.putInt("type", 1);
            bundle.putString("imageUrl", imgUrl);
            intent.putExtras(bundle);
            startActivity(intent);
        }, orderModel -> {

        });
        // A grid with one span lays the items out as a single column.
        rvCustomerEvaluation.setLayoutManager(new GridLayoutManager(getMContext(), 1));
        rvCustomerEvaluation.setAdapter(customerEvaluationListAdapter);
        rvCustomerEvaluation.setNestedScrollingEnabled(false);

    }

    /****************************************评价管理参数********************************************/
    protected final String TAG = "CustomerEvaluationFragment";

    /**
     * 获取评价列表信息
     */
    public void getCustomerEvaluationInfo(int pageIndex) {

        // Page 1 means a reload, so pull-to-refresh is switched on; any later page re-enables
        // load-more instead.
        if (pageIndex == 1) {
            //设置下拉刷新
            srlCustomerEvaluation.setEnableRefresh(true);
        } else {
            //设置上拉加载
            srlCustomerEvaluation.setEnableLoadmore(true);
        }
        if (pageIndex == 1) {
            // Bumping the generation marks every request still in flight as stale. For example,
            // with a generation-4 request pending, a filter tap raises it to 5, and the handler
            // drops the older reply when it arrives.
            requestGeneration++;
            // Every page-1 caller has just emptied the list, so the adapter is told here.
            customerEvaluationListAdapter.notifyDataSetChanged();
        }
        // Captured in a final local so each callback reports the generation that was current when
        // this request was sent, not when it returns.
        final int generation = requestGeneration;

        //请求服务
        Map<String, String> map = new HashMap<>();
        map.put("token", SPUtils.getToken(getMContext()));
        // pageIndex is 1-based as the callers pass it, and each page asks for 10 items.
        map.put("pageIndex", pageIndex + "");
        map.put("pageNum", 10 + "");
        // Filters still at -1 are left out of the form. For example, tasteEvaluation 3 with the
        // others at -1 sends only token, pageIndex, pageNum and tasteScore=3.
        if (replyStatus != -1) {
            map.put("replyStatus", replyStatus + "");
        }

        if (tasteEvaluation != -1) {
            map.put("tasteScore", tasteEvaluation + "");
        }

        if(packagingEvaluation != -1) {
            map.put("packageScore", packagingEvaluation + "");
        }

        if(distributionService != -1) {
            map.put("deliveryScore", distributionService + "");
        }

        System.out.println("-------------------" + map);

        // Neither callback touches the UI. Both post a message to handler: what 0 with the raw
        // JSON in obj on success, what 1 on failure, with the generation in arg1 and the requested
        // page in arg2.
        NetRequest.postFormRequest(getMContext(), AppConstant.UURL + "storeSysUserGetInfo/getUserorderappraise.do", map,
                new NetRequest.DataCallBack() {
                    @Override
                    public void requestSuccess(String result) throws Exception {
                        //请求成功
                        System.out.println("-------------------" + result);
                        L.e(TAG, result);


                        //更新UI使用Handler
                        Message message = new Message();
                        message.obj = result;
                        message.what = 0;
                        message.arg1 = generation;
                        message.arg2 = pageIndex;
                        handler.sendMessage(message);
                    }
                    @Override
                    public void requestFailure(Request request, IOException e) {
                        //请求失败
                        L.e(TAG, e.toString());
                        Message message = new Message();
                        message.what = 1;
                        message.arg1 = generation;
                        message.arg2 = pageIndex;
                        handler.sendMessage(message);
                    }
                });
    }

    //上拉和下拉
    public void dropDown() {
        //下拉框刷新事件
        srlCustomerEvaluation.setOnRefreshListener(refreshLayout -> {
            //刷新重置
            jsonObjectListBeans.clear();
            // Pull-to-refresh keeps the current filters and restarts from page 1.
            page = 1;//重置页数
            //加载数据
            getCustomerEvaluationInfo(page);

        });
        //上拉加载事件
        srlCustomerEvaluation.setOnLoadmoreListener(refreshlayout -> {

            // Load-more asks for the next page only while page is below pageMax. For example, with
            // pageMax 3 and page 3 it shows the no-more-data toast and closes the footer as
            // successful.
            if (page < pageMax) {
                // page is advanced before the request is sent; a failed reply rolls it back in the
                // handler.
                page++;
                getCustomerEvaluationInfo(page);

            } else {
                T.showShort(getMContext(), "没数据了");
                srlCustomerEvaluation.finishLoadmore(true);
            }
        });
    }

    /**
     * Applies outcomes in the order their messages arrive. arg1 decides whether a reply is still
     * current, and arg2 decides whether the refresh header or the load-more footer is closed.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            // Replies to requests made before the latest reload are dropped.
            if (msg.arg1 != requestGeneration) {
                // A dropped load-more reply still ends its footer, which no later reply would end.
                if (msg.arg2 > 1) {
                    srlCustomerEvaluation.finishLoadmore(false);
                }
                return;
            }

            //请求失败，回退页码
            if (msg.what == 1) {
                // On failure, a page-1 request closes the header as failed. A later page closes
                // the footer and sets page back by one: a failed page 3 leaves page at 2, so the
                // next load-more asks for page 3 again.
                if (msg.arg2 == 1) {
                    srlCustomerEvaluation.finishRefresh(false);
                } else {
                    page = msg.arg2 - 1;
                    srlCustomerEvaluation.finishLoadmore(false);
                }
                return;
            }

            //评价管理
            if (msg.what == 0) {
                // The header or footer is closed as successful before the body is parsed, whatever
                // msg value the server returns.
                if (msg.arg2 == 1) {
                    //下拉刷新完成
                    srlCustomerEvaluation.finishRefresh(true);
                } else {
                    //上拉加载完成
                    srlCustomerEvaluation.finishLoadmore(true);
                }
                //评价管理
                UserOrderEvaluationModel result = JSON.parseObject(msg.obj.toString(), UserOrderEvaluationModel.class);

                // The server's msg field picks the outcome. 1 appends the page and updates
                // pageMax; 0 only refreshes the adapter; -1 shows a parameter error; -3 clears the
                // stored token and opens sign-in. Any other value changes nothing.
                switch (result.getMsg()) {
                    case 0:
                        if (customerEvaluationListAdapter != null) {
                            //通知适配器数据改变
                            customerEvaluationListAdapter.notifyDataSetChanged();
                        }
                        break;
                    // Appending also works for page 1, because every page-1 caller cleared the
                    // list just before the request. pageMax follows the page count of the latest
                    // reply.
                    case 1:
                        //最大页数
                        pageMax = result.getPageCount();
                        //集合
                        jsonObjectListBeans.addAll(result.getJsonObjectList());
                        //通知适配器数据改变
                        customerEvaluationListAdapter.notifyDataSetChanged();
                        break;
                    case -1:
                        T.showShort(getMContext(), "参数错误");
                        break;
                    case -3:
                        // The stored token is cleared before the sign-in screen is opened.
                        SPUtils.setToken("", getMContext());
                        getMContext().startActivity(new Intent(getMContext(), SigninCodeActivity.class));
                        T.showShort(getMContext(), "未登录或超时");
                        break;
                }
            }
        }
    };

    /**
     * Every resume reloads from page 1 with the current filters, so returning from the image
     * viewer or from sign-in fetches the list again. The page-1 call also bumps the generation,
     * which drops replies still in flight.
     */
    @Override
    public void onResume() {
        super.onResume();
        //刷新重置
        jsonObjectListBeans.clear();
        page = 1;//重置页数
        //加载数据
        getCustomerEvaluationInfo(page);
    }


    /****************************************排序和筛选弹窗********************************************/

    //创建自定义弹窗
    public void showPopwindow(int type) {
        //引进布局
        final View contentView = LayoutInflater.from(getMContext()).inflate(R.layout.view_evaluation_list_sorting, null);
        //使用布局创建弹窗
        popupWindow = new PopupWindow(contentView, -1, -2);
        //通过WindownManage获取窗体对象
        WindowManager w = (WindowManager) getMContext().getSystemService(Context.WINDOW_SERVICE);
        //屏幕尺寸信息
        DisplayMetrics metric = new DisplayMetrics();
        //获取屏幕尺寸
        w.getDefaultDisplay().getMetrics(metric);
        //通过popupWindos对象设置弹窗背景色
        popupWindow.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        //设置popupWindos可获得焦点
        popupWindow.setFocusable(true);
        //弹窗可接收触摸事件
        popupWindow.setTouchable(true);
        //允许弹窗超出屏幕边界
        popupWindow.setClippingEnabled(false);
        //点击其他区域可退出弹窗
        popupWindow.setOutsideTouchable(true);
        //更新显示信息
        popupWindow.update();

        //获取布局控件
        LinearLayout llSort = contentView.findViewById(R.id.ll_sort);
        LinearLayout llScreen = contentView.findViewById(R.id.ll_screen);

        // The three reply-status choices set replyStatus to -1, 0 and 1 respectively.
        TextView tvUnlimited1 = contentView.findViewById(R.id.tv_unlimited1);//不限制
        TextView tvUnAnswered = contentView.findViewById(R.id.tv_unAnswered);//待回复
        TextView tvAnswered = contentView.findViewById(R.id.tv_answered);//已回复

        // Each star choice sets the score field that matches type (2 taste, 3 packaging, 4
        // delivery) to its star count. The unlimited choice resets every filter.
        TextView tvUnlimited2 = contentView.findViewById(R.id.tv_unlimited2);//评分不限
        TextView tvOneStar = contentView.findViewById(R.id.tv_oneStar);//1星
        TextView tvTwoStar = contentView.findViewById(R.id.tv_twoStar);//2星
        TextView tvThreeStar = contentView.findViewById(R.id.tv_threeStar);//3星
        TextView tvFourStar = contentView.findViewById(R.id.tv_fourStar);//4星
        TextView tvFiveStar = contentView.findViewById(R.id.tv_fiveStar);//5星

        //不同类型使用不同布局
        if(type == 1) {
            //评价管理筛选布局
            llSort.setVisibility(View.GONE);
            // Type 1 shows llScreen and hides llSort, and types 2 to 4 do the reverse; any other
            // type leaves the layout's own visibility unchanged.
            llScreen.setVisibility(View.VISIBLE);
        } else if(type == 2 || type == 3 || type == 4) {
            llSort.setVisibility(View.VISIBLE);
            llScreen.setVisibility(View.GONE);
        }

        // Every choice below follows the same steps: dismiss, set all four filter fields so at
        // most one is active, clear the list, then reload from page 1. The clear must come first
        // because the handler appends each reply to whatever the list already holds.
        tvUnlimited1.setOnClickListener(view -> {
            popupWindow.dismiss();
            // Both unlimited choices reset all four filters, so the next request carries no filter
            // at all.
            replyStatus = -1;
            tasteEvaluation = -1;
            packagingEvaluation = -1;
            distributionService = -1;
            jsonObjectListBeans.clear();
            page = 1;
            getCustomerEvaluationInfo(page);

        });

        tvUnAnswered.setOnClickListener(view -> {
            popupWindow.dismiss();
            // Choosing a reply status also clears any score filter.
            replyStatus = 0;
            tasteEvaluation = -1;
            packagingEvaluation = -1;
            distributionService = -1;
            jsonObjectListBeans.clear();
            page = 1;
            getCustomerEvaluationInfo(page);


        });
        tvAnswered.setOnClickListener(view -> {
            popupWindow.dismiss();
            replyStatus = 1;
            tasteEvaluation = -1;
            packagingEvaluation = -1;
            distributionService = -1;
            jsonObjectListBeans.clear();
            page = 1;
            getCustomerEvaluationInfo(page);
        });

        tvUnlimited2.setOnClickListener(view -> {
            popupWindow.dismiss();
            replyStatus = -1;
            tasteEvaluation = -1;
            packagingEvaluation = -1;
            distributionService = -1;
            jsonObjectListBeans.clear();
            page = 1;
            getCustomerEvaluationInfo(page);
        });

        tvOneStar.setOnClickListener(view -> {
            popupWindow.dismiss();
            // A star choice clears replyStatus and the two other scores. For example, one star
            // chosen from the packaging popup (type 3) leaves only packageScore=1 in the next
            // request.
            replyStatus = -1;
            if(type == 2) {
                tasteEvaluation = 1;
                packagingEvaluation = -1;
                distributionService = -1;
            } else if(type == 3) {
                tasteEvaluation = -1;
                packagingEvaluation = 1;
                distributionService = -1;
            } else if(type == 4) {
                tasteEvaluation = -1;
                packagingEvaluation = -1;
                distributionService = 1;
            }
            jsonObjectListBeans.clear();
            page = 1;
            getCustomerEvaluationInfo(page);

        });

        tvTwoStar.setOnClickListener(view -> {
            popupWindow.dismiss();
            replyStatus = -1;
            if(type == 2) {
                tasteEvaluation = 2;
                packagingEvaluation = -1;
                distributionService = -1;
            } else if(type == 3) {
                tasteEvaluation = -1;
                packagingEvaluation = 2;
                distributionService = -1;
            } else if(type == 4) {
                tasteEvaluation = -1;
                packagingEvaluation = -1;
                distributionService = 2;
            }
            jsonObjectListBeans.clear();
            page = 1;
            getCustomerEvaluationInfo(page);
        });


        tvThreeStar.setOnClickListener(view -> {
            popupWindow.dismiss();
            replyStatus = -1;
            if(type == 2) {
                tasteEvaluation = 3;
                packagingEvaluation = -1;
                distributionService = -1;
            } else if(type == 3) {
                tasteEvaluation = -1;
                packagingEvaluation = 3;
                distributionService = -1;
            } else if(type == 4) {
                tasteEvaluation = -1;
                packagingEvaluation = -1;
                distributionService = 3;
            }
            jsonObjectListBeans.clear();
            page = 1;
            getCustomerEvaluationInfo(page);
        });

        tvFourStar.setOnClickListener(view -> {
            popupWindow.dismiss();
            replyStatus = -1;
            if(type == 2) {
                tasteEvaluation = 4;
                packagingEvaluation = -1;
                distributionService = -1;
            } else if(type == 3) {
                tasteEvaluation = -1;
                packagingEvaluation = 4;
                distributionService = -1;
            } else if(type == 4) {
                tasteEvaluation = -1;
                packagingEvaluation = -1;
                distributionService = 4;
            }

            jsonObjectListBeans.clear();
            page = 1;
            getCustomerEvaluationInfo(page);

        });

        tvFiveStar.setOnClickListener(view -> {
            popupWindow.dismiss();
            replyStatus = -1;
            if(type == 2) {
                tasteEvaluation = 5;
                packagingEvaluation = -1;
                distributionService = -1;
            } else if(type == 3) {
                tasteEvaluation = -1;
                packagingEvaluation = 5;
                distributionService = -1;
            } else if(type == 4) {
                tasteEvaluation = -1;
                packagingEvaluation = -1;
                distributionService = 5;
            }
            jsonObjectListBeans.clear();
            page = 1;
            getCustomerEvaluationInfo(page);

        });

    }

}
