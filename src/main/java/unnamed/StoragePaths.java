package unnamed;

import android.content.Context;

import java.io.File;

/**
 * Where the emulator keeps its files: the app's external files folder, set at start, and its
 * config file.
 */
public final class StoragePaths {
    /**
     * Null until set at start. configPath does not read it.
     */
    public static String baseDir;

    public static String configPath(Context context) {
        return new File(context.getFilesDir(), "retroarch.cfg").getPath();
    }
}
