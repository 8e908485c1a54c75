package unnamed;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.android.gms.common.api.Api;

/**
 * Options holding an optional api name. This object is immutable.
 */
public class ApiOptions implements Api.ApiOptions.Optional, Api.ApiOptions {
    /** Default options. */
    @NonNull
    public static final ApiOptions DEFAULT = createBuilder().build();

    @Nullable
    public final String apiName;

    /** Builder used to create Options. */
    public static class Builder {
        @Nullable
        public String apiName;

        /**
         * Builds the options from this builder.
         *
         * @return the created options.
         */
        @NonNull
        public ApiOptions build() {
            // The options get the name the builder holds now. Later changes to the builder do not
            // affect options already built.
            return new ApiOptions(apiName);
        }
    }

    public ApiOptions(@Nullable String apiName) {
        this.apiName = apiName;
    }

    /** Returns a new builder instance. */
    @NonNull
    public static Builder createBuilder() {
        return new Builder();
    }

    /**
     * Creates a bundle object with all given parameters.
     *
     * @return created bundle
     */
    @NonNull
    public final Bundle toBundle() {
        Bundle bundle = new Bundle();
        // A null name leaves the "api" key out entirely, so the bundle is empty rather than
        // holding a null entry.
        if (apiName != null) {
            bundle.putString("api", apiName);
        }
        return bundle;
    }

    /**
     * Checks for equality based on options given to the builder.
     *
     * @param obj the other option instance
     * @return true if they are equals
     */
    @Override
    public final boolean equals(@Nullable Object obj) {
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof ApiOptions)) {
            return false;
        }
        ApiOptions other = (ApiOptions) obj;
        // Equality and hashCode depend only on apiName, so two null-named options are equal. Keep
        // both methods in step if fields are added.
        return ObjectHelper.objectsEqual(apiName, other.apiName);
    }

    @Override
    public final int hashCode() {
        return ObjectHelper.hashAll(apiName);
    }
}
