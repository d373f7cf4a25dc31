/*
 * Builds one string from a list with a prefix, separator, postfix and optional per-item transform,
 * whose defaults a bitmask picks. For example, the list "a", 'b', 3 with mask 0x21 gives an
 * opening bracket, newline and tab, then a, b, 3 joined by comma and space, then a newline and
 * closing bracket.
 */
package app.core;

import java.util.List;

public abstract class CollectionJoinKt {

    // Bits of mask select the defaults: 1 separator, 2 empty prefix, 4 custom postfix, 0x20 no transform.
    public static String joinToString(List list, String separator, PrinterActionFunction transform, int mask) {
        try {
            if ((mask & 1) != 0) {
                separator = ", ";
            }
            String postfix = "";
            String prefix = (mask & 2) != 0 ? "" : "[\n\t";
            // With bit 4 clear the postfix is a newline and a closing bracket; with it set the
            // postfix stays empty.
            if ((mask & 4) == 0) {
                postfix = "\n]";
            }
            if ((mask & 0x20) != 0) {
                transform = null;
            }
            StringBuilder builder = new StringBuilder();
            builder.append((CharSequence) prefix);
            int size = list.size();
            int count = 0;
            for (int index = 0; index < size; index++) {
                Object item = list.get(index);
                // count starts at 0, so the separator goes before every item except the first.
                if (++count > 1) {
                    builder.append((CharSequence) separator);
                }
                if (transform != null) {
                    builder.append((CharSequence) transform.invoke(item));
                } else if (item == null || item instanceof CharSequence) {
                    builder.append((CharSequence) item);
                } else if (item instanceof Character) {
                    builder.append(((Character) item).charValue());
                } else {
                    builder.append((CharSequence) item.toString());
                }
            }
            builder.append((CharSequence) postfix);
            return builder.toString();
        } catch (Throwable t) {
            throw rethrow(t);
        }
    }

    public static final void throwUnsupported(String str) {
        throw new UnsupportedOperationException(str);
    }

    /**
     * The unchecked generic cast lets any caught Throwable, checked ones included, leave
     * joinToString unwrapped; rethrow never returns, so throw rethrow(t) only satisfies the
     * compiler.
     */
    private static <T extends Throwable> RuntimeException rethrow(Throwable t) throws T {
        throw (T) t;
    }
}
