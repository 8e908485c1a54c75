/*
 * Singleton that maps stored GDPR values to enums; unrecognized input yields the UNKNOWN constant.
 */
package unnamed;

/**
 * Reads the stored GDPR values: the location text and the consent number (2 approved, 1 declined).
 */
public class GdprMapper {
    public static final GdprMapper instance = new GdprMapper();

    public static GdprMapper getInstance() {
        return instance;
    }

    public GdprLocation toLocation(String value) {
        // Constant-first equals lets a null value fall through to UNKNOWN_LOCATION.
        if ("GDPR_EU".equals(value)) return GdprLocation.INSIDE_EU;
        if ("GDPR_OUTSIDE_EU".equals(value)) return GdprLocation.OUTSIDE_EU;
        return GdprLocation.UNKNOWN_LOCATION;
    }

    public GdprConsentStatus toConsentStatus(int value) {
        // For example, 0, 3 or -1 all give GDPR_UNKNOWN.
        if (value == 2) return GdprConsentStatus.GDPR_APPROVED;
        if (value == 1) return GdprConsentStatus.GDPR_DECLINE;
        return GdprConsentStatus.GDPR_UNKNOWN;
    }
}
