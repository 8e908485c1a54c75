/*
 * Holds one store purchase record, filled in through a fluent builder. Each private field carries
 * a FieldAlias whose key equals the field's own name. The constructor copies every value from the
 * builder through the builder's static getters, so later builder changes do not reach a built
 * PurchaseInfo. Values left unset stay null for the strings and 0 for purchaseTime and
 * purchaseState, because the builder applies no defaults or checks.
 */
package unnamed;

public class PurchaseInfo {

    @FieldAlias("productId")
    private String productId;
    @FieldAlias("purchaseTime")
    private long purchaseTime;
    @FieldAlias("purchaseToken")
    private String purchaseToken;
    @FieldAlias("developerPayload")
    private String developerPayload;
    @FieldAlias("store")
    private String store;
    @FieldAlias("purchaseState")
    private int purchaseState;
    @FieldAlias("price")
    private String price;
    @FieldAlias("title")
    private String title;
    @FieldAlias("type")
    private String type;
    @FieldAlias("packageName")
    private String packageName;

    /**
     * Takes a snapshot of the builder; a null builder throws NullPointerException at the first
     * getter.
     */
    public PurchaseInfo(PurchaseInfoBuilder builder) {
        this.productId = PurchaseInfoBuilder.getProductId(builder);
        this.purchaseTime = PurchaseInfoBuilder.getPurchaseTime(builder);
        this.purchaseToken = PurchaseInfoBuilder.getPurchaseToken(builder);
        this.developerPayload = PurchaseInfoBuilder.getDeveloperPayload(builder);
        this.store = PurchaseInfoBuilder.getStore(builder);
        this.purchaseState = PurchaseInfoBuilder.getPurchaseState(builder);
        this.price = PurchaseInfoBuilder.getPrice(builder);
        this.title = PurchaseInfoBuilder.getTitle(builder);
        this.type = PurchaseInfoBuilder.getType(builder);
        this.packageName = PurchaseInfoBuilder.getPackageName(builder);
    }

    /**
     * The fields are public, so they can be assigned directly as well as through the chained
     * setters; both routes feed the same getters.
     */
    public static class PurchaseInfoBuilder {
        public String productId;
        public long purchaseTime;
        public String purchaseToken;
        public String developerPayload;
        public String store;
        public int purchaseState;
        public String price;
        public String title;
        public String type;
        public String packageName;

        /**
         * The getters are static and take the builder as an argument; the PurchaseInfo constructor
         * is what reads them.
         */
        public static String getProductId(PurchaseInfoBuilder builder) {
            return builder.productId;
        }

        public static long getPurchaseTime(PurchaseInfoBuilder builder) {
            return builder.purchaseTime;
        }

        public static String getPurchaseToken(PurchaseInfoBuilder builder) {
            return builder.purchaseToken;
        }

        public static String getDeveloperPayload(PurchaseInfoBuilder builder) {
            return builder.developerPayload;
        }

        public static String getStore(PurchaseInfoBuilder builder) {
            return builder.store;
        }

        public static int getPurchaseState(PurchaseInfoBuilder builder) {
            return builder.purchaseState;
        }

        public static String getPrice(PurchaseInfoBuilder builder) {
            return builder.price;
        }

        public static String getTitle(PurchaseInfoBuilder builder) {
            return builder.title;
        }

        public static String getType(PurchaseInfoBuilder builder) {
            return builder.type;
        }

        public static String getPackageName(PurchaseInfoBuilder builder) {
            return builder.packageName;
        }

        /**
         * Each setter returns this for chaining, for example new
         * PurchaseInfoBuilder().setProductId(id).setPurchaseTime(t).build().
         */
        public PurchaseInfoBuilder setProductId(String productId) {
            this.productId = productId;
            return this;
        }

        /**
         * Stored as given; no unit or range is checked.
         */
        public PurchaseInfoBuilder setPurchaseTime(long purchaseTime) {
            this.purchaseTime = purchaseTime;
            return this;
        }

        public PurchaseInfoBuilder setPurchaseToken(String purchaseToken) {
            this.purchaseToken = purchaseToken;
            return this;
        }

        public PurchaseInfoBuilder setDeveloperPayload(String developerPayload) {
            this.developerPayload = developerPayload;
            return this;
        }

        public PurchaseInfoBuilder setStore(String store) {
            this.store = store;
            return this;
        }

        /**
         * Any int is accepted; when never set the value stays 0.
         */
        public PurchaseInfoBuilder setPurchaseState(int purchaseState) {
            this.purchaseState = purchaseState;
            return this;
        }

        public PurchaseInfoBuilder setPrice(String price) {
            this.price = price;
            return this;
        }

        public PurchaseInfoBuilder setTitle(String title) {
            this.title = title;
            return this;
        }

        public PurchaseInfoBuilder setType(String type) {
            this.type = type;
            return this;
        }

        public PurchaseInfoBuilder setPackageName(String packageName) {
            this.packageName = packageName;
            return this;
        }

        /**
         * Each call makes a new, separate snapshot, so one builder can produce several objects,
         * for example one before and one after a setter call.
         */
        public PurchaseInfo build() {
            return new PurchaseInfo(this);
        }
    }
}
