/*
 * Shows a teacher's income for a chosen year or month as a stacked line chart and a doughnut
 * chart, plus two lists of per-category amounts. Each chart is drawn by a local HTML page in its
 * own WebView. initViewState restores or defaults the year, month and mode, then creates both
 * WebViews and the lists. initData asks the presenter for statistics, and onTeacherIncomeStat
 * turns the reply into two JSON payloads. Pages and data load independently, so each payload is
 * pushed by whichever finishes last: onPageFinished if the data is already there, otherwise
 * onTeacherIncomeStat once that page's flag is set.
 */
package com.cyrirex.teacher.ui;

import android.graphics.Bitmap;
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
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.listener.CustomListener;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.bigkoo.pickerview.view.TimePickerView;
import com.contrarywind.view.WheelView;
import com.midalix.common_stu_tea.widget.LollipopFixedWebView;
import com.cyrirex.teacher.R;
import com.cyrirex.teacher.adapter.EarningDoughnutListAdapter;
import com.cyrirex.teacher.adapter.EarningStackedListAdapter;
import com.cyrirex.teacher.bean.EarningDoughnutChartBean;
import com.cyrirex.teacher.bean.EarningStackedLineBean;
import com.cyrirex.teacher.bean.EarningStatisicstBean;
import com.cyrirex.teacher.contract.EarningStatisicstContract;
import com.cyrirex.teacher.presenter.EarningStatisicstPresenter;
import com.google.gson.Gson;
import com.calvafen.common_base.base.BaseMVPActivity;
import com.calvafen.common_base.util.DateUtil;
import com.calvafen.common_base.util.LOG;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

public class EarningStatisticstActivity extends BaseMVPActivity<EarningStatisicstPresenter> implements EarningStatisicstContract.view {

