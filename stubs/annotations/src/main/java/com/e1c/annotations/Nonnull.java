// Stand-in for the maker's com.e1c.annotations.Nonnull, which no registry serves: the annotation alone.
package com.e1c.annotations;

/**
 * Marks a value that is never null.
 */
public @interface Nonnull {
}
