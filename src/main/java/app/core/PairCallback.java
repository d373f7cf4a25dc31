// Two-argument callable under the name the files use (kotlin Function2; OverviewContent, RootsLoader implement it, ControlCardUi calls it).
// AgentSettingsPanels and ScreenContentLayout construct a merged lambda class under this name: that clash is theirs to name.
package app.core;

public interface PairCallback extends kotlin.jvm.functions.Function2<Object, Object, Object> {
}
