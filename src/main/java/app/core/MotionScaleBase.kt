package app.core

import androidx.compose.ui.MotionDurationScale

/** compose-ui's MotionDurationScale for Java: the CoroutineContext.Element members are Kotlin's defaults; subclasses give getScale(). */
abstract class MotionScaleBase : MotionDurationScale {
    final override val scaleFactor: Float get() = getScale()

    abstract fun getScale(): Float
}
