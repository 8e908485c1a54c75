package unnamed;

import android.os.IInterface;

/**
 * The advertising id service of Play services ("IAdvertisingIdService").
 */
public interface AdvertisingIdService extends IInterface {
}
