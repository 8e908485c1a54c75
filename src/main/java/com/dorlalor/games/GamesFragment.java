/*
 * Shows the game catalogue as a grid and launches, downloads or removes games. Rows come from the
 * shared ViewModel's data list of maps and are bound through SimpleAdapter with adapterViewBind,
 * which draws the cover, title, size badge and mod button. A tap starts a game whose ROM and core
 * files exist, charging one coin unless the entry is free, and otherwise offers to download and
 * extract it on a background thread. A long press opens a remove menu that deletes the ROM and
 * rebuilds the list.
 */
package com.dorlalor.games;

import static com.dorlalor.games.App.coreKey;
import static com.dorlalor.games.App.imageKey;
import static com.dorlalor.games.App.imageOptions;
import static com.dorlalor.games.App.indexKey;
import static com.dorlalor.games.App.layerKey;
import static com.dorlalor.games.App.modKey;
import static com.dorlalor.games.App.nameKey;
import static com.dorlalor.games.App.sizeKey;
import static com.dorlalor.games.App.titleKey;
import static com.dorlalor.games.App.urlKey;
import static com.dorlalor.games.App.zipKey;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.AssetManager;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.format.Formatter;
import android.view.LayoutInflater;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.PopupMenu;
import android.widget.SimpleAdapter;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.load.resource.bitmap.BitmapTransitionOptions;
import com.bumptech.glide.request.target.BitmapImageViewTarget;
import com.dorlalor.games.princeofpersia.R;

import java.io.File;
import java.io.IOException;

import unnamed.TextImage;

