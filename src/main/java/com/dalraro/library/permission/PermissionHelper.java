/*
 * Requests Android runtime permissions given as type constants and reports the outcome as a
 * PermissionEvent on the event bus rather than through a callback. requestPermissions maps the
 * types to permission strings and keeps only those not yet granted. It then either posts a granted
 * event at once or asks the system. The activity must forward onRequestPermissionsResult here,
 * which posts a granted event (with a null list) or a denied event carrying the refused
 * permissions. Events are tagged with the class name of the last requesting activity, held in
 * shared state.
 */
package com.dalraro.library.permission;

import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;

import com.dalraro.library.EventManager;
import com.dalraro.library.event.PermissionEvent;
import com.dalraro.library.util.ListUtils;

import java.util.ArrayList;
import java.util.List;

public class PermissionHelper implements PermissionChecker {


    /**
     * Results are matched to requests made here by this code; results carrying any other request
     * code are ignored.
     */
    private final int requestCode = 0x65;
    /**
     * Set by requestPermissions and read whenever an event is posted, including the later result
     * callback.
     */
    private String activityName;


    private static PermissionHelper instance;

    public PermissionHelper(){}

    public static PermissionChecker getInstance() {
        if(instance == null) {
            instance = new PermissionHelper();
        }
        return instance;
    }

    @Override
    public void requestPermissions(Activity activity, int[] types) {
        activityName = activity.getClass().getName();
        List<String> deniedPermissions = getDeniedPermissions(activity, types);
        // A null list (no types given) and an empty list (all granted, or only unknown types) both
        // count as granted, so an empty types array posts a granted event without asking.
        if (deniedPermissions == null || deniedPermissions.size() == 0) {
            notifyGranted();
        } else {
            // Only the missing permissions are requested, in the order their types were given.
            ActivityCompat.requestPermissions(activity, deniedPermissions.toArray(new String[deniedPermissions.size()]), requestCode);
        }

    }

    private void notifyGranted() {
        EventManager.getInstance().post(new PermissionEvent(activityName, null));
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        if(this.requestCode != requestCode) {
            return;
        }
        List<String> deniedPermissions = new ArrayList<>();
        // permissions and grantResults are parallel arrays; an entry counts as denied when its
        // result is not PERMISSION_GRANTED.
        for (int i = 0; i < grantResults.length; i++) {
            if (grantResults[i] != PackageManager.PERMISSION_GRANTED) {
                deniedPermissions.add(permissions[i]);
            }
        }
        if (ListUtils.size(deniedPermissions) == 0) {
            notifyGranted();
        } else {
            notifyDenied(deniedPermissions);
        }
    }

    private List<String> getDeniedPermissions(Context context, int[] types) {
        if (types == null || types.length == 0) {
            return null;
        }
        List<String> permissions = new ArrayList<>();
        for (int type : types) {
            String permission = getDeniedPermission(context, type);
            if (permission != null) {
                permissions.add(permission);
            }
        }
        return permissions;
    }

    private String getDeniedPermission(Context context, int type) {
        String permission = getPermissionName(type);
        if(permission == null) {
            return null;
        }
        boolean hasPermission = (ContextCompat.checkSelfPermission(context, permission)
                == PackageManager.PERMISSION_GRANTED);
        return hasPermission ? null : permission;
    }

    private void notifyDenied(List<String> deniedPermissions) {
        EventManager.getInstance().post(new PermissionEvent(activityName, deniedPermissions));
    }

    /**
     * Example: TYPE_CAMERA (2) gives android.permission.CAMERA; an unknown value gives null, which
     * getDeniedPermission returns so the type is skipped.
     */
    private String getPermissionName(int type) {
        String permission;
        switch (type){
            case PermissionChecker.TYPE_STORAGE:
                permission = "android.permission.WRITE_EXTERNAL_STORAGE";
                break;
            case PermissionChecker.TYPE_CAMERA:
                permission = "android.permission.CAMERA";
                break;
            case PermissionChecker.TYPE_PHONE:
                permission = "android.permission.READ_PHONE_STATE";
                break;
            case PermissionChecker.TYPE_LOCATION:
                permission = "android.permission.ACCESS_COARSE_LOCATION";
                break;
            default:
                permission = null;
                break;
        }
        return permission;
    }
}
