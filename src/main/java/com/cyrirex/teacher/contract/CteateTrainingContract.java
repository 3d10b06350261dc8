/*
 * Declares one create request with five string arguments; the view learns only success or failure
 * as a boolean.
 */
package com.cyrirex.teacher.contract;

import com.calvafen.common_base.mvp.view.IView;

/**
 * @Description：创建课外训练
 */
public interface CteateTrainingContract {
    interface view extends IView {
        void onCreateExtraExercises(boolean isOk);
    }

    interface Presenter {
        void createExtraExercises(String classGroupId, String content, String url, String orgId, String teacherId);
    }
}
