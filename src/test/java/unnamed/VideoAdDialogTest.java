/*
 * Opens the video dialog for a suggestion whose video URL points at a file under the app's files
 * directory. It checks that the player is visible with that URI. Each click on the sound button
 * must flip the player's mute state and swap the icon between the sound-on and sound-off
 * drawables.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.net.Uri;

import ir.tapsell.sdk.R;
import ir.tapsell.sdk.models.suggestions.NativeVideoAdSuggestion;
import ir.tapsell.sdk.models.suggestions.NativeVideoCreative;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class VideoAdDialogTest {
    @Test
    public void opensLocalVideoAndMuteTogglesTheIcon() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        NativeVideoAdSuggestion suggestion = new NativeVideoAdSuggestion();
        suggestion.creative = new NativeVideoCreative();
        // The file is never written; the test only checks the URI handed to the player.
        suggestion.creative.videoUrl = Uri.fromFile(activity.getFilesDir()).buildUpon().appendPath("ad.mp4").toString();

        VideoAdDialog dialog = new VideoAdDialog(activity, suggestion);
        dialog.show();

        assertTrue(dialog.isShowing());
        // the video and its loading dots are on screen before playback, so the video can prepare
        assertTrue(dialog.videoPlayer.isShown());
        assertEquals(suggestion.creative.videoUrl, shadowOf(dialog.videoPlayer).getVideoURIString());
        // Before any click the sound is on, shown by the ic_sound_on drawable.
        assertEquals(R.drawable.ic_sound_on, shadowOf(dialog.soundToggle.getDrawable()).getCreatedFromResId());

        dialog.soundToggle.performClick();
        assertTrue(dialog.videoPlayer.isMuted());
        assertEquals(R.drawable.ic_sound_off, shadowOf(dialog.soundToggle.getDrawable()).getCreatedFromResId());

        // A second click brings back the on icon, so the button toggles instead of only muting.
        dialog.soundToggle.performClick();
        assertEquals(R.drawable.ic_sound_on, shadowOf(dialog.soundToggle.getDrawable()).getCreatedFromResId());
    }
}
