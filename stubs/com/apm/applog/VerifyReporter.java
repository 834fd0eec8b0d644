package com.apm.applog;

import android.util.Log;

import java.util.HashMap;
import java.util.Map;

/** Stand-in for the monitoring reporter: writes each report to the Android log, sends nothing. */
public class VerifyReporter {
    private static final Map<String, VerifyReporter> INSTANCES = new HashMap<>();
    private final String appId;

    private VerifyReporter(String appId) {
        this.appId = appId;
    }

    public static synchronized VerifyReporter getInstance(String appId) {
        return INSTANCES.computeIfAbsent(appId, VerifyReporter::new);
    }

    public void report(boolean passed, String eventName) {
        Log.w("VerifyReporter", appId + " " + eventName + " passed=" + passed);
    }
}
