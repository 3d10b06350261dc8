/*
 * Hosts a web page in a WebView and bridges it to native audio evaluation and recording. The page
 * calls into the activity through a JavaScript interface, and the activity answers by evaluating
 * postMessage with a JSON string whose "api" key names the event. One WebSocket client and one WAV
 * recorder are created lazily and shared across calls. startEvaluating opens the socket and sends
 * a musicXml command; startRecording then streams audio chunks over it, and endEvaluating sends
 * recordEnd one second after the recorder stops. The stored access token is added to the launch
 * URL's query and written into the page's localStorage. The activity also handles downloads, image
 * picking for file inputs, fullscreen video and headset plug events.
 */
package com.midalix.common_stu_tea.ui;

import android.Manifest;
import android.bluetooth.BluetoothHeadset;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.ActivityInfo;
import android.graphics.Bitmap;
import android.media.AudioDeviceInfo;
import android.media.AudioManager;
import android.net.Uri;
import android.os.Build;
import android.os.Handler;
import android.text.TextUtils;
import android.util.Base64;
import android.view.View;
import android.webkit.GeolocationPermissions;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.BindView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.cyrirex.teacher.ui.AddAccompanimentActivity;
import com.midalix.common_stu_tea.R;
import com.midalix.common_stu_tea.R2;
import com.midalix.common_stu_tea.api.APIService;
import com.midalix.common_stu_tea.bean.AccompanyBean;
import com.midalix.common_stu_tea.contract.AccompanyContract;
import com.midalix.common_stu_tea.presenter.AccompanyPresenter;
import com.midalix.common_stu_tea.recorder.AudioChunk;
import com.midalix.common_stu_tea.recorder.AudioRecordConfig;
import com.midalix.common_stu_tea.recorder.MsRecorder;
import com.midalix.common_stu_tea.recorder.PullTransport;
import com.midalix.common_stu_tea.recorder.Recorder;
import com.midalix.common_stu_tea.util.HeadsetPlugListener;
import com.midalix.common_stu_tea.util.HeadsetPlugReceiver;
import com.midalix.common_stu_tea.util.JsInterfaceAccomPanyUtils;
import com.midalix.common_stu_tea.websocket.JWebSocketClient;
import com.midalix.common_stu_tea.widget.LollipopFixedWebView;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.tools.PictureFileUtils;
import com.calvafen.common_base.base.BaseApplication;
import com.calvafen.common_base.base.BaseMVPActivity;
import com.calvafen.common_base.constants.Constants;
import com.calvafen.common_base.http.RetrofitClientNoToken;
import com.calvafen.common_base.util.DialogUtil;
import com.calvafen.common_base.util.FileUtils;
import com.calvafen.common_base.util.LOG;
import com.calvafen.common_base.util.PermissionUtils;
import com.calvafen.common_base.util.SharedPreferenceUtil;
import com.calvafen.common_base.util.ToastUtil;
import com.calvafen.common_base.widget.BaseDialog;
import com.calvafen.common_base.widget.ViewHolder;
import com.tbruyelle.rxpermissions2.RxPermissions;

import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.annotations.NonNull;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.io.FileOutputStream;
import java.io.UnsupportedEncodingException;
import java.net.URI;
import java.net.URLEncoder;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import okhttp3.ResponseBody;

import org.java_websocket.handshake.ServerHandshake;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Registered under a router path. The activity is the presenter's view (it receives
 * onSoundCompare) and the listener that receives the JavaScript bridge callbacks. Every bridge
 * callback ends by echoing JSON back to the page through onSendMessage.
 */
@Route(path = "/daya_stu_tea/AccompanyActivity")
public class AccompanyActivity extends BaseMVPActivity<AccompanyPresenter> implements JsInterfaceAccomPanyUtils.onGetMethodsListener, AccompanyContract.view {

    @BindView(R2.id.view)
    View view;
    /**
     * Container that receives the WebView built in initView, sized to match its parent.
     */
    @BindView(R2.id.view_parent)
    FrameLayout viewParent;
    @BindView(R2.id.btn_back)
    ImageView btnBack;
    @BindView(R2.id.btn_close)
    ImageView btnClose;
    @BindView(R2.id.tv_title)
    TextView tvTitle;
    @BindView(R2.id.header_bbar_view)
    ConstraintLayout headerBbarView;
    @BindView(R2.id.iv_action)
    ImageView ivAction;
    @BindView(R2.id.view_statusbar)
    View viewStatusbar;
    /**
     * Page load progress indicator, updated by MyWebChromeClient.onProgressChanged.
     */
    @BindView(R2.id.progress_bar)
    ProgressBar progressBar;
    /**
     * Holds the fullscreen view that the page requests through onShowCustomView; it is hidden
     * again in onHideCustomView.
     */
    @BindView(R2.id.mLayout)
    FrameLayout mLayout;
    /**
     * Built in code rather than inflated. It stays null if construction throws, and then initView
     * returns before loading anything.
     */
    WebView  webView;
    /**
     * Launch URL from the intent. It is the base for the token-carrying URL and the reference host
     * for isOpenedHost.
     */
    private String url;
    private boolean isGoback;
    private String content;
    /**
     * Pending file-chooser callback from the page. It is answered once with a Uri array, possibly
     * empty, and then set to null so the page can open the chooser again.
     */
    private ValueCallback mUploadCallbackAboveL;
    private final int PORTRAIT_REQUEST_CODE = 1002;//相机、相册 调取 requestCode
    /**
     * Starts as the launch URL plus the Authorization query. The WebClient later overwrites it
     * with the URL of whichever page started or finished loading.
     */
    private String webViewUrl;
    /**
     * Raw token in the form "tokenType accessToken", or null when no token type is stored. It is
     * written into localStorage after the page loads.
     */
    private String Authorization;
    /**
     * URL-encoded form of Authorization, used only inside the query string.
     */
    private  String  authorization;
    /**
     * Created on the first startWebSocketClient call and reused afterwards. It is reconnected when
     * it is closed or closing, and closed in onDestroy.
     */
    JWebSocketClient webSocketClient;
    private HeadsetPlugReceiver headsetPlugReceiver;
    /**
     * Created on the first startRecording call. Later starts stop and restart this same recorder
     * instead of building a new one.
     */
    private Recorder wavRecorder;
    /**
     * Request code for the add-accompaniment screen. Whenever a result for it returns, the page is
     * told to reload.
     */
    private final int ADD_ACCOMPANIMENT_CODE=1003;
    /**
     * Evaluation socket endpoint, chosen by client type. For the teacher client, a JVM system
     * property can replace the default address.
     */
    private URI webSocketUri = URI.create("student".equals(Constants.CLIENT) ? "wss://learner.example/audioEvaluate" : System.getProperty("teacher.evaluate.url", "wss://tutor.example/audioEvaluate"));

