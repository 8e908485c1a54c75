package unnamed;

/**
 * One array of a Buffer's circular list: bytes from pos to limit are readable; a shared array is
 * never written.
 */
public final class Segment {
    public final byte[] data;
    public int pos;
    public int limit;
    public boolean shared;
    public boolean owner;
    public Segment next;
    public Segment prev;

    public Segment(byte[] data, int pos, int limit, boolean shared, boolean owner) {
        this.data = data;
        this.pos = pos;
        this.limit = limit;
        this.shared = shared;
        this.owner = owner;
    }

    /**
     * Links segment in after this one and returns it.
     */
    public Segment push(Segment segment) {
        // A lone segment links to itself, so pushing onto it makes a circle of two. next must be
        // set before this is called.
        segment.prev = this;
        segment.next = next;
        next.prev = segment;
        next = segment;
        return segment;
    }

    /**
     * Unlinks this segment and returns the one after it, or null when it was the only one.
     */
    public Segment pop() {
        // In a one-segment circle next is this, so null is returned. Both links are cleared so the
        // popped segment no longer reaches the list.
        Segment result = next != this ? next : null;
        prev.next = next;
        next.prev = prev;
        next = null;
        prev = null;
        return result;
    }
}
