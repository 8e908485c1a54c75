package unnamed;

/**
 * The device and OS contexts of a report event.
 */
public class Contexts {
    private final DeviceInfo2 device;
    private final DeviceInfo os;

    public Contexts(DeviceInfo2 device, DeviceInfo os) {
        this.device = device;
        this.os = os;
    }
}
