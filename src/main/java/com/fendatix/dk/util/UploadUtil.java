/*
 * Uploads one local file with extra form fields as a multipart POST on OkHttp's background
 * threads, and hands the outcome to a listener on the main thread. uploadFile builds the request
 * and enqueues it; both callbacks go through report, which posts to a main-looper Handler.
 */
package com.fendatix.dk.util;

import android.os.Handler;
import android.os.Looper;

import com.squareup.okhttp.Callback;
import com.squareup.okhttp.MediaType;
import com.squareup.okhttp.MultipartBuilder;
import com.squareup.okhttp.OkHttpClient;
import com.squareup.okhttp.Request;
import com.squareup.okhttp.RequestBody;
import com.squareup.okhttp.Response;

import java.io.File;
import java.io.IOException;
import java.util.Map;

/**
 * 以multipart表单上传文件。结果在主线程交给ActionListener.onItemSelected：
 * 成功为UPLOAD_SUCCESS和服务器返回的内容，失败为UPLOAD_FAILED和原因
 */
public class UploadUtil {
    /**
     * Passed as the first argument of onItemSelected.
     */
    private static final int UPLOAD_SUCCESS = 1;
    private static final int UPLOAD_FAILED = 2;

    /**
     * There is one shared instance, so all callers share the client and the listener field.
     */
    private static final UploadUtil instance = new UploadUtil();
    private final OkHttpClient client = new OkHttpClient();
    private final Handler handler = new Handler(Looper.getMainLooper());
    private ActionListener uploadListener;

    public static UploadUtil getInstance() {
        return instance;
    }

    public void setUploadListener(ActionListener uploadListener) {
        this.uploadListener = uploadListener;
    }

    /**
     * @param filePath 本地文件
     * @param fileKey  文件的表单字段名
     * @param url      上传地址
     * @param params   其余表单字段
     */
    public void uploadFile(String filePath, String fileKey, String url, Map<String, String> params) {
        File file = new File(filePath);
        MultipartBuilder builder = new MultipartBuilder().type(MultipartBuilder.FORM);
        // params must not be null; an empty map sends only the file part.
        for (Map.Entry<String, String> param : params.entrySet()) {
            builder.addFormDataPart(param.getKey(), param.getValue());
        }
        // The file part carries the file's own name and a generic binary type.
        builder.addFormDataPart(fileKey, file.getName(), RequestBody.create(MediaType.parse("application/octet-stream"), file));
        Request request = new Request.Builder().url(url).post(builder.build()).build();
        // The listener is taken now, so setting another one later does not redirect this upload's
        // result.
        final ActionListener listener = uploadListener;
        client.newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Request request, IOException e) {
                // A null message becomes the text "null".
                report(listener, UPLOAD_FAILED, String.valueOf(e.getMessage()));
            }

            @Override
            public void onResponse(Response response) throws IOException {
                // The body is read for any status, so a server's error text also reaches the
                // listener.
                String body = response.body().string();
                report(listener, response.isSuccessful() ? UPLOAD_SUCCESS : UPLOAD_FAILED, body);
            }
        });
    }

    private void report(final ActionListener listener, final int code, final String result) {
        handler.post(new Runnable() {
            @Override
            public void run() {
                // With no listener the result is dropped.
                if (listener != null) listener.onItemSelected(code, result);
            }
        });
    }
}
