/*
 * A concrete BaseFailure that adds no fields or behaviour of its own.
 */
package app.core;

public final class DefaultFailure extends BaseFailure {
}
