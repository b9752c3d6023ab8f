/*
 * Collects stateless demo methods; the class has no fields, so no method depends on another and
 * calls may come in any order. The static sayHello methods print a fixed greeting, the
 * raiseFailure methods always throw, the date getters return a Date for the moment of the call,
 * the clock checks print which of three cases their clock readings fell into, and the busyWait
 * methods run an empty ten-step loop.
 */
package unnamed;

import java.util.Date;

public class DateDemo {

    /**
     * The args array is never read, so null or an empty array prints the same line.
     */
    public static void sayHelloOne(String[] args) {
        System.out.println("Hello");
    }

    public static void sayHelloTwo(String[] args) {
        System.out.println("Hello");
    }

    public static void sayHelloThree(String[] args) {
        System.out.println("Hello");
    }

    public static void sayHelloFour(String[] args) {
        System.out.println("Hello");
    }

    /**
     * Same body as sayHelloOne, as for every sayHello method in this class.
     */
    public static void sayHelloFive(String[] args) {
        System.out.println("Hello");
    }

    public static void sayHelloSix(String[] args) {
        System.out.println("Hello");
    }

    public static void sayHelloSeven(String[] args) {
        System.out.println("Hello");
    }

    public static void sayHelloEight(String[] args) {
        System.out.println("Hello");
    }

    public static void sayHelloNine(String[] args) {
        System.out.println("Hello");
    }

    public static void sayHelloTen(String[] args) {
        System.out.println("Hello");
    }

    public static void sayHelloEleven(String[] args) {
        System.out.println("Hello");
    }

    public static void sayHelloTwelve(String[] args) {
        System.out.println("Hello");
    }

    /**
     * The checked Exception is caught in the same try block and rethrown wrapped, which is why no
     * throws clause is needed; callers always receive a RuntimeException whose cause has the
     * message "Failed".
     */
    public void raiseFailureFirst() {
        try {
            throw new Exception("Failed");
        } catch (Exception ex) {
            // Passing ex as the cause keeps its message and stack trace reachable from the
            // wrapper.
            throw new RuntimeException(ex);
        }
    }

    /**
     * A new Date is built from the system clock on every call, so callers may change the returned
     * object without affecting later results.
     */
    public Date getCurrentDate() {
        return new Date();
    }

    public Date getStartDate() {
        return new Date();
    }

    /**
     * Checks whether time has moved forward, backward, or stayed the same.
     */
    public void checkClockDirection() {
        // Only this first reading is kept; each condition below reads the clock again, so the
        // equality test compares start with a newer reading than the less-than test used.
        long start = System.currentTimeMillis();
        // True only if the wall clock was set back between the two readings.
        if (System.currentTimeMillis() < start) {
            System.out.println("Time travelling, woo hoo!");
        } else if (System.currentTimeMillis() == start) {
            // Taken when the newer reading falls in the same millisecond as start, which can
            // happen because the readings are back to back.
            System.out.println("Time stood still!");
        } else {
            System.out.println("Ok, time still moving forward");
        }
    }

    public void raiseFailureSecond() {
        try {
            throw new Exception("Failed");
        } catch (Exception ex) {
            throw new RuntimeException(ex);
        }
    }

    public Date getEndDate() {
        return new Date();
    }

    public void raiseFailureThird() {
        try {
            throw new Exception("Failed");
        } catch (Exception ex) {
            throw new RuntimeException(ex);
        }
    }

    public Date getCreatedDate() {
        return new Date();
    }

    /**
     * Same three-way comparison as checkClockDirection; exactly one message prints per call.
     */
    public void checkClockForward() {
        long start = System.currentTimeMillis();
        if (System.currentTimeMillis() < start) {
            System.out.println("Time travelling, woo hoo!");
        } else if (System.currentTimeMillis() == start) {
            System.out.println("Time stood still!");
        } else {
            System.out.println("Ok, time still moving forward");
        }
    }

    public void checkClockStill() {
        long start = System.currentTimeMillis();
        if (System.currentTimeMillis() < start) {
            System.out.println("Time travelling, woo hoo!");
        } else if (System.currentTimeMillis() == start) {
            System.out.println("Time stood still!");
        } else {
            System.out.println("Ok, time still moving forward");
        }
    }

    public Date getUpdatedDate() {
        return new Date();
    }

    public void raiseFailureFourth() {
        try {
            throw new Exception("Failed");
        } catch (Exception ex) {
            throw new RuntimeException(ex);
        }
    }

    /**
     * Checks whether time has moved forward, backward, or stayed the same.
     */
    public void checkClockOrder() {
        long start = System.currentTimeMillis();
        if (System.currentTimeMillis() < start) {
            System.out.println("Time travelling, woo hoo!");
        } else if (System.currentTimeMillis() == start) {
            System.out.println("Time stood still!");
        } else {
            System.out.println("Ok, time still moving forward");
        }
    }

    public void checkClockSkew() {
        long start = System.currentTimeMillis();
        if (System.currentTimeMillis() < start) {
            System.out.println("Time travelling, woo hoo!");
        } else if (System.currentTimeMillis() == start) {
            System.out.println("Time stood still!");
        } else {
            System.out.println("Ok, time still moving forward");
        }
    }

    /**
     * The returned time is the moment of the call, as in getCurrentDate, not a later point.
     */
    public Date getExpiryDate() {
        return new Date();
    }

    public void raiseFailureFifth() {
        try {
            throw new Exception("Failed");
        } catch (Exception ex) {
            throw new RuntimeException(ex);
        }
    }

    public Date getModifiedDate() {
        return new Date();
    }

    public void raiseFailureSixth() {
        try {
            throw new Exception("Failed");
        } catch (Exception ex) {
            throw new RuntimeException(ex);
        }
    }

    public Date getArchivedDate() {
        return new Date();
    }

    /**
     * Checks whether time has moved forward, backward, or stayed the same.
     */
    public void checkClockJitter() {
        long start = System.currentTimeMillis();
        if (System.currentTimeMillis() < start) {
            System.out.println("Time travelling, woo hoo!");
        } else if (System.currentTimeMillis() == start) {
            System.out.println("Time stood still!");
        } else {
            System.out.println("Ok, time still moving forward");
        }
    }

    public void raiseFailureSeventh() {
        try {
            throw new Exception("Failed");
        } catch (Exception ex) {
            throw new RuntimeException(ex);
        }
    }

    public Date getDeletedDate() {
        return new Date();
    }

    public void busyWaitOne() {
        // The semicolon after the for header is the empty loop body: i counts 0 through 9 and
        // nothing else happens.
        for(int i = 0; i < 10; i++);
    }

    public void busyWaitTwo() {
        for(int i = 0; i < 10; i++);
    }

    public void busyWaitThree() {
        for(int i = 0; i < 10; i++);
    }

    public void busyWaitFour() {
        for(int i = 0; i < 10; i++);
    }

    public void busyWaitFive() {
        for(int i = 0; i < 10; i++);
    }

    public void busyWaitSix() {
        // Same empty ten-step loop as busyWaitOne; it touches only the local i.
        for(int i = 0; i < 10; i++);
    }

}
