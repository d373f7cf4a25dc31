/*
 * Collects shared button pieces: the Material 3 default content padding, a colors helper, and a
 * set of static ComposableContent2 wrappers. Each wrapper is built once at class load around a
 * content lambda from ActionButtonContent, ConfigFieldContent or DiagnosticItemContent, with a
 * fixed key and the flag false. Callers reuse these single instances instead of allocating a
 * lambda on each composition.
 */
package app.core;

public abstract class ButtonStyles {

    /** material3 ButtonDefaults.ContentPadding. */
    public static final androidx.compose.foundation.layout.PaddingValues contentPadding = androidx.compose.material3.ButtonDefaults.INSTANCE.getContentPadding();

    /** ButtonDefaults.buttonColors(containerColor, contentColor, disabledContainerColor, disabledContentColor); defaults is its defaults mask. */
    public static androidx.compose.material3.ButtonColors colors(long containerColor, long contentColor, long disabledContainerColor,
            long disabledContentColor, androidx.compose.runtime.Composer composer, int defaults) {
        // Forwards the four colors and the composer, passes 0 ahead of the defaults mask, and
        // returns whatever MaterialButtonDefaults.a builds.
        return MaterialButtonDefaults.a(containerColor, contentColor, disabledContainerColor, disabledContentColor, composer, 0, defaults);
    }

    public static final ComposableContent2 DefaultButtonStyle = new ComposableContent2(ActionButtonContent.RestoreDefaultButton, false, -520978385);

    public static final ComposableContent2 OutlinedButtonStyle = new ComposableContent2(ActionButtonContent.SaveButton, false, 1618134975);

    public static final ComposableContent2 TextButtonStyle = new ComposableContent2(ActionButtonContent.CancelButton4, false, -1137828890);

    public static final ComposableContent2 FilledButtonStyle = new ComposableContent2(ActionButtonContent.DeleteButton2, false, 976430557);

    /**
     * Unlike its neighbours, this wraps a ConfigFieldContent member, and LinkButtonStyle below
     * wraps a DiagnosticItemContent member, so the wrapped content need not come from
     * ActionButtonContent.
     */
    public static final ComposableContent2 ElevatedButtonStyle = new ComposableContent2(ConfigFieldContent.EXCLUDE_CURRENT, false, 608656930);

    public static final ComposableContent2 TonalButtonStyle = new ComposableContent2(ActionButtonContent.ElevatedTooltip, false, 692045295);

    public static final ComposableContent2 DangerButtonStyle = new ComposableContent2(ActionButtonContent.CancelButton5, false, 584733250);

    public static final ComposableContent2 GhostButtonStyle = new ComposableContent2(ActionButtonContent.StopButton, false, -1394020423);


    public static final ComposableContent2 LinkButtonStyle = new ComposableContent2(DiagnosticItemContent.StopButton, false, 244607229);
}
