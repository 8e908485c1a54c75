/*
 * Builds a VolumeObserver from its constructor arguments; the observer receives no changes until
 * its start method is called.
 */
package unnamed;

import android.content.Context;
import android.os.Handler;

public class VolumeObserverFactory {
    public VolumeObserver createObserver(Handler handler, Context context, VolumeScaler volumeScaler,
                                         VolumeListener volumeListener) {
        return new VolumeObserver(handler, context, volumeScaler, volumeListener);
    }
}
