package com.bytedance.sdk.adtnc.sdk.b;

import android.content.Context;

/** Stand-in for the network-config module's config: context, app id and config hosts. */
public interface a_2 {
    Context a();

    boolean b();

    String c();

    int d();

    String[] g();
}
