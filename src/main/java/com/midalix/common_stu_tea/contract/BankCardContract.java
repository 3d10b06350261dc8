/*
 * Pair for listing and deleting bank cards. The presenter's query takes no arguments and the view
 * receives the cards as a list, while deletion goes by id.
 */
package com.midalix.common_stu_tea.contract;

import com.midalix.common_stu_tea.bean.BankCardBean;
import com.calvafen.common_base.mvp.view.IView;

import java.util.List;

/**
 * desc : 银行卡展示
 */
public interface BankCardContract {
    interface view extends IView {
        void queryUserGroups(List<BankCardBean> list);

        void userBankCardDel();
    }

    interface Presenter {
        void userBankCardDel(String id);

        void userBankCardQueryReplyadd();
    }
}