    @BindView(R.id.btn_back)
    ImageView btnBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.cb_screen)
    CheckBox cbScreen;
    @BindView(R.id.tv_all_earnings)
    TextView tvAllEarnings;
    @BindView(R.id.rv_doughnut)
    RecyclerView rvDoughnut;
    @BindView(R.id.rv_stacked)
    RecyclerView rvStacked;
    @BindView(R.id.rl_net_error_root)
    LinearLayout rlNetErrorRoot;
    @BindView(R.id.view_parent)
    FrameLayout viewParent;
    @BindView(R.id.doughnut_parent)
    FrameLayout doughnutParent;
    /**
     * Stacked line chart view. It is created in code rather than bound, and stays null if its
     * construction throws.
     */
    WebView webView;
    private EarningStackedListAdapter adapterStacked;
    private EarningDoughnutListAdapter adapterDoughnut;
    /**
     * Year sent with each request and shown on cbScreen. It is saved and restored when the
     * activity is recreated.
     */
    private String yearStr = DateUtil.getCurYearStr(null);
    /**
     * Month sent with each request. It is null while in year mode, so the request then covers a
     * whole year.
     */
    private String monthStr;
    /**
     * 年月时间选择器
     */
    private TimePickerView pvCustomLunar;
    private WebView doughnutWebView;
    static final String YEAR_STR = "yearStr";
    static final String MONTH_STR = "monthStr";
    static final String IS_CHECK_MONTH = "isCheckMonth";
    /**
     * True when month mode was chosen in the picker. It decides both what is requested and whether
     * x-axis labels are days or months.
     */
    private boolean isCheckMonth;
    /**
     * Month wheel from the picker's custom layout. Its visibility follows the month/year radio
     * buttons.
     */
    private WheelView month;
    /**
     * Five series colours, passed to both charts and both adapters so a category keeps the same
     * colour in all of them.
     */
    private List<String> color = Arrays.asList("#01C1B5", "#5B8FF9", "#FFD02C", "#F97215", "#F85043");
    /**
     * Latest JSON for the stacked chart. It is kept so onPageFinished can push it if the reply
     * arrived before the page finished loading.
     */
    private String stackedData;
    private String doughnutData;
    /**
     * Set once the stacked page has finished loading. From then on, new data is pushed directly
     * from onTeacherIncomeStat.
     */
    boolean isLoadFished = false;
    boolean isDoughnutLoadFished = false;

    @Override
    protected EarningStatisicstPresenter createPresenter() {
        return new EarningStatisicstPresenter();
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_earning_statisticst;
    }

    @Override
    protected void initView() {

    }

    @Override
    protected void initData() {
        super.initData();
        // Also called again after each picker selection, so it re-requests with the updated year
        // and month.
        presenter.teacherIncomeStat(yearStr, monthStr);
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        // Stores the current filter so a recreated activity requests the same period again.
        outState.putString(YEAR_STR, yearStr);
        outState.putString(MONTH_STR, monthStr);
        outState.putBoolean(IS_CHECK_MONTH, isCheckMonth);
        super.onSaveInstanceState(outState);
    }

    @Override
    protected void initViewState(Bundle savedInstanceState) {
        super.initViewState(savedInstanceState);
        if (savedInstanceState != null) {
            yearStr = savedInstanceState.getString(YEAR_STR);
            monthStr = savedInstanceState.getString(MONTH_STR);
            isCheckMonth = savedInstanceState.getBoolean(IS_CHECK_MONTH);
            if (isCheckMonth) {
                cbScreen.setText(yearStr + "年" + monthStr + "月");
            } else {
                cbScreen.setText(yearStr + "年");
                // In year mode the month is forced to null, so a stale month cannot narrow the
                // next request.
                monthStr = null;
            }
        } else {
            cbScreen.setText(yearStr + "年");
        }
        btnBack.setOnClickListener(view -> onBackPressed());
        tvTitle.setText("收入统计");
        try {
            // API 21 and 22 get LollipopFixedWebView and other versions get the platform WebView.
            // A failed construction is swallowed and leaves the field null.
            if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.LOLLIPOP && android.os.Build.VERSION.SDK_INT < android.os.Build.VERSION_CODES.M) {
                webView = new LollipopFixedWebView(this);
            } else {
                webView = new WebView(this);
            }
        } catch (Exception e) {
        }
        try {
            if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.LOLLIPOP && android.os.Build.VERSION.SDK_INT < android.os.Build.VERSION_CODES.M) {
                doughnutWebView = new LollipopFixedWebView(this);
            } else {
                doughnutWebView = new WebView(this);
            }
        } catch (Exception e) {
        }
        // Chart views, the picker listener and both lists are set up only when both WebViews were
        // created.
        if (webView != null && doughnutWebView != null) {
            viewParent.addView(webView, new FrameLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.MATCH_PARENT
            ));
            doughnutParent.addView(doughnutWebView, new FrameLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.MATCH_PARENT
            ));
            initWebView();
            cbScreen.setOnClickListener(view -> initLunarPicker());
            // Reports no vertical scrolling, so this list never scrolls on its own.
            LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this) {
                @Override
                public boolean canScrollVertically() {
                    return false;
                }
            };
            rvDoughnut.setLayoutManager(linearLayoutManager);
            adapterDoughnut = new EarningDoughnutListAdapter(this);
            rvDoughnut.setAdapter(adapterDoughnut);
            // Three columns, and vertical scrolling is likewise disabled.
            GridLayoutManager gridLayoutManager = new GridLayoutManager(this, 3) {
                @Override
                public boolean canScrollVertically() {
                    return false;
                }
            };
            rvStacked.setLayoutManager(gridLayoutManager);
            adapterStacked = new EarningStackedListAdapter(this);
            rvStacked.setAdapter(adapterStacked);
        }
    }

    private void initWebView() {
        // Both WebViews get the same settings. JavaScript must be enabled because chart data is
        // delivered by calling the page's loadEcharts function.
        WebSettings webSettings = webView.getSettings();
        String dir = getApplicationContext().getFilesDir().getPath();
        //启用地理定位
        webSettings.setGeolocationDatabasePath(dir);
        webSettings.setGeolocationEnabled(true);
        webSettings.setJavaScriptCanOpenWindowsAutomatically(true);
        // 是否允许与js代码交互
        webSettings.setJavaScriptEnabled(true);
        //设置自适应屏幕，两者合用
        webSettings.setUseWideViewPort(true); //将图片调整到适合webview的大小
        webSettings.setLoadWithOverviewMode(true); // 缩放至屏幕的大小
        //缩放操作
        webSettings.setSupportZoom(false); //不支持缩放
        webSettings.setLoadsImagesAutomatically(true); //支持自动加载图片
        webSettings.setDefaultTextEncodingName("UTF-8");//设置编码格式
        // Fixed at 100 so the system font scale does not resize the chart text.
        webSettings.setTextZoom(100);
        webView.setHorizontalScrollBarEnabled(false);//水平不显示
        webView.setVerticalScrollBarEnabled(false); //垂直不显示
        webView.setWebViewClient(new WebViewClient() {

            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                super.onPageStarted(view, url, favicon);
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                // Pushes data here only if the reply came first (stackedData already set) and it
                // has not yet been pushed on load. Otherwise onTeacherIncomeStat sends it once the
                // flag below is set.
                if (!TextUtils.isEmpty(stackedData) && !isLoadFished) {
                    webView.evaluateJavascript("loadEcharts('" + stackedData + "')", new ValueCallback<String>() {
                        @Override
                        public void onReceiveValue(String value) {
                        }
                    });
                }
                // Set even when no data has arrived yet, which lets onTeacherIncomeStat call the
                // page directly later.
                isLoadFished = true;
            }

            @Override
            public void onReceivedError(WebView webView, WebResourceRequest webResourceRequest, WebResourceError webResourceError) {
                super.onReceivedError(webView, webResourceRequest, webResourceError);
            }

        });
        // Loading is asynchronous, and onPageFinished above runs once the asset page is ready.
        webView.loadUrl("file:///android_asset/stacked_line_chart.html");

        WebSettings doughnutWebViewSettings = doughnutWebView.getSettings();
        //启用地理定位
        doughnutWebViewSettings.setGeolocationDatabasePath(dir);
        doughnutWebViewSettings.setGeolocationEnabled(true);
        doughnutWebViewSettings.setJavaScriptCanOpenWindowsAutomatically(true);
        // 是否允许与js代码交互
        doughnutWebViewSettings.setJavaScriptEnabled(true);
        //设置自适应屏幕，两者合用
        doughnutWebViewSettings.setUseWideViewPort(true); //将图片调整到适合webview的大小
        doughnutWebViewSettings.setLoadWithOverviewMode(true); // 缩放至屏幕的大小
        //缩放操作
        doughnutWebViewSettings.setSupportZoom(false); //不支持缩放
        doughnutWebViewSettings.setLoadsImagesAutomatically(true); //支持自动加载图片
        doughnutWebViewSettings.setDefaultTextEncodingName("UTF-8");//设置编码格式
        doughnutWebViewSettings.setTextZoom(100);
        doughnutWebView.setHorizontalScrollBarEnabled(false);//水平不显示
        doughnutWebView.setVerticalScrollBarEnabled(false); //垂直不显示
        doughnutWebView.setWebViewClient(new WebViewClient() {

            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                super.onPageStarted(view, url, favicon);
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                // Same handshake as the stacked chart, using doughnutData and its own flag.
                if (!TextUtils.isEmpty(doughnutData) && !isDoughnutLoadFished) {
                    doughnutWebView.evaluateJavascript("loadEcharts('" + doughnutData + "')", new ValueCallback<String>() {
                        @Override
                        public void onReceiveValue(String value) {
                        }
                    });
                }
                isDoughnutLoadFished = true;
            }

            @Override
            public void onReceivedError(WebView webView, WebResourceRequest webResourceRequest, WebResourceError webResourceError) {
                super.onReceivedError(webView, webResourceRequest, webResourceError);
            }

        });
        // Loads the same asset page as the stacked chart; what it draws depends only on the JSON
        // sent to it.
        doughnutWebView.loadUrl("file:///android_asset/stacked_line_chart.html");
    }

    /**
     * 初始化time选择器
     */
    private void initLunarPicker() {
        // The picker opens on the current time.
        Calendar selectedDate = Calendar.getInstance();//系统当前时间
        Calendar startDate = Calendar.getInstance();

        // Fixed lower bound of the selectable range. The upper bound is the current time.
        startDate.set(2021, 2, 1);
        //End time
        Calendar endDate = Calendar.getInstance();
        pvCustomLunar = new TimePickerBuilder(this, new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {
                // The finish button updates isCheckMonth before returnData triggers this callback,
                // so the value reflects the mode just chosen.
                if (isCheckMonth) {
                    yearStr = DateUtil.getCurYearStr(date);
                    monthStr = DateUtil.getCurMonthStr(date);
                    cbScreen.setText(yearStr + "年" + monthStr + "月");
                } else {
                    yearStr = DateUtil.getCurYearStr(date);
                    cbScreen.setText(yearStr + "年");
                    monthStr = null;
                }
                // Unchecks the filter box, then re-requests with the new values.
                cbScreen.setChecked(false);
                initData();
            }
        })
                .setDate(selectedDate)
                .setRangDate(startDate, endDate)
                .setLayoutRes(R.layout.pickerview_year_month, new CustomListener() {

                    @Override
                    public void customLayout(final View v) {
                        TextView tvFinish = v.findViewById(R.id.tv_finish);
                        TextView tvCancel = v.findViewById(R.id.tv_cancel);
                        RadioGroup rgTimeType = v.findViewById(R.id.radiogroup);
                        RadioButton rbMonth = v.findViewById(R.id.rb_month);
                        RadioButton rbYear = v.findViewById(R.id.rb_year);
                        month = v.findViewById(R.id.month);
                        tvFinish.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // The mode must be stored before returnData, because returnData
                                // calls onTimeSelect, which reads isCheckMonth.
                                isCheckMonth = rbMonth.isChecked();
                                pvCustomLunar.returnData();
                                pvCustomLunar.dismiss();

                            }
                        });
                        tvCancel.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                pvCustomLunar.dismiss();
                            }
                        });
                        // Preselects the radio button that matches the current mode, so reopening
                        // the picker shows the last choice.
                        if (isCheckMonth) {
                            rbMonth.setChecked(true);
                        } else {
                            rbYear.setChecked(true);
                        }
                        month.setVisibility(isCheckMonth ? View.VISIBLE : View.GONE);
                        rgTimeType.setOnCheckedChangeListener((radioGroup, position) -> {
                            month.setVisibility(position == R.id.rb_month ? View.VISIBLE : View.GONE);
                        });
                    }
                })
                .setContentTextSize(18)
                .isCyclic(false)
                .setOutSideCancelable(true)
                .setBgColor(getResources().getColor(R.color.white))
                .setTextColorCenter(getResources().getColor(R.color.black_1A))
                .setType(new boolean[]{true, false, false, false, false, false})
                .isCenterLabel(false)
                .setDividerColor(getResources().getColor(R.color.line_e2))
                .build();
        pvCustomLunar.show();
        // Sets the month wheel's visibility again after the picker is shown. The null guard is
        // there because month is only assigned inside customLayout.
        if (month != null) {
            month.setVisibility(isCheckMonth ? View.VISIBLE : View.GONE);
        }
    }

    @Override
    public void onTeacherIncomeStat(EarningStatisicstBean earningStatisicstBean) {
        // Two decimals with grouping, so 12345.6 is shown as 12,345.60.
        DecimalFormat df = new DecimalFormat("#,##0.00");
        tvAllEarnings.setText( df.format(earningStatisicstBean.getTotal()));
        List<EarningStatisicstBean.DataBeanX> listBean = earningStatisicstBean.getData();
        // With no categories, the error view is shown and the chart container is made invisible,
        // keeping its space. The previous chart JSON is left unchanged.
        if (listBean == null || listBean.size() == 0) {
            rlNetErrorRoot.setVisibility(View.VISIBLE);
            viewParent.setVisibility(View.INVISIBLE);
        } else {
            rlNetErrorRoot.setVisibility(View.GONE);
            viewParent.setVisibility(View.VISIBLE);
            EarningStackedLineBean stackedBean = new EarningStackedLineBean();
            List<String> xWeek = new ArrayList<>();
            // X-axis labels are built only from the first category's dates, so all categories are
            // expected to share the same date points. Year mode gives the month number with a
            // month suffix, and month mode gives the day number with a day suffix.
            for (EarningStatisicstBean.DataBeanX.DataBean dataBean : listBean.get(0).getData()) {
                if (!isCheckMonth) {
                    xWeek.add(DateUtil.getCurMonthStr(DateUtil.getDate(dataBean.getDate())) + "月");
                } else {
                    xWeek.add(DateUtil.getCurDayStr(DateUtil.getDate(dataBean.getDate())) + "日");
                }

            }
            EarningStackedLineBean.XAxisBean xaxis = new EarningStackedLineBean.XAxisBean();
            xaxis.setData(xWeek);
            stackedBean.setxAxis(xaxis);
            List<EarningStackedLineBean.SeriesBean> seriesList = new ArrayList<>();
            List<EarningDoughnutChartBean.SeriesBean.DataBean> doughnutList = new ArrayList<>();
            // Each category yields one line series (its per-date amounts, in list order) and one
            // doughnut slice (its total amount and desc). For example, two categories with twelve
            // points each give two series of twelve values and two slices.
            for (EarningStatisicstBean.DataBeanX dataBeanX : listBean) {
                List<Double> sevalue = new ArrayList<>();
                EarningStackedLineBean.SeriesBean seriesBean = new EarningStackedLineBean.SeriesBean();
                seriesBean.setName(dataBeanX.getDesc());
                for (EarningStatisicstBean.DataBeanX.DataBean dataBean : dataBeanX.getData()) {
                    sevalue.add(dataBean.getAmount());
                }
                seriesBean.setData(sevalue);
                seriesList.add(seriesBean);
                doughnutList.add(new EarningDoughnutChartBean.SeriesBean.DataBean(dataBeanX.getAmount(), dataBeanX.getDesc()));

            }
            stackedBean.setColor(color);
            stackedBean.setSeries(seriesList);
            // The first dataZoom entry's throttle becomes 50 when there are more than 15 series,
            // otherwise 100. For example, 16 categories give 50 and 15 give 100. At least one
            // dataZoom entry must exist in the bean.
            stackedBean.getDataZoom().get(0).setThrottle(seriesList.size() > 15 ? 50 : 100);
            stackedData = new Gson().toJson(stackedBean);
            // The grid list gets the slice list, the overall total and the colours, just as the
            // doughnut list does below.
            adapterStacked.setData(doughnutList, earningStatisicstBean.getTotal(), color);
            LOG.e("stackedData:" + stackedData);
            // If the page has not finished loading, the JSON waits in stackedData until
            // onPageFinished pushes it.
            if (isLoadFished)
                webView.evaluateJavascript("loadEcharts('" + stackedData + "')", new ValueCallback<String>() {
                    @Override
                    public void onReceiveValue(String value) {
                    }
                });

            // The doughnut payload is a single series whose data are the per-category slices
            // collected above.
            EarningDoughnutChartBean cakeBean = new EarningDoughnutChartBean();
            cakeBean.setColor(color);
            EarningDoughnutChartBean.SeriesBean seriesBeanCake = new EarningDoughnutChartBean.SeriesBean();
            seriesBeanCake.setData(doughnutList);
            List<EarningDoughnutChartBean.SeriesBean> scries = new ArrayList<>();
            scries.add(seriesBeanCake);
            cakeBean.setSeries(scries);
            doughnutData = new Gson().toJson(cakeBean);
            LOG.e("doughnutData:" + doughnutData);
            // Same deferral rule as the stacked chart, using isDoughnutLoadFished.
            if (isDoughnutLoadFished) doughnutWebView.evaluateJavascript("loadEcharts('" + doughnutData + "')", new ValueCallback<String>() {
                @Override
                public void onReceiveValue(String value) {
                }
            });
            adapterDoughnut.setData(doughnutList, earningStatisicstBean.getTotal(), color);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Either WebView may be null here if its construction failed in initViewState.
        if (webView != null) {
            webView.destroy();
        }
        if (doughnutWebView != null) {
            doughnutWebView.destroy();
        }
    }
}
