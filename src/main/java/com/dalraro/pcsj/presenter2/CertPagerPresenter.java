/*
 * Drives the three-step certification screen. Each step index from 0 to 2 maps to one fragment
 * shown in frame_cert, and three tab images switch between the steps. Each fragment is created the
 * first time its step is selected and reused afterwards. currentFragment records the fragment on
 * screen so switchFragment can swap away from it. StepTabClickListener reads selectedStep to skip
 * re-selecting the current step.
 */
package com.dalraro.pcsj.presenter2;

import android.widget.ImageView;

import com.dalraro.library.util.ViewUtils;
import com.dalraro.library.widget.ThrottledClickListener;
import com.dalraro.pcsj.R;
import com.dalraro.pcsj.fragment.BaseFragment;
import com.dalraro.pcsj.fragment.CertOneFragment;
import com.dalraro.pcsj.fragment.CertThreeFragment;
import com.dalraro.pcsj.fragment.CertTwoFragment;
import com.dalraro.pcsj.ui.CertificationActivity;

public class CertPagerPresenter extends BasePresenter<CertificationActivity> {

    private ThrottledClickListener tabClickListener;

    protected CertPagerPresenter(CertificationActivity view) {
        super(view);
        // One throttled listener serves all three tab images and tells them apart by each view's
        // tag.
        tabClickListener = new StepTabClickListener(this);
    }

    /**
     * Starts at -1 for no step selected; onInit then selects step 0.
     */
    int selectedStep = -1;

    @Override
    protected void onInit() {
        super.onInit();
        getView().setTitle("认证中心");
        selectStep(0);
    }

    @Override
    protected void onReady() {
        super.onReady();
        ViewUtils.setOnClick(getView().getFirstImage(), tabClickListener);
        ViewUtils.setOnClick(getView().getSecondImage(), tabClickListener);
        ViewUtils.setOnClick(getView().getThirdImage(), tabClickListener);
    }

    private CertOneFragment stepOneFragment;
    private CertTwoFragment stepTwoFragment;
    private CertThreeFragment stepThreeFragment;
    private BaseFragment currentFragment;

    /**
     * A step outside 0–2 leaves the fragment, currentFragment and selectedStep unchanged, but the
     * alpha loop below still runs, so all three tabs are dimmed.
     */
    public void selectStep(int step) {
        BaseFragment fragment = null;
        if (step == 0) {
            if (stepOneFragment == null) {
                stepOneFragment = new CertOneFragment();
            }
            fragment = stepOneFragment;
        } else if (step == 1) {
            if (stepTwoFragment == null) {
                stepTwoFragment = new CertTwoFragment();
            }
            fragment = stepTwoFragment;
        } else if (step == 2) {
            if (stepThreeFragment == null) {
                stepThreeFragment = new CertThreeFragment();
            }
            fragment = stepThreeFragment;
        }
        if (fragment != null) {
            switchFragment(currentFragment, fragment, R.id.frame_cert);
            currentFragment = fragment;
            selectedStep = step;
        }
        ImageView[] views = new ImageView[]{
                getView().getFirstImage(),
                getView().getSecondImage(),
                getView().getThirdImage(),
        };
        // The selected tab is fully opaque and the others are half transparent; for example, step
        // 1 gives alphas 0.5, 1 and 0.5.
        for (int i = 0; i < views.length; i++) {
            if (i == step) views[i].setAlpha(1f);
            else views[i].setAlpha(0.5f);
        }
    }
}
