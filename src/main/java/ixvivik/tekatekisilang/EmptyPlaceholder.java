/*
 * Declares an empty public class with no fields or methods.
 */
package ixvivik.tekatekisilang;

public class EmptyPlaceholder {
}
