package unnamed;

import androidx.annotation.Nullable;

import com.google.android.gms.appset.zzc;
import com.google.android.gms.common.api.Status;

public final class AppSetIdCallback extends AppSetCallback {
    public final ResultTask completer;

    public AppSetIdCallback(AppSetIdProvider provider, ResultTask task) {
        completer = task;
    }

    @Override // unnamed.AppSetCallback
    public final void onResult(Status status, @Nullable zzc info) {
        // The status is dispatched even when no info arrived; the client is then null instead of
        // being built from the info.
        AppSetResultDispatcher.dispatch(status, info != null ? new AppSetIdClientNative(info.e(), info.d()) : null, completer);
    }
}
