/*
 * Lets the user pick a video, copies it into the cache directory and uploads it as a multipart
 * file; if a callbackUrl extra is present, it then posts the resulting URL together with the
 * payload extra before returning. Control passes along a chain of callbacks: initView opens the
 * picker, onActivityResult hands the chosen Uri to upload, the upload observer calls callback on
 * success, and callback ends in done, which sets the filePath result. Every failure path finishes
 * the activity without setting a result. All requests go into one CompositeDisposable, which
 * onDestroy clears.
 */
package com.midalix.common_stu_tea.ui;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;
import android.webkit.MimeTypeMap;
import android.widget.TextView;

import androidx.annotation.Nullable;

import butterknife.BindView;

import com.midalix.common_stu_tea.R;
import com.midalix.common_stu_tea.R2;
import com.midalix.common_stu_tea.api.APIService;
import com.midalix.common_stu_tea.bean.FileUploadBean;
import com.calvafen.common_base.base.BaseActivity;
import com.calvafen.common_base.base.BaseApplication;
import com.calvafen.common_base.base.BaseObserver;
import com.calvafen.common_base.constants.Constants;
import com.calvafen.common_base.http.RetrofitClient;
import com.calvafen.common_base.util.FileUtils;
import com.calvafen.common_base.util.RequestBodyUtil;
import com.calvafen.common_base.util.ToastUtil;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;

import okhttp3.HttpUrl;
import okhttp3.Request;
import okhttp3.Response;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 网页上传视频：选择视频并上传；callbackUrl 有值时把 payload 和视频地址提交给它；
 * 结果 filePath 为视频地址；reload 为 true 时返回后刷新网页
 */
