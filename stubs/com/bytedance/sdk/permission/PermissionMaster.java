package com.bytedance.sdk.permission;

import android.app.Activity;
import android.content.pm.PackageManager;
import android.os.Handler;
import android.os.Looper;

import com.bytedance.sdk.permission.dynamic_permission.callback.SingleDynamicPermissionCallback;
import com.bytedance.sdk.permission.dynamic_permission.entity.DynamicPermissionResult;
import com.bytedance.sdk.permission.dynamic_permission.in.IDynamicPermission;

/**
 * Stand-in for the permission library: asks Android for real and, standing for the person at the
 * system prompt, whom nobody answers here, answers on the main thread one second later.
 */
public class PermissionMaster {
    public static IDynamicPermission createDynamicPermissionMaster() {
        return new IDynamicPermission() {
            @Override
            public boolean isGranted(Activity activity, String permission) {
                return activity.checkSelfPermission(permission) == PackageManager.PERMISSION_GRANTED;
            }

            @Override
            public void requestSinglePermission(Activity activity, String permission, SingleDynamicPermissionCallback callback) {
                activity.requestPermissions(new String[]{permission}, 1);
                new Handler(Looper.getMainLooper()).postDelayed(
                        () -> callback.onResult(new DynamicPermissionResult(permission)), 1000);
            }
        };
    }
}
