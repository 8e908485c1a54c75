/*
 * Checks that an error log built from a context carries the given message and the error type's
 * enum name. It also checks for the app's package name and target SDK level, read from that
 * context, and the SDK's version name.
 */
package unnamed;

import static org.junit.Assert.assertEquals;

import android.content.Context;


import ir.tapsell.sdk.models.sdkErrorLogModels.SdkErrorLogModel;
import ir.tapsell.sdk.models.sdkErrorLogModels.SdkErrorTypeEnum;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class SdkErrorLogFactoryTest {
    @Test
    public void createErrorLogFillsFromContext() {
        Context context = RuntimeEnvironment.getApplication();
        SdkErrorLogModel log = SdkErrorLogFactory.createErrorLog(context, "bad banner", SdkErrorTypeEnum.TAPSELL_BANNER);
        assertEquals("bad banner", log.message);
        // The error type is stored as the enum constant's name string.
        assertEquals("TAPSELL_BANNER", log.errorType);
        assertEquals(context.getPackageName(), log.appPackageName);
        assertEquals(context.getApplicationInfo().targetSdkVersion, log.appTargetSdkVersion);
        assertEquals("4.7.4", log.sdkVersionName);
    }
}
