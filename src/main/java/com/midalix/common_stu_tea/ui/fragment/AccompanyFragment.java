/*
 * Hosts a full-screen WebView that loads the URL handed in through newInstance, so a web page runs
 * inside this fragment with a native bridge object attached. initView reads the URL from the
 * arguments and builds the WebView. It then registers the bridge, attaches the view to viewParent,
 * applies the settings from initWebView, installs WebClient and finally loads the page.
 * sendMessage pushes text into the page's postMessage function, and isOpenedHost tells whether the
 * page is still on the starting host. Both dereference webView, so they need initView to have
 * created it, and onDestroy releases it.
 */
package com.midalix.common_stu_tea.ui.fragment;

import android.annotation.SuppressLint;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.ValueCallback;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.FrameLayout;

import butterknife.BindView;

import com.midalix.common_stu_tea.R;
import com.midalix.common_stu_tea.R2;
import com.midalix.common_stu_tea.util.JsInterfaceAccomPanyUtils;
import com.midalix.common_stu_tea.widget.LollipopFixedWebView;
import com.calvafen.common_base.base.BaseApplication;
import com.calvafen.common_base.base.BaseFragment;
import com.calvafen.common_base.util.LOG;

import org.json.JSONObject;

public class AccompanyFragment extends BaseFragment implements JsInterfaceAccomPanyUtils.onGetMethodsListener {

    /**
     * Built in code in initView rather than bound from the layout; stays null if construction
     * throws.
     */
    WebView webView;
    @BindView(R2.id.view_parent)
    FrameLayout viewParent;
    /**
     * Read from the "url" argument in initView; null when the fragment was created without
     * arguments.
     */
    private  String url;
    public WebViewListener listener;
    /**
     * Stores the URL under the same "url" key that initView reads back.
     */
    public static AccompanyFragment newInstance(String url) {
        AccompanyFragment f = new AccompanyFragment();
        Bundle b = new Bundle();
        b.putString("url", url);
        f.setArguments(b);
        return f;
    }



    @Override
    protected int getLayoutResId() {
        return R.layout.fragment_accompany;
    }

