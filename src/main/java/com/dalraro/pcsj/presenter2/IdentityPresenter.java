/*
 * Drives the real-name certification form. On init it fills the name and a masked ID number from
 * the stored user, and it locks the form and swaps the status image once the user is certified. On
 * ready it wires the scan and submit clicks. saveCertification writes the entered values back to
 * the store and reruns init so the form reflects them.
 */
package com.dalraro.pcsj.presenter2;

import com.dalraro.library.util.ViewUtils;
import com.dalraro.pcsj.R;
import com.dalraro.pcsj.bean.UserInfo;
import com.dalraro.pcsj.fragment.CertOneFragment;
import com.dalraro.pcsj.helper.SettingStore;

public class IdentityPresenter extends BasePresenter<CertOneFragment> {
    /**
     * Full ID number from the stored user; the submit click sends this value while the field shows
     * only the masked form.
     */
    String idNumber;

    protected IdentityPresenter(CertOneFragment fragment) {
        super(fragment);
    }

    @Override
    protected void onInit() {
        super.onInit();
        UserInfo user = SettingStore.getInstance().getUserInfo();
        if (user.realNameAuth == 1) {
            ViewUtils.setVisible(getView().getSubmitButton(), false);
            ViewUtils.setImageResource(getView().getStatusImage(), R.drawable.certification_3);
            ViewUtils.setEditTextEnabled(getView().getNameInput(), false);
            ViewUtils.setEditTextEnabled(getView().getCardNumInput(), false);
        } else {
            ViewUtils.setImageResource(getView().getStatusImage(), R.drawable.certification_0);
        }
        ViewUtils.setText(getView().getNameInput(), user.name);
        idNumber = user.idsn;
        // Example: an 18-character number keeps its first 3 and last 4 characters with eleven
        // asterisks between; numbers of 4 characters or fewer are not written into the field.
        if (idNumber != null && idNumber.length() > 4) {
            ViewUtils.setText(getView().getCardNumInput(), idNumber.substring(0, 3) + "***********" + idNumber.substring(idNumber.length() - 4));
        }
    }

    @Override
    protected void onReady() {
        super.onReady();
        ViewUtils.setOnClick(getView().getScanImage(), new EmptyClickListener(this));
        ViewUtils.setOnClick(getView().getSubmitButton(), new PayClick(this));
    }

    public void saveCertification(String name, String num) {
        UserInfo user = SettingStore.getInstance().getUserInfo();
        // Setting the flag before the refresh makes onInit lock the form.
        user.realNameAuth = 1;
        user.name = name;
        user.idsn = num;
        SettingStore.getInstance().setUserInfo(user);
        onInit();
    }
}
