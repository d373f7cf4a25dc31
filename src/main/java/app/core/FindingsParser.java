/*
 * Coroutine body that turns a free-text reply into a DiagnosisReport carrying the status, id, name
 * and metadata of the PreparedData held by preparedSource. The reply is redacted, unwrapped from
 * any code fence, and parsed as JSON from up to three candidate strings. If none of them parses,
 * the report uses the first non-blank line as its summary and keeps the capped raw text. A parsed
 * object yields capped lists of findings, a summary, a severity and safety notes, and both
 * camelCase and snake_case keys are accepted. invoke builds a fresh instance through create and
 * runs it immediately with Unit.
 */
package app.core;

import kotlin.coroutines.Continuation;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;

import org.json.JSONArray;
import org.json.JSONObject;
import kotlin.Unit;
import kotlinx.coroutines.CoroutineScope;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.collections.EmptyList;
import kotlin.Result;
import kotlin.Result.Failure;
import kotlin.collections.builders.ListBuilder;

public final class FindingsParser extends ArityLambda implements ComposeContentAction {
    public final String content;
    public final PreparedSource preparedSource;

    public FindingsParser(String str, PreparedSource preparedSource, Continuation resumableContinuation2) {
        super(2, resumableContinuation2);
        this.content = str;
        this.preparedSource = preparedSource;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // create copies content and preparedSource into a new instance bound to the given
        // continuation, so each call runs with its own state.
        FindingsParser findingsParser = (FindingsParser) create((CoroutineScope) obj, (Continuation) obj2);
        Unit unit = Unit.INSTANCE;
        return findingsParser.invokeSuspend(unit);
    }

