// The rest of class ActionDispatcher2: the case blocks whose names are not joined yet. Each moves back into
// ActionDispatcher2.java once what it uses is in the build.
package app.core;

public final class ActionDispatcher2 implements AR {
    public final int variant;
    public final BR target;

    public ActionDispatcher2(final int variant, final BR target) {
        this.variant = variant;
        this.target = target;
    }

    /**
     * The variant numbers are fixed by whoever builds the instance. Renumbering a case silently
     * changes which action fires.
     */
    @Override
    public final Object b() {
        switch (this.variant) {
            case 0: {
                this.target.a(AccountSection.PROFILE);
                return a21.a;
            }
            case 1: {
                this.target.a(AccountSection.SESSIONS);
                return a21.a;
            }
            case 2: {
                this.target.a(AccountSection.SECURITY_ACTIVITY);
                return a21.a;
            }
            case 3: {
                this.target.a(AccountSection.CLOUD);
                return a21.a;
            }
            default: {
                this.target.a(null);
                return a21.a;
            }
        }
    }
}
