// Stand-in for the ad SDK's SentryEventPayload model, named by SuggestionApi (no members are called yet).
package ir.tapsell.sdk.sentry.model;

public class SentryEventPayload {
}
