// The serializers of the destinations that carry a value (a settings section, a printer), with which the main scaffold's back stack is saved and restored.
package app.core

import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.PrimitiveKind
import kotlinx.serialization.descriptors.PrimitiveSerialDescriptor
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

/** A settings page, saved as its section's name. */
object SettingsDetailScreenSerializer : KSerializer<SettingsDetailScreen> {
    override val descriptor: SerialDescriptor = PrimitiveSerialDescriptor("app.core.SettingsDetailScreen", PrimitiveKind.STRING)

    override fun serialize(encoder: Encoder, value: SettingsDetailScreen) = encoder.encodeString(value.section.name)

    override fun deserialize(decoder: Decoder): SettingsDetailScreen = SettingsDetailScreen(SettingsSection.valueOf(decoder.decodeString()))
}

/** A printer's detail page, saved as the printer's id. */
object DetailScreenSerializer : KSerializer<DetailScreen> {
    override val descriptor: SerialDescriptor = PrimitiveSerialDescriptor("app.core.DetailScreen", PrimitiveKind.STRING)

    override fun serialize(encoder: Encoder, value: DetailScreen) = encoder.encodeString(value.printerId)

    override fun deserialize(decoder: Decoder): DetailScreen = DetailScreen(decoder.decodeString())
}
