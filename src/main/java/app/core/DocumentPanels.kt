// The legal-document pieces of the privacy and login panels: the internal-publication banner, the links to a document set's documents, and the set's body.
package app.core

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalUriHandler
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

/**
 * Shown when a document set's publicationStatus is "internal": the documents are not the published
 * ones. Text sizes follow [scale] as the panel's texts do (0.015 × scale).
 */
@Composable
fun InternalBanner(scale: Float, modifier: Modifier?) {
    Surface(
        modifier = (modifier ?: Modifier).fillMaxWidth(),
        color = MaterialTheme.colorScheme.errorContainer,
        shape = MaterialTheme.shapes.small,
    ) {
        Text(
            "当前文档为内部发布版本，仅供测试",
            modifier = Modifier.padding(8.dp),
            color = MaterialTheme.colorScheme.onErrorContainer,
            fontSize = (scale * 0.015f).sp,
        )
    }
}

/** One link per type in [types] whose document the set holds; a click opens the document's URL. */
@Composable
fun DocumentLinks(
    document: DocumentInfo,
    scale: Float,
    modifier: Modifier = Modifier,
    types: List<DocumentType> = DocumentType.values().toList(),
) {
    val uriHandler = LocalUriHandler.current
    Column(modifier) {
        for (type in types) {
            val entry = document.documents[type] ?: continue
            TextButton(onClick = { uriHandler.openUri(entry.url) }) {
                Text(entry.title, fontSize = (scale * 0.016f).sp)
            }
        }
    }
}

/**
 * The set's body, scrolled within [maxHeight]: operator and data region, the documents' links
 * ([types], or all) and the support contacts.
 */
@Composable
fun DocumentBody(
    document: DocumentInfo,
    maxHeight: Float,
    modifier: Modifier,
    types: List<DocumentType>? = null,
) {
    Column(modifier.heightIn(max = maxHeight.dp).verticalScroll(rememberScrollState())) {
        Text("运营主体：" + document.operatorLegalName, style = MaterialTheme.typography.bodyMedium)
        Text("数据存储地：" + document.dataRegion, style = MaterialTheme.typography.bodyMedium)
        DocumentLinks(document, 1000f, Modifier.fillMaxWidth(), types ?: DocumentType.values().toList())
        val support = document.support
        if (support != null) {
            Text("联系邮箱：" + support.email, style = MaterialTheme.typography.bodySmall)
            Text("QQ 群：" + support.qqGroup, style = MaterialTheme.typography.bodySmall)
            Text("服务时间：" + support.serviceHours, style = MaterialTheme.typography.bodySmall)
        }
    }
}
