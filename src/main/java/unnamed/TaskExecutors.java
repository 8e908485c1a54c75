package unnamed;

import java.util.concurrent.Executor;

/**
 * DIRECT runs a callback on the thread that completes the task.
 */
public final class TaskExecutors {
    /**
     * Runs the callback synchronously in the caller's thread, with no queue or thread hop.
     */
    public static final Executor DIRECT = Runnable::run;
}
