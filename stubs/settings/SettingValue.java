// Stand-in for the protobuf runtime's enum value type: a value an enum looks up by number.
package settings;

/** An enum value with a number. */
public interface SettingValue {
}
