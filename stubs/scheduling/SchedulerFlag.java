// Stand-in for the transport runtime's upload conditions: the one used here.
package scheduling;

/** A condition an upload waits for. */
public enum SchedulerFlag {
    DEVICE_IDLE
}