    /**
     * The student client inflates its own layout; every other client value shares the default one.
     */
    @Override
    protected int getLayoutResId() {
        if ("student".equals(Constants.CLIENT)) {
            return R.layout.activity_html_stu;
        } else {
            return R.layout.activity_html;
        }
    }

    @Override
    protected AccompanyPresenter createPresenter() {
        return new AccompanyPresenter();
    }

    /**
     * Reads the intent extras, applies window and title options, builds the WebView and its
     * bridge, adds the token to the URL, loads it and registers the headset receiver. The WebView
     * must exist before the bridge, the clients or the load can be attached.
     */
    @Override
    protected void initView() {
        Intent intent = this.getIntent();
         url = intent.getStringExtra("url");
        String title = intent.getStringExtra("title");
        int resId = intent.getIntExtra("ivAction",-1);
        int startType = intent.getIntExtra("startType",-1);
        // The action icon appears only when both extras are present. A positive drawable id with
        // startType 1000 shows it; with the default -1 it stays hidden.
        if(resId>0&&1000==startType){
            ivAction.setImageResource(resId);
            ivAction.setVisibility(View.VISIBLE);
            ivAction.setOnClickListener(v -> {
                startActivityForResult(new Intent(this,AddAccompanimentActivity.class),ADD_ACCOMPANIMENT_CODE);
            });
        }
        content = intent.getStringExtra("content");
        isGoback = intent.getBooleanExtra("isGoback", true);
        boolean isHideTitle = intent.getBooleanExtra("isHideTitle", false);
        // The default -1 leaves the orientation unchanged. Any value of zero or more is passed as
        // an ActivityInfo orientation constant.
        int orientation = intent.getIntExtra("orientation", -1);
        boolean isOpenLight = intent.getBooleanExtra("isOpenLight", false);
        if(isOpenLight)
        getWindow().addFlags(android.view.WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        if (orientation >= 0) {
            setRequestedOrientation(orientation);
        }
        // Defaults to true, which selects setStatusBarColor; false selects the black status bar
        // variant.
        setStatusBarTextColor(intent.getBooleanExtra("statusBarTextColor", true));
        if (isHideTitle) {
            headerBbarView.setVisibility(View.GONE);
            viewStatusbar.setVisibility(View.GONE);
        }
        if (!TextUtils.isEmpty(title)) {
            tvTitle.setText(title);
        }

        btnBack.setOnClickListener(v -> finish());
        btnClose.setOnClickListener(v -> finish());

        // API 21–22 gets the LollipopFixedWebView subclass. Any exception during construction is
        // swallowed and leaves webView null.
        try {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP && Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
                webView = new LollipopFixedWebView(this);
            } else {
                webView = new WebView(this);
            }
        } catch (Exception ex) {
        }
        // Returning here also skips registRecevier, so onDestroy has to null-check the receiver.
        if (webView == null) return;
        viewParent.addView(webView, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT));
        initWebView();
        JsInterfaceAccomPanyUtils jsInterface = new JsInterfaceAccomPanyUtils(this);
        jsInterface.setOnItemClickListener(this);
        // Page scripts call native methods through this object. Its listener methods
        // (startEvaluating, startRecording and the others) land on this activity.
        webView.addJavascriptInterface(jsInterface, "DAYA");
        webView.setWebViewClient(new WebClient());
        webView.setWebChromeClient(new MyWebChromeClient());
        String tokenType = SharedPreferenceUtil.read("token_type", "");
        String accessToken = SharedPreferenceUtil.read("accessToken", "");
        // For example, token type "Bearer" with access token "xyz" gives "Bearer xyz". An empty
        // token type gives null, and the query step below is skipped.
        Authorization = !TextUtils.isEmpty(tokenType) ? tokenType + " " + accessToken : null;

