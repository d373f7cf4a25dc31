// Stands in for the app's cloud API (accounts, sessions, entitlements, activation codes, printers, AI gateway, releases, agent install grants) and its relay WebSocket.
package com.evdavia.standins;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.SecureRandom;
import java.time.Instant;
import java.time.temporal.ChronoUnit;
import java.util.ArrayList;
import java.util.Base64;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.UUID;
import java.util.concurrent.CopyOnWriteArrayList;
import okhttp3.Response;
import okhttp3.WebSocket;
import okhttp3.WebSocketListener;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.RecordedRequest;
import okio.Buffer;
import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Cloud stand-in, served over https (the app refuses any other origin: "Cloud URL must use the
 * configured HTTPS origin"; the relay must be wss). State is in memory: users (one per provider
 * and credential), challenges, sessions with access and refresh tokens (a refresh token is used
 * once; replaying the same pendingRefreshToken gives the same answer), entitlements, activation
 * codes, legal documents, security events, deletion requests, cloud printers (each backed by a
 * StandInPrinter), AI diagnoses, app releases and the agent release with its install grants (one per
 * POST, for the caller's account, carrying the install command). getRelayUrl() is the relay WebSocket
 * (/ws/v3/app, Bearer access token, protocol printdeck-app-v4), which answers printer.subscribe
 * and printer.state.resync.request with a printer.state.snapshot of the bound printer and runs
 * printer.command.request; every 500 ms it forwards what changed at each printer a socket subscribed: a
 * printer.state.delta with the changed relayed fields (the snapshot's state session, the next sequence), and
 * printer.job_queue.changed / printer.print_history.changed when the queue or the history changed. The
 * app-access (licence) round is always refused (appAccess); tests begin behind it.
 * Agent binding: the app asks for a ticket (POST /api/v3/agent-bindings, naming the agent's device and fingerprints);
 * an agent stand-in connected to this cloud redeems it once, and the cloud then lists a printer for that agent under
 * the account. Such an agent uploads its config backups here: the printer list and the printer's config-backup give
 * the latest one's summary back, and the agent fetches its archive to restore it. Deleting the printer unbinds it.
 */
public final class CloudStandIn extends StandInServer {
    public static final String LEGAL_VERSION = "2026-01";

    private final SecureRandom random = new SecureRandom();
    private final Map<String, JSONObject> challenges = new LinkedHashMap<>();
    private final Map<String, JSONObject> users = new LinkedHashMap<>();
    /** Identities linked to an existing account (provider + "\n" + credential -> user id). */
    private final Map<String, String> linkedIdentities = new LinkedHashMap<>();
    /** access token -> session record {userId, sessionId, expiresAt} */
    private final Map<String, JSONObject> accessTokens = new LinkedHashMap<>();
    /** refresh token -> {userId, sessionId, used, pending, answer} */
    private final Map<String, JSONObject> refreshTokens = new LinkedHashMap<>();
    private final Map<String, JSONObject> entitlements = new LinkedHashMap<>();
    private final Map<String, Integer> activationCodes = new LinkedHashMap<>();
    private final Set<String> usedCodes = new LinkedHashSet<>();
    private final Map<String, List<JSONObject>> events = new LinkedHashMap<>();
    private final Map<String, JSONObject> deletions = new LinkedHashMap<>();
    private final Map<String, JSONObject> printers = new LinkedHashMap<>();
    private final Map<String, StandInPrinter> printerModels = new LinkedHashMap<>();
    private final Map<String, JSONObject> diagnoses = new LinkedHashMap<>();
    /** The bodies of the diagnosis requests accepted, as the app sent them. */
    private final List<String> diagnosisBodies = new CopyOnWriteArrayList<>();
    private final List<JSONObject> releases = new ArrayList<>();
    /** The current agent release: its version and whether it is publicly distributed (else installs need a grant). */
    public String agentReleaseVersion = "1.1.0";
    public boolean agentReleasePublic = false;
    /** grant id -> {userId, version, command, expiresAt, ...}, in order of issue */
    private final Map<String, JSONObject> agentInstallGrants = new LinkedHashMap<>();
    private final List<RelaySocket> relaySockets = new CopyOnWriteArrayList<>();
    private volatile java.util.concurrent.ScheduledExecutorService relayPusher;
    /** binding ticket -> {bindingId, userId, deviceId, agent fingerprints, expiresAt}; an agent redeems each once. */
    private final Map<String, JSONObject> bindingTickets = new LinkedHashMap<>();
    /** backup id -> the zip an agent uploaded; a printer's "backup" is the summary of its latest. */
    private final Map<String, byte[]> configArchives = new LinkedHashMap<>();
    private int aiUsed;
    public int aiLimit = 20;
    /** When set, a diagnosis is still being worked on when submitted ("pending") and has its result once it is queried. */
    public volatile boolean aiDiagnosisSlow = false;
    public long accessTokenSeconds = 3600;

    public CloudStandIn() {
        super(true);
        try {
            releases.add(new JSONObject().put("id", "rel-1").put("versionCode", 56).put("versionName", "0.0.56")
                    .put("channel", "stable").put("publishedAt", "2026-01-01T00:00:00Z").put("notes", "Stand-in release")
                    .put("minimumSupportedVersionCode", 1));
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    @Override
    public synchronized CloudStandIn start() throws java.io.IOException {
        super.start();
        if (relayPusher == null) {
            relayPusher = java.util.concurrent.Executors.newSingleThreadScheduledExecutor(r -> {
                Thread t = new Thread(r, "cloud-standin-relay-push");
                t.setDaemon(true);
                return t;
            });
            relayPusher.scheduleAtFixedRate(this::pushRelayChanges, 500, 500, java.util.concurrent.TimeUnit.MILLISECONDS);
        }
        return this;
    }

    @Override
    public void close() throws java.io.IOException {
        if (relayPusher != null) relayPusher.shutdownNow();
        relayPusher = null;
        super.close();
    }

    /** wss://127.0.0.1:PORT/ws/v3/app */
    public String getRelayUrl() {
        return getBaseUrl().replaceFirst("^https", "wss") + "/ws/v3/app";
    }

    /** A code that redeems for the given number of days. */
    public synchronized void addActivationCode(String code, int days) {
        activationCodes.put(code, days);
    }

    /** The update file of a release: a small zip-headed blob naming it. */
    static byte[] apk(String releaseId) {
        return ("PK\u0003\u0004stand-in apk " + releaseId).getBytes(StandardCharsets.ISO_8859_1);
    }

    /** Publishes a newer release, as the latest one. */
    public synchronized void addRelease(JSONObject release) {
        releases.add(0, release);
    }

    /** Binds a cloud printer for the user; its state comes from the given printer. */
    public synchronized String addPrinter(String userId, String name, StandInPrinter model) throws Exception {
        String id = UUID.randomUUID().toString();
        printers.put(id, new JSONObject().put("id", id).put("printerId", id).put("name", name).put("ownerId", userId)
                .put("role", "owner").put("deviceId", "agent-" + id)
                .put("online", true).put("createdAt", Instant.now().toString()));
        printerModels.put(id, model);
        JSONObject e = entitlement(userId);
        e.put("boundPrinters", e.optInt("boundPrinters") + 1);
        return id;
    }

    /** The user id a login with this provider and credential gets. */
    public static String userIdFor(String provider, String credential) {
        return "u-" + sha256Hex(provider + "\n" + credential).substring(0, 16);
    }

    /** The agent install grants issued so far, in order (each with its userId and command). */
    public synchronized List<JSONObject> agentInstallGrants() throws Exception {
        List<JSONObject> out = new ArrayList<>();
        for (JSONObject g : agentInstallGrants.values()) out.add(new JSONObject(g.toString()));
        return out;
    }

    /**
     * An agent redeeming the binding ticket the app handed it: the ticket is taken once and must be unexpired and name
     * this agent's device; the cloud then binds a printer for the agent to the ticket's account (the fingerprints the
     * app sent, the agent's version, its state from model). The binding's and the printer's ids; null when refused.
     */
    public synchronized JSONObject redeemBindingTicket(String ticket, String deviceId, String agentVersion, StandInPrinter model) throws Exception {
        JSONObject t = bindingTickets.remove(ticket);
        if (t == null || t.getLong("expiresAt") < System.currentTimeMillis() || !deviceId.equals(t.optString("deviceId"))) return null;
        String id = addPrinter(t.getString("userId"), deviceId, model);
        printers.get(id).put("deviceId", deviceId).put("agentVersion", agentVersion)
                .put("agentTlsSpkiSha256", t.optString("agentTlsSpkiSha256")).put("agentDeviceSpkiSha256", t.optString("agentSpkiSha256"));
        return new JSONObject().put("bindingId", t.getString("bindingId")).put("printerId", id);
    }

    /** Whether the cloud printer is still there (an unbind deletes it). */
    public synchronized boolean hasPrinter(String printerId) {
        return printers.containsKey(printerId);
    }

    /**
     * Keeps the config backup an agent uploads for its printer, as the printer's latest: its summary (id, createdAt,
     * fileCount, sourceBytes, archiveBytes); null when the owner's entitlement has no config backup.
     */
    public synchronized JSONObject storeConfigBackup(String printerId, byte[] archive, int fileCount, long sourceBytes) throws Exception {
        JSONObject p = printers.get(printerId);
        if (p == null || !entitlement(p.getString("ownerId")).getJSONObject("features").optBoolean("configBackup")) return null;
        JSONObject previous = p.optJSONObject("backup");
        if (previous != null) configArchives.remove(previous.getString("id"));
        String id = "cb-" + token(12);
        configArchives.put(id, archive);
        JSONObject summary = new JSONObject().put("id", id).put("createdAt", Instant.now().toString()).put("fileCount", fileCount)
                .put("sourceBytes", sourceBytes).put("archiveBytes", archive.length);
        p.put("backup", summary);
        return new JSONObject(summary.toString());
    }

    /** The archive of the printer's latest backup when backupId names it; null otherwise. */
    public synchronized byte[] configBackupArchive(String printerId, String backupId) {
        JSONObject p = printers.get(printerId);
        JSONObject backup = p == null ? null : p.optJSONObject("backup");
        return backup != null && backup.optString("id").equals(backupId) ? configArchives.get(backupId) : null;
    }

    private JSONObject agentRelease() throws Exception {
        return new JSONObject().put("version", agentReleaseVersion).put("tag", "agent-v" + agentReleaseVersion)
                .put("releaseTrack", "stable").put("releaseBatchId", "batch-" + agentReleaseVersion).put("releaseChannel", "formal")
                .put("componentReleaseId", "agent-" + agentReleaseVersion).put("publicDistribution", agentReleasePublic);
    }

    public synchronized Set<String> userIds() {
        return new LinkedHashSet<>(users.keySet());
    }

    /** What the app sent in each diagnosis request it made (POST /api/v3/ai/diagnoses), in order. */
    public List<String> diagnosisRequestBodies() {
        return new ArrayList<>(diagnosisBodies);
    }

    // ---------------- dispatch ----------------

    @Override
    protected synchronized MockResponse handle(RecordedRequest request) throws Exception {
        String path = path(request);
        String method = request.getMethod();
        if (path.equals("/ws/v3/app")) return relay(request);
        JSONObject body = method.equals("GET") || method.equals("DELETE") ? new JSONObject() : bodyJson(request);
        try {
            return route(method, path, body, request);
        } catch (Fail f) {
            return error(f.code, f.getMessage());
        } catch (org.json.JSONException e) {
            return error(400, "invalid_request: " + e.getMessage());
        }
    }

    private static final class Fail extends RuntimeException {
        final int code;

        Fail(int code, String message) {
            super(message);
            this.code = code;
        }
    }

    private MockResponse route(String method, String path, JSONObject body, RecordedRequest request) throws Exception {
        // ---- unauthenticated ----
        switch (path) {
            case "/api/v3/app-access/challenge":
            case "/api/v3/auth/challenge":
            case "/api/v3/auth/refresh/challenge":
                return json(newChallenge(path, body));
            case "/api/v3/app-access/verify":
                return json(appAccess(body));
            case "/api/v3/legal/current":
                return json(legal());
            case "/api/v3/auth/refresh":
                return json(refresh(body));
            case "/api/v3/account/deletion-requests":
                return json(deletion(body, bearer(request)));
            default:
                break;
        }
        if (path.startsWith("/api/v3/auth/") && path.endsWith("/login") && method.equals("POST")) {
            return json(login(path.substring("/api/v3/auth/".length(), path.length() - "/login".length()), body));
        }
        if (path.equals("/api/v3/android-releases/latest")) {
            JSONObject latest = new JSONObject(releases.get(0).toString());
            byte[] file = apk(latest.getString("id"));
            return json(new JSONObject().put("release", latest.put("sizeBytes", file.length).put("sha256", sha256Hex(file))));
        }
        if (path.startsWith("/api/v3/android-releases/") && path.endsWith("/apk")) {
            String id = path.substring("/api/v3/android-releases/".length(), path.length() - 4);
            for (JSONObject r : releases) {
                if (r.getString("id").equals(id)) {
                    byte[] apk = apk(id);
                    return new MockResponse().setHeader("Content-Type", "application/vnd.android.package-archive")
                            .setHeader("X-Content-SHA256", sha256Hex(apk)).setBody(new Buffer().write(apk));
                }
            }
            throw new Fail(404, "release_not_found");
        }
        // ---- authenticated ----
        JSONObject session = session(bearer(request));
        String userId = session.getString("userId");
        JSONObject user = users.get(userId);
        switch (path) {
            case "/api/v3/auth/step-up/challenge":
                return json(newChallenge(path, body.put("userId", userId)));
            case "/api/v3/auth/logout":
                revoke(userId, session.getString("sessionId"));
                event(userId, "logout", new JSONObject());
                return json(new JSONObject().put("ok", true));
            case "/api/v3/auth/logout-all": {
                int n = revoke(userId, null);
                event(userId, "logout_all", new JSONObject().put("affectedCount", n));
                return json(new JSONObject().put("ok", true).put("affectedCount", n));
            }
            case "/api/v3/auth/wechat/qr-signature": {
                String nonce = token(12), ts = String.valueOf(Instant.now().getEpochSecond());
                String sig = sha256Hex("appid=standin&noncestr=" + nonce + "&timestamp=" + ts + "&user=" + userId);
                return json(new JSONObject().put("appId", "wx-standin").put("scope", "snsapi_login").put("nonceStr", nonce)
                        .put("timestamp", ts).put("signature", sig));
            }
            case "/api/v3/account":
                if (method.equals("PATCH")) {
                    String name = body.optString("displayName").trim();
                    if (name.isEmpty() || name.length() > 64) throw new Fail(400, "display_name_invalid");
                    user.put("displayName", name);
                    event(userId, "profile_updated", new JSONObject());
                }
                return json(profile(user, session.getString("sessionId")));
            case "/api/v3/account/avatar/v1.png":
                return new MockResponse().setHeader("Content-Type", "image/png")
                        .setBody(new Buffer().write(StandInPrinter.png(48, 48, userId.hashCode())));
            case "/api/v3/account/security-events": {
                int limit = Math.max(1, Math.min(100, Integer.parseInt(query(request).getOrDefault("limit", "20"))));
                List<JSONObject> list = events.getOrDefault(userId, new ArrayList<>());
                JSONArray out = new JSONArray();
                for (int i = list.size() - 1; i >= 0 && out.length() < limit; i--) out.put(list.get(i));
                return json(new JSONObject().put("events", out));
            }
            case "/api/v3/entitlement":
                return json(entitlement(userId));
            case "/api/v3/activation-codes/redeem":
                return json(redeem(userId, body.optString("code").trim()));
            case "/api/v3/printers": {
                JSONArray out = new JSONArray();
                for (JSONObject p : printers.values()) if (p.getString("ownerId").equals(userId)) out.put(p);
                return json(new JSONObject().put("printers", out));
            }
            case "/api/v3/ai/status":
                return json(aiStatus(userId));
            case "/api/v3/ai/challenges": {
                requireActive(userId);
                if (body.optString("requestId").isEmpty() || !body.optString("bodySha256").matches("[0-9a-f]{64}")) {
                    throw new Fail(400, "invalid_ai_challenge");
                }
                return json(newChallenge(path, body.put("userId", userId)));
            }
            case "/api/v3/ai/diagnoses":
                return json(diagnose(userId, request));
            case "/api/v3/agent-releases/latest":
                return json(new JSONObject().put("release", agentRelease()));
            case "/api/v3/agent-bindings": {
                // A binding ticket for the agent the app names: an active entitlement with room for one more printer.
                if (!method.equals("POST")) throw new Fail(405, "method_not_allowed");
                requireActive(userId);
                JSONObject e = entitlement(userId);
                if (e.optInt("boundPrinters") >= e.optInt("printerLimit")) throw new Fail(409, "printer_limit_reached");
                if (body.optString("deviceId").isEmpty()) throw new Fail(400, "device_id_required");
                String ticket = "bt-" + token(24), bindingId = UUID.randomUUID().toString();
                bindingTickets.put(ticket, new JSONObject(body.toString()).put("bindingId", bindingId).put("userId", userId)
                        .put("expiresAt", System.currentTimeMillis() + 600_000));
                return json(new JSONObject().put("bindingId", bindingId).put("bindingTicket", ticket));
            }
            case "/api/v3/agent-install-grants": {
                if (!method.equals("POST")) throw new Fail(405, "method_not_allowed");
                if (agentReleasePublic) throw new Fail(409, "release_is_public");
                String id = token(12);
                JSONObject release = agentRelease();
                JSONObject grant = new JSONObject().put("version", agentReleaseVersion)
                        .put("command", "curl -fsSL " + getBaseUrl() + "/agent-install/" + id + ".sh | sudo sh")
                        .put("expiresAt", Instant.now().plus(15, ChronoUnit.MINUTES).truncatedTo(ChronoUnit.SECONDS).toString());
                for (String k : new String[]{"releaseTrack", "releaseBatchId", "releaseChannel", "componentReleaseId"}) grant.put(k, release.get(k));
                agentInstallGrants.put(id, new JSONObject(grant.toString()).put("userId", userId));
                return json(grant);
            }
            default:
                break;
        }
        if (path.startsWith("/api/v3/account/identities/") && method.equals("POST")) {
            return json(link(userId, session, path.substring("/api/v3/account/identities/".length()), body));
        }
        if (path.startsWith("/api/v3/account/identities/") && method.equals("DELETE")) {
            String provider = path.substring("/api/v3/account/identities/".length());
            JSONArray linked = user.getJSONArray("linkedProviders");
            JSONArray kept = new JSONArray();
            for (int i = 0; i < linked.length(); i++) if (!linked.getString(i).equals(provider)) kept.put(linked.getString(i));
            if (kept.length() == linked.length()) throw new Fail(404, "identity_not_found");
            if (kept.length() == 0) throw new Fail(409, "last_identity");
            user.put("linkedProviders", kept);
            event(userId, "identity_unlinked", new JSONObject().put("provider", provider));
            return json(profile(user, session.getString("sessionId")));
        }
        if (path.startsWith("/api/v3/ai/diagnoses/")) {
            JSONObject d = diagnoses.get(path.substring("/api/v3/ai/diagnoses/".length()));
            if (d == null || !d.getString("userId").equals(userId)) throw new Fail(404, "diagnosis_not_found");
            return json(publicDiagnosis(d));
        }
        if (path.startsWith("/api/v3/printers/")) {
            String rest = path.substring("/api/v3/printers/".length());
            String id = rest.contains("/") ? rest.substring(0, rest.indexOf('/')) : rest;
            JSONObject p = printers.get(decode(id));
            if (p == null || !p.getString("ownerId").equals(userId)) throw new Fail(404, "printer_not_found");
            if (rest.endsWith("/config-backup")) {
                if (!entitlement(userId).getJSONObject("features").optBoolean("configBackup")) throw new Fail(402, "subscription_required");
                JSONObject backup = p.optJSONObject("backup");
                if (backup == null) throw new Fail(404, "config_backup_not_found");
                return json(backup);
            }
            if (rest.endsWith("/agent-update-tokens") && method.equals("POST")) {
                // A download token for the agent's update to the current release (the agent checks it with the release).
                requireActive(userId);
                if (!body.optString("version").equals(agentReleaseVersion)) throw new Fail(422, "version_not_available");
                return json(new JSONObject().put("downloadToken", "dt_" + token(32)).put("version", agentReleaseVersion));
            }
            if (method.equals("PATCH")) {
                String name = body.optString("name").trim();
                if (name.isEmpty()) throw new Fail(400, "printer_name_invalid");
                p.put("name", name);
            } else if (method.equals("DELETE")) {
                printers.remove(p.getString("id"));
                JSONObject backup = p.optJSONObject("backup");
                if (backup != null) configArchives.remove(backup.getString("id"));
                JSONObject e = entitlement(userId);
                e.put("boundPrinters", Math.max(0, e.optInt("boundPrinters") - 1));
                return json(new JSONObject().put("ok", true));
            }
            return json(p);
        }
        throw new Fail(404, "not_found");
    }

    // ---------------- access, sign-in and sessions ----------------

    private JSONObject newChallenge(String purpose, JSONObject body) throws Exception {
        String id = UUID.randomUUID().toString();
        String nonce = token(24);
        JSONObject c = new JSONObject(body.toString()).put("purpose", purpose).put("nonce", nonce)
                .put("expiresAt", System.currentTimeMillis() + 300_000);
        challenges.put(id, c);
        JSONObject out = new JSONObject().put("challengeId", id).put("nonce", nonce).put("expiresIn", 300);
        if (purpose.endsWith("refresh/challenge")) {
            out.put("instanceId", body.optString("instanceId")).put("keyGeneration", body.optLong("keyGeneration", 1))
                    .put("refreshProtocolVersion", 2);
        }
        return out;
    }

    /** Takes a challenge once; checks its purpose, expiry and nonce. */
    private JSONObject takeChallenge(String id, String purposeSuffix, String nonce) {
        JSONObject c = challenges.remove(id);
        if (c == null || !c.optString("purpose").endsWith(purposeSuffix) || c.optLong("expiresAt") < System.currentTimeMillis()) {
            throw new Fail(401, "challenge_invalid");
        }
        if (nonce != null && !nonce.equals(c.optString("nonce"))) throw new Fail(401, "challenge_nonce_mismatch");
        return c;
    }

    /**
     * The app-access (licence) verdict. This stand-in is a licence server's, so it always refuses: no access token, no
     * offline lease. The answer still names the newest release, as the app reads it from every round.
     */
    private JSONObject appAccess(JSONObject body) throws Exception {
        takeChallenge(body.optString("challengeId"), "app-access/challenge", body.optString("nonce", null));
        for (String k : new String[] {"instanceId", "clientPublicKey", "clientSignature", "packageName"}) {
            if (body.optString(k).isEmpty()) throw new Fail(400, k + "_required");
        }
        // The newest release, with its file's size and digest as the release API gives them.
        JSONObject latest = new JSONObject(releases.get(0).toString());
        byte[] file = apk(latest.getString("id"));
        latest.put("sizeBytes", file.length).put("sha256", sha256Hex(file));
        long now = Instant.now().getEpochSecond();
        return new JSONObject().put("decision", "denied").put("message", "Stand-in: app access is refused")
                .put("accessToken", "").put("accessTokenExpiresIn", 0)
                .put("recheckAfterSeconds", 3600).put("policyRevision", 1).put("checkedAt", Instant.ofEpochSecond(now).toString())
                .put("proofMode", body.optString("proofMode", "software")).put("keyGeneration", body.optInt("keyGeneration", 1))
                .put("registeredPublicKeySpkiSha256", spkiHash(body.optString("clientPublicKey")))
                .put("websocketUrl", getRelayUrl()).put("latestRelease", latest).put("requiredRelease", JSONObject.NULL);
    }

    private JSONObject legal() throws Exception {
        JSONObject docs = new JSONObject();
        for (String[] d : new String[][] {{"privacy", "Privacy Policy"}, {"personalInformation", "Personal Information Rules"}}) {
            String path = "/legal/" + LEGAL_VERSION + "/" + d[0] + ".html";
            docs.put(d[0], new JSONObject().put("title", d[1]).put("path", path).put("sha256", sha256Hex(d[1] + LEGAL_VERSION)));
        }
        return new JSONObject().put("documentSetVersion", LEGAL_VERSION).put("effectiveDate", "2026-01-01")
                .put("publicationStatus", "internal").put("dataRegion", "INTERNAL_HK").put("operatorLegalName", "Stand-in Operator")
                .put("documents", docs).put("support", new JSONObject().put("email", "support@example.invalid")
                        .put("qqGroup", "000000").put("serviceHours", "09:00-18:00"));
    }

    private JSONObject login(String provider, JSONObject body) throws Exception {
        JSONObject c = takeChallenge(body.optString("challengeId"), "auth/challenge", body.optString("nonce"));
        if (!provider.equals(c.optString("provider"))) throw new Fail(401, "challenge_provider_mismatch");
        if (!body.optString("instanceId").equals(c.optString("instanceId"))) throw new Fail(401, "challenge_instance_mismatch");
        if (body.optString("clientSignature").isEmpty() || body.optString("clientPublicKey").isEmpty()) throw new Fail(400, "client_key_required");
        if (body.optString("appAccessAssertion").isEmpty()) throw new Fail(403, "app_access_required");
        String accepted = body.optString("acceptedDocumentSetVersion");
        if (accepted.isEmpty()) throw new Fail(428, "legal_consent_required");
        if (!accepted.equals(LEGAL_VERSION)) throw new Fail(409, "legal_document_version_outdated");
        // The identity is whichever credential field the provider's SDK gave (code, token, openid...).
        String credential = null;
        for (String k : new String[] {"code", "authorizationCode", "accessToken", "idToken", "openId", "openid", "token"}) {
            if (!body.optString(k).isEmpty()) {
                credential = body.optString(k);
                break;
            }
        }
        if (credential == null) throw new Fail(400, "credential_required");
        String userId = linkedIdentities.getOrDefault(provider + "\n" + credential, userIdFor(provider, credential));
        JSONObject user = users.get(userId);
        if (user == null) {
            user = new JSONObject().put("id", userId).put("displayName", provider + " user " + userId.substring(2, 6))
                    .put("linkedProviders", new JSONArray().put(provider)).put("createdAt", Instant.now().toString());
            users.put(userId, user);
        }
        user.put("legalConsentVersion", accepted).put("avatarUrl", getBaseUrl() + "/api/v3/account/avatar/v1.png");
        String sessionId = UUID.randomUUID().toString();
        event(userId, "login", new JSONObject().put("provider", provider).put("deviceName", body.optString("deviceName"))
                .put("platform", body.optString("platform")).put("appVersion", body.optString("appVersion")));
        return issue(userId, sessionId, body.optString("instanceId"));
    }

    private JSONObject issue(String userId, String sessionId, String instanceId) throws Exception {
        String access = "at-" + token(24), refreshToken = "rt-" + token(24);
        accessTokens.put(access, new JSONObject().put("userId", userId).put("sessionId", sessionId)
                .put("instanceId", instanceId).put("expiresAt", System.currentTimeMillis() + accessTokenSeconds * 1000));
        long refreshExpires = Instant.now().plus(60, ChronoUnit.DAYS).getEpochSecond();
        refreshTokens.put(refreshToken, new JSONObject().put("userId", userId).put("sessionId", sessionId)
                .put("instanceId", instanceId).put("used", false));
        return new JSONObject().put("accessToken", access).put("accessExpiresIn", accessTokenSeconds)
                .put("refreshToken", refreshToken).put("refreshExpiresAt", refreshExpires)
                .put("user", profile(users.get(userId), sessionId));
    }

    private JSONObject refresh(JSONObject body) throws Exception {
        JSONObject record = refreshTokens.get(body.optString("refreshToken"));
        if (record == null) throw new Fail(401, "invalid_refresh_token");
        if (!users.containsKey(record.getString("userId"))) throw new Fail(401, "account_disabled");
        if (body.has("challengeId")) takeChallenge(body.getString("challengeId"), "refresh/challenge", body.optString("nonce", null));
        String replay = body.optString("pendingRefreshToken", body.optString("nextRefreshToken"));
        if (record.optBoolean("used")) {
            // The same attempt sent again (an interrupted refresh) gets the same answer.
            if (!replay.isEmpty() && replay.equals(record.optString("pending"))) return record.getJSONObject("answer");
            throw new Fail(401, "refresh token was already used");
        }
        JSONObject answer = issue(record.getString("userId"), record.getString("sessionId"), record.optString("instanceId"));
        record.put("used", true).put("pending", replay).put("answer", answer);
        return answer;
    }

    private JSONObject session(String token) {
        JSONObject s = token == null ? null : accessTokens.get(token);
        if (s == null || s.optLong("expiresAt") < System.currentTimeMillis()) throw new Fail(401, "invalid_access_token");
        return s;
    }

    private int revoke(String userId, String sessionId) {
        int n = 0;
        for (Iterator<JSONObject> it = accessTokens.values().iterator(); it.hasNext(); ) {
            JSONObject s = it.next();
            if (s.optString("userId").equals(userId) && (sessionId == null || s.optString("sessionId").equals(sessionId))) {
                it.remove();
                n++;
            }
        }
        refreshTokens.values().removeIf(r -> r.optString("userId").equals(userId)
                && (sessionId == null || r.optString("sessionId").equals(sessionId)));
        return n;
    }

    /**
     * Links a provider's identity to the signed-in account: a step-up challenge taken for the
     * action "identity.link" and signed, and the credential the provider's SDK gave (as at login).
     * An identity that already opens another account, or a provider already linked, is refused;
     * once linked, signing in with that identity opens this account.
     */
    private JSONObject link(String userId, JSONObject session, String provider, JSONObject body) throws Exception {
        if (!provider.equals("wechat") && !provider.equals("qq")) throw new Fail(404, "provider_not_found");
        JSONObject c = takeChallenge(body.optString("stepUpChallengeId"), "step-up/challenge", body.optString("stepUpNonce"));
        if (!"identity.link".equals(c.optString("action")) || !userId.equals(c.optString("userId"))) {
            throw new Fail(403, "step_up_mismatch");
        }
        if (body.optString("stepUpSignature").isEmpty()) throw new Fail(403, "step_up_signature_required");
        String credential = null;
        for (String k : new String[] {"code", "authorizationCode", "accessToken", "idToken", "openId", "openid", "token"}) {
            if (!body.optString(k).isEmpty()) {
                credential = body.optString(k);
                break;
            }
        }
        if (credential == null) throw new Fail(400, "credential_required");
        JSONObject user = users.get(userId);
        JSONArray linked = user.getJSONArray("linkedProviders");
        for (int i = 0; i < linked.length(); i++) if (linked.getString(i).equals(provider)) throw new Fail(409, "provider_already_linked");
        String identity = provider + "\n" + credential;
        String owner = linkedIdentities.getOrDefault(identity, userIdFor(provider, credential));
        if (users.containsKey(owner)) throw new Fail(409, "identity_already_linked");
        linkedIdentities.put(identity, userId);
        linked.put(provider);
        event(userId, "identity_linked", new JSONObject().put("provider", provider));
        return profile(user, session.getString("sessionId"));
    }

    private JSONObject profile(JSONObject user, String sessionId) throws Exception {
        return new JSONObject().put("id", user.getString("id")).put("displayName", user.optString("displayName"))
                .put("avatarUrl", user.optString("avatarUrl")).put("linkedProviders", user.getJSONArray("linkedProviders"))
                .put("sessionId", sessionId).put("legalConsentVersion", user.opt("legalConsentVersion"))
                .put("currentLegalDocumentVersion", LEGAL_VERSION);
    }

    private void event(String userId, String type, JSONObject detail) throws Exception {
        List<JSONObject> list = events.computeIfAbsent(userId, k -> new ArrayList<>());
        list.add(new JSONObject().put("id", UUID.randomUUID().toString()).put("eventType", type)
                .put("occurredAt", Instant.now().toString()).put("detail", detail));
        while (list.size() > 200) list.remove(0);
    }

    private JSONObject deletion(JSONObject body, String token) throws Exception {
        String requestId = body.optString("requestId"), retryToken = body.optString("retryToken");
        if (requestId.isEmpty() || retryToken.isEmpty()) throw new Fail(400, "request_invalid");
        JSONObject existing = deletions.get(requestId);
        if (existing != null) {
            if (!existing.getString("retryToken").equals(retryToken)) throw new Fail(409, "request_conflict");
            return receipt(existing);
        }
        JSONObject s = session(token);
        if (!body.optBoolean("confirmed", body.optBoolean("confirmation", true))) throw new Fail(400, "confirmation_required");
        String userId = s.getString("userId");
        Instant now = Instant.now();
        JSONObject d = new JSONObject().put("requestId", requestId).put("retryToken", retryToken).put("userId", userId)
                .put("status", "pending").put("requestedAt", now.toString())
                .put("personalDataDeleteBy", now.plus(30, ChronoUnit.DAYS).toString())
                .put("auditRetainUntil", now.plus(365, ChronoUnit.DAYS).toString())
                .put("backupRetentionUntil", now.plus(35, ChronoUnit.DAYS).toString())
                .put("terminatedEntitlementExpiresAt", entitlement(userId).opt("expiresAt"));
        deletions.put(requestId, d);
        revoke(userId, null);
        users.remove(userId);
        return receipt(d);
    }

    private static JSONObject receipt(JSONObject d) throws Exception {
        JSONObject r = new JSONObject(d.toString());
        r.remove("retryToken");
        r.remove("userId");
        return r;
    }

    // ---------------- entitlements ----------------

    private JSONObject entitlement(String userId) throws Exception {
        JSONObject e = entitlements.get(userId);
        if (e == null) {
            e = new JSONObject().put("status", "inactive").put("cloudEnabled", false).put("printerLimit", 0)
                    .put("boundPrinters", 0).put("expiresAt", JSONObject.NULL).put("aiPeriodLimit", 0)
                    .put("features", features(false));
            entitlements.put(userId, e);
        }
        String expires = e.optString("expiresAt", "");
        if (!expires.isEmpty() && !"null".equals(expires) && Instant.parse(expires).isBefore(Instant.now())) {
            e.put("status", "expired").put("cloudEnabled", false).put("features", features(false));
        }
        return e;
    }

    private static JSONObject features(boolean on) throws Exception {
        return new JSONObject().put("remoteState", on).put("remoteControl", on).put("rawGcode", on)
                .put("configBackup", on).put("multiPrinter", on).put("notifications", on);
    }

    private JSONObject redeem(String userId, String code) throws Exception {
        Integer days = activationCodes.get(code);
        if (days == null) throw new Fail(404, "activation_code_invalid");
        if (usedCodes.contains(code)) throw new Fail(409, "activation_code_used");
        usedCodes.add(code);
        JSONObject e = entitlement(userId);
        Instant base = Instant.now();
        String current = e.optString("expiresAt", "");
        if ("active".equals(e.optString("status")) && !current.isEmpty() && !"null".equals(current)) base = Instant.parse(current);
        e.put("status", "active").put("cloudEnabled", true).put("printerLimit", 3).put("aiPeriodLimit", aiLimit)
                .put("expiresAt", base.plus(days, ChronoUnit.DAYS).truncatedTo(ChronoUnit.SECONDS).toString())
                .put("features", features(true));
        event(userId, "activation_code_redeemed", new JSONObject());
        return new JSONObject(e.toString()).put("entitlement", new JSONObject(e.toString())).put("redeemedDays", days);
    }

    private void requireActive(String userId) throws Exception {
        if (!"active".equals(entitlement(userId).optString("status"))) throw new Fail(402, "subscription_required");
    }

    // ---------------- AI gateway ----------------

    private JSONObject quota(String userId) throws Exception {
        int limit = entitlement(userId).optInt("aiPeriodLimit", 0);
        return new JSONObject().put("used", aiUsed).put("limit", limit).put("total", limit).put("remaining", Math.max(0, limit - aiUsed))
                .put("periodEndsAt", Instant.now().plus(30, ChronoUnit.DAYS).truncatedTo(ChronoUnit.SECONDS).toString());
    }

    private JSONObject aiStatus(String userId) throws Exception {
        boolean active = "active".equals(entitlement(userId).optString("status"));
        return new JSONObject().put("available", active).put("reason", active ? JSONObject.NULL : "subscription_required")
                .put("providerHost", "127.0.0.1").put("model", "standin-diagnosis-1").put("providerRevision", "1")
                .put("quota", quota(userId));
    }

    private JSONObject diagnose(String userId, RecordedRequest request) throws Exception {
        requireActive(userId);
        String text = bodyText(request);
        JSONObject c = takeChallenge(String.valueOf(request.getHeader("X-AI-Challenge")), "ai/challenges", request.getHeader("X-AI-Nonce"));
        if (!c.optString("userId").equals(userId)) throw new Fail(401, "challenge_user_mismatch");
        if (!sha256Hex(text).equals(c.optString("bodySha256"))) throw new Fail(400, "body_digest_mismatch");
        String signature = request.getHeader("X-AI-Signature");
        if (signature == null || signature.isEmpty()) throw new Fail(401, "signature_required");
        JSONObject body = new JSONObject(text);
        if (!body.optString("requestId").equals(c.optString("requestId"))) throw new Fail(400, "request_id_mismatch");
        JSONObject quota = quota(userId);
        // The app names the diagnosis by its requestId and queries it under that id (GET /api/v3/ai/diagnoses/{id}).
        String id = body.getString("requestId");
        if (quota.getInt("remaining") <= 0) {
            // A spent quota refuses the request: it is kept and answered as a failed, uncharged diagnosis.
            JSONObject refused = new JSONObject().put("id", id).put("userId", userId).put("state", "failed").put("charged", false)
                    .put("content", JSONObject.NULL).put("error", "ai_quota_exhausted").put("createdAt", Instant.now().toString());
            diagnoses.put(id, refused);
            return publicDiagnosis(refused);
        }
        aiUsed++;
        diagnosisBodies.add(text);
        JSONObject d = new JSONObject().put("id", id).put("userId", userId).put("state", "succeeded").put("charged", true)
                .put("content", AiProviderStandIn.diagnosisFor(body).toString()).put("error", JSONObject.NULL)
                .put("createdAt", Instant.now().toString());
        diagnoses.put(id, d);
        if (aiDiagnosisSlow) {
            return new JSONObject(publicDiagnosis(d).toString()).put("state", "pending").put("content", JSONObject.NULL);
        }
        return publicDiagnosis(d);
    }

    private JSONObject publicDiagnosis(JSONObject d) throws Exception {
        return new JSONObject().put("id", d.getString("id")).put("diagnosisId", d.getString("id")).put("state", d.getString("state"))
                .put("charged", d.getBoolean("charged")).put("content", d.opt("content")).put("error", d.opt("error"))
                .put("createdAt", d.opt("createdAt")).put("quota", quota(d.getString("userId")));
    }

    // ---------------- relay ----------------

    private final class RelaySocket {
        final String userId;
        final long epoch = 1;
        final Map<String, String> stateSession = new LinkedHashMap<>();
        final Map<String, Long> sequence = new LinkedHashMap<>();
        /** What this socket was last sent of each subscribed printer: its relayed status, its queue and its history. */
        final Map<String, JSONObject> sentStatus = new LinkedHashMap<>();
        final Map<String, String> sentQueue = new LinkedHashMap<>();
        final Map<String, String> sentHistory = new LinkedHashMap<>();
        WebSocket ws;

        RelaySocket(String userId) {
            this.userId = userId;
        }
    }

    private MockResponse relay(RecordedRequest request) throws Exception {
        JSONObject s;
        try {
            s = session(bearer(request));
        } catch (Fail f) {
            return error(401, f.getMessage());
        }
        String protocols = String.valueOf(request.getHeader("Sec-WebSocket-Protocol"));
        if (!protocols.contains("printdeck-app-v4")) return error(400, "unsupported_protocol");
        if (!entitlement(s.getString("userId")).getJSONObject("features").optBoolean("remoteState")) return error(402, "subscription_required");
        RelaySocket socket = new RelaySocket(s.getString("userId"));
        return new MockResponse().setHeader("Sec-WebSocket-Protocol", "printdeck-app-v4").withWebSocketUpgrade(new WebSocketListener() {
            @Override
            public void onOpen(WebSocket webSocket, Response response) {
                socket.ws = webSocket;
                relaySockets.add(socket);
            }

            @Override
            public void onMessage(WebSocket webSocket, String text) {
                try {
                    onRelayMessage(socket, new JSONObject(text));
                } catch (Exception e) {
                    webSocket.close(4400, "invalid message");
                }
            }

            @Override
            public void onClosing(WebSocket webSocket, int code, String reason) {
                relaySockets.remove(socket);
                webSocket.close(1000, null);
            }

            @Override
            public void onFailure(WebSocket webSocket, Throwable t, Response response) {
                relaySockets.remove(socket);
            }
        });
    }

    private void onRelayMessage(RelaySocket socket, JSONObject msg) throws Exception {
        String type = msg.optString("type");
        String printerId = msg.optString("printerId");
        if (msg.optInt("v") != 4) throw new IllegalArgumentException("version");
        JSONObject printer;
        StandInPrinter model;
        synchronized (this) {
            printer = printers.get(printerId);
            model = printerModels.get(printerId);
        }
        if (type.equals("client.hello")) return;
        if (printer == null || !printer.getString("ownerId").equals(socket.userId)) {
            socket.ws.send(envelope(socket, "error", printerId, new JSONObject().put("code", "printer_not_found"), msg.optString("id")).toString());
            return;
        }
        switch (type) {
            case "printer.subscribe":
            case "printer.state.resync.request":
                socket.stateSession.putIfAbsent(printerId, UUID.randomUUID().toString());
                sendSnapshot(socket, printerId, model);
                break;
            case "printer.command.request": {
                JSONObject data = msg.optJSONObject("data");
                JSONObject result = new JSONObject();
                try {
                    runCommand(model, data.optString("name"), data.optJSONObject("parameters"));
                    result.put("ok", true);
                } catch (RuntimeException e) {
                    result.put("ok", false).put("error", String.valueOf(e.getMessage()));
                }
                socket.ws.send(envelope(socket, "printer.command.result", printerId, result, msg.optString("id")).toString());
                sendSnapshot(socket, printerId, model);
                break;
            }
            default:
                break;
        }
    }

    /** Sends the printer's snapshot, and keeps what it held as the base of the socket's next deltas. */
    private void sendSnapshot(RelaySocket socket, String printerId, StandInPrinter model) throws Exception {
        synchronized (socket) {
            JSONObject data = snapshot(model);
            socket.sentStatus.put(printerId, data.getJSONObject("status"));
            socket.sentQueue.put(printerId, queueState(model));
            socket.sentHistory.put(printerId, historyState(model));
            socket.ws.send(envelope(socket, "printer.state.snapshot", printerId, data, null).toString());
        }
    }

    /** The relay's push: to each socket, what changed at each printer it subscribed since it was last sent. */
    private void pushRelayChanges() {
        for (RelaySocket socket : relaySockets) {
            List<String> subscribed;
            synchronized (socket) {
                subscribed = new ArrayList<>(socket.sentStatus.keySet());
            }
            for (String printerId : subscribed) {
                StandInPrinter model;
                synchronized (this) {
                    model = printerModels.get(printerId);
                }
                if (model == null) continue;
                try {
                    synchronized (socket) {
                        JSONObject status = snapshot(model).getJSONObject("status");
                        JSONObject changed = changedFields(socket.sentStatus.get(printerId), status);
                        socket.sentStatus.put(printerId, status);
                        if (changed.length() > 0) {
                            socket.ws.send(envelope(socket, "printer.state.delta", printerId, new JSONObject().put("status", changed), null).toString());
                        }
                        String queue = queueState(model), history = historyState(model);
                        if (!queue.equals(socket.sentQueue.put(printerId, queue))) {
                            socket.ws.send(envelope(socket, "printer.job_queue.changed", printerId, new JSONObject(), null).toString());
                        }
                        if (!history.equals(socket.sentHistory.put(printerId, history))) {
                            socket.ws.send(envelope(socket, "printer.print_history.changed", printerId, new JSONObject(), null).toString());
                        }
                    }
                } catch (Exception ignored) {
                    // the next push tries again
                }
            }
        }
    }

    /** The fields of each object in [after] whose value differs from [before]'s. */
    private static JSONObject changedFields(JSONObject before, JSONObject after) throws Exception {
        JSONObject out = new JSONObject();
        for (Iterator<String> objects = after.keys(); objects.hasNext(); ) {
            String name = objects.next();
            JSONObject now = after.getJSONObject(name), was = before == null ? null : before.optJSONObject(name);
            JSONObject fields = new JSONObject();
            for (Iterator<String> keys = now.keys(); keys.hasNext(); ) {
                String key = keys.next();
                Object value = now.get(key), old = was == null ? null : was.opt(key);
                if (old == null || !String.valueOf(old).equals(String.valueOf(value))) fields.put(key, value);
            }
            if (fields.length() > 0) out.put(name, fields);
        }
        return out;
    }

    private static String queueState(StandInPrinter model) {
        synchronized (model) {
            return model.queueState + model.queue;
        }
    }

    private static String historyState(StandInPrinter model) {
        synchronized (model) {
            return String.valueOf(model.history);
        }
    }

    private static void runCommand(StandInPrinter model, String name, JSONObject parameters) throws Exception {
        JSONObject p = parameters == null ? new JSONObject() : parameters;
        switch (name) {
            case "printer.emergency_stop": model.runScript("M112"); break;
            case "klipper.restart": model.runScript("RESTART"); break;
            case "firmware.restart": model.runScript("FIRMWARE_RESTART"); break;
            case "gcode.script":
            case "printer.gcode.script": model.runScript(p.getString("script")); break;
            case "print.start":
            case "printer.print.start": model.startPrint(p.getString("filename")); break;
            case "print.pause":
            case "printer.print.pause": model.pause(); break;
            case "print.resume":
            case "printer.print.resume": model.resume(); break;
            case "print.cancel":
            case "printer.print.cancel": model.cancel(); break;
            // The remote route's control methods (basic control, motion, macros), as the printer's agent runs them.
            case "motion.home": {
                StringBuilder g28 = new StringBuilder("G28");
                for (char axis : p.optString("axes", "").toCharArray()) if ("XYZ".indexOf(axis) >= 0) g28.append(' ').append(axis);
                model.runScript(g28.toString());
                break;
            }
            case "motion.jog": {
                String axis = p.getString("axis");
                if (!List.of("X", "Y", "Z").contains(axis)) throw new IllegalArgumentException("axis");
                model.runScript("G91\nG1 " + axis + p.getDouble("distanceMm") + " F" + p.optDouble("speedMmPerSecond", 50) * 60 + "\nG90");
                break;
            }
            case "motion.disable_motors": model.runScript("M84"); break;
            case "extruder.manual_move":
                model.runScript("SAVE_GCODE_STATE NAME=relay_extrude\nM83\nG1 E" + p.getDouble("distanceMm") + " F"
                        + p.optDouble("speedMmPerSecond", 5) * 60 + "\nRESTORE_GCODE_STATE NAME=relay_extrude");
                break;
            case "extruder.set_pressure_advance":
                model.runScript("SET_PRESSURE_ADVANCE EXTRUDER=" + p.getString("extruder") + " ADVANCE=" + p.getDouble("advance")
                        + (p.has("smoothTime") ? " SMOOTH_TIME=" + p.getDouble("smoothTime") : ""));
                break;
            case "motion.set_speed_factor": model.runScript("M220 S" + p.optInt("percent", 100)); break;
            case "motion.set_extrude_factor": model.runScript("M221 S" + p.optInt("percent", 100)); break;
            case "heater.set_target":
                model.runScript("SET_HEATER_TEMPERATURE HEATER=" + p.getString("heater") + " TARGET=" + p.getInt("target"));
                break;
            case "macro.execute": {
                StringBuilder line = new StringBuilder(p.getString("macro"));
                JSONObject arguments = p.optJSONObject("arguments");
                if (arguments != null) {
                    for (Iterator<String> keys = arguments.keys(); keys.hasNext(); ) {
                        String key = keys.next();
                        line.append(' ').append(key.toUpperCase(Locale.ROOT)).append('=').append(arguments.get(key));
                    }
                }
                model.runScript(line.toString());
                break;
            }
            case "job_queue.clear":
                synchronized (model) {
                    model.queue.clear();
                }
                break;
            case "job_queue.pause":
                synchronized (model) {
                    model.queueState = "paused";
                }
                break;
            case "job_queue.start":
                synchronized (model) {
                    model.queueState = "ready";
                }
                break;
            default:
                throw new IllegalArgumentException("unsupported_command: " + name);
        }
    }

    private JSONObject envelope(RelaySocket socket, String type, String printerId, JSONObject data, String replyTo) throws Exception {
        long now = System.currentTimeMillis();
        long seq;
        synchronized (socket) {
            seq = type.startsWith("printer.state") ? socket.sequence.merge(printerId, 1L, Long::sum) - 1 : 0;
        }
        String sessionId = socket.stateSession.get(printerId);
        return new JSONObject().put("v", 4).put("id", UUID.randomUUID().toString()).put("type", type).put("printerId", printerId)
                .put("connectionEpoch", sessionId == null ? JSONObject.NULL : socket.epoch)
                .put("stateSessionId", sessionId == null ? JSONObject.NULL : sessionId)
                .put("sequence", sessionId == null ? JSONObject.NULL : seq)
                .put("timestamp", now).put("observedAt", now).put("replyTo", replyTo == null ? JSONObject.NULL : replyTo)
                .put("data", data);
    }

    /** The objects the app's relay contract lets through (exact names, extruders, and prefixed names). */
    private static final Set<String> RELAY_OBJECTS = new LinkedHashSet<>(List.of("webhooks", "print_stats", "virtual_sdcard",
            "display_status", "gcode_move", "toolhead", "motion_report", "heater_bed", "fan", "multitool", "multitool_filament",
            "multitool_stats", "multitool_offsets", "multitool_clamp", "exclude_object", "save_variables"));
    private static final List<String> RELAY_PREFIXES = List.of("heater_generic ", "temperature_sensor ", "temperature_fan ",
            "temperature_probe ", "temperature_host ", "fan_generic ", "controller_fan ", "heater_fan ", "output_pin ", "led ",
            "neopixel ", "dotstar ", "pca9533 ", "pca9632 ", "tmc2130 ", "tmc2208 ", "tmc2209 ", "tmc2240 ", "tmc2660 ", "tmc5160 ");

    private static boolean relayed(String name) {
        if (RELAY_OBJECTS.contains(name) || name.matches("extruder(?:[1-9][0-9]*)?")) return true;
        for (String prefix : RELAY_PREFIXES) if (name.startsWith(prefix) && name.length() > prefix.length()) return true;
        return false;
    }

    /**
     * A printer.state.snapshot's data (protocol v4): the printer's status for the objects the relay
     * lets through, the object lists, the heater and fan limits from its configfile settings, and
     * whether Moonraker is online.
     */
    private static JSONObject snapshot(StandInPrinter model) throws Exception {
        JSONObject all = model.allStatus();
        JSONObject status = new JSONObject();
        JSONArray allowed = new JSONArray();
        for (String name : model.objectNames()) {
            if (!relayed(name)) continue;
            allowed.put(name);
            if (all.has(name)) status.put(name, all.getJSONObject(name));
        }
        JSONObject settings = new JSONObject();
        JSONObject configured = all.getJSONObject("configfile").getJSONObject("settings");
        for (java.util.Iterator<String> it = configured.keys(); it.hasNext(); ) {
            String name = it.next();
            if (!relayed(name)) continue;
            JSONObject limits = new JSONObject();
            for (String key : List.of("min_temp", "max_temp", "max_power")) {
                Object value = configured.getJSONObject(name).opt(key);
                if (value instanceof Number) limits.put(key, value);
            }
            settings.put(name, limits);
        }
        return new JSONObject().put("status", status).put("availableObjects", new JSONArray(model.objectNames()))
                .put("allowedObjects", allowed).put("metadata", new JSONObject().put("settings", settings).put("spools", new JSONArray()))
                .put("metadataRevision", 1L).put("moonrakerOnline", true);
    }

    // ---------------- helpers ----------------

    private String token(int bytes) {
        byte[] b = new byte[bytes];
        random.nextBytes(b);
        return Base64.getUrlEncoder().withoutPadding().encodeToString(b);
    }

    private static String spkiHash(String publicKey) {
        try {
            byte[] der = Base64.getDecoder().decode(publicKey.replaceAll("-----[A-Z ]+-----|\\s", ""));
            return Base64.getEncoder().encodeToString(MessageDigest.getInstance("SHA-256").digest(der));
        } catch (Exception e) {
            return sha256Hex(publicKey);
        }
    }

    static String sha256Hex(String text) {
        return sha256Hex(text.getBytes(StandardCharsets.UTF_8));
    }

    static String sha256Hex(byte[] data) {
        try {
            StringBuilder sb = new StringBuilder();
            for (byte b : MessageDigest.getInstance("SHA-256").digest(data)) sb.append(String.format(Locale.ROOT, "%02x", b));
            return sb.toString();
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }
}
