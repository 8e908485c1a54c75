package unnamed;

import java.util.Map;

/**
 * What a session starts with: the script resources, by name.
 */
public class SessionData {
    /**
     * The map given to the constructor, not a copy, so later changes to it show here.
     */
    public final Map<String, ResourceUrl> resourceUrls;

    public SessionData(Map<String, ResourceUrl> resourceUrls) {
        this.resourceUrls = resourceUrls;
    }

    public Map<String, ResourceUrl> getResourceUrls() {
        return resourceUrls;
    }
}
