// An ONVIF imaging setting: its path in ImagingSettings ("Exposure/Mode"), its label, the numeric range or the choices the camera offers, and the group mode it needs to apply.
package app.core

data class SettingSpec(
    @JvmField val path: String,
    @JvmField val label: String,
    @JvmField val range: FloatRange? = null,
    @JvmField val options: List<String> = emptyList(),
    @JvmField val requiredValue: String? = null,
) {
    /** Java's form with a defaults mask: bit 2 drops the range, bit 3 the options, bit 4 the required mode. */
    constructor(path: String, mask: Int, label: String, requiredValue: String?) : this(
        path,
        label,
        null,
        emptyList(),
        if (mask and 16 != 0) null else requiredValue,
    )

    // The path also serves as the setting's key in the value map.
    @JvmField val name: String = path
    @JvmField val key: String = path

    val extra: String?
        get() = requiredValue
}
