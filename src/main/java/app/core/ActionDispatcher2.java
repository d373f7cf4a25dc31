/*
 * Builds zero-argument callbacks that each pass one fixed value to target.a and return Unit. The
 * value is picked by the variant code given at construction. Codes 0 to 3 pass AccountSection
 * values, 4 and 5 pass true and false, and 6 to 9 pass the four choice singletons. Codes 10 to 14
 * pass the string "0", the number 100, null, SettingsSection.AGENT and an empty string; any other
 * code passes null.
 */
package app.core;

import kotlin.Unit;

public final class ActionDispatcher2 implements AR {
    public final int variant;
    public final BR target;

    /**
     * variant is not checked here; it only chooses a branch each time b() runs, so an unknown code
     * fails nowhere and silently passes null.
     */
    public ActionDispatcher2(final int variant, final BR target) {
        this.variant = variant;
        this.target = target;
    }

    @Override
    public final Object b() {
        // The cases are listed out of numeric order, but each code maps to exactly one branch, so
        // reordering them changes nothing.
        switch (this.variant) {
            case 4: {
                this.target.a(true);
                return Unit.INSTANCE;
            }
            case 5: {
                this.target.a(false);
                return Unit.INSTANCE;
            }
            case 10: {
                this.target.a("0");
                return Unit.INSTANCE;
            }
            case 11: {
                this.target.a(100);
                return Unit.INSTANCE;
            }
            // Code 12 and the default branch both pass null, so any code outside 0 to 14 behaves
            // exactly like 12.
            case 12: {
                this.target.a(null);
                return Unit.INSTANCE;
            }
            case 13: {
                this.target.a(SettingsSection.AGENT);
                return Unit.INSTANCE;
            }
            case 14: {
                this.target.a("");
                return Unit.INSTANCE;
            }
            case 6: {
                this.target.a(FirstChoice.INSTANCE);
                return Unit.INSTANCE;
            }
            case 7: {
                this.target.a(SecondChoice.INSTANCE);
                return Unit.INSTANCE;
            }
            case 8: {
                this.target.a(ThirdChoice.INSTANCE);
                return Unit.INSTANCE;
            }
            case 9: {
                this.target.a(FourthChoice.INSTANCE);
                return Unit.INSTANCE;
            }
            case 0: {
                this.target.a(AccountSection.PROFILE);
                return Unit.INSTANCE;
            }
            case 1: {
                this.target.a(AccountSection.SESSIONS);
                return Unit.INSTANCE;
            }
            case 2: {
                this.target.a(AccountSection.SECURITY_ACTIVITY);
                return Unit.INSTANCE;
            }
            case 3: {
                this.target.a(AccountSection.CLOUD);
                return Unit.INSTANCE;
            }
            default: {
                this.target.a(null);
                return Unit.INSTANCE;
            }
        }
    }
}
