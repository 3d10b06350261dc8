/*
 * Loads a URL from the intent in a WebView and adds the saved login both as an Authorization query
 * parameter and in the page's localStorage. It exposes a JsInterfaceUtils object named DAYA to the
 * page's JavaScript. The page asks for native features through that object, which calls back into
 * this activity's listener methods: messages, returning an accompaniment pick, downloads, group
 * chat and status bar color. Results go back to the page through evaluateJavascript. initView
 * creates webView and sets pageHost, and the other methods rely on both. The static
 * BaseApplication.isRefresh flag links this screen with others: finish sets it when is_refresh was
 * passed, and onResume reloads the page and clears it.
 */
package com.midalix.common_stu_tea.ui;

import android.Manifest;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.text.TextUtils;
import android.view.View;
import android.view.WindowManager;
import android.webkit.WebChromeClient;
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
import com.midalix.common_stu_tea.util.JsInterfaceUtils;
import com.calvafen.common_base.base.BaseActivity;
import com.calvafen.common_base.base.BaseApplication;
import com.calvafen.common_base.constants.Constants;
import com.calvafen.common_base.http.RetrofitClientNoToken;
import com.calvafen.common_base.util.FileUtils;
import com.calvafen.common_base.util.LOG;
import com.calvafen.common_base.util.SharedPreferenceUtil;
import com.calvafen.common_base.util.ToastUtil;
import com.gyf.immersionbar.ImmersionBar;
import com.tbruyelle.rxpermissions2.RxPermissions;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;
import io.rong.imkit.RongIM;

import java.io.File;
import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 网页：加载 url，网页通过 DAYA.postMessage 调用 JsInterfaceUtils
 */
@Route(path = "/daya_stu_tea/HtmlActivity")
public class HtmlActivity extends BaseActivity implements JsInterfaceUtils.onGetMethodsListener {
    @BindView(R2.id.view_statusbar)
    View viewStatusbar;
    @BindView(R2.id.header_bbar_view)
    ConstraintLayout headerBbarView;
    @BindView(R2.id.btn_back)
    ImageView btnBack;
    @BindView(R2.id.btn_close)
    ImageView btnClose;
    @BindView(R2.id.tv_title)
    TextView tvTitle;
    @BindView(R2.id.iv_action)
    ImageView ivAction;
    @BindView(R2.id.view_parent)
    FrameLayout viewParent;
    @BindView(R2.id.progress_bar)
    ProgressBar progressBar;
    /**
     * Created in initView rather than bound from the layout, and placed inside viewParent. It is
     * null until initView runs, which onResume, onBackPressed and onDestroy check for.
     */
    WebView webView;
    /**
     * token_type and accessToken joined by a space, or null when no token type is saved; used for
     * both the query parameter and localStorage.
     */
    private String authorization;
    /**
     * Read from is_refresh; when true, finish raises BaseApplication.isRefresh for the screen
     * below.
     */
    private boolean isRefresh;
    /**
     * Host of the URL first loaded. Only pages whose host matches it, ignoring case, get the token
     * in localStorage.
     */
    private String pageHost;
    /**
     * 上传视频（JsInterfaceUtils 以 1000 启动 UploadVideoctivity）
     */
    private final int UPLOAD_VIDEO_CODE = 1000;
    /**
     * Request code for AddAccompanimentActivity; its result makes the page reload.
     */
    private final int ADD_ACCOMPANIMENT_CODE = 1003;

    @Override
    protected int getLayoutResId() {
        // A CLIENT value of "student" picks the student layout; any other value, null included,
        // picks the other layout.
        if ("student".equals(Constants.CLIENT)) {
            return R.layout.activity_html_stu;
        } else {
            return R.layout.activity_html;
        }
    }

