/*
 * Lists and deletes the user's bank cards and reports each success to the view; a list request
 * that returns no cards produces no view callback.
 */
package com.midalix.common_stu_tea.presenter;

import com.midalix.common_stu_tea.api.APIService;
import com.midalix.common_stu_tea.bean.BankCardBean;
import com.midalix.common_stu_tea.contract.BankCardContract;
import com.calvafen.common_base.base.BaseObserver;
import com.calvafen.common_base.mvp.BasePresenter;

import java.util.List;

/**
 * desc : 银行卡展示
 */
public class BankCardPresenter extends BasePresenter<BankCardContract.view> implements BankCardContract.Presenter {
    @Override
    public void userBankCardDel(String id) {
        // The response string is ignored; the view only learns the deletion succeeded, and no list
        // is refreshed here.
        addSubscribe(this.create(APIService.class).userBankCardDel(id), new BaseObserver<String>(getView()) {
            @Override
            protected void onSuccess(String s) {
                getView().userBankCardDel();
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
            }
        });
    }

    @Override
    public void userBankCardQueryReplyadd() {
        addSubscribe(this.create(APIService.class).userBankCardQueryReplyadd(), new BaseObserver<List<BankCardBean>>(getView()) {
            @Override
            protected void onSuccess(List<BankCardBean> t) {
                // With zero cards the view is not called, so whatever it showed before stays;
                // CashOutPresenter, by contrast, forwards empty lists.
                if (t.size() > 0) {
                    getView().queryUserGroups(t);
                }
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
            }
        });
    }
}
