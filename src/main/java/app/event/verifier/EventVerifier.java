/*
 * Checks whether the app log recorded an event: verify walks each recorded occurrence and succeeds
 * on the first one carrying every wanted value, or on any occurrence when params is null.
 */
package app.event.verifier;

import app.event.verify.EventContext;

import org.json.JSONObject;

import java.util.Iterator;

public class EventVerifier {
    /**
     * True when the app log has been given the event, carrying each value of params if not null.
     */
    public static boolean verify(EventContext context, JSONObject params, String eventName) {
        for (JSONObject tracked : context.appLog.getEvents(eventName)) {
            if (params == null || carries(tracked, params)) {
                return true;
            }
        }
        return false;
    }

    private static boolean carries(JSONObject tracked, JSONObject params) {
        for (Iterator<String> keys = params.keys(); keys.hasNext(); ) {
            String key = keys.next();
            // Keys found only in tracked are ignored, so wanted {"a":1} matches {"a":1,"b":2}. An
            // empty params matches even a null occurrence, because the loop never runs.
            if (tracked == null || !params.opt(key).equals(tracked.opt(key))) {
                return false;
            }
        }
        return true;
    }
}
