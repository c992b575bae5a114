/*
 * Shows the details of one notice whose id comes from the launching intent's "id" extra. initView
 * posts the stored token and that id as a form request, and the success callback passes the raw
 * reply string to a Handler as a message with what 0. The handler parses the reply into a
 * NoticeDetailsBean and branches on its msg code. On code 1 it fills the name and time views and
 * hands the content HTML to setWebView, which configures the WebView and loads that HTML. On code
 * -3 it clears the stored token and opens SigninCodeActivity.
 */
package com.example.chiefbusiness.ui.storeOperation2.notice;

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
import android.view.View;
import android.webkit.SslErrorHandler;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.alibaba.fastjson.JSON;
import com.example.chiefbusiness.R;
import com.example.chiefbusiness.base.BaseActivity;
import com.example.chiefbusiness.bean.NoticeDetailsBean;
import com.example.chiefbusiness.config.AppConstant;
import com.example.chiefbusiness.db.SPUtils;
import com.example.chiefbusiness.ui.account0.SigninCodeActivity;
import com.example.chiefbusiness.utils.network.NetRequest;
import com.example.chiefbusiness.utils.system.AppManager;
import com.example.chiefbusiness.utils.feedback.L;
import com.example.chiefbusiness.utils.feedback.T;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

import okhttp3.Request;

/**
 * 公告详情
 */
