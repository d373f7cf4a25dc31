// Stands in for an OpenAI-compatible AI provider (POST {base}/chat/completions) that answers print diagnoses from what it is sent.
package com.evdavia.standins;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.RecordedRequest;
import org.json.JSONArray;
import org.json.JSONObject;

/**
 * AI provider stand-in, over https (the app refuses a provider URL that is not https). The base
 * URL to configure is {@link #getProviderBaseUrl()} (".../v1"); the app appends /chat/completions.
 * Requests need "Authorization: Bearer KEY" with the key given to the constructor (401 otherwise),
 * a model and messages; stream must be false. The answer's content is a JSON diagnosis built from
 * the last user message: its symptom, the printer state lines and error lines found in the
 * attached files become findings; its severity is of the scale that the system message's answer shape
 * names. Each call counts toward {@link #quota} (429 once spent).
 */
public final class AiProviderStandIn extends StandInServer {
    private final String apiKey;
    public int quota = 100;
    private int used;
    private static final java.util.regex.Pattern SCALE = java.util.regex.Pattern.compile("\"severity\"\\s*:\\s*\"([^\"]*\\|[^\"]*)\"");
    // The cloud gateway's own answer shape, the same scale as the app's provider prompt.
    private static final String[] DEFAULT_SCALE = {"info", "warning", "critical"};

    public AiProviderStandIn(String apiKey) {
        super(true);
        this.apiKey = apiKey;
    }

    @Override
    public synchronized AiProviderStandIn start() throws java.io.IOException {
        super.start();
        return this;
    }

    public String getProviderBaseUrl() {
        return getBaseUrl() + "/v1";
    }

    public synchronized int used() {
        return used;
    }

    @Override
    protected synchronized MockResponse handle(RecordedRequest request) throws Exception {
        String path = path(request);
        if (!("Bearer " + apiKey).equals(request.getHeader("Authorization"))) {
            return json(401, new JSONObject().put("error", new JSONObject().put("message", "Incorrect API key provided").put("type", "invalid_request_error")));
        }
        if (path.equals("/v1/models") && request.getMethod().equals("GET")) {
            return json(new JSONObject().put("object", "list").put("data", new JSONArray().put(new JSONObject().put("id", "standin-diagnosis-1").put("object", "model"))));
        }
        if (!path.equals("/v1/chat/completions") || !request.getMethod().equals("POST")) {
            return json(404, new JSONObject().put("error", new JSONObject().put("message", "Unknown path " + path)));
        }
        JSONObject body = bodyJson(request);
        String model = body.optString("model");
        JSONArray messages = body.optJSONArray("messages");
        if (model.isEmpty() || messages == null || messages.length() == 0) {
            return json(400, new JSONObject().put("error", new JSONObject().put("message", "model and messages are required")));
        }
        if (body.optBoolean("stream", false)) {
            return json(400, new JSONObject().put("error", new JSONObject().put("message", "stream is not supported")));
        }
        if (used >= quota) {
            return json(429, new JSONObject().put("error", new JSONObject().put("message", "quota exceeded").put("type", "insufficient_quota")));
        }
        used++;
        // The severity scale the request's answer shape names ("severity":"info|warning|critical"), lowest first.
        String[] scale = DEFAULT_SCALE;
        for (int i = 0; i < messages.length(); i++) {
            JSONObject m = messages.optJSONObject(i);
            java.util.regex.Matcher named = SCALE.matcher(m == null || !"system".equals(m.optString("role")) ? "" : m.optString("content"));
            if (named.find()) scale = named.group(1).split("\\|");
        }
        String userText = "";
        for (int i = messages.length() - 1; i >= 0; i--) {
            JSONObject m = messages.optJSONObject(i);
            if (m != null && "user".equals(m.optString("role"))) {
                Object c = m.opt("content");
                if (c instanceof JSONArray) {
                    StringBuilder sb = new StringBuilder();
                    for (int j = 0; j < ((JSONArray) c).length(); j++) {
                        JSONObject part = ((JSONArray) c).optJSONObject(j);
                        if (part != null && "text".equals(part.optString("type"))) sb.append(part.optString("text")).append('\n');
                    }
                    userText = sb.toString();
                } else {
                    userText = String.valueOf(c);
                }
                break;
            }
        }
        JSONObject report;
        try {
            int start = userText.indexOf('{');
            report = new JSONObject(start >= 0 ? userText.substring(start, userText.lastIndexOf('}') + 1) : userText);
        } catch (Exception e) {
            report = new JSONObject().put("symptom", userText.trim());
        }
        String content = diagnosisFor(report, scale).toString();
        int promptTokens = userText.length() / 4 + 1, completionTokens = content.length() / 4 + 1;
        return json(new JSONObject().put("id", "chatcmpl-" + used).put("object", "chat.completion")
                .put("created", System.currentTimeMillis() / 1000).put("model", model)
                .put("choices", new JSONArray().put(new JSONObject().put("index", 0).put("finish_reason", "stop")
                        .put("message", new JSONObject().put("role", "assistant").put("content", content))))
                .put("usage", new JSONObject().put("prompt_tokens", promptTokens).put("completion_tokens", completionTokens)
                        .put("total_tokens", promptTokens + completionTokens)));
    }

