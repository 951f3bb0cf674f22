/*
 * Inflates fragment_account_banned and binds no views, because initViews is left empty.
 */
package com.dalraro.pcsj.fragment;

import com.dalraro.pcsj.R;

public class AccountBannedFragment extends BaseFragment {


    @Override
    protected int getLayoutId() {
        return R.layout.fragment_account_banned;
    }

    @Override
    protected void initViews() {

    }

}
