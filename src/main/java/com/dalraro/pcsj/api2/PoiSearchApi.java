package com.dalraro.pcsj.api2;

import com.dalraro.library.base.BaseModel;

/**
 * The address search screen's model: places are searched with the map SDK, so it calls nothing.
 */
public class PoiSearchApi extends BaseModel {
}
