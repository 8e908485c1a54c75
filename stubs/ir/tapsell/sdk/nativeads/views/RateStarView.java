// Stand-in for the Tapsell SDK's rating stars view (ir.tapsell.sdk.nativeads.views.RateStarView): a plain View holding the rate.
package ir.tapsell.sdk.nativeads.views;

import android.content.Context;
import android.view.View;

public class RateStarView extends View {
    public float rate;

    public RateStarView(Context context) {
        super(context);
    }

    public void setRate(float rate) {
        this.rate = rate;
    }
}
