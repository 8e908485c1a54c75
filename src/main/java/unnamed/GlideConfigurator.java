/*
 * Deprecated single-method hook that receives a context and a GlideBuilder to apply options to.
 */
package unnamed;

import android.content.Context;

import androidx.annotation.NonNull;

import com.bumptech.glide.GlideBuilder;

@Deprecated
public interface GlideConfigurator {
    void applyOptions(@NonNull Context context, @NonNull GlideBuilder builder);
}
