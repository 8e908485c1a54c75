// Stand-in for the AppLovin SDK's settings (com.applovin.sdk.AppLovinSdkSettings), only passed to the start.
package com.applovin.sdk;

import android.content.Context;

public class AppLovinSdkSettings {
    public AppLovinSdkSettings(Context context) {
    }
}
