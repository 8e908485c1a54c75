package unnamed;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;

/**
 * An in-process binder that is its own interface.
 */
public abstract class BaseBinder extends Binder implements IInterface {
    /**
     * The binder itself is the interface, so this same object is returned.
     */
    @Override
    public IBinder asBinder() {
        return this;
    }
}