    @Override
    protected void initView(View view) {
        if (getArguments() != null) {
            url = getArguments().getString("url");
        }

        try
        {
            // API 21 and 22 (LOLLIPOP up to, but not including, M) get LollipopFixedWebView; every
            // other level gets a plain WebView.
            if(Build.VERSION.SDK_INT>=Build.VERSION_CODES.LOLLIPOP && Build.VERSION.SDK_INT<Build.VERSION_CODES.M)
            {
                webView = new LollipopFixedWebView(getActivity());
            }else
            {
                webView =  new WebView(getActivity());
            }
        }
        catch(Exception e)
        {
        }
        // If construction threw, nothing is configured or loaded and viewParent stays empty.
        if (webView ==null){
            return;
        }
        // The bridge is exposed to page script as "DAYA", with this fragment as its listener. It
        // is added before loadUrl so the first page load already sees it.
        JsInterfaceAccomPanyUtils jsInterfaceAccomPanyUtils = new JsInterfaceAccomPanyUtils(getActivity());
        jsInterfaceAccomPanyUtils.setOnItemClickListener(this);
        webView.addJavascriptInterface(jsInterfaceAccomPanyUtils  , "DAYA");
        viewParent.addView(webView, new FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));
        webView.setBackgroundColor(0); // 设置背景色
        // Settings and the client are applied before loadUrl so they govern the very first load.
        initWebView();
        webView.setWebViewClient(new WebClient());
        webView.loadUrl(url);

    }
    @Override
    protected void initData() {

    }



    @SuppressLint("SetJavaScriptEnabled")
    private void  initWebView() {
        WebSettings settings = webView.getSettings();
        //设置User-Agent
        String userAgentString = settings.getUserAgentString();
        // Keeps the default user agent and appends a fixed suffix to it.
        settings.setUserAgentString(userAgentString+";DAYAAPPA");
        //设置定位的数据库路径
        settings.setGeolocationDatabasePath(getContext().getFilesDir().getPath());
        //启用地理定位
        settings.setGeolocationEnabled(true);
        //允许窗口打开
        settings.setJavaScriptCanOpenWindowsAutomatically(true);
        //开启javascript
        settings.setJavaScriptEnabled(true);

        settings.setMediaPlaybackRequiresUserGesture(false);
        settings.setAppCacheEnabled(true);
        settings.setDomStorageEnabled(true);
        //开启database storage
        settings.setDatabaseEnabled(true);
        settings.setUseWideViewPort(true); // 自适应屏幕大小
        settings.setLoadWithOverviewMode(true);
        //隐藏界面上的缩放按钮
        settings.setSupportZoom(false);
        settings.setJavaScriptCanOpenWindowsAutomatically(true);
        //不使用缓存
        settings.setCacheMode(WebSettings.LOAD_NO_CACHE);
        //启用WebView访问本地文件
        settings.setAllowFileAccess(true);

        settings.setJavaScriptCanOpenWindowsAutomatically(true);
        //允许加载图片
        settings.setLoadsImagesAutomatically(true);
        //设置编码格式
        settings.setDefaultTextEncodingName("UTF-8");
        settings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.NARROW_COLUMNS);
        // Long.MAX_VALUE removes any practical size cap on the app cache.
        settings.setAppCacheMaxSize(Long.MAX_VALUE);
        //设置应用缓存文件路径
        settings.setAppCachePath(getActivity().getDir("appcache", 0).getPath());
        //设置数据库路径
        settings.setDatabasePath(getActivity().getDir("databases", 0).getPath());
        //设置地理定位信息数据库路径
        settings.setGeolocationDatabasePath(getActivity().getDir("geolocation", 0).getPath());
        settings.setPluginState(WebSettings.PluginState.ON_DEMAND);
        // This is a static call, so in debug builds it enables remote debugging for every WebView
        // in the process, not just this one.
        if(BaseApplication.isDebug){
            WebView.setWebContentsDebuggingEnabled(true);
        }
        // Pins text zoom at 100 percent, so the system font-size setting does not rescale page
        // text.
        settings.setTextZoom(100);

        webView.setHorizontalScrollBarEnabled(false);
        webView.setVerticalScrollBarEnabled(false);

    }
    /**
     * Wraps the message as a single-quoted JS string literal. Backslashes are escaped first so the
     * escapes added afterwards are not doubled: it's becomes it\'s, and a line break becomes \n. A
     * null message concatenates as null, so the page receives the text "null". The script's return
     * value is ignored.
     */
    public void sendMessage(String message){
        LOG.e(message);
        // 转义后再拼接进 JS 字符串
        String escaped = message == null ? null : message.replace("\\", "\\\\").replace("'", "\\'").replace("\n", "\\n").replace("\r", "\\r");
        webView.evaluateJavascript("postMessage('"+escaped+"')", new ValueCallback<String>() {
            @Override
            public void onReceiveValue(String value) {
                //此处为 js 返回的结果

            }
        });
    }
    @Override
    public void setStatusBarTextColor(boolean isWrite) {

    }

    @Override
    public void startEvaluating(JSONObject jsonObject) {

    }

    @Override
    public void cancelEvaluating() {

    }

    @Override
    public void endEvaluating(JSONObject jsonObject) {

    }

    @Override
    public void isWiredHeadsetOn(JSONObject jsonObject) {

    }

    @Override
    public void startRecording(JSONObject jsonObject) {

    }

    @Override
    public void pauseRecording(JSONObject jsonObject) {

    }

    @Override
    public void resumeRecording(JSONObject jsonObject) {

    }

    @Override
    public void onSendMessage(String s) {

    }

    @Override
    public void proxyMessage(JSONObject jsonObject) {

    }

    /**
     * Compares only the hosts: two URLs on the same host with different paths give true. It gives
     * false when either the starting or the shown URL is null.
     */
    @Override
    public boolean isOpenedHost() {
        String shown = webView.getUrl();
        return url != null && shown != null && TextUtils.equals(Uri.parse(shown).getHost(), Uri.parse(url).getHost());
    }

    private class WebClient extends WebViewClient {
        @Override
        public void onPageStarted(WebView view, String url, Bitmap favicon) {
            super.onPageStarted(view, url, favicon);
            LOG.e("onPageStarted:"+url);

        }

        @Override
        public void onPageFinished(WebView view, String url) {
            super.onPageFinished(view, url);

            // The listener is optional and fires after each finished page load, including
            // redirects and in-page navigations.
            if (listener!=null){
                listener.onPageFinished();
            }
        }

        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            // Every navigation is loaded in this same WebView, and returning true stops the system
            // from handing links to another app.
            view.loadUrl(url);
            return true;
        }

        @Override
        public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
            super.onReceivedError(view, request, error);
        }
    }

    public interface WebViewListener{
        void onPageFinished();
    }
    public void setOnWebViewListener(WebViewListener listener){
        this.listener = listener;
    }
    @Override
    public void onDestroy() {
        super.onDestroy();
        // webView is null when construction failed in initView, so destroy is guarded.
        if (webView!=null){
            webView.destroy();
        }
    }
}
