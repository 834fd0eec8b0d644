/*
 * Checks PermissionReminderManagerImpl against the PermissionMaster stub on Robolectric's paused
 * main looper. The stub records each request on the activity and answers it 1000 ms later, so the
 * tests move the clock in exact steps. Each step checks when the reminder bar appears in the
 * content frame, which permission was asked, and when the end runnable fires.
 */
package com.ss.union.game.sdk.common.permission.impl;

import static android.Manifest.permission.ACCESS_FINE_LOCATION;
import static android.Manifest.permission.CAMERA;
import static android.Manifest.permission.RECORD_AUDIO;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.ViewGroup;
import android.widget.TextView;

import com.ss.union.game.sdk.common.permission.entity.LGPermissionEntity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;
import java.util.LinkedList;
import java.util.List;
import java.util.concurrent.atomic.AtomicInteger;

@RunWith(RobolectricTestRunner.class)
public class PermissionReminderManagerImplTest {
    /**
     * setup() takes the activity through create, start and resume, so its content frame exists and
     * starts with no children.
     */
    private final Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
    /**
     * Counts how often the end runnable has run across one test.
     */
    private final AtomicInteger ends = new AtomicInteger();

    private void idleFor(long millis) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    /**
     * The permission in the activity's most recent requestPermissions call, which the stub makes
     * for every single request.
     */
    private String asked() {
        return shadowOf(activity).getLastRequestedPermission().requestedPermissions[0];
    }

    @Test
    public void asksUngrantedOneAtATimeWithReminder() {
        // CAMERA is already granted, so the manager must skip it and never ask for it.
        shadowOf(activity.getApplication()).grantPermissions(CAMERA);
        ViewGroup content = activity.findViewById(android.R.id.content);
        LinkedList<LGPermissionEntity> queue = new LinkedList<>(List.of(new LGPermissionEntity(CAMERA, "camera"),
                new LGPermissionEntity(RECORD_AUDIO, "to talk"), new LGPermissionEntity(ACCESS_FINE_LOCATION, null)));

        PermissionReminderManagerImpl.getInstance().requestAndRemind(activity, queue, ends::incrementAndGet);
        // The first ungranted permission is asked before requestAndRemind returns, with CAMERA
        // skipped.
        assertEquals(RECORD_AUDIO, asked());
        // The reminder is expected exactly 500 ms after a request, so nothing shows at 499 ms.
        idleFor(499);
        assertEquals(0, content.getChildCount());
        // At 500 ms the bar holding RECORD_AUDIO's text is the content frame's only child.
        idleFor(1);
        assertEquals("to talk", ((TextView) content.getChildAt(0)).getText().toString());
        // At 1000 ms the stub answers: the bar is removed and the next permission is asked at
        // once.
        idleFor(500);
        assertEquals(0, content.getChildCount());
        assertEquals(ACCESS_FINE_LOCATION, asked());
        // At 1999 ms nothing is shown, because the location entry has null content and gets no bar
        // at its 500 ms mark. The end runnable has not run, because the stub answers at 2000 ms.
        idleFor(999);
        assertEquals(0, content.getChildCount() + ends.get());
        // After the last answer the end runnable runs once. The extra time shows it is not run a
        // second time.
        idleFor(5000);
        assertEquals(1, ends.get());
    }

    @Test
    public void endsAtOnceForEmptyQueueAndRunsOnMainThread() throws Exception {
        // On the main thread an empty queue ends synchronously, before requestAndRemind returns.
        PermissionReminderManagerImpl.getInstance().requestAndRemind(activity, new LinkedList<>(), ends::incrementAndGet);
        assertEquals(1, ends.get());

        // The end runnable adds 1 on the main looper and 100 anywhere else, so the total shows
        // which thread ran it.
        Thread thread = new Thread(() -> PermissionReminderManagerImpl.getInstance().requestAndRemind(activity,
                new LinkedList<>(), () -> ends.addAndGet(Looper.myLooper() == Looper.getMainLooper() ? 1 : 100)));
        thread.start();
        thread.join();
        // Nothing ran on the background thread, so the end runnable must have been posted rather
        // than run there.
        assertEquals(1, ends.get());
        // Idling the main looper runs the posted end runnable, which adds exactly 1 and so ran on
        // the main thread.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(2, ends.get());
    }
}
