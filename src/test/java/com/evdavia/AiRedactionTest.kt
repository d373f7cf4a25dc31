package com.evdavia

import app.core.Redactor
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test

/** What the AI diagnosis removes from the text it sends to a provider (app.core.Redactor). */
class AiRedactionTest {
    @Test
    fun secretValuesAreReplacedAndOrdinaryValuesKept() {
        val r = Redactor()
        val json = r.redact("{\"api_key\":\"sk-live-1\",\"extruder_temp\":\"215\",\"nested\":\"{\\\"password\\\":\\\"hunter2\\\"}\"}")
        assertEquals(
            "{\"api_key\":\"<redacted:secret:1>\",\"extruder_temp\":\"215\",\"nested\":\"{\\\"password\\\":\\\"<redacted:secret:2>\\\"}\"}",
            json.text,
        )
        assertEquals(2, json.replacementCount)

        val lines = r.redact("[moonraker]\nrefresh_token = abc123\nAuthorization: Bearer eyJhbGciOi.x\nstate: error")
        assertEquals(
            "[moonraker]\nrefresh_token = <redacted:secret:3>\nAuthorization: <redacted:secret:4>\nstate: error",
            lines.text,
        )
        // A text already redacted goes through unchanged and counts nothing.
        val again = r.redact(lines.text)
        assertEquals(lines.text, again.text)
        assertEquals(0, again.replacementCount)
    }

    @Test
    fun networkAndDeviceIdentifiersGetOnePlaceholderPerValue() {
        val r = Redactor()
        val out = r.redact(
            "hostname: voron24\nGET http://192.168.1.20:7125/printer/info from 10.0.0.5 and 10.0.0.5\n" +
                "mac AA:BB:CC:DD:EE:FF mail me@example.com\ncanbus_uuid: 0a1b2c3d4e5f\nklipper v0.12.0-300 build 1.2.300.4"
        )
        assertEquals(
            "hostname: <redacted:hostname:1>\nGET <redacted:url:1> from <redacted:ip:1> and <redacted:ip:1>\n" +
                "mac <redacted:mac:1> mail <redacted:email:1>\ncanbus_uuid: <redacted:device:1>\nklipper v0.12.0-300 build 1.2.300.4",
            out.text,
        )
        assertEquals(7, out.replacementCount)
        assertFalse(out.text.contains("192.168"))
        assertEquals("ip <redacted:ip:1>", r.redact("ip 10.0.0.5").text)
    }
}
