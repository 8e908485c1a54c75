package com.dorlalor.games;

import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.FragmentActivity;

import com.dorlalor.games.princeofpersia.R;

/**
 * The launcher: shows the games list, with a layer behind it that the see-options entry toggles.
 * On its first start it runs the extraction of the cores and assets.
 */
public class MainActivity extends FragmentActivity {
    public BackDrop backDrop;
    public GamesFragment games;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        backDrop = new BackDrop(findViewById(R.id.backLayer));
        // savedInstanceState is null only on a fresh start. After a recreation the fragment
        // manager restores the GamesFragment, so replacing it again would add a second instance.
        // commitNow makes the fragment findable on the next line.
        if (savedInstanceState == null)
            getSupportFragmentManager().beginTransaction().replace(R.id.container, new GamesFragment()).commitNow();
        // This finds the restored fragment too, so games is set on every start.
        games = (GamesFragment) getSupportFragmentManager().findFragmentById(R.id.container);
    }

    @Override
    protected void onPostCreate(Bundle savedInstanceState) {
        super.onPostCreate(savedInstanceState);
        // the games list has its view and model by now
        if (!games.areRomsExtracted()) runExtractRoms(this);
        games.extractAssetsIFNotFound();
    }

    /**
     * The roms step: the roms come by download, so it only records that the step has run.
     */
    public static void runExtractRoms(MainActivity activity) {
        activity.games.extractRoms();
        App.runSafely(activity.games.cacheOfRoms()::createNewFile);
    }

    public static final class BackDrop {
        public final View layer;

        public BackDrop(View layer) {
            this.layer = layer;
        }

        public void toggle() {
            // Any state other than VISIBLE turns into VISIBLE, so INVISIBLE also shows the layer.
            layer.setVisibility(layer.getVisibility() == View.VISIBLE ? View.GONE : View.VISIBLE);
        }
    }
}
