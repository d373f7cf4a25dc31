/*
 * Compose content that draws a share panel inside a column scope. It captures the panel's title,
 * image bytes, three flags, subtitle, size and three callbacks. On each call it forwards them,
 * with the composer, to XmlTagUtils.render. The change flags passed on are the stored flags with
 * bit 0 forced on and then run through mixBits. The incoming Integer is read but does not affect
 * the result.
 */
package app.core;

import androidx.compose.foundation.layout.ColumnScope;

import kotlin.Unit;

public final class ShareContent implements ComposeContentAction {
    public final ColumnScope scope;
    public final String title;
    /**
     * The array reference is kept as given, so changes the caller makes later are visible here.
     */
    public final byte[] imageBytes;
    public final boolean firstFlag;
    public final boolean secondFlag;
    public final boolean thirdFlag;
    public final String subtitle;
    public final float width;
    public final float height;
    public final ClearCallback onNeedsAttention;
    public final ClearCallback onOpenOverview;
    public final ClearCallback onAction;
    /**
     * Stored change flags from the enclosing composition, reused on every invoke.
     */
    public final int changedFlags;

    public ShareContent(ColumnScope scope, String str, byte[] bArr, boolean z, boolean z2, boolean z3, String str2, float f, float f2, ClearCallback onNeedsAttention, ClearCallback onOpenOverview, ClearCallback onAction, int i) {
        SharePlatform platform = SharePlatform.WECHAT;
        this.scope = scope;
        this.title = str;
        this.imageBytes = bArr;
        this.firstFlag = z;
        this.secondFlag = z2;
        this.thirdFlag = z3;
        this.subtitle = str2;
        this.width = f;
        this.height = f2;
        this.onNeedsAttention = onNeedsAttention;
        this.onOpenOverview = onOpenOverview;
        this.onAction = onAction;
        this.changedFlags = i;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        UiComposer composer = UiComposer.of(obj);
        ((Integer) obj2).intValue();
        // Setting bit 0 before mixing is what distinguishes this call from ScreenContent, which
        // passes mixBits(1) with no stored flags.
        int bitsection1 = CommonUtilsKt.mixBits(this.changedFlags | 1);
        SharePlatform platform = SharePlatform.WECHAT;
        // The argument order must match render's parameter order exactly, because the three flags
        // and two floats are positional.
        XmlTagUtils.render(this.scope, this.title, this.imageBytes, this.firstFlag, this.secondFlag, this.thirdFlag, this.subtitle, this.width, this.height, this.onNeedsAttention, this.onOpenOverview, this.onAction, composer, bitsection1);
        return Unit.INSTANCE;
    }
}
