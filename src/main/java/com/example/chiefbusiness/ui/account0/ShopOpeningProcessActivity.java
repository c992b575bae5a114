/*
 * Shows one of three screens, chosen by the integer "type" intent extra. Type 1 fetches agreement
 * HTML from the server and renders it in the WebView, type 2 loads a fixed privacy-policy page in
 * the WebView, and type 3 fetches shop-opening-process data and fills the static text panel
 * instead. Network callbacks pass the raw response string to the handler as a Message whose what
 * is 0 or 1, and the handler parses it with Gson before touching views. setWebView1 reads the type
 * field to choose between rendering supplied HTML and loading the url field, so type must be set
 * first, and url must be set before a type 2 call.
 */
package com.example.chiefbusiness.ui.account0;

import android.annotation.TargetApi;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Typeface;
import android.net.http.SslError;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.StyleSpan;
import android.view.View;
import android.webkit.SslErrorHandler;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.example.chiefbusiness.R;
import com.example.chiefbusiness.base.BaseActivity;
import com.example.chiefbusiness.bean.MerchantSettlementAgreementModel;
import com.example.chiefbusiness.bean.ShopOpeningProcessBean;
import com.example.chiefbusiness.config.AppConstant;
import com.example.chiefbusiness.db.SPUtils;
import com.example.chiefbusiness.utils.network.NetRequest;
import com.example.chiefbusiness.utils.system.AppManager;
import com.example.chiefbusiness.utils.feedback.L;
import com.example.chiefbusiness.utils.feedback.T;
import com.google.gson.Gson;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

import okhttp3.Request;

/**
 * The annotated view fields are filled by ShopOpeningProcessActivity_ViewBinding, so they are null
 * until binding runs and again after unbind.
 */
