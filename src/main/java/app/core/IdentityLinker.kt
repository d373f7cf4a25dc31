/*
 * Links an external identity to the account. It opens a session for provider and token, signs an
 * identity.link field set with the session's access token, and POSTs it. The first run may suspend
 * in openSession at state 1. Whether the session arrives directly or on resume, the code after the
 * branch builds the body and returns the parsed response from a request that does not suspend.
 */
package app.core

import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlinx.coroutines.CoroutineScope
import org.json.JSONObject

class IdentityLinker(val client: AccountRepository, val provider: String, val token: String, val request: AccountRequest, continuation: Continuation<Any?>?) : SuspendBlock(2, continuation), Function2<Any?, Any?, Any?> {
    var state: Int = 0

    override fun invoke(p1: Any?, p2: Any?): Any? {
        return (create(p1 as CoroutineScope, p2 as Continuation<*>) as IdentityLinker).invokeSuspend(Result.success(Unit))
    }

    override fun create(value: Any?, continuation: Continuation<*>): Continuation<Unit> {
        return IdentityLinker(client, provider, token, request, continuation as Continuation<Any?>)
    }

    override fun invokeSuspend(resumed: Result<Any?>): Any? {
        val result = resumed.raw
        var value = result
        val coroutineSuspended = COROUTINE_SUSPENDED
        val k = state
        if (k != 0) {
            if (k != 1) {
                throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
            }
            ResultKt.throwOnFailure(value)
        } else {
            ResultKt.throwOnFailure(value)
            state = 1
            value = client.openSession(provider, token, this)
            if (value === coroutineSuspended) {
                return coroutineSuspended
            }
        }
        // value is either openSession's direct result or the resumed result, and in both cases it
        // is treated as the ClientScope.
        val session = value as ClientScope
        val obj = AccountRepository.buildSignedFields(client, "identity.link", session.accessToken)
        // The identity id is appended to the path unchanged.
        val s = "/api/v3/account/identities/".plus(request.identity.id)
        // The body starts as a JSONObject built from request.payload, and each signed field is put
        // on top. A key present in both therefore ends up with the signed value.
        val obj1 = JSONObject(request.payload)
        val iterator = obj.keys()
        while (iterator.hasNext()) {
            val s1 = iterator.next()
            obj1.put(s1, obj.get(s1))
        }
        return AccountRepository.parseResult(client, session, CloudCodec.readJson(client.request("POST", s, obj1, session.accessToken, false)))
    }
}
