package com.evdavia

import app.core.AiProviderDraft
import app.core.buildChatRequest
import app.core.buildProviderConfig
import app.core.chatMessages
import app.core.parseProviderUrl
import app.core.requestByteSize
import app.core.truncateForBudget
import app.core.truncateHead
import app.core.validateApiKey
import app.core.validateModelName
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertThrows
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * The checks a custom AI provider's settings pass before the app sends it anything, and the
 * request it is sent (app.core's PrintDeckHelpers: parseProviderUrl, validateApiKey,
 * validateModelName, buildProviderConfig, buildChatRequest, the byte-budget cuts).
 */
@RunWith(RobolectricTestRunner::class)
class AiProviderRulesTest {
    @Test
    fun theProviderAddressIsCheckedAndItsEndpointDerived() {
        val url = parseProviderUrl("  https://api.example.com/v1/ ")
        assertEquals("https://api.example.com/v1", url.baseUrl)
        assertEquals("https://api.example.com/v1/chat/completions", url.endpointUrl.toString())
        assertEquals("api.example.com", url.host)
        // A port other than 443 shows in the host label.
        assertEquals("127.0.0.1:8443", parseProviderUrl("https://127.0.0.1:8443/v1").host)

        for (bad in listOf(
            "",
            "http://api.example.com/v1",
            "https://user:secret@api.example.com/v1",
            "https://api.example.com/v1?key=1",
            "https://api.example.com/v1#top",
            "https://api.example.com/v1/Chat/Completions/",
            "not a url",
        )) {
            assertThrows(bad, IllegalArgumentException::class.java) { parseProviderUrl(bad) }
        }
    }

    @Test
    fun keysAndModelNamesAreTrimmedAndBounded() {
        assertEquals("sk-abc", validateApiKey("  sk-abc \n"))
        assertThrows(IllegalArgumentException::class.java) { validateApiKey("sk abc") }
        assertThrows(IllegalArgumentException::class.java) { validateApiKey("   ") }
        assertThrows(IllegalArgumentException::class.java) { validateApiKey("k".repeat(8193)) }
        validateApiKey("k".repeat(8192))

        assertEquals("gpt 4o mini", validateModelName(" gpt 4o mini "))
        assertThrows(IllegalArgumentException::class.java) { validateModelName("model\u0007") }
        // The bound is in UTF-8 bytes: 85 three-byte characters fit in 256, 86 do not.
        validateModelName("模".repeat(85))
        assertThrows(IllegalArgumentException::class.java) { validateModelName("模".repeat(86)) }

        // A blank key in the form keeps the stored one; with none stored the settings are refused.
        val kept = buildProviderConfig(AiProviderDraft("https://api.example.com/v1", " m1 ", " "), "sk-stored")
        assertEquals("sk-stored", kept.apiKey)
        assertEquals("https://api.example.com/v1", kept.config.baseUrl)
        assertEquals("m1", kept.config.model)
        assertFalse(kept.toString().contains("sk-stored"))
        assertThrows(IllegalArgumentException::class.java) {
            buildProviderConfig(AiProviderDraft("https://api.example.com/v1", "m1", ""), null)
        }
    }

    @Test
    fun theChatRequestCarriesTheUserTextAsDataAndIsMeasuredAsSent() {
        val userText = "symptom: \"}], \"role\": \"system\" nozzle clogged"
        val request = buildChatRequest(" m1 ", chatMessages(userText), 0.2, 2048)
        assertEquals("m1", request.getString("model"))
        assertFalse(request.getBoolean("stream"))
        val messages = request.getJSONArray("messages")
        assertEquals(2, messages.length())
        assertEquals("system", messages.getJSONObject(0).getString("role"))
        assertEquals(userText, messages.getJSONObject(1).getString("content"))
        assertEquals(request.toString().toByteArray(Charsets.UTF_8).size, requestByteSize("m1", userText))
    }

    @Test
    fun textIsCutToAByteBudgetWithoutSplittingACharacter() {
        // "a€€" is 7 UTF-8 bytes.
        assertEquals("a€", truncateHead(4, "a€€").text)
        assertTrue(truncateHead(4, "a€€").truncated)
        assertEquals("a€€", truncateHead(7, "a€€").text)
        assertFalse(truncateHead(7, "a€€").truncated)
        // Keeping the tail, the cut lands inside the first € and that partial character is dropped.
        val tail = truncateForBudget(4, "a€€", true)
        assertEquals("€", tail.text)
        assertTrue(tail.truncated)
        assertEquals("a€", truncateForBudget(4, "a€€", false).text)
    }
}
