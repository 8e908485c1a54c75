/*
 * Resolves file names to paths inside one base directory, after passing each name through an
 * encoder; it also holds a callback, an object store and a storage policy for other code to use.
 */
package unnamed;

import java.io.File;

public class FileStore {
    public final File directory;
    public final StoragePolicy policy;
    public final FileCallback fileCallback;
    public final StringTransformer nameEncoder;
    public final ObjectStore objectStore;

    public FileStore(File directory, StringTransformer nameEncoder, FileCallback fileCallback, ObjectStore objectStore, StoragePolicy policy) {
        this.directory = directory;
        this.nameEncoder = nameEncoder;
        this.fileCallback = fileCallback;
        this.objectStore = objectStore;
        this.policy = policy;
    }

    public File fileFor(String filename) {
        // The encoded name, not the raw one, decides the path, so raw names the encoder maps alike
        // share one file.
        String normalizedFilename = this.nameEncoder.transform(filename);
        // Only the path is built; the file is neither created nor checked.
        return new File(this.directory, normalizedFilename);
    }
}
