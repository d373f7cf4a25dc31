/*
 * Coroutine body that fetches the current legal document set from the cloud service, checks every
 * field, and publishes the result. invokeSuspend sends one GET request, validates the configured
 * base URL, the status and region pair, the operator, each document entry and the support
 * contacts, then builds a DocumentInfo, stores it in the manager's legalDocuments state and
 * returns it. Any failed check throws before the state is touched, so a rejected response leaves
 * the previous value in place. invoke builds a fresh instance through create for each call,
 * sharing the same manager.
 */
package app.core;

import kotlin.coroutines.Continuation;

import androidx.compose.runtime.MutableState;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.regex.Pattern;

import org.json.JSONObject;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlinx.coroutines.CoroutineScope;

public final class LegalCurrentFetcher extends ArityLambda implements ComposeContentAction {
    public final CloudSessionManager apiClient;

    public LegalCurrentFetcher(CloudSessionManager cloudSessionManager, Continuation resumableContinuation2) {
        super(2, resumableContinuation2);
        this.apiClient = cloudSessionManager;
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        return ((LegalCurrentFetcher) create((CoroutineScope) scope, (Continuation) continuation)).invokeSuspend(UnitValue.INSTANCE);
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new LegalCurrentFetcher(apiClient, continuation);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        try {
            CoroutineSingletons suspendMarker = CoroutineSingletons.COROUTINE_SUSPENDED;
            ResultKt.throwOnFailure(result);
            // The base URL parsed below is the origin every document path is resolved against and
            // compared with.
            JSONObject response = this.apiClient.sendRequest("GET", "/api/v3/legal/current", null, null, false);
            CloudSessionManager manager = this.apiClient;
            CloudConfig config = manager.getConfig();
            String baseUrl = config.baseUrl;
            config.getClass();
            UrlBuilder builder = new UrlBuilder();
            builder.parse(null, baseUrl);
            ParsedUrl cloudUrl = builder.build();
            // Only an HTTPS base URL is accepted; any other scheme aborts the whole result.
            if (!cloudUrl.isHttps) {
                throw new IllegalArgumentException("发布构建必须使用 HTTPS Cloud 地址");
            }
            String publicationStatus = response.getString("publicationStatus");
            String dataRegion = response.getString("dataRegion");
            // Exactly two status and region pairs are accepted: internal with INTERNAL_HK, or
            // approved with CN_MAINLAND; any other combination is rejected.
            boolean regionMatches = ProfileInstallerUtils.safeEquals(publicationStatus, "internal") && ProfileInstallerUtils.safeEquals(dataRegion, "INTERNAL_HK");
            if (!regionMatches) {
                regionMatches = ProfileInstallerUtils.safeEquals(publicationStatus, "approved") && ProfileInstallerUtils.safeEquals(dataRegion, "CN_MAINLAND");
                if (!regionMatches) {
                    throw new IllegalArgumentException("Cloud 法律文档发布状态与数据区域不匹配");
                }
            }
            String operatorLegalName = response.getString("operatorLegalName");
            ProfileInstallerUtils.checkNotNull(operatorLegalName);
            if (StringUtils.isBlank(operatorLegalName)) {
                throw new IllegalArgumentException("Failed requirement.");
            }
            // Every DocumentType entry must appear under documents; getString and getJSONObject
            // throw JSONException for a missing key, which leaves through sneakyThrow.
            JSONObject json = response.getJSONObject("documents");
            List docs = DocumentType.entries;
            int size = IterableHelpers.sizeOrDefault(docs, 10);
            // Map capacity comes from the entry count with a floor of 16; the LinkedHashMap keeps
            // documents in DocumentType.entries order.
            int capacity = SharedHelpers.capacityFor(size);
            if (capacity < 16) {
                capacity = 16;
            }
            LinkedHashMap<DocumentType, LegalDocument> map = new LinkedHashMap<>(capacity);
            Iterator docIterator = docs.iterator();
            while (docIterator.hasNext()) {
                DocumentType docType = (DocumentType) docIterator.next();
                JSONObject item = json.getJSONObject(docType.key);
                String path = item.getString("path");
                ProfileInstallerUtils.checkNotNull(path);
                // A path must start with /legal/, and its resolved URL must match the base URL in
                // scheme, host and port.
                if (!TextUtils2.startsWithPrefix(path, "/legal/", false)) {
                    throw new IllegalArgumentException("法律文档路径无效");
                }
                ParsedUrl documentUrl = cloudUrl.resolve(path);
                if (documentUrl == null) {
                    throw new IllegalArgumentException("法律文档地址无效");
                }
                boolean sameOrigin = ProfileInstallerUtils.safeEquals(documentUrl.scheme, cloudUrl.scheme) && ProfileInstallerUtils.safeEquals(documentUrl.host, cloudUrl.host) && documentUrl.port == cloudUrl.port;
                if (!sameOrigin) {
                    throw new IllegalArgumentException("法律文档必须与 Cloud 同源");
                }
                String sha256 = item.getString("sha256");
                ProfileInstallerUtils.requireNonNullNamed(sha256, "getString(...)");
                // The digest is lowercased before the check, so uppercase hex is accepted and
                // stored lowercase; it must be exactly 64 hex characters.
                String lower = sha256.toLowerCase(Locale.ROOT);
                ProfileInstallerUtils.requireNonNullNamed(lower, "toLowerCase(...)");
                Pattern pattern3 = Pattern.compile("[0-9a-f]{64}");
                ProfileInstallerUtils.requireNonNullNamed(pattern3, "compile(...)");
                if (!pattern3.matcher(lower).matches()) {
                    throw new IllegalArgumentException("法律文档摘要无效");
                }
                String title = item.getString("title");
                ProfileInstallerUtils.checkNotNull(title);
                if (StringUtils.isBlank(title)) {
                    throw new IllegalArgumentException("Failed requirement.");
                }
                map.put(docType, new LegalDocument(title, documentUrl.url, lower));
            }
            // Every known key was already required above, so a larger key count means the response
            // lists extra, unknown documents.
            if (json.length() != DocumentType.entries.size()) {
                throw new IllegalArgumentException("法律文档清单包含未知项目");
            }
            // The three support fields must be non-blank here; the stricter format checks below
            // run only for approved sets.
            JSONObject supportJson = response.getJSONObject("support");
            String email = supportJson.getString("email");
            ProfileInstallerUtils.checkNotNull(email);
            if (StringUtils.isBlank(email)) {
                throw new IllegalArgumentException("Failed requirement.");
            }
            String qq = supportJson.getString("qqGroup");
            ProfileInstallerUtils.checkNotNull(qq);
            if (StringUtils.isBlank(qq)) {
                throw new IllegalArgumentException("Failed requirement.");
            }
            String hours = supportJson.getString("serviceHours");
            ProfileInstallerUtils.checkNotNull(hours);
            if (StringUtils.isBlank(hours)) {
                throw new IllegalArgumentException("Failed requirement.");
            }
            SupportInfo support = new SupportInfo(email, qq, hours);
            if (ProfileInstallerUtils.safeEquals(publicationStatus, "approved")) {
                String nameLower = operatorLegalName.toLowerCase(Locale.ROOT);
                ProfileInstallerUtils.requireNonNullNamed(nameLower, "toLowerCase(...)");
                // Markers are matched as substrings, so a name that merely contains one, e.g. any
                // name containing "example", is rejected.
                List placeholders = ListHelpers.listOf(new String[]{"测试", "待填写", "待补充", "占位", "placeholder", "example", "todo"});
                if (!placeholders.isEmpty()) {
                    Iterator nameIt = placeholders.iterator();
                    while (nameIt.hasNext()) {
                        String entry = (String) nameIt.next();
                        if (StringUtils.contains(nameLower, entry, false)) {
                            throw new IllegalArgumentException("Cloud 运营主体尚未核验");
                        }
                    }
                }
                String emailLower = support.email.toLowerCase(Locale.ROOT);
                ProfileInstallerUtils.requireNonNullNamed(emailLower, "toLowerCase(...)");
                Pattern pattern = Pattern.compile("[^@\\s]+@[^@\\s]+\\.[^@\\s]+");
                ProfileInstallerUtils.requireNonNullNamed(pattern, "compile(...)");
                boolean validEmail = pattern.matcher(emailLower).matches();
                if (validEmail) {
                    List domains = ListHelpers.listOf(new String[]{"example", ".test", ".invalid"});
                    if (!domains.isEmpty()) {
                        Iterator domainIt = domains.iterator();
                        while (domainIt.hasNext()) {
                            String entry = (String) domainIt.next();
                            if (StringUtils.contains(emailLower, entry, false)) {
                                validEmail = false;
                                break;
                            }
                        }
                    }
                }
                if (!validEmail) {
                    throw new IllegalArgumentException("Cloud 支持邮箱无效");
                }
                // The group number is matched as given, without trimming, so surrounding spaces
                // make it fail.
                Pattern pattern2 = Pattern.compile("[0-9]{5,12}");
                ProfileInstallerUtils.requireNonNullNamed(pattern2, "compile(...)");
                if (!pattern2.matcher(support.qqGroup).matches()) {
                    throw new IllegalArgumentException("Cloud 支持 QQ 群尚未核验");
                }
            }
            // Version and effective date are only required to be non-blank; their format is not
            // checked.
            String version = response.getString("documentSetVersion");
            ProfileInstallerUtils.checkNotNull(version);
            if (StringUtils.isBlank(version)) {
                throw new IllegalArgumentException("Failed requirement.");
            }
            String effective = response.getString("effectiveDate");
            ProfileInstallerUtils.checkNotNull(effective);
            if (StringUtils.isBlank(effective)) {
                throw new IllegalArgumentException("Failed requirement.");
            }
            DocumentInfo info = new DocumentInfo(version, effective, dataRegion, publicationStatus, operatorLegalName, map, support);
            kotlinx.coroutines.flow.MutableStateFlow state = manager.legalDocuments;
            state.getClass();
            // Publication happens only after every check passed; the same object is also returned
            // to the caller.
            state.setValue(info);
            return info;
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    // Rethrows checked JSON exceptions without declaring them.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
