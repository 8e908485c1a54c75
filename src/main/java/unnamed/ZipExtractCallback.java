package unnamed;

import android.app.Dialog;

import com.dorlalor.games.GameHost;
import com.dorlalor.games.ViewModelActions;

/**
 * Dismisses the host's progress dialog once a zip extraction has finished.
 */
public final class ZipExtractCallback implements ExtractCallback {
    public final GameHost host;
    public final Dialog progress;

    public ZipExtractCallback(GameHost host, Dialog progress) {
        this.host = host;
        this.progress = progress;
    }

    /**
     * Only the end of extraction is handled here; the dialog is dismissed through the host's
     * actions.
     */
    @Override
    public void onFinished() {
        ViewModelActions.dismissDialog(host, progress);
    }
}
