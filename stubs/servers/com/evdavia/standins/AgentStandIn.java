// Stands in for the remote agent on a printer's host: identity, binding, local auth, updates, config backup and connection info.
package com.evdavia.standins;

import java.nio.charset.StandardCharsets;
import java.security.KeyPair;
import java.security.KeyPairGenerator;
import java.security.MessageDigest;
import java.security.SecureRandom;
import java.util.Base64;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.UUID;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.RecordedRequest;
import org.json.JSONObject;

/**
 * Remote agent stand-in, over https with the stand-in TLS identity: the app pins it by the
 * Base64 SHA-256 of its SubjectPublicKeyInfo, which /local/v3/identity reports as tlsSpkiSha256
 * ({@link #tlsSpkiSha256()}). State in memory: device and printer ids, a signing key, binding
 * (unbound until /local/v3/bind with a ticket from {@link #issueBindingTicket()}), local grants,
 * challenges, session tokens, the installed version and update jobs (an empty update request asks
 * for the last job's status), remote gcode switch, the
 * stored config backup. The agent's address is the printer's agent URL that the user enters
 * (the code's default example is "https://192.168.50.192:7130"): use getBaseUrl().
 */
public final class AgentStandIn extends StandInServer {
    public final String deviceId = "dev-" + UUID.randomUUID().toString().substring(0, 8);
    public final String printerId = UUID.randomUUID().toString();
    public String version = "1.0.0";
    public String latestVersion = "1.1.0";
    public boolean publicUpdate = true;
    public String pairingCode = "246810";
    private final KeyPair signingKey;
    private final SecureRandom random = new SecureRandom();
    private String binding = "unbound";
    private String bindingId;
    private final Map<String, Long> tickets = new LinkedHashMap<>();
    private final Map<String, String> grants = new LinkedHashMap<>();
    private final Map<String, JSONObject> challenges = new LinkedHashMap<>();
    private final Map<String, Long> sessions = new LinkedHashMap<>();
    private final Map<String, JSONObject> updates = new LinkedHashMap<>();
    private final String pairingEpoch = UUID.randomUUID().toString();
    private boolean remoteGcode;
    private JSONObject configBackup = new JSONObject();
    private final StandInPrinter printer;

