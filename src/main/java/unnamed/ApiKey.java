/*
 * Value key made of an API, its options and an account name. Equality compares all three with
 * null-tolerant checks. The hash of the same three values is computed once in the constructor and
 * returned by hashCode, so equal keys hash equal.
 */
package unnamed;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.android.gms.common.api.Api;

public final class ApiKey<O extends Api.ApiOptions> {
   public final int hash;
   public final Api<O> api;
   @Nullable
   public final O options;
   @Nullable
   public final String accountName;

   public ApiKey(Api<O> api, @Nullable O options, @Nullable String accountName) {
      this.api = api;
      this.options = options;
      this.accountName = accountName;
      // All three fields are final, so the cached hash stays consistent as long as the options
      // object's own hash does not change.
      this.hash = ObjectHelper.hashAll(new Object[]{this.api, this.options, this.accountName});
   }

   @NonNull
   public static <O extends Api.ApiOptions> ApiKey<O> of(@NonNull Api<O> api, @Nullable O options, @Nullable String accountName) {
      return new ApiKey<>(api, options, accountName);
   }

   @NonNull
   public final String getApiName() {
      return this.api.zad();
   }

   @Override
   public final boolean equals(@Nullable Object other) {
      boolean result;
      if(other == null) {
         result = false;
      } else if(other == this) {
         result = true;
      } else {
         if(!(other instanceof ApiKey)) {
            return false;
         }

         ApiKey otherKey = (ApiKey)other;
         result = ObjectHelper.objectsEqual(this.api, otherKey.api) && ObjectHelper.objectsEqual(this.options, otherKey.options) && ObjectHelper.objectsEqual(this.accountName, otherKey.accountName);
      }

      return result;
   }

   @Override
   public final int hashCode() {
      return this.hash;
   }
}
