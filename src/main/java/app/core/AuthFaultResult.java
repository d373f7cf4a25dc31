/*
 * Holds a response's code, entries and raw body, and decides whether that body is a fault about
 * authentication. isAuthenticationFault parses the body into an element tree, walks the "Value"
 * elements under every "Fault" element and stops at the first value whose name, with any namespace
 * prefix stripped, is one of three known names. Any throwable raised while parsing or walking is
 * caught and the answer becomes false.
 */
package app.core;

import java.util.ArrayList;
import java.util.List;
import kotlin.Result.Failure;

public final class AuthFaultResult {
    public final Integer code;
    public final List<String> entries;
    public final String body;

    public AuthFaultResult(Integer num, List<String> list, String str) {
        this.code = num;
        this.entries = list;
        this.body = str;
    }

    public final boolean isAuthenticationFault() {
        Object obj;
        try {
            ArrayList<SoapResponse> temp0 = AppUtils.parseXmlTree(this.body).findElements("Fault");
            boolean found = false;
            faults:
            for (SoapResponse faultNode : temp0) {
                ArrayList<SoapResponse> temp3 = faultNode.findElements("Value");
                // For example, a value text of " wsse:FailedAuthentication " is cut after its last
                // colon and trimmed to "FailedAuthentication", which matches; text with no colon
                // is used whole.
                for (SoapResponse tNode : temp3) {
                    // Fault codes are compared without their namespace prefix.
                    if (kotlin.collections.SetsKt.setOf(new String[]{"NotAuthorized", "FailedAuthentication", "MessageExpired"}).contains(StringUtils.trim(StringUtils.substringAfterLast(tNode.text, ':', tNode.text)).toString())) {
                        found = true;
                        // The labelled break leaves both loops at once, so later faults are not
                        // examined after the first match.
                        break faults;
                    }
                }
            }
            obj = Boolean.valueOf(found);
        } catch (Throwable temp7) { obj = ResultHelpers.createFailure(temp7); }
        // A caught throwable is turned into a Failure above, so errors are reported as "not an
        // authentication fault" and never rethrown.
        if (obj instanceof Failure) {
            obj = Boolean.FALSE;
        }
        return ((Boolean) obj).booleanValue();
    }
}
