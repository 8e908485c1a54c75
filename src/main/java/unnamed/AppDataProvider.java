/*
 * Process-wide holder of app and device identity for the SDK. A lazily created singleton caches
 * IDs, reading them from PreferenceStore on first use and writing them back when set. initialize
 * first builds the device and app description in userInfo. It then collects device identifiers
 * only when GDPR consent is approved, and last stores the user agent. collectDeviceIds writes into
 * userInfo, so refreshUserInfo must have run before it.
 */
package unnamed;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.os.Build;
import android.provider.Settings;

import androidx.annotation.NonNull;

import com.google.android.gms.appset.AppSetIdInfo;

import ir.tapsell.plus.model.AdNetworksInfo;
import ir.tapsell.plus.model.UserInfoBody;

import java.util.Locale;

public class AppDataProvider {
    public static AppDataProvider instance;
    public AdNetworksInfo adNetworksInfo;
    public String advertisingId;
    public String agentName;
    public AppSetIdInfo appSetId;
    public String appId;
    public String deviceId;
    public int sdkVersion;
    public UserInfoBody userInfo;
    public String userId;

    public AppDataProvider() {
        this.adNetworksInfo = new AdNetworksInfo();
    }

    /**
     * Builds a fresh description from PackageManager and Build. If the package lookup throws,
     * version code and name stay unset, but the other fields are still filled.
     */
    public final UserInfoBody buildUserInfo(Context context) {
        UserInfoBody userInfoBody = new UserInfoBody();
        userInfoBody.deviceOs = "android";
        userInfoBody.developmentPlatform = "android";
        PackageInfo packageInfo = null;
        try {
            packageInfo = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
        } catch (Throwable ignored) {
        }
        if (packageInfo != null) {
            userInfoBody.appVersionCode = packageInfo.versionCode;
            userInfoBody.appVersionName = packageInfo.versionName;
        }
        userInfoBody.deviceManufacturer = Build.MANUFACTURER;
        userInfoBody.deviceBrand = Build.BRAND;
        userInfoBody.deviceModel = Build.MODEL;
        userInfoBody.packageName = context.getPackageName();
        userInfoBody.deviceLanguage = Locale.getDefault().getDisplayLanguage();
        userInfoBody.deviceOsVersion = Build.VERSION.SDK_INT;
        return userInfoBody;
    }

    public static AppDataProvider getInstance() {
        // The unsynchronized check avoids locking once the instance exists. initInstance checks
        // again under the class lock, so only one instance is created.
        if (instance == null) {
            initInstance();
        }
        return instance;
    }

    public static synchronized void initInstance() {
        if (instance == null) {
            Logger.logDebugWithTag(false, "DataProvider", "make instance");
            instance = new AppDataProvider();
        }
    }

    public String getAdvertisingId() {
        // Falls back to the stored value whenever the cached id is null or empty. The result can
        // still be null if nothing was stored.
        if (SdkUtils.isNullOrEmpty(this.advertisingId)) {
            this.advertisingId = PreferenceStore.getInstance().getString("advertising-client-id", null);
        }
        return this.advertisingId;
    }

    public String getAgentName() {
        // Returns the fixed name "Android-Agent" until initialize has set agentName.
        return this.agentName != null ? this.agentName : "Android-Agent";
    }

    public String getAppId() {
        if (this.appId == null) {
            this.appId = PreferenceStore.getInstance().readString("PREF_APP_ID");
        }
        return this.appId;
    }

    public AppSetIdInfo getAppSetId() {
        AppSetIdInfo current = this.appSetId;
        // Rebuilt from stored values when it is missing or its id is empty. The scope defaults to
        // 0 if none was saved.
        if (current == null || SdkUtils.isNullOrEmpty(current.getId())) {
            String id = PreferenceStore.getInstance().getString("app-set-id", null);
            int scope = PreferenceStore.getInstance().getInt("app-set-scope", 0);
            this.appSetId = new AppSetIdInfo(id, scope);
        }
        return this.appSetId;
    }

    public String getDeviceId() {
        return this.deviceId;
    }

    public int getSdkVersion() {
        return this.sdkVersion;
    }

    public String getUserId() {
        if (this.userId == null) {
            this.userId = PreferenceStore.getInstance().readString("PREF_USER_ID");
        }
        return this.userId;
    }

    public void initialize(Context context) {
        refreshUserInfo(context);
        // Identifiers are collected only with approved consent. Otherwise deviceId stays null and
        // sdkVersion stays 0.
        if (GdprConsentManager.getInstance().isApproved()) {
            collectDeviceIds(context);
        }
        this.agentName = SdkUtils.getUserAgent();
    }

    public void setAppId(String appId) {
        this.appId = appId;
        // The value is cached and also persisted, so getAppId can restore it in a later process.
        PreferenceStore.getInstance().putString("PREF_APP_ID", appId);
    }

    public void setUserId(String userId) {
        this.userId = userId;
        PreferenceStore.getInstance().putString("PREF_USER_ID", userId);
    }

    public void refreshUserInfo(Context context) {
        this.userInfo = buildUserInfo(context);
    }

    public void collectDeviceIds(@NonNull Context context) {
        // Writes into userInfo, which is null until refreshUserInfo has run.
        this.userInfo.androidId = Settings.Secure.getString(context.getContentResolver(), "android_id");
        AdIdentifierHelper.fetchAdvertisingId(context);
        AdIdentifierHelper.fetchAppSetId(context);
        this.deviceId = DeviceInfoReader.getDeviceId(context);
        this.sdkVersion = DeviceInfoReader.getSdkVersion(context);
    }
}
