/*
 * Posts URL-encoded form data with one shared OkHttp client and hands the outcome back on the main
 * thread: the body text goes to requestSuccess, while network errors, non-2xx codes and body read
 * failures go to requestFailure with the request and an IOException. Both callbacks are posted
 * through a main-looper Handler, so they may touch views.
 */
package com.example.chiefbusiness.utils.network;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.example.chiefbusiness.utils.feedback.L;

import java.io.IOException;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.FormBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

/**
 * Form POST over OkHttp. The call runs on OkHttp's threads; both callbacks run on the main thread.
 */
public class NetRequest {
    private static final String TAG = "NetRequest";
    /**
     * One client for all requests, so its connection pool and threads are shared.
     */
    private static final OkHttpClient client = new OkHttpClient();

    public interface DataCallBack {
        /**
         * An exception thrown here is caught and logged, not passed on to requestFailure.
         */
        void requestSuccess(String result) throws Exception;

        void requestFailure(Request request, IOException e);
    }

    /**
     * Sends every map entry as a form field (values through String.valueOf, null values skipped).
     * A null map sends an empty form. A non-2xx answer is reported through requestFailure.
     */
    public static void postFormRequest(Context context, String url, Map<String, ?> params, final DataCallBack callBack) {
        FormBody.Builder builder = new FormBody.Builder();
        if (params != null) {
            for (Map.Entry<String, ?> entry : params.entrySet()) {
                if (entry.getKey() != null && entry.getValue() != null) {
                    builder.add(entry.getKey(), String.valueOf(entry.getValue()));
                }
            }
        }
        // Bound to the main looper, so posts reach the main thread whichever thread calls this
        // method.
        final Handler handler = new Handler(Looper.getMainLooper());
        final Request request = new Request.Builder().url(url).post(builder.build()).build();
        client.newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                deliverFailure(handler, call.request(), e, callBack);
            }

            @Override
            public void onResponse(Call call, Response response) {
                try {
                    if (response.isSuccessful()) {
                        // The body is read here on OkHttp's thread before posting, because the
                        // response is closed in finally and could not be read later.
                        final String result = response.body().string();
                        handler.post(() -> {
                            try {
                                callBack.requestSuccess(result);
                            } catch (Exception e) {
                                L.e(TAG, "requestSuccess: " + e);
                            }
                        });
                    } else {
                        // A 404 answer, for instance, reaches requestFailure as IOException "HTTP
                        // 404".
                        deliverFailure(handler, call.request(), new IOException("HTTP " + response.code()), callBack);
                    }
                } catch (IOException e) {
                    deliverFailure(handler, call.request(), e, callBack);
                } finally {
                    // Closed on every path, including after a failed read, so the connection is
                    // released.
                    response.close();
                }
            }
        });
    }

    private static void deliverFailure(Handler handler, final Request request, final IOException e, final DataCallBack callBack) {
        handler.post(() -> callBack.requestFailure(request, e));
    }
}
