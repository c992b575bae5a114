/*
 * Shows one web page in a WebView, taking the URL from the "hrefurl" intent extra and the header
 * title from "name". initView reads both extras, configures the WebView (JavaScript, DOM storage,
 * fit-to-width layout, mixed content on API 21+), starts the load, and attaches MyWebViewClient.
 * The client cancels the load on any SSL error, logs page starts, and returns true for link
 * navigation, so clicked links are logged but never loaded in this view. Tapping the back icon
 * closes the screen through AppManager.
 */
package com.example.chiefbusiness.ui.storeOperation2;

import android.annotation.TargetApi;
import android.content.Context;
import android.graphics.Bitmap;
import android.net.http.SslError;
import android.os.Build;
import android.os.Bundle;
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

import com.example.chiefbusiness.R;
import com.example.chiefbusiness.base.BaseActivity;
import com.example.chiefbusiness.utils.system.AppManager;

public class WebUrlActivity extends BaseActivity {
    /**
     * These fields are filled by WebUrlActivity_ViewBinding from the ids tv_title, iv_message and
     * wv_url, so the layout must contain all three.
     */
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.iv_message)
    ImageView ivMessage;

    @BindView(R.id.wv_url)
    WebView wvUrl;
    /**
     * Set in initView from the "hrefurl" extra; getStringExtra gives null when the extra is
     * absent.
     */
    private String hrefurl;
    private String name;

    @Override
    public int bindLayout() {
        return R.layout.activity_web_url;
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
        // Both extras are read once here; a later intent is not re-read.
        hrefurl = getIntent().getStringExtra("hrefurl");
        name = getIntent().getStringExtra("name");
        tvTitle.setText(name);

        wvUrl.setScrollBarStyle(WebView.SCROLLBARS_OUTSIDE_OVERLAY);
        WebSettings webSettings = wvUrl.getSettings();
        // The font size and the utf-8 encoding apply only when the page does not set its own.
        webSettings.setDefaultFontSize(15);
        webSettings.setDefaultTextEncodingName("utf-8");
        webSettings.setSupportZoom(false);
        webSettings.setBuiltInZoomControls(false);
        wvUrl.getSettings().setJavaScriptEnabled(true);
        wvUrl.getSettings().setDisplayZoomControls(false);
        // A wide viewport together with overview mode opens the page zoomed out to the screen
        // width, and zoom controls are off, so the user cannot change that scale.
        webSettings.setUseWideViewPort(true);
        webSettings.setLoadWithOverviewMode(true);

        // 开启 DOM storage API 功能
        wvUrl.getSettings().setDomStorageEnabled(true);
        wvUrl.getSettings().setJavaScriptCanOpenWindowsAutomatically(true);
        webSettings.setPluginState(WebSettings.PluginState.ON);
        // setMixedContentMode exists only from API 21 (LOLLIPOP), so older devices skip it and
        // keep their default handling of http resources on https pages.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            wvUrl.getSettings().setMixedContentMode(WebSettings.MIXED_CONTENT_ALWAYS_ALLOW);
        }
        wvUrl.loadUrl(hrefurl);
        wvUrl.setWebViewClient(new MyWebViewClient());


    }

    @Override
    public void setListener() {
        ivMessage.setOnClickListener(this);
    }

    @Override
    public void doBusiness(Context mContext) {

    }

    @Override
    public void widgetClick(View v) {
        if (v.getId() == R.id.iv_message) {
            // The screen is closed by class through AppManager, not by calling finish() on this
            // instance.
            AppManager.finishActivity(WebUrlActivity.class);
        }

    }

    public class MyWebViewClient extends WebViewClient {

        @Override
        public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
            // cancel() stops the load on every certificate error, so a page with a bad certificate
            // stays blank instead of going on.
            handler.cancel();
        }


        @Override
        public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {

            super.onReceivedError(view, errorCode, description, failingUrl);
        }

        /**
         * The request-based callback and the WebResourceError getters exist from API 23 (M). This
         * overload converts them into the legacy signature, so both error paths end in the same
         * handling.
         */
        @TargetApi(Build.VERSION_CODES.M)
        @Override
        public void onReceivedError(WebView webView, WebResourceRequest request, WebResourceError error) {
            String url = request.getUrl().toString();
            onReceivedError(webView, error.getErrorCode(), error.getDescription().toString(), url);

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
        public boolean shouldOverrideUrlLoading(WebView webView, String str) {
            //在点击请求的是链接是才会执行
            System.out.println("--------------访问的url地址：" + str);
            // Returning true tells the WebView the app has handled the navigation, so the link is
            // only logged and the view keeps showing the current page.
            return true;
        }
    }
}