    @Override
    protected void initView() {
        Intent intent = getIntent();
        String url = intent.getStringExtra("url");
        String title = intent.getStringExtra("title");
        isRefresh = intent.getBooleanExtra("is_refresh", false);
        // startType 1000 is the accompaniment picker: its "+" adds an accompaniment and reloads.
        int resId = intent.getIntExtra("ivAction", -1);
        // The icon appears only when both a positive resource id and startType 1000 are given; the
        // -1 defaults leave it hidden.
        if (resId > 0 && 1000 == intent.getIntExtra("startType", -1)) {
            ivAction.setImageResource(resId);
            ivAction.setVisibility(View.VISIBLE);
            ivAction.setOnClickListener(v -> startActivityForResult(new Intent(this, AddAccompanimentActivity.class), ADD_ACCOMPANIMENT_CODE));
        }
        // The -1 default keeps the current orientation; any other value goes to
        // setRequestedOrientation unchanged.
        int orientation = intent.getIntExtra("orientation", -1);
        if (orientation >= 0) {
            setRequestedOrientation(orientation);
        }
        if (intent.getBooleanExtra("isOpenLight", false)) {
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        }
        setStatusBarTextColor(intent.getBooleanExtra("statusBarTextColor", false));
        if (intent.getBooleanExtra("isHideTitle", false)) {
            headerBbarView.setVisibility(View.GONE);
            viewStatusbar.setVisibility(View.GONE);
        } else {
            // The spacer takes the status bar's height so the header sits below it; with
            // isHideTitle both are removed instead.
            viewStatusbar.getLayoutParams().height = ImmersionBar.getStatusBarHeight(this);
        }
        if (!TextUtils.isEmpty(title)) {
            tvTitle.setText(title);
        }
        // Back first steps through the WebView history (see onBackPressed), while close leaves the
        // screen at once.
        btnBack.setOnClickListener(v -> onBackPressed());
        btnClose.setOnClickListener(v -> finish());

        webView = new WebView(this);
        viewParent.addView(webView, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT));
        WebSettings settings = webView.getSettings();
        // Pages can read the added ;DAYAAPPA marker from the user agent.
        settings.setUserAgentString(settings.getUserAgentString() + ";DAYAAPPA");
        settings.setJavaScriptEnabled(true);
        settings.setDomStorageEnabled(true);
        settings.setDatabaseEnabled(true);
        settings.setMediaPlaybackRequiresUserGesture(false);
        settings.setUseWideViewPort(true);
        settings.setLoadWithOverviewMode(true);
        // Text zoom is fixed at 100 percent, so the system font size does not rescale page text.
        settings.setTextZoom(100);
        // Remote debugging of web contents is switched on only when BaseApplication.isDebug is
        // set.
        if (BaseApplication.isDebug) {
            WebView.setWebContentsDebuggingEnabled(true);
        }
        JsInterfaceUtils jsInterface = new JsInterfaceUtils(this);
        jsInterface.setOnItemClickListener(this);
        // Registered before loadUrl, so the object is already present for the first page's
        // scripts.
        webView.addJavascriptInterface(jsInterface, "DAYA");
        webView.setWebViewClient(new WebClient());
        webView.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                progressBar.setProgress(newProgress);
                // The bar hides at 100 and reappears for any lower value; onPageStarted also shows
                // it again on each navigation.
                progressBar.setVisibility(newProgress == 100 ? View.GONE : View.VISIBLE);
            }

            @Override
            public void onReceivedTitle(WebView view, String pageTitle) {
                super.onReceivedTitle(view, pageTitle);
                // A title passed by the caller is kept.
                if (TextUtils.isEmpty(title) && !TextUtils.isEmpty(pageTitle) && !pageTitle.startsWith("http")) {
                    tvTitle.setText(pageTitle);
                }
            }
        });

        // Like AccompanyActivity, the page gets the session as the Authorization query parameter
        // and in localStorage.
        String tokenType = SharedPreferenceUtil.read("token_type", "");
        // For example, token_type "Bearer" and accessToken "abc" give "Bearer abc". An empty token
        // type gives null, so neither the query nor localStorage gets anything.
        authorization = !TextUtils.isEmpty(tokenType) ? tokenType + " " + SharedPreferenceUtil.read("accessToken", "") : null;
        // With no URL nothing is loaded and pageHost stays null, so isOpenedHost returns false for
        // every page.
        if (TextUtils.isEmpty(url)) {
            return;
        }
        if (!TextUtils.isEmpty(authorization)) {
            try {
                url = url + (url.contains("?") ? "&" : "?") + "Authorization=" + URLEncoder.encode(authorization, "utf-8");
            } catch (UnsupportedEncodingException e) {
                // If encoding failed, the URL would load without the parameter.
                e.printStackTrace();
            }
        }
        // Adding the query does not change the host, so pageHost is the host of the URL the caller
        // passed.
        pageHost = Uri.parse(url).getHost();
        webView.loadUrl(url);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Set by a screen this page opened (e.g. an upload with reload).
        if (webView != null && BaseApplication.isRefresh) {
            // The flag is cleared before reloading, so one signal causes one reload in whichever
            // screen resumes first.
            BaseApplication.isRefresh = false;
            webView.reload();
        }
    }

    private class WebClient extends WebViewClient {
        @Override
        public void onPageStarted(WebView view, String url, Bitmap favicon) {
            super.onPageStarted(view, url, favicon);
            progressBar.setVisibility(View.VISIBLE);
        }

        @Override
        public void onPageFinished(WebView view, String url) {
            super.onPageFinished(view, url);
            // Runs after each finished page, including later navigations, but only for URLs on
            // pageHost; the token is written under the key Authorization.
            if (!TextUtils.isEmpty(authorization) && isOpenedHost(url)) {
                view.evaluateJavascript("window.localStorage.setItem('Authorization','" + authorization + "');", null);
            }
        }

        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            // Returning false lets the WebView load http and https itself. Returning true below
            // means it never loads the other schemes.
            if (url.startsWith("http://") || url.startsWith("https://")) {
                return false;
            }
            // tel:, weixin: and other schemes go to the app that handles them.
            try {
                startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
            } catch (android.content.ActivityNotFoundException e) {
                // If no installed app handles the scheme, a toast is shown and the current page
                // stays.
                ToastUtil.getInstance().show(getApplicationContext(), "未安装该应用");
            }
            return true;
        }
    }

    @Override
    public void onBackPressed() {
        // finish, not super.onBackPressed, so the is_refresh handling in finish also runs here.
        if (webView != null && webView.canGoBack()) {
            webView.goBack();
        } else {
            finish();
        }
    }

    @Override
    public void onSendMessage(String msg) {
        LOG.e(msg);
        // Calls the page's global postMessage function with msg inside single quotes;
        // onActivityResult uses this to send reload.
        webView.evaluateJavascript("postMessage('" + msg + "')", null);
    }

    @Override
    public void setStatusBarTextColor(boolean isLight) {
        if (isLight) {
            setStatusBarColor();
        } else {
            setStatusBlackBarColor();
        }
    }

    /**
     * 选择伴奏（startType 1000）：把 id、name 返回给调用方
     */
    @Override
    public void onAccompanySelecResult(String id, String name) {
        // The id and name go to the screen that started this one for a result, and this screen
        // closes right after.
        Intent intent = new Intent();
        intent.putExtra("id", id);
        intent.putExtra("name", name);
        setResult(RESULT_OK, intent);
        finish();
    }

    @Override
    public void downloadFile(String url) {
        // Storage permission is requested on each download. If it is refused, a toast explains why
        // and nothing is fetched.
        new RxPermissions(this).request(Manifest.permission.WRITE_EXTERNAL_STORAGE).subscribe(granted -> {
            if (!granted) {
                ToastUtil.getInstance().show(getApplicationContext(), "下载文件需要储存权限");
                return;
            }
            String path = FileUtils.getPublicDirectory("file");
            // The last path segment is cut to its final name part by File.getName, so "a/b.pdf"
            // yields "b.pdf". Empty, "." or ".." fall back to FILE_ followed by the current time
            // in milliseconds.
            String fileName = Uri.parse(url).getLastPathSegment();
            if (fileName != null) {
                fileName = new File(fileName).getName();
            }
            if (TextUtils.isEmpty(fileName) || ".".equals(fileName) || "..".equals(fileName)) {
                fileName = "FILE_" + System.currentTimeMillis();
            }
            // Copied to an effectively final local so the lambdas below can use it.
            String name = fileName;
            ToastUtil.getInstance().show(getApplicationContext(), "开始下载");
            // The download and the file write run on an io thread; only the result toast moves to
            // the main thread. Network or write errors reach the error callback and show a failure
            // toast.
            RetrofitClientNoToken.getInstance().getRetrofit().create(APIService.class).downloadFileWithFixedUrl(url)
                    .subscribeOn(Schedulers.io())
                    .map(body -> FileUtils.writeFileToSDCard(body, path, name))
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(saved -> ToastUtil.getInstance().show(getApplicationContext(), saved ? "文件已保存至：" + path + File.separator + name : "下载失败"),
                            e -> ToastUtil.getInstance().show(getApplicationContext(), "下载失败"));
        });
    }

    /**
     * 原生按钮：打开 musicGroupId 的群聊（H5 按钮由 JsInterfaceUtils 直接打开网页）
     */
    @Override
    public void createNavButton(String title, String musicGroupId, String url) {
        // Only musicGroupId and title are used here; url is not.
        RongIM.getInstance().startGroupChat(this, musicGroupId, title);
    }

    @Override
    public boolean isOpenedHost() {
        // Checks the WebView's current URL against pageHost; false when either is null.
        return isOpenedHost(webView.getUrl());
    }

    private boolean isOpenedHost(String url) {
        return url != null && pageHost != null && pageHost.equalsIgnoreCase(Uri.parse(url).getHost());
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        try {
            // Reload is sent whatever the result code, including a cancel, and even when data is
            // null.
            if (requestCode == ADD_ACCOMPANIMENT_CODE) {
                JSONObject jsonObject = new JSONObject();
                jsonObject.put("api", "reload");
                onSendMessage(jsonObject.toString());
            } else if (requestCode == UPLOAD_VIDEO_CODE && data != null) {
                JSONObject jsonObject = new JSONObject();
                jsonObject.put("api", "uploadVideo");
                jsonObject.put("url", data.getStringExtra("filePath"));
                webView.evaluateJavascript("sendMessage('" + jsonObject.toString() + "')", null);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void finish() {
        // is_refresh: the page changed data that the screen below shows.
        if (isRefresh) {
            // Set before super.finish, so the screen below sees it in its onResume; the close
            // button and a returned accompaniment also pass through here.
            BaseApplication.isRefresh = true;
        }
        super.finish();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (webView != null) {
            // Destroying the WebView releases its resources once the screen is gone.
            webView.destroy();
        }
    }
}
