/*
 * Five-argument action with two roles chosen by kind. Kinds 0 and 1 are identical composable
 * wrappers: they turn the incoming changed flags into a dirty mask for their three arguments. They
 * then either render through ContentRenderer.render or call the composer's A() instead. Every
 * other kind starts the text-processing activity described by a ResolveInfo and sends it the
 * selected range of a CharSequence as plain text.
 */
package app.core;

import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import kotlin.Unit;

public final class ProcessTextAction implements PentaFunction {
    public final int kind;

    public ProcessTextAction(int i) {
        this.kind = i;
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3, Object obj4, Object obj5) {
        switch (this.kind) {
            case 0:
                ModelState modelState = (ModelState) obj;
                ItemState itemState = (ItemState) obj2;
                ValueProvider valueProvider = (ValueProvider) obj3;
                UiComposer composer = UiComposer.of(obj4);
                int intValue = ((Integer) obj5).intValue();
                int dirty;
                // Each argument owns a group of bits: mask 6 for the first, 48 for the second and
                // 384 for the third. When a group is empty, the composer check chooses between the
                // high bit (4, 32, 256) and the low bit (2, 16, 128). For the first two arguments,
                // bit 8 or 64 selects check i over check g.
                if ((intValue & 6) == 0) {
                    dirty = (((intValue & 8) == 0 ? composer.g(modelState) : composer.i(modelState)) ? 4 : 2) | intValue;
                } else {
                    dirty = intValue;
                }
                if ((intValue & 48) == 0) {
                    dirty |= ((intValue & 64) == 0 ? composer.g(itemState) : composer.i(itemState)) ? 32 : 16;
                }
                if ((intValue & 384) == 0) {
                    dirty |= composer.i(valueProvider) ? 256 : 128;
                }
                // With incoming flags 0 and all three checks true, dirty is 4|32|256 = 292, and
                // 292 & 1171 = 0, so the comparison with 1170 gives true; it gives false only when
                // the masked bits are exactly 1024|128|16|2, for example incoming 1024 with all
                // checks false.
                if (composer.ax(dirty & 1, (dirty & 1171) != 1170)) {
                    // Masking with 1022 drops bit 0 and every bit from 1024 up, so 1170 would pass
                    // as 146, while 292 passes unchanged.
                    ContentRenderer.render(modelState, itemState, valueProvider, composer, dirty & 1022);
                } else {
                    composer.A();
                }
                return Unit.INSTANCE;
            case 1:
                ModelState modelState2 = (ModelState) obj;
                ItemState itemState2 = (ItemState) obj2;
                ValueProvider valueProvider2 = (ValueProvider) obj3;
                UiComposer composer2 = UiComposer.of(obj4);
                int intValue2 = ((Integer) obj5).intValue();
                int dirty2;
                if ((intValue2 & 6) == 0) {
                    dirty2 = (((intValue2 & 8) == 0 ? composer2.g(modelState2) : composer2.i(modelState2)) ? 4 : 2) | intValue2;
                } else {
                    dirty2 = intValue2;
                }
                if ((intValue2 & 48) == 0) {
                    dirty2 |= ((intValue2 & 64) == 0 ? composer2.g(itemState2) : composer2.i(itemState2)) ? 32 : 16;
                }
                if ((intValue2 & 384) == 0) {
                    dirty2 |= composer2.i(valueProvider2) ? 256 : 128;
                }
                if (composer2.ax(dirty2 & 1, (dirty2 & 1171) != 1170)) {
                    ContentRenderer.render(modelState2, itemState2, valueProvider2, composer2, dirty2 & 1022);
                } else {
                    composer2.A();
                }
                return Unit.INSTANCE;
            default:
                Context context = (Context) obj;
                ResolveInfo resolveInfo = (ResolveInfo) obj2;
                boolean zBooleanValue = ((Boolean) obj3).booleanValue();
                long j = ((oY0) obj5).a;
                // The fifth argument's long field supplies the start and end indices, so only that
                // range of the fourth argument is sent.
                String string = ((CharSequence) obj4).subSequence(oY0.f(j), oY0.e(j)).toString();
                Intent intent = new Intent();
                // The third argument becomes the read-only extra, which tells the receiving
                // activity whether the text may be replaced.
                Intent intentPutExtra = intent.setAction("android.intent.action.PROCESS_TEXT").setType("text/plain").putExtra("android.intent.extra.PROCESS_TEXT_READONLY", zBooleanValue);
                ActivityInfo activityInfo = resolveInfo.activityInfo;
                // Setting the class name from the resolved activity makes the intent explicit, so
                // that one handler starts rather than any matching activity.
                Intent intentClassName = intentPutExtra.setClassName(activityInfo.packageName, activityInfo.name);
                intentClassName.putExtra("android.intent.extra.PROCESS_TEXT", string);
                context.startActivity(intentClassName);
                return Unit.INSTANCE;
        }
    }
}
