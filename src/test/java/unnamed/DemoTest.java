/*
 * Checks three demo classes through what they print or throw. System.out is swapped for an
 * in-memory buffer before each test and put back after, so each test reads only its own output.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.util.Arrays;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;

public class DemoTest {
    private final PrintStream original = System.out;
    private final ByteArrayOutputStream out = new ByteArrayOutputStream();

    @Before
    public void captureOutput() {
        // Autoflush is on, so each println reaches the buffer at once.
        System.setOut(new PrintStream(out, true));
    }

    @After
    public void restoreOutput() {
        System.setOut(original);
    }

    @Test
    public void greetingPrintsHello() {
        DemoUtils.sayHelloOne(null);
        assertEquals("Hello" + System.lineSeparator(), out.toString());
    }

    @Test
    public void failureIsWrapped() {
        try {
            new MiscDemo().raiseAndWrap();
        } catch (RuntimeException e) {
            // assertSame on the class demands exactly Exception as the cause, not a subclass.
            assertSame(Exception.class, e.getCause().getClass());
            assertEquals("Failed", e.getCause().getMessage());
            return;
        }
        throw new AssertionError("no exception");
    }

    @Test
    public void clockCheckPrintsOneOfItsLines() {
        new DateDemo().checkClockDirection();
        String line = out.toString().trim();
        // The printed line depends on the clock, so any of the three is accepted; trim drops the
        // line separator.
        assertTrue(line, Arrays.asList("Time travelling, woo hoo!", "Time stood still!",
                "Ok, time still moving forward").contains(line));
    }
}
