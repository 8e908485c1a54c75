/*
 * Three consent states; GDPR_UNKNOWN covers any value GdprMapper does not recognize.
 */
package unnamed;

public enum GdprConsentStatus {
    GDPR_UNKNOWN, GDPR_APPROVED, GDPR_DECLINE
}
