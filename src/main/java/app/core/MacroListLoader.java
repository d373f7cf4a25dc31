/*
 * Coroutine body that turns a set of macro names into MacroList entries with summaries and
 * parameter hints. It sorts the names and keeps the first 512, then makes two JSON requests
 * through the client: the config settings, indexed into templates, and the G-code help, indexed
 * into descriptions. Either request failing, other than by cancellation, just leaves its map
 * empty. Each name's template gcode text is then scanned by two regexes from TemplatePatterns to
 * collect at most 32 parameter hints. invoke builds a fresh instance through create and runs
 * invokeSuspend directly.
 */
package app.core;

import kotlin.coroutines.Continuation;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Locale;
import java.util.Set;
import java.util.concurrent.CancellationException;

import org.json.JSONObject;
import kotlin.Unit;
import kotlinx.coroutines.CoroutineScope;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.collections.builders.MapBuilder;
import kotlin.text.Charsets;
import kotlin.text.MatchGroup;
import kotlin.text.MatchGroupCollection;
import kotlin.text.MatchResult;
import kotlin.text.Regex;

public final class MacroListLoader extends ArityLambda implements ComposeContentAction {
    public final Set names;
    public final MoonrakerClient client;
    public MacroListLoader(Set names, MoonrakerClient client, Continuation completion) {
        super(2, completion);
        this.names = names;
        this.client = client;
    }
    @Override
    public final Object invoke(Object p1, Object p2) { return ((MacroListLoader) this.create((CoroutineScope) p1, (Continuation) p2)).invokeSuspend(Unit.INSTANCE); }
    @Override
    public final Continuation create(Object value, Continuation completion) { return new MacroListLoader(this.names, this.client, completion); }
    @Override
    public final Object invokeSuspend(Object $result) {
        final MoonrakerClient client = this.client;
        final CoroutineSingletons coroutine_SUSPENDED = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure($result);
        // Sorting before take makes the 512-name cap deterministic, so the first 512 names in
        // sorted order are the ones kept.
        final Iterable macroNames = ListOps.take(Sorting.sorted(this.names), 512);
        JSONObject templateConfig = null;
        try {
            // Both requests pass the same Integer argument 4194304; a missing level anywhere in
            // result.status.configfile.settings leaves templateConfig null.
            final JSONObject result = client.getJson("/printer/objects/query?configfile=settings", Integer.valueOf(4194304)).optJSONObject("result");
            if (result != null) {
                final JSONObject status = result.optJSONObject("status");
                if (status != null) {
                    final JSONObject configFile = status.optJSONObject("configfile");
                    if (configFile != null) {
                        templateConfig = configFile.optJSONObject("settings");
                    }
                }
            }
        } catch (final CancellationException it) {
            // Cancellation is rethrown before the Throwable catch so the coroutine still stops
            // when cancelled.
            throw it;
        } catch (final Throwable it) {
            // A failed request is treated as missing data.
        }
        final JSONObject templateConfigObject = templateConfig;
        final MapBuilder configMap = new MapBuilder();
        // With no settings object, configMap stays empty and every macro later falls back to an
        // empty template.
        if (templateConfigObject != null) {
            final Iterator it = templateConfigObject.keys();
            if (it != null) {
                final JsonEntryCollector collector = new JsonEntryCollector(templateConfigObject, configMap, 0);
                it.forEachRemaining(new KeyConsumer(1, collector));
            }
        }
        final Map templates = configMap.build();
        JSONObject result2 = null;
        try {
            result2 = client.getJson("/printer/gcode/help", Integer.valueOf(4194304)).optJSONObject("result");
        } catch (final CancellationException it) {
            throw it;
        } catch (final Throwable it) {
            // A failed request is treated as missing data.
        }
        final JSONObject descriptionObject = result2;
        final MapBuilder helpMap = new MapBuilder();
        if (descriptionObject != null) {
            final Iterator it2 = descriptionObject.keys();
            if (it2 != null) {
                final JsonEntryCollector collector = new JsonEntryCollector(descriptionObject, helpMap, 1);
                it2.forEachRemaining(new KeyConsumer(2, collector));
            }
        }
        final Map descriptions = helpMap.build();
        final ArrayList macroLists = new ArrayList(CollectionUtils.sizeOrDefault(macroNames, 10));
        for (final String name : (Iterable<String>) macroNames) {
            final Locale locale = Locale.ROOT;
            // Config keys are "gcode_macro " plus the lower-cased name, so PRINT_START is looked
            // up as "gcode_macro print_start"; Locale.ROOT keeps the case mapping independent of
            // the device locale.
            String key = name.toLowerCase(locale);
            final JSONObject config = (JSONObject) templates.get("gcode_macro ".concat(key));
            String gcode = null;
            if (config != null) {
                gcode = config.optString("gcode");
            }
            // A missing macro config gives an empty template, which matches nothing and so yields
            // an empty parameter list.
            final String macroTemplate = gcode != null ? gcode : "";
            key = name.toUpperCase(locale);
            // Help entries are keyed by the upper-cased name, so summary is null when the help map
            // has no such key.
            final String summary = (String) descriptions.get(key);
            final Regex placeholderPattern = TemplatePatterns.PARAM_PLACEHOLDER_PATTERN;
            final LinkedHashMap params = new LinkedHashMap();
            final Iterator placeholders = placeholderPattern.findAll(macroTemplate, 0).iterator();
            while (placeholders.hasNext()) {
                final MatchResult match = (MatchResult) placeholders.next();
                final String rawName = (String) match.getGroupValues().get(1);
                // Group 1 is the name; names starting with an underscore, longer than 64
                // characters or failing IDENTIFIER_PATTERN are skipped.
                if (!StringUtils.startsWithChar(rawName, '_') && rawName.length() <= 64 && TemplatePatterns.IDENTIFIER_PATTERN.matches(rawName)) {
                    final MatchGroupCollection groups = match.getGroups();
                    MatchGroup defaultGroup = groups.get(2);
                    String defaultText;
                    // The text handed to ParamTypes.parse comes from group 2, or from group 4 when
                    // group 2 did not take part, and is otherwise null.
                    if (defaultGroup == null && (defaultGroup = groups.get(4)) == null) {
                        defaultText = null;
                    } else {
                        defaultText = defaultGroup.getValue();
                    }
                    final MatchGroup rawDefault = groups.get(3);
                    String value;
                    if (rawDefault != null) {
                        value = rawDefault.getValue();
                        final byte[] bytes = value.getBytes(Charsets.UTF_8);
                        // The group 3 default is kept only up to 1024 UTF-8 bytes; a 1025-byte
                        // default becomes null while the hint is still added.
                        if (bytes.length > 1024) {
                            value = null;
                        }
                    } else {
                        value = null;
                    }
                    // A repeated name replaces the earlier hint but keeps its first position in
                    // the LinkedHashMap.
                    params.put(rawName, new MacroParameterHint(rawName, ParamTypes.parse(defaultText), value));
                }
            }
            final Iterator references = TemplatePatterns.IF_PARAM_PATTERN.findAll(macroTemplate, 0).iterator();
            while (references.hasNext()) {
                final String name2 = (String) ((MatchResult) references.next()).getGroupValues().get(1);
                // Names only referenced through IF_PARAM_PATTERN pass the same checks and are
                // added without a type or default, never overwriting a placeholder hint.
                if (!StringUtils.startsWithChar(name2, '_') && name2.length() <= 64 && TemplatePatterns.IDENTIFIER_PATTERN.matches(name2) && !params.containsKey(name2)) {
                    params.put(name2, new MacroParameterHint(name2, null, null));
                }
            }
            final Collection values = params.values();
            // The 32 cap applies after both passes, so placeholder hints come before
            // reference-only ones when the list is trimmed.
            final List paramList = ListOps.take((Iterable) values, 32);
            macroLists.add(new MacroList(name, summary, paramList));
        }
        return macroLists;
    }
}
