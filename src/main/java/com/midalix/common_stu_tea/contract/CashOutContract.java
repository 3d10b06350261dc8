/*
 * Pair for withdrawals. The view receives the user's cards as a BankCardBean list, and
 * studentWithdraw takes the amount as a String together with the chosen bank code.
 */
package com.midalix.common_stu_tea.contract;

import com.midalix.common_stu_tea.bean.BankCardBean;
import com.calvafen.common_base.mvp.view.IView;

import java.util.List;

/**
 * desc : 提现
 */
public interface CashOutContract {
    interface view extends IView {
        void queryUserGroups(List<BankCardBean> list);

        void studentWithdraw();
    }

    interface Presenter {
        void studentWithdraw(String withdrawAmount, String bankCode);

        void userBankCardQueryReplyadd();
    }
}
