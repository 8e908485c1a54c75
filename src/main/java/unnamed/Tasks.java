/*
 * Blocking and helper utilities for Google Play services Task objects. await waits on a background
 * thread by registering an AwaitListener for success, failure and cancellation. getResult then
 * turns the finished task into a value or an exception.
 */
package unnamed;

import androidx.annotation.NonNull;

import com.google.android.gms.common.internal.Preconditions;
import com.google.android.gms.tasks.Task;

import java.util.concurrent.CancellationException;
import java.util.concurrent.ExecutionException;

public final class Tasks {
    /**
     * A task that is already complete returns without registering listeners. Otherwise the calling
     * thread blocks in latch.await, which depends on the listeners registered just before it, and
     * an interruption comes out as InterruptedException.
     */
    public static <TResult> TResult await(@NonNull Task<TResult> task)
            throws ExecutionException, InterruptedException {
        Preconditions.checkNotMainThread();
        Preconditions.checkNotNull(task, "Task must not be null");

        if (task.isComplete()) {
            return getResult(task);
        }

        AwaitListener latch = new AwaitListener(null);


        addListeners(task, latch);

        latch.await();

        return getResult(task);
    }

    @NonNull
    public static <TResult> Task<TResult> forException(@NonNull Exception e) {
        TaskImpl<TResult> task = new TaskImpl<>();
        task.setException(e);
        return task;
    }

    /**
     * Success comes first; a cancelled task raises CancellationException, and any other outcome
     * wraps getException in ExecutionException.
     */
    public static <TResult> TResult getResult(@NonNull Task<TResult> task) throws ExecutionException {
        if (task.isSuccessful()) {
            return task.getResult();
        }
        if (task.isCanceled()) {
            throw new CancellationException("Task is already canceled");
        }
        throw new ExecutionException(task.getException());
    }

    public static <T> void addListeners(Task<T> task, CombinedListener<? super T> listener) {
        // The same listener is registered for all three outcomes, so it is notified however the
        // task ends.
        task.addOnSuccessListener(TaskExecutors.DIRECT, listener);
        task.addOnFailureListener(TaskExecutors.DIRECT, listener);
        task.addOnCanceledListener(TaskExecutors.DIRECT, listener);
    }

}
