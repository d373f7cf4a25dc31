// The window's height class, by the breakpoints that AdaptiveLayoutLambda applies: under 480 dp SHORT, under 900 MEDIUM, taller TALL.
package app.core;

public enum HeightClass {
    SHORT,
    MEDIUM,
    TALL
}
