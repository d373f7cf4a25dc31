/*
 * Coroutine lambda that fetches the server's file roots from /server/files/roots and returns them
 * as a sorted list of FileRoot. Each invocation builds a fresh instance through create and runs
 * invokeSuspend with Unit, which contains no suspension point. Entries come from the "result"
 * array; those that are not objects or whose name fails validation are dropped, permissions
 * default to "ro", and of roots sharing a name only the first is kept before sorting with
 * IndexedComparator(20).
 */
package app.core;

import kotlin.coroutines.Continuation;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.ListIterator;

import org.json.JSONArray;
import org.json.JSONObject;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlinx.coroutines.CoroutineScope;
import kotlin.Result.Failure;
import kotlin.collections.builders.ListBuilder;

public final class RootsLoader extends ArityLambda implements PairCallback {
    public final MoonrakerClient client;

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((RootsLoader) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(UnitValue.INSTANCE);
    }

    @Override
    public final Continuation create(Object obj, Continuation resumableContinuation2) {
        return new RootsLoader(this.client, resumableContinuation2);
    }

    @Override
    public final Object invokeSuspend(Object object) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // A failure passed in as the resume value is rethrown before any request is made.
        ResultKt.throwOnFailure(object);
        JSONObject jSONObjectGetJson = this.client.getJson("/server/files/roots", null);
        JSONArray jSONArrOptJSONArray = jSONObjectGetJson.optJSONArray("result");
        // A missing or non-array result is treated as an empty array, which yields an empty list.
        if (jSONArrOptJSONArray == null) {
            jSONArrOptJSONArray = new JSONArray();
        }
        ListBuilder roots = Lists.newBuilder();
        int length = jSONArrOptJSONArray.length();
        for (int i = 0; i < length; i++) {
            JSONObject jSONObjectOptJSONObject = jSONArrOptJSONArray.optJSONObject(i);
            if (jSONObjectOptJSONObject != null) {
                String strOptString = jSONObjectOptJSONObject.optString("name");
                Object result;
                // Validation runs inside try so any Throwable becomes a Failure value instead of
                // aborting the whole list.
                try {
                    Intrinsics.checkNotNull(strOptString);
                    MoonrakerFilesKt.validateFileRoot(strOptString);
                    result = strOptString;
                } catch (Throwable th) {
                    result = ResultKt.createFailure(th);
                }
                // roots whose name fails validation are skipped
                if (!(result instanceof Failure)) {
                    Intrinsics.checkNotNull(strOptString);
                    String strOptString2 = jSONObjectOptJSONObject.optString("permissions", "ro");
                    Intrinsics.checkExpression(strOptString2, "optString(...)");
                    roots.add(new FileRoot(strOptString, strOptString2));
                }
            }
        }
        java.util.List listAr = Lists.build(roots);
        HashSet hashSet = new HashSet();
        ArrayList arrayList2 = new ArrayList();
        // The HashSet records names already seen; add returns false for a repeat, so a later root
        // with the same name is skipped even if its permissions differ.
        ListIterator listIteratorListIterator = listAr.listIterator(0);
        // keep the first root of each name, then sort
        while (true) {
            ListIterator ft = listIteratorListIterator;
            if (!ft.hasNext()) {
                return CollectionOps.sortedWith(arrayList2, new IndexedComparator(20));
            }
            Object next = ft.next();
            if (hashSet.add(((FileRoot) next).name)) {
                arrayList2.add(next);
            }
        }
    }

    public RootsLoader(MoonrakerClient moonrakerClient, Continuation resumableContinuation2) {
        super(2, resumableContinuation2);
        this.client = moonrakerClient;
    }
}
