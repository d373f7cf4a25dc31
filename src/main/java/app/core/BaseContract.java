package app.core;

/**
 * Base type of the filament drafts; FilamentDraftBase extends it and adds nothing.
 */
public interface BaseContract {
}
