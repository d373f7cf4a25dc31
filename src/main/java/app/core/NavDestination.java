// The app's top-level destinations in the navigation drawer and bar, with their label and icons.
package app.core;

import com.evdavia.R;

public enum NavDestination {
    Home(R.string.nav_home, R.drawable.pd_nav_home_selected, R.drawable.pd_nav_home),
    Control(R.string.nav_control, R.drawable.pd_nav_control_selected, R.drawable.pd_nav_control),
    Filament(R.string.nav_filament, R.drawable.pd_nav_filament_selected, R.drawable.pd_nav_filament),
    Settings(R.string.nav_settings, R.drawable.pd_nav_settings_selected, R.drawable.pd_nav_settings),
    Help(R.string.nav_help, R.drawable.pd_nav_help_selected, R.drawable.pd_nav_help);

    public final int labelRes;
    /** The icon shown while the destination is selected. */
    public final int selectedIconRes;
    public final int iconRes;

    NavDestination(int labelRes, int selectedIconRes, int iconRes) {
        this.labelRes = labelRes;
        this.selectedIconRes = selectedIconRes;
        this.iconRes = iconRes;
    }
}
