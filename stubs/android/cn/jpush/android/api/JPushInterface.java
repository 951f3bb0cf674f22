package cn.jpush.android.api;

import android.content.Context;

/**
 * Stand-in for the JPush SDK (the push service cannot be had here): the alias under which the
 * device would receive pushes is kept in memory. Push arrivals reach the app as the SDK delivers
 * them: broadcasts to the app's JPushReceiver.
 */
public class JPushInterface {
    static String alias;

    /**
     * Stored at once; JPush answers later through a receiver.
     */
    public static void setAlias(Context context, int sequence, String alias) {
        JPushInterface.alias = alias;
    }

    public static void deleteAlias(Context context, int sequence) {
        alias = null;
    }
}
