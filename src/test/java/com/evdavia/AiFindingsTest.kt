package com.evdavia

import app.core.AiMode
import app.core.Confidence
import app.core.DiagnosisReport
import app.core.FindingsParser
import app.core.PreparedData
import app.core.PreparedSource
import app.core.ReportMetadata
import app.core.Severity
import app.core.renderReportMarkdown
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withContext
import org.json.JSONArray
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * How the app reads an AI provider's reply into a diagnosis report (app.core.FindingsParser) and
 * writes the report out as Markdown (renderReportMarkdown).
 */
@RunWith(RobolectricTestRunner::class)
class AiFindingsTest {
    private val meta = ReportMetadata(AiMode.CUSTOM, "api.example.com", "m1", listOf("klippy.log", "printer.cfg"), 5120L, 2, 1, 0)
    private val prepared = PreparedData(null, "printer-1", "Voron", meta)

    @Suppress("UNCHECKED_CAST")
    private fun parse(reply: String): DiagnosisReport = runBlocking {
        withContext(Dispatchers.IO, FindingsParser(reply, PreparedSource(prepared), null) as suspend CoroutineScope.() -> Any?) as DiagnosisReport
    }

    @Test
    fun aFencedJsonReplyBecomesFindings() {
        val findings = JSONArray()
            .put(JSONObject().put("title", "  Heater fault ").put("evidence", JSONArray().put(" temp 25 ").put(""))
                .put("possible_causes", JSONArray().put("Thermistor")).put("manualActions", JSONArray().put("Check wiring"))
                .put("confidence", "HIGH"))
            .put(JSONObject().put("title", "   ").put("confidence", "low"))
            .put("not an object")
            .put(JSONObject().put("title", "Second").put("confidence", "sure"))
        val json = JSONObject().put("summary", "Hot end fault").put("severity", "Critical").put("findings", findings)
            .put("safety_notes", JSONArray().put("Power off first"))
        val report = parse("Here is the result:\n```json\n$json\n```\nThanks")

        assertEquals("Hot end fault", report.summary)
        assertEquals(Severity.CRITICAL, report.severity)
        assertNull(report.rawOutput)
        assertEquals("Voron", report.printerName)
        // A blank title drops the finding, a non-object entry is skipped.
        assertEquals(listOf("Heater fault", "Second"), report.findings.map { it.title })
        val first = report.findings[0]
        assertEquals(listOf("temp 25"), first.evidence)
        assertEquals(listOf("Thermistor"), first.possibleCauses)
        assertEquals(Confidence.HIGH, first.confidence)
        assertEquals(Confidence.UNKNOWN, report.findings[1].confidence)
        assertEquals(listOf("Power off first"), report.safetyNotes)

        // A blank summary and an unknown severity fall back.
        val bare = parse("{\"summary\":\"  \",\"severity\":\"bad\",\"findings\":[]}")
        assertEquals("诊断已完成", bare.summary)
        assertEquals(Severity.UNKNOWN, bare.severity)
    }

    @Test
    fun aReplyWithoutJsonIsKeptRedactedAsRawText() {
        val report = parse("\n\n  The nozzle is clogged.\napi_key = sk-live-99\n")
        assertEquals("The nozzle is clogged.", report.summary)
        assertEquals(Severity.UNKNOWN, report.severity)
        assertTrue(report.findings.isEmpty())
        val raw = report.rawOutput!!
        assertFalse(raw.contains("sk-live-99"))
        assertTrue(raw.contains("<redacted:secret:"))
    }

    @Test
    fun theReportIsWrittenAsMarkdown() {
        val text = renderReportMarkdown(parse("{\"summary\":\"S\",\"severity\":\"warning\",\"findings\":[{\"title\":\"T\",\"evidence\":[\"E\"],\"confidence\":\"medium\"}]}"))
        assertTrue(text, text.startsWith("# PrintDeck AI 诊断\n\n- 打印机：Voron\n- 供应商：api.example.com\n- 模型：m1\n- 严重程度：warning\n\n## 摘要\n\nS\n"))
        assertTrue(text, text.contains("\n## 1. T\n\n置信度：medium\n\n### 证据\n\n- E\n"))
        // Empty lists write no heading.
        assertFalse(text.contains("### 可能原因"))
        assertTrue(text, text.endsWith("- 文件：klippy.log, printer.cfg\n- 请求：5120 字节\n- 脱敏：2 处\n- 截断：1 项\n- 省略：0 项\n"))
    }
}
