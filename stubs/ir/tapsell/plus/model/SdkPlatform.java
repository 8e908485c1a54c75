// Stand-in for the Tapsell Plus SDK's host platforms (ir.tapsell.plus.model.SdkPlatform).
package ir.tapsell.plus.model;

public enum SdkPlatform {
    Android, B4a, Unity, Flutter, ReactNative
}
