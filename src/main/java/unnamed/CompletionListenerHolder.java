package unnamed;

import com.google.android.gms.tasks.OnCompleteListener;

/**
 * A completion listener and the lock under which it is read or cleared.
 */
public final class CompletionListenerHolder {
    public final Object lock = new Object();
    /**
     * Not final, so reads and clears must hold lock to agree on one value.
     */
    public OnCompleteListener listener;

    public CompletionListenerHolder(OnCompleteListener listener) {
        this.listener = listener;
    }

    public static Object getLock(CompletionListenerHolder holder) {
        return holder.lock;
    }

    public static OnCompleteListener getListener(CompletionListenerHolder holder) {
        return holder.listener;
    }
}
