/*
 * Groups independent static and instance helpers that share no fields, so they can be called in
 * any order and on any instance. Five static methods print a fixed greeting and ignore their
 * argument array. Several instance methods always end by throwing an unchecked exception that
 * wraps a checked one. Others compare successive readings of the system clock and print a verdict,
 * others return the current time as a new Date, and the rest run an empty ten-step loop.
 */
package unnamed;

import java.util.Date;

public class MiscDemo {

    /**
     * The args parameter is never read, so a null or empty array behaves the same as any other;
     * the four greeting methods below work the same way.
     */
    public static void printHello(String[] args) {
        System.out.println("Hello");
    }

    public static void sayHello(String[] args) {
        System.out.println("Hello");
    }

    public static void greet(String[] args) {
        System.out.println("Hello");
    }

    public static void sayHi(String[] args) {
        System.out.println("Hello");
    }

    public static void announce(String[] args) {
        System.out.println("Hello");
    }

    /**
     * Never returns normally: the checked Exception is caught at once and rethrown as a
     * RuntimeException with it as the cause, so callers need no throws clause. getCause() yields
     * the message Failed, while the wrapper's own message becomes java.lang.Exception: Failed. The
     * later methods with the same body behave identically.
     */
    public void raiseAndWrap() {
        try {
            throw new Exception("Failed");
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    /**
     * Each condition calls the clock afresh, so the second and third branches compare t1 against
     * different readings. Trace: t1 = 1000, the first check reads 1000 (not less), then the
     * equality check reads 1001, so the forward message prints even though the earlier read
     * matched. The first branch prints only if the wall clock is set back between reads.
     */
    public void checkTimeDirection() {
        long t1 = System.currentTimeMillis();
        if (System.currentTimeMillis() < t1) {
            System.out.println("Time travelling, woo hoo!");
        } else if (System.currentTimeMillis() == t1) {
            System.out.println("Time stood still!");
        } else {
            System.out.println("Ok, time still moving forward");
        }
    }

    public void throwFailure() {
        try {
            throw new Exception("Failed");
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    public void inspectTimeDirection() {
        long t1 = System.currentTimeMillis();
        if (System.currentTimeMillis() < t1) {
            System.out.println("Time travelling, woo hoo!");
        } else if (System.currentTimeMillis() == t1) {
            System.out.println("Time stood still!");
        } else {
            System.out.println("Ok, time still moving forward");
        }
    }

    /**
     * Each call builds a new mutable Date holding the current time to the millisecond, so a caller
     * may modify it without affecting other callers; the other Date getters below work the same
     * way.
     */
    public Date getCurrentDate() {
        return new Date();
    }

    public void verifyTimeDirection() {
        long t1 = System.currentTimeMillis();
        if (System.currentTimeMillis() < t1) {
            System.out.println("Time travelling, woo hoo!");
        } else if (System.currentTimeMillis() == t1) {
            System.out.println("Time stood still!");
        } else {
            System.out.println("Ok, time still moving forward");
        }
    }

    public void rethrowFailure() {
        try {
            throw new Exception("Failed");
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    public Date getNow() {
        return new Date();
    }

    public void wrapFailure() {
        try {
            throw new Exception("Failed");
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    /**
     * Same three-read comparison as checkTimeDirection, so its output depends on how the clock
     * moves between those separate calls.
     */
    public void auditTimeDirection() {
        long t1 = System.currentTimeMillis();
        if (System.currentTimeMillis() < t1) {
            System.out.println("Time travelling, woo hoo!");
        } else if (System.currentTimeMillis() == t1) {
            System.out.println("Time stood still!");
        } else {
            System.out.println("Ok, time still moving forward");
        }
    }

    public Date getToday() {
        return new Date();
    }

    public Date getTimestamp() {
        return new Date();
    }

    public Date getSnapshot() {
        return new Date();
    }

    public Date getFreshDate() {
        return new Date();
    }

    public void probeTimeDirection() {
        long t1 = System.currentTimeMillis();
        if (System.currentTimeMillis() < t1) {
            System.out.println("Time travelling, woo hoo!");
        } else if (System.currentTimeMillis() == t1) {
            System.out.println("Time stood still!");
        } else {
            System.out.println("Ok, time still moving forward");
        }
    }

    public Date getCreationDate() {
        return new Date();
    }

    public Date getDateValue() {
        return new Date();
    }

    public Date getStartDate() {
        return new Date();
    }

    public Date getEndDate() {
        return new Date();
    }

    public void sampleTimeDirection() {
        long t1 = System.currentTimeMillis();
        if (System.currentTimeMillis() < t1) {
            System.out.println("Time travelling, woo hoo!");
        } else if (System.currentTimeMillis() == t1) {
            System.out.println("Time stood still!");
        } else {
            System.out.println("Ok, time still moving forward");
        }
    }

    public Date getRecordDate() {
        return new Date();
    }

    /**
     * Same wrap-and-rethrow body as raiseAndWrap, so any caller must expect an unchecked exception
     * on every call.
     */
    public void propagateError() {
        try {
            throw new Exception("Failed");
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    public void triggerFailure() {
        try {
            throw new Exception("Failed");
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    public void forceFailure() {
        try {
            throw new Exception("Failed");
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    public void escalateFailure() {
        try {
            throw new Exception("Failed");
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    public void scanTimeDirection() {
        long t1 = System.currentTimeMillis();
        if (System.currentTimeMillis() < t1) {
            System.out.println("Time travelling, woo hoo!");
        } else if (System.currentTimeMillis() == t1) {
            System.out.println("Time stood still!");
        } else {
            System.out.println("Ok, time still moving forward");
        }
    }

    /**
     * The loop body is empty and i is local, so the ten iterations leave no state behind; the loop
     * methods that follow are identical.
     */
    public void pauseBriefly() {
        for (int i = 0; i < 10; i++) {
             
        }
    }

    public void spinIdle() {
        for (int i = 0; i < 10; i++) {
             
        }
    }

    public void waitLoop() {
        for (int i = 0; i < 10; i++) {
             
        }
    }

    public void idleSpin() {
        for (int i = 0; i < 10; i++) {
             
        }
    }

    public void burnCycles() {
        for (int i = 0; i < 10; i++) {
             
        }
    }

    public void stallCycles() {
        for (int i = 0; i < 10; i++) {
             
        }
    }

    public void tickLoop() {
        for (int i = 0; i < 10; i++) {
             
        }
    }

    public void countToTen() {
        for (int i = 0; i < 10; i++) {
             
        }
    }

    /**
     * Runs i from 0 through 9 and returns; nothing is printed, stored or returned.
     */
    public void spinTen() {
        for (int i = 0; i < 10; i++) {
             
        }
    }

}
