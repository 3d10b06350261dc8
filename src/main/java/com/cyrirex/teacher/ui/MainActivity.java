package com.cyrirex.teacher.ui;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.FragmentTransaction;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.jpush.android.api.JPushInterface;

import com.alibaba.android.arouter.launcher.ARouter;
import com.midalix.common_stu_tea.ui.fragment.MessageFragment;
import com.midalix.live_teaching.im.IMManager;
import com.cyrirex.teacher.MyAPP;
import com.cyrirex.teacher.R;
import com.cyrirex.teacher.rongextension.TrainingExtensionModule;
import com.cyrirex.teacher.ui.fragment.BusinessFragment;
import com.cyrirex.teacher.ui.fragment.HomeTimetableFragment;
import com.cyrirex.teacher.ui.fragment.MeFragment;
import com.google.android.material.bottomnavigation.BottomNavigationItemView;
import com.google.android.material.bottomnavigation.BottomNavigationMenuView;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.android.material.snackbar.Snackbar;
import com.gyf.immersionbar.ImmersionBar;
import com.calvafen.common_base.manager.ActivityManager;
import com.calvafen.common_base.util.DialogUtil;
import com.calvafen.common_base.util.LOG;
import com.calvafen.common_base.util.SPPermanentStorageUtil;
import com.calvafen.common_base.util.SharedPreferenceUtil;
import com.calvafen.common_base.widget.BaseDialog;
import com.calvafen.common_base.widget.ViewHolder;
import com.umeng.analytics.MobclickAgent;

import io.rong.imkit.conversation.extension.DefaultExtensionConfig;
import io.rong.imkit.conversation.extension.RongExtensionManager;
import io.rong.imkit.manager.UnReadMessageManager;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.HashMap;

/**
 * 功能：首页
 */
public class MainActivity extends AppCompatActivity implements UnReadMessageManager.IUnReadMessageObserver {

    private static final int EXIT_APP_DELAY = 1000;  //退出延时
    private long lastTime = 0;
    public static MainActivity instance = null;

    public int currentPosition = 0;

    @BindView(R.id.drawer_layout)
    LinearLayout drawerLayout;

    @BindView(R.id.navigation)
    BottomNavigationView navigation;
    private BusinessFragment businessFragment;
    private HomeTimetableFragment homeTimetableFragment;
    private MessageFragment messageFragment;
    private MeFragment meFragment;

    private int currentTabPosition;

    private String url;
    String memo = "";

    private NetworkChangeReceiver networkChangeReceiver;
    private TextView tvMsgCount;
    private String tenant_id;

