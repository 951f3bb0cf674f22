package com.dalraro.pcsj.api2;

/**
 * The vehicle licence photo goes through the same upload as the driver licence photo.
 */
public class CarPhotoApi extends DriverPhotoApi {
}
