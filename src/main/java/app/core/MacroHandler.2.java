// The rest of class MacroHandler: the leveling kinds (1 and 2), whose LevelingRequest and LevelingCoroutine are not joined
// yet. They move back into MacroHandler.java once they are.
package app.core;

import kotlin.Unit;

public final class MacroHandler implements Callback {
    @Override
    public final Object invoke(Object obj) {
        switch (this.kind) {
            case 1:
                LevelingRequest levelingRequest = (LevelingRequest) obj;
                ProfileInstallerUtils.checkNotNullParameter(levelingRequest, "leveling");
                JogControls.launchCommand(this.scope, new LevelingCoroutine(this.store, levelingRequest, this.listener, null, 0));
                return Unit.INSTANCE;
            default:
                LevelingRequest levelingRequest2 = (LevelingRequest) obj;
                ProfileInstallerUtils.checkNotNullParameter(levelingRequest2, "leveling");
                JogControls.launchStop(this.scope, new LevelingCoroutine(this.store, levelingRequest2, this.listener, null, 2));
                return Unit.INSTANCE;
        }
    }
}
