/*
 * Static helpers that set a content description or a tooltip on a SupportMenuItem and return
 * whatever the setter returns, so they can be used inside expressions.
 */
package unnamed;

import android.view.MenuItem;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.internal.view.SupportMenuItem;

public final class MenuItemHelper {

    @NonNull
    public static MenuItem withContentDescription(SupportMenuItem supportMenuItem, @Nullable CharSequence sequence) {
        return supportMenuItem.setContentDescription(sequence);
    }

    @NonNull
    public static MenuItem withTooltipText(SupportMenuItem supportMenuItem, @Nullable CharSequence sequence) {
        return supportMenuItem.setTooltipText(sequence);
    }
}
