// Stand-in for the Tapsell Plus SDK's holder of the listed networks' ids (ir.tapsell.plus.model.AdNetworksInfo).
package ir.tapsell.plus.model;

public class AdNetworksInfo {
    public String tapsellId, adMobId, facebookId, appLovinId, chartBoostId, chartBoostSig, unityAdId, vungleId,
            adColonyId, mintegralId, mintegralKey;
}
