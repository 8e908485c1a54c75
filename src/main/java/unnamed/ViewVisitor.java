package unnamed;

import android.view.View;

import org.json.JSONObject;

/**
 * Walks a view tree for the viewability report, giving each view's bounds.
 */
public interface ViewVisitor {
    JSONObject getBounds(View view);

    void traverse(View view, JSONObject rootStateObj, ViewCallback viewCallback, boolean isVisibleOnly);

    /**
     * Called for each visited view, with the visitor and that view's state object.
     */
    interface ViewCallback {
        void visit(View view, ViewVisitor visitor, JSONObject stateObj);
    }
}
