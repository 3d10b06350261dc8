/*
 * Looks up views in BusinessFragment's layout, stores seventeen of them in the fragment's fields,
 * and wires fifteen clickable views to the fragment's single onClick(View) handler. The
 * constructor does all lookup and wiring at once. unbind reverses it by nulling the fragment's
 * fields and detaching each listener. The fragment and the views that carry listeners are held
 * here between those two calls, so unbind must run once, after the constructor has completed; a
 * second call throws. Every lookup throws if its id is missing from the source view or, for typed
 * fields, if the view has a different class.
 */
package com.cyrirex.teacher.ui.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cyrirex.teacher.R;
import com.youth.banner.Banner;

/**
 * Holds references only between construction and unbind; after unbind this object has nothing left
 * to release.
 */
public class BusinessFragment_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and cleared by unbind; a null value here is how unbind recognises a
   * repeated call.
   */
  private BusinessFragment target;

  /**
   * Each of these fields keeps a view that got a click listener, so unbind can remove that
   * listener. The fragment's own fields cannot serve for this, because two of these views have no
   * fragment field.
   */
  private View shengpiClick;

  private View faqiClick;

  private View chaosongClick;

  private View qingjiaClick;

  private View tiaozhengClick;

  private View shengqingClick;

  private View taskClick;

  private View monthlyReportClick;

  private View businessEvaluateClick;

  private View overCurriculumClick;

  private View businessTrainingClick;

  private View visitListClick;

  private View noticeAllClick;

  private View accompanimentClick;

  private View intelligentAccompanimentClick;

  @UiThread
  public BusinessFragment_ViewBinding(final BusinessFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws IllegalStateException, quoting this description, when the id is not
    // found. castView then checks the type, so a layout where tv_shengpi is not a TextView fails
    // here rather than at first use.
    view = Utils.findRequiredView(source, R.id.tv_shengpi, "field 'tvShengpi' and method 'onClick'");
    target.tvShengpi = Utils.castView(view, R.id.tv_shengpi, "field 'tvShengpi'", TextView.class);
    shengpiClick = view;
    // DebouncingOnClickListener ignores further clicks on any debounced view until its posted
    // re-enable runs, so a fast double tap reaches onClick once. Every listener in this
    // constructor forwards to the same target.onClick, which therefore has to tell the views apart
    // by the View it receives.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Calls through the constructor's final parameter, not this.target, so clearing the field
        // in unbind does not affect it; unbind removes the listener itself instead.
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_faqi, "field 'tvFaqi' and method 'onClick'");
    target.tvFaqi = Utils.castView(view, R.id.tv_faqi, "field 'tvFaqi'", TextView.class);
    faqiClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_chaosong, "field 'tvChaosong' and method 'onClick'");
    target.tvChaosong = Utils.castView(view, R.id.tv_chaosong, "field 'tvChaosong'", TextView.class);
    chaosongClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_qingjia, "field 'tvQingjia' and method 'onClick'");
    target.tvQingjia = Utils.castView(view, R.id.tv_qingjia, "field 'tvQingjia'", TextView.class);
    qingjiaClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_tiaozheng, "field 'tvTiaozheng' and method 'onClick'");
    target.tvTiaozheng = Utils.castView(view, R.id.tv_tiaozheng, "field 'tvTiaozheng'", TextView.class);
    tiaozhengClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_shengqing, "field 'tvShengqing' and method 'onClick'");
    target.tvShengqing = Utils.castView(view, R.id.tv_shengqing, "field 'tvShengqing'", TextView.class);
    shengqingClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_task, "field 'tvTask' and method 'onClick'");
    target.tvTask = Utils.castView(view, R.id.tv_task, "field 'tvTask'", TextView.class);
    taskClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_monthly_report, "field 'tvMonthlyReport' and method 'onClick'");
    target.tvMonthlyReport = Utils.castView(view, R.id.tv_monthly_report, "field 'tvMonthlyReport'", TextView.class);
    monthlyReportClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_business_evaluate, "field 'tvBusinessEvaluate' and method 'onClick'");
    target.tvBusinessEvaluate = Utils.castView(view, R.id.tv_business_evaluate, "field 'tvBusinessEvaluate'", TextView.class);
    businessEvaluateClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_over_curriculum, "field 'tvOverCurriculum' and method 'onClick'");
    target.tvOverCurriculum = Utils.castView(view, R.id.tv_over_curriculum, "field 'tvOverCurriculum'", TextView.class);
    overCurriculumClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_business_training, "field 'tvBusinessTraining' and method 'onClick'");
    target.tvBusinessTraining = Utils.castView(view, R.id.tv_business_training, "field 'tvBusinessTraining'", TextView.class);
    businessTrainingClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_visit_list, "field 'tvVisitList' and method 'onClick'");
    target.tvVisitList = Utils.castView(view, R.id.tv_visit_list, "field 'tvVisitList'", TextView.class);
    visitListClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // These four views are bound by type in one step and get no listener. ivTrainingRedDot must be
    // an AppCompatImageView in the layout, not just any ImageView, or the typed lookup throws.
    target.ivTrainingRedDot = Utils.findRequiredViewAsType(source, R.id.iv_training_red_dot, "field 'ivTrainingRedDot'", AppCompatImageView.class);
    target.ivMessage = Utils.findRequiredViewAsType(source, R.id.iv_message, "field 'ivMessage'", ImageView.class);
    target.ivDot = Utils.findRequiredViewAsType(source, R.id.iv_dot, "field 'ivDot'", ImageView.class);
    target.banner = Utils.findRequiredViewAsType(source, R.id.banner, "field 'banner'", Banner.class);
    view = Utils.findRequiredView(source, R.id.tv_notice_all, "field 'tvNoticeAll' and method 'onClick'");
    target.tvNoticeAll = Utils.castView(view, R.id.tv_notice_all, "field 'tvNoticeAll'", TextView.class);
    noticeAllClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // tv_accompaniment and tv_intelligent_accompaniment are click targets only. The fragment has
    // no field for them, so the description names the method alone, and afterwards the view is
    // reachable only through accompanimentClick and intelligentAccompanimentClick.
    view = Utils.findRequiredView(source, R.id.tv_accompaniment, "method 'onClick'");
    accompanimentClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_intelligent_accompaniment, "method 'onClick'");
    intelligentAccompanimentClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  /**
   * Copies target to a local and clears the field before doing anything else, so a second call
   * hits the null check and throws instead of running twice.
   */
  @Override
  @CallSuper
  public void unbind() {
    BusinessFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fragment's fields lets the old view tree be collected while the fragment itself
    // stays alive; any fragment code that reads these fields after unbind will see null.
    target.tvShengpi = null;
    target.tvFaqi = null;
    target.tvChaosong = null;
    target.tvQingjia = null;
    target.tvTiaozheng = null;
    target.tvShengqing = null;
    target.tvTask = null;
    target.tvMonthlyReport = null;
    target.tvBusinessEvaluate = null;
    target.tvOverCurriculum = null;
    target.tvBusinessTraining = null;
    target.tvVisitList = null;
    target.ivTrainingRedDot = null;
    target.ivMessage = null;
    target.ivDot = null;
    target.banner = null;
    target.tvNoticeAll = null;

    // Each setOnClickListener(null) relies on the constructor having finished, because every click
    // field is assigned there. The listener is detached before the field is dropped, so the view
    // no longer calls into the fragment.
    shengpiClick.setOnClickListener(null);
    shengpiClick = null;
    faqiClick.setOnClickListener(null);
    faqiClick = null;
    chaosongClick.setOnClickListener(null);
    chaosongClick = null;
    qingjiaClick.setOnClickListener(null);
    qingjiaClick = null;
    tiaozhengClick.setOnClickListener(null);
    tiaozhengClick = null;
    shengqingClick.setOnClickListener(null);
    shengqingClick = null;
    taskClick.setOnClickListener(null);
    taskClick = null;
    monthlyReportClick.setOnClickListener(null);
    monthlyReportClick = null;
    businessEvaluateClick.setOnClickListener(null);
    businessEvaluateClick = null;
    overCurriculumClick.setOnClickListener(null);
    overCurriculumClick = null;
    businessTrainingClick.setOnClickListener(null);
    businessTrainingClick = null;
    visitListClick.setOnClickListener(null);
    visitListClick = null;
    noticeAllClick.setOnClickListener(null);
    noticeAllClick = null;
    accompanimentClick.setOnClickListener(null);
    accompanimentClick = null;
    intelligentAccompanimentClick.setOnClickListener(null);
    intelligentAccompanimentClick = null;
  }
}
