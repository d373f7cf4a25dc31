/*
 * Builds a ConfigBlock from source and body, then runs ScopedConfigRun with target, source's scope
 * and flow inside coroutineScope. It returns once that scope's children finish.
 */
package app.core

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.coroutineScope

private class TimeoutJob(private val source: ConfigSource, private val target: ConfigTarget, private val body: suspend CoroutineScope.() -> Unit) { suspend operator fun invoke() { val scope = source.scope; val flow = source.flow; val block = ConfigBlock(source, body); coroutineScope(ScopedConfigRun(target, scope, block, flow)) } }
