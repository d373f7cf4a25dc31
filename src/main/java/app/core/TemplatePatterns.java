/*
 * Regexes that pick params placeholders and "in params" conditions out of template text and check
 * that a name is a plain identifier.
 */
package app.core;

import kotlin.text.Regex;

public abstract class TemplatePatterns {
    /**
     * Group 1 captures the parameter name, group 2 an optional type filter, group 3 a default
     * value and group 4 a trailing type.
     */
    public static final Regex PARAM_PLACEHOLDER_PATTERN = new Regex("\\{%?.*?params\\.([A-Za-z_0-9]+)(?:\\|(int|string|double))?(?:\\|default\\('?\\\"?(.*?)\\\"?'?\\))?(?:\\|(int|string))?.*?%?\\}");
    public static final Regex IF_PARAM_PATTERN = new Regex("\\{%?.*?if.*?'([A-Za-z_0-9]+)' (?:not )?in params.*?%?\\}");
    public static final Regex IDENTIFIER_PATTERN = new Regex("^[A-Za-z_][A-Za-z0-9_]*$");
}
