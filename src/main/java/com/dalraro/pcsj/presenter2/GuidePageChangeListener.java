/*
 * Page-selection listener for the guide pager that shows the welcome text only while the last page
 * is selected and hides it on every other page.
 */
package com.dalraro.pcsj.presenter2;

import com.dalraro.library.util.ViewUtils;
import com.dalraro.library.widget.PageSelectedAdapter;
import com.dalraro.pcsj.adapter.GuidePagerAdapter;

class GuidePageChangeListener extends PageSelectedAdapter {
    final GuidePresenter presenter;
    final GuidePagerAdapter adapter;

    GuidePageChangeListener(GuidePresenter presenter, GuidePagerAdapter adapter) {
        this.presenter = presenter;
        this.adapter = adapter;
    }

    @Override
    protected void onPageSelectedItem(int position) {
        // Example: with a count of 3, only position 2 shows the text; positions 0 and 1 hide it.
        ViewUtils.setVisible(presenter.getView().getWelcomeText(), position == adapter.getCount() - 1);
    }
}
