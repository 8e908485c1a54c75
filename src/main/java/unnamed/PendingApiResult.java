/*
 * Abstract pending result of type R with two ways to hear of completion: a listener that receives
 * the typed result, or a callback that receives only its Status.
 */
package unnamed;

import com.google.android.gms.common.api.Result;

import androidx.annotation.NonNull;

import com.google.android.gms.common.api.Status;

public abstract class PendingApiResult<R extends Result> {

    public interface StatusCallback {
        void onStatus(@NonNull Status status);
    }

    public abstract void addResultListener(@NonNull ResultCallback<? super R> listener);

    public abstract void setResultCallback(@NonNull StatusCallback callback);
}
