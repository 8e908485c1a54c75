// Stand-in for the emulator's native archive extraction (the RetroArch JNI library is not
// served): real extraction of one folder of a zip (the APK) with java.util.zip.
package com.retroarch.browser;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.Collections;
import java.util.zip.ZipEntry;
import java.util.zip.ZipFile;

public final class NativeInterface {
    /**
     * Extracts the entries under subDirectory of the zip at archivePath into destination, without
     * the subDirectory prefix. Returns false when the archive can't be read or written out.
     */
    public static boolean extractArchiveTo(String archivePath, String subDirectory, String destination) {
        String prefix = subDirectory + "/";
        try (ZipFile zip = new ZipFile(archivePath)) {
            File root = new File(destination).getCanonicalFile();
            for (ZipEntry entry : Collections.list(zip.entries())) {
                if (!entry.getName().startsWith(prefix)) continue;
                File target = new File(root, entry.getName().substring(prefix.length())).getCanonicalFile();
                if (!target.getPath().startsWith(root.getPath())) return false;
                if (entry.isDirectory()) {
                    target.mkdirs();
                    continue;
                }
                target.getParentFile().mkdirs();
                try (InputStream in = zip.getInputStream(entry); OutputStream out = new FileOutputStream(target)) {
                    in.transferTo(out);
                }
            }
            return true;
        } catch (IOException e) {
            return false;
        }
    }
}
