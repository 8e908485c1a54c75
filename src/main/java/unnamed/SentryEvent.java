/*
 * Holds one Sentry event's attributes, and each field carries a FieldAlias with the Sentry key it
 * stands for. Instances are made by filling a Builder and calling build, which hands the builder
 * to the constructor. The constructor reads the builder through private static getters, so the
 * event keeps what the builder held at that moment.
 */
package unnamed;

import java.util.List;

@SuppressWarnings("UnusedDeclaration")
public class SentryEvent {
    @FieldAlias("event_id")
    private String eventId;

    @FieldAlias("timestamp")
    private String timestamp;

    @FieldAlias("platform")
    private String platform;

    @FieldAlias("level")
    private String level;

    @FieldAlias("logger")
    private String logger;

    @FieldAlias("transaction")
    private String transaction;

    @FieldAlias("server_name")
    private String serverName;

    @FieldAlias("release")
    private String release;

    @FieldAlias("dist")
    private String dist;

    /**
     * Tags are stored as an SdkConfig object rather than as a map.
     */
    @FieldAlias("tags")
    private SdkConfig tags;

    @FieldAlias("environment")
    private String environment;

    @FieldAlias("modules")
    private List<?> modules;

    @FieldAlias("fingerprint")
    private List<String> fingerprint;

    /**
     * Set through Builder.setException, and left null unless that setter is called.
     */
    @FieldAlias("exception")
    private NativeValues exception;

    @FieldAlias("message")
    private Message message;

    @FieldAlias("breadcrumbs")
    private ValuesContainer breadcrumbs;

    @FieldAlias("user")
    private User user;

    @FieldAlias("contexts")
    private Contexts contexts;

    @FieldAlias("sdk")
    private SentrySdkInfo sdk;

    @FieldAlias("extra")
    private ExtraData extra;

    /**
     * Copies the builder's state field by field. A builder field that was never set stays null
     * here, for example logger or release, which the Builder has no setter for.
     */
    public SentryEvent(Builder builder) {
        this.eventId = getEventId(builder);
        this.timestamp = getTimestamp(builder);
        this.platform = getPlatform(builder);
        this.level = getLevel(builder);
        this.logger = getLogger(builder);
        this.transaction = getTransaction(builder);
        this.serverName = getServerName(builder);
        this.release = getRelease(builder);
        this.dist = getDist(builder);
        this.tags = getTags(builder);
        this.environment = getEnvironment(builder);
        this.modules = getModules(builder);
        this.extra = getExtra(builder);
        this.fingerprint = getFingerprint(builder);
        this.exception = getException(builder);
        this.message = getMessage(builder);
        this.breadcrumbs = getBreadcrumbs(builder);
        this.user = getUser(builder);
        this.contexts = getContexts(builder);
        this.sdk = getSdk(builder);
    }

    /**
     * Mutable until build(). Setters return the builder so calls can be chained, and building
     * twice gives two events with the same values.
     */
    @SuppressWarnings("UnusedReturnValue")
    public static class Builder {


        /**
         * Only nine fields have setters: eventId, timestamp, platform, level, tags, exception,
         * message, contexts and sdk. The rest stay null in any built event.
         */
        private String eventId;

        private String timestamp;

        private String platform;

        private String level;

        private String logger;

        private String transaction;

        private String serverName;

        private String release;

        private String dist;

        private SdkConfig tags;

        private String environment;

        private List<?> modules;

        private List<String> fingerprint;

        private NativeValues exception;

        private Message message;

        private ValuesContainer breadcrumbs;

        private User user;

        private Contexts contexts;

        private SentrySdkInfo sdk;

        public Builder() {

        }

        public Builder setMessage(Message message) {
            this.message = message;
            return this;
        }

        public Builder setSdk(SentrySdkInfo sdk) {
            this.sdk = sdk;
            return this;
        }


        public Builder setContexts(Contexts contexts) {
            this.contexts = contexts;
            return this;
        }

        public Builder setException(NativeValues exception) {
            this.exception = exception;
            return this;
        }


        public Builder setTags(SdkConfig tags) {
            this.tags = tags;
            return this;
        }

        public Builder setEventId(String eventId) {
            this.eventId = eventId;
            return this;
        }


        /**
         * Passes the builder itself to the constructor, which copies its fields, so later setter
         * calls do not change an event already built.
         */
        public SentryEvent build() {
            return new SentryEvent(this);
        }

        /**
         * Level is kept as a plain string, so any value is accepted.
         */
        public Builder setLevel(String level) {
            this.level = level;
            return this;
        }

        public Builder setPlatform(String platform) {
            this.platform = platform;
            return this;

        }

        /**
         * Timestamp is a string too, and its format is not checked.
         */
        public Builder setTimestamp(String timestamp) {
            this.timestamp = timestamp;
            return this;
        }
    }


    /**
     * Each getter reads one builder field; the constructor can reach these private fields because
     * Builder is nested in this class.
     */
    private static String getServerName(Builder builder) {
        return builder.serverName;
    }

    private static String getRelease(Builder builder) {
        return builder.release;
    }

    private static String getDist(Builder builder) {
        return builder.dist;
    }

    private static SdkConfig getTags(Builder builder) {
        return builder.tags;
    }

    private static String getEventId(Builder builder) {
        return builder.eventId;
    }

    private static String getTimestamp(Builder builder) {
        return builder.timestamp;
    }

    private static String getEnvironment(Builder builder) {
        return builder.environment;
    }

    /**
     * Returns the raw List type, so the constructor's assignments to List<?> and List<String>
     * compile without a cast.
     */
    private static List getModules(Builder builder) {
        return builder.modules;
    }

    private static ExtraData getExtra(Builder builder) {

        return null;
    }

    private static List getFingerprint(Builder builder) {
        return builder.fingerprint;
    }

    private static NativeValues getException(Builder builder) {
        return builder.exception;
    }

    private static Message getMessage(Builder builder) {
        return builder.message;
    }

    private static ValuesContainer getBreadcrumbs(Builder builder) {
        return builder.breadcrumbs;
    }

    private static User getUser(Builder builder) {
        return builder.user;
    }

    private static Contexts getContexts(Builder builder) {
        return builder.contexts;
    }

    private static SentrySdkInfo getSdk(Builder builder) {
        return builder.sdk;
    }

    private static String getPlatform(Builder builder) {
        return builder.platform;
    }

    private static String getLevel(Builder builder) {
        return builder.level;
    }

    private static String getLogger(Builder builder) {
        return builder.logger;
    }

    private static String getTransaction(Builder builder) {
        return builder.transaction;
    }


}
