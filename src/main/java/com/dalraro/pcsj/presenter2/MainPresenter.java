/*
 * Drives the main screen. The selected tab is kept in status; refreshPage sets the title bar for
 * that tab, and showFragment shows the tab's fragment in frame_main. On tab 0 the fragment also
 * depends on driverEnabled (0 gives AccountBannedFragment, 1 allows the home content) and on
 * lineStatus (1 gives TakeOrdersFragment, 0 or -1 gives NewHomeFragment). These values are read
 * from SettingStore at init and on resume, and from updateUserInfo. navigateTo and setStatus let
 * other code change lineStatus or the tab.
 */
package com.dalraro.pcsj.presenter2;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.text.TextUtils;
import android.widget.ImageView;
import android.widget.TextView;

import com.dalraro.library.ImageLoader;
import com.dalraro.library.util.DebugLog;
import com.dalraro.library.util.ViewUtils;
import com.dalraro.pcsj.R;
import com.dalraro.pcsj.bean.UserInfo;
import com.dalraro.pcsj.fragment.AccountBannedFragment;
import com.dalraro.pcsj.fragment.MainFragment;
import com.dalraro.pcsj.fragment.NewHomeFragment;
import com.dalraro.pcsj.fragment.OrdersFragment;
import com.dalraro.pcsj.fragment.TakeOrdersFragment;
import com.dalraro.pcsj.fragment.UserCenterFragment;
import com.dalraro.pcsj.helper.SettingStore;
import com.dalraro.pcsj.ui.MainActivity;

/**
 * 首页逻辑
 */
public class MainPresenter extends BasePresenter<MainActivity> {

    private ImageView avatarView;
    private TextView nameText, statusText;

    protected MainPresenter(MainActivity view) {
        super(view);
    }

    /**
     * On each resume, lineStatus is reloaded from SettingStore without the -1 to 0 mapping that
     * onInit applies; showFragment treats -1 like 0 in either case.
     */
    @Override
    protected void onViewResume() {
        super.onViewResume();
        lineStatus = SettingStore.getInstance().getLineStatus();
        refreshPage(status);
    }

    @Override
    protected void onInit() {
        super.onInit();
        // status is the selected tab: 0 home, 1 orders, 2 user center, 3 trip publishing.
        // refreshPage and showFragment handle only these values.
        status = 0;
        /**设置标题栏*/
        getView().setTitle(R.string.app_name);
        String url = SettingStore.getInstance().getErweimaUrl();
        driverEnabled = SettingStore.getInstance().getEnableFlag();
        // The right button is set up only when getErweimaUrl returns non-empty text; status was
        // just set to 0, so that part of the check always holds.
        if (!TextUtils.isEmpty(url) && (status == 0)) {
            updateRightButton();
        }
        /**设置从SP里获取线路状态 并初始化页面*/
        if (SettingStore.getInstance().getLineStatus() == -1) {
            lineStatus = 0;
        } else {
            lineStatus = SettingStore.getInstance().getLineStatus();
        }
        DebugLog.logData("___Main-InitData_User-上线状态:" + lineStatus + "_SP_" + SettingStore.getInstance().getLineStatus());
        refreshPage(status);
    }

    @Override
    protected void onReady() {
        super.onReady();
        getView().getBottomNavigation().setOnNavigationItemSelectedListener(new BottomNavListener(this));
    }

    /**
     * On tab 0, a driverEnabled of 1 shows the icon bound to RouteClickListener and 0 hides the
     * right button. Other tabs or other values leave the title bar untouched here, and refreshPage
     * sets it for tabs 1–3.
     */
    public void updateRightButton() {
        if (status == 0 && driverEnabled == 1) {
            getView().getTitleBar().setRightIcon(R.drawable.ic_erweima, new RouteClickListener(this));
        } else {
            if (status == 0 && driverEnabled == 0) {
                getView().getTitleBar().setRightVisible(false);
            }
        }
    }

    int status;
    /**
     * Holds 0 until onInit reads SettingStore, and is replaced again by updateUserInfo.
     */
    private int driverEnabled;
    /**
     * Holds -1 until onInit reads SettingStore; showFragment treats -1 like 0.
     */
    private int lineStatus = -1;

