/*
 * Presenter for GoodIdeaActivity that, during initialisation, sets a fixed screen title and wires
 * the submit button to GoodIdeaClickListener, which forwards the typed feedback.
 */
package com.dalraro.pcsj.presenter2;

import com.dalraro.library.util.ViewUtils;
import com.dalraro.pcsj.ui.GoodIdeaActivity;

public class GoodIdeaPresenter extends BasePresenter<GoodIdeaActivity> {
    protected GoodIdeaPresenter(GoodIdeaActivity activity) {
        super(activity);
    }

    @Override
    protected void onInit() {
        super.onInit();
        getView().setTitle("意见反馈");
        ViewUtils.setOnClick(getView().getSubmitButton(), new GoodIdeaClickListener(this));
    }
}
