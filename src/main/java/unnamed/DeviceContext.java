/*
 * Collects a snapshot of device attributes in a mutable builder and copies it into a DeviceContext
 * whose private fields are tagged for serialization. Values flow one way: callers set builder
 * fields, build runs the constructor, and the constructor reads every field back through the
 * builder's static getters. Every builder field is public; thirteen also have chainable setters,
 * and the other twelve can only be set by direct assignment. Unset fields keep the Java defaults
 * of null, zero or false, and after construction only memory size, free memory and the low-memory
 * flag can change.
 */
package unnamed;

/**
 * Plain device snapshot whose fields are serialized under the snake_case names given by their
 * FieldAlias annotations.
 */
public class DeviceContext {
    /**
     * Because every field is public and neither the getters nor the setters check anything, any
     * value, including null strings or negative sizes, passes to the built object unchanged.
     */
    public static class DeviceInfoBuilder {
        public String name;
        public String family;
        public String model;
        public String modelId;
        public String arch;
        public String orientation;
        public String manufacturer;
        public String brand;
        public String screenResolution;

        /**
         * Numeric fields left unset stay 0, so a built object cannot tell an unset battery level
         * or density from a real reading of 0.
         */
        public float batteryLevel;
        public float screenDensity;

        /**
         * screenDpi is an int while screenDensity is a float; both are copied exactly as set, with
         * no link kept between them.
         */
        public int screenDpi;

        public boolean online;
        public boolean charging;
        public boolean lowMemory;
        public boolean simulator;
        /**
         * None of the seven memory and storage sizes has a setter here; they are filled by direct
         * assignment, and memorySize and freeMemory can also be changed later on the built object.
         */
        public long memorySize;
        public long freeMemory;
        public long usableMemory;
        public long storageSize;
        public long freeStorage;
        public long externalStorageSize;
        public long externalFreeStorage;
        /**
         * bootTime has no setter, unlike timezone, and is copied as whatever String was assigned,
         * with no format check.
         */
        public String bootTime;
        public String timezone;

        /**
         * The static getters take the builder as a parameter and only return its field; the
         * DeviceContext constructor calls each of them once per build.
         */
        public static String getModel(DeviceInfoBuilder builder) {
            return builder.model;
        }

        public static long getFreeStorage(DeviceInfoBuilder builder) {
            return builder.freeStorage;
        }

        public static long getExternalStorageSize(DeviceInfoBuilder builder) {
            return builder.externalStorageSize;
        }

        public static long getExternalFreeStorage(DeviceInfoBuilder builder) {
            return builder.externalFreeStorage;
        }

        public static String getBootTime(DeviceInfoBuilder builder) {
            return builder.bootTime;
        }

        public static String getTimezone(DeviceInfoBuilder builder) {
            return builder.timezone;
        }

        public static String getModelId(DeviceInfoBuilder builder) {
            return builder.modelId;
        }

        public static String getArch(DeviceInfoBuilder builder) {
            return builder.arch;
        }

        public static float getBatteryLevel(DeviceInfoBuilder builder) {
            return builder.batteryLevel;
        }

        public static String getOrientation(DeviceInfoBuilder builder) {
            return builder.orientation;
        }

        public static String getManufacturer(DeviceInfoBuilder builder) {
            return builder.manufacturer;
        }

        public static String getBrand(DeviceInfoBuilder builder) {
            return builder.brand;
        }

        public static String getScreenResolution(DeviceInfoBuilder builder) {
            return builder.screenResolution;
        }

        public static String getName(DeviceInfoBuilder builder) {
            return builder.name;
        }

        public static String getFamily(DeviceInfoBuilder builder) {
            return builder.family;
        }

        public static float getScreenDensity(DeviceInfoBuilder builder) {
            return builder.screenDensity;
        }

        public static int getScreenDpi(DeviceInfoBuilder builder) {
            return builder.screenDpi;
        }

        public static boolean isOnline(DeviceInfoBuilder builder) {
            return builder.online;
        }

        public static boolean isCharging(DeviceInfoBuilder builder) {
            return builder.charging;
        }

        public static boolean isLowMemory(DeviceInfoBuilder builder) {
            return builder.lowMemory;
        }

        public static boolean isSimulator(DeviceInfoBuilder builder) {
            return builder.simulator;
        }

        public static long getMemorySize(DeviceInfoBuilder builder) {
            return builder.memorySize;
        }

        public static long getFreeMemory(DeviceInfoBuilder builder) {
            return builder.freeMemory;
        }

        public static long getUsableMemory(DeviceInfoBuilder builder) {
            return builder.usableMemory;
        }

        public static long getStorageSize(DeviceInfoBuilder builder) {
            return builder.storageSize;
        }

        /**
         * Each setter assigns one field and returns this so calls chain, for example new
         * DeviceInfoBuilder().setName(n).setOnline(true).build().
         */
        public DeviceInfoBuilder setBatteryLevel(float batteryLevel) {
            this.batteryLevel = batteryLevel;
            return this;
        }

