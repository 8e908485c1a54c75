/*
 * Derives a waterfall item's status from its zone tracker and measures how long the item has spent
 * in that status. Show-phase flags are checked before request-phase flags, so an item that tried
 * to show always reports a show outcome, whatever its request flags say. Within each phase, an
 * error takes precedence over a win or a fill.
 */
package unnamed;

import androidx.annotation.NonNull;

import ir.tapsell.plus.model.WaterfallItemStatus;
import ir.tapsell.plus.model.ZoneModelTracker;

public abstract class WaterfallTiming {

    public WaterfallItemStatus getWaterfallStatus(@NonNull ZoneModelTracker tracker) {
        if (tracker.hasTriedToShow()) {
            if (tracker.hasErrorInShow()) {
                return WaterfallItemStatus.ShowError;
            }
            if (tracker.hasWin()) {
                return WaterfallItemStatus.Show;
            }
            // An item that tried to show but has neither an error nor a win counts as Timeout.
            return WaterfallItemStatus.Timeout;
        }
        if (tracker.hasTriedToRequest()) {
            if (tracker.hasErrorInRequest()) {
                return WaterfallItemStatus.RequestError;
            }
            if (tracker.hasFilled()) {
                return WaterfallItemStatus.Filled;
            }
            return WaterfallItemStatus.Requested;
        }
        return WaterfallItemStatus.Created;
    }

    /**
     * Each status is measured from the start timestamp of its phase; for example, a request at
     * 1000 ms filled at 1350 ms gives Filled = 350. Requested and Timeout are still open, so they
     * measure up to the current time, and Created falls past the switch to 0.
     */
    public long computeDuration(@NonNull ZoneModelTracker tracker, @NonNull WaterfallItemStatus status) {
        switch (status) {
            case Requested:
                return System.currentTimeMillis() - tracker.getRequestTimestamp();
            case Filled:
                return tracker.getFillTimestamp() - tracker.getRequestTimestamp();
            case RequestError:
                return tracker.getRequestErrorTimestamp() - tracker.getRequestTimestamp();
            case Timeout:
                return System.currentTimeMillis() - tracker.getShowTimestamp();
            case Show:
                return tracker.getWinTimestamp() - tracker.getShowTimestamp();
            case ShowError:
                return tracker.getShowErrorTimestamp() - tracker.getShowTimestamp();
        }
        return 0;
    }
}
