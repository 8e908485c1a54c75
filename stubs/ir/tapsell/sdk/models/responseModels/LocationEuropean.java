// Stand-in for the ad SDK's LocationEuropean model, named by SuggestionApi (no members are called yet).
package ir.tapsell.sdk.models.responseModels;

public class LocationEuropean {
}
