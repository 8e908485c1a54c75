/*
 * Implements the behaviour behind GameHost and ViewModel as static methods that each take the host
 * and reach context, preferences, paths and assets back through it. Setup runs through
 * extractAllFiles: on a worker thread it calls the host's extractSharedLibs, extractRoms and
 * extractAssetsThread in turn, then on the UI thread dismisses its dialog, recreates the activity
 * and runs the startup command file. Marker files from the cacheOf methods record finished steps,
 * and extractMissingAssets reruns the whole setup when any marker is missing. Other helpers
 * download and unpack game archives behind a progress dialog, keep a coin balance and resume
 * settings in preferences, and launch GameActivity.
 */
package com.dorlalor.games;

import android.app.Activity;
import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.AssetManager;
import android.net.Uri;
import android.provider.Settings;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import com.dorlalor.games.princeofpersia.R;
import com.hzy.lib7z.Z7Extractor;
import com.retroarch.browser.NativeInterface;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.Locale;
import java.util.Scanner;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;
import okio.Buffer;
import okio.BufferedSink;
import okio.BufferedSource;
import okio.Okio;

import unnamed.CallbackForwarder;
import unnamed.ExtractCallback;
import unnamed.StoragePaths;
import unnamed.Streams;
import unnamed.ZipExtractCallback;
import unnamed.ZipExtractor;

public final class ViewModelActions {
    /**
     * Needs needContext to return an Activity; any other context makes the cast throw
     * ClassCastException.
     */
    public static Activity castActivity(GameHost host) {
		return (Activity) host.needContext();
	}

    public static App getAppFromContext(GameHost host) {
		return (App) host.needContext().getApplicationContext();
	}

    public static Context activityAsContext(GameHost host) {
		return host.needActivity();
	}

    public static boolean showToastAndFail(GameHost host, int resId) {
		host.showToast(resId);
		return false;
	}

    /**
     * Changes the stored balance by amount. With a balance of 4, amount -3 passes because 3 <= 4
     * and stores 1, amount -5 fails because 5 > 4, and amount 2 stores 6.
     */
    public static boolean spendCoins(GameHost host, int amount) {
		// A balance that was never saved reads as 4.
		int coins =
				host.getSharedPreferences()
				.getInt(
						App.cLetterKey, Integer.parseInt("4"));
		// Full-free mode accepts every amount and leaves the balance untouched.
		if (host.isFullFree()) return true;
		else if (-amount <= coins) {
			host.getEditor()
					.putInt(App.cLetterKey, coins + amount)
					.apply();
			return true;
		}
		// negativeToast shows the budget message and returns false.
		return host.negativeToast(R.string.budget_not_enough);
	}

    public static File getRomsDir(GameHost host) {
		return new File(host.romsPath());
	}

    public static File getNamedRomsDir(GameHost host, String name) {
		return new File(host.romsPath(), name);
	}

    public static String getRomsPath(GameHost host) {
		return new File(host.needContext().getCacheDir(), "roms").getPath();
	}

    public static String resolveRomsPath(GameHost host, Object value) {
		String raw = value.toString();
		// Keeps empty names empty instead of resolving them to the roms directory itself.
		if (raw.isEmpty()) return "";
		return host.romsDir(raw).getPath();
	}

    public static void saveResume(GameHost host, String rom, String core, String layer) {
		host.setResumeRom(rom);
		host.setResumeCore(core);
		host.setResumeLayer(layer);
	}

    public static void storeResumeCore(GameHost host, String value) {
		host.getEditor().putString(App.resumeCoreKey, value).apply();
	}

    public static void storeResumeLayer(GameHost host, String value) {
		host.getEditor().putString(App.resumeLayerKey, value).apply();
	}

    public static void storeResumeRom(GameHost host, String value) {
		host.getEditor().putString(App.resumeRomKey, value).apply();
	}

    public static void showToastResource(GameHost host, int resId) {
		Toast.makeText(host.needContext(), resId, Toast.LENGTH_LONG).show();
	}

