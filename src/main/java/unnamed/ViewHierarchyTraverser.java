/*
 * Visits the direct children of a ViewGroup, passing itself as the visitor so the callback can
 * recurse further down. When isVisibleOnly is set on Lollipop or later, children are grouped by
 * getZ and visited in ascending Z order; otherwise they are visited in child index order. A view
 * that is not a ViewGroup has no children visited. getBounds reports a view's screen position and
 * size.
 */
package unnamed;

import android.annotation.TargetApi;
import android.os.Build;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;

import org.json.JSONObject;

public class ViewHierarchyTraverser implements ViewVisitor {
    /**
     * One buffer reused by every getBounds call and overwritten each time.
     */
    public final int[] location = new int[2];

    @Override
    public void traverse(View view, JSONObject rootStateObj, ViewVisitor.ViewCallback viewCallback, boolean isVisibleOnly) {
        if (view instanceof ViewGroup) {
            ViewGroup rootView = (ViewGroup)view;
            // getZ needs Lollipop, so older devices fall back to index order even when only
            // visible views are wanted.
            if (!isVisibleOnly || Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP) {
                this.traverseChildren(rootView, rootStateObj, viewCallback);
                return;
            }

            this.traverseSortedByZ(rootView, rootStateObj, viewCallback);
        }

    }

    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    public final void traverseSortedByZ(ViewGroup view, JSONObject rootStateObj, ViewVisitor.ViewCallback viewCallback) {
        // Maps each Z value to its children in index order, so children with equal Z keep their
        // relative order.
        HashMap<Float, ArrayList<View>> accumulator = new HashMap<>();
        int i = 0;

        for(int n = view.getChildCount(); i < n; ++i) {
            View childView = view.getChildAt(i);
            float traselationZ = childView.getZ();
            ArrayList<View> arrayList = accumulator.get(traselationZ);
            if (arrayList == null) {
                arrayList = new ArrayList<>();
                accumulator.put(traselationZ, arrayList);
            }

            arrayList.add(childView);
        }

        ArrayList<Float> sortedZs = new ArrayList<>(accumulator.keySet());
        // Ascending Z: children A(z=2), B(z=0), C(z=2) are visited as B, A, C.
        Collections.sort(sortedZs);
        Iterator<Float> iterator = sortedZs.iterator();

        while(iterator.hasNext()) {
            Float z = iterator.next();
            for (View childView : accumulator.get(z)) {
                viewCallback.visit(childView, this, rootStateObj);
            }
        }

    }

    public final void traverseChildren(ViewGroup view, JSONObject rootStateObj, ViewVisitor.ViewCallback viewCallback) {
        int i = 0;

        for(int n = view.getChildCount(); i < n; ++i) {
            viewCallback.visit(view.getChildAt(i), this, rootStateObj);
        }

    }

    @Override
    public JSONObject getBounds(View view) {
        if (view == null) {
            // A null view gives zero bounds instead of throwing.
            return JsonUtils.createBounds(0, 0, 0, 0);
        } else {
            int width = view.getWidth();
            int height = view.getHeight();
            // Writes x and y into the shared location array, which is then read straight away.
            view.getLocationOnScreen(this.location);
            int x = this.location[0];
            int y = this.location[1];
            return JsonUtils.createBounds(x, y, width, height);
        }
    }

}