    @Override
    public final Continuation create(Object obj, Continuation resumableContinuation2) {
        return new FindingsParser(this.content, this.preparedSource, resumableContinuation2);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        Object m36constructorimpl;
        List emptyList;
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // Rethrows if the value it was resumed with is a failure. Nothing below suspends, so this
        // is the only use of that incoming value.
        ResultKt.throwOnFailure(obj);
        PreparedSource preparedSource = this.preparedSource;
        PreparedData preparedData = (PreparedData) preparedSource.value;
        String str = this.content;
        ProfileInstallerUtils.checkNotNullParameter(str, "content");
        ProfileInstallerUtils.checkNotNullParameter(preparedData, "prepared");
        // Redaction happens before any parsing, so both the structured fields and the fallback raw
        // text come from the redacted reply.
        String redacted = new Redactor().redact(str).text;
        String trim = StringUtils.trim(redacted).toString();
        String unfenced;
        // Only applies when ``` appears somewhere in the text. It drops everything up to the first
        // newline, which is the opening fence line with any language tag, and then the closing ```
        // marker. For example, "```json\n{...}\n```" leaves "{...}".
        if (TextUtils2.contains(trim, "```", false)) {
            // strip a Markdown code fence around the answer
            unfenced = StringUtils.trim(StringUtils.trimMarker(StringUtils.substringAfter(trim, '\n', ""), "```")).toString();
        } else {
            unfenced = trim;
        }
        // Slices from the first '{' to the last '}' so that prose around a single JSON object is
        // ignored. The slice stays null when there is no '{' or when the last '}' does not come
        // after it.
        int indexOfChar = StringUtils.indexOfChar(unfenced, '{', 0, 6);
        String jsonCandidate = null;
        if (indexOfChar >= 0) {
            int lastIndexOfChar = StringUtils.lastIndexOfChar(unfenced, '}', 0, 6);
            if (lastIndexOfChar > indexOfChar) {
                jsonCandidate = unfenced.substring(indexOfChar, lastIndexOfChar + 1);
                ProfileInstallerUtils.checkNotNullExpressionValue(jsonCandidate, "substring(...)");
            }
        }
        // Candidates are tried in this order: trimmed text, unfenced text, brace slice; the first
        // one that parses wins. For example, with "Result: {\"severity\":\"info\"}" the first two
        // fail and the slice parses.
        Iterator candidates = Lists.asSequence(Lists.asList(new String[]{trim, unfenced, jsonCandidate})).iterator();
        JSONObject jSONObject;
        while (true) {
            if (!candidates.hasNext()) {
                jSONObject = null;
                break;
            }
            String str3 = (String) candidates.next();
            try {
                m36constructorimpl = new JSONObject(str3);
            } catch (Throwable th) {
                m36constructorimpl = ResultKt.createFailure(th);
            }
            // Any throwable from parsing becomes a Failure and then null. The loop then moves on
            // to the next candidate instead of aborting the report.
            if (m36constructorimpl instanceof Result.Failure) {
                m36constructorimpl = null;
            }
            jSONObject = (JSONObject) m36constructorimpl;
            if (jSONObject != null) {
                break;
            }
        }
        EmptyList emptyList2 = EmptyList.INSTANCE;
        ReportMetadata reportMetadata = preparedData.metadata;
        if (jSONObject == null) {
            // Unstructured reply: the redacted text goes through truncateHead with a limit of
            // 32768 and is kept as raw text. The first non-blank line, capped at 1000 characters,
            // becomes the summary, and a fixed fallback text is used when every line is blank.
            // Severity is UNKNOWN and both lists are empty.
            String str4 = PrintDeckHelpers.truncateHead(32768, StringUtils.trim(redacted).toString()).text;
            ProfileInstallerUtils.checkNotNullParameter(str4, "<this>");
            Iterator it = new LineIterator(str4);
            Object firstLine = null;
            while (it.hasNext()) {
                Object line = it.next();
                if (!StringUtils.isBlank((String) line)) {
                    firstLine = line;
                    break;
                }
            }
            String str5 = (String) firstLine;
            return new DiagnosisReport(preparedData.status, preparedData.id, preparedData.name, str5 != null ? StringUtils.truncate(1000, str5) : "供应商返回了非结构化结果", Severity.UNKNOWN, emptyList2, emptyList2, str4, reportMetadata);
        }
        JSONArray optJSONArray = jSONObject.optJSONArray("findings");
        if (optJSONArray != null) {
            ListBuilder listBuilder = CollectionsKt.createListBuilder();
            // Only the first 20 entries are examined. Non-object entries among them are skipped,
            // so fewer than 20 findings may remain.
            int min = Math.min(optJSONArray.length(), 20);
            for (int i = 0; i < min; i++) {
                JSONObject optJSONObject = optJSONArray.optJSONObject(i);
                if (optJSONObject != null) {
                    listBuilder.add(optJSONObject);
                }
            }
            emptyList = CollectionsKt.build(listBuilder);
        } else {
            emptyList = emptyList2;
        }
        ArrayList arrayList = new ArrayList();
        Iterator it2 = emptyList.iterator();
        while (it2.hasNext()) {
            JSONObject jSONObject2 = (JSONObject) it2.next();
            String optString = jSONObject2.optString("title");
            ProfileInstallerUtils.checkNotNullExpressionValue(optString, "optString(...)");
            String trim2 = StringUtils.trim(optString).toString();
            // A finding with a blank or missing title is dropped entirely, whatever else it holds.
            if (trim2.length() <= 0) {
                trim2 = null;
            }
            String truncate = trim2 != null ? StringUtils.truncate(1000, trim2) : null;
            DiagnosisFinding diagnosisFinding;
            if (truncate == null) {
                diagnosisFinding = null;
            } else {
                // Each list keeps at most 10 trimmed strings. The snake_case key is read only when
                // the camelCase key gives an empty list.
                List evidence = PrintDeckHelpers.readTrimmedStrings(10, "evidence", jSONObject2);
                List possibleCauses = PrintDeckHelpers.readTrimmedStrings(10, "possibleCauses", jSONObject2);
                if (possibleCauses.isEmpty()) {
                    possibleCauses = PrintDeckHelpers.readTrimmedStrings(10, "possible_causes", jSONObject2);
                }
                List manualActions = PrintDeckHelpers.readTrimmedStrings(10, "manualActions", jSONObject2);
                if (manualActions.isEmpty()) {
                    manualActions = PrintDeckHelpers.readTrimmedStrings(10, "manual_actions", jSONObject2);
                }
                String confidenceText = jSONObject2.optString("confidence");
                ProfileInstallerUtils.checkNotNullExpressionValue(confidenceText, "optString(...)");
                // Matching is case-insensitive: "High" gives HIGH. A missing field, which
                // optString returns as "", or an unknown word such as "certain" gives UNKNOWN.
                String confidenceLower = confidenceText.toLowerCase(Locale.ROOT);
                ProfileInstallerUtils.checkNotNullExpressionValue(confidenceLower, "toLowerCase(...)");
                Confidence confidence;
                switch (confidenceLower) {
                    case "high":
                        confidence = Confidence.HIGH;
                        break;
                    case "low":
                        confidence = Confidence.LOW;
                        break;
                    case "medium":
                        confidence = Confidence.MEDIUM;
                        break;
                    default:
                        confidence = Confidence.UNKNOWN;
                        break;
                }
                diagnosisFinding = new DiagnosisFinding(truncate, evidence, possibleCauses, manualActions, confidence);
            }
            if (diagnosisFinding != null) {
                arrayList.add(diagnosisFinding);
            }
        }
        String optString2 = jSONObject.optString("summary");
        ProfileInstallerUtils.checkNotNullExpressionValue(optString2, "optString(...)");
        String trim3 = StringUtils.trim(optString2).toString();
        if (trim3.length() <= 0) {
            trim3 = null;
        }
        // The summary is capped at 4000 characters. A blank or missing summary gets a fixed
        // default text rather than null.
        String truncate2 = trim3 != null ? StringUtils.truncate(4000, trim3) : null;
        if (truncate2 == null) {
            truncate2 = "诊断已完成";
        }
        String severityText = jSONObject.optString("severity");
        ProfileInstallerUtils.checkNotNullExpressionValue(severityText, "optString(...)");
        // Same case-insensitive mapping as confidence; only info, warning and critical are
        // recognised.
        String lowerCase = severityText.toLowerCase(Locale.ROOT);
        ProfileInstallerUtils.checkNotNullExpressionValue(lowerCase, "toLowerCase(...)");
        Severity severity;
        switch (lowerCase) {
            case "info":
                severity = Severity.INFO;
                break;
            case "warning":
                severity = Severity.WARNING;
                break;
            case "critical":
                severity = Severity.CRITICAL;
                break;
            default:
                severity = Severity.UNKNOWN;
                break;
        }
        // Safety notes allow up to 20 strings, with the same camelCase-then-snake_case fallback.
        List readStringList = PrintDeckHelpers.readTrimmedStrings(20, "safetyNotes", jSONObject);
        if (readStringList.isEmpty()) {
            readStringList = PrintDeckHelpers.readTrimmedStrings(20, "safety_notes", jSONObject);
        }
        // Raw text is null on this path; only the unstructured path fills it.
        return new DiagnosisReport(preparedData.status, preparedData.id, preparedData.name, truncate2, severity, arrayList, readStringList, null, reportMetadata);
    }
}
