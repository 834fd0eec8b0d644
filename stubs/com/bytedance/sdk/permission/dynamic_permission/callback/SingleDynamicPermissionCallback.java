package com.bytedance.sdk.permission.dynamic_permission.callback;

import com.bytedance.sdk.permission.dynamic_permission.entity.DynamicPermissionResult;

/** Stand-in for the outside permission library's answer callback. */
public interface SingleDynamicPermissionCallback {
    void onResult(DynamicPermissionResult dynamicPermissionResult);
}
