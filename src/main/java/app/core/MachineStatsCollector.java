/*
 * Fetches machine process statistics from the client's /machine/proc_stats endpoint in one request
 * and turns the JSON into a MachineStatsSnapshot. create makes a fresh instance bound to the same
 * client, invoke runs that instance with Unit, and invokeSuspend does all the work without
 * suspending. Each section of the response (result, system_memory, system_cpu_usage, network,
 * throttled_state, moonraker_stats) falls back to an empty object or array when it is missing.
 * Absent data therefore gives null, empty-list or empty-string fields in the snapshot rather than
 * failing these lookups.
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
import kotlin.collections.builders.ListBuilder;

public final class MachineStatsCollector extends ArityLambda implements ComposeContentAction {
    /**
     * Client used for the request. create passes it on, so every new instance queries the same
     * client.
     */
    public final MoonrakerClient $client;

    public MachineStatsCollector(MoonrakerClient moonrakerClient, Continuation resumableContinuation2) {
        super(2, resumableContinuation2);
        this.$client = moonrakerClient;
    }

    @Override
    public final Continuation create(Object obj, Continuation resumableContinuation2) {
        // The scope argument is ignored; only the continuation is bound to the new instance.
        return new MachineStatsCollector(this.$client, resumableContinuation2);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // Each call builds a new instance instead of reusing this one.
        return ((MachineStatsCollector) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.u(obj);
        // If the result object is missing, jSONObject stays empty and every later lookup on it
        // finds nothing.
        JSONObject jSONObject = this.$client.getJson("/machine/proc_stats", new Integer(1048576)).optJSONObject("result");
        if (jSONObject == null) {
            jSONObject = new JSONObject();
        }
        JSONObject jSONObjectOptJSONObject = jSONObject.optJSONObject("system_memory");
        if (jSONObjectOptJSONObject == null) {
            jSONObjectOptJSONObject = new JSONObject();
        }
        JSONObject jSONObjectOptJSONObject2 = jSONObject.optJSONObject("system_cpu_usage");
        if (jSONObjectOptJSONObject2 == null) {
            jSONObjectOptJSONObject2 = new JSONObject();
        }
        JSONObject jSONObjectOptJSONObject3 = jSONObject.optJSONObject("network");
        if (jSONObjectOptJSONObject3 == null) {
            jSONObjectOptJSONObject3 = new JSONObject();
        }
        JSONObject jSONObjectOptJSONObject4 = jSONObject.optJSONObject("throttled_state");
        if (jSONObjectOptJSONObject4 == null) {
            jSONObjectOptJSONObject4 = new JSONObject();
        }
        JSONArray jSONArrayOptJSONArray = jSONObject.optJSONArray("moonraker_stats");
        if (jSONArrayOptJSONArray == null) {
            jSONArrayOptJSONArray = new JSONArray();
        }
        // Collects one MachineProcessSample for each moonraker_stats entry that is a JSON object
        // with a usable time value; other entries are skipped.
        ListBuilder polygonA = CollectionsKt.A();
        int length = jSONArrayOptJSONArray.length();
        for (int i = 0; i < length; i++) {
            JSONObject jSONObjectOptJSONObject5 = jSONArrayOptJSONArray.optJSONObject(i);
            if (jSONObjectOptJSONObject5 != null) {
                // Without time the whole entry is dropped. A missing memory or cpu_usage only
                // leaves that field of the sample null.
                Double dOptNonNegativeDouble = ProfileInstallerUtils.optNonNegativeDouble("time", jSONObjectOptJSONObject5);
                if (dOptNonNegativeDouble != null) {
                    double dDoubleValue = dOptNonNegativeDouble.doubleValue();
                    Number numOptNonNegativeDouble = ProfileInstallerUtils.optNonNegativeDouble("memory", jSONObjectOptJSONObject5);
                    // Units default to kB and are lowercased below, so MB and mb give the same
                    // factor.
                    String strOptString = jSONObjectOptJSONObject5.optString("mem_units", "kB");
                    Double dOptNonNegativeDouble2 = ProfileInstallerUtils.optNonNegativeDouble("cpu_usage", jSONObjectOptJSONObject5);
                    Long jValueOf = null;
                    if (numOptNonNegativeDouble != null) {
                        double dDoubleValue2 = numOptNonNegativeDouble.doubleValue();
                        ProfileInstallerUtils.checkNotNull(strOptString);
                        String lowerCase = strOptString.toLowerCase(Locale.ROOT);
                        ProfileInstallerUtils.requireNonNullNamed(lowerCase, "toLowerCase(...)");
                        // Convert the reported memory value to bytes; unknown units count as kilobytes.
                        switch (lowerCase.hashCode()) {
                            // Each case is picked by hash and then confirmed with equals. A string
                            // that shares the hash but fails equals gets the kilobyte factor. For
                            // b and bytes the value is left as is.
                            case 98:
                                if (!lowerCase.equals("b")) {
                                    dDoubleValue2 *= 1024.0d;
                                    break;
                                }
                                break;
                            case 3291:
                                // The factors inside the if stack with the one after it, so gb
                                // gives 1024 cubed: 2 GB becomes 2147483648 bytes.
                                if (lowerCase.equals("gb")) {
                                    dDoubleValue2 *= 1024.0d;
                                    dDoubleValue2 *= 1024.0d;
                                }
                                dDoubleValue2 *= 1024.0d;
                                break;
                            case 3477:
                                // mb gives 1024 squared, so memory 2.5 with units MB becomes
                                // 2621440 bytes.
                                if (lowerCase.equals("mb")) {
                                    dDoubleValue2 *= 1024.0d;
                                }
                                dDoubleValue2 *= 1024.0d;
                                break;
                            case 102336:
                                // gib is scaled like gb, and mib below is scaled like mb.
                                if (lowerCase.equals("gib")) {
                                    dDoubleValue2 *= 1024.0d;
                                    dDoubleValue2 *= 1024.0d;
                                }
                                dDoubleValue2 *= 1024.0d;
                                break;
                            case 108102:
                                if (lowerCase.equals("mib")) {
                                    dDoubleValue2 *= 1024.0d;
                                }
                                dDoubleValue2 *= 1024.0d;
                                break;
                            case 94224491:
                                if (!lowerCase.equals("bytes")) {
                                    dDoubleValue2 *= 1024.0d;
                                }
                                break;
                            default:
                                dDoubleValue2 *= 1024.0d;
                                break;
                        }
                        // The cast truncates toward zero and saturates beyond the long range. The
                        // clamp keeps a negative result out of the sample.
                        long j = (long) dDoubleValue2;
                        if (j < 0) {
                            j = 0;
                        }
                        jValueOf = Long.valueOf(j);
                    }
                    polygonA.add(new MachineProcessSample(dDoubleValue, dOptNonNegativeDouble2, jValueOf));
                }
            }
        }
        List listF1 = ListUtils.takeLast(30, CollectionsKt.ao(polygonA));
        // cpu_temp is read from the result object itself and must be finite; cpu is read from
        // system_cpu_usage.
        Double dOptFiniteDouble = ProfileInstallerUtils.optFiniteDouble("cpu_temp", jSONObject);
        Double dOptNonNegativeDouble3 = ProfileInstallerUtils.optNonNegativeDouble("cpu", jSONObjectOptJSONObject2);
        CardMap cardMap = new CardMap();
        // Every key of system_cpu_usage, cpu included, is offered to the JsonFieldMapper, which
        // fills cardMap before build produces the map kept in the snapshot.
        Iterator<String> itKeys = jSONObjectOptJSONObject2.keys();
        JsonFieldMapper jsonFieldMapper = new JsonFieldMapper(jSONObjectOptJSONObject2, cardMap, 2);
        itKeys.forEachRemaining(new ForEachConsumer(3, jsonFieldMapper));
        CardMap cardMapC = cardMap.build();
        Long lOptNonNegativeLong = ProfileInstallerUtils.optNonNegativeLong("used", jSONObjectOptJSONObject);
        // system_memory figures are multiplied by 1024, the same factor the sample code uses for
        // kilobyte units. For example, used 2048 becomes 2097152.
        Long lValueOf = lOptNonNegativeLong != null ? Long.valueOf(lOptNonNegativeLong.longValue() * 1024) : null;
        Long lOptNonNegativeLong2 = ProfileInstallerUtils.optNonNegativeLong("available", jSONObjectOptJSONObject);
        Long lValueOf2 = lOptNonNegativeLong2 != null ? Long.valueOf(lOptNonNegativeLong2.longValue() * 1024) : null;
        Long lOptNonNegativeLong3 = ProfileInstallerUtils.optNonNegativeLong("total", jSONObjectOptJSONObject);
        Long lValueOf3 = lOptNonNegativeLong3 != null ? Long.valueOf(lOptNonNegativeLong3.longValue() * 1024) : null;
        Iterator<String> itKeys2 = jSONObjectOptJSONObject3.keys();
        ProfileInstallerUtils.requireNonNullNamed(itKeys2, "keys(...)");
        // Keys of the network object become a sequence, and JsonMapper, bound to that object, is
        // applied to it. The result is collected into a list and sorted with Comparator2.
        kotlin.sequences.Sequence filteredIterableL = SequencesKt.l(SequencesKt.i(itKeys2), new JsonMapper(jSONObjectOptJSONObject3, 0));
        Comparator2 comparator2 = new Comparator2(28);
        ArrayList listN = SequencesKt.n(filteredIterableL);
        CollectionsSorter.sortWith(listN, comparator2);
        Iterator it = listN.iterator();
        List listR;
        // The sorted entries are copied into a new list. No entries gives the shared EmptyList,
        // one gives the single-element list from R, and more give a new ArrayList in sorted order.
        if (!it.hasNext()) {
            listR = EmptyList.INSTANCE;
        } else {
            Object next = it.next();
            if (!it.hasNext()) {
                listR = CollectionsKt.R(next);
            } else {
                ArrayList arrayList = new ArrayList();
                arrayList.add(next);
                while (it.hasNext()) {
                    arrayList.add(it.next());
                }
                listR = arrayList;
            }
        }
        // system_uptime takes priority; uptime is read only when the first yields null.
        Double dOptNonNegativeDouble4 = ProfileInstallerUtils.optNonNegativeDouble("system_uptime", jSONObject);
        if (dOptNonNegativeDouble4 == null) {
            dOptNonNegativeDouble4 = ProfileInstallerUtils.optNonNegativeDouble("uptime", jSONObject);
        }
        Double d = dOptNonNegativeDouble4;
        Integer numOptNonNegativeInt = ProfileInstallerUtils.optNonNegativeInt("websocket_connections", jSONObject);
        // The throttle value falls back from bits to flags in the same way.
        Integer numOptNonNegativeInt2 = ProfileInstallerUtils.optNonNegativeInt("bits", jSONObjectOptJSONObject4);
        if (numOptNonNegativeInt2 == null) {
            numOptNonNegativeInt2 = ProfileInstallerUtils.optNonNegativeInt("flags", jSONObjectOptJSONObject4);
        }
        // optString returns an empty string for a missing key, so text falls back to message when
        // it is blank or absent, and the final value is never null.
        String strOptString2 = jSONObjectOptJSONObject4.optString("text");
        if (StringUtils.isBlank(strOptString2)) {
            strOptString2 = jSONObjectOptJSONObject4.optString("message");
        }
        ProfileInstallerUtils.requireNonNullNamed(strOptString2, "ifBlank(...)");
        // Any of the optional numbers passed here may be null when its key was missing or
        // rejected.
        return new MachineStatsSnapshot(listF1, dOptFiniteDouble, dOptNonNegativeDouble3, cardMapC, lValueOf, lValueOf2, lValueOf3, listR, d, numOptNonNegativeInt, numOptNonNegativeInt2, strOptString2);
    }
}
