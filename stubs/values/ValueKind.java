// Stand-in for the protobuf runtime's Value kind (which of null, number, string, bool, struct or
// list a Value holds): each kind with its number, looked up by number.
package values;

import settings.SettingValue;

/** The kind of a Value, by number; 0 is no kind set. */
public enum ValueKind implements SettingValue {
    NULL_VALUE(1),
    NUMBER_VALUE(2),
    STRING_VALUE(3),
    BOOL_VALUE(4),
    STRUCT_VALUE(5),
    LIST_VALUE(6),
    KIND_NOT_SET(0);

    private final int number;

    ValueKind(int number) {
        this.number = number;
    }

    /** The kind with this number, or null when there is none. */
    public static ValueKind valueOf(int number) {
        for (ValueKind kind : values()) {
            if (kind.number == number) {
                return kind;
            }
        }
        return null;
    }
}
