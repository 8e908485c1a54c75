// Stand-in for the Tapsell Plus SDK's app-side request callback (ir.tapsell.plus.AdRequestCallback).
package ir.tapsell.plus;

import ir.tapsell.plus.model.TapsellPlusAdModel;

public abstract class AdRequestCallback {
    public void response(TapsellPlusAdModel adModel) {
    }

    public void error(String message) {
    }
}
