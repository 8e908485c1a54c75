// Stand-in for the ad SDK's ApplicationsState model, named by SuggestionApi (no members are called yet).
package ir.tapsell.sdk.models.requestModels;

public class ApplicationsState {
}
