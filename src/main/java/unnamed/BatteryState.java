/*
 * Plain mutable holder with public int fields, no checks, each starting at zero.
 */
package unnamed;

/**
 * One battery state as BatteryReceiver reads it from a broadcast.
 */
public class BatteryState {
    public int chargeStatus;
    public int level;
    public int health;
    public int temperature;
    public int chargeMode;
    public int brightness;
}
