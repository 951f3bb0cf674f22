/*
 * Reacts to each edit of the search box: text that is non-blank after trimming starts an address
 * search through the view's presenter, while blank or whitespace-only text brings the stored
 * history back.
 */
package com.dalraro.pcsj.presenter2;

import android.text.Editable;

import com.dalraro.library.widget.TextWatcherAdapter;

class AddressSearchWatcher extends TextWatcherAdapter {

    final SearchPresenter presenter;

    AddressSearchWatcher(SearchPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    protected void onAfterTextChanged(Editable editable) {
        String keyword = editable.toString().trim();
        if(keyword.length() > 0){
            presenter.getView().getPresenter().searchAddress(keyword);
        } else {
            presenter.showHistory();
        }
    }
}
