package unnamed;

import android.content.Context;

/**
 * Holds the application context that SDK start-up hands in.
 */
public class AppContext {
    public static final AppContext instance = new AppContext();
    public Context context;

    public static AppContext getInstance() {
        return instance;
    }

    public void init(Context context) {
        // The application context is stored, so no activity is kept alive. It is null until init
        // runs.
        this.context = context.getApplicationContext();
    }

    public Context getContext() {
        return context;
    }
}