        public DeviceInfoBuilder setScreenDpi(int screenDpi) {
            this.screenDpi = screenDpi;
            return this;
        }

        public DeviceInfoBuilder setBrand(String brand) {
            this.brand = brand;
            return this;
        }

        public DeviceInfoBuilder setCharging(boolean charging) {
            this.charging = charging;
            return this;
        }



        /**
         * Each call creates a new DeviceContext from the builder's current values, so the builder
         * can be changed and built again without affecting earlier results.
         */
        public DeviceContext build() {
            return new DeviceContext(this);
        }

        public DeviceInfoBuilder setScreenDensity(float screenDensity) {
            this.screenDensity = screenDensity;
            return this;
        }

        public DeviceInfoBuilder setManufacturer(String manufacturer) {
            this.manufacturer = manufacturer;
            return this;
        }

        public DeviceInfoBuilder setOnline(boolean online) {
            this.online = online;
            return this;
        }

        public DeviceInfoBuilder setModel(String model) {
            this.model = model;
            return this;
        }

        public DeviceInfoBuilder setSimulator(boolean simulator) {
            this.simulator = simulator;
            return this;
        }

        public DeviceInfoBuilder setModelId(String modelId) {
            this.modelId = modelId;
            return this;
        }

        public DeviceInfoBuilder setName(String name) {
            this.name = name;
            return this;
        }

        /**
         * orientation is a free-form String; nothing here limits it to particular values.
         */
        public DeviceInfoBuilder setOrientation(String orientation) {
            this.orientation = orientation;
            return this;
        }

        public DeviceInfoBuilder setTimezone(String timezone) {
            this.timezone = timezone;
            return this;
        }
    }

    /**
     * Each private field mirrors the builder field of the same name, and its FieldAlias value is
     * the key used for it; only multi-word names differ, such as modelId under model_id.
     */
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
    /**
     * lowMemory can be set only by direct builder assignment or through setLowMemory after
     * construction.
     */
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
     * Copies values rather than keeping the builder, so later builder changes leave this object
     * alone; Strings are shared but immutable. A null builder makes the first getter throw
     * NullPointerException.
     */
    public DeviceContext(DeviceInfoBuilder builder) {
        this.name = DeviceInfoBuilder.getName(builder);
        this.family = DeviceInfoBuilder.getFamily(builder);
        this.model = DeviceInfoBuilder.getModel(builder);
        this.modelId = DeviceInfoBuilder.getModelId(builder);
        this.arch = DeviceInfoBuilder.getArch(builder);

        this.batteryLevel = DeviceInfoBuilder.getBatteryLevel(builder);
        this.orientation = DeviceInfoBuilder.getOrientation(builder);
        this.manufacturer = DeviceInfoBuilder.getManufacturer(builder);
        this.brand = DeviceInfoBuilder.getBrand(builder);
        this.screenResolution = DeviceInfoBuilder.getScreenResolution(builder);

        this.screenDensity = DeviceInfoBuilder.getScreenDensity(builder);
        this.screenDpi = DeviceInfoBuilder.getScreenDpi(builder);
        this.online = DeviceInfoBuilder.isOnline(builder);
        this.charging = DeviceInfoBuilder.isCharging(builder);
        this.lowMemory = DeviceInfoBuilder.isLowMemory(builder);

        this.simulator = DeviceInfoBuilder.isSimulator(builder);

        // Memory and storage values are copied as raw longs, with no unit conversion and no check
        // that a free amount is at most its total.
        this.memorySize = DeviceInfoBuilder.getMemorySize(builder);
        this.freeMemory = DeviceInfoBuilder.getFreeMemory(builder);
        this.usableMemory = DeviceInfoBuilder.getUsableMemory(builder);
        this.storageSize = DeviceInfoBuilder.getStorageSize(builder);
        this.freeStorage = DeviceInfoBuilder.getFreeStorage(builder);

        this.externalStorageSize = DeviceInfoBuilder.getExternalStorageSize(builder);
        this.externalFreeStorage = DeviceInfoBuilder.getExternalFreeStorage(builder);
        this.bootTime = DeviceInfoBuilder.getBootTime(builder);
        this.timezone = DeviceInfoBuilder.getTimezone(builder);
    }

    /**
     * These three setters are the only way to change a built object; they update readings in place
     * without touching the builder it came from.
     */
    public void setMemorySize(long memorySize) {
        this.memorySize = memorySize;
    }

    public void setFreeMemory(long freeMemory) {
        this.freeMemory = freeMemory;
    }

    /**
     * Among the four booleans only this one can change after build; online, charging and simulator
     * stay as built.
     */
    public void setLowMemory(boolean lowMemory) {
        this.lowMemory = lowMemory;
    }
}
