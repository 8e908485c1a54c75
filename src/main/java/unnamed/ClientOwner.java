package unnamed;

import com.google.android.gms.common.api.Scope;
import com.google.android.gms.common.api.internal.BaseImplementation;

import java.util.LinkedList;
import java.util.Queue;
import java.util.Set;

/**
 * The client that owns an ApiClientImpl: its scopes and the calls waiting for a connection.
 */
public abstract class ClientOwner {
    public Set<Scope> scopes;
    /**
     * Filled while connecting, then drained in FIFO order by sendPendingCalls once connected.
     */
    public final Queue<BaseImplementation.ApiMethodImpl<?, ?>> pending = new LinkedList<>();

    public abstract void notifyConnected();
}