public class ShopOpeningProcessActivity extends BaseActivity {
    @BindView(R.id.iv_message)
    ImageView ivMessage;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.wv_url1)
    WebView wvUrl1;
    @BindView(R.id.ll_storeOpeningProcess)
    LinearLayout llStoreOpeningProcess;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_time)
    TextView tvTime;
    @BindView(R.id.tv_peopleNum)
    TextView tvPeopleNum;
    @BindView(R.id.tv_remarksExplain1)
    TextView tvRemarksExplain1;
    @BindView(R.id.tv_remarksExplain4)
    TextView tvRemarksExplain4;
    @BindView(R.id.tv_2)
    TextView tv2;
    @BindView(R.id.tv_shopDescription5)
    TextView tvShopDescription5;

    protected final String TAG = "ShopOpeningProcessActivity";
    /**
     * -1 is also the fallback when the extra is missing; it matches no branch in initView, so no
     * request is made and the layout keeps its default visibility.
     */
    private int type = -1;
    private String url;

    @Override
    public int bindLayout() {
        return R.layout.activity_shop_opening_process;
    }

    @Override
    public View bindView() {
        return null;
    }

    @Override
    public void initParms(Bundle parms) {

    }

    @Override
    public void initView(View view ) {
        ivMessage.setVisibility(View.VISIBLE);
        // type is stored in a field because setWebView1 and the handler's success path read it
        // later, not just this method.
        type = getIntent().getIntExtra("type",-1);

        if (type == 1){
            tvTitle.setText("商家入驻协议");
            // Types 1 and 2 hide the process panel and show the WebView, while type 3 does the
            // reverse, so only one content area is visible at a time.
            llStoreOpeningProcess.setVisibility(View.GONE);
            wvUrl1.setVisibility(View.VISIBLE);
            getStoreReminderReplyInfo();
        }else if (type == 2){
            tvTitle.setText("隐私政策");
            llStoreOpeningProcess.setVisibility(View.GONE);
            wvUrl1.setVisibility(View.VISIBLE);
            url = "https://www.shop-app.example/dist/text/privacyPolicy_Android.html";
            // The empty argument is ignored, because for type 2 setWebView1 loads the url field
            // rather than detailInfo.
            setWebView1("");
        }else if (type == 3){
            tvTitle.setText("开店流程");
            // Only type 3 swaps the top-left icon image; the click behaviour on that icon is the
            // same for every type.
            ivMessage.setImageResource(R.mipmap.nav_icon_fanhui);
            llStoreOpeningProcess.setVisibility(View.VISIBLE);
            wvUrl1.setVisibility(View.GONE);
            getSyssetStoreOpeningProcess();
        }
    }

    /**
     * Configures the WebView, then loads content chosen by type: for 1, detailInfo is loaded as
     * HTML with a null base URL; for 2, the url field is loaded; for any other type nothing is
     * loaded. The client is attached only after loading has been started.
     */
    public void setWebView1(String detailInfo){
        wvUrl1.setScrollBarStyle(View.SCROLLBARS_OUTSIDE_OVERLAY);
        WebSettings webSettings = wvUrl1.getSettings();
        webSettings.setDefaultTextEncodingName("utf-8");
        webSettings.setSupportZoom(false);
        webSettings.setBuiltInZoomControls(false);
        webSettings.setJavaScriptEnabled(true);
        webSettings.setDisplayZoomControls(false);
        webSettings.setUseWideViewPort(true); // 设置此属性，可任意比例缩放。大视图模式
        webSettings.setLoadWithOverviewMode(true); // 和setUseWideViewPort(true)一起解决网页自适应问题
        webSettings.setDomStorageEnabled(true);
        webSettings.setJavaScriptCanOpenWindowsAutomatically(true);
        webSettings.setPluginState(WebSettings.PluginState.ON);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            // Compatibility mode lets an https page load some http subresources; the version check
            // is needed because setMixedContentMode exists only from Lollipop.
            webSettings.setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
        }
        if (type == 1){
            wvUrl1.loadDataWithBaseURL(null,detailInfo, "text/html", "utf-8", null);
        }else if (type == 2){
            wvUrl1.loadUrl(url);
        }
        // Because MyWebViewClient returns true from shouldOverrideUrlLoading, links tapped inside
        // the page do not navigate.
        wvUrl1.setWebViewClient(new MyWebViewClient());
    }


    @Override
    public void setListener() {
        ivMessage.setOnClickListener(this);
    }

    @Override
    public void doBusiness(Context mContext) {

    }

    /**
     * msg.obj carries the raw JSON string, and what 0 marks the agreement response while what 1
     * marks the shop-opening-process response. In both branches getMsg() picks the outcome: 1
     * success, 0 empty data, -1 parameter error, -3 not logged in. Any other code is silently
     * ignored.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {

            switch (msg.what) {
                case 0://查询商家入驻协议
                    Gson gson = new Gson();
                    // Parsing happens here rather than in the network callback, so a malformed
                    // body throws on the handler's thread.
                    MerchantSettlementAgreementModel agreementModel = gson.fromJson(msg.obj.toString(), MerchantSettlementAgreementModel.class);
                    switch (agreementModel.getMsg()) {
                        case 1://获取信息成功
                            // The returned agreement HTML goes to setWebView1, which renders it as
                            // data because type is 1 on this path.
                            setWebView1(agreementModel.getJsonObject().getJoinProtocol());
                            break;
                        case 0:
                            T.showShort(getMContext(),"空数据");
                            break;
                        case -1:
                            T.showShort(getMContext(),"参数错误");
                            break;
                        case -3://未登录/或失败
                            // On -3 the stored token is cleared and the sign-in screen is started,
                            // but this activity is not finished and stays in the back stack.
                            SPUtils.setToken("",getMContext());
                            startActivity(new Intent(getMContext(),SigninCodeActivity.class));
                            T.showShort(getMContext(),"未登录或超时");
                            break;
                    }
                    break;
                case 1://查询开店流程
                    Gson gson0 = new Gson();
                    ShopOpeningProcessBean shopOpeningProcessBean = gson0.fromJson(msg.obj.toString(), ShopOpeningProcessBean.class);
                    switch (shopOpeningProcessBean.getMsg()) {
                        case 1://获取信息成功
                            // Keeps only the text before the first space of the creation
                            // timestamp; for example, a value "A B" becomes "A".
                            tvTime.setText(shopOpeningProcessBean.getJsonObject().getGmtCreated().split(" ")[0]);
                            // The read count is shown with "人" (people) appended.
                            tvPeopleNum.setText(shopOpeningProcessBean.getJsonObject().getReadNum()+"人");

                            String text1 = "1、提交申请前请把开店资料（门店LOGO、门脸照片、身份证照片、营业执照、食品经营许可证）准备好，并拍照保存，照片需清晰且内容完整；";
                            SpannableString spannableString1 = new SpannableString(text1);
                            StyleSpan bulueSpan1 = new StyleSpan(Typeface.BOLD);
                            // Bolds the characters at offsets 14 to 43 of text1, because the end
                            // index is exclusive. If the text is edited, these offsets must be
                            // recounted, and an end beyond the string length makes setSpan throw.
                            spannableString1.setSpan(bulueSpan1, 14, 44, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);//全角加粗处理
                            tvRemarksExplain1.setText(spannableString1);

                            String text4 = "4、门店上线运营后若有任何疑问可联系市场经理或拨打服务热线010-55501234。";
                            SpannableString spannableString4 = new SpannableString(text4);
                            StyleSpan bulueSpan4 = new StyleSpan(Typeface.BOLD);
                            // Same rule as above: offsets 29 to 40 of text4 are bolded, with 41
                            // exclusive.
                            spannableString4.setSpan(bulueSpan4, 29, 41, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);//全角加粗处理
                            tvRemarksExplain4.setText(spannableString4);

                            String text2 = "\t\t\t\t您好, 如果您已经准备好开店资料（门店LOGO、门脸照片、身份证照片、营业执照、食品经营许可证）,在您准备提交资料申请前, 请务必仔细阅读如下全部声明事项:";
                            SpannableString spannableString = new SpannableString(text2);
                            StyleSpan bulueSpan = new StyleSpan(Typeface.BOLD);
                            // The four leading tab characters of text2 each count as one character
                            // in these offsets.
                            spannableString.setSpan(bulueSpan, 21, 51, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);//全角加粗处理
                            tv2.setText(spannableString);
                            tvShopDescription5.setText("\t\t\t\t对于以上声明, 您如果存在异议, 请停止申请或拨打010-55501234联系解除疑问; 如您继续填写并提交申请, 则视为您理解上述声明, 并确认遵守全部事项并在违反时承担责任。");
                            // Here the whole view is made bold rather than applying a span to part
                            // of the text.
                            tvShopDescription5.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));//加粗处理
                            break;
                        case 0:
                            T.showShort(getMContext(),"空数据");
                            break;
                        case -1:
                            T.showShort(getMContext(),"参数错误");
                            break;
                        case -3://未登录/或失败
                            SPUtils.setToken("",getMContext());
                            startActivity(new Intent(getMContext(),SigninCodeActivity.class));
                            T.showShort(getMContext(),"未登录或超时");
                            break;
                    }
                    break;
            }
        }
    };

    /**
     * 查询商家入驻协议
     */
    public void getStoreReminderReplyInfo(){
        // Sends the saved login token as a header on a form POST. A success forwards the body to
        // the handler as what 0; a failure is only logged, which leaves the WebView empty.
        Map<String, String> header = new HashMap<>();
        header.put("token",SPUtils.getToken(getMContext()));

        NetRequest.postFormRequest(getMContext(), AppConstant.URL + "getNowSyssetstorejoin.do", header, new NetRequest.DataCallBack() {
            @Override
            public void requestSuccess(String result) throws Exception {
                System.out.println("---------result--------"+result);
                L.e(TAG,result);
                // Handing the body to the handler moves parsing and view updates onto the
                // handler's thread instead of doing them inside the callback.
                Message msg = new Message();
                msg.obj = result;
                msg.what = 0;
                handler.sendMessage(msg);
            }

            @Override
            public void requestFailure(Request request, IOException e) {
                L.e(TAG,e.toString());
            }
        });
    }

    /**
     * 查询开店流程说明
     */
    public void getSyssetStoreOpeningProcess(){
        // Mirrors the agreement request, but tags the response as what 1 so the handler fills the
        // process panel.
        Map<String, String> header = new HashMap<>();
        header.put("token",SPUtils.getToken(getMContext()));

        NetRequest.postFormRequest(getMContext(), AppConstant.UURL + "getSyssetstoreopen.do", header, new NetRequest.DataCallBack() {
            @Override
            public void requestSuccess(String result) throws Exception {
                System.out.println("---------result--------"+result);
                L.e(TAG,result);
                Message msg = new Message();
                msg.obj = result;
                msg.what = 1;
                handler.sendMessage(msg);
            }

            @Override
            public void requestFailure(Request request, IOException e) {
                L.e(TAG,e.toString());
            }
        });
    }

    /**
     * Cancels the load on any SSL error, blocks every in-page navigation, and otherwise only logs
     * page starts.
     */
    public class MyWebViewClient extends WebViewClient {
        @Override
        public void onReceivedSslError(WebView webView, SslErrorHandler handler, SslError error) {
            // 拒绝无效证书
            handler.cancel();
        }

        //新版本会回调该方法
        @Override
        @TargetApi(Build.VERSION_CODES.M)
        public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
            // Forwards the newer error callback to the older signature so that both API levels end
            // up in one method.
            onReceivedError(view, error.getErrorCode(), error.getDescription().toString(), request.getUrl().toString());
        }

        //老版本会回调该方法
        @Override
        public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
            super.onReceivedError(view, errorCode, description, failingUrl);
        }

        @Override
        public void onPageStarted(WebView view, String url, Bitmap favicon) {
            super.onPageStarted(view, url, favicon);
            System.out.println("--------------"+url);
        }

        @Override
        public void onPageFinished(WebView view, String url) {
            super.onPageFinished(view, url);
        }


        // 拦截页面内的跳转
        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            System.out.println("--------------访问的url地址："+url);
            // Returning true tells the WebView the app has handled the navigation; since nothing
            // is loaded here, the tap has no effect.
            return true;
        }
    }

    @Override
    public void widgetClick(View v) {
        switch (v.getId()) {
            case R.id.iv_message:
                // This is the only click this screen handles, and it closes the screen through
                // AppManager.
                AppManager.finishActivity(ShopOpeningProcessActivity.class);
                break;
        }
    }
}
