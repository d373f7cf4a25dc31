/*
 * Value holder for six spacing steps, xxs through xl. equals compares each pair through zH.b,
 * hashCode chains the six through Checks.addHash, and toString renders each one through zH.c in
 * field order.
 */
package app.core;

public final class DeckWorkbenchSpacing {

    public final float xxs;
    public final float xs;
    public final float sm;
    public final float md;
    public final float lg;
    public final float xl;

    public DeckWorkbenchSpacing(float xxs, float xs, float sm, float md, float lg, float xl) {
        this.xxs = xxs;
        this.xs = xs;
        this.sm = sm;
        this.md = md;
        this.lg = lg;
        this.xl = xl;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof DeckWorkbenchSpacing)) {
            return false;
        }
        DeckWorkbenchSpacing deckWorkbenchSpacing = (DeckWorkbenchSpacing) other;
        // All six pairs must match, and the && chain stops at the first mismatch.
        return zH.b(this.xxs, deckWorkbenchSpacing.xxs) && zH.b(this.xs, deckWorkbenchSpacing.xs) && zH.b(this.sm, deckWorkbenchSpacing.sm) && zH.b(this.md, deckWorkbenchSpacing.md) && zH.b(this.lg, deckWorkbenchSpacing.lg) && zH.b(this.xl, deckWorkbenchSpacing.xl);
    }

    @Override
    public final int hashCode() {
        int hash = Float.hashCode(this.xxs);
        // Starts from xxs's hash times 31 and folds in xs, sm, md and lg, passing 31 to each
        // Checks.addHash call. xl's Float.hashCode is added last, outside any call.
        return Float.hashCode(this.xl) + Checks.addHash(this.lg, Checks.addHash(this.md, Checks.addHash(this.sm, Checks.addHash(this.xs, hash * 31, 31), 31), 31), 31);
    }

    @Override
    public final String toString() {
        String xxsText = zH.c(this.xxs);
        String xsText = zH.c(this.xs);
        String smText = zH.c(this.sm);
        String mdText = zH.c(this.md);
        String lgText = zH.c(this.lg);
        String xlText = zH.c(this.xl);
        // concat seeds the builder with five pieces and appendParts adds four more. The rest are
        // appended one by one, which keeps the output order xxs to xl.
        StringBuilder sb = StringBuilders.concat("DeckWorkbenchSpacing(xxs=", xxsText, ", xs=", xsText, ", sm=");
        Checks.appendParts(sb, smText, ", md=", mdText, ", lg=");
        sb.append(lgText);
        sb.append(", xl=");
        sb.append(xlText);
        sb.append(")");
        return sb.toString();
    }
}
