package com.bytedance.sdk.permission.dynamic_permission.entity;

/** Stand-in for the outside permission library's answer. */
public class DynamicPermissionResult {
    public final String permissionName;

    public DynamicPermissionResult(String permissionName) {
        this.permissionName = permissionName;
    }
}
