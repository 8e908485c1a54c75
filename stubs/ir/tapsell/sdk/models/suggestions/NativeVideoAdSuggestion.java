// Stand-in for the Tapsell SDK's native video suggestion (ir.tapsell.sdk.models.suggestions.NativeVideoAdSuggestion).
package ir.tapsell.sdk.models.suggestions;

public class NativeVideoAdSuggestion extends BaseAdSuggestion<NativeVideoCreative> {
}
