// A settings page opened from the settings destination (tab Settings): the section of the settings it shows.
package app.core;

import kotlinx.serialization.KSerializer;

public final class SettingsDetailScreen implements Screen {
    public final SettingsSection section;

    public SettingsDetailScreen(SettingsSection section) {
        this.section = section;
    }

    /** Where the saved back stack finds this destination's serializer. */
    public static final Companion Companion = new Companion();

    public static final class Companion {
        public KSerializer<SettingsDetailScreen> serializer() {
            return SettingsDetailScreenSerializer.INSTANCE;
        }
    }

    @Override
    public boolean equals(Object other) {
        return this == other || other instanceof SettingsDetailScreen that && this.section == that.section;
    }

    @Override
    public int hashCode() {
        return section.hashCode();
    }

    @Override
    public String toString() {
        return "SettingsDetailScreen(section=" + section + ")";
    }
}
