package unnamed;

/**
 * Error payload serialized through FieldAlias names; handled defaults to false when not set.
 */
public class ErrorMessage {
        @FieldAlias(value = "description")
        private String description;

        @FieldAlias(value = "type")
        private String type;

        @FieldAlias(value = "help_link")
        private String helpLink;

        @FieldAlias(value = "data")
        private ErrorData data;

        @FieldAlias(value = "meta")
        private ErrorMeta meta;

        @FieldAlias(value = "handled")
        private boolean handled;
}