    public AgentStandIn(StandInPrinter printer) {
        super(true);
        this.printer = printer;
        try {
            // The app accepts only an Ed25519 device key (44-byte SubjectPublicKeyInfo).
            signingKey = KeyPairGenerator.getInstance("Ed25519").generateKeyPair();
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    @Override
    public synchronized AgentStandIn start() throws java.io.IOException {
        super.start();
        return this;
    }

    public String tlsSpkiSha256() {
        return StandInTls.get().spkiSha256Base64();
    }

    /** A one-time binding ticket, as the cloud would hand to the app for this agent. */
    public synchronized String issueBindingTicket() {
        String t = "bt-" + token();
        tickets.put(t, System.currentTimeMillis() + 600_000);
        return t;
    }

    public synchronized String binding() {
        return binding;
    }

    public synchronized boolean remoteGcodeEnabled() {
        return remoteGcode;
    }

    @Override
    protected synchronized MockResponse handle(RecordedRequest request) throws Exception {
        String path = path(request);
        JSONObject body = request.getMethod().equals("GET") ? new JSONObject() : bodyJson(request);
        switch (path) {
            case "/local/v3/identity":
                return json(new JSONObject().put("deviceId", deviceId).put("printerId", printerId)
                        .put("publicKey", Base64.getEncoder().encodeToString(signingKey.getPublic().getEncoded()))
                        .put("spkiSha256", Base64.getEncoder().encodeToString(sha256(signingKey.getPublic().getEncoded())))
                        .put("tlsSpkiSha256", tlsSpkiSha256()).put("agent", "standin-agent/" + version)
                        .put("binding", binding).put("publicUpdate", publicUpdate));
            case "/local/v3/bind": {
                Long expires = tickets.remove(body.optString("bindingTicket"));
                if (expires == null || expires < System.currentTimeMillis()) return error(403, "binding_ticket_invalid");
                binding = "bound";
                bindingId = UUID.randomUUID().toString();
                String grant = "lg-" + token();
                grants.put(grant, bindingId);
                return json(new JSONObject().put("bindingId", bindingId).put("deviceId", deviceId).put("printerId", printerId)
                        .put("localGrant", grant).put("expiresAt", System.currentTimeMillis() / 1000 + 86400 * 365)
                        .put("agentTlsSpkiSha256", tlsSpkiSha256())
                        .put("agentSpkiSha256", Base64.getEncoder().encodeToString(sha256(signingKey.getPublic().getEncoded()))));
            }
            case "/local/v3/auth/challenge":
            case "/local/v3/update-auth/challenge": {
                if (path.startsWith("/local/v3/auth") && !"bound".equals(binding)) return error(503, "agent_not_bound");
                String id = UUID.randomUUID().toString(), nonce = token();
                challenges.put(id, new JSONObject().put("nonce", nonce).put("purpose", body.optString("purpose", "auth"))
                        .put("expiresAt", System.currentTimeMillis() + 120_000));
                JSONObject out = new JSONObject().put("challengeId", id).put("nonce", nonce);
                if (path.contains("update-auth")) out.put("deviceId", deviceId).put("tlsSpkiSha256", tlsSpkiSha256()).put("pairingEpoch", pairingEpoch);
                return json(out);
            }
            case "/local/v3/auth/verify": {
                JSONObject c = challenges.remove(body.optString("challengeId"));
                if (c == null || c.getLong("expiresAt") < System.currentTimeMillis()) return error(401, "challenge_invalid");
                if (!grants.containsKey(body.optString("grant"))) return error(401, "grant_invalid");
                if (body.optString("clientSignature").isEmpty()) return error(401, "signature_required");
                return json(newSession());
            }
            case "/local/v3/update-auth/pair":
            case "/local/v3/update-auth/verify": {
                JSONObject c = challenges.remove(body.optString("challengeId"));
                if (c == null || c.getLong("expiresAt") < System.currentTimeMillis()) return error(401, "challenge_invalid");
                if (body.optString("clientSignature").isEmpty() || body.optString("appAccessAssertion").isEmpty()) return error(401, "signature_required");
                if (path.endsWith("/pair") && !pairingCode.equals(body.optString("pairingCode"))) return error(403, "pairing_code_invalid");
                return json(newSession());
            }
            default:
                break;
        }
        // ---- session-authenticated ----
        String token = bearer(request);
        Long exp = token == null ? null : sessions.get(token);
        if (exp == null || exp < System.currentTimeMillis()) return error(401, "session_invalid");
        switch (path) {
            case "/local/v3/connection-info":
                return json(new JSONObject().put("deviceId", deviceId).put("printerId", printerId).put("binding", binding)
                        .put("version", version).put("moonrakerUrl", "http://127.0.0.1:7125")
                        .put("klippyState", printer == null ? "unknown" : printer.klippyState())
                        .put("printState", printer == null ? "unknown" : printer.printState())
                        .put("remoteGcode", remoteGcode).put("cloudConnected", "bound".equals(binding)));
            case "/local/v3/config/backup": {
                JSONObject files = new JSONObject();
                if (printer != null) {
                    synchronized (printer) {
                        for (Map.Entry<String, StandInPrinter.StoredFile> e : printer.roots.get("config").entrySet()) {
                            files.put(e.getKey(), new String(e.getValue().data, StandardCharsets.UTF_8));
                        }
                    }
                }
                configBackup = new JSONObject().put("createdAt", System.currentTimeMillis() / 1000).put("files", files);
                return json(configBackup);
            }
            case "/local/v3/config/restore": {
                JSONObject files = body.optJSONObject("files");
                if (files == null) return error(400, "files_required");
                if (printer != null) {
                    for (java.util.Iterator<String> it = files.keys(); it.hasNext(); ) {
                        String name = it.next();
                        printer.putFile("config", name, files.getString(name).getBytes(StandardCharsets.UTF_8), StandInPrinter.now());
                    }
                }
                return json(new JSONObject().put("restored", files.length()));
            }
            case "/local/v3/remote-gcode":
                if (!request.getMethod().equals("GET")) remoteGcode = body.optBoolean("enabled");
                return json(new JSONObject().put("enabled", remoteGcode));
            case "/local/v3/public-update":
            case "/local/v3/update": {
                // The app's status query is /local/v3/update with an empty body: the last update
                // task, or, with none yet, the installed version as a finished task with no request id.
                if (path.endsWith("/update") && body.length() == 0) {
                    JSONObject last = null;
                    for (JSONObject job : updates.values()) last = job;
                    return json(last != null ? last : new JSONObject().put("requestId", "").put("targetVersion", version)
                            .put("currentVersion", version).put("stage", "idle").put("progress", 0).put("state", "succeeded"));
                }
                String target = body.optString("targetVersion", latestVersion);
                String requestId = body.optString("requestId", UUID.randomUUID().toString());
                if (path.endsWith("public-update") && !publicUpdate) return error(403, "public_update_disabled");
                if (path.endsWith("/update") && body.optString("downloadToken").isEmpty()) return error(400, "download_token_required");
                if (!target.equals(latestVersion)) return error(422, "version_not_available");
                JSONObject job = updates.get(requestId);
                // The agent updates only an idle printer.
                if (job == null && printer != null && ("printing".equals(printer.printState()) || "paused".equals(printer.printState()))) {
                    return error(409, "printer_not_idle");
                }
                if (job == null) {
                    job = new JSONObject().put("requestId", requestId).put("targetVersion", target)
                            .put("previousVersion", version).put("currentVersion", target)
                            .put("stage", "done").put("progress", 100).put("state", "succeeded");
                    updates.put(requestId, job);
                    version = target;
                }
                return json(job);
            }
            default:
                return error(404, "not_found");
        }
    }

    private JSONObject newSession() throws Exception {
        String t = "as-" + token();
        sessions.put(t, System.currentTimeMillis() + 900_000);
        return new JSONObject().put("sessionToken", t).put("expiresIn", 900);
    }

    private String token() {
        byte[] b = new byte[24];
        random.nextBytes(b);
        return Base64.getUrlEncoder().withoutPadding().encodeToString(b);
    }

    private static byte[] sha256(byte[] data) {
        try {
            return MessageDigest.getInstance("SHA-256").digest(data);
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }
}
