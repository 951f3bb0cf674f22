package com.dalraro.library.event;

import java.util.List;

/**
 * Posted after a permission request: the requesting activity's class name and the denied
 * permissions, null when all were granted.
 */
public class PermissionEvent {
    public final String activityName;
    public final List<String> deniedPermissions;

    public PermissionEvent(String activityName, List<String> deniedPermissions) {
        this.activityName = activityName;
        this.deniedPermissions = deniedPermissions;
    }
}
