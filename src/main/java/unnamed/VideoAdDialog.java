/*
 * Plays a native video ad's creative full screen in a dialog. onCreate builds the views, creates a
 * main-looper Handler, then wires the player; that order matters because setupPlayer uses both.
 * Playback starts once the player is prepared, which also reveals the controls, and completion or
 * a playback error clears prepared and dismisses the dialog. While the dialog is open a handler
 * loop copies the playback position into the progress ring every 400 ms, and onStop ends it. The
 * sound toggle, the player's mute callbacks and the volume up key keep mute state and icon in
 * step.
 */
package unnamed;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import ir.tapsell.sdk.R;
import ir.tapsell.sdk.advertiser.views.DilatingDotsProgressBar;
import ir.tapsell.sdk.advertiser.views.DonutProgress;
import ir.tapsell.sdk.models.suggestions.NativeVideoAdSuggestion;

public class VideoAdDialog extends Dialog {

    /**
     * Created in buildLayout and null before onCreate, which pauseVideo and onKeyDown guard
     * against.
     */
    public VideoPlayerView videoPlayer;

    public RelativeLayout controls;
    public ImageView soundToggle;

    /**
     * Shows playback as a share of its own max, fed by the handler loop.
     */
    public DonutProgress progressRing;

    /**
     * Without it startProgressUpdates schedules nothing, so initHandler must run before
     * setupPlayer.
     */
    public Handler handler;

    /**
     * Set in onStop; the loop checks it before scheduling its next run.
     */
    public boolean progressStopped = false;
    public boolean paused = false;
    /**
     * True from onPrepared until completion or error; startVideo does nothing while it is false.
     */
    public boolean prepared = false;

    public final NativeVideoAdSuggestion suggestion;

    public VideoAdDialog(Context context, NativeVideoAdSuggestion suggestion) {
        // Full-screen black theme without a title bar.
        super(context, android.R.style.Theme_Black_NoTitleBar_Fullscreen);
        this.suggestion = suggestion;
    }

    public final void initHandler() {
        handler = new Handler(Looper.getMainLooper());
    }

