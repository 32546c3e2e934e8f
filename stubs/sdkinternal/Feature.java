// Stand-in for the analytics SDK's feature list: the features its server can switch off.
package sdkinternal;

/** Sending app events, and the install event, to the on-device Facebook app. */
public enum Feature {
    OnDeviceEventProcessing,
    OnDevicePostInstallEventProcessing
}
