package unnamed;

/**
 * Work posted for one state; it is dropped when the client has left that state.
 */
public abstract class StateCallback {
    public final ConnectionState state;

    public StateCallback(ConnectionState state) {
        this.state = state;
    }

    public abstract void run();

    public final void runIfCurrent(ApiClientImpl clientImpl) {
        // The check and run() happen under one lock, so the state cannot change between them.
        clientImpl.lock.lock();
        try {
            if (clientImpl.state == state) run();
        } finally {
            clientImpl.lock.unlock();
        }
    }
}
