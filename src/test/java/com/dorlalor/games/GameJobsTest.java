/*
 * Drives MainActivity under Robolectric the way a player would: tapping grid items, dialog
 * buttons, the mod button and the popup menu. launch prepares the roms and cache folders and,
 * optionally, the first-start markers, then builds the activity and can swap in a JSON catalogue
 * made by entry. Stub rom and core files are written straight into the folders the launcher reads.
 * Downloads are served by a MockWebServer with queued responses, and waitFor pumps the main looper
 * until background work has finished. Coins are read from the activity's shared preferences.
 */
package com.dorlalor.games;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.lifecycle.ViewModelProvider;

import com.dorlalor.games.princeofpersia.R;
import com.retroarch.browser.retroactivity.RetroActivity;

import org.apache.commons.compress.archivers.sevenz.SevenZOutputFile;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowPopupMenu;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.lang.reflect.Field;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.function.BooleanSupplier;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okio.Buffer;

/**
 * The app's jobs, run from the launcher as a player runs them.
 */
@RunWith(RobolectricTestRunner.class)
public class GameJobsTest {
    /**
     * The Robolectric application for the current test; every file path below is built from its
     * cache, data and files dirs.
     */
    private final App app = (App) RuntimeEnvironment.getApplication();
    /**
     * server.url() starts the server on first use; each test queues its responses before the tap
     * that makes the download request.
     */
    private final MockWebServer server = new MockWebServer();
    private MainActivity activity;
    private GridView grid;

    @Before
    public void setUp() throws Exception {
        // the model factory is a static singleton that would keep an earlier test's application
        Field factory = ViewModelProvider.AndroidViewModelFactory.class.getDeclaredField("sInstance");
        factory.setAccessible(true);
        // The field is static, so the target object is null; clearing it discards the cached
        // factory.
        factory.set(null, null);
    }

    @After
    public void tearDown() throws Exception {
        // Runs after every test, including the failed-download test, which has already shut the
        // server down itself.
        server.shutdown();
    }

    /** Starts the launcher; with extracted, the first-start markers and a core folder exist. */
    private void launch(boolean extracted, String catalogue) throws Exception {
        File roms = new File(app.getCacheDir(), "roms");
        roms.mkdirs();
        if (extracted) {
            // firstStartExtractsCoresAndAssets waits for these same two files to appear, so
            // creating them here, along with the ABI folder, presents an already extracted
            // install.
            new File(app.getApplicationInfo().dataDir, "2-myket").createNewFile();
            new File(app.getCacheDir(), "2-myket").createNewFile();
            new File(app.getCacheDir(), App.primaryAbi).mkdirs();
        }
        // setup drives the activity through create, start and resume, so the grid is laid out
        // before it is looked up.
        activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        grid = activity.findViewById(R.id.list);
        if (catalogue != null) {
            // Both the raw string and the parsed array are replaced before prepareList rebuilds
            // the data; the adapter refresh then makes getView return the new entries.
            activity.games.model.roms = catalogue;
            activity.games.model.romsArray = new org.json.JSONArray(catalogue);
            activity.games.model.prepareList();
            activity.games.adapter.notifyDataSetChanged();
        }
    }

    /**
     * extra is pasted after the image field, so a non-empty value must begin with a comma. For
     * example, ",\"size\":\"f\"" ends the object as "image":"","size":"f"}. Values are not
     * escaped, so they must not contain quotes.
     */
    private static String entry(String name, String title, String core, String extra) {
        return "{\"name\":\"" + name + "\",\"title\":\"" + title + "\",\"core\":\"" + core
                + "\",\"layer\":\"gba.cfg\",\"image\":\"\"" + extra + "}";
    }

    private View item(int position) {
        // Builds a new view from the adapter on each call instead of reading an on-screen child,
        // so it works before layout.
        return grid.getAdapter().getView(position, null, grid);
    }

    private void click(int position) {
        // The position is passed as the item id too.
        grid.performItemClick(item(position), position, position);
    }

    private static void waitFor(BooleanSupplier done) throws InterruptedException {
        // Polls at most 200 times, 25 ms apart, idling the main looper each time so that posted
        // callbacks run. The final idle and assert fail the test if the condition never held.
        for (int i = 0; i < 200 && !done.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(25);
        }
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(done.getAsBoolean());
    }

    private File rom(String name) throws Exception {
        File file = new File(new File(app.getCacheDir(), "roms"), name);
        Files.write(file.toPath(), "rom".getBytes(StandardCharsets.UTF_8));
        return file;
    }

    private void core(String name) throws Exception {
        // Written into app.cachePath(); the emulator test expects the core path to be this folder
        // plus the core's name.
        Files.write(new File(app.cachePath(), name).toPath(), "core".getBytes(StandardCharsets.UTF_8));
    }

