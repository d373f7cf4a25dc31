/*
 * Passes the text, selection value and classifier through to SelectionHelper.classify for this
 * helper.
 */
package app.core

import android.view.textclassifier.TextClassifier

internal suspend fun suggestSelection(helper: SelectionHelper, text: CharSequence, selection: Long, classifier: TextClassifier) {
    SelectionHelper.classify(helper, text, selection, classifier)
}
