/*
 * Maps GraphQL enum strings to constants and back, with any unrecognised string becoming
 * UNKNOWN_VALUE.
 */
package app.storefront;

public enum ApplyScope {
    ALL,
    EACH,
    UNKNOWN_VALUE;

    public static ApplyScope fromGraphQl(String value) {
        // A null input gives null rather than UNKNOWN_VALUE, while a string such as "BOTH" gives
        // UNKNOWN_VALUE.
        if (value == null) return null;
        switch (value) {
            case "ALL":
                return ALL;
            case "EACH":
                return EACH;
            default:
                return UNKNOWN_VALUE;
        }
    }

    @Override
    public String toString() {
        switch (this) {
            case ALL:
                return "ALL";
            case EACH:
                return "EACH";
            // UNKNOWN_VALUE renders as an empty string.
            default:
                return "";
        }
    }
}
