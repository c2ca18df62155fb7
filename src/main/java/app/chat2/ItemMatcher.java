/*
 * Declares two boolean tests, accepts and matches, on an arbitrary object.
 */
package app.chat2;

public interface ItemMatcher {
    public boolean accepts(Object obj);

    public boolean matches(Object obj);
}
