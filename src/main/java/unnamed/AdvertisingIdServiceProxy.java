package unnamed;

import android.os.IBinder;

/**
 * The advertising id service behind a binder of another process.
 */
public final class AdvertisingIdServiceProxy implements AdvertisingIdService {
    public final IBinder remote;

    public AdvertisingIdServiceProxy(IBinder remote) {
        this.remote = remote;
    }

    @Override
    public IBinder asBinder() {
        // Returns the binder handed to the constructor.
        return remote;
    }
}
