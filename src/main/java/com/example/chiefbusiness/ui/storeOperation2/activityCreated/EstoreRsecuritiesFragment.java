/*
 * Lists the store's vouchers from the server ten per page in a RecyclerView, with pull-to-refresh
 * and load-more. onResume and refresh start again from page 1, and load-more raises page while it
 * is below pageMax. Each response is passed as raw JSON to handler, which finishes the right
 * spinner, parses it and appends to list. Every row has two actions that open a confirm popup: one
 * opens EstoreRsecuritiesActivity for that voucher id, the other calls the delete endpoint and
 * removes the row on success. A server code of -3 clears the saved token and opens the sign-in
 * screen.
 */
package com.example.chiefbusiness.ui.storeOperation2.activityCreated;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.alibaba.fastjson.JSON;
import com.example.chiefbusiness.R;
import com.example.chiefbusiness.adapter.StoreVoucherListAdapter;
import com.example.chiefbusiness.base.BaseFragment;
import com.example.chiefbusiness.bean.CodeModel;
import com.example.chiefbusiness.bean.StoreVoucherModel;
import com.example.chiefbusiness.config.AppConstant;
import com.example.chiefbusiness.db.SPUtils;
import com.example.chiefbusiness.ui.account0.SigninCodeActivity;
import com.example.chiefbusiness.ui.storeOperation2.EstoreRsecuritiesActivity;
import com.example.chiefbusiness.utils.network.NetRequest;
import com.example.chiefbusiness.utils.feedback.L;
import com.example.chiefbusiness.utils.feedback.T;
import com.example.chiefbusiness.utils.view.PopWinUtils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Request;

public class EstoreRsecuritiesFragment extends BaseFragment {

    @BindView(R.id.srl_refresh)
    SmartRefreshLayout srlRefresh;
    @BindView(R.id.rv_estoreRsecurities)
    RecyclerView rvEstoreRsecurities;


    /**
     * Passed to the adapter in setAdapter. It is cleared and appended here, and each change is
     * followed by notifyDataSetChanged.
     */
    private List<StoreVoucherModel.JsonObjectListBean> list = new ArrayList<>();
    private StoreVoucherListAdapter storeVoucherListAdapter;
    /**
     * 1-based index of the last page requested. Load-more raises it first, and a failed load-more
     * lowers it back.
     */
    private int page = 1;
    /**
     * Page count from the last successful response. It stays 0 until the first one arrives, so an
     * early load-more only shows the no-more-data toast.
     */
    private int pageMax;
    /**
     * Tag for the L.e logging of responses and errors.
     */
    protected final String TAG = "EstoreRsecuritiesFragment";

    @Override
    public int bindLayout() {
        return R.layout.fragment_estore_rsecurities;
    }

    @Override
    public void initView(View view) {
        // dropDown runs before setAdapter, but its listeners read storeVoucherListAdapter only
        // when they fire, by which time it is set.
        dropDown();
        setAdapter();

    }


    @Override
    public void fetchData() {

    }

    /**
     * The parameter page shadows the field, so the callbacks keep the page actually requested. For
     * example, page 3 sends pageIndex "3" with pageNum "10".
     */
    public void getStoreVoucherList(int page) {
        if (page == 1) {
            srlRefresh.setEnableRefresh(true);
        } else {
            srlRefresh.setEnableLoadmore(true);
        }
        Map<String, String> map = new HashMap<>();
        map.put("token", SPUtils.getToken(getMContext()));
        map.put("pageIndex", "" + page);
        map.put("pageNum", "10");
        System.out.println("-------------------" + map);
        NetRequest.postFormRequest(getMContext(), AppConstant.UURL + "storeSysUserGetInfo/getStorevoucher.do", map, new NetRequest.DataCallBack() {
            @Override
            public void requestSuccess(String result) throws Exception {
                System.out.println("-------------------" + result);

                L.e(TAG, result);
                Message message = new Message();
                message.obj = result;
                message.what = 0;
                // arg1 carries the requested page, so handler can tell a first-page refresh from a
                // load-more.
                message.arg1 = page;
                handler.sendMessage(message);
            }

            @Override
            public void requestFailure(Request request, IOException e) {
                L.e(TAG, e.toString());
                // Runs on handler's thread, the thread that created the fragment, before touching
                // the views.
                handler.post(() -> {
                    // The view (and srlRefresh) is gone if the page was destroyed meanwhile.
                    if (srlRefresh == null) {
                        return;
                    }
                    if (page == 1) {
                        srlRefresh.finishRefresh(false);
                    } else {
                        // Rolls back only if no newer request changed page. For example, load-more
                        // raised page from 2 to 3 and failed, so page returns to 2 and the next
                        // load-more retries 3. If a refresh reset page to 1 meanwhile, it is left
                        // alone.
                        if (EstoreRsecuritiesFragment.this.page == page) {
                            EstoreRsecuritiesFragment.this.page--;
                        }
                        srlRefresh.finishLoadmore(false);
                    }
                });
            }
        });
    }

