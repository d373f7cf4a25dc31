/*
 * Coroutine body that persists the chosen AI mode. invoke builds a fresh instance through create
 * and runs invokeSuspend on it. invokeSuspend writes the mode's enum name under the key "mode" in
 * shared preferences and throws if the write is not committed.
 */
package app.core;

import kotlin.coroutines.Continuation;

import android.content.SharedPreferences;
import kotlin.Unit;
import kotlinx.coroutines.CoroutineScope;
import kotlin.coroutines.intrinsics.CoroutineSingletons;

public final class SaveAiModeAction extends ArityLambda implements ComposeContentAction {
    public final AiDiagnosisManager settings;
    public final AiMode mode;

    public SaveAiModeAction(AiDiagnosisManager userSession, AiMode aiMode, Continuation resumableContinuation2) {
        super(2, resumableContinuation2);
        this.settings = userSession;
        this.mode = aiMode;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // Each invocation gets a new instance carrying the same settings and mode, bound to the
        // caller's continuation.
        SaveAiModeAction saveAiModeAction = (SaveAiModeAction) create((CoroutineScope) obj, (Continuation) obj2);
        Unit unit = Unit.INSTANCE;
        saveAiModeAction.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Continuation create(Object obj, Continuation resumableContinuation2) {
        return new SaveAiModeAction(this.settings, this.mode, resumableContinuation2);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.u(obj);
        ProviderSettingsStore stateHolder7 = this.settings.settingsStore;
        stateHolder7.getClass();
        AiMode aiMode = this.mode;
        ProfileInstallerUtils.checkNotNullParameter(aiMode, "mode");
        // commit writes synchronously and returns whether it succeeded. The stored value is the
        // enum constant's name, so renaming a constant changes what is written.
        if (!((SharedPreferences) stateHolder7.prefs).edit().putString("mode", aiMode.name()).commit()) {
            // A failed write surfaces as an exception rather than as a silently ignored false.
            throw new IllegalStateException("无法保存 AI 使用方式");
        }
        return Unit.INSTANCE;
    }
}
