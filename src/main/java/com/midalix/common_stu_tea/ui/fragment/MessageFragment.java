/*
 * Shows the chat conversation list as a child ConversationListFragment, with a title and entry
 * points to the address list and to message search. initView also registers process-wide RongIM
 * hooks for connection status, user and group info, and conversation clicks. The info providers
 * return nothing at once. Instead they ask the presenter for details, and the presenter answers
 * through onQueryFriendDetail, which writes the result into RongIM's user cache. A token check
 * runs through presenter.checkTokenOtherClient and comes back in onCheckTokenOtherClient. There, a
 * valid token either shows the signed-in-elsewhere dialog or reconnects, and an invalid token
 * opens login. connectionStatus and isShowImOtherClientDialogActivity carry state between the
 * listener, the token result and onResume.
 */
package com.midalix.common_stu_tea.ui.fragment;

import android.content.Context;
import android.content.Intent;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.FragmentTransaction;

import butterknife.BindView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.midalix.common_stu_tea.R;
import com.midalix.common_stu_tea.R2;
import com.midalix.common_stu_tea.bean.RongIMGroupInfo;
import com.midalix.common_stu_tea.bean.RongIMUserInfo;
import com.midalix.common_stu_tea.contract.MessageUserInfoContract;
import com.midalix.common_stu_tea.presenter.MessageUserInfoPresenter;
import com.midalix.common_stu_tea.ui.AddressListActivity;
import com.midalix.common_stu_tea.ui.ImOtherClientDialogActivity;
import com.midalix.common_stu_tea.ui.SearchHistoryMessageActivity;
import com.calvafen.common_base.base.BaseApplication;
import com.calvafen.common_base.base.BaseMVPFragment;
import com.calvafen.common_base.constants.Constants;
import com.calvafen.common_base.util.LOG;
import com.calvafen.common_base.util.SharedPreferenceUtil;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import io.rong.imkit.RongIM;
import io.rong.imkit.config.ConversationListBehaviorListener;
import io.rong.imkit.conversationlist.ConversationListFragment;
import io.rong.imkit.conversationlist.model.BaseUiConversation;
import io.rong.imkit.userinfo.UserDataProvider;
import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.Group;
import io.rong.imlib.model.UserInfo;

/**
 * Registers this fragment with ARouter under this path so other modules can look it up by string.
 */
@Route(path = "/daya_stu_tea/MessageFragment")
public class MessageFragment extends BaseMVPFragment<MessageUserInfoPresenter> implements MessageUserInfoContract.view {


