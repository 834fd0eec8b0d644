/*
 * Contract for the on-screen reminder: show puts an entity's explanation over an activity, and
 * dismiss removes it.
 */
package com.ss.union.game.sdk.common.permission.in;

import android.app.Activity;

import com.ss.union.game.sdk.common.permission.entity.LGPermissionEntity;

public interface IPermissionReminder {
    void show(Activity activity, LGPermissionEntity entity);

    void dismiss();
}