    private Intent startedGame() {
        // Reading the next started activity consumes it, and the result is null when nothing was
        // started; any intent that was started must target GameActivity.
        Intent intent = shadowOf(activity).getNextStartedActivity();
        if (intent != null && intent.getComponent() != null)
            assertEquals(GameActivity.class.getName(), intent.getComponent().getClassName());
        return intent;
    }

    private int coins() {
        // Defaults to 4 when the key was never written; starting a paid game is expected to bring
        // it to 3.
        return activity.getSharedPreferences(activity.getPackageName(), 0).getInt(App.cLetterKey, 4);
    }

    @Test
    public void gridShowsTitlesSizesCoversAndModButtons() throws Exception {
        // The first entry has an underscore-prefixed title, a size of "f" and a mod. The second
        // has a numeric size, and the third has neither, so its download label is expected to be
        // gone.
        launch(true, "[" + entry("a.gba", "_Free game", "vba_next.so", ",\"size\":\"f\",\"mod\":\"_a mod.gba\"")
                + "," + entry("b.gba", "Big game", "vba_next.so", ",\"size\":\"538500000\"")
                + "," + entry("c.gba", "Plain game", "vba_next.so", "") + "]");
        View free = item(0), big = item(1), plain = item(2);
        assertEquals("\ud83c\udd93Free game", ((TextView) free.findViewById(R.id.textView)).getText().toString());
        assertEquals("\ud83c\udd93", ((TextView) free.findViewById(R.id.downloadView)).getText().toString());
        assertEquals(View.VISIBLE, free.findViewById(R.id.mod_fab).getVisibility());
        assertTrue(((TextView) big.findViewById(R.id.downloadView)).getText().toString().startsWith("\ud83d\udce5538"));
        assertEquals(View.INVISIBLE, big.findViewById(R.id.mod_fab).getVisibility());
        assertEquals(View.GONE, plain.findViewById(R.id.downloadView).getVisibility());
        // no cover in the roms folder: the laid-out grid falls back to a generated text image
        waitFor(() -> grid.getChildCount() > 0
                && ((ImageView) grid.getChildAt(0).findViewById(R.id.imageView)).getDrawable() != null);
    }

    @Test
    public void firstStartExtractsCoresAndAssets() throws Exception {
        // Extraction copies the cores and configs out of this package's assets.
        app.getApplicationInfo().sourceDir = new File("target/app.ap_").getAbsolutePath();
        // before the cores are extracted no ABI folder exists, and the primary one is named
        assertEquals(new File(app.getCacheDir(), App.primaryAbi).getPath(), app.cachePath());
        launch(false, null);
        // Done means both markers exist and the progress dialog has closed.
        waitFor(() -> new File(app.getApplicationInfo().dataDir, "2-myket").exists()
                && new File(app.getCacheDir(), "2-myket").exists()
                && !ShadowDialog.getLatestDialog().isShowing());
        assertTrue(new File(app.cachePath(), "snes9x2005_plus.so").exists());
        assertTrue(new File(app.getApplicationInfo().dataDir, "overlays/Default.cfg").exists());
        assertTrue(new File(app.getApplicationInfo().dataDir, "snes.cfg").exists());
    }

    private void tapAndAccept(String catalogue) throws Exception {
        launch(true, catalogue);
        click(0);
        // Tapping a game whose rom is missing opens a dialog, and its positive button starts the
        // download.
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
    }

    @Test
    public void downloadsAndExtractsAZipIntoTheRomsFolder() throws Exception {
        Buffer zip = new Buffer();
        // A one-entry zip built in memory becomes the response body.
        try (ZipOutputStream out = new ZipOutputStream(zip.outputStream())) {
            out.putNextEntry(new ZipEntry("Game.gba"));
            out.write("rom".getBytes(StandardCharsets.UTF_8));
        }
        server.enqueue(new MockResponse().setBody(zip));
        tapAndAccept("[" + entry("Game.gba", "Game", "vba_next.so",
                ",\"zip\":\"game.zip\",\"url\":\"" + server.url("/game.zip") + "\"") + "]");
        // The archive is expected to stay in the external cache dir under the catalogue's zip
        // name, with no .tmp file left beside it.
        File archive = new File(app.getExternalCacheDir(), "game.zip");
        waitFor(() -> new File(app.getCacheDir(), "roms/Game.gba").exists() && !ShadowDialog.getLatestDialog().isShowing());
        assertTrue(archive.exists());
        assertFalse(new File(archive.getPath() + ".tmp").exists());
        assertEquals("/game.zip", server.takeRequest().getPath());
    }

