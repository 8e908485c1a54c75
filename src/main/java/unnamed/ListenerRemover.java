package unnamed;

import androidx.annotation.NonNull;

/**
 * When the task completes, removes its handle from the owner's listeners.
 */
public final class ListenerRemover implements CompletionListener {
    public final ListenerRegistry owner;
    public final ListenerHandle helper;

    public ListenerRemover(ListenerRegistry owner, ListenerHandle helper) {
        this.owner = owner;
        this.helper = helper;
    }

    @Override
    public final void onComplete(@NonNull CompletedTask task) {
        ListenerRegistry.getListeners(this.owner).remove(this.helper);
    }
}
