/*
 * Holds four boolean flags for an ad view (banner displayed, banner finished loading, playable
 * ready, modal ok) and moves them to and from an Android Bundle. saveState writes every flag under
 * a fixed key, and restoreState reads those same keys back, so the key strings in the two methods
 * must stay identical. Between those calls, the flags are changed through plain setters and
 * getters.
 */
package unnamed;

import android.os.Bundle;

public class AdViewState extends BaseAdState {

    public boolean bannerDisplayed;
    public boolean bannerFinishedLoading;
    public boolean playableReady;
    public boolean modalOk;

    /**
     * All four flags start false, so a fresh instance reports nothing displayed, loaded or ready.
     */
    public AdViewState() {
        bannerDisplayed = false;
        bannerFinishedLoading = false;
        playableReady = false;
        modalOk = false;
    }

    /**
     * A flag is overwritten only when its key is present in the bundle; a missing key keeps the
     * current value rather than resetting it to false. The bundle must be non-null, since
     * containsKey is called on it directly.
     */
    public void restoreState(Bundle savedInstanceState) {
        if (savedInstanceState.containsKey("BANNER_IS_DISPLAYED"))
            bannerDisplayed = savedInstanceState.getBoolean("BANNER_IS_DISPLAYED", false);
        if (savedInstanceState.containsKey("BANNER_IS_FINISHED_LOADING"))
            bannerFinishedLoading = savedInstanceState.getBoolean("BANNER_IS_FINISHED_LOADING", false);
        if (savedInstanceState.containsKey("PLAYABLE_IS_READY"))
            playableReady = savedInstanceState.getBoolean("PLAYABLE_IS_READY", false);
        if (savedInstanceState.containsKey("IS_MODAL_OK"))
            modalOk = savedInstanceState.getBoolean("IS_MODAL_OK", false);
    }

    public void setBannerDisplayed(boolean bannerDisplayed) {
        this.bannerDisplayed = bannerDisplayed;
    }

    public boolean isBannerDisplayed() {
        return bannerDisplayed;
    }

    /**
     * Writes into the bundle the caller passed and returns that same bundle, so the call can be
     * chained.
     */
    public Bundle saveState(Bundle outState) {
        outState.putBoolean("BANNER_IS_DISPLAYED", bannerDisplayed);
        outState.putBoolean("BANNER_IS_FINISHED_LOADING", bannerFinishedLoading);
        outState.putBoolean("PLAYABLE_IS_READY", playableReady);
        outState.putBoolean("IS_MODAL_OK", modalOk);
        return outState;
    }

    public void setBannerFinishedLoading(boolean bannerFinishedLoading) {
        this.bannerFinishedLoading = bannerFinishedLoading;
    }

    public boolean isBannerFinishedLoading() {
        return bannerFinishedLoading;
    }

    public void setModalOk(boolean modalOk) {
        this.modalOk = modalOk;
    }

    public boolean isModalOk() {
        return modalOk;
    }

    public void setPlayableReady(boolean playableReady) {
        this.playableReady = playableReady;
    }

    public boolean isPlayableReady() {
        return playableReady;
    }
}
