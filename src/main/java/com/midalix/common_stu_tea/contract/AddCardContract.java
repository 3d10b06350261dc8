/*
 * Pair for adding a bank card: the presenter sends an SMS code to a phone and submits the card
 * details with that code. The view side has two callbacks, and neither takes arguments.
 */
package com.midalix.common_stu_tea.contract;

import com.calvafen.common_base.mvp.view.IView;

/**
 * desc : 增加银行卡
 */
public interface AddCardContract {
    interface view extends IView {
        void startTimer();

        void userBankCardAdd();
    }

    interface Presenter {
        void userBankCardAdd(String realName, String bankCard, String bankCode, String bankName, String phone, String smsCode);

        void sendSms(String phone);
    }
}
