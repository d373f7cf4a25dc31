/*
 * Posts the trimmed activation code and parses entitlements from the response body. It stores them
 * under the client lock and returns them.
 */
package app.core

import org.json.JSONObject

/**
 * 兑换激活码，并用返回结果更新会话与订阅状态；接口错误转换为提示文案。
 *
 * @param code 激活码，提交前去掉首尾空白。
 */
suspend fun redeemActivationCode(
    client: CloudSessionManager,
    code: String,
    orderNo: String?,
    paymentToken: String?,
): JobsResult {
    try {
        val body = JSONObject().put("code", code.trim())
        val response = client.request("POST", "/api/v3/activation-codes/redeem", body, orderNo, paymentToken)
        val session = response.session
        val result = parseEntitlements(response.body)
        // requireSession and the write to deletionReceipt happen in one hold of client.lock.
        synchronized(client.lock) {
            client.requireSession(session)
            client.deletionReceipt.value = result
        }
        return result
    } catch (e: CodedStateException) {
        // Known error codes map to fixed messages, and any other code gets the generic retry text.
        // The original exception is kept as the cause.
        val message = when (e.message) {
            "plan_limit_too_low" -> "该激活码的设备额度低于当前绑定数量"
            "activation_code_invalid" -> "激活码无效或已撤销"
            "activation_code_used" -> "激活码已被使用"
            "plan_downgrade_not_supported" -> "有效订阅期间不能兑换更低设备额度"
            else -> "激活失败，请稍后重试"
        }
        throw IllegalStateException(message, e)
    }
}
