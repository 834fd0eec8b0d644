/*
 * Checks or requests one permission, answering through a callback.
 */
package com.bytedance.sdk.permission.dynamic_permission.in;

import android.app.Activity;

import com.bytedance.sdk.permission.dynamic_permission.callback.SingleDynamicPermissionCallback;

/** Stand-in for the outside permission library's requester. */
public interface IDynamicPermission {
    boolean isGranted(Activity activity, String permission);

    void requestSinglePermission(Activity activity, String permission, SingleDynamicPermissionCallback callback);
}