    @Test
    public void downloadedSevenZipIsExtractedThenDeleted() throws Exception {
        File source = new File(app.getFilesDir(), "src.7z");
        // The 7z is written to disk by commons-compress first, because its body is then read back
        // as bytes. Unlike the zip, the archive is expected to be deleted once it is extracted.
        try (SevenZOutputFile out = new SevenZOutputFile(source)) {
            out.putArchiveEntry(out.createArchiveEntry(app.getFilesDir(), "Game.nds"));
            out.write("rom".getBytes(StandardCharsets.UTF_8));
            out.closeArchiveEntry();
        }
        server.enqueue(new MockResponse().setBody(new Buffer().write(Files.readAllBytes(source.toPath()))));
        tapAndAccept("[" + entry("Game.nds", "Game", "desmume2015.so",
                ",\"zip\":\"game.7z\",\"url\":\"" + server.url("/game.7z") + "\"") + "]");
        waitFor(() -> new File(app.getCacheDir(), "roms/Game.nds").exists()
                && !new File(app.getExternalCacheDir(), "game.7z").exists()
                && !ShadowDialog.getLatestDialog().isShowing());
    }

    @Test
    public void failedDownloadShowsTheNoNetworkToast() throws Exception {
        // an error status saves nothing under the game's name
        server.enqueue(new MockResponse().setResponseCode(404).setBody("not found"));
        String catalogue = "[" + entry("Game.gba", "Game", "vba_next.so", ",\"url\":\"" + server.url("/game.gba") + "\"") + "]";
        tapAndAccept(catalogue);
        waitFor(() -> app.getString(R.string.no_network).equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        assertFalse(new File(app.getCacheDir(), "roms/Game.gba").exists());
        // an unreachable server
        server.shutdown();
        tapAndAccept(catalogue);
        waitFor(() -> ShadowToast.shownToastCount() == 2);
        assertEquals(app.getString(R.string.no_network), ShadowToast.getTextOfLatestToast());
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
    }

    @Test
    public void startingAGameSpendsACoinAndLaunchesTheEmulator() throws Exception {
        launch(true, "[" + entry("Game.gba", "Game", "vba_next.so", "") + "]");
        File romFile = rom("Game.gba");
        core("vba_next.so");
        // The overlays folder has to exist for the launcher to write Default.cfg, whose expected
        // content is checked below.
        new File(app.getApplicationInfo().dataDir, "overlays").mkdirs();
        click(0);
        // The click is expected to start GameActivity straight away, because both the rom and the
        // core exist.
        Intent game = startedGame();
        // in the launcher's own task, so the game's result comes back to it
        assertEquals(0, game.getFlags() & Intent.FLAG_ACTIVITY_NEW_TASK);
        assertEquals(3, coins());
        assertEquals(romFile.getPath(), game.getStringExtra(App.romExtraKey));
        assertEquals(app.cachePath() + "/vba_next.so", game.getStringExtra(App.libretroKey));
        assertNotNull(game.getStringExtra(App.configFileKey));
        assertEquals(romFile.getPath(), ((GameHost) activity.games).getSharedPreferences().getString(App.resumeRomKey, null));
        assertEquals("overlays = 0\n", new String(Files.readAllBytes(
                new File(app.getApplicationInfo().dataDir, "overlays/Default.cfg").toPath()), StandardCharsets.UTF_8));

        // Creating GameActivity from the launcher's intent is expected to start the emulator for a
        // result, with the same rom and core.
        ActivityController<GameActivity> controller = Robolectric.buildActivity(GameActivity.class, game).create();
        GameActivity gameActivity = controller.get();
        Intent emulator = shadowOf(gameActivity).getNextStartedActivityForResult().intent;
        assertEquals(RetroActivity.class.getName(), emulator.getComponent().getClassName());
        assertEquals(romFile.getPath(), emulator.getStringExtra(App.romExtraKey));
        assertEquals(app.cachePath() + "/vba_next.so", emulator.getStringExtra(App.libretroKey));
        // any result other than OK or CANCELED relaunches the emulator
        shadowOf(gameActivity).receiveResult(emulator, Activity.RESULT_FIRST_USER, null);
        assertFalse(gameActivity.isFinishing());
        assertNotNull(shadowOf(gameActivity).getNextStartedActivityForResult());
        // RESULT_OK ends the game: GameActivity finishes instead of relaunching the emulator.
        shadowOf(gameActivity).receiveResult(emulator, Activity.RESULT_OK, null);
        assertTrue(gameActivity.isFinishing());
    }

    @Test
    public void coinsRuleWhoMayStart() throws Exception {
        launch(true, "[" + entry("Game.gba", "Game", "vba_next.so", "") + ","
                + entry("Free.gba", "_Free", "vba_next.so", "") + "]");
        rom("Game.gba");
        rom("Free.gba");
        core("vba_next.so");
        // commit writes synchronously, so the click that follows already sees 0 coins.
        activity.getSharedPreferences(activity.getPackageName(), 0).edit().putInt(App.cLetterKey, 0).commit();
        click(0);
        assertNull(startedGame());
        assertEquals(app.getString(R.string.budget_not_enough), ShadowToast.getTextOfLatestToast());
        // The underscore title marks a free game, which is expected to start even with 0 coins.
        click(1);
        assertNotNull(startedGame());
        // With full free on, the paid game starts too, and the coin count stays at 0.
        activity.games.enableFullFree();
        click(0);
        assertNotNull(startedGame());
        assertEquals(0, coins());
    }

    @Test
    public void modButtonStartsTheModRomAndTheDialogOffersIt() throws Exception {
        // No rom file is written, yet the mod button starts the mod rom directly and spends no
        // coin.
        launch(true, "[" + entry("Missing.gba", "Game", "vba_next.so", ",\"mod\":\"_Mod.gba\"") + "]");
        item(0).findViewById(R.id.mod_fab).performClick();
        assertEquals("_Mod.gba", startedGame().getStringExtra(App.romExtraKey));
        assertEquals(4, coins());
        View view = item(0);
        grid.performItemClick(view, 0, 0);
        // The dialog's neutral button is the one that offers the mod.
        ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_NEUTRAL).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("_Mod.gba", startedGame().getStringExtra(App.romExtraKey));
    }

