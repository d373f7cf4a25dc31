/*
 * Coroutine block that runs Md.b on each file in a list with one ModelInfo. It returns, in input
 * order, a pair of each file with whether that call finished without throwing. n copies the block
 * for a new continuation and keeps the scope on the copy, i runs that copy with Unit, and r does
 * all the work without suspending.
 */
package app.core;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlinx.coroutines.CoroutineScope;
import kotlin.coroutines.Continuation;
import kotlin.Result;
import kotlin.Pair;
import kotlin.collections.CollectionsKt;
import kotlin.Unit;

public final class FileCopyJob extends YT0 implements FR {
    public Object scope;
    public final List files;
    public final Md target;
    public final ModelInfo options;

    public FileCopyJob(List list, Md md, ModelInfo modelInfo, Continuation continuation) {
        super(2, continuation);
        this.files = list;
        this.target = md;
        this.options = modelInfo;
    }

    @Override
    public final Object i(Object obj, Object obj2) {
        return ((FileCopyJob) n((CoroutineScope) obj, (Continuation) obj2)).r(Unit.INSTANCE);
    }

    @Override
    public final Continuation n(Object obj, Continuation continuation) {
        FileCopyJob fileCopyJob = new FileCopyJob(this.files, this.target, this.options, continuation);
        fileCopyJob.scope = obj;
        return fileCopyJob;
    }

    @Override
    public final Object r(Object obj) {
        Object result;
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        aE0.u(obj);
        CoroutineScope coroutineScope = (CoroutineScope) this.scope;
        Iterable<File> iterable = this.files;
        Md md = this.target;
        ModelInfo modelInfo = this.options;
        // The list is sized from the input when that is a Collection, otherwise from 10.
        ArrayList arrayList = new ArrayList(CollectionsKt.collectionSizeOrDefault(iterable, 10));
        // Pairs each file with whether processing it succeeded.
        for (File file : iterable) {
            try {
                q00.q(file);
                Md.b(md, file, modelInfo);
                result = Unit.INSTANCE;
            } catch (Throwable th) {
                // A Throwable from q00.q or Md.b is kept by aE0.h as the result and does not stop
                // the loop, so later files are still processed.
                result = aE0.h(th);
            }
            // A file whose result is a Result.Failure gets false; for example [a succeeds, b
            // throws] gives [(a, true), (b, false)], and an empty list gives an empty result.
            arrayList.add(new Pair(file, Boolean.valueOf(!(result instanceof Result.Failure))));
        }
        return arrayList;
    }
}
