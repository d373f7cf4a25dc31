package app.core

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorProducer

/** compose's ColorProducer for Java (its invoke is name-mangled): subclasses return the packed color from colorValue(). */
abstract class ColorProducerBase : ColorProducer {
    final override fun invoke(): Color = Color(colorValue().toULong())

    abstract fun colorValue(): Long
}
