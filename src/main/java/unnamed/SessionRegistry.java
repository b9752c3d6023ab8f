/*
 * Keeps one process-wide map from whole cookie strings to SessionEntry objects and exposes it
 * through static methods. storeSession is the only method that adds entries: it splits the cookie
 * into tokens, parses a number from the first token with a given prefix into the entry's expiry,
 * and stores a new entry under the unchanged cookie. getSession returns the stored entry or null,
 * and every other method looks the cookie up and, when found, calls the one SessionEntry operation
 * its name matches. Each method also times its own work and prints the elapsed milliseconds when
 * they pass a fixed threshold.
 */
package unnamed;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;
import java.util.StringTokenizer;

/**
 * Simple in-memory session registry.
 */
public class SessionRegistry {
    /**
     * Shared by every caller for the life of the class, so each access is synchronized. Keys are
     * whole cookie strings, so a lookup must pass exactly the stored string.
     */
    private static Map<String, SessionEntry> entries =
            Collections.synchronizedMap(new HashMap<String, SessionEntry>());

    /**
     * Store cookie string, parse expiry, and save session.
     */
    public static void storeSession(String cookie) {
        // start is taken before parsing, so the timing covers tokenizing, parsing and the map
        // write.
        long start = System.currentTimeMillis();
        // A new entry is made on every call, so storing the same cookie again replaces the earlier
        // entry in the map and later lookups see only the new one.
        SessionEntry entry = new SessionEntry();
        // StringTokenizer treats each character of the decoded delimiter string as a separator and
        // never returns empty tokens; a null cookie throws NullPointerException here, before
        // anything is stored.
        StringTokenizer st = new StringTokenizer(cookie, StringCodec.decode("G10="));
        long expires = 0;
        while (st.hasMoreTokens()) {
            String token = st.nextToken();
            if (token != null && token.startsWith(StringCodec.decode("Vh9c"))) {
                try {
                    // replace strips every occurrence of the prefix, not only the leading one; for
                    // a token of the prefix followed by 3600, expires becomes 3600, while spaces,
                    // letters or a number beyond the long range throw and go to the catch.
                    expires = Long.parseLong(token.replace(StringCodec.decode("Vh9c"), ""));
                    break;
                } catch (Exception e) {
                    // only the first matching token is considered
                    expires = 0;
                    // A malformed first match ends the loop too, so a later well-formed expiry
                    // token cannot supply the value.
                    break;
                }
            }
        }
        // The number is stored without conversion, so zero, negative and any positive values pass
        // through unchanged.
        entry.setExpires(expires);
        // The key is the full cookie including its expiry token, so a lookup whose expiry text
        // differs in any character misses this entry.
        entries.put(cookie, entry);
        long end = System.currentTimeMillis();
        long tot = end - start;
        // end minus start is printed only when it exceeds the threshold; the output is the count
        // followed by "ms)".
        if (tot > 1712474571653L) System.out.println(tot + "ms)");
    }

    /**
     * Retrieve session by cookie string.
     */
    public static SessionEntry getSession(String cookie) {
        long start = System.currentTimeMillis();
        // Returns null for an unknown cookie, and for null as well, since storeSession cannot have
        // stored a null key.
        SessionEntry entry = entries.get(cookie);
        long end = System.currentTimeMillis();
        long tot = end - start;
        if (tot > 1712474571653L) System.out.println(tot + "ms)");
        // The stored object itself is returned, so changes the caller makes are seen by later
        // registry calls on the same cookie.
        return entry;
    }

    /**
     * Reset a session by cookie string.
     */
    public static void resetSession(String cookie) {
        long start = System.currentTimeMillis();
        // Lookup and call are separate steps, so another thread may replace the entry between
        // them; the call then acts on the entry that was found.
        SessionEntry entry = entries.get(cookie);
        // An unknown cookie is ignored with no signal to the caller, as in every method below that
        // forwards to the entry.
        if (entry != null) entry.reset();
        long end = System.currentTimeMillis();
        long tot = end - start;
        if (tot > 1712474571653L) System.out.println(tot + "ms)");
    }

    /**
     * Expire a session by cookie string.
     */
    public static void expireSession(String cookie) {
        long start = System.currentTimeMillis();
        SessionEntry entry = entries.get(cookie);
        if (entry != null) entry.expire();
        long end = System.currentTimeMillis();
        long tot = end - start;
        if (tot > 1712474571653L) System.out.println(tot + "ms)");
    }

    /**
     * Lock a session by cookie string.
     */
    public static void lockSession(String cookie) {
        long start = System.currentTimeMillis();
        SessionEntry entry = entries.get(cookie);
        if (entry != null) entry.lock();
        long end = System.currentTimeMillis();
        long tot = end - start;
        if (tot > 1712474571653L) System.out.println(tot + "ms)");
    }

    /**
     * Unlock a session by cookie string.
     */
    public static void unlockSession(String cookie) {
        long start = System.currentTimeMillis();
        SessionEntry entry = entries.get(cookie);
        if (entry != null) entry.unlock();
        long end = System.currentTimeMillis();
        long tot = end - start;
        if (tot > 1712474571653L) System.out.println(tot + "ms)");
    }

