/*
 * Coroutine body that asks the server to copy a file within the gcodes root. invoke makes a fresh
 * instance bound to the given continuation through create, runs its invokeSuspend at once and
 * returns Unit. invokeSuspend checks that the gcodes root is writable, validates and resolves both
 * paths, and posts them as a JSON body to /server/files/copy, without ever suspending.
 */
package app.core;

import org.json.JSONObject;
import kotlin.Unit;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.Continuation;

public final class FileCopyContinuation extends SuspendBlock implements BinaryFunction {
    public final String dest;
    public final MoonrakerClient owner;
    public final String source;

    public FileCopyContinuation(final String s, final String s2, final Continuation continuation, final MoonrakerClient moonrakerClient) {
        super(2, continuation);
        this.owner = moonrakerClient;
        this.source = s;
        this.dest = s2;
    }

    @Override
    public final Object invoke(final Object o, final Object o2) {
        // create copies source, dest and owner into a new instance, so this instance itself is
        // never run.
        final FileCopyContinuation continuation = (FileCopyContinuation)this.create((kotlinx.coroutines.CoroutineScope)o, (Continuation)o2);
        final Unit unit = UnitValue.INSTANCE;
        continuation.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Continuation create(final Object o, final Continuation continuation) {
        return new FileCopyContinuation(this.source, this.dest, continuation, this.owner);
    }

    @Override
    public final Object invokeSuspend(final Object o) {
        try {
            final CoroutineSingletons coroutine_SUSPENDED = CoroutineSingletons.COROUTINE_SUSPENDED;
            ResultKt.throwOnFailure(o);
            MoonrakerFilesKt.requireWritableGcodesRoot();
            final JSONObject object = new JSONObject();
            final String source = this.source;
            // source is validated before dest, and both are validated before the request, so a bad
            // path fails before anything is sent.
            MoonrakerFilesKt.validateFilePath(source, false);
            final JSONObject withSource = object.put("source", MoonrakerFilesKt.resolveRelativePath("gcodes", source));
            final String dest = this.dest;
            MoonrakerFilesKt.validateFilePath(dest, false);
            final JSONObject put = withSource.put("dest", MoonrakerFilesKt.resolveRelativePath("gcodes", dest));
            Intrinsics.checkNotNullExpressionValue(put, "put(...)");
            MoonrakerClient.postJson(this.owner, "/server/files/copy", put, null, null, 12);
            return UnitValue.INSTANCE;
        } catch (Throwable throwable) {
            // The original throwable is rethrown unchanged, whether checked or not, without being
            // wrapped.
            throw sneakyThrow(throwable);
        }
    }

    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
