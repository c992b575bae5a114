/*
 * Asks the server for the latest app version and, if it is newer than the installed one, offers
 * the user an update. checkUpdate posts a form request on an OkHttp worker thread, and the
 * callback turns the outcome into a Message for the handler. The handler runs on the thread that
 * built this object; it parses the response, compares versions and shows the dialogs. Every
 * outcome except the dialog's close button ends by calling the RequestPermissions caller, so
 * setCaller must run before checkUpdate or the handler meets a null mCaller.
 */
package com.example.chiefbusiness.download;

import android.annotation.SuppressLint;
import android.app.ProgressDialog;
import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.example.chiefbusiness.R;
import com.example.chiefbusiness.config.AppConstant;
import com.example.chiefbusiness.utils.system.AppUtils;
import com.google.gson.Gson;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.FormBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

public class CheckUpdateManager {

    /**
     * Created only when isShowDialog is true and null otherwise, which is why every use is guarded
     * by mIsShowDialog.
     */
    private ProgressDialog mWaitDialog;
    private RequestPermissions mCaller;
    private boolean mIsShowDialog; //是否提示没有更新
    private Context mContext;
    private View view;

    public CheckUpdateManager(Context context, boolean isShowDialog){
        try {
            mContext = context;
            // Inflated once here and reused as the update dialog's content; if inflation throws,
            // the exception is only printed and view stays null.
            view = LayoutInflater.from(context).inflate(R.layout.dialog_edition, null, false);
            mIsShowDialog = isShowDialog;
            if(mIsShowDialog){
                mWaitDialog = DialogHelper.getProgressDialog(mContext);
                mWaitDialog.setMessage("正在检查中...");
                mWaitDialog.setCancelable(false);
                mWaitDialog.setCanceledOnTouchOutside(false);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    @SuppressLint("HandlerLeak")
    Handler handler = new Handler() {
        @Override
        public void handleMessage(Message visionInfoData) {
            switch (visionInfoData.what) {
                // what 0 carries the raw response body in obj. A parse error, a null jsonObject or
                // bad version text all fall into the catch, which still lets the caller continue
                // through checkPermission.
                case 0:
                    if(mIsShowDialog)
                        mWaitDialog.dismiss();
                    try {
                        Gson gson = new Gson();
                        final APPVersionVM version = gson.fromJson(visionInfoData.obj.toString(), APPVersionVM.class);
                        String newVersion = version.getJsonObject().getSystemVersion();
                        newVersion = newVersion.replace(".", "");
                        String nowVersion = AppUtils.getVersionName(mContext);
                        nowVersion = nowVersion.replace(".", "");
                        System.out.println("--------------------开启下载服务" + newVersion);
                        System.out.println("--------------------开启下载服务" + nowVersion);
                        // Decides on the original dotted strings: an installed "1.2.9" against a
                        // server "1.2.10" gives -1, so the dialog opens.
                        if (compareVersion(AppUtils.getVersionName(mContext), version.getJsonObject().getSystemVersion()) < 0) {
                            //对话框通知用户升级程序
                            AlertDialog.Builder dialog = new AlertDialog.Builder(mContext,R.style.custom_dialog);
                            dialog.setView(view);
                            dialog.setCancelable(false);

                            TextView btnUpDate = (TextView) view.findViewById(R.id.btn_up_date);   // 更新
                            TextView btnBack = (TextView) view.findViewById(R.id.btn_back);  // 关闭

                            TextView tv_context = view.findViewById(R.id.tv_context);
                            tv_context.setText(version.getJsonObject().getContent());

                            final AlertDialog updata = dialog.show();
                            btnUpDate.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View view) {
                                    // call() runs before checkPermission(), so the caller receives
                                    // the version data first.
                                    mCaller.call(version);
                                    mCaller.checkPermission();
                                    updata.dismiss();
                                }
                            });
                            btnBack.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View view) {
                                    // Closing the dialog skips checkPermission, unlike every other
                                    // outcome.
                                    updata.dismiss();
                                }
                            });
                        } else {
                            mCaller.checkPermission();
                            if(mIsShowDialog)
                                DialogHelper.getMessageDialog(mContext,"已经是新版本了").show();
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                        mCaller.checkPermission();
                    }
                    break;
                // what 1 means a network failure or a non-2xx response; the caller then continues
                // as if no update were available.
                case 1:
                    mCaller.checkPermission();
                    if(mIsShowDialog)
                        mWaitDialog.dismiss();
                    break;
            }
        }
    };

    public void checkUpdate() {
        try {
            if(mIsShowDialog)
                mWaitDialog.show();
            // Built from the host alone because A_U_78 already begins with its own folder.
            String url = "http://" + AppConstant.URL2 + "/" + AppConstant.A_U_78;
            OkHttpClient client = new OkHttpClient();
            FormBody.Builder content = new FormBody.Builder();
            content.add("systemType", "5");
            final Call call = client.newCall(new Request.Builder().url(url).post(content.build()).build());
            System.out.println("-----------------url" + url);
            // enqueue returns at once, and both callbacks run on an OkHttp worker thread, which is
            // why results go through the handler instead of touching views.
            call.enqueue(new Callback() {

                @Override
                public void onFailure(Call call, IOException e) {
                    handler.sendEmptyMessage(1);
                }

                @Override
                public void onResponse(Call call, Response response) throws IOException {
                    // The body is read before the status is checked; string() consumes it, so it
                    // can be read only once.
                    String result = response.body().string();
                    System.out.println("-----------------url" + result);
                    System.out.println("-----------------url" + response);
                    if (response.isSuccessful()) {
                        Message visionInfoData = new Message();
                        visionInfoData.obj = result;
                        visionInfoData.what = 0;
                        handler.sendMessage(visionInfoData);
                    } else {
                        handler.sendEmptyMessage(1);
                    }
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Compares the parts as numbers, counting a missing part as 0 and cutting each part at its
     * first non-digit. So "1.2.10" against "1.2.9" gives 1, "1.2" against "1.2.0" gives 0, and
     * "1.3-beta" reads as 1.3. A part too large for a long makes parseLong throw
     * NumberFormatException.
     */
    private static int compareVersion(String a, String b) {
        String[] x = a.split("\\.");
        String[] y = b.split("\\.");
        for (int i = 0; i < Math.max(x.length, y.length); i++) {
            String p = i < x.length ? x[i].trim().replaceAll("\\D.*", "") : "";
            String q = i < y.length ? y[i].trim().replaceAll("\\D.*", "") : "";
            long m = p.isEmpty() ? 0 : Long.parseLong(p);
            long n = q.isEmpty() ? 0 : Long.parseLong(q);
            if (m != n) return m < n ? -1 : 1;
        }
        return 0;
    }

    public void setCaller(RequestPermissions caller){
        mCaller = caller;
    }

    /**
     * call receives the whole parsed APPVersionVM despite its parameter name, and checkPermission
     * is the hook that runs after the check.
     */
    public interface RequestPermissions{
        void checkPermission();
        void call(APPVersionVM downloadUrl);
    }
}
