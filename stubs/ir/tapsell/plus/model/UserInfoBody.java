// Stand-in for the Tapsell Plus SDK's user info body (ir.tapsell.plus.model.UserInfoBody).
package ir.tapsell.plus.model;

public class UserInfoBody {
    public String deviceOs, developmentPlatform, appVersionName, deviceManufacturer, deviceBrand, deviceModel,
            packageName, deviceLanguage, androidId;
    public int appVersionCode, deviceOsVersion;
}
