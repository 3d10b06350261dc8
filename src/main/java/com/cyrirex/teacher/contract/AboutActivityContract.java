/*
 * Pairs a presenter request keyed by a platform string with a like-named view callback that takes
 * an UpdateAppBean; both are interfaces with no state.
 */
package com.cyrirex.teacher.contract;

import com.cyrirex.teacher.bean.UpdateAppBean;
import com.calvafen.common_base.mvp.view.IView;

/**
 * @Description：关于页面
 */
public interface AboutActivityContract {
    interface view extends IView {
        void onQueryByPlatform(UpdateAppBean updateAppBean);
    }

    interface Presenter {
        void queryByPlatform(String platform);
    }
}
