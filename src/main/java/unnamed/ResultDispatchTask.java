/*
 * Runnable that delivers a completed Task to the holder's listener. It reads and calls the
 * listener while holding the holder's lock, and a null listener means nothing is delivered.
 */
package unnamed;

import com.google.android.gms.tasks.Task;

public final class ResultDispatchTask implements Runnable {
   public final Task result;
   public final CompletionListenerHolder holder;

   public ResultDispatchTask(CompletionListenerHolder holder, Task result) {
      this.holder = holder;
      this.result = result;
   }

   @Override
   public final void run() {
      synchronized(CompletionListenerHolder.getLock(this.holder)) {
         if(CompletionListenerHolder.getListener(this.holder) != null) {
            CompletionListenerHolder.getListener(this.holder).onComplete(this.result);
         }

      }
   }
}
