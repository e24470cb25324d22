/*
 * Holds one shared instance from getInstance. Its start method hands all the work to
 * ClockManager.load, which reads the stored unlock flags.
 */
package org.garvivo.android.mochipanstamp;

/**
 * Brings the in-memory state in line with the settings store once per process start.
 */
public class SyncManager {
    private static final SyncManager instance = new SyncManager();

    protected SyncManager() {
    }

    public static synchronized SyncManager getInstance() {
        return instance;
    }

    // ClockManager's flags are all false until load() runs, and nothing else loads them.
    public void start() {
        ClockManager.getInstance().load();
    }
}
