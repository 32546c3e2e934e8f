// Stand-in for the protobuf runtime's enum map: finds an enum value by its number.
package settings;

/** Looks an enum value up by number. */
public interface SettingsSource {
    /** The value with this number, or null when there is none. */
    SettingValue d(int number);
}
