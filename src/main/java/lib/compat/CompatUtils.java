/*
 * Class with only a private constructor, so outside code cannot instantiate it.
 */
package lib.compat;

public final class CompatUtils {

    private CompatUtils() {
    }
}
