/*
 * Holds the app log to check and a main-looper Handler, on which every task sharing this context
 * runs its work.
 */
package app.event.verify;

import android.os.Handler;
import android.os.Looper;

import com.apm.applog.AppLog;

public class EventContext {
    public final AppLog appLog;
    public final Handler handler = new Handler(Looper.getMainLooper());

    public EventContext(AppLog appLog) {
        this.appLog = appLog;
    }
}
