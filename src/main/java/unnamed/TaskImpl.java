/*
 * Implements a Play services Task that finishes only through setException and never holds a
 * result. Listeners wait in a list until completion, or are dispatched at once after it, each
 * through its own executor. Success listeners test isSuccessful, and failure listeners test the
 * exception, only when they run.
 */
package unnamed;

import android.app.Activity;

import com.google.android.gms.tasks.OnFailureListener;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.android.gms.tasks.RuntimeExecutionException;
import com.google.android.gms.tasks.Task;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Executor;

/**
 * A task that ends with setException; listeners added before the end run when it comes.
 */
public final class TaskImpl<TResult> extends Task<TResult> {
    /**
     * Pending dispatches; the list also serves as the lock that orders registration against
     * completion.
     */
    public final List<Runnable> waiting = new ArrayList<>();
    public boolean complete;
    public Exception exception;

    public void setException(Exception e) {
        List<Runnable> toRun;
        synchronized (waiting) {
            exception = e;
            complete = true;
            // The list is copied and cleared under the lock, then run outside it, so listener code
            // never holds up threads that are registering on this task.
            toRun = new ArrayList<>(waiting);
            waiting.clear();
        }
        for (Runnable r : toRun) r.run();
    }

    public Task<TResult> whenComplete(Executor executor, Runnable listener) {
        Runnable run = () -> executor.execute(listener);
        synchronized (waiting) {
            // The check and the add use the same lock as setException, so each listener is either
            // in the copied list or sees complete; none is lost or run twice.
            if (!complete) {
                waiting.add(run);
                return this;
            }
        }
        run.run();
        return this;
    }

    @Override
    public Task<TResult> addOnSuccessListener(Executor executor, OnSuccessListener<? super TResult> listener) {
        return whenComplete(executor, () -> {
            // After setException(null), the task counts as successful and getResult hands the
            // listener null.
            if (isSuccessful()) listener.onSuccess(getResult());
        });
    }

    @Override
    public Task<TResult> addOnSuccessListener(OnSuccessListener<? super TResult> listener) {
        return addOnSuccessListener(com.google.android.gms.tasks.TaskExecutors.MAIN_THREAD, listener);
    }

    @Override
    public Task<TResult> addOnSuccessListener(Activity activity, OnSuccessListener<? super TResult> listener) {
        return addOnSuccessListener(listener);
    }

    @Override
    public Task<TResult> addOnFailureListener(Executor executor, OnFailureListener listener) {
        return whenComplete(executor, () -> {
            if (exception != null) listener.onFailure(exception);
        });
    }

    @Override
    public Task<TResult> addOnFailureListener(OnFailureListener listener) {
        return addOnFailureListener(com.google.android.gms.tasks.TaskExecutors.MAIN_THREAD, listener);
    }

    @Override
    public Task<TResult> addOnFailureListener(Activity activity, OnFailureListener listener) {
        return addOnFailureListener(listener);
    }

    @Override
    public Exception getException() {
        return exception;
    }

    @Override
    public TResult getResult() {
        // With no exception, including before completion, this returns null because no result is
        // ever stored.
        if (exception != null) throw new RuntimeExecutionException(exception);
        return null;
    }

    @Override
    public <X extends Throwable> TResult getResult(Class<X> type) throws X {
        // An exception of the requested type is thrown as it is; any other exception is wrapped by
        // getResult.
        if (type.isInstance(exception)) throw type.cast(exception);
        return getResult();
    }

    @Override
    public boolean isCanceled() {
        return false;
    }

    @Override
    public boolean isComplete() {
        return complete;
    }

    @Override
    public boolean isSuccessful() {
        return complete && exception == null;
    }
}
