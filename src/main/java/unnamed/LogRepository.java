/*
 * Process-wide singleton that appends ad event logs to a list held in memory.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;

/**
 * Keeps the ad event logs of this process.
 */
public class LogRepository {
    public static final LogRepository instance = new LogRepository();
    public final List<LogModel> logs = new ArrayList<>();

    public static LogRepository getInstance() {
        return instance;
    }

    /**
     * Synchronized so that concurrent inserts cannot corrupt the ArrayList.
     */
    public synchronized void insertLogModel(LogModel logModel) {
        logs.add(logModel);
    }
}
