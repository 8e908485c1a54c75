/*
 * Launches the RetroActivity emulator screen. onCreate copies seven string extras from its own
 * intent onto a new RetroActivity intent, keeps that intent in the static RetroActivity.a and
 * starts it for result. onActivityResult closes this activity on an OK or cancelled result and
 * otherwise starts the stored intent again. Every other method serves GameHost or mirrors a
 * fragment helper, each forwarding to a static ViewModelActions method with this activity as the
 * host, except needActivity, which returns this directly.
 */
package com.dorlalor.games;

import static android.content.Intent.FLAG_ACTIVITY_NEW_TASK;
import static com.dorlalor.games.App.configFileKey;
import static com.dorlalor.games.App.dataDirKey;
import static com.dorlalor.games.App.extDirKey;
import static com.dorlalor.games.App.imeKey;
import static com.dorlalor.games.App.libretroKey;
import static com.dorlalor.games.App.orientationKey;
import static com.dorlalor.games.App.romExtraKey;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.media.AudioManager;
import android.os.Bundle;

import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentActivity;

import com.retroarch.browser.retroactivity.RetroActivity;

import java.io.File;
import java.io.IOException;

public final class GameActivity extends FragmentActivity implements GameHost {
    @Override
    public void onCreate( Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Routes the hardware volume keys to the music stream while this activity is in front.
        setVolumeControlStream(AudioManager.STREAM_MUSIC);
        Intent intent = new Intent(this, RetroActivity.class);
        // Each extra is copied as a string; an absent one is passed on as null.
        intent.putExtra(romExtraKey, getIntent().getStringExtra(romExtraKey));
        intent.putExtra(libretroKey, getIntent().getStringExtra(libretroKey));
        intent.putExtra(configFileKey, getIntent().getStringExtra(configFileKey));
        intent.putExtra(imeKey, getIntent().getStringExtra(imeKey));
        intent.putExtra(dataDirKey, getIntent().getStringExtra(dataDirKey));
        intent.putExtra(extDirKey, getIntent().getStringExtra(extDirKey));
        intent.putExtra(orientationKey, getIntent().getStringExtra(orientationKey));
        // The ROM extra must be present, since endsWith is called on it. A path such as game.iso
        // starts without a new task; any other path, say game.zip, gets FLAG_ACTIVITY_NEW_TASK.
        if (!getIntent().getStringExtra(romExtraKey).endsWith(".iso"))intent.setFlags(FLAG_ACTIVITY_NEW_TASK);
        // Kept statically so onActivityResult can relaunch exactly the same intent.
        RetroActivity.a = intent;
        // The request code must match the one checked in onActivityResult.
        startActivityForResult(intent, 56465);
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        // Results for other request codes are ignored; an OK or cancelled result ends this
        // activity with finish.
        super.onActivityResult(requestCode, resultCode, data);
        // any other result code relaunches the emulator with the same intent
        if (requestCode == 56465)
        if (resultCode == RESULT_OK || resultCode == RESULT_CANCELED) finish();
        else startActivityForResult(RetroActivity.a, 56465);
    }

    /**
     * The three resume getters read back what setResume or the single setters stored through
     * ViewModelActions.
     */
    public String getResumeRom() {
        return ViewModelActions.readResumeRom(this);
    }

    public String getResumeCore() {
        return ViewModelActions.readResumeCore(this);
    }

    public String getResumeLayer() {
        return ViewModelActions.readResumeLayer(this);
    }

    /**
     * Stores rom, core and layer in one call, matching the triple the game list passes to
     * startGame and then setResume.
     */
    public void setResume(String rom, String core, String layer) {
        ViewModelActions.saveResume(this, rom, core, layer);
    }

    /**
     * A true result means ViewModelActions dealt with this entry, and the game list then stops
     * handling the tap.
     */
    public boolean isAd(String url, String core) {
        return ViewModelActions.handleAdAction(this, url, core);
    }

    @Override
    public void setResumeRom(String rom) {
        ViewModelActions.storeResumeRom(this, rom);
    }

    @Override
    public void setResumeCore(String core) {
        ViewModelActions.storeResumeCore(this, core);
    }

