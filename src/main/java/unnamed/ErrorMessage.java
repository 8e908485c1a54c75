package unnamed;

/**
 * Error payload serialized through JsonKey names; handled defaults to false when not set.
 */
public class ErrorMessage {
        @JsonKey(value = "description")
        private String description;

        @JsonKey(value = "type")
        private String type;

        @JsonKey(value = "help_link")
        private String helpLink;

        @JsonKey(value = "data")
        private ErrorData data;

        @JsonKey(value = "meta")
        private ErrorMeta meta;

        @JsonKey(value = "handled")
        private boolean handled;
}
