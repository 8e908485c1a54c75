/*
 * Extracts every zip entry under an output folder. It tells the callback the start, the entry
 * count and each file written, then reports success or one error.
 */
package unnamed;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.Collections;
import java.util.zip.ZipEntry;
import java.util.zip.ZipFile;

/**
 * Extracts every entry of a zip archive into a folder, reporting to the callback.
 */
public final class ZipExtractor {
    public static void extract(String archivePath, String outputDir, ExtractCallback callback) {
        // Called before the archive opens, so a missing archive still yields onStart and then
        // onError.
        callback.onStart();
        try (ZipFile zip = new ZipFile(archivePath)) {
            callback.onGetFileNum(zip.size());
            // Canonical paths resolve '..' and links, so the prefix test compares real locations.
            File root = new File(outputDir).getCanonicalFile();
            for (ZipEntry entry : Collections.list(zip.entries())) {
                File target = new File(root, entry.getName()).getCanonicalFile();
                if (!target.getPath().startsWith(root.getPath())) throw new IOException("bad entry " + entry.getName());
                if (entry.isDirectory()) {
                    target.mkdirs();
                    continue;
                }
                target.getParentFile().mkdirs();
                try (InputStream in = zip.getInputStream(entry)) {
                    Streams.copy(in, new FileOutputStream(target), 8192);
                }
                // getSize can be -1 when the archive does not record the size.
                callback.onProgress(entry.getName(), entry.getSize());
            }
        } catch (IOException e) {
            // Any IOException stops the loop, leaves files already written in place and skips
            // onSucceed.
            callback.onError(-1, e.getMessage());
            return;
        }
        callback.onSucceed();
    }
}
