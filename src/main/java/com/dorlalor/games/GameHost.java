/*
 * Gathers the context, storage paths, extraction steps, preferences, resume settings and toasts
 * that the static helpers in ViewModelActions need; each helper takes a GameHost and calls back
 * through it. ViewModel implements it by returning its App from needContext and forwarding every
 * other method to a ViewModelActions helper, so one helper reaches another by way of the host.
 */
package com.dorlalor.games;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.AssetManager;

import java.io.File;
import java.io.IOException;

public interface GameHost {
    boolean areAssetsExtracted();

    boolean areNativeLibExtracted();

    boolean areRomsExtracted();

    /**
     * The three cacheOf methods return marker files, and the matching are...Extracted checks test
     * only whether each one exists.
     */
    File cacheOfAssets();

    File cacheOfRoms();

    File cacheOfSharedLibs();

    void copyLayerFromAsset(String layerAsset);

    String corePath(Object coreName);

    void execCommands() throws IOException;

    void extractAssetsIFNotFound();

    void extractAssetsThread();

    void extractFiles();

    void extractRoms();

    void extractSharedLibs();

    AssetManager getAssets();

    SharedPreferences.Editor getEditor();

    Dialog getProgress();

    SharedPreferences getSharedPreferences();

    boolean isFullFree();

    Activity needActivity();

    App needApp();

    Context needContext();

    /**
     * ViewModel's implementation shows the toast and returns false, so a caller can return its
     * result as a failure.
     */
    boolean negativeToast(int resId);

    File romsDir();

    File romsDir(String name);

    String romsPath();

    void setResumeCore(String value);

    void setResumeLayer(String value);

    void setResumeRom(String value);

    void showToast(int resId);
}