    public void setAdapter() {
        // Both callbacks use their first argument v as the index into list. Flag 1 is the "view"
        // action and flag 2 is the "revoke" action.
        storeVoucherListAdapter = new StoreVoucherListAdapter(getMContext(), list,
                ((v, position) -> tips1("温馨提示", "确认查看该活动吗？", list.get(v).getId(), v, 1)),
                ((v, position) -> tips1("温馨提示", "确定撤销该活动吗？", list.get(v).getId(), v, 2)));
        // A grid of one column lays the rows out as a single vertical list.
        rvEstoreRsecurities.setLayoutManager(new GridLayoutManager(getMContext(), 1));
        rvEstoreRsecurities.setAdapter(storeVoucherListAdapter);
        rvEstoreRsecurities.setNestedScrollingEnabled(false);
    }

    /**
     * Sends the voucher id as "ids". On code 1, row p is removed, with p being the index captured
     * when the popup was opened.
     */
    public void delStoreVoucher(int voucherId, int p) {
        Map<String, String> map = new HashMap<>();
        map.put("token", SPUtils.getToken(getMContext()));
        map.put("ids", "" + voucherId);
        System.out.println("-------------------" + map);
        NetRequest.postFormRequest(getMContext(), AppConstant.UURL + "storeSysUserGetInfo/delStorevoucherByIds.do", map, new NetRequest.DataCallBack() {
            @Override
            public void requestSuccess(String result) throws Exception {
                System.out.println("-------------------" + result);

                L.e(TAG, result);
                CodeModel codeModel = JSON.parseObject(result, CodeModel.class);
                switch (codeModel.getMsg()) {
                    case 1:
                        T.showShort(getMContext(), "撤销活动成功");
                        storeVoucherListAdapter.deleteItem(p);
                        break;
                    case 0:
                        T.showShort(getMContext(), "该活动已经不存在");
                        break;
                    case -1:
                        T.showShort(getMContext(), "参数错误");
                        break;
                    case -3:
                        // Code -3 means the session is not valid: the token is emptied and the
                        // sign-in screen is started before the toast.
                        SPUtils.setToken("", getMContext());
                        getMContext().startActivity(new Intent(getMContext(), SigninCodeActivity.class));
                        T.showShort(getMContext(), "未登录或超时");

                        break;
                    default:
                        break;
                }
            }

            @Override
            public void requestFailure(Request request, IOException e) {
                L.e(TAG, e.toString());

            }
        });
    }

