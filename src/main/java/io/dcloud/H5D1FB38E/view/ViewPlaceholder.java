/*
 * Declares an empty public class with no fields or methods.
 */
package io.dcloud.H5D1FB38E.view;

public class ViewPlaceholder {
}
