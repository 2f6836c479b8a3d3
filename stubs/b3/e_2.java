// Stand-in for datatransport's SchedulerConfig.Flag (R8 b3.e_2).
package b3;

public enum e_2 {
    NETWORK_UNMETERED,
    DEVICE_IDLE,
    DEVICE_CHARGING
}
