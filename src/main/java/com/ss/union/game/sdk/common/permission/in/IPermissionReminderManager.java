/*
 * Contract for working through a queue of permissions on an activity with reminders, then running
 * permissionRequestEndRunnable once the queue is done.
 */
package com.ss.union.game.sdk.common.permission.in;

import android.app.Activity;

import com.ss.union.game.sdk.common.permission.entity.LGPermissionEntity;

import java.util.Queue;

public interface IPermissionReminderManager {
    void requestAndRemind(Activity activity, Queue<LGPermissionEntity> requirePermissionQueue, Runnable permissionRequestEndRunnable);
}
