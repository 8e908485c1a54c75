/*
 * Wraps a Play services Status in a checked exception whose message is the code, a colon and a
 * space, then the status message or nothing; code 7 with message x gives 7: x.
 */
package unnamed;

import androidx.annotation.NonNull;

import com.google.android.gms.common.api.Status;

public class ApiStatusException extends Exception {
    @Deprecated
    @NonNull
    public final Status status;

    public ApiStatusException(@NonNull Status status) {
        super(status.getStatusCode() + ": " + (status.getStatusMessage() != null ? status.getStatusMessage() : ""));
        this.status = status;
    }

    public int getStatusCode() {
        return this.status.getStatusCode();
    }

    @NonNull
    public Status getStatus() {
        return this.status;
    }
}
