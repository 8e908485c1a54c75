package unnamed;

/**
 * Plain device snapshot whose fields are serialized under the snake_case names given by their
 * JsonKey annotations.
 */
public class DeviceInfo2 {
    /**
     * Mutable builder with public fields; only some fields have fluent setters, so the rest must
     * be assigned directly before build().
     */
    public static class Builder {
        public String name;
        public String family;
        public String model;
        public String modelId;
        public String arch;
        public String orientation;
        public String manufacturer;
        public String brand;
        public String screenResolution;

        public float batteryLevel;
        public float screenDensity;

        public int screenDpi;

        public boolean online;
        public boolean charging;
        public boolean lowMemory;
        public boolean simulator;
        public long memorySize;
        public long freeMemory;
        public long usableMemory;
        public long storageSize;
        public long freeStorage;
        public long externalStorageSize;
        public long externalFreeStorage;
        public String bootTime;
        public String timezone;

        /**
         * Static accessors take the builder as an argument, and the outer constructor reads every
         * field through them.
         */
        public static String getModel(Builder builder) {
            return builder.model;
        }

        public static long getFreeStorage(Builder builder) {
            return builder.freeStorage;
        }

        public static long getExternalStorageSize(Builder builder) {
            return builder.externalStorageSize;
        }

        public static long getExternalFreeStorage(Builder builder) {
            return builder.externalFreeStorage;
        }

        public static String getBootTime(Builder builder) {
            return builder.bootTime;
        }

        public static String getTimezone(Builder builder) {
            return builder.timezone;
        }

        public static String getModelId(Builder builder) {
            return builder.modelId;
        }

        public static String getArch(Builder builder) {
            return builder.arch;
        }

        public static float getBatteryLevel(Builder builder) {
            return builder.batteryLevel;
        }

        public static String getOrientation(Builder builder) {
            return builder.orientation;
        }

        public static String getManufacturer(Builder builder) {
            return builder.manufacturer;
        }

        public static String getBrand(Builder builder) {
            return builder.brand;
        }

        public static String getScreenResolution(Builder builder) {
            return builder.screenResolution;
        }

        public static String getName(Builder builder) {
            return builder.name;
        }

        public static String getFamily(Builder builder) {
            return builder.family;
        }

        public static float getScreenDensity(Builder builder) {
            return builder.screenDensity;
        }

        public static int getScreenDpi(Builder builder) {
            return builder.screenDpi;
        }

        public static boolean isOnline(Builder builder) {
            return builder.online;
        }

        public static boolean isCharging(Builder builder) {
            return builder.charging;
        }

        public static boolean isLowMemory(Builder builder) {
            return builder.lowMemory;
        }

        public static boolean isSimulator(Builder builder) {
            return builder.simulator;
        }

        public static long getMemorySize(Builder builder) {
            return builder.memorySize;
        }

        public static long getFreeMemory(Builder builder) {
            return builder.freeMemory;
        }

        public static long getUsableMemory(Builder builder) {
            return builder.usableMemory;
        }

        public static long getStorageSize(Builder builder) {
            return builder.storageSize;
        }

        /**
         * Fluent setters return this so calls can be chained before build().
         */
        public Builder setBatteryLevel(float batteryLevel) {
            this.batteryLevel = batteryLevel;
            return this;
        }

        public Builder setScreenDpi(int screenDpi) {
            this.screenDpi = screenDpi;
            return this;
        }

        public Builder setBrand(String brand) {
            this.brand = brand;
            return this;
        }

        public Builder setCharging(boolean charging) {
            this.charging = charging;
            return this;
        }



        /**
         * Each call creates a new DeviceInfo2 from the builder's current values, so the builder
         * can be changed and built again without affecting earlier results.
         */
        public DeviceInfo2 build() {
            return new DeviceInfo2(this);
        }

        public Builder setScreenDensity(float screenDensity) {
            this.screenDensity = screenDensity;
            return this;
        }

        public Builder setManufacturer(String manufacturer) {
            this.manufacturer = manufacturer;
            return this;
        }

        public Builder setOnline(boolean online) {
            this.online = online;
            return this;
        }

        public Builder setModel(String model) {
            this.model = model;
            return this;
        }

