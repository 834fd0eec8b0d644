package com.bytedance.sdk.adtnc.sdk.a;

/** Stand-in for the network-config module's request type. */
public class a_2 {
}
