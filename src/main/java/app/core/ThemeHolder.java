/*
 * Groups a ThemeStore, built from the given callback, with seven fixed ActionSwitch constants from
 * PRIMARY to SEPTENARY. The switches are the same for every instance; only the store depends on
 * the callback.
 */
package app.core;

public final class ThemeHolder {

    public final ThemeStore store;
    public final ActionSwitch primary;
    public final ActionSwitch secondary;
    public final ActionSwitch tertiary;
    public final ActionSwitch quaternary;
    public final ActionSwitch quinary;
    public final ActionSwitch senary;
    public final ActionSwitch septenary;

    public ThemeHolder(ComposeViewCallback callback) {
        this.store = new ThemeStore(callback);
        this.primary = ActionSwitch.PRIMARY;
        this.secondary = ActionSwitch.SECONDARY;
        this.tertiary = ActionSwitch.TERTIARY;
        this.quaternary = ActionSwitch.QUATERNARY;
        this.quinary = ActionSwitch.QUINARY;
        this.senary = ActionSwitch.SENARY;
        this.septenary = ActionSwitch.SEPTENARY;
    }
}