public class GamesFragment extends Fragment implements GameHost {
    /**
     * Grid whose item clicks and long clicks are wired in configListView.
     */
    public GridView listView;
    /**
     * Obtained from the activity's ViewModelProvider, so it is scoped to the activity and outlives
     * this view; its data list backs the adapter directly.
     */
    public ViewModel model;
    public SimpleAdapter adapter;
    /**
     * Row chosen by the last long press; the remove menu reads it.
     */
    public int selectedIndex = 0;
    /**
     * Bitmap request builder reused for every cover load.
     */
    public RequestBuilder<Bitmap> glider;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_games, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // initValues must run first, since configuration uses the adapter and grid it creates.
        initValues(view);
        initConfiguration();
    }

    public void initValues(View view) {
        model = new ViewModelProvider(requireActivity()).get(ViewModel.class);
        glider = Glide.with(requireContext()).asBitmap();
        listView = view.findViewById(R.id.list);
        // Keys and view ids pair by position: image to imageView, title to textView, core to
        // cardView, layer to layout, size to downloadView and index to mod_fab. cardView and
        // layout only receive their value as a tag in adapterViewBind.
        adapter = new SimpleAdapter(requireActivity(),
                model.data,
                R.layout.item,
                new String[]{imageKey, titleKey, coreKey, layerKey, sizeKey, indexKey},
                new int[]{R.id.imageView, R.id.textView, R.id.cardView, R.id.layout, R.id.downloadView, R.id.mod_fab});
    }

    public void initConfiguration() {
        configAdapter();
        configListView();
    }

    public void configAdapter() {
        // The binder always returns true, so SimpleAdapter never applies its own binding to these
        // views.
        adapter.setViewBinder(this::adapterViewBind);
    }

    public void configListView() {
        listView.setAdapter(adapter);
        listView.setOnItemClickListener(this::listItemClickPerform);
        listView.setOnItemLongClickListener(this::showListPopup);
    }

    /**
     * Deletes the ROM of the long-pressed row: only the file name of its name entry is kept and
     * resolved under romsDir, so a/Game.zip becomes romsDir("Game.zip"). The list is rebuilt only
     * when delete succeeds, but the adapter is notified either way, and every click returns true.
     */
    public PopupMenu.OnMenuItemClickListener menuListener = new PopupMenu.OnMenuItemClickListener() {
        @Override
        public boolean onMenuItemClick(MenuItem item) {
            if (item.getItemId() == R.id.menu_remove_item) {
                boolean wasRemoved = false;
                Object currentName = model.data.get(selectedIndex).get(nameKey);
                File currentFile = new File(String.valueOf(currentName));
                File currentResultFile = romsDir(currentFile.getName());
                wasRemoved = currentResultFile.delete();
                if (wasRemoved) model.prepareList();
                adapter.notifyDataSetChanged();
            }
            return true;
        }
    };

    /**
     * With imageOptions no cache is used, so every bind reads the file; a tenth-size thumbnail
     * shows first and the full image cross-fades in.
     */
    public void loadImage(File file, ImageView imageView) {
        final File finalFile = file;
        glider
                .load(finalFile)
                .apply(imageOptions)
                .transition(BitmapTransitionOptions.withCrossFade())
                .thumbnail(0.1f)
                .into(new BitmapImageViewTarget(imageView) {
                    // falls back to a generated image showing the file name
                    @Override
                    public void onLoadFailed(@Nullable Drawable placeholder) {
                        TextImage.Builder.with(needContext())
                                .text(finalFile.getName())
                                .shape(TextImage.Shape.RECTANGLE)
                                .into(imageView, ImageView.ScaleType.CENTER_CROP);
                    }
                });
    }

    /**
     * baseName drops only the last extension, so a/Game.v2.zip becomes a/Game.v2, and a value
     * without a dot is kept whole. Every bound view gets the raw value as its tag.
     */
    public boolean adapterViewBind(View view, Object data, String textRepresentation) {
        String baseName = textRepresentation;
        if (baseName.contains("."))
            baseName = textRepresentation.substring(0, textRepresentation.lastIndexOf('.'));
        if (view.getId() == R.id.imageView) {
            // Cover lookup order for a value Game.zip: Game.zip.webp, then Game.webp, then
            // romsDir("Game.zip"); if the final load fails, loadImage draws a text image instead.
            File file = new File(textRepresentation + ".webp");
            if (!file.exists()) file = new File(baseName + ".webp");
            if (!file.exists()) file = romsDir(textRepresentation);
            loadImage(file, (ImageView) view);
        } else if (view.getId() == R.id.textView) {
            TextView textView = view.findViewById(R.id.textView);
            // Each underscore in the title becomes the same marker the size badge shows for the
            // value f.
            textView.setText(baseName.replace("_", "\ud83c\udd93"));
        } else if (view.getId() == R.id.downloadView) {
            TextView textView = view.findViewById(R.id.downloadView);
            // Size value f shows a marker, an empty value shows nothing, and anything else must be
            // a byte count for Long.parseLong, formatted by Formatter.formatShortFileSize after
            // another marker; non-numeric text throws NumberFormatException.
            String text = textRepresentation.equals("f") ? "\ud83c\udd93" : textRepresentation.isEmpty() ? "" : ("\ud83d\udce5" + Formatter.formatShortFileSize(needContext(), Long.parseLong(textRepresentation)));
            textView.setText(text);
            // The badge is hidden with GONE only for an empty value.
            textView.setVisibility(textRepresentation.equals("f") || !textRepresentation.isEmpty() ? View.VISIBLE : View.GONE);
        } else if (view.getId() == R.id.mod_fab) {
            View button = view.findViewById(R.id.mod_fab);
            // For mod_fab the bound value is the row's index entry, which must be an Integer,
            // since it is cast to int and used as the row position to read the mod path, core and
            // layer.
            String modRom = model.data.get((int) data).get(modKey).toString();
            // INVISIBLE keeps the button's space in the layout, unlike GONE.
            button.setVisibility(modRom.isEmpty() ? View.INVISIBLE : View.VISIBLE);
            if (!modRom.isEmpty()) button.setOnClickListener(v -> {
                String rom = modRom;
                String core = String.valueOf(model.data.get((int) data).get(coreKey));
                String layer = String.valueOf(model.data.get((int) data).get(layerKey));
                File f = new File(rom);
                // file names starting with "_" are free to play
                boolean isMod = f.getName().startsWith("_");
                // Short-circuit order matters: a free name skips plusAssignCoin, so no coin is
                // taken; otherwise one coin is taken and the game starts only if that succeeds.
                // The resume triple is saved after startGame.
                if (isMod || plusAssignCoin(-1)) {
                    startGame(rom, core, layer);
                    setResume(rom, core, layer);
                }
            });
        }
        view.setTag(textRepresentation);
        return true;
    }

    /**
     * String.valueOf turns a missing map entry into the text null instead of throwing.
     */
    public void listItemClickPerform(AdapterView<?> parent, View view, int position, long id) {
        String name = String.valueOf(model.data.get(position).get(nameKey));
        String title = String.valueOf(model.data.get(position).get(titleKey));
        String url = String.valueOf(model.data.get(position).get(urlKey));
        String zip = String.valueOf(model.data.get(position).get(zipKey));
        String core = String.valueOf(model.data.get(position).get(coreKey));
        String layer = String.valueOf(model.data.get(position).get(layerKey));
        String modRom = String.valueOf(model.data.get(position).get(modKey));
        // When isAd reports true, the tap is fully handled there and nothing else runs.
        if (isAd(url, core)) return;
        File romFile = new File(name);
        if (romFile.exists()) {
            // A present ROM with a missing core file makes the tap do nothing.
            File coreFile = new File(corePath(core));
            if (coreFile.exists()) {
                // Free when either the title or the ROM file name starts with an underscore; then
                // no coin is spent.
                boolean mod = title.startsWith("_") || new File(name).getName().startsWith("_");
                if (mod || plusAssignCoin(-1)) {
                    startGame(name, core, layer);
                    setResume(name, core, layer);
                }
            }
        } else {
            // The ROM is absent, so a confirm dialog offers to fetch it; the message is a fixed
            // string.
            AlertDialog.Builder builder = new AlertDialog.Builder(needContext());
            builder.setMessage("\u0622\u06cc\u0627 \u0645\u06cc \u062e\u0648\u0627\u0647\u06cc\u062f \u0646\u0633\u062e\u0647 \u0627\u0635\u0644\u06cc \u0628\u0627\u0632\u06cc \u0631\u0627 \u062f\u0631\u06cc\u0627\u0641\u062a \u06a9\u0646\u06cc\u062f\u061f");
            builder.setPositiveButton(android.R.string.yes, (dialog, which) -> {
                // The progress dialog is created on the UI thread before the worker starts and is
                // handed to both download and extract.
                Dialog progress = getProgress();
                new Thread(() -> {
                    try {
                        // An empty zip entry downloads straight to the ROM path; otherwise the
                        // archive, say game.7z, is saved as game.7z in the external cache
                        // directory and then extracted into romsPath().
                        File archive = zip.isEmpty() ?
                                new File(name) :
                                new File(needContext().getExternalCacheDir(), zip);
                        download(url, archive, progress);
                        extract(archive, romsPath(), progress);
                    } catch (IOException e) {
                        // Only IOException is caught; the dialog is dismissed and the toast shown
                        // back on the UI thread, since views must not be touched from this worker.
                        needActivity().runOnUiThread(() -> {
                            progress.dismiss();
                            showToast(R.string.no_network);
                        });
                    }
                }).start();
            });
            builder.setNegativeButton(android.R.string.no, null);
            // The neutral button appears only with a mod entry and clicks this row's mod_fab,
            // reusing the listener adapterViewBind set on it.
            if (!modRom.isEmpty())
                builder.setNeutralButton("\u0646\u0633\u062e\u0647 \u0645\u0648\u062f", (dialog, which) -> view.findViewById(R.id.mod_fab).performClick());
            builder.show();
        }
    }

    public boolean showListPopup(AdapterView<?> adapterView, View view, int pos, long id) {
        // The menu opens only while model.roms is empty, yet selectedIndex is recorded on every
        // long press; returning true consumes the press so no item click follows.
        if (model.roms.isEmpty()) showPopup(view, R.menu.item_menu, menuListener);
        selectedIndex = pos;
        return true;
    }

    /**
     * Inflates the menu resource into a new popup anchored on v and attaches the listener before
     * showing it.
     */
    public void showPopup(View v, int menu, PopupMenu.OnMenuItemClickListener listener) {
        PopupMenu popup = new PopupMenu(requireContext(), v);
        MenuInflater inflater = requireActivity().getMenuInflater();
        inflater.inflate(menu, popup.getMenu());
        popup.setOnMenuItemClickListener(listener);
        popup.show();
    }

    /**
     * Each GameHost method from here on forwards to the matching ViewModelActions method with this
     * fragment as the host, like the activity's copies.
     */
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
    public File romsDir(String fileName) {
        return ViewModelActions.getNamedRomsDir(this, fileName);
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
    public String corePath(Object mLink) {
        return ViewModelActions.buildCorePath(this, mLink);
    }

    public void startGame(String rom, String core, String layer) {
        ViewModelActions.startGame(this, rom, core, layer);
    }

    @Override
    public void showToast(int message) {
        ViewModelActions.showToastResource(this, message);
    }

    public void showToast(String message) {
        ViewModelActions.showToastText(this, message);
    }

    @Override
    public Context needContext() {
        return ViewModelActions.activityAsContext(this);
    }

    @Override
    public App needApp() {
        return ViewModelActions.getAppFromContext(this);
    }

    /**
     * Unlike the activity, which returns itself, this throws IllegalStateException when the
     * fragment is not attached, for example if the download thread fails after the screen is left.
     */
    @Override
    public Activity needActivity() {
        return requireActivity();
    }

    @Override
    public boolean negativeToast(int message) {
        return ViewModelActions.showToastAndFail(this, message);
    }

    public void enableFullFree() {
        ViewModelActions.markFullFree(this);
    }

    /**
     * Called with -1 per paid launch; a false result blocks the start.
     */
    public boolean plusAssignCoin(int value) {
        return ViewModelActions.spendCoins(this, value);
    }

    @Override
    public File cacheOfRoms() {
        return ViewModelActions.getRomsCacheFile(this);
    }

    /**
     * Overload taking an entry; the no-argument romsPath gives the extraction target used by the
     * download thread.
     */
    public String romsPath(Object mLink) {
        return ViewModelActions.resolveRomsPath(this, mLink);
    }

    public void extract(File file, String path, Dialog progress) {
        ViewModelActions.extractArchive(this, file, path, progress);
    }

    /**
     * Runs on the worker thread in listItemClickPerform and may throw IOException, which that
     * thread turns into the network toast.
     */
    public void download(String url, File file, Dialog progress) throws IOException {
        ViewModelActions.downloadFile(this, url, file, progress);
    }

    @Override
    public File cacheOfAssets() {
        return ViewModelActions.getAssetsCacheFile(this);
    }

    @Override
    public SharedPreferences getSharedPreferences() {
        return ViewModelActions.openPreferences(this);
    }

    @Override
    public SharedPreferences.Editor getEditor() {
        return ViewModelActions.openEditor(this);
    }

    /**
     * Supplies GameHost's assets accessor from ViewModelActions for this host.
     */
    @Override
    public AssetManager getAssets() {
        return ViewModelActions.getAssetManager(this);
    }

    public String getResumeRom() {
        return ViewModelActions.readResumeRom(this);
    }

    public String getResumeCore() {
        return ViewModelActions.readResumeCore(this);
    }

    public String getResumeLayer() {
        return ViewModelActions.readResumeLayer(this);
    }

    @Override
    public boolean isFullFree() {
        return ViewModelActions.readFullFree(this);
    }

    /**
     * Saves rom, core and layer in one call, always right after startGame in this class.
     */
    public void setResume(String rom, String core, String layer) {
        ViewModelActions.saveResume(this, rom, core, layer);
    }

    /**
     * True means ViewModelActions handled the entry's url and core, and the tap ends.
     */
    public boolean isAd(String url, String core) {
        return ViewModelActions.handleAdAction(this, url, core);
    }
}
