/*
 * Pairs a permission name with the text the reminder bar shows for it.
 */
package com.ss.union.game.sdk.common.permission.entity;

public class LGPermissionEntity {
    public final String permission;
    public final String content;

    public LGPermissionEntity(String permission, String content) {
        this.permission = permission;
        this.content = content;
    }
}
