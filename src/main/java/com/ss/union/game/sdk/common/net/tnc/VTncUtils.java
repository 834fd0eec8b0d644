/*
 * Forwards URL filtering and network result reporting to a shared singleton, but only after a
 * static flag has been set. init sets that flag and registers an anonymous provider built from the
 * given context and app id. filterUrl, onResponse and onError forward to the singleton only while
 * the flag is true. All four methods are static synchronized, so they hold the same class lock,
 * and any call that starts after init returns sees the flag set. Before init, filterUrl returns
 * the url unchanged and the other two only log.
 */
package com.ss.union.game.sdk.common.net.tnc;

import android.content.Context;

import com.bytedance.sdk.adtnc.sdk.a.b_2;
import com.bytedance.sdk.adtnc.sdk.b.a_2;
import com.ss.union.game.sdk.common.util.logger.LogUtils;

public class VTncUtils {
    public static final String TAG = "VTncUtils";

    private static volatile boolean initialized = false;

    public static synchronized void init(final Context context, final String appId) {
        initialized = true;

        LogUtils.log(TAG, "start init");

        // The anonymous object captures context and appId; its methods return them, a constant
        // true, 0, and a fixed array of three host names.
        com.bytedance.sdk.adtnc.a_2.a().a(new a_2() {
            @Override
            public Context a() {
                return context;
            }

            @Override
            public String c() {
                return appId;
            }

            @Override
            public boolean b() {
                return true;
            }

            @Override
            public int d() {
                return 0;
            }

            @Override
            public String[] g() {
                return new String[]{"dm.toutiao.com", "dm-hl.toutiao.com", "dm-lq.toutiao.com"};
            }
        });
    }

    /**
     * Before init, returns url unchanged; after, the result comes entirely from the registered
     * singleton.
     */
    public static synchronized String filterUrl(String str, String url) {
        if (initialized) {
            LogUtils.log(TAG, "filterUrl has Init true");
            return com.bytedance.sdk.adtnc.a_2.a().a(str, url);
        }
        LogUtils.log(TAG, "filterUrl has Init false");
        return url;
    }

    public static synchronized void onResponse(String str, com.bytedance.sdk.adtnc.sdk.a.a_2 request, b_2 response) {
        if (initialized) {
            LogUtils.log(TAG, "onResponse Init true");
            com.bytedance.sdk.adtnc.a_2.a().a(str, request, response);
        } else {
            LogUtils.log(TAG, "onResponse Init false");
        }
    }

    public static synchronized void onError(String str, com.bytedance.sdk.adtnc.sdk.a.a_2 request, Throwable throwable) {
        if (initialized) {
            LogUtils.log(TAG, "onError Init true");
            // Any Throwable raised while forwarding is dropped, so onError never throws to its
            // caller; onResponse has no such guard.
            try {
                com.bytedance.sdk.adtnc.a_2.a().a(str, request, throwable);
            } catch (Throwable ignored) {
            }
        } else {
            LogUtils.log(TAG, "onError Init false");
        }
    }
}
