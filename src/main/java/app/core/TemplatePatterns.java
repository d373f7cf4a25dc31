package app.core;

/**
 * Regexes for finding params placeholders, finding tests of whether a quoted name is in params,
 * and matching a whole string as a plain identifier.
 */
public abstract class TemplatePatterns {
    public static final VersionKey PARAM_PLACEHOLDER_PATTERN = new VersionKey("\\{%?.*?params\\.([A-Za-z_0-9]+)(?:\\|(int|string|double))?(?:\\|default\\('?\\\"?(.*?)\\\"?'?\\))?(?:\\|(int|string))?.*?%?\\}");
    public static final VersionKey IF_PARAM_PATTERN = new VersionKey("\\{%?.*?if.*?'([A-Za-z_0-9]+)' (?:not )?in params.*?%?\\}");
    public static final VersionKey IDENTIFIER_PATTERN = new VersionKey("^[A-Za-z_][A-Za-z0-9_]*$");
}
