package com.dalraro.pcsj.presenter2;

import android.text.Editable;

import com.dalraro.library.widget.SimpleTextWatcher;

class AddressSearchWatcher extends SimpleTextWatcher {

    final SearchPresenter presenter;

    AddressSearchWatcher(SearchPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    protected void onAfterTextChanged(Editable editable) {
        // Whitespace-only input counts as empty, so clearing the field brings the saved history
        // back.
        String keyword = editable.toString().trim();
        if(keyword.length() > 0){
            presenter.getView().getPresenter().search(keyword);
        } else {
            presenter.showHistory();
        }
    }
}
