/*
 * Maps an integer kind to one of several unrelated two-argument operations, all behind a single
 * Function2. The kind is fixed at construction, and each invoke switches on it to pick a branch.
 * Branches include layout arithmetic, client construction, coroutine-context folding,
 * authenticated request building, list-state capture and a composable call. A kind without a
 * branch here throws UnsupportedOperationException.
 */
package app.core;

import androidx.compose.foundation.lazy.LazyListState;

import androidx.compose.ui.unit.LayoutDirection;

import java.util.Map;

import org.json.JSONObject;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.coroutines.CoroutineContext.Element;
import kotlin.coroutines.CoroutineContext;
import kotlin.coroutines.EmptyCoroutineContext;

public final class ActionLambda2 implements Function2 {
    /**
     * Set once in the constructor and read on every invoke, so one instance always runs the same
     * branch.
     */
    public final int kind;

    public ActionLambda2(int i) {
        this.kind = i;
    }

    /**
     * Only i2 is kept as the kind; the arity argument is accepted and not stored.
     */
    public ActionLambda2(int arity, int i2) {
        this.kind = i2;
    }

    @Override
    public final Object invoke(Object first, Object second) {
        // Each branch casts its arguments to the types it needs, so a caller passing other types
        // gets a ClassCastException rather than a wrong result.
        switch (this.kind) {
            case 2: {
                int size = (Integer) first;
                // Gives 0 for Ltr and the full size for any other direction, rounded to an int;
                // for example, size 100 gives 0 under Ltr and 100 under Rtl.
                return Math.round((1 + ((LayoutDirection) second != LayoutDirection.Ltr ? -1.0F * -1 : -1.0F)) * (size / 2.0F));
            }
            case 4: {
                OnvifConfig binding = (OnvifConfig) first;
                Credentials credentials = (Credentials) second;
                ProfileInstallerUtils.checkNotNullParameter(binding, "binding");
                ProfileInstallerUtils.checkNotNullParameter(credentials, "credentials");
                return new ImagingClient(binding, credentials);
            }
            case 5: {
                String acc = (String) first;
                Element element = (Element) second;
                ProfileInstallerUtils.checkNotNullParameter(acc, "acc");
                ProfileInstallerUtils.checkNotNullParameter(element, "element");
                // Folds context elements into one comma-separated string: an empty accumulator
                // yields just the element's text, while accumulator "A" with element B yields "A,
                // B".
                return acc.length() == 0 ? element.toString() : acc + ", " + element;
            }
            case 8: {
                Boolean flag = (Boolean) first;
                // Unboxing makes a null flag fail with NullPointerException before it is returned
                // unchanged.
                flag.booleanValue();
                return flag;
            }
            case 9:
                return ((CoroutineContext) first).plus((Element) second);
            case 10:
                return ((CoroutineContext) first).plus((Element) second);
            case 18: {
                String baseUrl = (String) first;
                String token = (String) second;
                RequestBuilder builder = new RequestBuilder(5);
                builder.url(baseUrl + "/local/v3/connection-info");
                builder.header("Authorization", "Bearer " + token);
                builder.addFlag();
                return builder.build();
            }
            case 21: {
                Integer count = (Integer) first;
                // Unboxing rejects a null count, and the second argument must be a non-null
                // String, though its value is not used.
                count.intValue();
                ProfileInstallerUtils.checkNotNullParameter((String) second, "<unused var>");
                return count;
            }
            case 26: {
                int count = (Integer) first;
                return count + 1;
            }
            case 28:
                return second;
            case 17: {
                String baseUrl = (String) first;
                String token = (String) second;
                RequestBuilder builder = new RequestBuilder(5);
                builder.url(baseUrl + "/local/v3/config/backup");
                builder.header("Authorization", "Bearer " + token);
                // The POST carries a zero-length body, so offset, count and size passed to the
                // range check are all zero.
                byte[] body = new byte[0];
                long zero = 0;
                PrintDeckHelpers.checkOffsetAndCount(zero, zero, zero);
                builder.method("POST", new MacroPacket(null, 0, body));
                return builder.build();
            }
            case 15: {
                Integer[] integers = new Integer[2];
                // Only the second argument is read; the list holds the first visible item index,
                // then its scroll offset.
                LazyListState state = (LazyListState) second;
                integers[0] = state.getFirstVisibleItemIndex();
                integers[1] = state.getFirstVisibleItemScrollOffset();
                return Lists.listOf(integers);
            }
            case 11: {
                UiComposer composer = UiComposer.of(first);
                ((Integer) second).getClass();
                // The second argument is only checked to be an Integer; the composable gets the
                // mixBits(1) value and the composer built from the first argument.
                DeckHeaderComposables.DeckHeader(CommonUtilsKt.mixBits(1), composer);
                return Unit.INSTANCE;
            }
            case 12: {
                UiComposer composer = UiComposer.of(first);
                ((Integer) second).getClass();
                DeckHeaderComposables.DeckHeader(CommonUtilsKt.mixBits(1), composer);
                return Unit.INSTANCE;
            }
            case 0: case 1: case 3: case 6: case 7: case 13: case 14: case 16: case 19: case 20: case 22: case 23: case 24: case 25: case 27:
            default:
                // These kinds are in ActionLambda2.2.java until the names they use are joined.
                throw new UnsupportedOperationException("ActionLambda2 kind " + this.kind);
        }
    }
}
