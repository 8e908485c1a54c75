package com.dorlalor.games;

import static org.junit.Assert.assertEquals;

import android.widget.GridView;

import com.dorlalor.games.princeofpersia.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class LauncherTest {
    @Test
    public void launcherListsTheCatalogue() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        GridView grid = activity.findViewById(R.id.list);
        assertEquals(10, grid.getAdapter().getCount());
    }
}