public class UploadVideoctivity extends BaseActivity {
    @BindView(R2.id.tv_progress)
    TextView tvProgress;
    /**
     * Request code for the picker; onActivityResult ignores results that carry any other code.
     */
    private static final int PICK_VIDEO_CODE = 1;
    /**
     * Holds both the copy-and-upload chain and the callback request, so that leaving the screen
     * disposes them and their callbacks stop arriving.
     */
    private final CompositeDisposable disposables = new CompositeDisposable();

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_upload_video;
    }

    @Override
    protected void initView() {
        // The picker opens as soon as the view is set up; nothing else starts it.
        try {
            startActivityForResult(new Intent(Intent.ACTION_GET_CONTENT).setType("video/*"), PICK_VIDEO_CODE);
        } catch (ActivityNotFoundException e) {
            ToastUtil.getInstance().show(getApplicationContext(), "没有可用的相册");
            finish();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode != PICK_VIDEO_CODE) {
            return;
        }
        // A cancelled pick, or a result without a Uri, closes the screen with no result set.
        if (resultCode == RESULT_OK && data != null && data.getData() != null) {
            upload(data.getData());
        } else {
            finish();
        }
    }

    private void upload(Uri uri) {
        tvProgress.setText("上传中0%");
        String type = getContentResolver().getType(uri);
        // An empty MIME type falls back to video/mp4, and an unknown extension falls back to mp4,
        // so the cache file always gets a suffix.
        String mediaType = TextUtils.isEmpty(type) ? "video/mp4" : type;
        String extension = MimeTypeMap.getSingleton().getExtensionFromMimeType(mediaType);
        // The millisecond timestamp keeps successive uploads from reusing the same cache file
        // name.
        File file = new File(FileUtils.getCacheDir(this), "upload_video_" + System.currentTimeMillis() + "." + (TextUtils.isEmpty(extension) ? "mp4" : extension));
        // Subscribed to the copy-then-upload chain built below, which runs on the io scheduler and
        // delivers onSuccess and onError on the main thread.
        BaseObserver<FileUploadBean> observer = new BaseObserver<FileUploadBean>() {
            @Override
            public void onProgress(long totalBytes, long bytesWritten) {
                // The percentage is bytesWritten*100/totalBytes in long arithmetic; for example,
                // 3000000 of 12000000 bytes shows 25%. A total of zero or less shows 100% instead
                // of dividing by zero.
                tvProgress.setText("上传中" + (totalBytes > 0 ? bytesWritten * 100 / totalBytes : 100) + "%");
            }

            @Override
            protected void onSuccess(FileUploadBean data) {
                // The cache copy is deleted on both success and error, so copies do not accumulate
                // in the cache directory.
                file.delete();
                // A null response body is treated as failure: the screen closes without a message
                // here and without a result.
                if (data == null) {
                    finish();
                    return;
                }
                callback(data.getUrl());
            }

            @Override
            public void onError(Throwable e) {
                // The base observer's error handling runs first, then the copy is removed and the
                // screen closes.
                super.onError(e);
                file.delete();
                finish();
            }
        };
        // The picked video is copied to a file first: the upload body is read from a file.
        disposables.add(Observable.fromCallable(() -> {
                    // Both streams are closed on exit even if the copy throws; an exception here
                    // reaches the observer's onError, which deletes the file.
                    try (InputStream in = getContentResolver().openInputStream(uri); OutputStream out = new FileOutputStream(file)) {
                        byte[] buffer = new byte[8192];
                        int n;
                        while ((n = in.read(buffer)) != -1) {
                            out.write(buffer, 0, n);
                        }
                    }
                    // The observer is passed in here as well as subscribed below, so the part
                    // builder holds the object whose onProgress updates the percentage.
                    return RequestBodyUtil.filesToMultipartBodyParts(file, "file", mediaType, observer);
                })
                .flatMap(part -> RetrofitClient.getInstance().getRetrofit().create(APIService.class).uploadFile(part))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(observer));
    }

    /**
     * 把 payload（JSON 时逐字段，否则放在 payload 字段）和视频地址 url 以 JSON 提交到 callbackUrl
     */
    private void callback(String url) {
        // Without a callbackUrl the upload counts as finished at once; otherwise the URL is posted
        // first, and done runs only after a 2xx reply.
        String callbackUrl = getIntent().getStringExtra("callbackUrl");
        if (TextUtils.isEmpty(callbackUrl)) {
            done(url);
            return;
        }
        // A relative callbackUrl is resolved against the API base URL, while an absolute URL is
        // used as given.
        HttpUrl httpUrl = HttpUrl.get(Constants.getBaseUrl()).resolve(callbackUrl);
        String payload = getIntent().getStringExtra("payload");
        tvProgress.setText("提交中...");
        disposables.add(Observable.fromCallable(() -> {
                    JSONObject body;
                    try {
                        // A payload that parses as a JSON object becomes the body itself, while
                        // non-JSON text is wrapped under a payload key; for example, abc gives
                        // {"payload":"abc","url":...}. A null payload leaves only url, because
                        // putting a null value removes the key. In every case url is added last
                        // and overwrites any url key the payload had.
                        body = new JSONObject(payload);
                    } catch (JSONException | NullPointerException e) {
                        body = new JSONObject();
                        body.put("payload", payload);
                    }
                    body.put("url", url);
                    Request request = new Request.Builder().url(httpUrl).post(RequestBodyUtil.convertToRequestBodyJson(body.toString())).build();
                    // The call is synchronous because this chain already runs on the io scheduler.
                    // It goes through the same client the API calls use, and try-with-resources
                    // closes the response.
                    try (Response response = RetrofitClient.getInstance().getRetrofit().callFactory().newCall(request).execute()) {
                        return response.isSuccessful();
                    }
                })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(success -> {
                    // A non-2xx reply and a thrown error get the same toast and close the screen
                    // without a result, even though the upload itself succeeded.
                    if (success) {
                        done(url);
                    } else {
                        ToastUtil.getInstance().show(getApplicationContext(), "提交失败");
                        finish();
                    }
                }, e -> {
                    ToastUtil.getInstance().show(getApplicationContext(), "提交失败");
                    finish();
                }));
    }

    private void done(String url) {
        // reload only sets the shared static BaseApplication.isRefresh flag; nothing here resets
        // it.
        if (getIntent().getBooleanExtra("reload", false)) {
            BaseApplication.isRefresh = true;
        }
        ToastUtil.getInstance().show(getApplicationContext(), "上传成功");
        setResult(RESULT_OK, new Intent().putExtra("filePath", url));
        finish();
    }

    @Override
    protected void onDestroy() {
        // clear disposes the pending copy, upload and callback work, so none of their callbacks
        // run after teardown.
        disposables.clear();
        super.onDestroy();
    }
}
