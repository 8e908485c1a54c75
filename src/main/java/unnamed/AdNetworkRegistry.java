/*
 * Keeps one shared map from each ad network to its consent manager. updateAdNetwork adds a manager
 * the first time a network is seen, and getAdNetwork looks it up.
 */
package unnamed;

import ir.tapsell.plus.model.AdNetworkEnum;

import java.util.HashMap;
import java.util.Map;

/**
 * The consent holder of each ad network in use, made on first use.
 */
public class AdNetworkRegistry {
    public static final AdNetworkRegistry instance = new AdNetworkRegistry();
    /**
     * Only Tapsell, AdMob and AdColony can ever get an entry.
     */
    public final Map<AdNetworkEnum, GdprManager<?>> adNetworks = new HashMap<>();

    public static AdNetworkRegistry getInstance() {
        return instance;
    }

    public Map<AdNetworkEnum, GdprManager<?>> getAdNetworks() {
        return adNetworks;
    }

    public GdprManager<?> getAdNetwork(AdNetworkEnum adNetwork) {
        return adNetworks.get(adNetwork);
    }

    public void updateAdNetwork(AdNetworkEnum adNetwork) {
        // A network that is already present keeps its manager, and with it any consent that
        // manager holds.
        if (adNetworks.containsKey(adNetwork)) return;
        // Networks other than these three get no entry, so getAdNetwork returns null for them.
        if (adNetwork == AdNetworkEnum.TAPSELL) adNetworks.put(adNetwork, new TapsellConsentManager());
        else if (adNetwork == AdNetworkEnum.AD_MOB) adNetworks.put(adNetwork, new AdMobConsentManager());
        else if (adNetwork == AdNetworkEnum.AD_COLONY) adNetworks.put(adNetwork, new AdColonyConsentManager());
    }
}
