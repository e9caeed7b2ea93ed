/*
 * Checks that ThrowableInitCauseHolder holds Throwable's initCause method and the Throwable class,
 * and that invoking the stored method on an exception attaches the given cause.
 */
package app.prilenex;

import static org.junit.Assert.*;

import org.junit.Test;

public class PrilenexInitCauseTest {

    @Test
    public void initCauseMethodIsThrowableInitCause() throws Exception {
        assertEquals(Throwable.class.getMethod("initCause", Throwable.class), ThrowableInitCauseHolder.initCauseMethod);
        Exception error = new Exception();
        Error cause = new Error();
        ThrowableInitCauseHolder.initCauseMethod.invoke(error, cause);
        assertSame(cause, error.getCause());
        assertSame(Throwable.class, ThrowableInitCauseHolder.throwableClass);
    }
}
