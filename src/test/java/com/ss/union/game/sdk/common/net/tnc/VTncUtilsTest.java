/*
 * Checks that VTncUtils passes calls on to the network-config module only after init has run.
 * Forwarded calls are counted by the lines that module's stub logs under "TncStub".
 */
package com.ss.union.game.sdk.common.net.tnc;

import static org.junit.Assert.assertEquals;

import com.bytedance.sdk.adtnc.sdk.a.a_2;
import com.bytedance.sdk.adtnc.sdk.a.b_2;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class VTncUtilsTest {
    private static int forwardAll(String url) {
        // filterUrl must return the url unchanged, both before init and after it.
        assertEquals(url, VTncUtils.filterUrl("tag", url));
        VTncUtils.onResponse("tag", new a_2(), new b_2());
        VTncUtils.onError("tag", new a_2(), new RuntimeException());
        return ShadowLog.getLogsForTag("TncStub").size();
    }

    @Test
    public void forwardsToTheModuleOnlyAfterInit() {
        // Zero lines means no call reached the module before init.
        assertEquals(0, forwardAll("https://example.test/a"));
        VTncUtils.init(RuntimeEnvironment.getApplication(), "app1");
        // The log count accumulates over the test. The three forwarded calls add three lines, and
        // the fourth is the line logged when init registers the config.
        assertEquals(4, forwardAll("https://example.test/a"));
    }
}
