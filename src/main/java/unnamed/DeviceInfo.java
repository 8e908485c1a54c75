/*
 * Device description assembled through DeviceInfoBuilder. Callers chain setters on the builder,
 * then build() copies each builder field into a new DeviceInfo. Its private fields are annotated
 * with snake_case FieldAlias names such as raw_description and kernel_version.
 */
package unnamed;

public class DeviceInfo {
    @FieldAlias("raw_description")
    private String rawDescription;
    @FieldAlias("name")
    private String name;
    @FieldAlias("version")
    private String version;
    @FieldAlias("build")
    private String build;
    @FieldAlias("kernel_version")
    private String kernelVersion;
    @FieldAlias("rooted")
    private boolean rooted;

    public DeviceInfo(DeviceInfoBuilder deviceInfoBuilder) {
        this.name = deviceInfoBuilder.name;
        this.version = deviceInfoBuilder.version;
        this.build = deviceInfoBuilder.build;
        this.kernelVersion = deviceInfoBuilder.kernelVersion;
        this.rooted = deviceInfoBuilder.rooted;
        // The builder's fields are public, so rawDescription is set by assigning the field
        // directly. Any field left unset copies as null, or false for rooted.
        this.rawDescription = deviceInfoBuilder.rawDescription;
    }

    public static class DeviceInfoBuilder {
        public String name;
        public String version;
        public String build;
        public String kernelVersion;
        public boolean rooted;

        public String rawDescription;
        public DeviceInfoBuilder() {
        }


        /**
         * Each call creates a new DeviceInfo from the builder's current values, so one builder can
         * produce several independent snapshots.
         */
        public DeviceInfo build() {
            return new DeviceInfo(this);
        }

        public DeviceInfoBuilder setName(String name) {
            this.name = name;
            return this;
        }

        public DeviceInfoBuilder setVersion(String version) {
            this.version = version;
            return this;
        }

        public DeviceInfoBuilder setBuild(String build) {
            this.build = build;
            return this;
        }

        public DeviceInfoBuilder setKernelVersion(String kernelVersion) {
            this.kernelVersion = kernelVersion;
            return this;
        }

        public DeviceInfoBuilder setRooted(boolean rooted) {
            this.rooted = rooted;
            return this;
        }
    }
}
