// A composable content body (scope, Composer, changed) under the name the files use, with the clear-layout dialog's two button labels.
package app.core;

public interface AvatarRepository extends kotlin.jvm.functions.Function3 {
    /** The clear-layout dialog's dismiss button label. */
    ButtonLabel firstLabel = new TextButtonLabel("取消");
    /** The clear-layout dialog's confirm button label. */
    ButtonLabel secondLabel = new TextButtonLabel("清空");
}
