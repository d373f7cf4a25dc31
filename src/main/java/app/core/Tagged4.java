/*
 * Empty package-private interface with no members.
 */
package app.core;

abstract interface Tagged4 {
}
