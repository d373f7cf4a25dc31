// Stands in for the remote agent on a printer's host: identity, binding, local auth, updates, config backup and connection info.
package com.evdavia.standins;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.nio.charset.StandardCharsets;
import java.security.KeyPair;
import java.security.KeyPairGenerator;
import java.security.MessageDigest;
import java.security.SecureRandom;
import java.util.Base64;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.UUID;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;
import java.util.zip.ZipOutputStream;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.RecordedRequest;
import org.json.JSONObject;

/**
 * Remote agent stand-in, over https with the stand-in TLS identity: the app pins it by the
 * Base64 SHA-256 of its SubjectPublicKeyInfo, which /local/v3/identity reports as tlsSpkiSha256
 * ({@link #tlsSpkiSha256()}). State in memory: device and printer ids, a signing key, binding
 * (unbound until /local/v3/bind with a ticket from {@link #issueBindingTicket()}), local grants,
 * challenges, session tokens, the installed version and update jobs (a request without a target
 * version asks for a job's status; each such query moves a running job one stage on, until it is
 * complete and the agent runs the new version), remote gcode switch. Connected to a cloud stand-in
 * ({@link #connectCloud}), it redeems the binding tickets the app got from that cloud, uploads its
 * config backups there (a zip of the printer's config files) and restores the latest one from there,
 * and goes back to unbound once the cloud has dropped its printer. The agent's address is the
 * printer's agent URL that the user enters (the code's default example is
 * "https://192.168.50.192:7130"): use getBaseUrl().
 */
public final class AgentStandIn extends StandInServer {
    public final String deviceId = "dev-" + UUID.randomUUID().toString().substring(0, 8);
    public final String printerId = UUID.randomUUID().toString();
    public String version = "1.0.0";
    public String latestVersion = "1.1.0";
    public boolean publicUpdate = true;
    public String pairingCode = "246810";
    /** False for an older agent without the app's safe update: /local/v3/update answers 404. */
    public boolean safeUpdate = true;
    private final KeyPair signingKey;
    private final SecureRandom random = new SecureRandom();
    private String binding = "unbound";
    private String bindingId;
    private final Map<String, Long> tickets = new LinkedHashMap<>();
    private final Map<String, String> grants = new LinkedHashMap<>();
    private final Map<String, JSONObject> challenges = new LinkedHashMap<>();
    private final Map<String, Long> sessions = new LinkedHashMap<>();
    private final Map<String, JSONObject> updates = new LinkedHashMap<>();
    /** How many status queries each update task has had. */
    private final Map<String, Integer> updateSteps = new LinkedHashMap<>();
    private final String pairingEpoch = UUID.randomUUID().toString();
    private boolean remoteGcode;
    private final StandInPrinter printer;
    private CloudStandIn cloud;
    /** The cloud printer this agent is bound as (through the cloud); null when not bound through one. */
    private String cloudPrinterId;
    /** An update's stages, one per status query: stage and progress. */
    private static final String[][] UPDATE_STAGES = {{"downloading", "30"}, {"installing", "70"}, {"complete", "100"}};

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

    /** The cloud this agent talks to: it redeems binding tickets and keeps config backups there. */
    public synchronized AgentStandIn connectCloud(CloudStandIn cloud) {
        this.cloud = cloud;
        return this;
    }

    public synchronized boolean remoteGcodeEnabled() {
        return remoteGcode;
    }

