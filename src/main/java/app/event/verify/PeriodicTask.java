/*
 * Runs a subclass's check on the main thread through the context's Handler. After a success the
 * check repeats at a fixed cadence, and after a failure it steps through a back-off list. All
 * state is the retries counter, which only the Handler's thread touches.
 */
package app.event.verify;

import android.util.Log;

/**
 * From start(), runs execute() on the context's Handler: again after getIntervalMillis() while it
 * returns true and the task repeats; after a false, again after each retry interval in turn.
 */
public abstract class PeriodicTask {
    private final EventContext context;
    /**
     * Index of the next retry interval. Any success resets it to 0, so a later failure starts the
     * back-off from the first interval again.
     */
    private int retries = 0;

    private final Runnable runner = new Runnable() {
        @Override
        public void run() {
            Log.d(getName(), "execute");
            long[] intervals = getRetryIntervals();
            if (execute()) {
                retries = 0;
                if (isRepeating()) {
                    // A task that does not repeat stops after its first success, with nothing left
                    // posted.
                    context.handler.postDelayed(this, getIntervalMillis());
                }
            } else if (retries < intervals.length) {
                // For intervals {1000, 3000}, the first failure waits 1000 ms and the second waits
                // 3000 ms. The third posts nothing, so the task stays stopped until start() is
                // called again.
                context.handler.postDelayed(this, intervals[retries++]);
            }
        }
    };

    public PeriodicTask(EventContext context) {
        this.context = context;
    }

    public void start() {
        context.handler.post(runner);
    }

    public abstract boolean execute();

    public abstract boolean isRepeating();

    public abstract long getIntervalMillis();

    public abstract long[] getRetryIntervals();

    public abstract String getName();
}
