/*
 * Decides and stores the user's data-consent state and pushes it to every ad network held by
 * AdNetworkRegistry. checkConsent is the entry point: a stored consent ends the flow at once,
 * otherwise a saved or freshly fetched location picks the outcome. Users inside the EU are asked
 * through GdprConsentDialog, whose answer comes back through onConsentApproved or
 * onConsentDeclined. Each branch that finishes calls onComplete on the single stored GdprCallback,
 * so checkConsent sets it before any of them run. The static consent field mirrors the last
 * decision, while getConsent and isApproved reread the preference store.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;

import ir.tapsell.plus.model.AdNetworkEnum;

import java.util.Map;

public class GdprConsentManager implements GdprLocationListener, GdprConsentListener {
    public static GdprConsentManager instance;
    public static GdprConsentStatus consent = GdprConsentStatus.GDPR_UNKNOWN;
    public GdprCallback callback;

    /**
     * Reads the persisted integer rather than the static field, so it reflects what setConsent
     * last stored, mapped back through GdprMapper.
     */
    public static GdprConsentStatus getConsent() {
        int gdprConsentInt = PreferenceStore.getInstance()
                .getInt("PREF_GDPR_CONSENT");
        return GdprMapper.getInstance().toConsentStatus(gdprConsentInt);
    }

    /**
     * Approval stores 2 and decline stores 1 under PREF_GDPR_CONSENT. Device ids are collected
     * only on approval, before the networks are told, and every network in the registry receives
     * the same flag.
     */
    public static void setConsent(Context context, boolean consent) {
        if (consent) {
            GdprConsentManager.consent = GdprConsentStatus.GDPR_APPROVED;
            PreferenceStore.getInstance().putInt("PREF_GDPR_CONSENT", 2);
            AppDataProvider.getInstance().collectDeviceIds(context);
            for (Map.Entry adnetwork : AdNetworkRegistry.getInstance().getAdNetworks().entrySet()) {
                ((GdprManager) adnetwork.getValue()).setConsent(context, true);
            }
        } else {
            GdprConsentManager.consent = GdprConsentStatus.GDPR_DECLINE;
            PreferenceStore.getInstance().putInt("PREF_GDPR_CONSENT", 1);
            for (Map.Entry adnetwork : AdNetworkRegistry.getInstance().getAdNetworks().entrySet()) {
                ((GdprManager) adnetwork.getValue()).setConsent(context, false);
            }

        }
    }

    /**
     * The null check here runs outside the lock, and createInstance repeats it under
     * synchronization, so only one instance is ever assigned.
     */
    public static GdprConsentManager getInstance() {
        if (instance == null) {
            createInstance();
        }
        return instance;
    }

    public static synchronized void createInstance() {
        if (instance == null) {
            instance = new GdprConsentManager();
        }
    }

    /**
     * The dialog reports to the given listener, not to this manager, so the stored callback fires
     * only if that listener is this instance.
     */
    public void requestConsent(Activity activity, GdprConsentListener consentListener) {
        new GdprConsentDialog(activity, consentListener).show();
    }

    @Override
    public void onConsentApproved(Activity activity) {
        setConsent(activity, true);
        if (getCallback() != null) {
            getCallback().onComplete();
        }
    }

    @Override
    public void onConsentDeclined(Activity activity) {
        setConsent(activity, false);
        if (getCallback() != null) {
            getCallback().onComplete();
        }
    }

    public GdprManager<?> getAdNetwork(AdNetworkEnum adNetworkName) {
        return AdNetworkRegistry.getInstance().getAdNetwork(adNetworkName);
    }

    /**
     * Replaces any earlier callback, so only the latest caller gets onComplete. Any stored status
     * other than GDPR_UNKNOWN completes at once; with no stored consent and no saved location, the
     * location request runs and completion arrives later through onLocationResult.
     */
    public void checkConsent(Activity activity, GdprCallback callback) {
        setCallback(callback);
        consent = getConsent();
        if (consent == GdprConsentStatus.GDPR_UNKNOWN) {
            GdprLocation location = GdprLocationChecker.getSavedLocation();
            if (location == GdprLocation.UNKNOWN_LOCATION) {
                new GdprLocationChecker(this).requestLocation(activity);
            } else {
                handleLocation(activity, location);
            }
        } else {
            if (getCallback() != null) {
                getCallback().onComplete();
            }
        }
    }

    public void applyConsent(Context context, boolean approved) {
        setConsent(context, approved);
    }

    public final GdprCallback getCallback() {
        return callback;
    }

    public final void setCallback(GdprCallback callback) {
        this.callback = callback;
    }

    @Override
    public void onLocationResult(Activity activity, GdprLocation location) {
        handleLocation(activity, location);
    }

    /**
     * Only INSIDE_EU shows the dialog and leaves completion to the user's answer; UNKNOWN_LOCATION
     * declines and any other location approves without asking. An exception thrown on the way,
     * including from the dialog or from the networks, falls back to a decline and still completes
     * the callback.
     */
    public final void handleLocation(Activity activity, GdprLocation location) {
        try {
            if (location == GdprLocation.INSIDE_EU) {
                new GdprConsentDialog(activity, this).show();
            } else {
                if (location == GdprLocation.UNKNOWN_LOCATION) {
                    setConsent(activity, false);
                    if (getCallback() != null) {
                        getCallback().onComplete();
                    }
                } else {
                    setConsent(activity, true);
                    if (getCallback() != null) {
                        getCallback().onComplete();
                    }
                }
            }
        } catch (NullPointerException e) {
            setConsent(activity, false);
            if (getCallback() != null) {
                getCallback().onComplete();
            }
        } catch (Exception e) {
            setConsent(activity, false);
            if (getCallback() != null) {
                getCallback().onComplete();
            }
        }
    }

    public void updateNetwork(AdNetworkEnum adNetworkName) {
        AdNetworkRegistry.getInstance().updateAdNetwork(adNetworkName);
    }

    /**
     * Reads storage, so before checkConsent or setConsent runs it can differ from the static
     * consent field, which starts at GDPR_UNKNOWN.
     */
    public boolean isApproved() {
        return (getConsent() == GdprConsentStatus.GDPR_APPROVED);
    }
}
