package unnamed;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskCompletionSource;

import androidx.annotation.NonNull;

/**
 * When the task completes, removes its handle from the owner's listeners.
 */
public final class ListenerRemover implements OnCompleteListener {
    public final ListenerRegistry owner;
    public final TaskCompletionSource helper;

    public ListenerRemover(ListenerRegistry owner, TaskCompletionSource helper) {
        this.owner = owner;
        this.helper = helper;
    }

    @Override
    public final void onComplete(@NonNull Task task) {
        ListenerRegistry.getListeners(this.owner).remove(this.helper);
    }
}
