package unnamed;

/**
 * The device and OS contexts of a report event.
 */
public class Contexts {
    /**
     * Private with no getters, so these are read only by field.
     */
    private final DeviceContext device;
    private final DeviceInfo os;

    public Contexts(DeviceContext device, DeviceInfo os) {
        this.device = device;
        this.os = os;
    }
}