        public Builder setSimulator(boolean simulator) {
            this.simulator = simulator;
            return this;
        }

        public Builder setModelId(String modelId) {
            this.modelId = modelId;
            return this;
        }

        public Builder setName(String name) {
            this.name = name;
            return this;
        }

        public Builder setOrientation(String orientation) {
            this.orientation = orientation;
            return this;
        }

        public Builder setTimezone(String timezone) {
            this.timezone = timezone;
            return this;
        }
    }

    @FieldAlias(value = "name")
    private String name;
    @FieldAlias(value = "family")
    private String family;
    @FieldAlias(value = "model")
    private String model;
    @FieldAlias(value = "model_id")
    private String modelId;
    @FieldAlias(value = "arch")
    private String arch;
    @FieldAlias(value = "battery_level")
    private float batteryLevel;
    @FieldAlias(value = "orientation")
    private String orientation;
    @FieldAlias(value = "manufacturer")
    private String manufacturer;
    @FieldAlias(value = "brand")
    private String brand;
    @FieldAlias(value = "screen_resolution")
    private String screenResolution;
    @FieldAlias(value = "screen_density")
    private float screenDensity;
    @FieldAlias(value = "screen_dpi")
    private int screenDpi;
    @FieldAlias(value = "online")
    private boolean online;
    @FieldAlias(value = "charging")
    private boolean charging;
    @FieldAlias(value = "low_memory")
    private boolean lowMemory;
    @FieldAlias(value = "simulator")
    private boolean simulator;
    @FieldAlias(value = "memory_size")
    private long memorySize;
    @FieldAlias(value = "free_memory")
    private long freeMemory;
    @FieldAlias(value = "usable_memory")
    private long usableMemory;
    @FieldAlias(value = "storage_size")
    private long storageSize;
    @FieldAlias(value = "free_storage")
    private long freeStorage;
    @FieldAlias(value = "external_storage_size")
    private long externalStorageSize;
    @FieldAlias(value = "external_free_storage")
    private long externalFreeStorage;
    @FieldAlias(value = "boot_time")
    private String bootTime;
    @FieldAlias(value = "timezone")
    private String timezone;

    /**
     * Copies every builder field once; fields never set keep Java defaults, null for strings and
     * zero or false for numbers and flags.
     */
    public DeviceInfo2(Builder builder) {
        this.name = Builder.getName(builder);
        this.family = Builder.getFamily(builder);
        this.model = Builder.getModel(builder);
        this.modelId = Builder.getModelId(builder);
        this.arch = Builder.getArch(builder);

        // Numeric and boolean fields cannot signal "unset", so a zero battery level or dpi looks
        // the same as a missing one.
        this.batteryLevel = Builder.getBatteryLevel(builder);
        this.orientation = Builder.getOrientation(builder);
        this.manufacturer = Builder.getManufacturer(builder);
        this.brand = Builder.getBrand(builder);
        this.screenResolution = Builder.getScreenResolution(builder);

        this.screenDensity = Builder.getScreenDensity(builder);
        this.screenDpi = Builder.getScreenDpi(builder);
        this.online = Builder.isOnline(builder);
        this.charging = Builder.isCharging(builder);
        this.lowMemory = Builder.isLowMemory(builder);

        this.simulator = Builder.isSimulator(builder);

        this.memorySize = Builder.getMemorySize(builder);
        this.freeMemory = Builder.getFreeMemory(builder);
        this.usableMemory = Builder.getUsableMemory(builder);
        this.storageSize = Builder.getStorageSize(builder);
        this.freeStorage = Builder.getFreeStorage(builder);

        this.externalStorageSize = Builder.getExternalStorageSize(builder);
        this.externalFreeStorage = Builder.getExternalFreeStorage(builder);
        this.bootTime = Builder.getBootTime(builder);
        this.timezone = Builder.getTimezone(builder);
    }

    /**
     * Only the memory fields can be changed after construction; all other values are fixed by the
     * builder.
     */
    public void setMemorySize(long memorySize) {
        this.memorySize = memorySize;
    }

    public void setFreeMemory(long freeMemory) {
        this.freeMemory = freeMemory;
    }

    public void setLowMemory(boolean lowMemory) {
        this.lowMemory = lowMemory;
    }
}
