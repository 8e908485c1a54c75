/*
 * Builds and runs a video ad player inside a RelativeLayout. setupViews adds the video view, a
 * loading indicator, a progress ring, sound and skip buttons and a logo, then creates a
 * main-thread Handler. prepareVideo opens the video; once it is prepared, the duration is recorded
 * in PlaybackState and playback starts. startVibrationTimer posts a tick every 400 ms that moves
 * the ring, fires due vibration patterns, reports progress to TrackerState and reveals the skip
 * button at the creative's percentage. Pause, resume and mute act on the same VideoPlayerView, and
 * playback state and end-card state are saved to Bundles separately. setupViews must run first.
 */
package unnamed;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Color;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Vibrator;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.Toast;

import ir.tapsell.sdk.R;
import ir.tapsell.sdk.TapsellAd;
import ir.tapsell.sdk.advertiser.views.DilatingDotsProgressBar;
import ir.tapsell.sdk.advertiser.views.DonutProgress;
import ir.tapsell.sdk.models.responseModels.subModels.VibrationPattern;
import ir.tapsell.sdk.models.wrappers.DirectCreativeWrapper;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class NativeVideoController {
    /**
     * Null until setupViews runs. hasVideoProgress, onVideoPrepared, startVideo, stopVideo and
     * setListeners use it without a null check.
     */
    public VideoPlayerView videoView = null;
    public String videoUrl = null;

    public ImageView soundToggle = null;
    public ImageView skipButton = null;
    public RelativeLayout rootLayout = null;

    /**
     * Holds what must survive a pause or a recreate: duration, current seconds, saved position,
     * progress percent and the resume, stopped and completed flags. It moves to and from a Bundle
     * through saveTo and restoreFrom.
     */
    public PlaybackState playbackState = new PlaybackState();
    public EndCardState endCardState = new EndCardState();
    public TrackerState trackerState = new TrackerState();
    /**
     * Read by triggerVibrations, which does nothing while it is null.
     */
    public Vibrator vibrator;
    /**
     * Main-thread handler that runs the progress ticks. It is created at the end of setupViews,
     * and releaseHandler empties it and sets it to null.
     */
    public Handler handler;

    /**
     * Bottom-left ring whose fill follows the playback position; updateProgress sets it.
     */
    public DonutProgress progressRing;

    public PlaybackState getPlaybackState() {
        return playbackState;
    }

    public VideoPlayerView getVideoView() {
        return videoView;
    }


    /**
     * Null-safe, unlike hasVideoProgress.
     */
    public boolean isVideoPlaying() {
        return videoView != null && videoView.isPlaying();
    }

    /**
     * Later children draw on top, so the video goes in first and the indicator, ring, buttons and
     * logo sit above it.
     */
    public void setupViews(Context hint) {
        createRootLayout(hint);
        DilatingDotsProgressBar dilatingDotsProgressBar = new DilatingDotsProgressBar(hint, null, 0,
                new DilatingDotsProgressBar.f(null, null, null, null, null, DimensionUtils.dpToPx(hint.getResources(), 8f), null, null, null,
                        null, null, null, null, null));
        RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
        int padding = (int) DimensionUtils.dpToPx(hint.getResources(), 8f);
        dilatingDotsProgressBar.setPadding(padding, padding, padding, padding);
        layoutParams.addRule(RelativeLayout.CENTER_IN_PARENT);
        dilatingDotsProgressBar.setLayoutParams(layoutParams);

        videoView = new VideoPlayerView(hint);
        RelativeLayout.LayoutParams videoLayoutParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT);
        videoLayoutParams.addRule(RelativeLayout.CENTER_IN_PARENT);
        videoView.setLayoutParams(videoLayoutParams);

        videoView.setVisibility(View.VISIBLE);
        rootLayout.addView(videoView);
        rootLayout.addView(dilatingDotsProgressBar);

        // The loading dots show from the start and stay until the first frame renders.
        dilatingDotsProgressBar.showNow();
        videoView.setOnInfoListener(new MediaPlayer.OnInfoListener() {
            @Override
            public boolean onInfo(MediaPlayer mp, int what, int extra) {
                // Rendering start and buffering end hide the dots, and buffering start shows them
                // again. Returning false reports the info as not handled.
                if (MediaPlayer.MEDIA_INFO_VIDEO_RENDERING_START == what) {
                    dilatingDotsProgressBar.hideNow();
                }
                if (MediaPlayer.MEDIA_INFO_BUFFERING_START == what) {

                    dilatingDotsProgressBar.showNow();
                }
                if (MediaPlayer.MEDIA_INFO_BUFFERING_END == what) {
                    dilatingDotsProgressBar.hideNow();
                }
                return false;
            }
        });

        createProgressRing(hint);
        // The ring starts empty, and startVibrationTimer resets it to zero each time it starts.
        progressRing.setProgress(0);
        int width = (int) DimensionUtils.dpToPx(hint.getResources(), 34f);
        int height = (int) DimensionUtils.dpToPx(hint.getResources(), 34f);
        RelativeLayout.LayoutParams progressRingLayoutParams = new RelativeLayout.LayoutParams(width, height);
        progressRingLayoutParams.setMargins((int) DimensionUtils.dpToPx(hint.getResources(), 10f), (int) DimensionUtils.dpToPx(hint.getResources(), 10f),
                (int) DimensionUtils.dpToPx(hint.getResources(), 10f), (int) DimensionUtils.dpToPx(hint.getResources(), 10f));
        progressRingLayoutParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
        progressRingLayoutParams.addRule(RelativeLayout.ALIGN_PARENT_LEFT);
        progressRing.setLayoutParams(progressRingLayoutParams);
        rootLayout.addView(progressRing);

        soundToggle = new ImageView(hint);

        int width2 = (int) DimensionUtils.dpToPx(hint.getResources(), 34f);
        int height2 = (int) DimensionUtils.dpToPx(hint.getResources(), 34f);
        RelativeLayout.LayoutParams soundToggleParams = new RelativeLayout.LayoutParams(width2, height2);
        soundToggleParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
        soundToggleParams.addRule(RelativeLayout.ALIGN_PARENT_TOP);
        soundToggleParams.setMargins((int) DimensionUtils.dpToPx(hint.getResources(), 12f), (int) DimensionUtils.dpToPx(hint.getResources(), 12f),
                (int) DimensionUtils.dpToPx(hint.getResources(), 12f), (int) DimensionUtils.dpToPx(hint.getResources(), 12f));
        soundToggle.setLayoutParams(soundToggleParams);
        soundToggle.setPadding(0, 0, 0, 0);
        soundToggle.setScaleType(ImageView.ScaleType.FIT_XY);

        // The sound icon follows the ringer mode: vibrate and silent show it off, normal shows it
        // on.
        AudioManager audioManager = (AudioManager) hint.getSystemService(Context.AUDIO_SERVICE);
        // Without an AudioManager, setup ends here: the sound toggle is not added, skipButton and
        // the logo are not created, and no handler exists. setListeners and showSkipButton need
        // skipButton, and startVibrationTimer needs the handler.
        if (audioManager == null) return;
        switch (audioManager.getRingerMode()) {
            case AudioManager.RINGER_MODE_VIBRATE:
            case AudioManager.RINGER_MODE_SILENT:
                soundToggle.setImageResource(R.drawable.ic_sound_off);
                break;
            case AudioManager.RINGER_MODE_NORMAL:
                soundToggle.setImageResource(R.drawable.ic_sound_on);
                break;
        }
        rootLayout.addView(soundToggle);

        skipButton = new ImageView(hint);

        int width3 = (int) DimensionUtils.dpToPx(hint.getResources(), 34f);
        int height3 = (int) DimensionUtils.dpToPx(hint.getResources(), 34f);
        RelativeLayout.LayoutParams skipButtonLayoutParams = new RelativeLayout.LayoutParams(width3, height3);
        skipButtonLayoutParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
        skipButtonLayoutParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
        skipButtonLayoutParams.setMargins((int) DimensionUtils.dpToPx(hint.getResources(), 12f), (int) DimensionUtils.dpToPx(hint.getResources(), 12f),
                (int) DimensionUtils.dpToPx(hint.getResources(), 12f), (int) DimensionUtils.dpToPx(hint.getResources(), 12f));
        skipButton.setLayoutParams(skipButtonLayoutParams);
        skipButton.setPadding(0, 0, 0, 0);
        skipButton.setScaleType(ImageView.ScaleType.FIT_XY);
        skipButton.setImageResource(R.drawable.ic_skip);
        skipButton.setBackgroundColor(Color.TRANSPARENT);
        // GONE takes no space until showSkipButton makes the button visible.
        skipButton.setVisibility(View.GONE);
        rootLayout.addView(skipButton);

        ImageView logoView = new ImageView(hint);

        int width4 = (int) DimensionUtils.dpToPx(hint.getResources(), 34f);
        int height4 = (int) DimensionUtils.dpToPx(hint.getResources(), 34f);
        RelativeLayout.LayoutParams logoViewParams = new RelativeLayout.LayoutParams(width4, height4);
        logoViewParams.addRule(RelativeLayout.ALIGN_PARENT_LEFT);
        logoViewParams.addRule(RelativeLayout.ALIGN_PARENT_TOP);
        logoViewParams.setMargins((int) DimensionUtils.dpToPx(hint.getResources(), 8f), (int) DimensionUtils.dpToPx(hint.getResources(), 8f),
                (int) DimensionUtils.dpToPx(hint.getResources(), 8f), (int) DimensionUtils.dpToPx(hint.getResources(), 8f));
        logoView.setLayoutParams(logoViewParams);
        logoView.setPadding(0, 0, 0, 0);
        logoView.setScaleType(ImageView.ScaleType.FIT_XY);
        logoView.setImageResource(R.drawable.logo_tapsell);
        logoView.setBackgroundColor(Color.TRANSPARENT);
        logoView.setVisibility(View.VISIBLE);
        rootLayout.addView(logoView);

        // The handler is made last, once all views exist; startVibrationTimer needs it.
        createHandler();
    }

    public void createHandler() {
        handler = new Handler(Looper.getMainLooper());
    }

    /**
     * The prepared callback is registered before openVideo, so it is in place when preparation
     * ends. Any Throwable is logged and swallowed, so a failed open leaves the video unstarted and
     * raises nothing to the caller.
     */
    public void prepareVideo() {
        try {
            videoView.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
                @Override
                public void onPrepared(MediaPlayer mp) {
                    onVideoPrepared();
                }
            });
            videoView.openVideo();
        } catch (Throwable throwable) {
            ErrorLogger.logError(throwable);
        }
    }

    public void onVideoPrepared() {
        // The duration is stored in whole seconds by integer division: 15,800 ms becomes 15.
        playbackState.setDurationSeconds(videoView.getDuration() / 1000);
        videoView.start();
        videoView.notifyStarted();
        videoView.setOnPreparedListener(null);
    }

    public void startVideo() {
        videoView.start();
    }

    public void stopVideo() {
        videoView.stopVideo();
    }

    /**
     * Starts INVISIBLE, so the player is laid out but hidden until its visibility is changed.
     */
    public void createRootLayout(Context hint) {
        rootLayout = new RelativeLayout(hint);
        RelativeLayout.LayoutParams rootLayoutParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT);
        rootLayout.setLayoutParams(rootLayoutParams);
        rootLayout.setVisibility(View.INVISIBLE);
    }

    /**
     * Only flips the mute state. Playback is not paused or resumed.
     */
    public final void toggleMute() {
        if (videoView != null) {
            if (videoView.isMuted()) {
                videoView.unmute();
            } else {
                videoView.mute();
            }
        }
    }

    /**
     * Does nothing unless the video is playing. With saveInstance, the position in milliseconds
     * and a resume flag go into playbackState, which saveStateBundle can then persist.
     */
    public void pauseVideo(boolean saveInstance) {
        if (videoView != null && videoView.isPlaying()) {
            videoView.pause();
            if (saveInstance) {
                playbackState.setSavedPosition(videoView.getCurrentPosition());
                playbackState.setResumePending(true);
            }
        }
    }

    public void unmuteIfMuted() {
        if (videoView != null && videoView.isMuted()) {
            videoView.unmute();
        }

    }

    /**
     * Consumes the resume flag once, even when no seek happens; a saved position of 0 just clears
     * the flag. Playback restarts only in the seek-complete callback, so it resumes at the saved
     * spot rather than from the start.
     */
    public void restorePosition() {
        if (playbackState.isResumePending()) {
            playbackState.setResumePending(false);
            if (videoView != null && playbackState.getSavedPosition() > 0) {
                videoView.seekTo(playbackState.getSavedPosition(), new MediaPlayer.OnSeekCompleteListener() {
                    @Override
                    public void onSeekComplete(MediaPlayer mp) {
                        videoView.start();
                    }
                });
            }
        }
    }

    /**
     * True only while playing with a nonzero duration and the position short of the end. videoView
     * must not be null.
     */
    public boolean hasVideoProgress() {
        return videoView.isPlaying() && videoView.getDuration() != 0 && videoView.getCurrentPosition() < videoView.getDuration();
    }

    /**
     * Removing all callbacks ends the tick loop. Once the handler is null, startVibrationTimer
     * does nothing until createHandler runs again.
     */
    public void releaseHandler() {
        if (handler != null) {
            handler.removeCallbacksAndMessages(null);
            handler = null;
        }
    }


    /**
     * Resets the ring and clears earlier posts so two loops never run at once, then ticks every
     * 400 ms until playbackState reports stopped. The ad's creative must be a
     * DirectCreativeWrapper, or the cast throws.
     */
    public void startVibrationTimer(final TapsellAd ad) {
        if (progressRing != null) progressRing.setProgress(0);
        if (handler != null) {
            handler.removeCallbacksAndMessages(null);
            List<VibrationPattern> mutableVibrationPatterns;
            List<VibrationPattern> allVibrationPatterns = ((DirectCreativeWrapper) ad.getAd().getCreative()).getVibrationPatterns();
            // triggerVibrations removes patterns once fired, so it works on a copy and the ad's
            // own list stays intact. A null list becomes an empty one.
            if (allVibrationPatterns == null) {
                mutableVibrationPatterns = new ArrayList<>();
            } else {
                mutableVibrationPatterns = new ArrayList<>(allVibrationPatterns);
            }
            final int delay = 400;
            final List<VibrationPattern> patterns = mutableVibrationPatterns;
            Runnable onProgress = new Runnable() {
                @Override
                public void run() {
                    onProgressTick(patterns, ad);
                    // The tick reschedules itself only after it runs, so a stopped state ends the
                    // loop at the next run.
                    if (!playbackState.isStopped()) handler.postDelayed(this, delay);
                }
            };
            handler.postDelayed(onProgress, delay);
        }
    }


    /**
     * Returns early when nothing is playing, so a paused or finished video neither moves the ring
     * nor fires vibrations or trackers.
     */
    public final void onProgressTick(List<VibrationPattern> vibrations, TapsellAd ad) {
        if (!hasVideoProgress()) return;
        int duration = videoView.getDuration();
        if (duration == 0) return;
        updateProgress(duration);
        // The percent is floored: 7,500 ms of 30,000 gives 25.
        int progress = 100 * videoView.getCurrentPosition() / duration;

        // percent of the duration in milliseconds, converted to seconds
        final int currentTime = progress * duration / 100000;
        // currentTime comes from the floored percent: 25 × 30,000 / 100,000 = 7 seconds. Vibration
        // start moments are compared against this value.
        triggerVibrations(currentTime, vibrations);
        // Trackers run on every tick that has progress. The state fields below update only before
        // completion and only when an ad is loaded.
        trackerState.trackProgress(progress, ad, duration);
        if (!playbackState.isCompleted() && ad != null && ad.getAd() != null) {
            playbackState.setCurrentSeconds(videoView.getCurrentPosition() / 1000);
            playbackState.setProgressPercent(progress);
            showSkipButton(progress, ad);
        }
    }

    public final void updateProgress(int duration) {
        // The long product keeps position × max from overflowing int. With a max of 100, 7,500 ms
        // of 30,000 gives 25.
        int currentProgress = (int) ((long) videoView.getCurrentPosition() * progressRing.getMax() / duration);
        progressRing.setProgress(currentProgress);
    }

    /**
     * Once visible, the button stays visible. Otherwise it appears on the first tick whose percent
     * reaches the creative's skip start; a start of 30 shows it at progress 30 or more. This
     * happens only while playing and only when every level of the skip data exists.
     */
    public void showSkipButton(int progress, TapsellAd ad) {
        if (skipButton.getVisibility() == View.VISIBLE) return;
        if (ad.getAd().getCreative() == null) return;
        if (ad.getAd().getCreative().getSkipStartPercentage() == null) return;
        if (ad.getAd().getCreative().getSkipStartPercentage().getSkipStartPercentage() == null)
            return;
        if (videoView == null || !videoView.isPlaying()) return;
        if (ad.getAd().getCreative().getSkipStartPercentage().getSkipStartPercentage() <= progress) {
            skipButton.setVisibility(View.VISIBLE);
        }
    }

    @SuppressLint("MissingPermission")
    public final void triggerVibrations(int currentSeconds, List<VibrationPattern> vibrationPatterns) {
        if (vibrator == null) return;
        Iterator<VibrationPattern> iterator = vibrationPatterns.iterator();

        while (iterator.hasNext()) {
            VibrationPattern nextPattern = iterator.next();
            if (currentSeconds >= nextPattern.getVibrationStartMomentInSeconds()) {
                if (nextPattern.getPattern() == null) continue;
                long[] vibrations = new long[nextPattern.getPattern().size()];
                for (int i = 0; i < nextPattern.getPattern().size(); i++) {
                    if (nextPattern.getPattern().get(i) != null) {
                        vibrations[i] = nextPattern.getPattern().get(i);
                    } else {
                        // Null entries become 0 ms.
                        vibrations[i] = 0;
                    }
                }
                // A repeat index of -1 plays the pattern once without looping.
                vibrator.vibrate(vibrations, -1);
                iterator.remove();
            }
        }
    }

    /**
     * Shows the end-card toast only while the video plays and a message exists.
     */
    public void showToastMessage(Context hint) {
        if (videoView == null || !videoView.isPlaying()) return;
        String toastMessage = endCardState.getToastMessage();
        if (toastMessage == null) return;
        Toast.makeText(hint, toastMessage, Toast.LENGTH_SHORT).show();
    }

    public void showDialog(final DialogInterface.OnClickListener listener, Context hint) {
        final ActionDialog dialog = new ActionDialog(
                hint,
                endCardState.getTitle(),
                endCardState.getMessage(),
                endCardState.getPositiveText(),
                Color.WHITE,
                endCardState.getPositiveBackground(),
                endCardState.getNegativeText(),
                Color.WHITE,
                endCardState.getNegativeBackground(),
                listener,
                endCardState.getIconUrl());
        // Cancelling the dialog is reported as a negative-button click, so the listener handles
        // dismissal and "no" the same way.
        dialog.setOnCancelListener(new DialogInterface.OnCancelListener() {
            @Override
            public void onCancel(DialogInterface dialogInterface) {
                listener.onClick(dialog, DialogInterface.BUTTON_NEGATIVE);
            }

        });
        dialog.show();

    }

    /**
     * Reads the playback state back from the bundle.
     */
    public void restorePlaybackState(Bundle state) {
        playbackState.restoreFrom(state);
    }

    public Bundle saveStateBundle(Bundle outState) {
        // Writes the playback state into outState and returns whatever saveTo returns.
        return playbackState.saveTo(outState);
    }

    /**
     * Restores only the end-card state. Playback state is restored by restorePlaybackState.
     */
    public void restoreState(Bundle savedInstance) {
        endCardState.restoreFrom(savedInstance);
    }

    public Bundle saveEndCardState(Bundle outState) {
        return endCardState.saveTo(outState);
    }

    /**
     * Needs videoView, soundToggle and skipButton from setupViews. The sound button only flips the
     * mute state; the icon and trackers change in the player's MuteListener callbacks.
     */
    public void setListeners(final TapsellAd ad, final EndCardListener endCardListener) {
        videoView.setMuteListener(new VideoPlayerView.MuteListener() {
            @Override
            public void onMute() {
                trackMute(ad);
            }

            @Override
            public void onUnmute() {
                trackUnmute(ad);
            }
        });
        soundToggle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                toggleMute();
            }
        });
        skipButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                endCardListener.onSkipClicked();
            }
        });
    }

    public final void trackMute(TapsellAd ad) {
        // The icon updates before the null checks, so it follows the mute state even when there is
        // no tracking data to send.
        soundToggle.setImageResource(R.drawable.ic_sound_off);
        if (ad == null || ad.getAd() == null || ad.getAd().getCreative() == null ||
                ad.getAd().getCreative().getVastTrackingData() == null
                ) return;
        trackerState.sendMuteTrackers(ad.getAd().getCreative().getVastTrackingData().getMuteTrackerUrls());
    }

    public final void trackUnmute(TapsellAd ad) {
        soundToggle.setImageResource(R.drawable.ic_sound_on);
        if (ad == null || ad.getAd() == null || ad.getAd().getCreative() == null ||
                ad.getAd().getCreative().getVastTrackingData() == null
                ) return;
        trackerState.sendUnmuteTrackers(ad.getAd().getCreative().getVastTrackingData().getUnmuteTrackerUrls());
    }

    public TrackerState getTrackerState() {
        return trackerState;
    }

    public RelativeLayout getRootLayout() {
        return rootLayout;
    }

    public void createProgressRing(Context hint) {
        progressRing = new DonutProgress(hint, null, 0,
                new DonutProgress.a(
                        Color.TRANSPARENT,
                        null,
                        Color.TRANSPARENT,
                        Color.WHITE,
                        DimensionUtils.dpToPx(hint.getResources(), 2f),
                        DimensionUtils.dpToPx(hint.getResources(), 2f),
                        DimensionUtils.spToPxFloat(hint.getResources(), 12f),
                        Color.WHITE,
                        null,
                        null,
                        Color.parseColor("#1A000000")));

    }

}
