/*
 * Declares an empty interface; a class implementing it adds no methods.
 */
package unnamed;

public interface OriginType {
}
