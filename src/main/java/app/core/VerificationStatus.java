package app.core;

/**
 * Whether a paired agent's identity matches the fingerprints kept for it.
 */
public enum VerificationStatus {
    VERIFIED,
    MISMATCH,
    PENDING
}
