// Stand-in for the Tapsell Plus SDK's native ad view holder (ir.tapsell.plus.AdHolder).
package ir.tapsell.plus;

public class AdHolder {
}
