/*
 * Gets a TextClassifier under the holder's mutex, reusing the cached one unless it is destroyed
 * and otherwise obtaining one through YF0.k with CreateClassifierTask. It then runs ClassifyTask
 * through YF0.k after unlocking, so only the lookup is serialized.
 */
package app.core

import android.view.textclassifier.TextClassifier

internal class TextClassifierLoader(private val holder: TextClassificationSessionCreator, private val block: Function2<*, *, *>) {
    suspend operator fun invoke(): Any? {
        holder.mutex.lock()
        val classifier = try {
            holder.classifier?.takeIf { !it.isDestroyed }
                ?: YF0.k(300L, CreateClassifierTask(holder, null)) as TextClassifier?
        } finally {
            holder.mutex.unlock(null)
        }
        val data = ClassifyTask(classifier, block, null)
        return YF0.k(200L, data)
    }
}