    private boolean privacy_agreement;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);
        setContentView(R.layout.activity_main);
        instance = this;

        ButterKnife.bind(this);
        tenant_id = SPPermanentStorageUtil.read("tenant_id", "");
        privacy_agreement = SPPermanentStorageUtil.read("privacy_agreement", false);
        if (!privacy_agreement && TextUtils.isEmpty(tenant_id)) {

            DialogUtil.showInCenter(getSupportFragmentManager(), R.layout.home_privacy_agreement_popu_layout, false, new DialogUtil.ShowListener() {
                @Override
                public void onShow(ViewHolder viewHolder, BaseDialog dialog) {
                    SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder("亲爱的管乐迷，感谢您的信任并使用管乐迷APP!\n    在使用我们的产品和服务前，请您先阅读并了解" + "《用户协议》" + "和" + "《隐私政策》" + "。请您在点击同意之前充分理解相关条款，其中的重点条款已为您标注，方便您了解自己的权利。\n我们将通过《隐私政策》向您说明 ：\n1.为了您可以更好的学习器乐，我们会需要您填写您的 基本信息，我们会根据您填写内容，收集和使用对应的必要信息（如手机号，声部信息等）。\n2.您可以对上述信息进行访问、更正、删除以及注销账户，我们也将提供专门的个人信息保护联系方式。\n3.未经您的授权同意，我们不会将上述信息共享给第三方或用于您未授权的其他用途。\n\n我们将严格按照上述协议为您提供服务，保护您的信息安全，点击“同意”即表示您已阅读并同意全部条款，可以继续使用我们的产品和服务。\n");

                    ClickableSpan agreementClickableSpan = new ClickableSpan() {
                        @Override
                        public void onClick(View widget) {


                            Uri uri = Uri.parse("https://teacher-portal.example/#/userProtocol");
                            Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                            startActivity(intent);
                        }

                    };
                    ClickableSpan privacyClickableSpan = new ClickableSpan() {
                        @Override
                        public void onClick(View widget) {


                            Uri uri = Uri.parse("https://teacher-portal.example/#/privacy");
                            Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                            startActivity(intent);
                        }

                    };
                    spannableStringBuilder.setSpan(agreementClickableSpan, 49, 55, Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
                    spannableStringBuilder.setSpan(privacyClickableSpan, 56, 62, Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
                    TextView tv_content = viewHolder.getView(R.id.tv_content);
                    TextView btn_cancel = viewHolder.getView(R.id.btn_cancel);
                    TextView btn_commit = viewHolder.getView(R.id.btn_commit);
                    tv_content.setText(spannableStringBuilder);
                    tv_content.setMovementMethod(LinkMovementMethod.getInstance());
                    btn_cancel.setOnClickListener(view -> {
                        dialog.dismiss();
                        MainActivity.this.finish();
                    });

                    btn_commit.setOnClickListener(view -> {
                        sendBroadcast(new Intent("studayaAndroidTeacherInitSdkReceiver"));
                        SPPermanentStorageUtil.write("privacy_agreement", true);
                        onCreateView(savedInstanceState, 2);
                        dialog.dismiss();
                    });
                }
            });

        } else {
            onCreateView(savedInstanceState, 1);
        }

    }


    private void onCreateView(@Nullable Bundle savedInstanceState, int type) {
        if (!TextUtils.isEmpty(tenant_id) && "2".equals(tenant_id)) {
            navigation.getMenu().findItem(R.id.menu_partner_training).setVisible(false);
            setStatusBarColor();
        } else {
            setStatusBlackBarColor();
        }

        initViewState(savedInstanceState);

        if (!TextUtils.isEmpty(tenant_id) && "2".equals(tenant_id)) {
            removeExtensionModule(false);
        } else {
            removeExtensionModule(true);
        }
        ActivityManager.getInstance().addActivity(this);

        if (networkChangeReceiver == null && !isRegister("teacherJpushRelevantReceiver")) {
            //注册广播接收者
            try {
                IntentFilter intentFilter = new IntentFilter();
                intentFilter.addAction("teacherJpushRelevantReceiver");
                networkChangeReceiver = new NetworkChangeReceiver();
                registerReceiver(networkChangeReceiver, intentFilter);
            } catch (Exception e) {

            }
        }

        Intent intent = getIntent();

        url = intent.getStringExtra("url");
        memo = intent.getStringExtra("memo");

        if (TextUtils.isEmpty(SharedPreferenceUtil.read("refresh_token", ""))) {
            ARouter.getInstance().build("/daya_stu_tea/DayaLoginActivity").navigation();
        } else {
            if (!TextUtils.isEmpty(url)) {
                ARouter.getInstance()
                        .build("/daya_stu_tea/HtmlActivity")
                        .withString("url", url)
                        .navigation();
                url = null;
            }

            if (!TextUtils.isEmpty(memo)) {
                startActivity(memo);
                memo = null;
            }
        }


        BottomNavigationMenuView menuView = (BottomNavigationMenuView) navigation.getChildAt(0);
        //获取messages这个位置的view(这里由于messages是从0开始，第三个，因此位置是2)
        final BottomNavigationItemView itemView = (BottomNavigationItemView) menuView.getChildAt(2);
        //给第三个view添加itemView
        View view = LayoutInflater.from(this).inflate(R.layout.im_badge, menuView, false);
        tvMsgCount = view.findViewById(R.id.tv_msg_count);
        itemView.addView(view);

        if (type == 2) {

            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    drawerLayout.setVisibility(View.VISIBLE);
                }
            }, 2000);
        } else {
            drawerLayout.setVisibility(View.VISIBLE);
        }

    }


    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        setIntent(intent);
    }

    @Override
    protected void onResume() {
        super.onResume();

        MobclickAgent.onResume(this);
        IMManager.getInstance().addOnUnReadMessageListener(this);
        if (MyAPP.isRefresh) {

            if (!TextUtils.isEmpty(url)) {
                ARouter.getInstance()
                        .build("/daya_stu_tea/HtmlActivity")
                        .withString("url", url)
                        .navigation();
                url = null;
            }

            if (!TextUtils.isEmpty(memo)) {
                startActivity(memo);
                memo = null;
            }

            tenant_id = SPPermanentStorageUtil.read("tenant_id", "");
            MenuItem item = navigation.getMenu().findItem(R.id.menu_partner_training);

            if ("2".equals(tenant_id)) {
                currentTabPosition = 1;
                item.setVisible(false);
                setCurrentTab(1);
                removeExtensionModule(false);

                FragmentTransaction businessTransaction = getSupportFragmentManager().beginTransaction();
                businessFragment = (BusinessFragment) getSupportFragmentManager().
                        findFragmentByTag("businessFragment");
                if (businessFragment != null) {
                    businessTransaction.remove(businessFragment);
                    businessTransaction.commitAllowingStateLoss();
                    businessFragment = null;
                }


            } else {
                currentTabPosition = 0;
                businessFragment = (BusinessFragment) getSupportFragmentManager().
                        findFragmentByTag("businessFragment");
                if (businessFragment == null) {
                    businessFragment = new BusinessFragment();
                    FragmentTransaction businessTransaction = getSupportFragmentManager().beginTransaction();
                    businessTransaction.add(R.id.fragment_group, businessFragment, "businessFragment");
                    businessTransaction.commitAllowingStateLoss();

                    item.setVisible(true);
                    setCurrentTab(0);
                }
                removeExtensionModule(true);

            }


        }

    }

    @Override
    protected void onPause() {
        super.onPause();
        MobclickAgent.onPause(this);
    }

    public void startActivity(String memo) {

        if (TextUtils.isEmpty(memo)) return;

        try {
            if ("rongIM".equals(memo)) {
                switchPosition(2);
            } else if ("1".equals(memo)) {
                ARouter.getInstance().build("/daya_stu_tea/MessageActivity").navigation();
            } else if ("2".equals(memo)) {
                if (!TextUtils.isEmpty(tenant_id) && "2".equals(tenant_id)) {
                    switchPosition(0);
                } else {
                    switchPosition(1);
                }

            } else if (memo.length() > 3 && "3".equals(memo.substring(0, memo.indexOf("?")))) {
                switchPosition(1);
                Uri uri = Uri.parse(memo);
                String courseScheduleId = uri.getQueryParameter("courseScheduleId");

                Intent intent = new Intent(this, TeacherSignInActivity.class);
                intent.putExtra("courseID", courseScheduleId);
                startActivity(intent);
            } else if (memo.length() > 3 && "4".equals(memo.substring(0, memo.indexOf("?")))) {
                switchPosition(1);
                Uri uri = Uri.parse(memo);
                String classGroupId = uri.getQueryParameter("courseScheduleId");
                String type = uri.getQueryParameter("type");
                Intent intent = new Intent(this, SignInActivity.class);
                intent.putExtra("classGroupId", classGroupId);
                intent.putExtra("status", "VIP".equals(type) ? 1 : 0);
                startActivity(intent);
            } else if (memo.length() > 3 && "5".equals(memo.substring(0, memo.indexOf("?")))) {
                switchPosition(1);
                Uri uri = Uri.parse(memo);
                String classGroupId = uri.getQueryParameter("courseScheduleId");
                String teacherRole = uri.getQueryParameter("teacherRole");
                Intent intent = new Intent(this, TeacherSignBackActivity.class);
                intent.putExtra("courseID", classGroupId);
                intent.putExtra("teacherRole", teacherRole);
                startActivity(intent);

            } else if ("6".equals(memo)) {
                switchPosition(0);
                startActivity(new Intent(this, TaskActivity.class));
            } else if ("7".equals(memo)) {
                switchPosition(0);
                ARouter.getInstance().build("/daya_stu_tea/MessageActivity").navigation();
            } else if (memo.length() > 2 && "9".equals(memo.substring(0, memo.indexOf("?")))) {
                Uri uri = Uri.parse(memo);
                String courseScheduleID = uri.getQueryParameter("courseScheduleID");
                String id = uri.getQueryParameter("studentCourseHomeworkId");
                String extra = uri.getQueryParameter("extra");
                String userId = uri.getQueryParameter("userId");
                ARouter.getInstance().
                        build("/daya_stu_tea/TaskContentActivity").
                        withString("courseScheduleID", courseScheduleID).
                        withString("id", id).
                        withString("userId", userId).
                        withString("extra", extra).
                        navigation();
            } else if (memo.length() > 2 && "10".equals(memo.substring(0, memo.indexOf("?")))) {
                Uri uri = Uri.parse(memo);
                String type = uri.getQueryParameter("date");
                Intent intent = new Intent(this, OverCurriculumActivity.class);
                intent.putExtra("date", type);
                startActivity(intent);
                switchPosition(0);
            } else if ("11".equals(memo)) {
                startActivity(new Intent(this, ExtracurricularTrainingActivity.class));
                switchPosition(0);
            } else if ("12".equals(memo)) {
                startActivity(new Intent(this, MyEarningsActivity.class));
                switchPosition(3);
            } else {

                if (memo.length() < 4) return;
                ARouter.getInstance()
                        .build("/daya_stu_tea/HtmlActivity")
                        .withString("path", "dayaStudent")
                        .withString("url", memo.substring(memo.indexOf("?") + 1))
                        .withString("title", "")
                        .navigation();
            }
        } catch (Exception e) {
            if (!TextUtils.isEmpty(memo) && (memo.startsWith("http://") ||
                    memo.startsWith("https://"))) {

                ARouter
                        .getInstance()
                        .build("/daya_stu_tea/HtmlActivity")
                        .withString("path", "dayaStudent")
                        .withString("url", memo.substring(memo.indexOf("?") + 1))
                        .withString("title", "")
                        .navigation();
            }
        }
    }

    protected void initViewState(Bundle savedInstanceState) {
        initFragment(savedInstanceState);

        navigation.setItemIconTintList(null);
        navigation.setOnNavigationItemSelectedListener(item -> {
            switch (item.getItemId()) {
                case R.id.menu_home_timetable:
                    SwitchTo(1);
                    setStatusBarColor();
                    break;
                case R.id.menu_message:
                    SwitchTo(2);
                    // A memo handled in onCreate selects this tab before the page has its view.
                    if (messageFragment != null && messageFragment.getView() != null) {
                        messageFragment.initData();
                    }
                    setStatusBlackBarColor();

                    break;
                case R.id.menu_me:
                    SwitchTo(3);

                    setStatusBlackBarColor();
                    break;
                case R.id.menu_partner_training:
                    SwitchTo(0);
                    setStatusBlackBarColor();
                    break;
            }

            return true;
        });
    }

    private void initFragment(final Bundle savedInstanceState) {

        FragmentTransaction ft = getSupportFragmentManager().beginTransaction();
        currentTabPosition = 0;

        if (!TextUtils.isEmpty(tenant_id) && tenant_id.equals("2")) {
            currentTabPosition = 1;
        }

        if (savedInstanceState != null) {

            if (!TextUtils.isEmpty(tenant_id) && tenant_id.equals("1")) {
                businessFragment = (BusinessFragment) getSupportFragmentManager().
                        findFragmentByTag("businessFragment");
            }

            homeTimetableFragment = (HomeTimetableFragment) getSupportFragmentManager().
                    findFragmentByTag("homeFragment");

            messageFragment = (MessageFragment) getSupportFragmentManager().
                    findFragmentByTag("messageFragment");
            meFragment = (MeFragment) getSupportFragmentManager().
                    findFragmentByTag("meFragment");

            currentTabPosition = savedInstanceState.getInt("HOME_CURRENT_TAB_POSITION");
        } else {

            if (!TextUtils.isEmpty(tenant_id) && tenant_id.equals("1")) {
                businessFragment = new BusinessFragment();
                ft.add(R.id.fragment_group, businessFragment, "businessFragment");
            }


            homeTimetableFragment = new HomeTimetableFragment();
            messageFragment = (MessageFragment) ARouter.getInstance().build("/daya_stu_tea/MessageFragment").navigation();
            meFragment = new MeFragment();
            ft.add(R.id.fragment_group, homeTimetableFragment, "homeFragment");
            ft.add(R.id.fragment_group, messageFragment, "messageFragment");
            ft.add(R.id.fragment_group, meFragment, "meFragment");
        }
        ft.commitAllowingStateLoss();

        SwitchTo(currentTabPosition); // 默认进入页面
        setCurrentTab(currentTabPosition);

    }

    public void SwitchTo(int tabPosition) {
        FragmentTransaction ft = getSupportFragmentManager().beginTransaction();
        switch (tabPosition) {
            case 1:
                currentPosition = 1;
                if (businessFragment != null) {
                    ft.hide(businessFragment);
                }
                if (messageFragment != null) {
                    ft.hide(messageFragment);
                }
                if (meFragment != null) {
                    ft.hide(meFragment);
                }
                if (homeTimetableFragment != null) {
                    ft.show(homeTimetableFragment);
                }
                ft.commitAllowingStateLoss();
                break;
            case 2:
                currentPosition = 2;
                if (businessFragment != null) {
                    ft.hide(businessFragment);
                }
                if (homeTimetableFragment != null) {
                    ft.hide(homeTimetableFragment);
                }
                if (meFragment != null) {
                    ft.hide(meFragment);
                }
                if (messageFragment != null) {
                    ft.show(messageFragment);
                }
                ft.commitAllowingStateLoss();
                break;
            case 3:
                currentPosition = 3;
                if (businessFragment != null) {
                    ft.hide(businessFragment);
                }
                if (homeTimetableFragment != null) {
                    ft.hide(homeTimetableFragment);
                }
                if (messageFragment != null) {
                    ft.hide(messageFragment);
                }
                if (meFragment != null) {
                    ft.show(meFragment);
                }
                ft.commitAllowingStateLoss();
                break;
            case 0:
                currentPosition = 0;
                if (homeTimetableFragment != null) {
                    ft.hide(homeTimetableFragment);
                }
                if (messageFragment != null) {
                    ft.hide(messageFragment);
                }
                if (meFragment != null) {
                    ft.hide(meFragment);
                }
                if (businessFragment != null) {
                    ft.show(businessFragment);
                }
                ft.commitAllowingStateLoss();
                break;
        }
    }

    public void switchPosition(int tabPosition) {
        SwitchTo(tabPosition);
        setCurrentTab(tabPosition);

        if (tabPosition == 1 && homeTimetableFragment != null) {
            homeTimetableFragment.switchPosition(0);
        }
    }

    public void setCurrentTab(int tabPosition) {
        navigation.setSelectedItemId(navigation.getMenu().getItem(tabPosition).getItemId());
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if ((System.currentTimeMillis() - lastTime) > EXIT_APP_DELAY) {
                Snackbar.make(drawerLayout, getString(R.string.press_twice_exit), Snackbar.LENGTH_SHORT)
                        .setAction(R.string.exit_directly, new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                moveTaskToBack(true);
                            }
                        })
                        .show();
                lastTime = System.currentTimeMillis();
            } else {
                moveTaskToBack(true);
            }

            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    public int getCurrentTab() {

        int id = navigation.getSelectedItemId();

        int res = 0;
        switch (id) {
            case R.id.menu_home_timetable:
                res = 1;
                break;
            case R.id.menu_message:
                res = 2;
                break;
            case R.id.menu_me:
                res = 3;
                break;
            default:
                break;
        }
        return res;
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);

        if (navigation != null) {
            outState.putInt("HOME_CURRENT_TAB_POSITION", getCurrentTab());
        }
    }

    public void setStatusBarColor() {

        ImmersionBar immersionBar = ImmersionBar.with(this).keyboardEnable(false)
                .transparentStatusBar()
                .statusBarDarkFont(false, 0.2f)
                .flymeOSStatusBarFontColor(R.color.white)
                .autoDarkModeEnable(false);

        if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.M) {
            immersionBar.fullScreen(true);
        }
        immersionBar.init();
    }

    public void setStatusBlackBarColor() {
        ImmersionBar immersionBar = ImmersionBar.with(this)
                .transparentStatusBar()
                .statusBarDarkFont(true, 0.2f)
                .autoDarkModeEnable(false)
                .flymeOSStatusBarFontColor(R.color.black)
                .keyboardEnable(false);

        if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.M) {
            immersionBar.fullScreen(true);
        }
        immersionBar.init();
    }


    @Override
    public void onCountChanged(int count) {
        if (count > 0) {
            tvMsgCount.setVisibility(View.VISIBLE);
            if (count <= 99)
                tvMsgCount.setText(String.valueOf(count));
            else
                tvMsgCount.setText("99+");
        } else {
            tvMsgCount.setVisibility(View.GONE);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        ActivityManager.getInstance().removeActivity(this);
        IMManager.getInstance().removeOnUnReadMessageListener(this);
        if (networkChangeReceiver != null) {
            unregisterReceiver(networkChangeReceiver);
        }
    }

    private boolean isRegister(String action) {
        boolean isRegistered = false;
        LocalBroadcastManager localBroadcastManager = LocalBroadcastManager.getInstance(this);
        try {
            Field mReceivers = localBroadcastManager.getClass().getDeclaredField("mReceivers");
            mReceivers.setAccessible(true);
            HashMap mReceiversMap = (HashMap) mReceivers.get(localBroadcastManager);
            for (Object key : mReceiversMap.keySet()) {
                ArrayList list = (ArrayList) mReceiversMap.get(key);
                for (int i = 0; i < list.size(); i++) {
                    IntentFilter intentFilter = (IntentFilter) list.get(i);
                    Field field = intentFilter.getClass().getDeclaredField("mActions");
                    field.setAccessible(true);
                    ArrayList mActions = (ArrayList) field.get(intentFilter);
                    for (int j = 0; j < mActions.size(); j++) {
                        String actionStr = (String) mActions.get(j);
                        if (actionStr.equals(action)) {
                            isRegistered = true;
                            break;
                        }
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return isRegistered;
    }

    public void removeExtensionModule(boolean isAdd) {
        // The training plugin is installed as the extension config, not as an extension module.
        boolean installed = RongExtensionManager.getInstance().getExtensionConfig() instanceof TrainingExtensionModule;
        if (installed && !isAdd) {
            RongExtensionManager.getInstance().setExtensionConfig(new DefaultExtensionConfig());
        } else if (!installed && isAdd) {
            RongExtensionManager.getInstance().setExtensionConfig(new TrainingExtensionModule());
        }
    }

    class NetworkChangeReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            if (1 == intent.getIntExtra("type", 0)) {
                switchPosition(1);
            }
            if (2 == intent.getIntExtra("type", 0)) {
                JPushInterface.deleteAlias(getApplicationContext(), 1);
            }
            if (3 == intent.getIntExtra("type", 0)) {

                String tenantId = intent.getStringExtra("tenantId");

                LOG.e(tenantId);

                if (!TextUtils.isEmpty(tenantId) && "2".equals(tenantId)) {
                    switchPosition(1);
                } else {
                    switchPosition(0);
                }

                JPushInterface.setAlias(getApplicationContext(), 1, SharedPreferenceUtil.read("userId", ""));
            }

            if (4 == intent.getIntExtra("type", 0)) {
                switchPosition(1);
            }
        }
    }
}
