// The rest of class ButtonStyles: the members whose names are not joined yet. Each moves back into ButtonStyles.java
// once what it uses is in the build.
package app.core;

public abstract class ButtonStyles {

    public static final ComposableContent2 LinkButtonStyle = new ComposableContent2(DiagnosticItemContent.StopButton, false, 244607229);
}