    @Override
    public void setResumeLayer(String layer) {
        ViewModelActions.storeResumeLayer(this, layer);
    }

    @Override
    public void extractFiles() {
        ViewModelActions.extractAllFiles(this);
    }

    @Override
    public void extractSharedLibs() {
        ViewModelActions.extractLibsFromAssets(this);
    }

    @Override
    public void extractAssetsIFNotFound() {
        ViewModelActions.extractMissingAssets(this);
    }

    @Override
    public void copyLayerFromAsset(String layer) {
        ViewModelActions.copyLayerAsset(this, layer);
    }

    @Override
    public File cacheOfSharedLibs() {
        return ViewModelActions.getSharedLibsCacheFile(this);
    }

    @Override
    public void extractRoms() {
        ViewModelActions.doNothing(this);
    }

    @Override
    public boolean areNativeLibExtracted() {
        return ViewModelActions.checkNativeLibExtracted(this);
    }

    @Override
    public boolean areRomsExtracted() {
        return ViewModelActions.checkRomsExtracted(this);
    }

    @Override
    public boolean areAssetsExtracted() {
        return ViewModelActions.checkAssetsExtracted(this);
    }

    @Override
    public void extractAssetsThread() {
        ViewModelActions.extractAssetsArchive(this);
    }

    @Override
    public Dialog getProgress() {
        return ViewModelActions.createProgressDialog(this);
    }

    @Override
    public void execCommands() throws IOException {
        ViewModelActions.runStartupCommands(this);
    }

    @Override
    public File romsDir(String item) {
        return ViewModelActions.getNamedRomsDir(this, item);
    }

    @Override
    public File romsDir() {
        return ViewModelActions.getRomsDir(this);
    }

    @Override
    public String romsPath() {
        return ViewModelActions.getRomsPath(this);
    }

    @Override
    public String corePath(Object item) {
        return ViewModelActions.buildCorePath(this, item);
    }

    public void startGame(String rom, String core, String layer) {
        ViewModelActions.startGame(this, rom, core, layer);
    }

    @Override
    public void showToast(int current) {
        ViewModelActions.showToastResource(this, current);
    }

    public void showToast(String text) {
        ViewModelActions.showToastText(this, text);
    }

    @Override
    public Context needContext() {
        // needContext goes through ViewModelActions, while needActivity below simply returns this
        // activity.
        return ViewModelActions.activityAsContext(this);
    }

    @Override
    public App needApp() {
        return ViewModelActions.getAppFromContext(this);
    }

    @Override
    public Activity needActivity() {
        return this;
    }

    @Override
    public boolean negativeToast(int current) {
        return ViewModelActions.showToastAndFail(this, current);
    }

    public void enableFullFree() {
        ViewModelActions.markFullFree(this);
    }

    /**
     * Forwards the signed coin change; the game list passes -1 and starts a paid game only when
     * the result is true.
     */
    public boolean plusAssignCoin(int delta) {
        return ViewModelActions.spendCoins(this, delta);
    }

    @Override
    public File cacheOfRoms() {
        return ViewModelActions.getRomsCacheFile(this);
    }

    public String romsPath(Object item) {
        return ViewModelActions.resolveRomsPath(this, item);
    }

    /**
     * Unpacks the archive into the given path, sharing the progress dialog with download.
     */
    public void extract(File file, String romsPath, Dialog progress) {
        ViewModelActions.extractArchive(this, file, romsPath, progress);
    }

    /**
     * May throw IOException, which the game list's download thread catches to show a network
     * error.
     */
    public void download(String url, File file, Dialog progress) throws IOException {
        ViewModelActions.downloadFile(this, url, file, progress);
    }

    @Override
    public File cacheOfAssets() {
        return ViewModelActions.getAssetsCacheFile(this);
    }

    /**
     * Preferences and editor both come from ViewModelActions, so every GameHost reads and writes
     * through the same helper.
     */
    @Override
    public SharedPreferences getSharedPreferences() {
        return ViewModelActions.openPreferences(this);
    }

    @Override
    public SharedPreferences.Editor getEditor() {
        return ViewModelActions.openEditor(this);
    }

    @Override
    public boolean isFullFree() {
        return ViewModelActions.readFullFree(this);
    }
}
