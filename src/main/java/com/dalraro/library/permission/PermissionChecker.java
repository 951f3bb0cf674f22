/*
 * Contract for asking for runtime permissions by type constant instead of by permission string,
 * with a callback for the system's answer; PermissionHelper maps the four constants to permission
 * names and skips other values.
 */
package com.dalraro.library.permission;

import android.app.Activity;

public interface PermissionChecker {
    public static final int TYPE_STORAGE = 1;
    public static final int TYPE_CAMERA = 2;
    public static final int TYPE_PHONE = 3;
    public static final int TYPE_LOCATION = 4;

    void requestPermissions(Activity activity, int[] types);

    void onRequestPermissionsResult(int requestCode, String[] permissions,int[] grantResults);
}