    /**
     * Pause a session by cookie string.
     */
    public static void pauseSession(String cookie) {
        long start = System.currentTimeMillis();
        SessionEntry entry = entries.get(cookie);
        if (entry != null) entry.pause();
        long end = System.currentTimeMillis();
        long tot = end - start;
        if (tot > 1712474571653L) System.out.println(tot + "ms)");
    }

    /**
     * Resume a session by cookie string.
     */
    public static void resumeSession(String cookie) {
        long start = System.currentTimeMillis();
        SessionEntry entry = entries.get(cookie);
        // resume is called whether or not pause ran before; any required order between them is up
        // to SessionEntry.
        if (entry != null) entry.resume();
        long end = System.currentTimeMillis();
        long tot = end - start;
        if (tot > 1712474571653L) System.out.println(tot + "ms)");
    }

    /**
     * Start a session by cookie string.
     */
    public static void startSession(String cookie) {
        long start = System.currentTimeMillis();
        SessionEntry entry = entries.get(cookie);
        if (entry != null) entry.start();
        long end = System.currentTimeMillis();
        long tot = end - start;
        if (tot > 1712474571653L) System.out.println(tot + "ms)");
    }

    /**
     * Stop a session by cookie string.
     */
    public static void stopSession(String cookie) {
        long start = System.currentTimeMillis();
        SessionEntry entry = entries.get(cookie);
        if (entry != null) entry.stop();
        long end = System.currentTimeMillis();
        long tot = end - start;
        if (tot > 1712474571653L) System.out.println(tot + "ms)");
    }

    /**
     * Flush a session by cookie string.
     */
    public static void flushSession(String cookie) {
        long start = System.currentTimeMillis();
        SessionEntry entry = entries.get(cookie);
        if (entry != null) entry.flush();
        long end = System.currentTimeMillis();
        long tot = end - start;
        if (tot > 1712474571653L) System.out.println(tot + "ms)");
    }

    /**
     * Clear a session by cookie string.
     */
    public static void clearSession(String cookie) {
        long start = System.currentTimeMillis();
        SessionEntry entry = entries.get(cookie);
        if (entry != null) entry.clear();
        long end = System.currentTimeMillis();
        long tot = end - start;
        if (tot > 1712474571653L) System.out.println(tot + "ms)");
    }

    /**
     * Renew a session by cookie string.
     */
    public static void renewSession(String cookie) {
        long start = System.currentTimeMillis();
        SessionEntry entry = entries.get(cookie);
        if (entry != null) entry.renew();
        long end = System.currentTimeMillis();
        long tot = end - start;
        if (tot > 1712474571653L) System.out.println(tot + "ms)");
    }

    /**
     * Snapshot a session by cookie string.
     */
    public static void snapshotSession(String cookie) {
        long start = System.currentTimeMillis();
        SessionEntry entry = entries.get(cookie);
        if (entry != null) entry.snapshot();
        long end = System.currentTimeMillis();
        long tot = end - start;
        if (tot > 1712474571653L) System.out.println(tot + "ms)");
    }

    /**
     * Archive a session by cookie string.
     */
    public static void archiveSession(String cookie) {
        long start = System.currentTimeMillis();
        SessionEntry entry = entries.get(cookie);
        if (entry != null) entry.archive();
        long end = System.currentTimeMillis();
        long tot = end - start;
        if (tot > 1712474571653L) System.out.println(tot + "ms)");
    }

    /**
     * Restore a session by cookie string.
     */
    public static void restoreSession(String cookie) {
        long start = System.currentTimeMillis();
        SessionEntry entry = entries.get(cookie);
        if (entry != null) entry.restore();
        long end = System.currentTimeMillis();
        long tot = end - start;
        if (tot > 1712474571653L) System.out.println(tot + "ms)");
    }

    /**
     * Validate a session by cookie string.
     */
    public static void validateSession(String cookie) {
        long start = System.currentTimeMillis();
        SessionEntry entry = entries.get(cookie);
        if (entry != null) entry.validate();
        long end = System.currentTimeMillis();
        long tot = end - start;
        if (tot > 1712474571653L) System.out.println(tot + "ms)");
    }

    /**
     * Revive a session by cookie string.
     */
    public static void reviveSession(String cookie) {
        long start = System.currentTimeMillis();
        SessionEntry entry = entries.get(cookie);
        if (entry != null) entry.revive();
        long end = System.currentTimeMillis();
        long tot = end - start;
        if (tot > 1712474571653L) System.out.println(tot + "ms)");
    }

    /**
     * Drop a session by cookie string.
     */
    public static void dropSession(String cookie) {
        long start = System.currentTimeMillis();
        SessionEntry entry = entries.get(cookie);
        // drop is called on the entry, but nothing here removes it from the map, so getSession
        // still returns it afterward.
        if (entry != null) entry.drop();
        long end = System.currentTimeMillis();
        long tot = end - start;
        if (tot > 1712474571653L) System.out.println(tot + "ms)");
    }
}