    public static void showToastText(GameHost host, String text) {
		Toast.makeText(host.needContext(), text, Toast.LENGTH_LONG).show();
	}

    public static void startGame(GameHost host, String romName, String core, String layer) {
		Intent intent =
				new Intent(host.needContext(), GameActivity.class)
						.putExtra(App.romExtraKey, romName)
						.putExtra(App.libretroKey, host.corePath(core))
						.putExtra(App.configFileKey, StoragePaths.configPath(host.needContext()))
						.putExtra(
								App.imeKey,
								Settings.Secure.getString(
										host.needContext().getContentResolver(),
										Settings.Secure.DEFAULT_INPUT_METHOD))
						.putExtra(App.dataDirKey, host.needContext().getApplicationInfo().dataDir)
						.putExtra(App.extDirKey, StoragePaths.baseDir)
						.putExtra(App.orientationKey, layer.contains("nds.cfg") ? "p" : "");
		// Extraction and the layer copy run before launch so their files are in place when
		// GameActivity starts.
		host.extractAssetsIFNotFound();
		host.copyLayerFromAsset(layer);
		host.needActivity().startActivityForResult(intent, 56464);
	}

    public static void dismissDialog(GameHost host, Dialog dialog) {
		// Posting to the UI thread lets workers dismiss dialogs they cannot touch directly.
		host.needActivity().runOnUiThread(dialog::dismiss);
	}

    public static void createSharedLibsMarker(GameHost host) {
		App.runSafely(host.cacheOfSharedLibs()::createNewFile);
	}

    public static boolean checkAssetsExtracted(GameHost host) {
		return host.cacheOfAssets().exists();
	}

    public static boolean checkNativeLibExtracted(GameHost host) {
		return host.cacheOfSharedLibs().exists();
	}

    public static boolean checkRomsExtracted(GameHost host) {
		return host.cacheOfRoms().exists();
	}

    public static File getAssetsCacheFile(GameHost host) {
		// The three markers share one name in different directories: data dir for assets, cache
		// dir for shared libs, and a hidden file in the roms dir for roms.
		return new File(host.needApp().getApplicationInfo().dataDir, "2-myket");
	}

    public static File getRomsCacheFile(GameHost host) {
		return host.romsDir(".2-myket");
	}

    public static File getSharedLibsCacheFile(GameHost host) {
		return new File(host.needApp().getCacheDir(), "2-myket");
	}

    public static void copyLayerAsset(GameHost host, String assetName) {
		// The literal string "null" and an empty name are both treated as having no layer, so
		// nothing is copied.
		if (assetName.equals("null") || assetName.isEmpty()) return;
		File overlaysDir = new File(host.needApp().getApplicationInfo().dataDir, "overlays");
		// Every layer is written over the same overlays/Default.cfg, so only the latest copy
		// stays.
		File destination = new File(overlaysDir, "Default.cfg");
		try {
			Streams.copy(
					host.getAssets().open(assetName),
					new FileOutputStream(destination),
					8192);
		} catch (IOException e) {
			// A failed copy is only logged, and startGame still launches the game.
			e.printStackTrace();
		}
	}

    public static String buildCorePath(GameHost host, Object coreName) {
		// For example, core vba_next.so becomes <cachePath>/vba_next.so.
		return host.needApp().cachePath() + "/" + coreName;
	}