public class NoticeDetailsActivity extends BaseActivity {
    /**
     * Renders the notice body as HTML; setWebView configures it on every successful reply.
     */
    @BindView(R.id.wv_url)
    WebView wvUrl;
    @BindView(R.id.iv_message)
    ImageView ivMessage;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_content)
    TextView tvContent;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_time)
    TextView tvTime;

    /**
     * Set once in initView from the intent; -1 when the extra is missing, and the request is still
     * sent with that value.
     */
    private int noticeId;
    protected final String TAG = "NoticeDetailsActivity";
    @Override
    public void widgetClick(View v) {
        // Only the back icon is handled, and it closes this activity through AppManager; clicks
        // from any other id do nothing.
        switch (v.getId()) {
            case R.id.iv_message:
                AppManager.finishActivity(NoticeDetailsActivity.class);
                break;
        }
    }

    @Override
    public void setListener() {
        // Passes the activity itself as the listener, so it must implement View.OnClickListener,
        // which it gets through BaseActivity.
        ivMessage.setOnClickListener(this);
    }

    @Override
    public int bindLayout() {
        return R.layout.activity_notice_details;
    }

    @Override
    public View bindView() {
        return null;
    }

    @Override
    public void initParms(Bundle parms) {

    }

    @Override
    public void initView(View view) {
        ivMessage.setVisibility(View.VISIBLE);
        ivMessage.setImageResource(R.mipmap.nav_icon_fanhui);
        tvTitle.setTypeface(Typeface.DEFAULT, Typeface.BOLD); //加粗
        tvTitle.setText("公告详情");
        tvName.setTypeface(Typeface.DEFAULT_BOLD, Typeface.BOLD); //加粗

        // With no "id" extra, getIntExtra returns -1, so the request is sent with id "-1".
        noticeId = getIntent().getIntExtra("id", -1);
        // Called after the views are set up, because a successful reply writes straight into
        // tvName and tvTime.
        getSysNoticeList(noticeId);
    }
    //获取公告详情
    public void getSysNoticeList(int id){
        // Form fields are the stored token and the id as a decimal string, so for example id 42 is
        // sent as "42".
        Map<String, String> params = new HashMap<>();
        params.put("token", SPUtils.getToken(getMContext()));
        params.put("id", id + "");
        System.out.println("-------------------" + params);
        NetRequest.postFormRequest(getMContext(), AppConstant.UURL + "storeSysUserGetInfo/getSysnoticeById.do", params, new NetRequest.DataCallBack() {
            @Override
            public void requestSuccess(String result) throws Exception {
                System.out.println("-------------------" + result);
                L.e(TAG, result);
                // The callback never touches views; it only wraps the reply string, and the
                // handler does the parsing and view updates.
                Message message = new Message();
                message.obj = result;
                // what 0 is the only case handleMessage acts on.
                message.what = 0;
                handler.sendMessage(message);

            }

            @Override
            public void requestFailure(Request request, IOException e) {
                L.e(TAG, e.toString());
            }
        });
    }

    //处理公告详情的返回结果
    private Handler handler = new Handler() {
        // The handler is created together with the activity, so messages are handled on the thread
        // that owns its views.
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 0:
                    // The whole reply is parsed into NoticeDetailsBean; the detail fields are read
                    // from its nested getJsonObject().
                    NoticeDetailsBean bean = JSON.parseObject(msg.obj.toString(), NoticeDetailsBean.class); //解析
                    int msgNum = bean.getMsg();
                    // Any msg code other than 1, 0, -3 and -1 is ignored without feedback.
                    switch (msgNum) {
                        case 1: //获取数据成功
                            tvName.setText(bean.getJsonObject().getName());  // 昵称
                            tvTime.setText(bean.getJsonObject().getGmtCreated());// 时间
                            setWebView( bean.getJsonObject().getContent());
                            break;
                        case 0://数据为空
                            T.showShort(getMContext(), "空数据");
                            break;
                        case -3://未登录
                            // The stored token is replaced with an empty string before the sign-in
                            // screen starts; this activity is not finished.
                            SPUtils.setToken("", getMContext());
                            startActivity(new Intent(getMContext(), SigninCodeActivity.class));
                            T.showShort(getMContext(), "未登录或超时");
                            break;
                        case -1://参数错误
                            T.showShort(getMContext(), "参数错误");
                            break;
                    }
                    break;
            }
        }

    };

    //富文本
    public void setWebView(String content){

        L.e(TAG, "content：" + content);
        // Adds width and height to every "<img" so images fit the WebView's width, e.g. <img
        // src="a.png"> becomes <img width=100% height=auto  src="a.png">.
        content= content.replace("<img", "<img width=100% height=auto ");

        L.e(TAG, "content：" + content);
        //滚动条显示在内容外侧并覆盖
        wvUrl.setScrollBarStyle(WebView.SCROLLBARS_OUTSIDE_OVERLAY);
        WebSettings mWebSettings = wvUrl.getSettings();
        mWebSettings.setDefaultTextEncodingName("utf-8"); //设置字体编码

        mWebSettings.setSupportZoom(false);//不支持缩放
        mWebSettings.setBuiltInZoomControls(false);//不使用内置缩放
        mWebSettings.setJavaScriptEnabled(true); // 设置WebView能与Javascript交互
        mWebSettings.setDisplayZoomControls(false);//隐藏原生的缩放控件
        // The wide viewport together with overview mode on the next lines scales the page to the
        // screen width.
        mWebSettings.setUseWideViewPort(true); //使用宽视口
        // Text is drawn at 150 percent of its normal size.
        mWebSettings.setTextZoom(150);//缩放至百分之多少(改变内容大小)
        mWebSettings.setLoadWithOverviewMode(true);//缩放至屏幕的大小
        mWebSettings.setDomStorageEnabled(true);//支持DOM Storage
        mWebSettings.setJavaScriptCanOpenWindowsAutomatically(true);//支持自动打开一个窗口
        mWebSettings.setPluginState(WebSettings.PluginState.ON);
        // setMixedContentMode only exists from API 21, so the guard keeps it from being called on
        // older devices.
        if (Build.VERSION.SDK_INT >= 21){
            mWebSettings.setMixedContentMode(WebSettings.MIXED_CONTENT_ALWAYS_ALLOW);
        }
        // 以UTF-8编码加载HTML内容
        wvUrl.loadDataWithBaseURL(null, content, "text/html", "utf-8", null);
        wvUrl.setWebViewClient(new MyWebViewClient());
    }

    /**
     * Cancels loads on certificate errors, sends both error callbacks to the default handling, and
     * returns true for link taps so the WebView never navigates away from the loaded notice.
     */
    public class MyWebViewClient extends WebViewClient {

        @Override
        public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
            // 证书错误时取消加载
            handler.cancel();
        }

        //1)API 23及以上的错误回调，转给旧版回调处理
        @TargetApi(Build.VERSION_CODES.M)
        @Override
        public void onReceivedError(final WebView view, final WebResourceRequest request, final WebResourceError errorResponse) {
            // Converts the API 23 callback into the older signature; getDescription returns a
            // CharSequence, so it is turned into a String.
            onReceivedError(view, errorResponse.getErrorCode(), errorResponse.getDescription().toString(), request.getUrl().toString());
        }
        //2)旧版错误回调
        @Override
        public void onReceivedError(final WebView view, final int errorCode, final String description, final String failingUrl) {
            // The older signature only calls super, so errors get the default WebViewClient
            // handling.
            super.onReceivedError(view, errorCode, description, failingUrl);
        }

        @Override
        public void onPageStarted(WebView view, String url, Bitmap favicon) {
           super.onPageStarted(view, url, favicon);
            System.out.println("--------------" + url);
        }

        @Override
        public void onPageFinished(WebView view, String url) {
            super.onPageFinished(view, url);
        }

        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            System.out.println("--------------访问的url地址：" + url);
            // Returning true stops the WebView from loading the tapped URL; the URL is only
            // printed.
            return true;
        }

    }
    /**
     * Left empty; the request starts in initView instead.
     */
    @Override
    public void doBusiness(Context mContext) {

    }

}
