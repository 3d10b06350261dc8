/*
 * Contract the MVP base pages call: attachView when the presenter is created and detachView in
 * onDestroy.
 */
package com.calvafen.common_base.mvp;

import com.calvafen.common_base.mvp.view.IView;

public interface IPresenter {
    void attachView(IView view);

    void detachView();
}
