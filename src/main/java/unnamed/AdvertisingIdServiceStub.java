/*
 * Turns a binder into an AdvertisingIdService. A null binder gives null. A same-process
 * implementation registered under the service descriptor is returned as is, and any other binder
 * is wrapped in AdvertisingIdServiceProxy.
 */
package unnamed;

import android.os.IBinder;
import android.os.IInterface;

public abstract class AdvertisingIdServiceStub extends BaseBinder implements AdvertisingIdService {
   public static AdvertisingIdService asInterface(IBinder iBinder) {
      if(iBinder == null) {
         return null;
      } else {
         IInterface localInterface = iBinder.queryLocalInterface("com.google.android.gms.ads.identifier.internal.IAdvertisingIdService");
         return localInterface instanceof AdvertisingIdService?(AdvertisingIdService)localInterface:new AdvertisingIdServiceProxy(iBinder);
      }
   }
}
