/*
 * Lets a thread block until a task ends: each of the three callbacks counts the one-count latch
 * down, so await returns after the first of them and at once on every later call.
 */
package unnamed;

import java.util.concurrent.CountDownLatch;

/**
 * Releases await once the task has ended in any way.
 */
public final class AwaitListener implements CombinedListener<Object> {
    public final CountDownLatch latch = new CountDownLatch(1);

    public AwaitListener(Object unused) {
    }

    public void await() throws InterruptedException {
        latch.await();
    }

    @Override
    public void onSuccess(Object result) {
        latch.countDown();
    }

    @Override
    public void onFailure(Exception e) {
        latch.countDown();
    }

    @Override
    public void onCanceled() {
        latch.countDown();
    }
}
