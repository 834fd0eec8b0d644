/*
 * One shared instance logs each call, prefixed by the config's c(); filtering returns the url
 * unchanged.
 */
package com.bytedance.sdk.adtnc;

import android.util.Log;

import com.bytedance.sdk.adtnc.sdk.a.b_2;

/** Stand-in for the network-config module: keeps the config, asks no host, logs each call. */
public class a_2 {
    private static final a_2 INSTANCE = new a_2();
    private com.bytedance.sdk.adtnc.sdk.b.a_2 config;

    public static a_2 a() {
        return INSTANCE;
    }

    private void log(String msg) {
        Log.d("TncStub", config.c() + " " + msg);
    }

    public synchronized void a(com.bytedance.sdk.adtnc.sdk.b.a_2 config) {
        this.config = config;
        log("registered");
    }

    public synchronized String a(String tag, String url) {
        log("filterUrl " + tag + " " + url);
        return url;
    }

    public synchronized void a(String tag, com.bytedance.sdk.adtnc.sdk.a.a_2 request, b_2 response) {
        log("onResponse " + tag);
    }

    public synchronized void a(String tag, com.bytedance.sdk.adtnc.sdk.a.a_2 request, Throwable error) {
        log("onError " + tag + " " + error);
    }
}
