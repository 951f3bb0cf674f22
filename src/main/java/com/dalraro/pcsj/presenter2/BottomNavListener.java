/*
 * Turns a bottom navigation tap into a page index. It stores the index in MainPresenter.status and
 * then calls refreshPage with it, so the presenter's status is the state both sides share.
 */
package com.dalraro.pcsj.presenter2;

import android.support.annotation.NonNull;
import android.support.design.widget.BottomNavigationView;
import android.util.Log;
import android.view.MenuItem;

import com.dalraro.pcsj.R;

class BottomNavListener implements BottomNavigationView.OnNavigationItemSelectedListener {
    final MainPresenter presenter;

    BottomNavListener(MainPresenter mainPresenter) {
        presenter = mainPresenter;
    }

    @Override
    public boolean onNavigationItemSelected(@NonNull MenuItem item) {
        Log.e("TAG", "-Presenter-MainActivity-onNavigationItemSelected: Click"+item.getItemId());
        switch (item.getItemId()) {
            case R.id.navigation_home:
                presenter.status = 0;
                presenter.refreshPage(presenter.status);
                return true;
            case R.id.navigation_dashboard:
                presenter.status = 1;
                presenter.refreshPage(presenter.status);
                return true;
            // Indices do not follow menu order: trip sets 3 and person sets 2, while home and
            // dashboard set 0 and 1.
            case R.id.navigation_trip:
                presenter.status = 3;
                presenter.refreshPage(presenter.status);
                return true;
            case R.id.navigation_person:
                presenter.status = 2;
                presenter.refreshPage(presenter.status);
                return true;
        }
        // An unknown item id returns false, so BottomNavigationView does not show that item as
        // selected and status keeps its old value.
        return false;
    }
}
