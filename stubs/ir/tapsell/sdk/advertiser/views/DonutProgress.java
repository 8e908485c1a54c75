// Stand-in for the Tapsell SDK's progress ring (ir.tapsell.sdk.advertiser.views.DonutProgress): a plain View holding a progress value.
package ir.tapsell.sdk.advertiser.views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

public class DonutProgress extends View {
    private int progress;

    public DonutProgress(Context context, AttributeSet attrs, int defStyleAttr, a options) {
        super(context, attrs, defStyleAttr);
    }

    public void setProgress(int progress) {
        this.progress = progress;
    }

    public int getMax() {
        return 100;
    }

    public static class a {
        public a(int finishedColor, String text, int unfinishedColor, int textColor, float finishedWidth,
                 float unfinishedWidth, float textSize, int innerColor, String prefix, String suffix, int background) {
        }
    }
}
