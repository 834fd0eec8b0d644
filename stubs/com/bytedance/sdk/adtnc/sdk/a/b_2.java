package com.bytedance.sdk.adtnc.sdk.a;

/** Stand-in for the network-config module's response type. */
public class b_2 {
}
