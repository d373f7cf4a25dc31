/*
 * Passes each value of cloud.deletionReceiptFlow to viewModel.handleEntitlement.
 */
package app.core

suspend fun collectEntitlements(cloud: CloudSessionManager, viewModel: AuthStateViewModel) {
        BlendModeUtils.collectEach(cloud.deletionReceiptFlow, viewModel::handleEntitlement)
    }
