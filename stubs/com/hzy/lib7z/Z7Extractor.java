// Stand-in for the native 7z library (com.hzy:libp7zip is not served): real 7z extraction handed
// on to commons-compress, reporting through the same callback.
package com.hzy.lib7z;

import android.content.res.AssetManager;

import org.apache.commons.compress.archivers.sevenz.SevenZArchiveEntry;
import org.apache.commons.compress.archivers.sevenz.SevenZFile;
import org.apache.commons.compress.utils.SeekableInMemoryByteChannel;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

public class Z7Extractor {
    public static final int RESULT_OK = 0;
    public static final int RESULT_ERROR = 1;

    public static int extractFile(String filePath, String outPath, IExtractCallback callback) {
        try {
            return extract(SevenZFile.builder().setFile(filePath).get(), outPath, callback);
        } catch (IOException e) {
            callback.onError(RESULT_ERROR, e.getMessage());
            return RESULT_ERROR;
        }
    }

    public static int extractAsset(AssetManager assetManager, String fileName, String outPath, IExtractCallback callback) {
        try (InputStream in = assetManager.open(fileName)) {
            ByteArrayOutputStream bytes = new ByteArrayOutputStream();
            in.transferTo(bytes);
            return extract(SevenZFile.builder().setSeekableByteChannel(new SeekableInMemoryByteChannel(bytes.toByteArray())).get(), outPath, callback);
        } catch (IOException e) {
            callback.onError(RESULT_ERROR, e.getMessage());
            return RESULT_ERROR;
        }
    }

    private static int extract(SevenZFile archive, String outPath, IExtractCallback callback) throws IOException {
        callback.onStart();
        try (SevenZFile sevenZ = archive) {
            File root = new File(outPath).getCanonicalFile();
            int count = 0;
            for (SevenZArchiveEntry ignored : sevenZ.getEntries()) count++;
            callback.onGetFileNum(count);
            SevenZArchiveEntry entry;
            while ((entry = sevenZ.getNextEntry()) != null) {
                File target = new File(root, entry.getName()).getCanonicalFile();
                if (!target.getPath().startsWith(root.getPath())) throw new IOException("bad entry " + entry.getName());
                if (entry.isDirectory()) {
                    target.mkdirs();
                    continue;
                }
                target.getParentFile().mkdirs();
                try (OutputStream out = new FileOutputStream(target); InputStream in = sevenZ.getInputStream(entry)) {
                    in.transferTo(out);
                }
                callback.onProgress(entry.getName(), entry.getSize());
            }
        }
        callback.onSucceed();
        return RESULT_OK;
    }
}
