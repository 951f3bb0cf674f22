package com.dalraro.pcsj.api2;

import com.dalraro.library.base.BaseModel;

/**
 * The model of the route QR screen, which calls nothing on it.
 */
public class FeedbackApi extends BaseModel {
}