    /**
     * The diagnosis for a report {symptom, machineSummary, files:[{name, kind, content}]} (or a
     * custom provider's {machineAndSymptom, files, omissions}): the
     * symptom becomes the first finding, each state line of the summary (state, temperatures,
     * errors) its evidence, and every error/shutdown line of a file a further finding.
     */
    public static JSONObject diagnosisFor(JSONObject report) throws Exception {
        return diagnosisFor(report, DEFAULT_SCALE);
    }

    /** The diagnosis with its severity from {@code scale} (lowest first): the highest when severe, else the middle (lower) one. */
    static JSONObject diagnosisFor(JSONObject report, String[] scale) throws Exception {
        String symptom = report.optString("symptom").trim();
        String summary = report.optString("machineSummary").trim();
        // A custom provider's request {machineAndSymptom, files, omissions} carries the symptom and
        // the machine section as JSON text in machineAndSymptom (cut at 8 KiB, then read as text).
        if (report.has("machineAndSymptom")) {
            String both = report.optString("machineAndSymptom");
            try {
                JSONObject inner = new JSONObject(both);
                symptom = inner.optString("symptom").trim();
                summary = inner.optString("machine").trim();
            } catch (Exception e) {
                summary = both.trim();
            }
        }
        List<String> stateLines = new ArrayList<>();
        for (String line : summary.split("\n")) {
            String l = line.trim();
            String low = l.toLowerCase(Locale.ROOT);
            if (!l.isEmpty() && (low.contains("state") || low.contains("temp") || low.contains("error") || low.contains("target")
                    || low.contains("shutdown") || low.contains(":")) && stateLines.size() < 10) {
                stateLines.add(l.length() > 300 ? l.substring(0, 300) : l);
            }
        }
        JSONArray findings = new JSONArray();
        boolean severe = false;
        JSONObject first = new JSONObject().put("title", symptom.isEmpty() ? "No symptom described" : "Reported: " + clip(symptom, 200))
                .put("evidence", new JSONArray(stateLines)).put("confidence", stateLines.isEmpty() ? "low" : "medium")
                .put("possibleCauses", new JSONArray().put(causeFor(symptom + "\n" + summary)))
                .put("manualActions", new JSONArray().put("Check the printer against the reported symptom before printing again"));
        findings.put(first);
        JSONArray files = report.optJSONArray("files");
        if (files != null) {
            for (int i = 0; i < files.length() && findings.length() < 10; i++) {
                JSONObject f = files.optJSONObject(i);
                if (f == null) continue;
                String content = f.optString("content", f.optString("text"));
                String[] lines = content.split("\n");
                for (int j = 0; j < lines.length && j < 20000 && findings.length() < 10; j++) {
                    String low = lines[j].toLowerCase(Locale.ROOT);
                    if (low.contains("error") || low.contains("shutdown") || low.contains("!!")) {
                        severe |= low.contains("shutdown");
                        findings.put(new JSONObject().put("title", clip(lines[j].trim(), 200))
                                .put("evidence", new JSONArray().put(f.optString("name") + " line " + (j + 1)))
                                .put("confidence", "high").put("possibleCauses", new JSONArray().put(causeFor(lines[j])))
                                .put("manualActions", new JSONArray().put("Read " + f.optString("name") + " around line " + (j + 1))));
                    }
                }
            }
        }
        String lowAll = (symptom + " " + summary).toLowerCase(Locale.ROOT);
        severe |= lowAll.contains("shutdown") || lowAll.contains("thermal runaway") || lowAll.contains("error");
        return new JSONObject().put("summary", symptom.isEmpty() ? "Diagnosis of the reported state" : "Diagnosis for: " + clip(symptom, 200))
                .put("severity", severe ? scale[scale.length - 1] : scale[(scale.length - 1) / 2]).put("findings", findings)
                .put("safetyNotes", new JSONArray().put("Switch the heaters off before touching the hot end or bed"));
    }

    private static String causeFor(String text) {
        String t = text.toLowerCase(Locale.ROOT);
        if (t.contains("adhes") || t.contains("warp") || t.contains("first layer")) return "Bed adhesion or first layer height";
        if (t.contains("temp") || t.contains("heater") || t.contains("thermal")) return "Heater or temperature sensor fault";
        if (t.contains("clog") || t.contains("extru") || t.contains("under")) return "Extrusion problem (clog or feeder)";
        if (t.contains("mcu") || t.contains("shutdown") || t.contains("timer")) return "Controller communication or firmware shutdown";
        if (t.contains("layer shift") || t.contains("skip")) return "Lost steps on a motion axis";
        return "Not determined from the report";
    }

    private static String clip(String s, int n) {
        return s.length() > n ? s.substring(0, n) : s;
    }
}
