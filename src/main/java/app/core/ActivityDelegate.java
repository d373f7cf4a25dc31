/*
 * Supplies one of several values for the captured host object, chosen by $r8$classId each time b()
 * is called. Case 0 calls reportFullyDrawn on the host. Case 1 nests a case-0 instance, so the zR
 * it returns holds an action that calls reportFullyDrawn on that same host. Ids other than 0 to 4
 * fall through to mL0.S.
 */
package app.core;

import android.app.Application;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import app.core.AR;
import app.core.Jh;
import app.core.PG;
import app.core.SG0;
import app.core.Wj0;
import app.core.Wt;
import app.core.Zt;
import app.core.mL0;
import app.core.q00;
import app.core.zR;
import kotlin.Unit;

public final class ActivityDelegate implements AR {
    public final int $r8$classId;
    public final Zt this$0;

    public ActivityDelegate(Zt hostActivity, int i) {
        this.$r8$classId = i;
        this.this$0 = hostActivity;
    }

    @Override
    public final Object b() {
        switch (this.$r8$classId) {
            case 0:
                this.this$0.reportFullyDrawn();
                return Unit.INSTANCE;
            case 1: {
                Zt hostActivity = this.this$0;
                ActivityDelegate reportAction = new ActivityDelegate(hostActivity, 0);
                Wt wt = hostActivity.l;
                return new zR(wt, reportAction);
            }
            case 2: {
                PG pg = new PG();
                // The new PG is handed to this$0.a().b.e before it is returned, so the caller gets
                // the same instance that was passed there.
                this.this$0.a().b.e(pg);
                return pg;
            }
            case 3: {
                Zt hostActivity = this.this$0;
                Application application = hostActivity.getApplication();
                // When the host has no intent, the extras are null and SG0 is built with a null
                // bundle.
                Bundle extras = hostActivity.getIntent() != null ? hostActivity.getIntent().getExtras() : null;
                return new SG0(application, hostActivity, extras);
            }
            case 4: {
                Zt hostActivity = this.this$0;
                io.sentry.r1 r1Var = new io.sentry.r1(28, hostActivity);
                Wj0 wjVar = new Wj0(r1Var);
                // Below API 33 nothing is registered and the Wj0 is returned exactly as built.
                if (Build.VERSION.SDK_INT >= 33) {
                    // Registration has to happen on the main thread.
                    if (!q00.n(Looper.myLooper(), Looper.getMainLooper())) {
                        Looper mainLooper = Looper.getMainLooper();
                        new Handler(mainLooper).post(new io.sentry.k1(27, hostActivity, wjVar));
                    } else {
                        Jh jh = new Jh(1, wjVar, hostActivity);
                        hostActivity.g.a(jh);
                    }
                }
                return wjVar;
            }
            default:
                return mL0.S(this.this$0);
        }
    }
}
