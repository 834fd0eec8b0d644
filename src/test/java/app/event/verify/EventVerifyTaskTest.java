/*
 * Drives EventVerifyTask on Robolectric's paused main looper. Reports are counted as the lines the
 * VerifyReporter stub writes under its tag.
 */
package app.event.verify;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.apm.applog.AppLog;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class EventVerifyTaskTest {
    /**
     * The stub logs one line per report call, so this count is the total number of reports so far.
     */
    private static int reports() {
        return ShadowLog.getLogsForTag("VerifyReporter").size();
    }

    /**
     * Advances the main clock by one second and runs what falls due. The counts below assume
     * exactly one check lands in each second.
     */
    private static void nextCheck() {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
    }

    @Test
    public void reportsFromTheFourthFailedCheckUntilTheEventArrives() {
        EventContext context = new EventContext(new AppLog("app1"));
        EventVerifyTask task = new EventVerifyTask(context, "pay");
        task.start();
        // Runs the check that start() posted, without moving the clock. This is failure one.
        shadowOf(Looper.getMainLooper()).idle();
        nextCheck();
        nextCheck();
        // Three failures so far: one from idle and two from nextCheck, and none has been reported
        // yet.
        assertEquals(3, task.failCount);
        assertEquals(0, reports());
        // The fourth consecutive failure gives the first report, and each further failure adds one
        // more.
        nextCheck();
        assertEquals(1, reports());
        nextCheck();
        assertEquals(2, reports());

        // Once the event is logged with empty params, the next check passes and resets failCount.
        // Later passing checks add no reports.
        context.appLog.onEvent("pay", new JSONObject());
        nextCheck();
        assertEquals(0, task.failCount);
        nextCheck();
        assertEquals(2, reports());
    }
}