    public static void downloadFile(
			GameHost host, String url, final File file, final Dialog progress)
			throws IOException {
		// An existing target counts as done, so a finished download is never fetched again.
		if (file.exists()) return;
        host.needActivity().runOnUiThread(progress::show);
		// Bytes go to a .tmp file first, so an interrupted download never appears under the final
		// name.
		final File tempFile = new File(file.getPath() + ".tmp");
		Request request = new Request.Builder().url(url).build();
		// The response and the file are closed however the download ends.
		try (Response response = new OkHttpClient().newCall(request).execute();
				BufferedSink sink = Okio.buffer(Okio.sink(tempFile))) {
			// An error status carries no game, so it fails like a lost connection.
			if (!response.isSuccessful()) throw new IOException("HTTP " + response.code());
			ResponseBody body = response.body();
			long length = body.contentLength();
			BufferedSource source = body.source();
			Buffer buffer = sink.buffer();
			long totalRead = 0;
	        final TextView titleView = progress.findViewById(androidx.loader.R.id.title);
			final ProgressBar progressBar = progress.findViewById(R.id.progressBar2);
			// Without a length the bar stays indeterminate and the title shows 0.
			progressBar.setIndeterminate(length <= 0);
			progressBar.setMax(100);
	        long readCount;
			while (true) {
				// Each read moves up to 8192 bytes into the sink's buffer, and emit writes them to
				// the temp file, which keeps memory bounded.
				readCount = source.read(buffer, 8192);
				if (readCount == -1) break;
				sink.emit();
				totalRead += readCount;
				// Long arithmetic keeps 100 * totalRead from overflowing: with a length of
				// 414600000 and 207300000 bytes read, current is 50.
				final int current = length <= 0 ? 0 : (int) ((100 * totalRead) / length);
	            host.needActivity().runOnUiThread(
	                    () -> {
							progressBar.setProgress(current);
	                        // The title shows the localized wait message with the percent number
	                        // appended.
	                        titleView.setText(
									String.format(
	                                        Locale.getDefault(),
											"%s%d",
	                                        host.needContext()
													.getText(R.string.extracting_assets_please_wait_),
											current));
						});
			}
			sink.flush();
		}
        // The rename is what publishes the download, and the dialog is dismissed only when the
        // rename succeeds.
        if (tempFile.renameTo(file)) host.needActivity().runOnUiThread(
                () -> progress.dismiss());
	}

    public static void markFullFree(GameHost host) {
		host.getEditor().putBoolean(App.fKey, true).apply();
	}

    /**
     * A missing commands file makes new Scanner throw FileNotFoundException, an IOException that
     * reaches the caller.
     */
    public static void runStartupCommands(GameHost host) throws IOException {
		File commandsFile = host.romsDir(App.commandsFileName);
		Runtime runtime = Runtime.getRuntime();
		File systemDir = new File(StoragePaths.baseDir + "/system/");
		File configDir = new File(StoragePaths.baseDir + "/config/");
		File romsDir = host.romsDir();
		// The directories are created first so the substituted paths exist before any command
		// runs.
		systemDir.mkdirs();
		configDir.mkdirs();
		romsDir.mkdirs();
		String commands;
		try (Scanner scanner = new Scanner(commandsFile)) {
			commands =
					scanner
							.useDelimiter("\\Z")
							.next()
							.replace("[rom_dir]", romsDir.getPath())
							.replace("[system_dir]", systemDir.getPath())
							.replace("[config_dir]", configDir.getPath());
		}
		// Runtime.exec(String) splits each line on whitespace, runs it without a shell and does
		// not wait for the process to finish.
		for (String command : commands.split("\n")) runtime.exec(command);
	}

    public static void extractArchive(
			GameHost host, final File file, final String outputDir, final Dialog progress) {
		if (!file.exists()) return;
		String path = file.getPath();
		// Only archives under the external cache dir are unpacked.
		if (!path.startsWith(host.needContext().getExternalCacheDir().getPath()))
			return;
        host.needActivity().runOnUiThread(progress::show);
		// The suffix check picks the extractor: a path ending in 7z uses Z7Extractor, and one
		// ending in zip uses ZipExtractor.
		if (path.endsWith("7z")) Z7Extractor.extractFile(path, outputDir, new ExtractCallback() {
			@Override
			public void onFinished() {
				// Dismissal sits in onFinished, not onSucceed, so the deletion step is not what
				// closes the dialog.
				host.needActivity().runOnUiThread(progress::dismiss);
			}

			@Override
			public void onSucceed() {
				// the archive is removed once its content has been extracted
				if (file.delete()) {
					ExtractCallback.super.onSucceed();
				}
			}
        });
		else
			if (path.endsWith("zip"))
				ZipExtractor.extract(path, outputDir, new ZipExtractCallback(host, progress));
	}

