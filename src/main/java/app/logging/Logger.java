/*
 * Logging interface with debug, info, verbose, warn and error methods, plus variants taking a
 * Throwable; each returns an int.
 */
package app.logging;

public interface Logger {

    int debug(String str, String str1);

    int error(String str, Throwable th);

    int errorWithThrowable(String str, String str1, Throwable th);

    int info(String str, String str1);

    int verbose(String str, String str1);

    int warn(String str, String str1);

    int warnWithThrowable(String str, String str1, Throwable th);
}
