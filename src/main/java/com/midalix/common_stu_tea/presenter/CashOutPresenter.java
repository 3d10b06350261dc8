/*
 * Requests a withdrawal of an amount to a chosen bank card and loads the user's bank cards. Each
 * success is passed to the view, while errors get only the base observer's handling.
 */
package com.midalix.common_stu_tea.presenter;

import com.midalix.common_stu_tea.api.APIService;
import com.midalix.common_stu_tea.bean.BankCardBean;
import com.midalix.common_stu_tea.contract.CashOutContract;
import com.calvafen.common_base.base.BaseObserver;
import com.calvafen.common_base.mvp.BasePresenter;

import java.util.List;

/**
 * desc : 提现
 */
public class CashOutPresenter extends BasePresenter<CashOutContract.view> implements CashOutContract.Presenter {
    @Override
    public void studentWithdraw(String withdrawAmount, String bankCode) {
        // The amount is sent as the string given, with no parsing or checks here, and the response
        // string is dropped.
        addSubscribe(this.create(APIService.class).studentWithdraw(withdrawAmount, bankCode), new BaseObserver<String>(getView()) {
            @Override
            protected void onSuccess(String t) {
                getView().studentWithdraw();
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
            }
        });
    }

    @Override
    public void userBankCardQueryReplyadd() {
        this.addSubscribe(this.create(APIService.class).userBankCardQueryReplyadd(), new BaseObserver<List<BankCardBean>>(getView()) {
            @Override
            protected void onSuccess(List<BankCardBean> t) {
                // The list is forwarded even when empty, so the view also sees the case with no
                // cards.
                getView().queryUserGroups(t);
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
            }
        });
    }
}
