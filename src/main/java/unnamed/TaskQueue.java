/*
 * Runs JsonRequestTask objects one after another. enqueue adds a task and starts it if nothing is
 * running, and each finished task's callback starts the next queued one on a single-thread
 * executor.
 */
package unnamed;

import java.util.ArrayDeque;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

public class TaskQueue implements JsonRequestTask.TaskListener {

    public final ArrayDeque<JsonRequestTask> pendingTasks = new ArrayDeque<>();

    public JsonRequestTask currentTask = null;
    public final BlockingQueue<Runnable> workQueue = new LinkedBlockingQueue<>();
    public final ThreadPoolExecutor executor = new ThreadPoolExecutor
            (1, 1, 1, TimeUnit.SECONDS, workQueue);

    @Override
    public void onTaskFinished(final JsonRequestTask requestTask) {
        currentTask = null;
        runNextTask();
    }

    public final void runNextTask() {
        currentTask = pendingTasks.poll();
        if (currentTask != null)
            currentTask.executeOn(executor);
    }

    public void enqueue(JsonRequestTask task) {
        // The listener must be set before the task can run; otherwise its finish would never start
        // the next task.
        task.setListener(this);
        pendingTasks.add(task);
        if (currentTask == null) runNextTask();
    }

}
