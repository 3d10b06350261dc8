/*
 * Declares the home screen's contract: month-level dates that have classes, the classes on one
 * date as a CruuiculumBean, course adjustment by date, a platform update query, and creation of a
 * whiteboard-style room. The view gets a list of date strings, the bean, a no-data adjust
 * callback, an UpdateAppBean, and a WhiteCreateBean plus a classroom code.
 */
package com.cyrirex.teacher.contract;

import com.cyrirex.teacher.bean.CruuiculumBean;
import com.cyrirex.teacher.bean.UpdateAppBean;
import com.cyrirex.teacher.bean.WhiteCreateBean;
import com.calvafen.common_base.mvp.view.IView;

import java.util.HashMap;
import java.util.List;

/**
 * @Description：首页上课界面
 */
public interface HomeFranmentContract {
    interface view extends IView {
        void onCourseScheduleDateByMonth(List<String> rows);
        void onCourseSchedulesWithDate(CruuiculumBean cruuiculumBean);
        void onClassStartDateAdjust();
        void onQueryByPlatform(UpdateAppBean  updateAppBean);
        void onHereWhiteCreat(WhiteCreateBean whiteCreateBean,String classRoomCode);
    }

    interface Presenter {
        /**
         * The refresh and retry flags are passed through as given; their effect is left to the
         * implementation.
         */
        void getCourseScheduleDateByMonth(String date, boolean refresh);
        void getCourseSchedulesWithDate(String classDate, boolean retry);
        void courseAdjustOnlyWithClassDate(List<HashMap<String, Object>> maps);
        void queryByPlatform(String platform);
        /**
         * Takes five Strings in a fixed order, so swapping newDate and oldDate compiles and goes
         * unnoticed.
         */
        void classStartDateAdjust(String courseScheduleId, String reason, String adjustDesc, String newDate, String oldDate );
        void hereWhiteCreat(String uuidCode,String ids);
    }
}
