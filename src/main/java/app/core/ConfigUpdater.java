/*
 * Packs many one-argument callbacks into one class: variant picks the behaviour and value is the
 * string each one uses. Variants 0–5, 8 and 19–23 set semantics on the scope from ScaleScope.of,
 * mostly with value as text; 6 and 7 test cards against value; 9 checks that a fresh printer
 * snapshot still lists value as a bed mesh profile; 10–18 return a PrinterSessionState copy with
 * value passed in one argument slot; any other variant deletes rows from the "events" table.
 * Results are Unit.INSTANCE, an Integer, a copied state or the CardFilters result, so callers must
 * know which variant they built.
 */
package app.core;

import android.database.sqlite.SQLiteDatabase;
import kotlin.Unit;
import kotlin.collections.IndexedValue;

public final class ConfigUpdater implements ClearTask {
    /**
     * Semantic text or description for the semantics variants, an instance id for 6 and for the
     * default branch, a profile name for 9.
     */
    public final String value;
    /**
     * Fixed at construction, so one instance always runs the same branch; values outside 0–23,
     * negatives included, run the SQLite branch.
     */
    public final int variant;

    public ConfigUpdater(String value, int variant) {
        this.variant = variant;
        this.value = value;
    }

    /**
     * obj must be the type the variant expects; the explicit casts throw ClassCastException on any
     * other type.
     */
    @Override // app.core.Callback
    public final Object invoke(Object obj) {
        switch (this.variant) {
            // Sets index 0 before the text; variant 19 sets the same two values in the opposite
            // order.
            case 0: {
                ScaleScope scope = ScaleScope.of(obj);
                Intrinsics.checkNotNullParameter(scope, "$this$semantics");
                SemanticsSetters.setIndex(scope, 0);
                SemanticsSetters.setText(scope, this.value);
                return Unit.INSTANCE;
            }
            // Variants 1, 3, 4, 20, 21, 22 and 23 behave the same: only the text is set to value.
            case 1: {
                ScaleScope scope = ScaleScope.of(obj);
                Intrinsics.checkNotNullParameter(scope, "$this$semantics");
                SemanticsSetters.setText(scope, this.value);
                return Unit.INSTANCE;
            }
            // Variants 2 and 5 set a fixed text label and put value in the content description
            // instead of the text.
            case 2: {
                ScaleScope scope = ScaleScope.of(obj);
                Intrinsics.checkNotNullParameter(scope, "$this$semantics");
                SemanticsSetters.setText(scope, "\u5e8a\u7f51\u9009\u62e9\u5668");
                SemanticsSetters.setContentDescription(scope, this.value);
                return Unit.INSTANCE;
            }
            case 3: {
                ScaleScope scope = ScaleScope.of(obj);
                Intrinsics.checkNotNullParameter(scope, "$this$semantics");
                SemanticsSetters.setText(scope, this.value);
                return Unit.INSTANCE;
            }
            case 4: {
                ScaleScope scope = ScaleScope.of(obj);
                Intrinsics.checkNotNullParameter(scope, "$this$semantics");
                SemanticsSetters.setText(scope, this.value);
                return Unit.INSTANCE;
            }
            case 5: {
                ScaleScope scope = ScaleScope.of(obj);
                Intrinsics.checkNotNullParameter(scope, "$this$semantics");
                SemanticsSetters.setText(scope, "\u706f\u5149\u5f00\u5173");
                SemanticsSetters.setContentDescription(scope, this.value);
                return Unit.INSTANCE;
            }
            // Maps the wrapped card to 0 when its instanceId equals value and to 1 otherwise; the
            // index held in the IndexedValue is not read.
            case 6: {
                IndexedValue cardHolder = (IndexedValue) obj;
                Intrinsics.checkNotNullParameter(cardHolder, "it");
                return Integer.valueOf((Intrinsics.areEqual(((Card) cardHolder.getValue()).instanceId, this.value) ? 0 : 1));
            }
            // Returns whatever CardFilters.matchesQuery gives for this card and value, unchanged.
            case 7: {
                Card card = (Card) obj;
                Intrinsics.checkNotNullParameter(card, "card");
                return CardFilters.matchesQuery(card, this.value);
            }
            // Unlike the other semantics variants this one has no not-null check and also sets
            // role 5 after the text.
            case 8: {
                ScaleScope scope = ScaleScope.of(obj);
                SemanticsSetters.setText(scope, this.value);
                SemanticsSetters.setRole(scope, 5);
                return Unit.INSTANCE;
            }
            // Passes only when value is among the snapshot's bed mesh profiles; otherwise it
            // throws IllegalArgumentException with a fixed message.
            case 9: {
                PrinterSnapshot printerSnapshot = (PrinterSnapshot) obj;
                Intrinsics.checkNotNullParameter(printerSnapshot, "fresh");
                if (printerSnapshot.bedMesh.profiles.contains(this.value)) {
                    return Unit.INSTANCE;
                }
                throw new IllegalArgumentException("\u5e8a\u7f51 profile \u5df2\u4e0d\u5b58\u5728");
            }
            // Variants 10 to 18 share one shape: besides state, every argument is null, 0L or
            // false except value in a single slot and the two trailing ints. Here value is the
            // tenth argument after state and the first int is -513, all bits set except 512 (bit
            // 9).
            case 10: {
                PrinterSessionState state = (PrinterSessionState) obj;
                Intrinsics.checkNotNullParameter(state, "it");
                return PrinterSessionState.copy(state, null, null, null, 0L, 0L, null, null, null, null, this.value, 0L, 0L, null, null, null,
                        null, null, null, null, null, null, 0L, null, null, null, 0L, null, null, null, null, null,
                        null, null, false, null, null, false, null, null, 0L, false, null, null, false, null, null,
                        null, false, false, null, null, false, null, null, null, null, null, false, null, -513,
                        268435455);
            }
            // Value is the 29th argument after state, and the first int is -268435457, all bits
            // set except bit 28; the second int stays 268435455.
            case 11: {
                PrinterSessionState state = (PrinterSessionState) obj;
                Intrinsics.checkNotNullParameter(state, "it");
                return PrinterSessionState.copy(state, null, null, null, 0L, 0L, null, null, null, null, null, 0L, 0L, null, null, null,
                        null, null, null, null, null, null, 0L, null, null, null, 0L, null, null, this.value, null, null,
                        null, null, false, null, null, false, null, null, 0L, false, null, null, false, null, null,
                        null, false, false, null, null, false, null, null, null, null, null, false, null,
                        -268435457, 268435455);
            }
            // With value past the first 32 arguments, the first int is -1 and the second carries
            // the change instead: 266338303 is 268435455 minus 2,097,152.
            case 12: {
                PrinterSessionState state = (PrinterSessionState) obj;
                Intrinsics.checkNotNullParameter(state, "it");
                return PrinterSessionState.copy(state, null, null, null, 0L, 0L, null, null, null, null, null, 0L, 0L, null, null, null,
                        null, null, null, null, null, null, 0L, null, null, null, 0L, null, null, null, null, null,
                        null, null, false, null, null, false, null, null, 0L, false, null, null, false, null, null,
                        null, false, false, null, null, false, this.value, null, null, null, null, false, null, -1,
                        266338303);
            }
            // Value is the last argument before the ints; 134217727 is 268435455 minus
            // 134,217,728.
            case 13: {
                PrinterSessionState state = (PrinterSessionState) obj;
                Intrinsics.checkNotNullParameter(state, "it");
                return PrinterSessionState.copy(state, null, null, null, 0L, 0L, null, null, null, null, null, 0L, 0L, null, null, null,
                        null, null, null, null, null, null, 0L, null, null, null, 0L, null, null, null, null, null,
                        null, null, false, null, null, false, null, null, 0L, false, null, null, false, null, null,
                        null, false, false, null, null, false, null, null, null, null, null, false, this.value, -1,
                        134217727);
            }
            // Value is the 18th argument after state, and -131073 is all bits set except 131,072
            // (bit 17).
            case 14: {
                PrinterSessionState state = (PrinterSessionState) obj;
                Intrinsics.checkNotNullParameter(state, "it");
                return PrinterSessionState.copy(state, null, null, null, 0L, 0L, null, null, null, null, null, 0L, 0L, null, null, null,
                        null, null, this.value, null, null, null, 0L, null, null, null, 0L, null, null, null, null, null,
                        null, null, false, null, null, false, null, null, 0L, false, null, null, false, null, null,
                        null, false, false, null, null, false, null, null, null, null, null, false, null, -131073,
                        268435455);
            }
            // As in variant 12 the first int is -1; 268173311 is 268435455 minus 262,144.
            case 15: {
                PrinterSessionState state = (PrinterSessionState) obj;
                Intrinsics.checkNotNullParameter(state, "it");
                return PrinterSessionState.copy(state, null, null, null, 0L, 0L, null, null, null, null, null, 0L, 0L, null, null, null,
                        null, null, null, null, null, null, 0L, null, null, null, 0L, null, null, null, null, null,
                        null, null, false, null, null, false, null, null, 0L, false, null, null, false, null, null,
                        null, false, false, this.value, null, false, null, null, null, null, null, false, null, -1,
                        268173311);
            }
            // Value is the 21st argument after state, and -1048577 is all bits set except bit 20.
            case 16: {
                PrinterSessionState state = (PrinterSessionState) obj;
                Intrinsics.checkNotNullParameter(state, "it");
                return PrinterSessionState.copy(state, null, null, null, 0L, 0L, null, null, null, null, null, 0L, 0L, null, null, null,
                        null, null, null, null, null, this.value, 0L, null, null, null, 0L, null, null, null, null, null,
                        null, null, false, null, null, false, null, null, 0L, false, null, null, false, null, null,
                        null, false, false, null, null, false, null, null, null, null, null, false, null, -1048577,
                        268435455);
            }
            // Value is the 25th argument after state, and -16777217 is all bits set except bit 24.
            case 17: {
                PrinterSessionState state = (PrinterSessionState) obj;
                Intrinsics.checkNotNullParameter(state, "it");
                return PrinterSessionState.copy(state, null, null, null, 0L, 0L, null, null, null, null, null, 0L, 0L, null, null, null,
                        null, null, null, null, null, null, 0L, null, null, this.value, 0L, null, null, null, null, null,
                        null, null, false, null, null, false, null, null, 0L, false, null, null, false, null, null,
                        null, false, false, null, null, false, null, null, null, null, null, false, null, -16777217,
                        268435455);
            }
            // Value sits in the third row of arguments; the first int is -1 and 268433407 is
            // 268435455 minus 2,048.
            case 18: {
                PrinterSessionState state = (PrinterSessionState) obj;
                Intrinsics.checkNotNullParameter(state, "it");
                return PrinterSessionState.copy(state, null, null, null, 0L, 0L, null, null, null, null, null, 0L, 0L, null, null, null,
                        null, null, null, null, null, null, 0L, null, null, null, 0L, null, null, null, null, null,
                        null, null, false, null, null, false, null, null, 0L, false, null, this.value, false, null, null,
                        null, false, false, null, null, false, null, null, null, null, null, false, null, -1,
                        268433407);
            }
            case 19: {
                ScaleScope scope = ScaleScope.of(obj);
                Intrinsics.checkNotNullParameter(scope, "$this$semantics");
                SemanticsSetters.setText(scope, this.value);
                SemanticsSetters.setIndex(scope, 0);
                return Unit.INSTANCE;
            }
            case 20: {
                ScaleScope scope = ScaleScope.of(obj);
                Intrinsics.checkNotNullParameter(scope, "$this$semantics");
                SemanticsSetters.setText(scope, this.value);
                return Unit.INSTANCE;
            }
            case 21: {
                ScaleScope scope = ScaleScope.of(obj);
                Intrinsics.checkNotNullParameter(scope, "$this$semantics");
                SemanticsSetters.setText(scope, this.value);
                return Unit.INSTANCE;
            }
            case 22: {
                ScaleScope scope = ScaleScope.of(obj);
                Intrinsics.checkNotNullParameter(scope, "$this$semantics");
                SemanticsSetters.setText(scope, this.value);
                return Unit.INSTANCE;
            }
            case 23: {
                ScaleScope scope = ScaleScope.of(obj);
                Intrinsics.checkNotNullParameter(scope, "$this$semantics");
                SemanticsSetters.setText(scope, this.value);
                return Unit.INSTANCE;
            }
            // Deletes every "events" row whose instance_id differs from value, bound as the ?
            // argument, so only rows for that instance remain; rows with a NULL instance_id also
            // survive, because a comparison with NULL is never true in SQL.
            default: {
                SQLiteDatabase database = (SQLiteDatabase) obj;
                Intrinsics.checkNotNullParameter(database, "db");
                database.delete("events", "instance_id<>?", new String[]{this.value});
                return Unit.INSTANCE;
            }
        }
    }
}