    /**
     * Resets the ring, then starts a task that runs every 400 ms by posting itself again. Removing
     * all pending callbacks first means a second call restarts the loop instead of running two.
     */
    public final void startProgressUpdates() {

        if (progressRing != null) {
            progressRing.setProgress(0);
        }

        if (handler != null) {
            handler.removeCallbacksAndMessages(null);
            handler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    if (videoPlayer.isPlaying()) {
                        // A zero duration is skipped to avoid division by zero, and so is a
                        // position at or past the end.
                        if (videoPlayer.getDuration() != 0 && videoPlayer.getCurrentPosition() < videoPlayer.getDuration()) {
                            // Widening to long before multiplying keeps position times max from
                            // overflowing int; position 15000 of 60000 with max 100 gives 25.
                            int progress = (int) ((long) videoPlayer.getCurrentPosition() * progressRing.getMax() / videoPlayer.getDuration());
                            progressRing.setProgress(progress);
                        }
                    }
                    if (!progressStopped) {
                        handler.postDelayed(this, 400);
                    }
                }
            }, 400);
        }
    }


    /**
     * Builds a black root that holds the video, centered loading dots and the controls layer: the
     * ring at bottom left, the sound toggle at top right and the logo at top left. Controls stay
     * invisible until startVideo, so only the video and the dots appear before playback.
     */
    public final void buildLayout() {
        Context context = getContext();
        RelativeLayout videoLayout = new RelativeLayout(context);
        ViewGroup.LayoutParams adParams = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        videoLayout.setLayoutParams(adParams);
        videoLayout.setBackgroundColor(Color.BLACK);

        controls = new RelativeLayout(getContext());
        controls.setLayoutParams(new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT));
        controls.setVisibility(View.INVISIBLE);

        // Only the sixth option, 8 dp, is set; all others are null.
        DilatingDotsProgressBar dilatingDotsProgressBar = new DilatingDotsProgressBar(getContext(), null, 0, new DilatingDotsProgressBar.f(
                null,
                null,
                null,
                null,
                null,
                DimensionUtils.dpToPx(getContext().getResources(), 8),
                null,
                null,
                null,
                null,
                null,
                null,
                null,
                null
        ));
        RelativeLayout.LayoutParams dilatingDotsProgressBarLayoutParams = new RelativeLayout.LayoutParams(
                RelativeLayout.LayoutParams.WRAP_CONTENT,
                RelativeLayout.LayoutParams.WRAP_CONTENT);
        dilatingDotsProgressBar.setPadding((int) DimensionUtils.dpToPx(getContext().getResources(), 8), (int) DimensionUtils.dpToPx(getContext().getResources(), 8), (int) DimensionUtils.dpToPx(getContext().getResources(), 8), (int) DimensionUtils.dpToPx(getContext().getResources(), 8));
        dilatingDotsProgressBarLayoutParams.addRule(RelativeLayout.CENTER_IN_PARENT);
        dilatingDotsProgressBar.setLayoutParams(dilatingDotsProgressBarLayoutParams);


        videoPlayer = new VideoPlayerView(getContext());
        RelativeLayout.LayoutParams videoLayoutParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT);
        videoLayoutParams.addRule(RelativeLayout.CENTER_IN_PARENT);
        videoPlayer.setLayoutParams(videoLayoutParams);
        videoPlayer.setVisibility(View.VISIBLE);

        // RelativeLayout draws later children on top, so the video goes in first and the dots,
        // and the controls layer added last, sit above it.
        videoLayout.addView(videoPlayer);
        videoLayout.addView(dilatingDotsProgressBar);

        // The dots show from the start and hide once rendering begins.
        dilatingDotsProgressBar.showNow();

        videoPlayer.setOnInfoListener(new MediaPlayer.OnInfoListener() {
            @Override
            public boolean onInfo(MediaPlayer mp, int what, int extra) {
                // Buffering shows the dots again and its end hides them.
                if (MediaPlayer.MEDIA_INFO_VIDEO_RENDERING_START == what) {
                    dilatingDotsProgressBar.hideNow();
                }
                if (MediaPlayer.MEDIA_INFO_BUFFERING_START == what) {
                    dilatingDotsProgressBar.showNow();
                }
                if (MediaPlayer.MEDIA_INFO_BUFFERING_END == what) {
                    dilatingDotsProgressBar.hideNow();
                }
                // Returning false marks the info as not handled here.
                return false;
            }
        });

        DonutProgress.a donutProgressOptions = new DonutProgress.a(
                Color.TRANSPARENT,
                null,
                Color.TRANSPARENT,
                Color.WHITE,
                DimensionUtils.dpToPx(getContext().getResources(), 2),
                DimensionUtils.dpToPx(getContext().getResources(), 2),
                DimensionUtils.spToPxFloat(getContext().getResources(), 12),
                Color.WHITE,
                null,
                null,
                Color.rgb(35, 31, 32)
        );
        // Starts at zero until the progress loop writes real values.
        progressRing = new DonutProgress(getContext(), null, 0, donutProgressOptions);
        progressRing.setProgress(0);
        RelativeLayout.LayoutParams progressLayoutParams = new RelativeLayout.LayoutParams(
                (int) DimensionUtils.dpToPx(getContext().getResources(), 34),
                (int) DimensionUtils.dpToPx(getContext().getResources(), 34));
        progressLayoutParams.setMargins((int) DimensionUtils.dpToPx(getContext().getResources(), 10), (int) DimensionUtils.dpToPx(getContext().getResources(), 10), (int) DimensionUtils.dpToPx(getContext().getResources(), 10), (int) DimensionUtils.dpToPx(getContext().getResources(), 10));
        progressLayoutParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
        progressLayoutParams.addRule(RelativeLayout.ALIGN_PARENT_LEFT);
        progressRing.setLayoutParams(progressLayoutParams);

        controls.addView(progressRing);

        // Sized 34 dp and pinned to the top right corner with a 12 dp margin.
        soundToggle = new ImageView(getContext());
        RelativeLayout.LayoutParams soundButtonLayoutParams = new RelativeLayout.LayoutParams(
                (int) DimensionUtils.dpToPx(getContext().getResources(), 34),
                (int) DimensionUtils.dpToPx(getContext().getResources(), 34));
        soundButtonLayoutParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
        soundButtonLayoutParams.addRule(RelativeLayout.ALIGN_PARENT_TOP);
        soundButtonLayoutParams.setMargins((int) DimensionUtils.dpToPx(getContext().getResources(), 12), (int) DimensionUtils.dpToPx(getContext().getResources(), 12), (int) DimensionUtils.dpToPx(getContext().getResources(), 12), (int) DimensionUtils.dpToPx(getContext().getResources(), 12));

        soundToggle.setLayoutParams(soundButtonLayoutParams);
        soundToggle.setPadding(0, 0, 0, 0);
        soundToggle.setScaleType(ImageView.ScaleType.FIT_XY);
        // With no audio service the method returns here, so the sound toggle, logo and controls
        // layer are never added and setContentView is not called.
        AudioManager audioManager = (AudioManager) getContext().getSystemService(Context.AUDIO_SERVICE);
        if (audioManager == null) {
            return;
        }
        // The first icon follows the ringer mode, not the player's mute state; silent and vibrate
        // both show sound off, and any other mode leaves it empty.
        switch (audioManager.getRingerMode()) {
            case AudioManager.RINGER_MODE_NORMAL:
                soundToggle.setImageResource(R.drawable.ic_sound_on);
                break;
            case AudioManager.RINGER_MODE_SILENT:
                soundToggle.setImageResource(R.drawable.ic_sound_off);
                break;
            case AudioManager.RINGER_MODE_VIBRATE:
                soundToggle.setImageResource(R.drawable.ic_sound_off);
                break;
        }

        controls.addView(soundToggle);


        // Same 34 dp size as the toggle but in the top left corner with an 8 dp margin.
        ImageView tapsellLogo = new ImageView(getContext());
        RelativeLayout.LayoutParams tapsellLogoLayoutParams = new RelativeLayout.LayoutParams(
                (int) DimensionUtils.dpToPx(getContext().getResources(), 34),
                (int) DimensionUtils.dpToPx(getContext().getResources(), 34));
        tapsellLogoLayoutParams.addRule(RelativeLayout.ALIGN_PARENT_LEFT);
        tapsellLogoLayoutParams.addRule(RelativeLayout.ALIGN_PARENT_TOP);
        tapsellLogoLayoutParams.setMargins((int) DimensionUtils.dpToPx(getContext().getResources(), 8), (int) DimensionUtils.dpToPx(getContext().getResources(), 8), (int) DimensionUtils.dpToPx(getContext().getResources(), 8), (int) DimensionUtils.dpToPx(getContext().getResources(), 8));

        tapsellLogo.setLayoutParams(tapsellLogoLayoutParams);
        tapsellLogo.setPadding(0, 0, 0, 0);
        tapsellLogo.setScaleType(ImageView.ScaleType.FIT_XY);
        tapsellLogo.setImageResource(R.drawable.logo_tapsell);
        tapsellLogo.setBackgroundColor(Color.TRANSPARENT);
        tapsellLogo.setVisibility(View.VISIBLE);

        controls.addView(tapsellLogo);

        videoLayout.addView(controls);
        setContentView(videoLayout);
    }


    /**
     * Exceptions from pausing are logged with their message and not rethrown.
     */
    public void pauseVideo() {
        if (videoPlayer != null) {
            try {
                videoPlayer.pause();
            } catch (Exception e) {
                TapsellLogger.logErrorDefaultTag(e.getMessage());
            }
        }
    }

    public void startVideo() {
        // Runs only after onPrepared has set prepared.
        if (prepared) {
            try {
                videoPlayer.start();
                videoPlayer.notifyStarted();
                // Clearing the prepared listener after the start keeps a later prepare callback
                // from calling startVideo again.
                videoPlayer.setOnPreparedListener(null);
                // If an earlier step throws, this line is skipped and the controls stay hidden.
                controls.setVisibility(View.VISIBLE);
            } catch (Exception e) {
                TapsellLogger.logErrorDefaultTag(e.getMessage());
            }
        }
    }

    public final void setupPlayer() {
        // The loop starts before the source is set and writes progress only while the player is
        // playing.
        startProgressUpdates();
        if (videoPlayer != null && suggestion != null) {
            videoPlayer.setMuteListener(new VideoPlayerView.MuteListener() {
                @Override
                public void onMute() {
                    soundToggle.setImageResource(R.drawable.ic_sound_off);
                }

                @Override
                public void onUnmute() {
                    soundToggle.setImageResource(R.drawable.ic_sound_on);
                }
            });
            soundToggle.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (videoPlayer != null) {
                        if (videoPlayer.isMuted()) {
                            videoPlayer.unmute();
                        } else {
                            videoPlayer.mute();
                        }
                    }
                }
            });
            // Registered before setVideoURI starts loading the source, so the prepared callback
            // has a listener when it fires.
            videoPlayer.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
                @Override
                public void onPrepared(MediaPlayer mediaPlayer) {
                    prepared = true;
                    startVideo();
                }
            });
            videoPlayer.setVideoURI(Uri.parse(suggestion.getCreative().getVideoUrl()));
            videoPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                @Override
                public void onCompletion(MediaPlayer mediaPlayer) {
                    // Clearing prepared stops a later startVideo call from restarting playback.
                    prepared = false;
                    dismiss();
                }
            });
            videoPlayer.setOnErrorListener(new MediaPlayer.OnErrorListener() {
                @Override
                public boolean onError(MediaPlayer mediaPlayer, int what, int extra) {
                    prepared = false;
                    dismiss();
                    return false;
                }
            });
        } else {
            // Without a player or a suggestion there is nothing to play, so the dialog closes at
            // once.
            dismiss();
        }
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Must come before buildLayout, which calls setContentView.
        requestWindowFeature(Window.FEATURE_NO_TITLE);

        // A touch outside the content cancels the dialog.
        this.setCanceledOnTouchOutside(true);

        buildLayout();

        initHandler();

        setupPlayer();
    }


    @Override
    protected void onStop() {
        super.onStop();
        // The progress loop ends with the dialog, so it no longer holds the player.
        progressStopped = true;
        if (handler != null) handler.removeCallbacksAndMessages(null);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Volume up unmutes a muted player, and the event still goes to the superclass.
        if (keyCode == KeyEvent.KEYCODE_VOLUME_UP) {
            if (videoPlayer != null && videoPlayer.isMuted()) {
                videoPlayer.unmute();
            }
        }
        return super.onKeyDown(keyCode, event);
    }
}
