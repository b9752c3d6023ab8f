/*
 * Declares an empty interface that its implementers satisfy without writing any methods.
 */
package unnamed;

public interface ScopeElement {
}
