/*
 * Sets up several shared singletons with the application context, once per instance, guarded by
 * the initialized flag.
 */
package unnamed;

import android.content.Context;

import com.google.android.gms.common.internal.Preconditions;

public class SdkInitializer {

    public boolean initialized;

    public void init(Context applicationContext) {

        // A null context fails here with the given message before the flag is touched.
        checkContext(applicationContext);

        if (!isInitialized()) {
            // The flag is set before the setup calls, so a repeated call does nothing more, even
            // after one of those calls has thrown.
            setInitialized(true);

            PreferenceStore.getInstance().init(applicationContext);

            AppDataProvider.getInstance().initialize(applicationContext);

            SdkEnvironment.init(applicationContext);

            AppContext.getInstance().init(applicationContext);
        }
    }

    public void setInitialized(boolean initialized) {
        this.initialized = initialized;
    }

    public final void checkContext(Context context) {
        Preconditions.checkNotNull(context, "Application Context cannot be null");
    }

    public boolean isInitialized() {
        return initialized;
    }
}
