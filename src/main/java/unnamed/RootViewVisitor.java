/*
 * Starts a view traversal from the root views of ad sessions instead of from the view it is given.
 * getRootViews takes each session whose view is visible, keeps each root view once by identity and
 * orders the roots by ascending Z. traverse hands each root to the callback with the delegate as
 * the visitor for its children. Bounds are always zero.
 */
package unnamed;

import android.view.View;

import androidx.annotation.NonNull;

import java.util.ArrayList;
import java.util.Collection;
import java.util.IdentityHashMap;

import org.json.JSONObject;

public class RootViewVisitor implements ViewVisitor {
    public final ViewVisitor delegate;

    public RootViewVisitor(ViewVisitor delegate) {
        this.delegate = delegate;
    }

    @Override
    public void traverse(View view, JSONObject rootStateObj, ViewVisitor.ViewCallback viewCallback, boolean isVisibleOnly) {
        // The view argument and isVisibleOnly are ignored; the roots come from the sessions.
        for (View rootView : getRootViews()) {
            viewCallback.visit(rootView, this.delegate, rootStateObj);
        }

    }

    @Override
    public JSONObject getBounds(View view) {
        return JsonUtils.createBounds(0, 0, 0, 0);
    }

    @NonNull
    public ArrayList<View> getRootViews() {
        ArrayList<View> rootViews = new ArrayList<>();
        AdSessionManager sessionManager = AdSessionManager.getInstance();
        // With no session manager the list is empty and traverse visits nothing.
        if (sessionManager != null) {
            Collection<AdSession> sessions = sessionManager.getSessions();
            // Sized from the session count, since there is at most one root per session.
            int hashMapSize = 2 * sessions.size() + 3;
            // Keys are compared by reference, so a root shared by several sessions is added once.
            IdentityHashMap<View, View> visitedRootViews = new IdentityHashMap<>(hashMapSize);

            for (AdSession eachSession : sessions) {
                View sessionAttachedView = eachSession.getView();
                if (sessionAttachedView != null && ViewUtils.isVisible(sessionAttachedView)) {
                    View rootView = sessionAttachedView.getRootView();
                    if (rootView != null && !visitedRootViews.containsKey(rootView)) {
                        visitedRootViews.put(rootView, rootView);
                        float rootZ = ViewUtils.getZ(rootView);

                        // Keep the list ordered by ascending Z.
                        int lastBefore;
                        // Scans back from the end past roots with higher Z; for Zs [0,1,3] and a
                        // new root at 2, lastBefore moves from 3 to 2 and stops, giving [0,1,2,3].
                        // Equal Z stops the scan, so ties keep session order.
                        for(lastBefore = rootViews.size(); lastBefore > 0 && ViewUtils.getZ(rootViews.get(lastBefore - 1)) > rootZ; lastBefore--) {
                        }

                        rootViews.add(lastBefore, rootView);
                    }
                }
            }
        }

        return rootViews;
    }

}
