// The label of AgentSettingsPanels.renderBrandButton's sign-in button: a spinner while the sign-in runs,
// otherwise the channel's brand mark and the label, sized by the panel width like the panel's own texts.
package app.core

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

class BrandButtonContent(
    private val brandIcon: Int,
    private val enabled: Boolean,
    private val loading: Boolean,
    private val serviceScale: Float,
    private val platform: LoginChannel,
    private val isLoggedIn: Boolean,
    private val label: String,
) : ButtonLabel {
    override fun invoke(p1: Any?, p2: Any?, p3: Any?): Any? {
        val composer = p2 as Composer
        val changed = p3 as Int
        if ((changed and 17) == 16 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            // enabled and isLoggedIn change nothing here: the button itself is disabled through enabled.
            val content: @Composable () -> Unit = {
                if (loading) {
                    CircularProgressIndicator(Modifier.size((0.02f * serviceScale).dp), strokeWidth = 2.dp)
                } else {
                    Image(painterResource(brandIcon), platform.label, Modifier.size((0.02f * serviceScale).dp))
                    Spacer(Modifier.width((0.01f * serviceScale).dp))
                    Text(label, fontSize = (0.014f * serviceScale).sp)
                }
            }
            @Suppress("UNCHECKED_CAST")
            (content as (Composer, Int) -> Unit).invoke(composer, 0)
        }
        return Unit
    }
}
