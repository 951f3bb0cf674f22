package com.dalraro.pcsj.api2;

import com.dalraro.library.base.BaseModel;

/**
 * The model of the face setting screen, which makes no backend call.
 */
public class AccountApi extends BaseModel {
}
