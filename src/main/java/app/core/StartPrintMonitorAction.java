/*
 * A coroutine block that starts PrintMonitorService as a foreground service and then has the
 * AuthStateViewModel refresh its monitor state. i() builds a fresh copy through n() for the given
 * continuation and runs its body at once with Unit; r() makes the start Intent carrying the
 * monitor action and sends it with the view model's context.
 */
package app.core;

import android.content.Context;
import android.content.Intent;

import com.evdavia.PrintMonitorService;

import app.core.FR;
import kotlinx.coroutines.CoroutineScope;
import app.core.YT0;
import app.core.aE0;
import app.core.q00;
import kotlinx.coroutines.flow.MutableStateFlow;
import kotlin.Unit;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.Continuation;

public final class StartPrintMonitorAction extends YT0 implements FR {
    public final AuthStateViewModel host;

    public StartPrintMonitorAction(AuthStateViewModel authStateViewModel, Continuation iy) {
        super(2, iy);
        this.host = authStateViewModel;
    }

    @Override
    public final Object i(Object obj, Object obj2) {
        StartPrintMonitorAction startPrintMonitorAction = (StartPrintMonitorAction) n((CoroutineScope) obj, (Continuation) obj2);
        Unit unit = Unit.INSTANCE;
        startPrintMonitorAction.r(unit);
        return unit;
    }

    @Override
    public final Continuation n(Object obj, Continuation iy) {
        return new StartPrintMonitorAction(this.host, iy);
    }

    @Override
    public final Object r(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        aE0.u(obj);
        MutableStateFlow runningFlag = PrintMonitorService.runningFlag;
        AuthStateViewModel authStateViewModel = this.host;
        Context context = authStateViewModel.context;
        q00.t(context, "context");
        Intent intent = new Intent(context, (Class<?>) PrintMonitorService.class);
        intent.setAction("com.evdavia.action.START_PRINT_MONITOR");
        // startForegroundService returns before the service starts running, so refreshMonitorState
        // on the next line can run before the service has come up.
        context.startForegroundService(intent);
        authStateViewModel.refreshMonitorState();
        return Unit.INSTANCE;
    }
}
