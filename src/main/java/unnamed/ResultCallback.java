/*
 * Single-method callback that receives a non-null result of type R.
 */
package unnamed;

import androidx.annotation.NonNull;

public interface ResultCallback<R> {
    void onResult(@NonNull R result);
}
