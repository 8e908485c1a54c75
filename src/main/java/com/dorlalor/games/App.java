/*
 * Holds process-wide constants and start-up work: string keys shared by intents and game-list
 * maps, the device's first and second ABI names, Glide options that bypass caching, and a weak
 * reference to the application context. onCreate stores that reference, sets StoragePaths.baseDir
 * to the external files root, then initializes TapsellPlus through runSafely so an SDK failure is
 * only logged. cachePath picks an ABI-named folder under the cache directory.
 */
package com.dorlalor.games;

import android.app.Application;
import android.content.Context;
import android.os.Build;

import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;

import ir.tapsell.plus.TapsellPlus;

import java.io.File;
import java.lang.ref.WeakReference;

import unnamed.StoragePaths;

public class App extends Application {
    public static String
            cLetterKey = "c", resumeRomKey = "r", fKey = "f", libretroKey = "LIBRETRO", resumeCoreKey = "rc", resumeLayerKey = "rl", imeKey = "IME",
            dataDirKey = "DATADIR", extDirKey = "EXTDIR", orientationKey = "ORIENTATION",
            seeOptionsKey = "see_options", supportEmail = "support@mail.example";

    public static String downloadAppKey = "download_app",
            separatorKey = "_", indexKey = "index", titleKey = "title", nameKey = "name", urlKey = "url",
            coreLibraryName = "libcore.so", imageKey = "image", layerKey = "layer", coreKey = "core", configFileKey = "CONFIGFILE",
            jniDirName = "jni", zipKey = "zip", romExtraKey = "ROM", sizeKey = "size", commandsFileName = "!commands.txt",
            mailtoScheme = "mailto:",modKey="mod";
    /**
     * Computed once at class load: the first supported ABI on Lollipop and later, else the legacy
     * CPU_ABI field.
     */
    public static String primaryAbi = Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP ? Build.SUPPORTED_ABIS[0] : Build.CPU_ABI;

    /**
     * String concatenation wraps the argument, so abc comes back with a double-quote mark on each
     * side.
     */
    public static String quote(String name){
        return '"'+name+'"';
    }

    private void initTapsell() throws Exception {
        TapsellPlus.initialize(this,"YOUR_TAPSELL_KEY",null);
    }
    /**
     * Turns off both memory and disk caching, so every load decodes the file again and a replaced
     * image shows at once.
     */
    public static RequestOptions imageOptions = new RequestOptions()
            .skipMemoryCache(true)
            .diskCacheStrategy(DiskCacheStrategy.NONE);

    // devices that report a single ABI fall back to the primary one
    public static String secondaryAbi = Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP
            ? (Build.SUPPORTED_ABIS.length > 1 ? Build.SUPPORTED_ABIS[1] : Build.SUPPORTED_ABIS[0])
            : Build.CPU_ABI2;
    public static WeakReference<Context> contextRef;

    /**
     * Tries the primary ABI folder, then the secondary one, then abiCacheFile; with no primary
     * folder but an existing secondary one, for example, the secondary path is returned. The last
     * fallback is returned whether or not it exists.
     */
    public String cachePath() {
        File path1 = new File(getCacheDir(), primaryAbi);
        File path2 = new File(getCacheDir(), secondaryAbi);
        if (!path1.exists()) {
            if (path2.exists()) {
                path1 = path2;
            } else {
                path1 = abiCacheFile();
            }
        }
        return path1.getPath();
    }

    public File abiCacheFile() {
        try {
            return new File(getCacheDir(), Build.SUPPORTED_ABIS[2]);
        }catch (Exception ignored){
            // fewer than three ABIs: the primary folder is named, as for a single ABI
            return new File(getCacheDir(), primaryAbi);
        }
    }

    /**
     * Any Exception from the block is printed and swallowed; Errors still propagate to the caller.
     */
    public static void runSafely(ThrowingRunnable block) {
        try {
            block.run();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
    public interface ThrowingRunnable {
        void run() throws Exception;
    }
    @Override
    public void onCreate() {
        super.onCreate();
        contextRef = new WeakReference<>(this);
        StoragePaths.baseDir = getExternalFilesDir("").getAbsolutePath();
        runSafely(this::initTapsell);
    }
}
