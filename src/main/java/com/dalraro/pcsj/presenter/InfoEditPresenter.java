/*
 * Builds one VehicleAuth across the certification steps and submits it. The draft is requested on
 * view creation and stored by DriverInfoCallback. updateBasicInfo and updateVehicleInfo write into
 * it, creating it if no load has filled it yet. saveDriverAccount writes to the stored UserInfo
 * and selects step 1, updateBasicInfo selects step 2, and updateVehicleInfo ends by calling
 * submitInfo, whose SubmitCallback closes the activity on success.
 */
package com.dalraro.pcsj.presenter;

import com.dalraro.pcsj.bean.UserInfo;
import com.dalraro.pcsj.bean.VehicleAuth;
import com.dalraro.pcsj.helper.SettingStore;
import com.dalraro.pcsj.api2.DriverLicenseApi;
import com.dalraro.pcsj.presenter2.CertPagerPresenter;

public class InfoEditPresenter extends BasePresenter<DriverLicenseApi, CertPagerPresenter> {

    /**
     * Shared with DriverInfoCallback, which sets it directly. It stays null until a load returns
     * data or an update method creates it.
     */
    VehicleAuth driverInfo;

    @Override
    protected void onViewCreate() {
        super.onViewCreate();
        loadDriverInfo();
    }

    public VehicleAuth getDriverInfo() {
        return driverInfo;
    }

    public void loadDriverInfo() {
        getModel().loadLicense(new DriverInfoCallback(this));
    }

    public void submitInfo() {
        getView().showDialog();
        getModel().submitLicense(driverInfo, new SubmitCallback(this));
    }

    public void saveDriverAccount(String name, String ident) {
        // The name and the ident value go into the stored UserInfo, not into driverInfo.
        UserInfo info = SettingStore.getInstance().getUserInfo();
        info.name = name;
        info.idsn = ident;
        SettingStore.getInstance().setUserInfo(info);

        getView().selectStep(1);
    }

    public void updateBasicInfo(String name, String licenseNumber, String allowCarType, String firstIssueDate, String effectiveDateEnd, String driverLicensePhoto) {
        if (driverInfo == null) {
            driverInfo = new VehicleAuth();
        }
        driverInfo.name = name;//姓名
        driverInfo.licenseNumber = licenseNumber;//驾驶证号
        driverInfo.allowCarType = allowCarType;//准驾车型
        driverInfo.firstIssueDate = firstIssueDate;//初次领证日期
        driverInfo.effectiveDateEnd = effectiveDateEnd;//结束日期
        driverInfo.driverLicensePhoto = driverLicensePhoto;//驾驶证照片

        // Only the license fields change here; vehicle fields already in driverInfo are kept.
        getView().selectStep(2);
    }

    public void updateVehicleInfo(String city, String addressCode, String vehicleNo,
                                  String brand, String color, String carOwner,
                                  String issueDate, String licenseDrivingPhoto) {
        if (driverInfo == null) {
            driverInfo = new VehicleAuth();
        }
        driverInfo.cityName = city;//市
        driverInfo.adCode = addressCode;
        driverInfo.carLicenseNumber = vehicleNo;//车牌号
        driverInfo.carType = brand;//品牌型号
        driverInfo.carColor = color;//车架颜色
        driverInfo.vehicleOwnerName = carOwner;//车主
        driverInfo.registrationDate = issueDate;//注册日期
        driverInfo.travelLicensePhoto = licenseDrivingPhoto;//行车证照片

        // Submits the whole object, so fields from the license step and from the load travel with
        // it.
        submitInfo();
    }
}