    /**
     * Each fragment is created and added once, then only hidden and shown, so it keeps its state
     * across tab switches. Every call hides all fragments first. A status outside 0–3, or a
     * driverEnabled or lineStatus that matches no branch on tab 0, commits with every fragment
     * hidden.
     */
    public void showFragment(int status) {
        // A committed FragmentTransaction cannot be committed again, so a new one is begun on
        // every call; the fields hold only the latest manager and transaction.
        fragmentManager = ((FragmentActivity) getActivity()).getSupportFragmentManager();
        fragmentTransaction = fragmentManager.beginTransaction();
        hideAllFragments(fragmentTransaction);
        switch (status) {
            case 0:
                //校验  是上线显示（接单）还是抢单页面
                if (driverEnabled == 0) {
                    if (bannedFragment == null) {
                        bannedFragment = new AccountBannedFragment();
                        fragmentTransaction.add(R.id.frame_main, bannedFragment);
                    } else {
                        fragmentTransaction.show(bannedFragment);
                    }
                } else if (driverEnabled == 1) {
                    if (lineStatus == 1) {
                        if (takeOrdersFragment == null) {
                            takeOrdersFragment = new TakeOrdersFragment();
                            fragmentTransaction.add(R.id.frame_main, takeOrdersFragment);
                        } else {
                            fragmentTransaction.show(takeOrdersFragment);
                        }
                    } else if (lineStatus == 0 || lineStatus == -1) {
                        if (homeFragment == null) {
                            homeFragment = new NewHomeFragment();
                            // Only the home fragment is added with a tag, HOME_TAG, so it can be
                            // looked up through the fragment manager.
                            fragmentTransaction.add(R.id.frame_main, homeFragment, "HOME_TAG");
                        } else {
                            fragmentTransaction.show(homeFragment);
                        }
                    }
                }
                break;
            case 1:
                if (ordersFragment == null) {
                    ordersFragment = new OrdersFragment();
                    fragmentTransaction.add(R.id.frame_main, ordersFragment);
                } else {
                    fragmentTransaction.show(ordersFragment);
                }
                break;
            case 2:
                if (centerFragment == null) {
                    centerFragment = new UserCenterFragment();
                    fragmentTransaction.add(R.id.frame_main, centerFragment);
                } else {
                    fragmentTransaction.show(centerFragment);
                }
                break;
            case 3:
                if (tripFragment == null) {
                    tripFragment = new MainFragment();
                    fragmentTransaction.add(R.id.frame_main, tripFragment);
                } else {
                    fragmentTransaction.show(tripFragment);
                }
                break;
        }
        // commit schedules the transaction, so the fragment changes take effect after this method
        // returns.
        fragmentTransaction.commit();
    }

    /**
     * Sets the title bar for the tab and then always calls showFragment, so every refresh also
     * switches fragments. A status outside 0–3 keeps the current title bar.
     */
    public void refreshPage(int status) {
        switch (status) {
            case 0:
                getView().setTitle(R.string.app_name);
                getView().getTitleBar().setLeftVisible(false);
                updateRightButton();
                break;
            case 1:
                getView().setTitle(R.string.app_orders_list);
                getView().getTitleBar().setLeftVisible(false);
                getView().getTitleBar().setRightVisible(false);
                break;
            case 2:
                getView().setTitle(R.string.app_user_center);
                getView().getTitleBar().setLeftVisible(false);
                getView().getTitleBar().setRightIcon(R.drawable.ic_user_setting, new UserCenterClickListener(this));
                break;
            case 3:
                getView().setTitle(R.string.app_publish_trip);
                getView().getTitleBar().setLeftVisible(false);
                getView().getTitleBar().setRightVisible(false);
                break;

        }
        DebugLog.logData("___Main-setStatus:" + status);
        showFragment(status);
    }

    /**
     * Changes lineStatus and the visible fragment but not status or the title bar. The lineStatus
     * set here lasts only until the next resume, which reloads it from SettingStore.
     */
    public void navigateTo(int page, int lineStatus) {
        DebugLog.logData("___Main-toPageFrag: " + lineStatus);
        this.lineStatus = lineStatus;
        showFragment(page);
    }

    /**
     * Records the tab only; the title and fragment change at the next refreshPage, such as the one
     * in onViewResume or updateUserInfo.
     */
    public void setStatus(int status) {
        DebugLog.logData("___Main-setStatus: " + status);
        this.status = status;
    }

    private FragmentTransaction fragmentTransaction;
    private Fragment bannedFragment;
    private FragmentManager fragmentManager;
    private Fragment ordersFragment;
    private Fragment centerFragment;
    private Fragment takeOrdersFragment;
    private Fragment homeFragment;
    private Fragment tripFragment;

    /**
     * Hides only fragments that have already been created; a fragment never added has nothing to
     * hide.
     */
    private void hideAllFragments(FragmentTransaction mFragmentTransaction) {
        if (bannedFragment != null) {
            mFragmentTransaction.hide(bannedFragment);
        }
        if (homeFragment != null) {
            mFragmentTransaction.hide(homeFragment);
        }
        if (takeOrdersFragment != null) {
            mFragmentTransaction.hide(takeOrdersFragment);
        }
        if (ordersFragment != null) {
            mFragmentTransaction.hide(ordersFragment);
        }
        if (centerFragment != null) {
            mFragmentTransaction.hide(centerFragment);
        }
        if (tripFragment != null) {
            mFragmentTransaction.hide(tripFragment);
        }
    }

    /**
     * Copies lineStatus and driverEnabled from the user info and then redraws the current tab.
     * showFragment runs twice here, because refreshPage already calls it, and each call commits
     * its own transaction.
     */
    public void updateUserInfo(UserInfo info) {
        ImageLoader.getInstance().loadUrlImage(avatarView, info.avatar);
        String name = info.name;
        // An empty name falls back to nickName.
        if (TextUtils.isEmpty(name)) {
            name = info.nickName;
        }
        ViewUtils.setText(nameText, name);
        ViewUtils.setText(statusText, info.mobile);
        lineStatus = info.lineStatus;
        driverEnabled = info.driverIsEnable;
        refreshPage(status);
        showFragment(status);
        DebugLog.logData("___Main-UserUp-LineStatu:" + lineStatus + "_drivIsEna:" + driverEnabled + "当前页" + status);
    }
}
