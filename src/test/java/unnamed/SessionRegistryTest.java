/*
 * Exercises SessionRegistry, whose static methods keep one SessionEntry per cookie string.
 * storeSession creates the entry and reads an expiry number from the cookie, and getSession looks
 * the entry up. Each other call changes the entry's state, expiry, dirty flag, snapshot or lock in
 * place. The registry is shared by every test, so each test uses cookie strings of its own. An
 * entry fetched once keeps reflecting later calls.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

public class SessionRegistryTest {
    // Cookies are built from the registry's own literals: "G10=" are the delimiters and "Vh9c"
    // the expiry prefix.
    private static final String PREFIX = "Vh9c";

    @Test
    public void storesTheExpiryOfTheCookie() {
        // The token after the prefix, 987654, becomes the expiry, and the earlier tokens without
        // the prefix add nothing to it.
        String cookie = "user=abc=" + PREFIX + "987654";
        SessionRegistry.storeSession(cookie);
        assertEquals(987654L, SessionRegistry.getSession(cookie).getExpires());
        assertNull(SessionRegistry.getSession("never stored"));
    }

    @Test
    public void sessionsStoredFromSeveralThreadsAreAllKept() throws InterruptedException {
        // Four threads store 20000 distinct cookies each, 80000 in all, at the same time. After
        // join every one must be found, so no concurrent store may be lost.
        Thread[] threads = new Thread[4];
        for (int t = 0; t < threads.length; t++) {
            // Built per thread outside the lambda, which can capture only effectively final
            // values.
            String user = "thread" + t + "=" + PREFIX;
            threads[t] = new Thread(() -> {
                for (int i = 0; i < 20000; i++) SessionRegistry.storeSession(user + i);
            });
            threads[t].start();
        }
        for (Thread thread : threads) thread.join();
        for (int t = 0; t < threads.length; t++) {
            for (int i = 0; i < 20000; i++) {
                String cookie = "thread" + t + "=" + PREFIX + i;
                assertNotNull(cookie + " was lost", SessionRegistry.getSession(cookie));
            }
        }
    }

    @Test
    public void missingOrUnparsableExpiryGivesZero() {
        // No prefix, a word after the prefix, and a number followed by text all yield 0. A leading
        // number is not taken out of mixed text.
        SessionRegistry.storeSession("user=xyz");
        SessionRegistry.storeSession("user=" + PREFIX + "soon");
        SessionRegistry.storeSession("user=" + PREFIX + "9 days");
        assertEquals(0L, SessionRegistry.getSession("user=xyz").getExpires());
        assertEquals(0L, SessionRegistry.getSession("user=" + PREFIX + "soon").getExpires());
        assertEquals(0L, SessionRegistry.getSession("user=" + PREFIX + "9 days").getExpires());
    }

    @Test
    public void onlyTheFirstPrefixedTokenCounts() {
        // Tokens are separated by the delimiter. The first token with the prefix gives 22, and the
        // second is not read.
        String cookie = PREFIX + "22=" + PREFIX + "33";
        SessionRegistry.storeSession(cookie);
        assertEquals(22L, SessionRegistry.getSession(cookie).getExpires());
        // An unparsable first token gives 0 rather than falling back to the later 33.
        String bad = PREFIX + "x=" + PREFIX + "33";
        SessionRegistry.storeSession(bad);
        assertEquals(0L, SessionRegistry.getSession(bad).getExpires());
    }

    @Test
    public void storingAgainReplacesTheEntry() {
        String cookie = "again=" + PREFIX + "55";
        SessionRegistry.storeSession(cookie);
        SessionEntry first = SessionRegistry.getSession(cookie);
        // The entry is moved out of NEW first, so the NEW state afterwards shows that the second
        // store built a fresh entry.
        SessionRegistry.startSession(cookie);
        SessionRegistry.storeSession(cookie);
        SessionEntry second = SessionRegistry.getSession(cookie);
        assertNotSame(first, second);
        assertEquals(SessionEntry.State.NEW, second.getState());
    }

    @Test
    public void actionsOnAnUnknownCookieDoNothing() {
        SessionRegistry.dropSession("unknown");
        SessionRegistry.startSession("unknown");
        assertNull(SessionRegistry.getSession("unknown"));
    }

    @Test
    public void lifecycleActionsMoveTheState() {
        String cookie = "life=" + PREFIX + "77";
        SessionRegistry.storeSession(cookie);
        SessionEntry entry = SessionRegistry.getSession(cookie);
        // Pausing a NEW entry has no effect. Only after startSession does pause move it, which
        // shows that start made the entry ACTIVE.
        SessionRegistry.pauseSession(cookie);
        assertEquals(SessionEntry.State.NEW, entry.getState());
        SessionRegistry.startSession(cookie);
        SessionRegistry.pauseSession(cookie);
        assertEquals(SessionEntry.State.PAUSED, entry.getState());
        SessionRegistry.resumeSession(cookie);
        assertEquals(SessionEntry.State.ACTIVE, entry.getState());
        SessionRegistry.stopSession(cookie);
        assertEquals(SessionEntry.State.STOPPED, entry.getState());
        SessionRegistry.archiveSession(cookie);
        assertEquals(SessionEntry.State.ARCHIVED, entry.getState());
        SessionRegistry.resetSession(cookie);
        assertEquals(SessionEntry.State.NEW, entry.getState());
        SessionRegistry.dropSession(cookie);
        assertEquals(SessionEntry.State.DROPPED, entry.getState());
        // Revival brings a DROPPED entry back to ACTIVE and sets its expiry to a time after now.
        SessionRegistry.reviveSession(cookie);
        assertEquals(SessionEntry.State.ACTIVE, entry.getState());
        assertTrue(entry.getExpires() > System.currentTimeMillis());
    }

    @Test
    public void expiryActionsAndValidity() {
        String cookie = "valid=" + PREFIX + "88";
        SessionRegistry.storeSession(cookie);
        SessionEntry entry = SessionRegistry.getSession(cookie);
        SessionRegistry.validateSession(cookie);
        assertFalse("expiry 88 is long past", entry.isValid());
        // renewSession moves the expiry ahead of now, so the next validation finds the entry
        // valid.
        SessionRegistry.renewSession(cookie);
        SessionRegistry.validateSession(cookie);
        assertTrue(entry.isValid());
        SessionRegistry.expireSession(cookie);
        assertEquals(SessionEntry.State.EXPIRED, entry.getState());
        assertFalse(entry.isValid());
        long expired = entry.getExpires();
        SessionRegistry.renewSession(cookie);
        assertEquals("an expired session is revived, not renewed", expired, entry.getExpires());
        SessionRegistry.clearSession(cookie);
        assertEquals(0L, entry.getExpires());
    }

    @Test
    public void snapshotRestoreLockAndFlush() {
        String cookie = "snap=" + PREFIX + "99";
        SessionRegistry.storeSession(cookie);
        SessionEntry entry = SessionRegistry.getSession(cookie);
        assertTrue(entry.isDirty());
        // A fresh store marks the entry dirty, and flushSession clears the flag.
        SessionRegistry.flushSession(cookie);
        assertFalse(entry.isDirty());
        SessionRegistry.restoreSession(cookie);
        assertEquals("no snapshot, nothing to go back to", SessionEntry.State.NEW, entry.getState());

        // The snapshot holds state NEW and expiry 99, so restoring it after start and clear brings
        // both back.
        SessionRegistry.snapshotSession(cookie);
        SessionRegistry.startSession(cookie);
        SessionRegistry.clearSession(cookie);
        SessionRegistry.restoreSession(cookie);
        assertEquals(SessionEntry.State.NEW, entry.getState());
        assertEquals(99L, entry.getExpires());

        SessionRegistry.snapshotSession(cookie);
        // While the entry is locked, start, expire and drop all leave it untouched. After unlock,
        // drop works and also discards the snapshot.
        SessionRegistry.lockSession(cookie);
        SessionRegistry.startSession(cookie);
        SessionRegistry.expireSession(cookie);
        SessionRegistry.dropSession(cookie);
        assertEquals("a locked session keeps its state", SessionEntry.State.NEW, entry.getState());
        assertEquals(99L, entry.getExpires());
        SessionRegistry.unlockSession(cookie);
        SessionRegistry.dropSession(cookie);
        assertEquals(SessionEntry.State.DROPPED, entry.getState());
        assertFalse("drop forgets the snapshot", entry.hasSnapshot());
    }
}
