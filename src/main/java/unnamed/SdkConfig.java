/*
 * Description of the app and SDK, built with a fluent Builder whose setters return the builder for
 * chaining. build passes the builder to the constructor, which copies its five fields into private
 * fields aliased to snake_case keys. Builder fields that were never set stay null, or 0 for
 * appTarget.
 */
package unnamed;

public class SdkConfig {
    @FieldAlias("app_id")
    private String appId;
    @FieldAlias("app_target")
    private int appTarget;
    @FieldAlias("brand")
    private String brand;
    @FieldAlias("tapsell_sdk_platform")
    private String sdkPlatform;
    @FieldAlias("tapsell_sdk_version")
    private String sdkVersion;

    /**
     * Copies values out of the builder through its static getters, so later changes to the builder
     * do not affect this object.
     */
    public SdkConfig(Builder builder) {
        this.appId = Builder.getAppId(builder);
        this.appTarget = Builder.getAppTarget(builder);
        this.brand = Builder.getBrand(builder);
        this.sdkPlatform = Builder.getSdkPlatform(builder);
        this.sdkVersion = Builder.getSdkVersion(builder);
    }

    /**
     * Fields are public and mutable, so one builder can produce several configs with different
     * values.
     */
    public static class Builder {
        public String appId;
        public int appTarget;
        public String brand;
        public String sdkPlatform;
        public String sdkVersion;

        /**
         * These static getters read a given builder's fields for the SdkConfig constructor.
         */
        public static String getAppId(Builder builder) {
            return builder.appId;
        }

        public static int getAppTarget(Builder builder) {
            return builder.appTarget;
        }

        public static String getBrand(Builder builder) {
            return builder.brand;
        }

        public static String getSdkPlatform(Builder builder) {
            return builder.sdkPlatform;
        }

        public static String getSdkVersion(Builder builder) {
            return builder.sdkVersion;
        }

        public Builder setAppId(String appId) {
            this.appId = appId;
            return this;
        }

        public Builder setAppTarget(int appTarget) {
            this.appTarget = appTarget;
            return this;
        }

        public Builder setBrand(String brand) {
            this.brand = brand;
            return this;
        }

        public SdkConfig build() {
            return new SdkConfig(this);
        }

        public Builder setSdkPlatform(String sdkPlatform) {
            this.sdkPlatform = sdkPlatform;
            return this;
        }

        public Builder setSdkVersion(String sdkVersion) {
            this.sdkVersion = sdkVersion;
            return this;
        }
    }
}
