// Stand-in for the Tapsell Plus SDK's ad network names (ir.tapsell.plus.model.AdNetworkEnum).
package ir.tapsell.plus.model;

public enum AdNetworkEnum {
    TAPSELL, AD_MOB, FACEBOOK, APPLOVIN, CHARTBOOST, MINTEGRAL, VUNGLE, AD_COLONY, UNITY_ADS
}
