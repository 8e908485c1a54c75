/*
 * Completion listener that, once its task finishes with success, failure or cancellation, removes
 * its own TaskCompletionSource from the owner's listener collection.
 */
package unnamed;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskCompletionSource;

import androidx.annotation.NonNull;

public final class ListenerRemover implements OnCompleteListener {
    public final ListenerRegistry owner;
    public final TaskCompletionSource completionSource;

    public ListenerRemover(ListenerRegistry owner, TaskCompletionSource completionSource) {
        this.owner = owner;
        this.completionSource = completionSource;
    }

    @Override
    public final void onComplete(@NonNull Task task) {
        // Removal goes through a static accessor on ListenerRegistry, given the owner.
        ListenerRegistry.getListeners(this.owner).remove(this.completionSource);
    }
}
