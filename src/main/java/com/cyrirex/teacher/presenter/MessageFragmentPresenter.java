package com.cyrirex.teacher.presenter;

import com.calvafen.common_base.mvp.BasePresenter;

/**
 * 消息
 */

public class MessageFragmentPresenter extends BasePresenter {

}
