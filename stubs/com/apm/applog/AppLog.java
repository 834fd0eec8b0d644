package com.apm.applog;

import org.json.JSONObject;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/** Stand-in for the analytics SDK: keeps each tracked event and its params, sends nothing. */
public class AppLog {
    private final String appId;
    private final Map<String, List<JSONObject>> events = new HashMap<>();

    public AppLog(String appId) {
        this.appId = appId;
    }

    public String getAppId() {
        return appId;
    }

    public synchronized void onEvent(String event, JSONObject params) {
        events.computeIfAbsent(event, k -> new ArrayList<>()).add(params);
    }

    /** The params of each time the event was tracked. */
    public synchronized List<JSONObject> getEvents(String event) {
        return new ArrayList<>(events.getOrDefault(event, List.of()));
    }
}
