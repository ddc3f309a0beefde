/*
 * Carries one flag: true when power was connected, false when it was disconnected.
 */
package unnamed;

/**
 * Posted by App when power is connected (charging) or disconnected.
 */
public class PowerEvent {
    public boolean charging;

    public PowerEvent(boolean charging) {
        this.charging = charging;
    }
}
