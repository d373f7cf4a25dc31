// The window's width class, by the breakpoints that AdaptiveLayoutLambda applies: under 600 dp COMPACT, under 840 MEDIUM, under 1200 EXPANDED, wider LARGE.
package app.core;

/**
 * The declaration order is read by ordinal (the rail width: none, 68, 82, 92 dp; ScreenContent2
 * compares the class as a number), so it must stay COMPACT, MEDIUM, EXPANDED, LARGE.
 */
public enum WidthClass {
    COMPACT,
    MEDIUM,
    EXPANDED,
    LARGE
}