    public static void extractMissingAssets(GameHost host) {
		// Any single missing marker reruns all three setup steps.
		if (!host.areAssetsExtracted()
				|| !host.areNativeLibExtracted()
				|| !host.areRomsExtracted()) host.extractFiles();
	}

    public static void extractAssetsArchive(GameHost host) {
		// sourceDir is the installed APK, so its assets folder is unpacked into the data dir, and
		// the marker is made only when the native call reports success.
		if (NativeInterface.extractArchiveTo(
				host.needContext().getApplicationInfo().sourceDir,
				"assets",
				host.needContext().getApplicationInfo().dataDir))
			App.runSafely(host.cacheOfAssets()::createNewFile);
	}

    public static void extractAllFiles(GameHost host) {
        Dialog progressDialog = host.getProgress();
        Thread extractionThread =
				new Thread(
						() -> {
                            // The three steps are called in this order on one worker thread.
                            host.extractSharedLibs();
                            host.extractRoms();
                            host.extractAssetsThread();
                            host.needActivity()
									.runOnUiThread(
											() -> {
                                                // Dismissal, recreate and the command run happen on
                                                // the UI thread after all three steps have returned.
                                                progressDialog.dismiss();
												host.needActivity().recreate();
                                                App.runSafely(host::execCommands);
                                            });
                        });
        extractionThread.start();
        host.needActivity().runOnUiThread(progressDialog::show);
	}

    public static void extractLibsFromAssets(GameHost host) {
		// File.delete removes a directory only when it is empty, so files already in the cache dir
		// stay.
		host.needApp().getCacheDir().delete();
		Z7Extractor.extractAsset(
                host.getAssets(),
                App.jniDirName,
                host.needApp().getCacheDir().getPath(),
				new CallbackForwarder(host));
	}

    public static void doNothing(GameHost host) {}

    public static AssetManager getAssetManager(GameHost host) {
		return host.needContext().getAssets();
	}

    public static SharedPreferences.Editor openEditor(GameHost host) {
		return host.getSharedPreferences().edit();
	}

    public static Dialog createProgressDialog(GameHost host) {
		Dialog dialog = new Dialog(host.needActivity());
		dialog.setContentView(R.layout.dialog_progress);
		// Not cancelable, so back presses and outside taps cannot close it while work runs.
		dialog.setCancelable(false);
		return dialog;
	}

    public static String readResumeCore(GameHost host) {
		// Returns null when nothing has been saved yet.
		return host.getSharedPreferences().getString(App.resumeCoreKey, null);
	}

    public static String readResumeLayer(GameHost host) {
		return host.getSharedPreferences().getString(App.resumeLayerKey, null);
	}

    public static String readResumeRom(GameHost host) {
		return host.getSharedPreferences().getString(App.resumeRomKey, null);
	}

    public static SharedPreferences openPreferences(GameHost host) {
		return host.needContext()
				.getSharedPreferences(host.needContext().getPackageName(), 0);
	}

    public static boolean handleAdAction(GameHost host, String value, String action) {
		if (action.equals(App.downloadAppKey)) {
			try {
				Intent intent =
						new Intent(
                                Intent.ACTION_VIEW, Uri.parse("myket://download/" + value));
                host.needActivity().startActivity(intent);
			} catch (ActivityNotFoundException ignored) {
			}
			return true;
		} else if (action.equals(App.seeOptionsKey)) {
            ((MainActivity) host.needActivity()).backDrop.toggle();
			return true;
		}
		return false;
	}

    public static boolean readFullFree(GameHost host) {
		// Reads false until markFullFree stores true.
		return host.getSharedPreferences().getBoolean(App.fKey, false);
	}
}
