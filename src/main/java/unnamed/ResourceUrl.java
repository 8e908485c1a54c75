/*
 * Immutable holder of a single java.net.URL, returned as it was given.
 */
package unnamed;

import java.net.URL;

public class ResourceUrl {
    public final URL url;

    public ResourceUrl(URL url) {
        this.url = url;
    }

    public URL getUrl() {
        return url;
    }
}