    @Override
    protected synchronized MockResponse handle(RecordedRequest request) throws Exception {
        String path = path(request);
        JSONObject body = request.getMethod().equals("GET") ? new JSONObject() : bodyJson(request);
        // The cloud has dropped the printer this agent was bound as (an unbind): the agent is unbound again.
        if (cloudPrinterId != null && !cloud.hasPrinter(cloudPrinterId)) {
            binding = "unbound";
            bindingId = null;
            cloudPrinterId = null;
            grants.clear();
            sessions.clear();
        }
        switch (path) {
            case "/local/v3/identity":
                return json(new JSONObject().put("deviceId", deviceId).put("printerId", printerId)
                        .put("publicKey", Base64.getEncoder().encodeToString(signingKey.getPublic().getEncoded()))
                        .put("spkiSha256", Base64.getEncoder().encodeToString(sha256(signingKey.getPublic().getEncoded())))
                        .put("tlsSpkiSha256", tlsSpkiSha256()).put("agent", "standin-agent/" + version)
                        .put("binding", binding).put("publicUpdate", publicUpdate));
            case "/local/v3/bind": {
                if ("bound".equals(binding)) return error(409, "agent_already_bound");
                String ticket = body.optString("bindingTicket");
                Long expires = tickets.remove(ticket);
                JSONObject redeemed = null;
                if (expires == null && cloud != null) {
                    // A ticket of the cloud's: the cloud takes it and binds a printer for this agent.
                    redeemed = cloud.redeemBindingTicket(ticket, deviceId, "standin-agent/" + version, printer);
                    if (redeemed == null) return error(403, "binding_ticket_invalid");
                } else if (expires == null || expires < System.currentTimeMillis()) {
                    return error(403, "binding_ticket_invalid");
                }
                binding = "bound";
                bindingId = redeemed != null ? redeemed.getString("bindingId") : UUID.randomUUID().toString();
                cloudPrinterId = redeemed != null ? redeemed.getString("printerId") : null;
                String grant = "lg-" + token();
                grants.put(grant, bindingId);
                return json(new JSONObject().put("bindingId", bindingId).put("deviceId", deviceId)
                        .put("printerId", cloudPrinterId != null ? cloudPrinterId : printerId)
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
                // The printer's .cfg and .conf files, zipped and uploaded to the cloud as this printer's backup.
                if (cloud == null) return error(503, "cloud_unreachable");
                if (cloudPrinterId == null) return error(403, "agent_not_bound");
                ByteArrayOutputStream zip = new ByteArrayOutputStream();
                int count = 0;
                long sourceBytes = 0;
                try (ZipOutputStream out = new ZipOutputStream(zip)) {
                    synchronized (printer) {
                        for (Map.Entry<String, StandInPrinter.StoredFile> e : printer.roots.get("config").entrySet()) {
                            if (!e.getKey().endsWith(".cfg") && !e.getKey().endsWith(".conf")) continue;
                            out.putNextEntry(new ZipEntry(e.getKey()));
                            out.write(e.getValue().data);
                            out.closeEntry();
                            count++;
                            sourceBytes += e.getValue().data.length;
                        }
                    }
                }
                if (count == 0) return error(422, "no_config_files");
                JSONObject summary = cloud.storeConfigBackup(cloudPrinterId, zip.toByteArray(), count, sourceBytes);
                return summary != null ? json(summary) : error(402, "subscription_required");
            }
            case "/local/v3/config/restore": {
                // The cloud's backup by its id, unzipped over the printer's config files.
                if (cloud == null) return error(503, "cloud_unreachable");
                byte[] archive = cloudPrinterId == null ? null : cloud.configBackupArchive(cloudPrinterId, body.optString("backupId"));
                if (archive == null) return error(404, "backup_not_found");
                int restored = 0;
                try (ZipInputStream in = new ZipInputStream(new ByteArrayInputStream(archive))) {
                    for (ZipEntry entry = in.getNextEntry(); entry != null; entry = in.getNextEntry()) {
                        printer.putFile("config", entry.getName(), in.readAllBytes(), StandInPrinter.now());
                        restored++;
                    }
                }
                return json(new JSONObject().put("restored", restored));
            }
            case "/local/v3/remote-gcode":
                if (!request.getMethod().equals("GET")) remoteGcode = body.optBoolean("enabled");
                return json(new JSONObject().put("enabled", remoteGcode));
            case "/local/v3/public-update":
            case "/local/v3/update": {
                if (path.endsWith("/v3/update") && !safeUpdate) return error(404, "not_found");
                if (path.endsWith("public-update") && !publicUpdate) return error(403, "public_update_disabled");
                // A request without a target version asks for a task's status: the one its requestId names, else the
                // last one, or, with none yet, the installed version as a finished task with no request id. Each query
                // moves a running task on one stage.
                if (!body.has("targetVersion")) {
                    JSONObject job = updates.get(body.optString("requestId"));
                    if (job == null) for (JSONObject j : updates.values()) job = j;
                    if (job == null) {
                        return json(new JSONObject().put("requestId", "").put("targetVersion", version)
                                .put("currentVersion", version).put("stage", "idle").put("progress", 0).put("state", "succeeded"));
                    }
                    int step = updateSteps.merge(job.getString("requestId"), 1, Integer::sum) - 1;
                    if (step < UPDATE_STAGES.length && "running".equals(job.getString("state"))) {
                        job.put("stage", UPDATE_STAGES[step][0]).put("progress", Integer.parseInt(UPDATE_STAGES[step][1]));
                        if (step == UPDATE_STAGES.length - 1) {
                            version = job.getString("targetVersion");
                            job.put("currentVersion", version).put("state", "succeeded");
                        }
                    }
                    return json(job);
                }
                String target = body.optString("targetVersion", latestVersion);
                String requestId = body.optString("requestId", UUID.randomUUID().toString());
                if (path.endsWith("/update") && body.optString("downloadToken").isEmpty()) return error(400, "download_token_required");
                if (!target.equals(latestVersion)) return error(422, "version_not_available");
                JSONObject job = updates.get(requestId);
                // The agent updates only an idle printer.
                if (job == null && printer != null && ("printing".equals(printer.printState()) || "paused".equals(printer.printState()))) {
                    return error(409, "printer_not_idle");
                }
                if (job == null) {
                    job = new JSONObject().put("requestId", requestId).put("targetVersion", target)
                            .put("previousVersion", version).put("currentVersion", version)
                            .put("stage", "preparing").put("progress", 0).put("state", "running");
                    updates.put(requestId, job);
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
