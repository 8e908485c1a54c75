// Stand-in for the Tapsell Plus SDK's waterfall item states (ir.tapsell.plus.model.WaterfallItemStatus).
package ir.tapsell.plus.model;

public enum WaterfallItemStatus {
    Created, Requested, Filled, RequestError, Timeout, Show, ShowError
}
