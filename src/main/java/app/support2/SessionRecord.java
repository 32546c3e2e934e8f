/*
 * Holds the values of one analytics session. The start and end times are fixed at construction;
 * everything else is set afterwards through setters. The id is random from the start, so a record
 * always has one, and setSessionId can replace it, for example with a stored id.
 */
package app.support2;

import java.util.UUID;

import launch.LaunchSource;

/**
 * One analytics session: when it started and last logged, how often it was interrupted, what
 * launched the app, when it was restored from storage, and its id (a new random one until set).
 */
public final class SessionRecord {
    private final long startTime;
    private final long endTime;
    /**
     * Starts at zero until setInterruptionCount is called.
     */
    private int interruptionCount;
    /**
     * Null until setLaunchSource is called.
     */
    private LaunchSource launchSource;
    /**
     * Zero until setRestoredAt is called.
     */
    private long restoredAt;
    /**
     * Generated for each new record; setSessionId replaces it, and a null passed there leaves the
     * record without an id.
     */
    private UUID sessionId = UUID.randomUUID();

    public SessionRecord(long startTime, long endTime) {
        this.startTime = startTime;
        this.endTime = endTime;
    }

    public long getStartTime() {
        return startTime;
    }

    public long getEndTime() {
        return endTime;
    }

    public int getInterruptionCount() {
        return interruptionCount;
    }

    public void setInterruptionCount(int interruptionCount) {
        this.interruptionCount = interruptionCount;
    }

    public LaunchSource getLaunchSource() {
        return launchSource;
    }

    public void setLaunchSource(LaunchSource launchSource) {
        this.launchSource = launchSource;
    }

    public long getRestoredAt() {
        return restoredAt;
    }

    public void setRestoredAt(long restoredAt) {
        this.restoredAt = restoredAt;
    }

    public UUID getSessionId() {
        return sessionId;
    }

    public void setSessionId(UUID sessionId) {
        this.sessionId = sessionId;
    }
}
