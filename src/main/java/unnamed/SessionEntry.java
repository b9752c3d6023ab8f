package unnamed;

/**
 * One stored session: its expiry, lifecycle state, lock, validity, unsaved-change flag and one
 * snapshot. While locked, only unlock, lock, snapshot, validate and flush act.
 */
public class SessionEntry {
    /** How far renew and revive move the expiry past the current time. */
    public static final long RENEW_MILLIS = 30 * 60 * 1000L;

    public enum State { NEW, ACTIVE, PAUSED, STOPPED, EXPIRED, ARCHIVED, DROPPED }

    private long expires;
    private State state = State.NEW;
    private boolean locked;
    private boolean valid;
    private boolean dirty;
    private SessionEntry snapshot;

    public long getExpires() {
        return expires;
    }

    public State getState() {
        return state;
    }

    public boolean isLocked() {
        return locked;
    }

    public boolean isValid() {
        return valid;
    }

    /** True when a change has been made since the last flush. */
    public boolean isDirty() {
        return dirty;
    }

    public boolean hasSnapshot() {
        return snapshot != null;
    }

    public void setExpires(long expires) {
        this.expires = expires;
        dirty = true;
    }

    private boolean change(State to) {
        if (locked) return false;
        state = to;
        dirty = true;
        return true;
    }

    /** Back to a new, unvalidated entry; the expiry and the snapshot stay. */
    public void reset() {
        if (change(State.NEW)) valid = false;
    }

    /** Ends the session now: the expiry becomes the current time. */
    public void expire() {
        if (change(State.EXPIRED)) {
            expires = System.currentTimeMillis();
            valid = false;
        }
    }

    public void lock() {
        locked = true;
    }

    public void unlock() {
        locked = false;
    }

    public void pause() {
        if (state == State.ACTIVE) change(State.PAUSED);
    }

    public void resume() {
        if (state == State.PAUSED) change(State.ACTIVE);
    }

    public void start() {
        if (state == State.NEW || state == State.STOPPED) change(State.ACTIVE);
    }

    public void stop() {
        if (state == State.ACTIVE || state == State.PAUSED) change(State.STOPPED);
    }

    /** The pending changes are taken as written. */
    public void flush() {
        dirty = false;
    }

    /** Forgets the expiry and the validity; the state and the snapshot stay. */
    public void clear() {
        if (change(state)) {
            expires = 0;
            valid = false;
        }
    }

    /** Moves the expiry of a live session to RENEW_MILLIS from now. */
    public void renew() {
        if (state != State.EXPIRED && state != State.DROPPED && state != State.ARCHIVED && change(state)) {
            expires = System.currentTimeMillis() + RENEW_MILLIS;
        }
    }

    /** Keeps a copy of the expiry, state and validity for restore. */
    public void snapshot() {
        SessionEntry copy = new SessionEntry();
        copy.expires = expires;
        copy.state = state;
        copy.valid = valid;
        snapshot = copy;
    }

    public void archive() {
        change(State.ARCHIVED);
    }

    /** Goes back to the last snapshot, if there is one. */
    public void restore() {
        if (snapshot != null && change(snapshot.state)) {
            expires = snapshot.expires;
            valid = snapshot.valid;
        }
    }

    /** Valid while the session is new, active or paused and its expiry (0: none) is still ahead. */
    public void validate() {
        boolean live = state == State.NEW || state == State.ACTIVE || state == State.PAUSED;
        valid = live && (expires == 0 || expires > System.currentTimeMillis());
    }

    /** Brings an expired or dropped session back to active with a renewed expiry. */
    public void revive() {
        if ((state == State.EXPIRED || state == State.DROPPED) && change(State.ACTIVE)) {
            expires = System.currentTimeMillis() + RENEW_MILLIS;
        }
    }

    public void drop() {
        if (change(State.DROPPED)) {
            valid = false;
            snapshot = null;
        }
    }
}
