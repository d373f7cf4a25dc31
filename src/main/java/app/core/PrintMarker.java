package app.core;

/**
 * An interaction (the real Interaction); declares no members of its own.
 */
public interface PrintMarker extends androidx.compose.foundation.interaction.Interaction {
}