    /**
     * Shows a two-button confirm popup. Cancel only dismisses it. Confirm acts on flg, and any flg
     * other than 1 or 2 just dismisses.
     */
    private void tips1(String title, String content, int voucherId, int p, int flg) {

        View view = LayoutInflater.from(getMContext()).inflate(R.layout.view_box, null);
        PopupWindow popupWindow = PopWinUtils.popWin(getMContext(), view);
        TextView tvTitle = view.findViewById(R.id.tv_title);
        TextView tvcontent = view.findViewById(R.id.tv_content);
        TextView tvLeft = view.findViewById(R.id.tv_left);
        TextView tvRight = view.findViewById(R.id.tv_right);
        tvTitle.setText(title);
        tvcontent.setText(content);

        tvLeft.setText("取消");
        tvRight.setText("确定");
        tvLeft.setOnClickListener(v1 -> {
            popupWindow.dismiss();
        });
        tvRight.setOnClickListener(v1 -> {
            if (flg == 1) {
                Intent intent = new Intent(getMContext(), EstoreRsecuritiesActivity.class);
                Bundle b = new Bundle();
                // The detail screen receives the voucher id under the key "storeVoucherId".
                b.putInt("storeVoucherId", voucherId);
                intent.putExtras(b);
                startActivity(intent);
            } else if (flg == 2) {
                delStoreVoucher(voucherId, p);

            }
            popupWindow.dismiss();
        });
        PopWinUtils.popWin(getMContext(), popupWindow, rvEstoreRsecurities, 0, 0, 0);

    }

    public void dropDown() {
        // Refresh empties the rows at once and reloads from page 1, so old data is not shown while
        // the request runs.
        srlRefresh.setOnRefreshListener(refreshLayout -> {
            list.clear();
            storeVoucherListAdapter.notifyDataSetChanged();
            page = 1;
            getStoreVoucherList(page);
        });
        srlRefresh.setOnLoadmoreListener(refreshLayout -> {
            // Example: with pageMax 5 and page 5, this shows "no data" and finishes load-more as a
            // success without a request.
            if (page < pageMax) {
                page++;
                getStoreVoucherList(page);
            } else {
                T.showShort(getMContext(), "没数据了");
                srlRefresh.finishLoadmore(true);
            }
        });
    }

    @Override
    public void setListener() {

    }

    @Override
    public void widgetClick(View v) {

    }

    @Override
    public void onResume() {
        super.onResume();
        // Reloads from page 1 on every resume, also on return from the detail screen. The null
        // check covers a resume before setAdapter has run.
        list.clear();
        if (storeVoucherListAdapter != null)
            storeVoucherListAdapter.notifyDataSetChanged();
        page = 1;
        getStoreVoucherList(page);
    }


    /**
     * A Handler created without a Looper uses the creating thread's Looper, so list and view
     * changes run on that thread. Messages with what 0 carry the response text in obj and the
     * requested page in arg1.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            if (msg.what == 0) {
                // srlRefresh is null once the view is gone, so the spinner is finished only while
                // it exists; the response is still parsed.
                if (srlRefresh != null) {
                    if (msg.arg1 == 1) {
                        srlRefresh.finishRefresh(true);
                    } else {
                        srlRefresh.finishLoadmore(true);
                    }
                }
                StoreVoucherModel storeVoucherModel = JSON.parseObject(msg.obj.toString(), StoreVoucherModel.class);
                switch (storeVoucherModel.getMsg()) {
                    case 1:
                        if (storeVoucherListAdapter != null)
                            storeVoucherListAdapter.notifyDataSetChanged();
                        // Checks the field page, not arg1: a page-1 response replaces the rows,
                        // and later pages are appended after them.
                        if (page == 1) {
                            list.clear();
                        }
                        // pageCount from the response sets how far load-more may go.
                        pageMax = storeVoucherModel.getPageCount();
                        list.addAll(storeVoucherModel.getJsonObjectList());
                        storeVoucherListAdapter.notifyDataSetChanged();

                        break;
                    // Code 0 leaves list as it is and only refreshes the adapter.
                    case 0:
                        if (storeVoucherListAdapter != null)
                            storeVoucherListAdapter.notifyDataSetChanged();
                        break;
                    case -1:
                        T.showShort(getMContext(), "参数错误");
                        break;
                    case -3:
                        SPUtils.setToken("", getMContext());
                        getMContext().startActivity(new Intent(getMContext(), SigninCodeActivity.class));
                        T.showShort(getMContext(), "未登录或超时");

                        break;
                    default:
                        break;
                }
            }
        }
    };
}
