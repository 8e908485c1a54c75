package com.dorlalor.games;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.widget.GridView;
import android.widget.TextView;

import com.dorlalor.games.princeofpersia.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.List;

/**
 * Starts the app from its manifest: the launcher lists the catalogue. Run alone, it is the app's
 * start command: it prints the titles on screen and saves the screen to target/launcher.png.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class LauncherTest {
    /**
     * Starts the launcher from the manifest, checks it lists the catalogue, then saves a picture
     * of the screen.
     */
    @Test
    public void launcherListsTheCatalogue() throws Exception {
        // the installed package is the resource package that aapt made, assets included
        RuntimeEnvironment.getApplication().getApplicationInfo().sourceDir = new File("target/app.ap_").getAbsolutePath();
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        GridView grid = activity.findViewById(R.id.list);
        // The catalogue has exactly 10 entries. Adding or removing one breaks this count.
        assertEquals(10, grid.getAdapter().getCount());
        List<String> titles = new ArrayList<>();
        for (int i = 0; i < grid.getAdapter().getCount(); i++) {
            // A null convertView makes the adapter build a fresh item view for each position.
            View item = grid.getAdapter().getView(i, null, grid);
            titles.add(((TextView) item.findViewById(R.id.textView)).getText().toString());
        }
        titles.forEach(System.out::println);
        assertTrue(titles.contains("Prince of Persia - The Sands of Time"));
        // let the covers (generated text images) load, then draw the screen
        for (int i = 0; i < 40; i++) {
            // Up to 40 rounds of 50 ms, about 2 s. Each round runs the tasks posted to the main
            // looper and gives background cover loads time to finish.
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(50);
        }
        View decor = activity.getWindow().getDecorView();
        // The size comes from the laid-out decor view. A zero width or height would make
        // createBitmap throw.
        Bitmap bitmap = Bitmap.createBitmap(decor.getWidth(), decor.getHeight(), Bitmap.Config.ARGB_8888);
        decor.draw(new Canvas(bitmap));
        // The target directory must exist, or opening the stream fails.
        try (FileOutputStream out = new FileOutputStream(new File("target", "launcher.png"))) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    }
}
