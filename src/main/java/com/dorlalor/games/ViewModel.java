/*
 * Holds the game catalogue for the UI: the built-in JSON text in roms is parsed into romsArray,
 * and prepareList turns it into one HashMap per game in data, keyed by the App key constants. The
 * constructor also loads a text file from the roms directory into the freeGames LiveData, which
 * prepareList reads when it titles files found on disk. Every GameHost method and the extra
 * actions (download, extract, coins, resume settings, launching a game) forward to static helpers
 * in ViewModelActions with this ViewModel as the host. needContext is the one exception: it hands
 * out the Application those helpers draw on.
 */
package com.dorlalor.games;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.AssetManager;

import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.MutableLiveData;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Scanner;

import org.json.JSONArray;

public class ViewModel extends AndroidViewModel implements GameHost {
    /**
     * Cast to App once in the constructor; needContext returns this field, so paths, assets and
     * preferences all come from it.
     */
    public App app;
    /**
     * One map per listed game, cleared and refilled by prepareList; each map's indexKey entry
     * equals its position in this list.
     */
    public ArrayList<HashMap<String, ?>> data;
    /**
     * The .freeGames.txt file inside the roms directory; its whole text becomes freeGames.
     */
    public File freeGamesFile;
    /**
     * Parsed from roms in the constructor; prepareList reads its entries by index with
     * optJSONObject.
     */
    public JSONArray romsArray;
    /**
     * Each object supplies the fields prepareList reads with optString: a missing key yields an
     * empty string, except title, which falls back to the name path. An empty roms string switches
     * prepareList to listing files on disk instead.
     */
    public String roms =
            "[{\"core\":\"snes9x2005_plus.so\",\"image\":\"pop.webp\",\"size\":\"f\",\"name\":\"Prince of Persia (U).smc\",\"title\":\"_Prince of Persia\",\"layer\":\"snes.cfg\"},{\"core\":\"snes9x2005_plus.so\",\"image\":\"pop2.webp\",\"name\":\"Prince of Persia 2 - The Shadow & The Flame (U).smc\",\"title\":\"Prince of Persia 2 - The Shadow & The Flame\",\"layer\":\"snes.cfg\"},{\"core\":\"vba_next.so\",\"image\":\"popsot.webp\",\"name\":\"Prince of Persia - The Sands of Time (USA) (En,Fr,Es) (Rev 1).gba\",\"title\":\"Prince of Persia - The Sands of Time\",\"layer\":\"gba.cfg\"},{\"core\":\"flycast.so\",\"image\":\"popan.webp\",\"size\":\"538500000\",\"name\":\"Prince of Persia - Arabian Nights (US).chd\",\"title\":\"Prince of Persia - Arabian Nights\",\"layer\":\"dreamcast.cfg\",\"url\":\"https://archive.org/download/Dreamcast-CHD-Arquivista/Prince%20of%20Persia%20-%20Arabian%20Nights%20%28US%29.chd\"},{\"zip\":\"Prince of Persia - Revelations (USA) (En,Fr,Es).7z\",\"core\":\"ppsspp.so\",\"image\":\"popr.webp\",\"size\":\"638500000\",\"name\":\"Prince of Persia - Revelations (USA) (En,Fr,Es).iso\",\"title\":\"Prince of Persia - Revelations\",\"layer\":\"psp.cfg\",\"url\":\"https://archive.org/download/rr-sony-playstation-portable/usa/Prince%20of%20Persia%20-%20Revelations%20%28USA%29%20%28En%2CFr%2CEs%29.7z\"},{\"zip\":\"Prince of Persia - Rival Swords (USA) (En,Fr,Es).7z\",\"core\":\"ppsspp.so\",\"image\":\"poprs.webp\",\"size\":\"755400000\",\"name\":\"Prince of Persia - Rival Swords (USA) (En,Fr,Es).iso\",\"title\":\"Prince of Persia - Rival Swords\",\"layer\":\"psp.cfg\",\"url\":\"https://archive.org/download/rr-sony-playstation-portable/usa/Prince%20of%20Persia%20-%20Rival%20Swords%20%28USA%29%20%28En%2CFr%2CEs%29.7z\"},{\"zip\":\"Prince of Persia - The Forgotten Sands (USA) (En,Fr,Es).7z\",\"core\":\"ppsspp.so\",\"image\":\"poptfs.webp\",\"size\":\"414600000\",\"name\":\"Prince of Persia - The Forgotten Sands (USA) (En,Fr,Es).iso\",\"title\":\"Prince of Persia - The Forgotten Sands\",\"layer\":\"psp.cfg\",\"url\":\"https://archive.org/download/rr-sony-playstation-portable/usa/Prince%20of%20Persia%20-%20The%20Forgotten%20Sands%20%28USA%29%20%28En%2CFr%2CEs%29.7z\"},{\"zip\":\"Prince of Persia - The Fallen King (Europe) (En,Fr,De,Es,It).nds.7z\",\"core\":\"desmume2015.so\",\"image\":\"poptfk.webp\",\"size\":\"15100000\",\"name\":\"Prince of Persia - The Fallen King (Europe) (En,Fr,De,Es,It).nds\",\"title\":\"Prince of Persia - The Fallen King\",\"layer\":\"nds.cfg\",\"url\":\"https://archive.org/download/nds-romset/Prince%20of%20Persia%20-%20The%20Fallen%20King%20%28Europe%29%20%28En%2CFr%2CDe%2CEs%2CIt%29.nds.7z\"},{\"zip\":\"Prince of Persia - The Forgotten Sands (Europe) (En,Fr,De,Es,It,Nl) (NDSi Enhanced).nds.7z\",\"core\":\"desmume2015.so\",\"image\":\"poptfsn.webp\",\"size\":\"14900000\",\"name\":\"Prince of Persia - The Forgotten Sands (Europe) (En,Fr,De,Es,It,Nl) (NDSi Enhanced).nds\",\"title\":\"Prince of Persia - The Forgotten Sands\",\"layer\":\"nds.cfg\",\"url\":\"https://archive.org/download/nds-romset/Prince%20of%20Persia%20-%20The%20Forgotten%20Sands%20%28Europe%29%20%28En%2CFr%2CDe%2CEs%2CIt%2CNl%29%20%28NDSi%20Enhanced%29.nds.7z\"},{\"zip\":\"Battles of Prince of Persia (Europe) (En,Fr,De,Es,It,Nl).nds.7z\",\"core\":\"desmume2015.so\",\"image\":\"bopop.webp\",\"size\":\"14300000\",\"name\":\"Battles of Prince of Persia (Europe) (En,Fr,De,Es,It,Nl).nds\",\"title\":\"Battles of Prince of Persia\",\"layer\":\"nds.cfg\",\"url\":\"https://archive.org/download/nds-romset/Battles%20of%20Prince%20of%20Persia%20%28Europe%29%20%28En%2CFr%2CDe%2CEs%2CIt%2CNl%29.nds.7z\"}]";
    /**
     * Starts as an empty string, so the contains check in prepareList still has text when the file
     * is absent.
     */
    public MutableLiveData<String> freeGames;

