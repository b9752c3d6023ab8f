/*
 * Adds to ScopeElement three accessors, each marked NotNull, returning an OriginType, an
 * OwnerScope and a MemberScope.
 */
package unnamed;

import kotlin.reflect.jvm.internal.impl.resolve.scopes.MemberScope;

import org.jetbrains.annotations.NotNull;

public interface ScopeHolder extends ScopeElement {
    @NotNull
    OriginType getOriginType();

    @NotNull
    OwnerScope getOwnerScope();

    @NotNull
    MemberScope getMemberScope();
}
