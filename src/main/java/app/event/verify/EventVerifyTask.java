/*
 * Checks one named event every second through EventVerifier and counts consecutive failures in
 * failCount. A pass resets the count, and once the count exceeds three, a failed result is
 * reported through the app's VerifyReporter.
 */
package app.event.verify;

import app.event.verifier.EventVerifier;
import com.apm.applog.VerifyReporter;

/**
 * 每秒校验一次事件, 连续校验失败超过3次时上报
 */
public class EventVerifyTask extends PeriodicTask {
    public final String eventName;
    public final EventContext context;
    public final VerifyReporter reporter;

    public EventVerifyTask(EventContext context, String eventName) {
        super(context);
        this.eventName = eventName;
        this.context = context;
        this.reporter = VerifyReporter.getInstance(context.appLog.getAppId());
    }

    public int failCount = 0;

    @Override
    public long[] getRetryIntervals() {
        return new long[]{1000};
    }

    @Override
    public boolean execute() {
        boolean passed = EventVerifier.verify(context, null, eventName);
        if (passed) {
            failCount = 0;
        } else {
            failCount++;
        }
        // Reports on every run from the fourth consecutive failure onward (counts 4, 5, 6 and so
        // on), not just once, until a pass resets the count.
        if (failCount > 3) {
            reporter.report(false, eventName);
        }
        // Returned regardless of the verification outcome.
        return true;
    }

    @Override
    public boolean isRepeating() {
        return true;
    }

    @Override
    public long getIntervalMillis() {
        return 1000;
    }

    @Override
    public String getName() {
        return "RangersEventVerify";
    }
}
