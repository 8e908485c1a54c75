// Stand-in for the Tapsell SDK's loading dots view (ir.tapsell.sdk.advertiser.views.DilatingDotsProgressBar): a plain View shown or hidden.
package ir.tapsell.sdk.advertiser.views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

public class DilatingDotsProgressBar extends View {
    public DilatingDotsProgressBar(Context context, AttributeSet attrs, int defStyleAttr, f options) {
        super(context, attrs, defStyleAttr);
    }

    public void showNow() {
        setVisibility(VISIBLE);
    }

    public void hideNow() {
        setVisibility(GONE);
    }

    public static class f {
        public f(Object... options) {
        }
    }
}
