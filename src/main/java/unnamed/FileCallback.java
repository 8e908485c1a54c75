package unnamed;

import java.io.File;

/**
 * Callback interface for file-related operations.
 */
public interface FileCallback {
    /**
     * Receives a file.
     *
     * @param file the file
     */
    void onFileReceived(File file);
}
