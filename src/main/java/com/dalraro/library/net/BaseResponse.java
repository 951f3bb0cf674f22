/*
 * Gson-mapped envelope of an API reply with a code, a message and a generic data payload. Success
 * is judged against the success code from AppConfigManager, and isDataObject checks whether the
 * payload serializes to a JSON object.
 */
package com.dalraro.library.net;

import com.dalraro.library.config.AppConfigManager;
import com.dalraro.library.json.GsonHolder;

import com.google.gson.annotations.SerializedName;

import java.lang.reflect.Field;

public class BaseResponse<T> {

	@SerializedName("code")
	private int code;
	
	@SerializedName("message")
	private String message;
	
	@SerializedName("data")
	private T data;
	
	public int getCode() {
		return code;
	}
	
	public T getData() {
		return data;
	}

	/**
	 * data泛型不确定到底是什么类型，按data的值 来确定 是不是object类型
	 */
	public boolean isDataObject() {
		// Scans the declared fields for the one mapped to the JSON name data; if no field carries
		// that name, the method returns false.
		Field[] fields = BaseResponse.class.getDeclaredFields();
		for (Field field : fields) {
			SerializedName rename = field.getAnnotation(SerializedName.class);
			if(rename != null && "data".equals(rename.value())) {
				// The declared type is erased to Object, so the value decides: true only when it
				// serializes to a JSON object.
				return GsonHolder.getInstance().getGson().toJsonTree(data).isJsonObject();
			}
		}
		return false;
	}
	
	public String getMessage() {
		return message;
	}
	
	public boolean isSuccess() {
		// Compares against the configured success code at call time, so setting a delegate later
		// changes the result.
		return AppConfigManager.getInstance().getSuccessCode() == code;
	}
	
	@Override
	public String toString() {
		return "BaseRes{" +
				"code=" + code +
				", message='" + message + '\'' +
				", data=" + data +
				'}';
	}
}