    /**
     * Order matters: romsArray and freeGames must be set before prepareList, which reads both.
     */
    public ViewModel(Application application) {
        super(application);
        this.app = (App) getApplication();
        // romsDir goes through the helpers to needContext, which returns the app field set on the
        // line before.
        this.freeGamesFile = romsDir(".freeGames.txt");
        this.freeGames = new MutableLiveData<>("");
        this.data = new ArrayList<>();
        App.runSafely(
                () -> {
                    this.romsArray = new JSONArray(roms);
                });
        App.runSafely(
                () -> {
                    if (freeGamesFile.exists()) {
                        try (Scanner scanner = new Scanner(freeGamesFile)) {
                            // The \\Z delimiter matches only at the end of input, so next()
                            // returns the file's whole text as one token.
                            freeGames.setValue(scanner.useDelimiter("\\Z").next());
                        }
                    } else if (freeGamesFile.getParentFile().mkdirs()) {
                        freeGamesFile.createNewFile();
                    }
                });
        prepareList();
    }

    @Override
    public boolean areAssetsExtracted() {
        // True only when the assets marker file exists.
        return ViewModelActions.checkAssetsExtracted(this);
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
    public File cacheOfAssets() {
        return ViewModelActions.getAssetsCacheFile(this);
    }

    @Override
    public File cacheOfRoms() {
        return ViewModelActions.getRomsCacheFile(this);
    }

    @Override
    public File cacheOfSharedLibs() {
        return ViewModelActions.getSharedLibsCacheFile(this);
    }

    @Override
    public void copyLayerFromAsset(String layerAsset) {
        ViewModelActions.copyLayerAsset(this, layerAsset);
    }

    @Override
    public String corePath(Object coreName) {
        return ViewModelActions.buildCorePath(this, coreName);
    }

    /**
     * The HTTP call runs synchronously on the calling thread, so this must be called off the main
     * thread.
     */
    public void download(String url, final File file, final Dialog progress) throws IOException {
        ViewModelActions.downloadFile(this, url, file, progress);
    }

    public void enableFullFree() {
        ViewModelActions.markFullFree(this);
    }

    @Override
    public void execCommands() throws IOException {
        ViewModelActions.runStartupCommands(this);
    }

    /**
     * Returns at once for a missing file or one outside the external cache dir; the dialog shows
     * progress.
     */
    public void extract(final File file, final String outputDir, final Dialog progress) {
        ViewModelActions.extractArchive(this, file, outputDir, progress);
    }

    @Override
    public void extractAssetsIFNotFound() {
        ViewModelActions.extractMissingAssets(this);
    }

    @Override
    public void extractAssetsThread() {
        ViewModelActions.extractAssetsArchive(this);
    }

    @Override
    public void extractFiles() {
        ViewModelActions.extractAllFiles(this);
    }

    @Override
    public void extractRoms() {
        ViewModelActions.doNothing(this);
    }

    @Override
    public void extractSharedLibs() {
        ViewModelActions.extractLibsFromAssets(this);
    }

    @Override
    public AssetManager getAssets() {
        return ViewModelActions.getAssetManager(this);
    }

    @Override
    public SharedPreferences.Editor getEditor() {
        return ViewModelActions.openEditor(this);
    }

    @Override
    public Dialog getProgress() {
        return ViewModelActions.createProgressDialog(this);
    }

    public String getResumeCore() {
        return ViewModelActions.readResumeCore(this);
    }

    public String getResumeLayer() {
        return ViewModelActions.readResumeLayer(this);
    }

    public String getResumeRom() {
        return ViewModelActions.readResumeRom(this);
    }

    @Override
    public SharedPreferences getSharedPreferences() {
        return ViewModelActions.openPreferences(this);
    }

    /**
     * True when action is the download or see-options key and has been handled, false for any
     * other action.
     */
    public boolean isAd(String value, String action) {
        return ViewModelActions.handleAdAction(this, value, action);
    }

    @Override
    public boolean isFullFree() {
        return ViewModelActions.readFullFree(this);
    }

    @Override
    public Activity needActivity() {
        return ViewModelActions.castActivity(this);
    }

    @Override
    public App needApp() {
        return ViewModelActions.getAppFromContext(this);
    }

    /**
     * The only GameHost method answered here rather than forwarded; it hands the helpers the App
     * instance.
     */
    @Override
    public Context needContext() {
        return app;
    }

    @Override
    public boolean negativeToast(int resId) {
        return ViewModelActions.showToastAndFail(this, resId);
    }

    /**
     * A negative amount spends and a positive one adds; spendCoins refuses only a spend larger
     * than the balance.
     */
    public boolean plusAssignCoin(int amount) {
        return ViewModelActions.spendCoins(this, amount);
    }

    /**
     * Rebuilds data from romsArray or from the roms directory listing. listFiles returns null when
     * the path is not a listable directory, and then data is left exactly as it was.
     */
    public void prepareList() {
        // start position
        int position = 0;
        File[] files;
        // Only an empty roms string takes the disk-listing branch; any other value uses romsArray.
        // Both branches need the directory to list.
        boolean empty = roms.isEmpty();
        if ((files = romsDir().listFiles()) != null) {
            data.clear();
            if (empty) {
                for (File file : files) {
                    // Skips directories, hidden files with a leading dot (such as .freeGames.txt
                    // and the roms marker) and .webp images.
                    if (file.isFile() && !file.getName().startsWith(".") && !file.getName().endsWith(".webp")) {
                        boolean nbspPrefixed = file.getName().startsWith("\u00a0");
                        HashMap<String, Object> hash = new HashMap<>();
                        hash.put(App.nameKey, file);
                        hash.put(App.imageKey, "");
                        hash.put(App.sizeKey, "");
                        hash.put(App.coreKey, App.coreLibraryName);
                        // A file whose quoted name appears in freeGames gets a leading underscore,
                        // so game.smc is titled _game.smc.
                        hash.put(App.titleKey, (freeGames.getValue().contains(App.quote(file.getName())) ? "_" : "") + file.getName());
                        hash.put(App.layerKey, "");
                        hash.put(App.zipKey, "");
                        // For files on disk the url entry carries the local path, and every file
                        // uses App.coreLibraryName as its core.
                        hash.put(App.urlKey, file.getPath());
                        hash.put(App.modKey, "");
                        hash.put(App.indexKey, position);
                        data.add(hash);
                    } else position--;
                    position++;
                }
            } else
                for (int index = 0; index < romsArray.length(); index++) {
                    HashMap<String, Object> hash = new HashMap<>();
                    // Name and image become paths inside the roms directory, e.g. x.webp becomes
                    // <cache>/roms/x.webp; an empty value stays empty.
                    hash.put(
                            App.nameKey,
                            romsPath(romsArray.optJSONObject(index).optString(App.nameKey)));
                    hash.put(
                            App.imageKey,
                            romsPath(romsArray.optJSONObject(index).optString(App.imageKey)));
                    hash.put(App.sizeKey, romsArray.optJSONObject(index).optString(App.sizeKey));
                    hash.put(App.coreKey, romsArray.optJSONObject(index).optString(App.coreKey));
                    // A missing title falls back to the name path already stored above, so the
                    // name must be put first.
                    hash.put(
                            App.titleKey,
                            romsArray.optJSONObject(index).optString(App.titleKey, String.valueOf(hash.get(App.nameKey))));
                    hash.put(App.layerKey, romsArray.optJSONObject(index).optString(App.layerKey));
                    hash.put(App.zipKey, romsArray.optJSONObject(index).optString(App.zipKey));
                    hash.put(App.urlKey, romsArray.optJSONObject(index).optString(App.urlKey));
                    hash.put(App.modKey, romsArray.optJSONObject(index).optString(App.modKey));
                    // index is the entry's position in romsArray, which equals its position in
                    // data because every entry is added.
                    hash.put(App.indexKey, index);
                    data.add(hash);
                }
        }
    }

    @Override
    public File romsDir() {
        // Resolves to the roms folder under the app's internal cache dir.
        return ViewModelActions.getRomsDir(this);
    }

    @Override
    public File romsDir(String name) {
        return ViewModelActions.getNamedRomsDir(this, name);
    }

    @Override
    public String romsPath() {
        return ViewModelActions.getRomsPath(this);
    }

    /**
     * Maps a file name to its path inside the roms directory, or to "" when the name is empty.
     */
    public String romsPath(Object value) {
        return ViewModelActions.resolveRomsPath(this, value);
    }

    /**
     * Stores rom, core and layer as three separate preference edits, each applied on its own.
     */
    public void setResume(String rom, String core, String layer) {
        ViewModelActions.saveResume(this, rom, core, layer);
    }

    @Override
    public void setResumeCore(String value) {
        ViewModelActions.storeResumeCore(this, value);
    }

    @Override
    public void setResumeLayer(String value) {
        ViewModelActions.storeResumeLayer(this, value);
    }

    @Override
    public void setResumeRom(String value) {
        ViewModelActions.storeResumeRom(this, value);
    }

    @Override
    public void showToast(int resId) {
        ViewModelActions.showToastResource(this, resId);
    }

    public void showToast(String text) {
        ViewModelActions.showToastText(this, text);
    }

    /**
     * Ensures the extracted files and the layer copy exist, then starts GameActivity for a result.
     */
    public void startGame(String romName, String core, String layer) {
        ViewModelActions.startGame(this, romName, core, layer);
    }
}
