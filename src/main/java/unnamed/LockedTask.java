package unnamed;

/**
 * Background work of a connecting client that runs under the client's lock; a runtime failure is
 * posted to the client's looper.
 */
public abstract class LockedTask implements Runnable {
    public final ConnectingState owner;

    public LockedTask(ConnectingState owner, Object unused) {
        this.owner = owner;
    }

    public abstract void runLocked();

    @Override
    public void run() {
        // Taken before the try, so finally never unlocks a lock that was not acquired.
        owner.lock.lock();
        try {
            runLocked();
        } catch (RuntimeException e) {
            // Only runtime exceptions are posted; errors still propagate after the unlock.
            owner.clientImpl.postException(e);
        } finally {
            owner.lock.unlock();
        }
    }
}
