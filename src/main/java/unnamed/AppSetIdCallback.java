/*
 * Turns the app set service's reply into a Tasks API result: the reply's status and optional
 * payload become an AppSetIdInfo, which completes the held TaskCompletionSource.
 */
package unnamed;

import androidx.annotation.Nullable;

import com.google.android.gms.appset.AppSetIdInfo;
import com.google.android.gms.appset.zzc;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.common.api.internal.TaskUtil;
import com.google.android.gms.internal.appset.zze;
import com.google.android.gms.internal.appset.zzp;
import com.google.android.gms.tasks.TaskCompletionSource;

public final class AppSetIdCallback extends zze {
    public final TaskCompletionSource<AppSetIdInfo> completer;

    public AppSetIdCallback(zzp provider, TaskCompletionSource<AppSetIdInfo> task) {
        completer = task;
    }

    @Override // zzf, the app set service's answer
    public final void zzb(Status status, @Nullable zzc info) {
        // A null payload yields a null result; TaskUtil sets the result on a successful status and
        // otherwise fails the task with an ApiException.
        TaskUtil.setResultOrApiException(status, info != null ? new AppSetIdInfo(info.zzb(), info.zza()) : null, completer);
    }
}
