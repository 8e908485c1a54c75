// Stand-in for the Tapsell SDK's Sentry event body (ir.tapsell.sdk.sentry.model.SentryEventPayload).
package ir.tapsell.sdk.sentry.model;

public class SentryEventPayload {
}
