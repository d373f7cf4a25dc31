/*
 * Builds an AiDiagnosticRequest from a diagnostics snapshot, a user symptom and the AI provider
 * held in providerHolder. It serializes the machine info and redacts all text through one
 * Redactor. It splits sources into config and log file messages with separate budgets and
 * assembles a size-limited request JSON. For cloud providers it also builds a separate payload and
 * shrinks it in a loop until it fits. Items that are cut or dropped are collected into one key
 * set, whose size feeds the omission count in the returned AiRequestSummary.
 */
package app.core;

import kotlin.coroutines.Continuation;

import java.nio.charset.Charset;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.ListIterator;

import org.json.JSONArray;
import org.json.JSONObject;
import kotlin.Unit;
import kotlinx.coroutines.CoroutineScope;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.text.Charsets;
import kotlin.collections.builders.ListBuilder;
import kotlin.jvm.internal.Ref;

public final class DiagnosticReportBuilder extends ArityLambda implements ComposeContentAction {

    public final DiagnosticsResult snapshot;

    public final String symptom;

    /**
     * The element is read as the AiProviderConfig when invokeSuspend runs, not when the lambda is
     * built, so a provider placed in the holder after construction is still used.
     */
    public final Ref.ObjectRef providerHolder;

    public DiagnosticReportBuilder(DiagnosticsResult result, String str, Ref.ObjectRef holder, Continuation arityLambdaVar) {
        super(2, arityLambdaVar);
        this.snapshot = result;
        this.symptom = str;
        this.providerHolder = holder;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // Each call builds a fresh instance bound to the given continuation and runs it with Unit
        // as the starting result.
        return ((DiagnosticReportBuilder) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Continuation create(Object obj, Continuation arityLambdaVar) {
        return new DiagnosticReportBuilder(this.snapshot, this.symptom, this.providerHolder, arityLambdaVar);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        try {
            CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
            // If the incoming result is a failure, it is rethrown before any work starts.
            ResultKt.throwOnFailure(obj);
            AiProviderConfig provider = (AiProviderConfig) this.providerHolder.element;
            DiagnosticsResult snapshot = this.snapshot;
            // Only snapshot and provider are null-checked; symptom is just dereferenced, so a null
            // symptom fails at getBytes with NullPointerException.
            ProfileInstallerUtils.checkNotNullParameter(snapshot, "snapshot");
            String symptom = this.symptom;
            ProfileInstallerUtils.checkNotNullParameter(provider, "provider");
            // The raw symptom is limited to 2048 UTF-8 bytes. For example, 700 Chinese characters
            // at 3 bytes each come to 2100 bytes and are rejected with IllegalArgumentException.
            if (symptom.getBytes(Charsets.UTF_8).length > 2048) {
                throw new IllegalArgumentException("问题描述不能超过 2 KiB");
            }
            ProviderUrl url = PrintDeckHelpers.parseProviderUrl(provider.baseUrl);
            String rawModelName = provider.model;
            // rawModelName is still used for the cloud size check below, while the validated name
            // is used to measure the local request.
            String modelName = PrintDeckHelpers.validateModelName(rawModelName);
            // One Redactor handles every text, so the replacement counts of all calls can be
            // summed into redactionCount.
            Redactor redactor = new Redactor();
            List sources = snapshot.contents;
            ArrayList truncatedSources = new ArrayList();
            for (Object source : sources) {
                if (((DiagnosticSourceContent) source).truncated) {
                    truncatedSources.add(source);
                }
            }
            // Starts with the keys of sources that were already truncated. The set drops
            // duplicates and keeps insertion order, and everything cut or dropped later is added
            // here so its size counts toward omittedCount.
            LinkedHashSet override_file_keys = new LinkedHashSet();
            Iterator it = truncatedSources.iterator();
            while (it.hasNext()) {
                override_file_keys.add(((DiagnosticSourceContent) it.next()).ref);
            }
            // The system, process and updates parts are each added only when the snapshot has
            // them, so a snapshot with none of them yields an empty machine object.
            JSONObject machineRoot = new JSONObject();
            MachineSystemInfoSnapshot systemInfo = snapshot.machineSystemInfo;
            if (systemInfo != null) {
                JSONObject systemJson = new JSONObject().put("distribution", systemInfo.distribution).put("kernel", systemInfo.kernelVersion).put("hostname", systemInfo.hostname).put("architecture", systemInfo.architecture).put("cpuModel", systemInfo.cpuModel).put("cpuCount", systemInfo.cpuCount);
                List<ServiceState> services = systemInfo.services;
                // The lists are presized from collectionSizeOrDefault, with 10 as the fallback.
                ArrayList serviceList = new ArrayList(CollectionUtils.collectionSizeOrDefault(services, 10));
                for (ServiceState service : services) {
                    serviceList.add(new JSONObject().put("name", service.getName()).put("active", service.getActiveState()).put("sub", service.getSubState()));
                }
                JSONObject withServices = systemJson.put("services", new JSONArray(serviceList));
                List<NetworkAddresses> networks = systemInfo.networks;
                ArrayList networkList = new ArrayList(CollectionUtils.collectionSizeOrDefault(networks, 10));
                for (NetworkAddresses network : networks) {
                    JSONObject networkJson = new JSONObject().put("name", network.name).put("mac", network.macAddress);
                    List addresses = network.addresses;
                    ArrayList addressList = new ArrayList(CollectionUtils.collectionSizeOrDefault(addresses, 10));
                    // Only the address string of each entry is kept.
                    ListIterator addressIterator = addresses.listIterator(0);
                    while (true) {
                        ListIterator cursor = addressIterator;
                        if (!cursor.hasNext()) {
                            break;
                        }
                        addressList.add(((AddressEntry) cursor.next()).address);
                    }
                    networkList.add(networkJson.put("addresses", new JSONArray(addressList)));
                }
                JSONObject withNetworks = withServices.put("networks", new JSONArray(networkList));
                List<LinkInfo> canInterfaces = systemInfo.canInterfaces;
                ArrayList canList = new ArrayList(CollectionUtils.collectionSizeOrDefault(canInterfaces, 10));
                for (LinkInfo can : canInterfaces) {
                    canList.add(new JSONObject().put("name", can.name).put("driver", can.driver).put("bitrate", can.bitrate));
                }
                machineRoot.put("system", withNetworks.put("can", new JSONArray(canList)));
            }
            MachineStatsSnapshot processStats = snapshot.procStats;
            if (processStats != null) {
                JSONObject processJson = new JSONObject().put("cpuPercent", processStats.systemCpuPercent).put("cpuTemperatureCelsius", processStats.cpuTemperatureCelsius).put("memoryUsedBytes", processStats.memoryUsedBytes).put("memoryTotalBytes", processStats.memoryTotalBytes).put("uptimeSeconds", processStats.uptimeSeconds).put("throttledFlags", processStats.throttledFlags).put("throttledMessage", processStats.throttledMessage);
                List<NetworkStats> counterList = processStats.networks;
                ArrayList countersJson = new ArrayList(CollectionUtils.collectionSizeOrDefault(counterList, 10));
                for (NetworkStats counters : counterList) {
                    countersJson.add(new JSONObject().put("name", counters.name).put("rxErrors", counters.rxErrors).put("txErrors", counters.txErrors).put("rxDropped", counters.rxDropped).put("txDropped", counters.txDropped));
                }
                machineRoot.put("process", processJson.put("networks", new JSONArray(countersJson)));
            }
            MachineUpdateStatus updateStatus = snapshot.updateStatus;
            if (updateStatus != null) {
                List<SoftwareVersionInfo> components = updateStatus.components;
                ArrayList componentList = new ArrayList(CollectionUtils.collectionSizeOrDefault(components, 10));
                for (SoftwareVersionInfo component : components) {
                    JSONObject componentJson = new JSONObject().put("name", component.name).put("current", component.version).put("remote", component.remoteVersion).put("available", component.updateAvailable).put("dirty", component.dirty).put("valid", component.valid).put("corrupt", component.corrupt);
                    // Warnings and anomalies are merged into one warnings array, with warnings
                    // first.
                    ArrayList warnings = ListUtils.plus((Collection) component.warnings, (Iterable) component.anomalies);
                    componentList.add(componentJson.put("warnings", new JSONArray(warnings)));
                }
                machineRoot.put("updates", new JSONArray(componentList));
            }
            String machineJson = machineRoot.toString();
            ProfileInstallerUtils.requireNonNullNamed(machineJson, "toString(...)");
            JSONObject summaryRoot = new JSONObject();
            // Redaction runs on the symptom and on the serialized machine JSON text, so values are
            // redacted inside the JSON string rather than field by field.
            AiRedactionResult redactedSymptom = redactor.redact(symptom);
            JSONObject withSymptom = summaryRoot.put("symptom", redactedSymptom.text);
            AiRedactionResult redactedMachine = redactor.redact(machineJson);
            int redactionCount = redactedSymptom.replacementCount + redactedMachine.replacementCount;
            String machineAndSymptom = withSymptom.put("machine", redactedMachine.text).toString();
            ProfileInstallerUtils.requireNonNullNamed(machineAndSymptom, "toString(...)");
            // The combined symptom and machine summary is cut by truncateHead to a budget of 8192.
            // Its truncated flag later adds one to omittedCount.
            TruncatedText truncatedSummary = PrintDeckHelpers.truncateHead(8192, machineAndSymptom);
            // Sources are split by kind. A source of any kind other than CONFIG or LOG lands in
            // neither list and so is left out of the files array.
            ArrayList configSources = new ArrayList();
            for (Object source : sources) {
                if (((DiagnosticSourceContent) source).ref.kind == SourceKind.CONFIG) {
                    configSources.add(source);
                }
            }
            ArrayList logSources = new ArrayList();
            for (Object source : sources) {
                if (((DiagnosticSourceContent) source).ref.kind == SourceKind.LOG) {
                    logSources.add(source);
                }
            }
            // Configs get a budget of 24576 and logs 32768, each with the shared key set and
            // Redactor, and both redaction counts are added.
            BoundedAiSources boundedConfigs = PrintDeckHelpers.buildFileMessages(configSources, 24576, redactor, override_file_keys);
            redactionCount += boundedConfigs.redactions;
            BoundedAiSources boundedLogs = PrintDeckHelpers.buildFileMessages(logSources, 32768, redactor, override_file_keys);
            redactionCount += boundedLogs.redactions;
            List<FileProblem> problems = snapshot.warnings;
            ArrayList omissions = new ArrayList(CollectionUtils.collectionSizeOrDefault(problems, 10));
            // Each snapshot warning message is redacted and listed under omissions, in the same
            // order as the warnings.
            for (FileProblem fileProblem : problems) {
                AiRedactionResult redactedProblem = redactor.redact(fileProblem.message);
                redactionCount += redactedProblem.replacementCount;
                omissions.add(redactedProblem.text);
            }
            JSONObject requestRoot = new JSONObject().put("machineAndSymptom", truncatedSummary.text);
            JSONArray files = new JSONArray();
            List configFiles = boundedConfigs.values;
            List logFiles = boundedLogs.values;
            // The files array lists configs first, then logs.
            for (Object file : ListUtils.plus(configFiles, logFiles)) {
                files.put(file);
            }
            JSONObject request = requestRoot.put("files", files).put("omissions", new JSONArray(omissions));
            AiMode cloud = AiMode.CLOUD;
            AiMode providerKind = provider.mode;
            String cloudPayload = null;
            // Starts at 1 and drops to 0 only when the request already fits the 131072 limit, so
            // it adds one omission whenever the request had to be shortened.
            int requestTruncated = 1;
            // Cloud mode redacts the raw symptom and machine JSON again for a second payload, and
            // these replacements are not added to redactionCount.
            if (providerKind == cloud) {
                AiRedactionResult cloudSymptom = redactor.redact(symptom);
                Charset utf8 = Charsets.UTF_8;
                String cloudSymptomText = cloudSymptom.text;
                // The 2048-byte limit is checked again on the redacted text, since that is the
                // text placed in the payload.
                if (cloudSymptomText.getBytes(utf8).length > 2048) {
                    throw new IllegalArgumentException("脱敏后的问题描述超过 2 KiB，请缩短描述");
                }
                AiRedactionResult cloudMachine = redactor.redact(machineJson);
                // The machine summary gets whatever is left of 8192 after the symptom; for
                // example, a 1500-byte symptom leaves 6692.
                TruncatedText machineSummary = PrintDeckHelpers.truncateHead(8192 - cloudSymptomText.getBytes(utf8).length, cloudMachine.text);
                if (machineSummary.truncated) {
                    // A cut summary is recorded under the CONFIG key "machine-summary", so it
                    // counts as an omission.
                    override_file_keys.add(new FileRequest(SourceKind.CONFIG, "machine-summary"));
                }
                ArrayList allFiles = ListUtils.plus(configFiles, logFiles);
                ArrayList cloudFiles = new ArrayList();
                for (Object file : allFiles) {
                    JSONObject fileJson = (JSONObject) file;
                    String name = fileJson.getString("name");
                    ProfileInstallerUtils.requireNonNullNamed(name, "getString(...)");
                    // File names over 256 UTF-8 bytes are kept out of the cloud files and recorded
                    // as omitted. The kind is LOG when the file's kind string is "log" and CONFIG
                    // otherwise.
                    boolean nameFits = name.getBytes(Charsets.UTF_8).length <= 256;
                    if (!nameFits) {
                        SourceKind kind = ProfileInstallerUtils.safeEquals(fileJson.getString("kind"), "log") ? SourceKind.LOG : SourceKind.CONFIG;
                        String fileName = fileJson.getString("name");
                        ProfileInstallerUtils.requireNonNullNamed(fileName, "getString(...)");
                        override_file_keys.add(new FileRequest(kind, fileName));
                    }
                    if (nameFits) {
                        cloudFiles.add(file);
                    }
                }
                JSONObject cloudRoot = new JSONObject().put("symptom", cloudSymptomText).put("machineSummary", machineSummary.text).put("files", new JSONArray(cloudFiles));
                // Shrink the largest file first, then the machine summary, until the request fits the token budget
                while (true) {
                    String cloudJson = cloudRoot.toString();
                    ProfileInstallerUtils.requireNonNullNamed(cloudJson, "toString(...)");
                    // The payload is measured with rawModelName against 130560, which is 131072
                    // minus 512.
                    if (PrintDeckHelpers.requestByteSize(rawModelName, cloudJson) <= 130560) {
                        break;
                    }
                    Iterator fileIterator = cloudFiles.iterator();
                    Object largest;
                    if (!fileIterator.hasNext()) {
                        largest = null;
                    } else {
                        largest = fileIterator.next();
                        // Picks the file with the most UTF-8 content bytes. Because the comparison
                        // is strictly less-than, the earliest of several equally large files wins,
                        // and a lone file is chosen without measuring.
                        if (fileIterator.hasNext()) {
                            String content = ((JSONObject) largest).getString("content");
                            ProfileInstallerUtils.requireNonNullNamed(content, "getString(...)");
                            int length = content.getBytes(Charsets.UTF_8).length;
                            do {
                                Object next = fileIterator.next();
                                String contentNext = ((JSONObject) next).getString("content");
                                ProfileInstallerUtils.requireNonNullNamed(contentNext, "getString(...)");
                                int nextLength = contentNext.getBytes(Charsets.UTF_8).length;
                                if (length < nextLength) {
                                    length = nextLength;
                                    largest = next;
                                }
                            } while (fileIterator.hasNext());
                        }
                    }
                    JSONObject largestFile = (JSONObject) largest;
                    if (largestFile != null) {
                        String content = largestFile.getString("content");
                        ProfileInstallerUtils.requireNonNullNamed(content, "getString(...)");
                        Charset contentCharset = Charsets.UTF_8;
                        // Only contents over 256 bytes are shrunk, each pass to three quarters of
                        // their size, and the file is recorded as omitted. For example, 40000
                        // bytes gets a budget of 30000.
                        if (content.getBytes(contentCharset).length > 256) {
                            String fullContent = largestFile.getString("content");
                            ProfileInstallerUtils.checkNotNull(fullContent);
                            largestFile.put("content", PrintDeckHelpers.truncateForBudget(fullContent.getBytes(contentCharset).length * 3 / 4, fullContent, ProfileInstallerUtils.safeEquals(largestFile.getString("kind"), "log")).text);
                            SourceKind kind = ProfileInstallerUtils.safeEquals(largestFile.getString("kind"), "log") ? SourceKind.LOG : SourceKind.CONFIG;
                            String fileName = largestFile.getString("name");
                            ProfileInstallerUtils.requireNonNullNamed(fileName, "getString(...)");
                            override_file_keys.add(new FileRequest(kind, fileName));
                            // continue re-measures the whole payload before anything else is
                            // shrunk.
                            continue;
                        }
                    }
                    // Reached only when there are no files or no file has more than 256 content
                    // bytes; the summary then shrinks to three quarters of its size.
                    String summaryText = cloudRoot.getString("machineSummary");
                    ProfileInstallerUtils.checkNotNull(summaryText);
                    Charset summaryCharset = Charsets.UTF_8;
                    // Once the summary is also 256 bytes or less, nothing more can be cut, so an
                    // IllegalStateException asks the user to select fewer files.
                    if (summaryText.getBytes(summaryCharset).length <= 256) {
                        throw new IllegalStateException("诊断资料超过限制，请减少所选文件");
                    }
                    cloudRoot.put("machineSummary", PrintDeckHelpers.truncateHead(summaryText.getBytes(summaryCharset).length * 3 / 4, summaryText).text);
                }
                cloudPayload = cloudRoot.toString();
            }
            String requestJson = request.toString();
            ProfileInstallerUtils.requireNonNullNamed(requestJson, "toString(...)");
            // The local request is measured with the validated model name against 131072.
            int tokenCount = PrintDeckHelpers.requestByteSize(modelName, requestJson);
            if (tokenCount > 131072) {
                // The first cut removes the overflow plus 512 bytes of margin, but never goes
                // below 1024. For example, a 150000-byte request measuring 140000 is cut to 150000
                // - 8928 - 512 = 140560.
                int targetBytes = requestJson.getBytes(Charsets.UTF_8).length - (tokenCount - 131072) - 512;
                requestJson = PrintDeckHelpers.truncateHead(targetBytes < 1024 ? 1024 : targetBytes, requestJson).text;
                // While the request is still over the limit and longer than 1024 bytes, each pass
                // removes another 1024 bytes.
                for (tokenCount = PrintDeckHelpers.requestByteSize(modelName, requestJson); tokenCount > 131072; tokenCount = PrintDeckHelpers.requestByteSize(modelName, requestJson)) {
                    if (requestJson.getBytes(Charsets.UTF_8).length <= 1024) {
                        break;
                    }
                    requestJson = PrintDeckHelpers.truncateHead(requestJson.getBytes(Charsets.UTF_8).length - 1024, requestJson).text;
                }
            } else {
                requestTruncated = 0;
            }
            // A request that is still over the limit after cutting, such as one stopped at the
            // 1024-byte floor, is rejected.
            if (tokenCount > 131072) {
                throw new IllegalArgumentException("AI 请求超过 128 KiB 限制");
            }
            // totalBytes reports the input before any trimming: the symptom, the machine JSON and
            // each source's originalBytes. The sum is kept as a long.
            long inputBytes = symptom.getBytes(Charsets.UTF_8).length;
            inputBytes += machineJson.getBytes(Charsets.UTF_8).length;
            long sourceBytes = 0L;
            ListIterator sizeIterator = sources.listIterator(0);
            while (true) {
                ListIterator cursor = sizeIterator;
                if (!cursor.hasNext()) {
                    break;
                }
                sourceBytes += ((DiagnosticSourceContent) cursor.next()).originalBytes;
            }
            long totalBytes = inputBytes + sourceBytes;
            AiMode summaryKind = provider.mode;
            // Cloud mode shows a fixed label in place of the endpoint host and model. Other modes
            // show the parsed host and the validated model.
            String providerLabel = summaryKind == AiMode.CLOUD ? "PrintDeck Cloud AI" : url.host;
            String providerModel = summaryKind == AiMode.CLOUD ? "" : modelName;
            // For cloud requests, the reported size becomes the UTF-8 byte length of the payload
            // with requestId and providerRevision added, replacing the measured local size.
            if (cloudPayload != null) {
                String cloudRequest = new JSONObject(cloudPayload).put("requestId", "00000000-0000-0000-0000-000000000000").put("providerRevision", provider.revision).toString();
                ProfileInstallerUtils.requireNonNullNamed(cloudRequest, "toString(...)");
                tokenCount = cloudRequest.getBytes(Charsets.UTF_8).length;
            }
            // Omissions count the recorded keys, the truncated local summary and the shortened
            // request. For example, three keys, a cut summary and no request cut give 4.
            int omittedCount = override_file_keys.size() + (truncatedSummary.truncated ? 1 : 0) + requestTruncated;
            int problemCount = problems.size();
            List sections = snapshot.requestedFiles;
            AiRequestSummary summary = new AiRequestSummary(providerLabel, providerModel, sections, totalBytes, tokenCount, redactionCount, omittedCount, problemCount, summaryKind);
            // The request carries both the local requestJson and the cloud payload, which stays
            // null outside cloud mode.
            return new AiDiagnosticRequest(snapshot.snapshot, snapshot.rootPath, provider.revision, requestJson, summary, cloudPayload);
        } catch (Throwable throwable) {
            // Any failure, including checked JSON exceptions, is rethrown unchanged.
            throw sneakyThrow(throwable);
        }
    }

    // Rethrows checked exceptions such as JSONException without declaring them
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The unchecked cast to T lets a checked throwable pass without a throws clause. The
        // return type exists only so callers can write this as a throw expression.
        throw (T) thrown;
    }
}
