/*
 * Presenter for the contact-support screen: onInit binds a CallListAdapter to the shared helpCalls
 * list, and updateHelpCalls refills that list from grouped contacts, keeping only entries with a
 * phone and marking the first kept entry of each group as selected.
 */
package com.dalraro.pcsj.presenter2;

import android.text.TextUtils;
import android.util.Log;

import com.dalraro.library.util.ListUtils;
import com.dalraro.pcsj.adapter.CallListAdapter;
import com.dalraro.pcsj.bean.CityContact;
import com.dalraro.pcsj.ui.HelpCallActivity;

import java.util.ArrayList;
import java.util.List;

public class HelpCallPresenter extends BasePresenter<HelpCallActivity> {

    CallListAdapter adapter;
    /**
     * Shared by reference with the adapter and the item click listener, so it is always changed in
     * place, never replaced.
     */
    List<CityContact> helpCalls;

    protected HelpCallPresenter(HelpCallActivity activity) {
        super(activity);
    }

    @Override
    protected void onInit() {
        super.onInit();
        getView().setTitle("联系客服");
        helpCalls = new ArrayList<>();
        adapter = new CallListAdapter(getActivity(), helpCalls);
        getView().getListView().setAdapter(adapter);
        getView().getListView().setOnItemClickListener(new HelpCallItemClickListener(this));
    }

    /**
     * A null or empty outer list leaves the current entries as they are. Example: groups [[a, b
     * without phone], [], [c, d]] become [a selected, c selected, d].
     */
    public void updateHelpCalls(List<List<CityContact>> phones) {
        if (ListUtils.isNotEmpty(phones)) {
            helpCalls.clear();
            // lastIndex marks where the current group's entries begin; right after the clear it is
            // 0.
            int lastIndex = helpCalls.size();
            for (List<CityContact> sub : phones) {
                if (sub == null || sub.size() <= 0) {
                    continue;
                }
                for (CityContact cityContact : sub) {
                    Log.e("TAG", "updatePhone: " + cityContact.phone+",Boolean:"+TextUtils.isEmpty(cityContact.phone));
                    if (!TextUtils.isEmpty(cityContact.phone)) {
                        helpCalls.add(cityContact);
                    }
                }
                // a group whose phones are all empty adds nothing to mark
                if (helpCalls.size() > lastIndex) {
                    helpCalls.get(lastIndex).selected = true;
                }
                lastIndex = helpCalls.size();
            }
            adapter.notifyDataSetChanged();
        }
    }
}
