/*
 * Checks the application object that Robolectric created: it must be an SPlatformApplication, and
 * its startup must log exactly two INFO lines, first the channel SDK's Application setup and then
 * the splash request with true.
 */
package com.s.plugin.platform;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.util.Log;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class SPlatformApplicationTest {

    @Test
    public void appStartRunsJuheSetupThenRequestsSplash() {
        assertTrue(RuntimeEnvironment.getApplication() instanceof SPlatformApplication);
        List<String> lines = new ArrayList<String>();
        for (ShadowLog.LogItem item : ShadowLog.getLogs()) {
            // Only INFO lines count, so log lines at other levels do not change the expected list.
            if (item.type == Log.INFO) {
                lines.add(item.tag + " " + item.msg);
            }
        }
        assertEquals(List.of("JuheApplication onCreate", "XXYApplication showSplash true"), lines);
    }
}