    @Test
    public void gamesOnDiskAreListedAndRemoved() throws Exception {
        File roms = new File(app.getCacheDir(), "roms");
        roms.mkdirs();
        // Listing b.smc in this file marks it free, so its title is expected to gain the
        // underscore prefix.
        Files.write(new File(roms, ".freeGames.txt").toPath(), "\"b.smc\"".getBytes(StandardCharsets.UTF_8));
        rom("a.gba");
        rom("b.smc");
        rom("c.nds");
        rom("a.webp");
        launch(true, null);
        // With an empty catalogue string, prepareList builds the list from the roms folder; of the
        // four files only the three roms are counted.
        activity.games.model.roms = "";
        activity.games.model.prepareList();
        assertEquals(3, activity.games.model.data.size());
        int b = 0;
        while (!String.valueOf(activity.games.model.data.get(b).get(App.nameKey)).endsWith("b.smc")) b++;
        assertEquals("_b.smc", activity.games.model.data.get(b).get(App.titleKey));
        // the first game is removed, so the grid lays out again with every later item moved up
        File first = new File(String.valueOf(activity.games.model.data.get(0).get(App.nameKey)));
        activity.games.showListPopup(grid, item(0), 0, 0);
        ShadowPopupMenu popup = shadowOf(ShadowPopupMenu.getLatestPopupMenu());
        popup.getOnMenuItemClickListener().onMenuItemClick(
                ShadowPopupMenu.getLatestPopupMenu().getMenu().findItem(R.id.menu_remove_item));
        assertFalse(first.exists());
        assertEquals(2, activity.games.model.data.size());
        // Idling lets the grid lay out again after the removal, so its child count matches the two
        // games that remain.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(2, grid.getChildCount());
    }

    @Test
    public void itemActionsOpenTheStoreOrToggleTheBackdrop() throws Exception {
        // An entry with downloadAppKey as its core opens a store link built from its url field,
        // while seeOptionsKey toggles the back layer.
        launch(true, "[" + entry("x", "Get the app", App.downloadAppKey, ",\"url\":\"com.example.app\"") + ","
                + entry("y", "Options", App.seeOptionsKey, "") + "]");
        click(0);
        assertEquals("myket://download/com.example.app", shadowOf(activity).getNextStartedActivity().getDataString());
        View layer = activity.findViewById(R.id.backLayer);
        assertEquals(View.GONE, layer.getVisibility());
        click(1);
        assertEquals(View.VISIBLE, layer.getVisibility());
    }

    @Test
    public void startupCommandsRunWithTheFoldersFilledIn() throws Exception {
        launch(true, null);
        // rom creates the file first, then it is overwritten with two commands that use the folder
        // placeholders.
        rom(App.commandsFileName);
        try (FileOutputStream out = new FileOutputStream(new File(app.getCacheDir(), "roms/" + App.commandsFileName))) {
            out.write("mkdir [config_dir]/made\ntouch [rom_dir]/touched".getBytes(StandardCharsets.UTF_8));
        }
        activity.games.execCommands();
        // The commands run in the background. The expected results show [config_dir] becoming the
        // config folder under the external files dir and [rom_dir] becoming the roms folder.
        waitFor(() -> new File(app.getExternalFilesDir(""), "config/made").isDirectory()
                && new File(app.getCacheDir(), "roms/touched").exists());
    }
}
