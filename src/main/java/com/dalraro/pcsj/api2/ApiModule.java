package com.dalraro.pcsj.api2;

import com.dalraro.library.base.BaseModel;

/**
 * The model of a screen that makes no backend call.
 */
public class ApiModule extends BaseModel {
}
