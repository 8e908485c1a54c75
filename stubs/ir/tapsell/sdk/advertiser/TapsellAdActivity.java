// Stand-in for the Tapsell SDK's ad activity (ir.tapsell.sdk.advertiser.TapsellAdActivity).
package ir.tapsell.sdk.advertiser;

import android.app.Activity;

public class TapsellAdActivity extends Activity {
}
