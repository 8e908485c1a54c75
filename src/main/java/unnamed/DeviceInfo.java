package unnamed;

/**
 * Field names are serialized under the FieldAlias keys, e.g. kernelVersion as "kernel_version".
 */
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

    public DeviceInfo(Builder builder) {
        this.name = builder.name;
        this.version = builder.version;
        this.build = builder.build;
        this.kernelVersion = builder.kernelVersion;
        this.rooted = builder.rooted;
        // rawDescription has no builder setter, so it is set only by assigning the public field.
        this.rawDescription = builder.rawDescription;
    }

    /**
     * Unset fields stay null, and rooted stays false.
     */
    public static class Builder {
        public String name;
        public String version;
        public String build;
        public String kernelVersion;
        public boolean rooted;

        public String rawDescription;
        public Builder() {
        }


        public DeviceInfo build() {
            return new DeviceInfo(this);
        }

        public Builder setName(String name) {
            this.name = name;
            return this;
        }

        public Builder setVersion(String version) {
            this.version = version;
            return this;
        }

        public Builder setBuild(String build) {
            this.build = build;
            return this;
        }

        public Builder setKernelVersion(String kernelVersion) {
            this.kernelVersion = kernelVersion;
            return this;
        }

        public Builder setRooted(boolean rooted) {
            this.rooted = rooted;
            return this;
        }
    }
}