        if(!TextUtils.isEmpty(Authorization))
        {
            try {
                // Encoding turns the space into '+', so "Bearer xyz" becomes "Bearer+xyz" in the
                // query.
                authorization = URLEncoder.encode(Authorization,"utf-8");
            } catch (UnsupportedEncodingException e) {
                e.printStackTrace();
            }

            // Chooses the separator. A URL such as "/page?a=1" gets "&Authorization=…", while
            // "/page" gets "?Authorization=…".
            if(url.contains("?"))
            {
                webViewUrl = url+"&Authorization="+authorization;
            }else {
                webViewUrl = url+"?Authorization="+authorization;
            }
        }
        webView.loadUrl(webViewUrl);
        // Registered only once the WebView exists and the first load has been issued.
        registRecevier();
    }

    /**
     * Reloads with a freshly built token URL only when the application-wide isRefresh flag is set.
     * It then clears the flag, so one flag set causes one reload, in whichever instance resumes
     * first.
     */
    @Override
    protected void onResume() {
        super.onResume();
        if (webView != null && BaseApplication.isRefresh) {
            String tokenType = SharedPreferenceUtil.read("token_type", "");
            String accessToken = SharedPreferenceUtil.read("accessToken", "");
            Authorization = !TextUtils.isEmpty(tokenType) ? tokenType + " " + accessToken : null;

            if(!TextUtils.isEmpty(Authorization))
            {
                try {
                    authorization = URLEncoder.encode(Authorization,"utf-8");
                } catch (UnsupportedEncodingException e) {
                    e.printStackTrace();
                }

                if(url.contains("?"))
                {
                    webViewUrl = url+"&Authorization="+authorization;
                }else {
                    webViewUrl = url+"?Authorization="+authorization;
                }
            }
            webView.loadUrl(webViewUrl);
            BaseApplication.isRefresh = false;
        }
    }

    /**
     * Tells the page to pause playback with a suspendPlay message each time the activity leaves
     * the foreground.
     */
    @Override
    protected void onPause() {
        super.onPause();
        if(webView!=null)
         {
             try {
                 JSONObject jsonObject = new JSONObject();
                 jsonObject.put("api","suspendPlay");
                 onSendMessage(jsonObject.toString());
             } catch (JSONException e) {
                 e.printStackTrace();
             }
         }


    }

    /**
     * Configures scripts, storage, caching and zoom, then installs a download listener. A suffix
     * is appended to the stock user agent so the page can tell it runs inside the app.
     * LOAD_NO_CACHE makes each load go to the network. Text zoom 100 keeps page font size
     * independent of the system font scale.
     */
    private void initWebView() {
        WebSettings settings = webView.getSettings();
        String userAgent = settings.getUserAgentString();
        settings.setUserAgentString(userAgent + ";DAYAAPPA");
        settings.setGeolocationDatabasePath(getApplicationContext().getFilesDir().getPath());
        settings.setGeolocationEnabled(true);
        settings.setJavaScriptCanOpenWindowsAutomatically(true);
        settings.setJavaScriptEnabled(true);
        settings.setMediaPlaybackRequiresUserGesture(false);
        settings.setAppCacheEnabled(true);
        settings.setDomStorageEnabled(true);
        settings.setDatabaseEnabled(true);
        settings.setUseWideViewPort(true);
        settings.setLoadWithOverviewMode(true);// setUseWideViewPort方法设置webview推荐使用的窗口。setLoadWithOverviewMode方法是设置webview加载的页面的模式。
        settings.setSupportZoom(false);
        settings.setJavaScriptCanOpenWindowsAutomatically(true);
        settings.setCacheMode(WebSettings.LOAD_NO_CACHE);
        settings.setAllowFileAccess(true);
        settings.setJavaScriptCanOpenWindowsAutomatically(true);
        settings.setLoadsImagesAutomatically(true);
        settings.setDefaultTextEncodingName("UTF-8");
        settings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.NARROW_COLUMNS);
        settings.setAppCacheMaxSize(Long.MAX_VALUE);//设置缓冲大小
        String appCacheDir = this.getDir("appcache", Context.MODE_PRIVATE).getPath();
        String databaseDir = this.getDir("databases", Context.MODE_PRIVATE).getPath();
        String geoDatabaseDir = this.getDir("geolocation", Context.MODE_PRIVATE).getPath();
        settings.setAppCachePath(appCacheDir);
        settings.setDatabasePath(databaseDir);
        // Overrides the geolocation path set earlier with an app-private directory; the later call
        // is the one that takes effect.
        settings.setGeolocationDatabasePath(geoDatabaseDir);
        settings.setPluginState(WebSettings.PluginState.ON_DEMAND);
        // Remote WebView debugging is enabled only in debug builds.
        if (BaseApplication.isDebug) {
            WebView.setWebContentsDebuggingEnabled(true);
        }
        settings.setTextZoom(100);
        webView.setHorizontalScrollBarEnabled(false);
        webView.setVerticalScrollBarEnabled(false);

        // Downloads require storage permission; if it is denied, nothing happens. http(s) URLs are
        // fetched over the network, and any other URL is treated as a base64 data URL and decoded
        // locally.
        webView.setDownloadListener((String url, String downloadUserAgent, String contentDisposition, String mimetype, long contentLength) ->
        {
            LOG.e(url);
            if (TextUtils.isEmpty(url)) {
                ToastUtil.getInstance().show(getApplicationContext(), "文件异常");
                return;
            }

            RxPermissions rxPermissions = new RxPermissions(this);
            rxPermissions.request(Manifest.permission.WRITE_EXTERNAL_STORAGE).subscribe(granted -> {
                if (granted) {
                    try {
                        if (url.startsWith("http")) {
                            // The extension is whatever follows the last dot. For example,
                            // ".../report.pdf" gives "pdf". A URL ending in a dot gives an empty
                            // type and a toast.
                            String type = url.substring(url.lastIndexOf(".") + 1);
                            if (TextUtils.isEmpty(type)) {
                                ToastUtil.getInstance().show(getApplicationContext(), "文件异常");
                                return;
                            }
                            String path = FileUtils.getPublicDirectory("file");
                            // The name is "FILE_" plus a yyyyMMdd_HHmmss timestamp and the
                            // extension, so two downloads within the same second share a name.
                            String fileName = "FILE_" + new SimpleDateFormat("yyyyMMdd_HHmmss", Locale.CHINA).format(new Date()) + "." + type;
                            LOG.e(path + fileName);
                            upDateNewsVideoFile(path, fileName, url);
                        } else {
                            // The text before the first comma is the data URL header (such as
                            // "data:image/png;base64"). getBase64Type maps it to an extension; an
                            // empty result means the type is unsupported.
                            String urlType = FileUtils.getBase64Type(url.split(",")[0]);
                            if (TextUtils.isEmpty(urlType)) {
                                ToastUtil.getInstance().show(getApplicationContext(), "暂不支持该文件保存");
                                return;
                            }
                            // png and jpg data go to the image directory and everything else to
                            // the file directory.
                            decoderBase64File(url, FileUtils.getPublicDirectory("png".equals(urlType) || "jpg".equals(urlType) ? "img" : "file"), urlType);
                        }
                    } catch (Exception ex) {
                    }
                }
            });
        });
    }

    /**
     * base64转为图片
     *
     */
    public void decoderBase64File(String base64Code, String filePath, String fileType) {
        // The name begins with a separator so it can be appended straight to the directory path.
        // For type "png" it is "/png_" plus a timestamp plus ".png".
        String fileName = File.separator + fileType + "_" + new SimpleDateFormat("yyyyMMdd_HHmmss", Locale.CHINA).format(new Date()) + "." + fileType;
        try {
            // Takes the payload after the first comma. Input with no comma throws
            // ArrayIndexOutOfBoundsException, which the catch below only prints.
            byte[] buffer = Base64.decode(base64Code.split(",")[1], Base64.DEFAULT);
            FileOutputStream out = new FileOutputStream(filePath + fileName);
            out.write(buffer);
            out.close();
            //扫描媒体数据库，保证相册数据实时更新
            sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE,
                    Uri.fromFile(new File(filePath + fileName))));
            // The toast shows the directory, not the full file path.
            ToastUtil.getInstance().show(getApplicationContext(), "图片储存在：" + filePath);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Shows a loading indicator, then fetches the URL through a token-less Retrofit client. Both
     * the request and the file write run on the io scheduler, so every UI step hops back with
     * runOnUiThread, and hideLoading runs on every outcome.
     */
    private void upDateNewsVideoFile(String path, String fileName, String urlEndPoint) {
        showUploadLoading("下载中");
        RetrofitClientNoToken.getInstance().getRetrofit().create(APIService.class).downloadFileWithFixedUrl(urlEndPoint)
                .subscribeOn(Schedulers.io())
                .observeOn(Schedulers.io())
                .subscribeWith(new Observer<ResponseBody>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                    }

                    @Override
                    public void onNext(ResponseBody body) {
                        // The file write runs on the io thread because observeOn is io. On
                        // success, the media scanner is notified and a dialog offers to open the
                        // file.
                        if (FileUtils.writeFileToSDCard(body, path, fileName)) {
                            AccompanyActivity.this.runOnUiThread(() -> {
                                hideLoading();
                                //扫描媒体数据库，保证相册数据实时更新
                                sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE,
                                        Uri.fromFile(new File(path + File.separator + fileName))));
                                DialogUtil.showInCenter(getSupportFragmentManager(), R.layout.common_popu, "提示", "保存成功，文件保存位置：" + path + File.separator + fileName + "；是否打开？", new DialogUtil.OnDialogButtonClickListener() {
                                    @Override
                                    public void onCommit(View v) {
                                        try {
                                            // FileUtils.startIntent may return null when it cannot
                                            // build a viewing intent for the file; that case and
                                            // any thrown exception both show an open-failed toast.
                                            Intent intent = FileUtils.startIntent(getApplicationContext(), path + File.separator + fileName);
                                            if (intent != null) {
                                                startActivity(intent);
                                            } else {
                                                ToastUtil.getInstance().show(getApplicationContext(), "打开失败");
                                            }
                                        } catch (Exception ex) {
                                            ToastUtil.getInstance().show(getApplicationContext(), "打开失败");
                                        }
                                    }

                                    @Override
                                    public void onCancel(View v) {

                                    }
                                });
                            });
                        } else {
                            AccompanyActivity.this.runOnUiThread(() -> {
                                hideLoading();
                                ToastUtil.getInstance().show(getApplicationContext(), "保存失败");
                            });
                        }
                    }

                    // Network or parsing failures also hide the loading indicator, so it never
                    // stays on screen after an error.
                    @Override
                    public void onError(Throwable e) {
                        AccompanyActivity.this.runOnUiThread(() -> {
                            hideLoading();
                            ToastUtil.getInstance().show(getApplicationContext(), "保存失败");
                        });
                    }

                    @Override
                    public void onComplete() {
                    }
                });
    }

    /**
     * Finishes immediately rather than stepping back through the WebView's history.
     */
    @Override
    public void onBackPressed() {
        finish();
    }

    /**
     * Replaces any earlier pending chooser callback with the new one.
     */
    public void setUploadMsg(ValueCallback mUploadCallbackAboveL) {
        this.mUploadCallbackAboveL = mUploadCallbackAboveL;
    }

    /**
     * Camera and read-storage permission must both be granted before a single-image, compressed
     * gallery pick opens. Its result arrives in onActivityResult under
     * PictureConfig.CHOOSE_REQUEST. If either is refused, a dialog offers to open the app's
     * settings page.
     */
    private void addPermissions(final int requestCode) {
        RxPermissions rxPermissions = new RxPermissions(this);
        rxPermissions.request(Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE).subscribe(granted -> {
            if (granted) {
                PictureSelector.create(AccompanyActivity.this)
                        .openGallery(PictureMimeType.ofImage())
                        .loadImageEngine(GlideEngine.createGlideEngine())
                        .theme(R.style.picture_daya_style)
                        .selectionMode(PictureConfig.SINGLE)
                        .enableCrop(false)
                        .showCropGrid(false)
                        .compress(true)
                        .circleDimmedLayer(false)
                        .forResult(PictureConfig.CHOOSE_REQUEST);
            } else {
                DialogUtil.showInCenter(getSupportFragmentManager(), R.layout.common_popu, (ViewHolder holder, BaseDialog dialog) ->
                {
                    TextView tvTitle = holder.getView(R.id.tv_title);
                    TextView tvContent = holder.getView(R.id.tv_content);
                    TextView btnCancel = holder.getView(R.id.btn_cancel);
                    TextView btnCommit = holder.getView(R.id.btn_commit);

                    String title = "提示";
                    String content = "选择照片需要相机、储存权限，去设置？";
                    tvTitle.setText(title);
                    tvContent.setText(content);

                    btnCancel.setOnClickListener(v -> dialog.dismiss());
                    btnCommit.setOnClickListener(v ->
                    {
                        PermissionUtils.toSelfSetting(this);
                        dialog.dismiss();
                    });

                });
            }
        });
    }

    /**
     * Handles three results. The add-accompaniment code triggers a reload message whatever the
     * result or data. Request 1000 with data passes a file path to the page. The image pick
     * answers the pending chooser callback. With null data, any pending chooser is answered with
     * an empty array.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if(requestCode==ADD_ACCOMPANIMENT_CODE)
        {
            try {
                JSONObject jsonObject = new JSONObject();
                jsonObject.put("api","reload");
                onSendMessage(jsonObject.toString());
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        if (data != null) {
            if(requestCode==1000)
            {
                String url = data.getStringExtra("filePath");
                try {
                    JSONObject jsonObject = new JSONObject();
                    jsonObject.put("api","uploadVideo");
                    jsonObject.put("url",url);
                    LOG.e(jsonObject.toString());
                    // Uses the page's sendMessage function, unlike onSendMessage, which calls
                    // postMessage. The JSON is placed inside single quotes in the script.
                    webView.evaluateJavascript("sendMessage('" +jsonObject.toString() + "')", new ValueCallback<String>() {
                        @Override
                        public void onReceiveValue(String value) {
                        }
                    });
                } catch (JSONException e) {
                    e.printStackTrace();
                }

            }
            if (requestCode == PictureConfig.CHOOSE_REQUEST) {
                // Without a pending chooser callback there is nobody to deliver the image to, so
                // the result is dropped.
                if(null==mUploadCallbackAboveL)return;
                // 图片选择结果回调
                List<LocalMedia> selectList = PictureSelector.obtainMultipleResult(data);
                // Single selection mode means only the first entry matters. Compression is
                // enabled, so the compressed path is read; a null path yields an empty array.
                String path = selectList.get(0).getCompressPath();//压缩后
                if (path != null) {
                    mUploadCallbackAboveL.onReceiveValue(new Uri[]{PictureFileUtils.parUri(getApplicationContext(), new File(path))});
                } else {
                    mUploadCallbackAboveL.onReceiveValue(new Uri[]{});
                }
                mUploadCallbackAboveL = null;
            }
        } else {
            // A cancelled pick must still answer the chooser. Otherwise the pending callback would
            // never be resolved.
            if (mUploadCallbackAboveL != null) {
                mUploadCallbackAboveL.onReceiveValue(new Uri[]{});
                mUploadCallbackAboveL = null;
            }

        }
    }

    /**
     * Handles page-level events: geolocation prompts, progress, titles, file inputs and fullscreen
     * video. mCustomView is non-null exactly while a fullscreen view is attached to mLayout.
     */
    private class MyWebChromeClient extends WebChromeClient {
        private View mCustomView;
        private CustomViewCallback mCustomViewCallback;

        /**
         * Grants location access to every origin. The false argument means the grant is not
         * remembered, so each request is answered again.
         */
        @Override
        public void onGeolocationPermissionsShowPrompt(String origin, GeolocationPermissions.Callback callback) {
            // 位置参数：源(域) 位置允许访问
            callback.invoke(origin, true, false);
        }

        @Override
        public void onProgressChanged(WebView view, int newProgress) {
            LOG.e(newProgress + "");
            if (newProgress == 100) {
                if (progressBar != null) {
                    progressBar.setVisibility(View.GONE);
                }
            } else {
                if (progressBar != null) {
                    progressBar.setVisibility(View.GONE);
                    progressBar.setProgress(newProgress);
                }
            }
        }

        /**
         * A title reported by the page replaces the one passed in the intent; an empty title is
         * ignored.
         */
        @Override
        public void onReceivedTitle(WebView view, String title) {
            super.onReceivedTitle(view, title);
            if (tvTitle != null && !TextUtils.isEmpty(title)) {
                tvTitle.setText(title);
            }
        }

        /**
         * Returning true tells the WebView that the app will answer the callback. Here that
         * happens in onActivityResult after the permission check and gallery pick.
         */
        @Override
        public boolean onShowFileChooser(WebView webView, ValueCallback<Uri[]> filePathCallback, FileChooserParams fileChooserParams) {
            setUploadMsg(filePathCallback);
            addPermissions(PORTRAIT_REQUEST_CODE);
            return true;
        }

        /**
         * A second request while a view is already shown is dismissed at once. Otherwise the view
         * fills mLayout, the header hides and the screen is forced to landscape.
         */
        @Override
        public void onShowCustomView(View view, CustomViewCallback callback) {
            super.onShowCustomView(view, callback);
            if (mCustomView != null) {
                callback.onCustomViewHidden();
                return;
            }
            mCustomView = view;
            mCustomView.setVisibility(View.VISIBLE);
            mCustomViewCallback = callback;
            mLayout.addView(mCustomView);
            mLayout.setVisibility(View.VISIBLE);
            headerBbarView.setVisibility(View.GONE);
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
        }

        /**
         * Reverses onShowCustomView. It forces portrait afterwards, whatever orientation the
         * intent had asked for.
         */
        @Override
        public void onHideCustomView() {
            super.onHideCustomView();
            if (mCustomView == null) {
                return;
            }
            mCustomView.setVisibility(View.GONE);
            mLayout.removeView(mCustomView);
            mCustomView = null;
            mLayout.setVisibility(View.GONE);
            try {
                mCustomViewCallback.onCustomViewHidden();
            } catch (Exception e) {
            }
            headerBbarView.setVisibility(View.VISIBLE);
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        }
    }

    /**
     * Tracks the current page URL, injects the token after load and decides which navigations stay
     * inside the WebView.
     */
    private class WebClient extends WebViewClient {
        @Override
        public void onPageStarted(WebView view, String url, Bitmap favicon) {
            super.onPageStarted(view, url, favicon);
            webViewUrl = url;
            // the query string may carry the Authorization token, so it is not logged
            LOG.e("onPageStarted:" + (url != null ? url.split("\\?")[0] : null));
        }

        @Override
        public void onPageFinished(WebView view, String url) {
            super.onPageFinished(view, url);
            webViewUrl = url;
            // The token is placed between single quotes in both scripts. evaluateJavascript is
            // used from KitKat on, while older versions load a javascript: URL and then reload.
            String authorizationJS = "window.localStorage.setItem('Authorization','" + Authorization + "');";
            String authorizationJS1 = "javascript:(" + "function(" + "{" +
                    "var localStorage = window.localStorage; localStorage.setItem('Authorization','" + Authorization + "') " +
                    "})()";
            // The token is written only when the finished page's host equals the launch URL's
            // host, so pages on other hosts do not receive it.
            if (!TextUtils.isEmpty(Authorization) && isOpenedHost(url)) {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
                    view.evaluateJavascript(authorizationJS, null);
                } else {
                    view.loadUrl(authorizationJS1);
                    view.reload();
                }
            }

        }

        /**
         * Schemes other than http and https, such as tel:, go to an external ACTION_VIEW handler,
         * with a toast when no app can take them. http(s) links load in this same WebView. Both
         * paths return true.
         */
        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            if (!url.startsWith("http://") && !url.startsWith("https://")) {
                try {
                    Intent intent = new Intent();
                    intent.setAction(Intent.ACTION_VIEW);
                    intent.setData(Uri.parse(url));
                    startActivity(intent);
                } catch (android.content.ActivityNotFoundException anfe) {
                    ToastUtil.getInstance().show(getApplicationContext(), "未安装该应用");
                }
                return true;
            } else {
                view.loadUrl(url);
                return true;
            }

        }

        @Override
        public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
            super.onReceivedError(view, request, error);
        }

    }

    /**
     * Delivers a JSON string to the page by calling its postMessage function with the text between
     * single quotes. WebView calls must run on its UI thread, which is why the socket and recorder
     * observers switch to the main thread before calling this.
     */
    @Override
    public void onSendMessage(String msg) {
        LOG.e(msg);
        webView.evaluateJavascript("postMessage('" + msg + "')", new ValueCallback<String>() {
            @Override
            public void onReceiveValue(String value) {
            }
        });
    }

    /**
     * true selects the base class's standard status bar style; false selects the black variant.
     */
    @Override
    public void setStatusBarTextColor(boolean isLight) {
        if (isLight) {
            setStatusBarColor();
        } else {
            setStatusBlackBarColor();
        }
    }

    /**
     * Bridge query that compares the page currently shown with the launch URL's host.
     */
    @Override
    public boolean isOpenedHost() {
        return isOpenedHost(webView.getUrl());
    }

    private boolean isOpenedHost(String pageUrl) {
        return pageUrl != null && url != null && TextUtils.equals(Uri.parse(pageUrl).getHost(), Uri.parse(url).getHost());
    }

    /**
     * True from a startEvaluating call until the page has been answered for it, either with the
     * original request on success or with a reason on failure. The socket's "-1" and "-2" handlers
     * read it to pick their reply.
     */
    boolean   isSendStartEvaluatingMessage =false;
    /**
     * The pending evaluation request. Its content object is sent as the musicXml body. It is set
     * to null after every socket event, so each new request must set it again.
     */
    JSONObject  msg = null;
    @Override
    public void startEvaluating(JSONObject jsonObject) {
        isSendStartEvaluatingMessage = true;
        RxPermissions rxPermissions = new RxPermissions(AccompanyActivity.this);
        rxPermissions.request(Manifest.permission.RECORD_AUDIO).subscribe(granted -> {
            if (granted) {
                startWebSocketClient(jsonObject);
            }else{
                try {
                    jsonObject.getJSONObject("content").put("reson","没有麦克风权限");
                    onSendMessage(jsonObject.toString());
                    isSendStartEvaluatingMessage = false;
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * On the first call, builds the client on a new thread and maps its callbacks to strings
     * observed on the main thread; the emitter is never completed, so that subscription lives as
     * long as the client. Later calls reuse the client: when it is closed or closing, it is
     * reconnected and the open event sends the request. When it is open, the request is sent at
     * once.
     */
    private void startWebSocketClient(JSONObject jsonObject) throws JSONException {
        msg = jsonObject;
        if(webSocketClient == null)
        {
            // emits "-1" when the connection opens and "-2" on error or close
            io.reactivex.Observable.create(new ObservableOnSubscribe<String>() {
                @Override
                public void subscribe(@NonNull ObservableEmitter<String> emitter) throws Exception {
                    Map<String, String> header = new HashMap<>();
                    // The header is read from preferences when the client is first built.
                    header.put("Authorization", SharedPreferenceUtil.read("token_type","") + " " + SharedPreferenceUtil.read("accessToken",""));
                    webSocketClient = new JWebSocketClient(webSocketUri,header) {

                        @Override
                        public void onMessage(String evaluationBean) {
                            emitter.onNext(evaluationBean);
                        }

                        @Override
                        public void onError(Exception ex) {
                            super.onError(ex);
                            emitter.onNext("-2");
                        }

                        @Override
                        public void onOpen(ServerHandshake handshakedata) {
                            super.onOpen(handshakedata);
                            emitter.onNext("-1");
                        }

                        @Override
                        public void onClose(int code, String reason, boolean remote) {
                            super.onClose(code, reason, remote);
                            emitter.onNext("-2");
                        }
                    };
                    webSocketClient.setConnectionLostTimeout(60000);
                    // connect() returns immediately; open, message, error and close events arrive
                    // later through the overridden callbacks.
                    webSocketClient.connect();

                }
            }).subscribeOn(io.reactivex.schedulers.Schedulers.newThread()).observeOn(AndroidSchedulers.mainThread()).subscribe(new io.reactivex.Observer<String>() {
                @Override
                public void onSubscribe(@NonNull Disposable d) {

                }

                @Override
                public void onNext(@NonNull String evaluationBean) {
                    // When the socket opens while a request is pending, the page gets its original
                    // request back and the server gets
                    // {"header":{"commond":"musicXml"},"body":<request content>}.
                    if ("-1".equals(evaluationBean)&& isSendStartEvaluatingMessage) {
                        isSendStartEvaluatingMessage = false;
                        onSendMessage(msg.toString());
                        try {
                            JSONObject sectionPauseBody = new JSONObject();
                            JSONObject sectionPauseHeader = new JSONObject();
                            sectionPauseHeader.put("commond","musicXml");
                            sectionPauseBody.put("header",sectionPauseHeader);
                            sectionPauseBody.put("body",msg.getJSONObject("content"));
                            webSocketClient.send(sectionPauseBody.toString());
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    } else if ("-2".equals(evaluationBean)) {
                        if(isSendStartEvaluatingMessage)
                        {
                            isSendStartEvaluatingMessage = false;
                            try {
                                msg.getJSONObject("content").put("reson","服务异常，请重试");
                                onSendMessage(msg.toString());
                                msg = null;
                            } catch (JSONException e) {
                                e.printStackTrace();
                            }
                        } else {
                            JSONObject json = new JSONObject();
                            JSONObject content = new JSONObject();
                            try {
                                content.put("reson","服务异常，请重试");
                                json.put("api","cancelEvaluating");
                                json.put("content",content);
                                onSendMessage(json.toString());
                            } catch (JSONException e) {
                                e.printStackTrace();
                            }
                        }
                    } else {
                        // Any other server text is parsed as JSON and passed to the page as
                        // sendResult. Text that is not JSON throws JSONException, which is only
                        // printed, so the page receives nothing.
                        JSONObject json = new JSONObject();
                        try {
                            json.put("api","sendResult");
                            json.put("content",new JSONObject(evaluationBean));
                            onSendMessage(json.toString());
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                    // Cleared after every event, including results, so the musicXml body sent on a
                    // later reconnect comes from the request that started it.
                    msg = null;
                }

                // Reached when subscribe itself throws, for example while building or connecting
                // the client. It answers the page the same way as a "-2" event.
                @Override
                public void onError(@NonNull Throwable e) {
                    if(isSendStartEvaluatingMessage)
                    {
                        isSendStartEvaluatingMessage = false;
                        try {
                            msg.getJSONObject("content").put("reson","服务异常，请重试");
                            onSendMessage(msg.toString());
                            msg = null;
                        } catch (JSONException ex) {
                            ex.printStackTrace();
                        }
                    } else {
                        JSONObject json = new JSONObject();
                        JSONObject content = new JSONObject();
                        try {
                            content.put("reson","服务异常，请重试");
                            json.put("api","cancelEvaluating");
                            json.put("content",content);
                            onSendMessage(json.toString());
                        } catch (JSONException ex) {
                            e.printStackTrace();
                        }
                    }
                    msg = null;
                }

                @Override
                public void onComplete() {

                }
            });
        }else{
            // Reconnecting sets the flag so the "-1" open event sends the stored request, just as
            // on the first connection.
            if(webSocketClient.isClosed()|| webSocketClient.isClosing())
            {
                isSendStartEvaluatingMessage = true;
                webSocketClient.reconnect();
            }else{
                // With the socket already open, the musicXml command goes out and the page is
                // answered immediately.
                try {
                    JSONObject sectionPauseBody = new JSONObject();
                    JSONObject sectionPauseHeader = new JSONObject();
                    sectionPauseHeader.put("commond","musicXml");
                    sectionPauseBody.put("header",sectionPauseHeader);
                    sectionPauseBody.put("body",msg.getJSONObject("content"));
                    webSocketClient.send(sectionPauseBody.toString());
                } catch (Exception e) {
                    e.printStackTrace();
                }
                onSendMessage(msg.toString());
                isSendStartEvaluatingMessage = false;
            }
        }
    }

    /**
     * Set by every startRecording call and cleared by the first audio chunk sent afterwards. That
     * first chunk triggers one recordStartTime message to the page.
     */
    boolean  isSendRecordStartTime =false;
    @Override
    public void startRecording(JSONObject jsonObject) {
        onSendMessage(jsonObject.toString());
        isSendRecordStartTime = true;
        if(webSocketClient!=null&& webSocketClient.isOpen())
        {
            try {
                  JSONObject recordStartObject = new JSONObject();
                  JSONObject recordStartObjectHeader = new JSONObject();
                  recordStartObjectHeader.put("commond","recordStart");
                  recordStartObject.put("header",recordStartObjectHeader);
                  webSocketClient.send(recordStartObject.toString());
              } catch (Exception e) {
                  e.printStackTrace();
              }
        }
        if(wavRecorder!=null){
            wavRecorder.stopRecording();
            FileUtils.deleteFile(getVoicePath());
            wavRecorder.startRecording(getApplicationContext());
            return;
        }
        // emits "1" once recording starts, "-2" after the first chunk is sent, "-1" when the socket is not open
        io.reactivex.Observable.create(new ObservableOnSubscribe<String>() {
            @Override
            public void subscribe(@NonNull ObservableEmitter<String> emitter) throws Exception {
                // Records to the fixed cache file and pulls audio chunks through PullTransport.
                // Each chunk is sent to the server as a binary frame.
                wavRecorder = MsRecorder.wav(new File(getVoicePath()), new AudioRecordConfig()
                        , new PullTransport.Default().setOnAudioChunkPulledListener(new PullTransport.OnAudioChunkPulledListener() {
                            @Override
                            public void onAudioChunkPulled(AudioChunk audioChunk) {
                                // A chunk that arrives while the socket is missing or not open
                                // emits "-1", which cancels the evaluation and stops the recorder.
                                if(webSocketClient==null|| !webSocketClient.isOpen())
                                {
                                    emitter.onNext("-1");
                                    return;
                                }
                                LOG.e(audioChunk.toBytes().length + "-----------------------------------------");
                                webSocketClient.send(audioChunk.toBytes());
                                if(isSendRecordStartTime)
                                {
                                    isSendRecordStartTime = false;
                                    emitter.onNext("-2");
                                }
                            }
                        }));
                wavRecorder.startRecording(getApplicationContext());
                // "1" only marks that recording started; the observer takes no action for it.
                emitter.onNext("1");
            }
        }).subscribeOn(io.reactivex.schedulers.Schedulers.newThread()).observeOn(AndroidSchedulers.mainThread()).subscribe(new io.reactivex.Observer<String>() {
            @Override
            public void onSubscribe(@NonNull Disposable d) {

            }

            @Override
            public void onNext(@NonNull String status) {
                if("-2".equals(status))
                {
                    try {
                        JSONObject json = new JSONObject();
                        JSONObject content = new JSONObject();
                        // The value sent as "inteveral" is the wall-clock time in milliseconds
                        // when the main thread handles the first-chunk event.
                        content.put("inteveral",System.currentTimeMillis());
                        json.put("api","recordStartTime");
                        json.put("content",content);
                        onSendMessage(json.toString());
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }else if (!"1".equals(status)){
                    JSONObject json = new JSONObject();
                    JSONObject content = new JSONObject();
                    try {
                        content.put("reson","服务异常，请重试");
                        json.put("api","cancelEvaluating");
                        json.put("content",content);
                        onSendMessage(json.toString());
                        wavRecorder.stopRecording();
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
            }

            // Runs when creating or starting the recorder throws inside subscribe. The page
            // receives cancelEvaluating with a recording-error reason.
            @Override
            public void onError(@NonNull Throwable e) {
                JSONObject json = new JSONObject();
                JSONObject content = new JSONObject();
                try {
                    content.put("reson","录制错误，请重试");
                    json.put("api","cancelEvaluating");
                    json.put("content",content);
                    onSendMessage(json.toString());
                    wavRecorder.stopRecording();
                } catch (JSONException ex) {
                    ex.printStackTrace();
                }
            }

            @Override
            public void onComplete() {

            }
        });
    }

    /**
     * A single fixed file in the cache directory, so each recording replaces the last one and the
     * delete calls always target the same path.
     */
    private String getVoicePath() {
        return FileUtils.getCacheDir(getApplicationContext()) + File.separator + "wav-accompany.wav";
    }

    /**
     * Does nothing if no recording ever started. Otherwise it stops the recorder and, one second
     * later on a Handler bound to the calling thread's Looper, sends recordEnd if the socket is
     * still open. It answers the page either way.
     */
    @Override
    public void endEvaluating(JSONObject jsonObject) {
        if(wavRecorder == null){
            return;
        }
        wavRecorder.stopRecording();
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                if(webSocketClient!=null&& webSocketClient.isOpen())
                {
                    try {
                          JSONObject recordEndObject = new JSONObject();
                          JSONObject recordEndObjectHeader = new JSONObject();
                          recordEndObjectHeader.put("commond","recordEnd");
                          recordEndObject.put("header",recordEndObjectHeader);
                          webSocketClient.send(recordEndObject.toString());
                      } catch (Exception e) {
                          e.printStackTrace();
                      }
                }
                onSendMessage(jsonObject.toString());
            }
        },1000);

    }

    /**
     * Presenter callback with the comparison result. When a bean is present, score, integrity,
     * cadence and intonation go under content.data. A null bean or any exception still echoes the
     * request, and the recording file is deleted afterwards.
     */
    @Override
    public void onSoundCompare(AccompanyBean accompanyBean,JSONObject jsonObject) {
        try {
            if(accompanyBean!=null)
            {
                JSONObject json = jsonObject.getJSONObject("content");
                JSONObject data = new JSONObject();
                data.put("score",accompanyBean.getScore());
                data.put("integrity",accompanyBean.getIntegrity());
                data.put("cadence",accompanyBean.getCadence());
                data.put("intonation",accompanyBean.getIntonation());
                json.put("data",data);
            }
            onSendMessage(jsonObject.toString());
        } catch (Exception e) {
            onSendMessage(jsonObject.toString());
            e.printStackTrace();
        }
        FileUtils.deleteFile(getVoicePath());
    }
    /**
     * Stops and deletes the recording without notifying the page or the server.
     */
    @Override
    public void cancelEvaluating() {
        if(wavRecorder == null){
            return;
        }
        wavRecorder.stopRecording();
        FileUtils.deleteFile(getVoicePath());
    }

    /**
     * The page is answered only when a recorder exists; before the first startRecording there is
     * no reply.
     */
    @Override
    public void resumeRecording(JSONObject jsonObject) {
        if(wavRecorder!=null)
        {
            wavRecorder.resumeRecording(getApplicationContext());
            onSendMessage(jsonObject.toString());
        }
    }

    /**
     * Like resumeRecording, it answers only when a recorder exists.
     */
    @Override
    public void pauseRecording(JSONObject jsonObject) {
        if(wavRecorder!=null)
        {
            wavRecorder.pauseRecording();
            onSendMessage(jsonObject.toString());
        }
    }

    /**
     * checkIsWired is true for any detected headset, Bluetooth included. For example, a Bluetooth
     * A2DP output gives true together with the Bluetooth label as type, and no headset gives false
     * with a null type.
     */
    @Override
    public void isWiredHeadsetOn(JSONObject jsonObject) {
        try {
            JSONObject json = jsonObject.getJSONObject("content");
            json.put("checkIsWired",!TextUtils.isEmpty(checkType()));
            json.put("type",checkType());
            onSendMessage(jsonObject.toString());
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Wraps the page's content under the proxyMessage command. It is dropped without any reply
     * when the socket is missing or not open.
     */
    @Override
    public void proxyMessage(JSONObject jsonObject) {
        if(webSocketClient!=null&& webSocketClient.isOpen())
        {
            try {
                JSONObject  proxyMessageJSONObject = new JSONObject();
                JSONObject  proxyMessageJSONObjectHeader = new JSONObject();
                proxyMessageJSONObjectHeader.put("commond","proxyMessage");
                proxyMessageJSONObject.put("header",proxyMessageJSONObjectHeader);
                proxyMessageJSONObject.put("body",jsonObject.getJSONObject("content"));
                webSocketClient.send(proxyMessageJSONObject.toString());
              } catch (Exception e) {
                  e.printStackTrace();
              }
        }
    }

    /**
     * From Android M on, it scans output devices in the order the system lists them and returns
     * the first wired or Bluetooth match. Earlier versions check the wired headset before
     * Bluetooth SCO and A2DP. It returns null when nothing matches.
     */
    private String checkType() {
        AudioManager audioManager=(AudioManager) getSystemService(AccompanyActivity.this.AUDIO_SERVICE);
        String type;
        if (Build.VERSION.SDK_INT>=Build.VERSION_CODES.M){
            AudioDeviceInfo[] audioDeviceInfos =audioManager.getDevices(AudioManager.GET_DEVICES_OUTPUTS);
            for (AudioDeviceInfo audioDeviceInfo:audioDeviceInfos){
                int deviceType= audioDeviceInfo.getType();
                if(deviceType == AudioDeviceInfo.TYPE_WIRED_HEADPHONES || deviceType == AudioDeviceInfo.TYPE_WIRED_HEADSET){
                    type = "有线耳机";
                    return type;
                }else if (deviceType== AudioDeviceInfo.TYPE_BLUETOOTH_A2DP||deviceType== AudioDeviceInfo.TYPE_BLUETOOTH_SCO){
                    type = "蓝牙耳机";
                    return type;
                }
            }
        }else {
            if (audioManager.isWiredHeadsetOn()){
                type = "有线耳机";
                return type;
            }else if (audioManager.isBluetoothScoOn()||audioManager.isBluetoothA2dpOn()){
                type = "蓝牙耳机";
                return type;
            }
        }
        return null;
    }

    /**
     * Listens for wired plug changes and Bluetooth headset connection changes. The receiver
     * decides isPlug and type. The listener hops to the UI thread and posts listenerWiredStatus
     * with those values.
     */
    public void registRecevier(){
        IntentFilter mIntentFilter = new IntentFilter();
        //有线耳机插拔操作
        mIntentFilter.addAction(Intent.ACTION_HEADSET_PLUG);
        //蓝牙耳机状态改变操作
        mIntentFilter.addAction(BluetoothHeadset.ACTION_CONNECTION_STATE_CHANGED);

        headsetPlugReceiver = new HeadsetPlugReceiver(new HeadsetPlugListener() {
            @Override
            public void onHeadsetPlug(boolean isPlug, String type) {
                AccompanyActivity.this.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        JSONObject json = new JSONObject();
                        try {
                            json.put("api", "listenerWiredStatus");
                            JSONObject content = new JSONObject();
                            content.put("checkIsWired", isPlug);
                            content.put("type", type);
                            json.put("content", content);
                            onSendMessage(json.toString());
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                });
            }
        });

        registerReceiver(headsetPlugReceiver,mIntentFilter);
    }


    /**
     * Releases everything this activity owns: the receiver, if it was registered, the WebView, the
     * recorder and the socket. Each is null-checked because initView can return early.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        if (headsetPlugReceiver != null) {
            unregisterReceiver(headsetPlugReceiver);
        }
        if (webView != null) {
            webView.destroy();
        }
        if(wavRecorder!=null)
        {
            wavRecorder.stopRecording();
        }
        if(webSocketClient!=null)
        {
            webSocketClient.close();
        }
    }
}
