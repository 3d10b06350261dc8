/*
 * Adds a bank card with the holder's details and an SMS code, and sends that SMS code. The view is
 * called once the card is saved, and a countdown starts once the SMS is sent.
 */
package com.midalix.common_stu_tea.presenter;

import com.midalix.common_stu_tea.api.APIService;
import com.midalix.common_stu_tea.bean.AddBankCardBean;
import com.midalix.common_stu_tea.contract.AddCardContract;
import com.calvafen.common_base.base.BaseObserver;
import com.calvafen.common_base.mvp.BasePresenter;

/**
 * desc : 增加银行卡
 */
public class AddBankCardPresenter extends BasePresenter<AddCardContract.view> implements AddCardContract.Presenter {
    @Override
    public void userBankCardAdd(String realName, String bankCard, String bankCode, String bankName, String phone, String smsCode) {
        addSubscribe(this.create(APIService.class).userBankCardAdd(realName, bankCard, bankCode, bankName, phone, smsCode), new BaseObserver<AddBankCardBean>(getView()) {
            @Override
            protected void onSuccess(AddBankCardBean t) {
                getView().userBankCardAdd();
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
            }
        });
    }

    @Override
    public void sendSms(String phone) {
        // The SMS request uses the client without a token, and the countdown starts only if the
        // view is still attached when the response arrives.
        addSubscribe(this.createNoToken(APIService.class).sendSms(phone), new BaseObserver<String>(getView()) {
            @Override
            protected void onSuccess(String s) {
                if (isViewAttached()) {
                    getView().startTimer();
                }
            }
        });
    }
}
