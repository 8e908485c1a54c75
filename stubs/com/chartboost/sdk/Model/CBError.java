// Stand-in for the Chartboost SDK's errors (com.chartboost.sdk.Model.CBError).
package com.chartboost.sdk.Model;

public class CBError {
    public enum CBImpressionError {
        NO_AD_FOUND
    }
}
