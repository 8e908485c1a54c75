/*
 * One shared list of the viewability sessions that are open.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Collection;

/**
 * The one registry of open viewability sessions.
 */
public class AdSessionManager {
    public static final AdSessionManager instance = new AdSessionManager();
    public final ArrayList<AdSession> sessions = new ArrayList<>();

    public static AdSessionManager getInstance() {
        return instance;
    }

    public Collection<AdSession> getSessions() {
        // The list itself is returned, not a copy, so changes made through it change the registry.
        return sessions;
    }
}