    @BindView(R2.id.btnBack)
    ImageView btnBack;
    @BindView(R2.id.tvTitle)
    TextView tvTitle;
    @BindView(R2.id.tvAddress)
    TextView tvAddress;
    @BindView(R2.id.iv_search)
    ImageView ivSearch;
    @BindView(R2.id.et_search)
    TextView etSearch;
    @BindView(R2.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    private ConversationListFragment mConversationListFragment;
    @Override
    protected MessageUserInfoPresenter createPresenter() {
        return new MessageUserInfoPresenter();
    }

    @Override
    protected int getLayoutResId() {
        // Constants.CLIENT chooses the layout, so both layouts need every view id bound above.
        if ("student".equals(Constants.CLIENT)) {
            return R.layout.fragment_message_stu;
        } else {
            return R.layout.fragment_message;
        }

    }

    /**
     * Read once in initView and compared against ids in the providers and in the click handler;
     * empty string when no user id is stored.
     */
    private String localUserid;

    @Override
    protected void initView(View view) {
        tvTitle.setText("班级消息");
        tvTitle.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
        tvAddress.setOnClickListener(v -> startActivity(new Intent(getActivity(), AddressListActivity.class)));
        etSearch.setOnClickListener(v -> startActivity(new Intent(getActivity(), SearchHistoryMessageActivity.class)));

        localUserid = SharedPreferenceUtil.read("userId", "");
        // The listener is global to RongIM and ignores every event while no token_type is stored.
        // UNCONNECTED only logs and leaves connectionStatus at its previous value.
        RongIM.setConnectionStatusListener(connectionStatus -> {
            String token_type;
            token_type = SharedPreferenceUtil.read("token_type", "");
            if (TextUtils.isEmpty(token_type)) {
                return;
            }
            switch (connectionStatus) {
                case CONNECTED:
                    LOG.e("连接成功");
                    this.connectionStatus = connectionStatus;
                    break;
                case UNCONNECTED:
                    LOG.e("断开连接");
                    break;
                case CONNECTING:
                    LOG.e("连接中");
                    this.connectionStatus = connectionStatus;
                    break;
                case NETWORK_UNAVAILABLE:
                    LOG.e("网络不可用");
                    this.connectionStatus = connectionStatus;
                    break;
                // The status is recorded before initData runs. That way, when the token check
                // comes back valid, onCheckTokenOtherClient sees KICKED_OFFLINE_BY_OTHER_CLIENT
                // and opens the dialog instead of reconnecting.
                case KICKED_OFFLINE_BY_OTHER_CLIENT:
                    this.connectionStatus = connectionStatus;
                    RongIM.getInstance().logout();
                    if (presenter == null) {
                        refreshPresenter();
                    }
                    // initData checks the token.
                    initData();
                    LOG.e("账户在其他设备登录，本机会被踢掉线");


                    break;
            }
        });
        // Returns null every time, so RongIM gets no info immediately. For the local user, a
        // record is built from stored username and avatar and cached directly, with no network
        // call. Any other user is fetched by the presenter and reaches the cache later through
        // onQueryFriendDetail.
        RongIM.setUserInfoProvider(new UserDataProvider.UserInfoProvider() {
            @Override
            public UserInfo getUserInfo(String userId) {


                if (localUserid.equals(userId)) {
                    RongIMUserInfo rongIMUserInfo = new RongIMUserInfo();
                    rongIMUserInfo.setFriendId(userId);
                    rongIMUserInfo.setFriendNickname(SharedPreferenceUtil.read("username", ""));
                    RongIMUserInfo.FriendBean bean = new RongIMUserInfo.FriendBean();
                    bean.setAvatar(SharedPreferenceUtil.read("avatar", ""));
                    rongIMUserInfo.setFriend(bean);

                    onQueryFriendDetail(rongIMUserInfo, false);
                } else {
                    if (presenter != null) {
                        presenter.queryFriendDetail(userId, false);
                    }
                }

                return null;
            }
        }, true);
        RongIM.setGroupInfoProvider(new UserDataProvider.GroupInfoProvider() {
            @Override
            public Group getGroupInfo(String groupId) {
                // Only group ids containing none of "S", "DAYA" or "I" are sent to the presenter;
                // the rest get no lookup.
                if (!groupId.contains("S") && !groupId.contains("DAYA") && !groupId.contains("I")) {
                    if (presenter != null) {
                        presenter.queryGroupDetail(groupId);
                    }
                }


                return null;
            }
        }, true);
        RongIM.setConversationListBehaviorListener(new ConversationListBehaviorListener() {
            @Override
            public boolean onConversationClick(Context context, View view, BaseUiConversation uiConversation) {
                // Details are fetched only when the conversation has no title yet. The local user
                // is filled from stored preferences, and anyone else goes to the presenter, as in
                // the user info provider.
                if (presenter != null) {
                    if (TextUtils.isEmpty(uiConversation.mCore.getConversationTitle())) {
                        if ("group".equals(uiConversation.mCore.getConversationType())) {
                            presenter.queryGroupDetail(uiConversation.mCore.getTargetId());
                        } else {
                            String targetId = uiConversation.mCore.getTargetId();

                            if (localUserid.equals(targetId)) {
                                RongIMUserInfo rongIMUserInfo = new RongIMUserInfo();
                                rongIMUserInfo.setFriendId(targetId);
                                rongIMUserInfo.setFriendNickname(SharedPreferenceUtil.read("username", ""));
                                RongIMUserInfo.FriendBean bean = new RongIMUserInfo.FriendBean();
                                bean.setAvatar(SharedPreferenceUtil.read("avatar", ""));
                                rongIMUserInfo.setFriend(bean);

                                onQueryFriendDetail(rongIMUserInfo, false);
                            } else {
                                presenter.queryFriendDetail(targetId, false);
                            }

                        }

                    }
                }


                // Returning false leaves the click to RongIM's default handling, so the
                // conversation still opens.
                return false;
            }

            @Override
            public boolean onConversationLongClick(Context context, View view, BaseUiConversation uiConversation) {
                return false;
            }

            @Override
            public boolean onConversationPortraitClick(Context context, Conversation.ConversationType conversationType, String targetId) {
                return false;
            }

            @Override
            public boolean onConversationPortraitLongClick(Context context, Conversation.ConversationType conversationType, String targetId) {
                return false;
            }
        });
        // The list fragment is placed into the conversationlist container inside this fragment.
        initFragment(R.id.conversationlist);
        // Pull-to-refresh closes its indicator after Constants.RefreshTime, rechecks the token,
        // and reloads the list once the child fragment exists. Load-more is turned off below.
        refreshLayout.setOnRefreshListener(refreshLayout -> {
            refreshLayout.finishRefresh(Constants.RefreshTime);
            presenter.checkTokenOtherClient();
            if (mConversationListFragment!=null){
                refreshList();
            }

        });
        refreshLayout.setEnableLoadMore(false);
    }

    @Override
    public void onQueryGroupDetail(RongIMGroupInfo groupInfo) {

    }

    @Override
    public void initData() {
        // The list reload is posted 3000 ms later on the calling thread's looper. refreshList
        // discards any exception thrown by that reload.
        presenter.checkTokenOtherClient();
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                refreshList();

            }
        },3000);

    }

    @Override
    public void onResume() {
        super.onResume();
        // When the global isRefresh flag is set, the old list fragment is removed and a fresh one
        // is created in the same container.
        if (BaseApplication.isRefresh) {
            FragmentTransaction ft = getChildFragmentManager().beginTransaction();
            ft.remove(mConversationListFragment);
            ft.commit();
            initFragment(R.id.conversationlist);
        }

        // The flag is cleared right after the cache is refreshed, so each write of true by other
        // code triggers exactly one refresh of the user's own name and avatar.
        boolean  isRefreshImUserInfo = SharedPreferenceUtil.read("isRefreshImUserInfo",false);

        if (isRefreshImUserInfo){
            String avatar = SharedPreferenceUtil.read("avatar", "");
            UserInfo userInfo = new UserInfo(SharedPreferenceUtil.read("userId", ""), SharedPreferenceUtil.read("username", ""), Uri.parse(TextUtils.isEmpty(avatar) ?  "" : avatar));
            RongIM.getInstance().refreshUserInfoCache(userInfo);
            SharedPreferenceUtil.write("isRefreshImUserInfo",false);
        }


        // Trace: onCheckTokenOtherClient launches the dialog and sets the flag false. The next
        // onResume then skips the check, and the flag is reset to true, so only that one resume
        // goes unchecked.
        if (!BaseApplication.isRefresh){
            if (presenter!=null && isShowImOtherClientDialogActivity){
                presenter.checkTokenOtherClient();
            }
        }
        isShowImOtherClientDialogActivity = true;


    }

    private boolean isShowImOtherClientDialogActivity = true;


    /**
     * Last status recorded by the connection listener; null until the first CONNECTED, CONNECTING,
     * NETWORK_UNAVAILABLE or kicked event.
     */
    private RongIMClient.ConnectionStatusListener.ConnectionStatus connectionStatus;

    /**
     * Each call creates a new ConversationListFragment and replaces whatever the container holds.
     * Exceptions are printed and not rethrown.
     */
    private void initFragment(int layoutId) {
        try {
            mConversationListFragment = new ConversationListFragment();
            FragmentTransaction fragmentTransaction = getChildFragmentManager().beginTransaction();
            fragmentTransaction.replace(layoutId, mConversationListFragment);
            fragmentTransaction.commit();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onQueryFriendDetail(RongIMUserInfo userInfo, boolean setLocalUser) {
        // A null record or an empty friend id is ignored. A missing avatar is cached as an empty
        // Uri.
        if (userInfo != null && !TextUtils.isEmpty(userInfo.getFriendId())) {

            RongIM.getInstance().refreshUserInfoCache(new UserInfo(userInfo.getFriendId(), userInfo.getFriendNickname(), Uri.parse(userInfo.getFriend() != null && !TextUtils.isEmpty(userInfo.getFriend().getAvatar()) ? userInfo.getFriend().getAvatar() : "")));

        }
    }

    @Override
    public void onCheckTokenOtherClient(boolean isValidToken) {
        if (isValidToken) {
            // Being kicked is detected from either the stored status or RongIM's current status.
            // The "ClassAcivityLeaveRoom" broadcast goes out before the dialog activity starts.
            if (connectionStatus == RongIMClient.ConnectionStatusListener.ConnectionStatus.KICKED_OFFLINE_BY_OTHER_CLIENT || RongIM.getInstance().getCurrentConnectionStatus() == RongIMClient.ConnectionStatusListener.ConnectionStatus.KICKED_OFFLINE_BY_OTHER_CLIENT) {
                getActivity().sendBroadcast(new Intent("ClassAcivityLeaveRoom"));
                getActivity().startActivity(new Intent(getContext(), ImOtherClientDialogActivity.class));
                isShowImOtherClientDialogActivity = false;
            } else {
                // A valid token that was not kicked reconnects with the stored imToken, and no
                // result callback is passed.
                RongIM.connect(SharedPreferenceUtil.read("imToken", ""), null);
            }
        } else {
            // An invalid token routes to the login screen by its ARouter path.
            ARouter.getInstance().build("/daya_stu_tea/DayaLoginActivity").navigation();

        }
    }

    /**
     * Asks the child fragment to reload its conversations; any failure, such as a null child, is
     * discarded.
     */
    private void refreshList(){
        try {
            mConversationListFragment.getConversationList();
        }catch (Exception e){

        }
    }



}
