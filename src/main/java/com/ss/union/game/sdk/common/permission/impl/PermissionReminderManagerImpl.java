/*
 * Runs a queue of runtime permission requests one at a time on the main thread, can show a
 * reminder while each prompt is pending, and runs a completion callback once the queue is empty.
 * requestAndRemind moves itself onto the main thread if needed and removes already-granted entries
 * from the caller's queue. It then calls requestNext, which polls one entry, requests it and calls
 * itself again from the result callback. The same queue object is changed in place throughout, so
 * the caller's queue is emptied as the chain proceeds. One reminder instance, held by the
 * singleton, is shared by all requests.
 */
package com.ss.union.game.sdk.common.permission.impl;

import android.app.Activity;
import android.os.Looper;
import android.text.TextUtils;

import com.bytedance.sdk.permission.PermissionMaster;
import com.bytedance.sdk.permission.dynamic_permission.callback.SingleDynamicPermissionCallback;
import com.bytedance.sdk.permission.dynamic_permission.entity.DynamicPermissionResult;
import com.bytedance.sdk.permission.dynamic_permission.in.IDynamicPermission;
import com.ss.union.game.sdk.common.permission.entity.LGPermissionEntity;
import com.ss.union.game.sdk.common.permission.in.IPermissionReminder;
import com.ss.union.game.sdk.common.permission.in.IPermissionReminderManager;
import com.ss.union.game.sdk.common.util.MainThreadExecutor;
import com.ss.union.game.sdk.common.util.logger.LogUtils;

import java.util.Iterator;
import java.util.Queue;

public class PermissionReminderManagerImpl implements IPermissionReminderManager {
    private IPermissionReminder reminder;

    private PermissionReminderManagerImpl() {
        reminder = new PermissionReminderImpl();
    }

    /**
     * The holder class is initialised on first access, so the instance is created lazily and once,
     * with the JVM's class-initialisation locking.
     */
    public static PermissionReminderManagerImpl getInstance() {
        return SingletonHolder.instance;
    }

    @Override
    public void requestAndRemind(final Activity activity, final Queue<LGPermissionEntity> requirePermissionQueue, final Runnable permissionRequestEndRunnable) {
        // Off the main thread, the same call is re-posted there and this invocation returns at
        // once, so the end runnable always runs on the main thread.
        if (Looper.getMainLooper() != Looper.myLooper()) {
            MainThreadExecutor.post(new Runnable() {
                @Override
                public void run() {
                    requestAndRemind(activity, requirePermissionQueue, permissionRequestEndRunnable);
                }
            });
            return;
        }

        try {

            final IDynamicPermission dynamicPermissionMaster = PermissionMaster.createDynamicPermissionMaster();

            //过滤已申请出来的权限
            Queue<LGPermissionEntity> queue = filterGranted(dynamicPermissionMaster, activity, requirePermissionQueue);

            // The queue is the caller's own object after filtering; if nothing is left, for
            // example every permission is already granted, the end runnable runs at once without
            // any prompt.
            if (queue == null || queue.size() == 0) {
                LogUtils.log("requirePermissionQueue == null or requirePermissionQueue.size() = 0");
                permissionRequestEndRunnable.run();
                return;
            }

            requestNext(dynamicPermissionMaster, queue, activity, permissionRequestEndRunnable);
        } catch (Exception e) {
            LogUtils.log("e  = " + e);
            //如果失败就走ok的引导
            permissionRequestEndRunnable.run();
        }
    }

    private void requestNext(final IDynamicPermission dynamicPermissionMaster,
                             final Queue<LGPermissionEntity> requirePermissionQueue,
                             final Activity activity, final Runnable permissionRequestEndRunnable) {
        // poll removes the head; null means the queue is exhausted, which ends the recursion and
        // runs the end runnable.
        final LGPermissionEntity entity = requirePermissionQueue.poll();
        if (entity == null) {
            LogUtils.log("reminderUi.dismiss");
            reminder.dismiss();
            permissionRequestEndRunnable.run();
            return;
        }

        Runnable delayShowUI = null;
        // A reminder is scheduled only for entries with content, and only after 500 ms; a result
        // that arrives sooner cancels it before it appears.
        if (!TextUtils.isEmpty(entity.content)) {
            delayShowUI = new Runnable() {
                @Override
                public void run() {
                    LogUtils.log("show delayShowUI" + entity.permission);
                    reminder.show(activity, entity);
                }
            };
            MainThreadExecutor.postDelayed(delayShowUI, 500);
        }
        // A final copy is needed because the anonymous callback cannot capture the reassigned
        // local.
        final Runnable sdelayShowUI = delayShowUI;
        dynamicPermissionMaster.requestSinglePermission(activity,
                entity.permission, new SingleDynamicPermissionCallback() {
                    @Override
                    public void onResult(DynamicPermissionResult dynamicPermissionResult) {
                        LogUtils.log("requestSinglePermission.onResult = " + dynamicPermissionResult.permissionName);
                        // remove cancels the reminder if it has not run yet; dismiss hides it if
                        // it is already showing.
                        if (sdelayShowUI != null) {
                            MainThreadExecutor.remove(sdelayShowUI);
                            reminder.dismiss();
                        }
                        // The next request starts only from this callback, so prompts never
                        // overlap; a grant or a denial advances the chain alike.
                        requestNext(dynamicPermissionMaster, requirePermissionQueue, activity, permissionRequestEndRunnable);
                    }
                });
    }

    /**
     * Granted entries are removed through the iterator, which changes the given queue in place;
     * null input is returned as null.
     */
    private Queue<LGPermissionEntity> filterGranted(final IDynamicPermission dynamicPermissionMaster, final Activity activity, Queue<LGPermissionEntity> queue) {
        if (queue != null) {
            Iterator<LGPermissionEntity> iterator = queue.iterator();
            while (iterator.hasNext()) {
                LGPermissionEntity requirePermission = iterator.next();
                if (dynamicPermissionMaster.isGranted(activity, requirePermission.permission)) {
                    iterator.remove();
                }
            }
        }
        return queue;
    }

    private static class SingletonHolder {
        static PermissionReminderManagerImpl instance = new PermissionReminderManagerImpl();
    }

}
