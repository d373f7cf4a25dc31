/*
 * Click action that chooses between asking for notification permission, starting the cloud account
 * flow, and opening the system notification settings. invoke checks the captured account first,
 * then the auth callback and non-auth flag, then the permission-needed state. It returns Unit in
 * every case. It only writes to the captured states or starts an activity, and keeps no state of
 * its own.
 */
package app.core;

import androidx.compose.runtime.MutableState;
import android.content.Context;

import java.time.format.DateTimeFormatter;
import kotlin.Unit;

public final class PermissionLaunchTask implements ClearCallback {
    public final CloudAccount $accountState;
    public final MutableState $pendingRequest$delegate;
    public final JobsResult $authCallback;
    public final boolean $buildRoute;
    public final Context $context;
    public final boolean $isNonAuth;
    public final Callback $onOpenAuthUrl;
    public final MutableState $pendingAutoSave$delegate;
    public final MutableState $pendingLoad$delegate;
    public final MutableState $requestNotificationPermission$delegate;
    public final MutableState $selectedThumbnailId;
    public final Counter2 $thumbView$delegate;
    public final MutableState $permissionNeeded$delegate;

    public PermissionLaunchTask(CloudAccount accountState, JobsResult authCallback, boolean isNonAuth, Context context, MutableState requestNotificationPermission, boolean buildRoute, Callback onOpenAuthUrl, MutableState pendingLoad, MutableState selectedThumbnailId, MutableState pendingAutoSave, MutableState pendingRequest, Counter2 thumbView, MutableState permissionNeeded) {
        this.$accountState = accountState;
        this.$authCallback = authCallback;
        this.$isNonAuth = isNonAuth;
        this.$context = context;
        this.$requestNotificationPermission$delegate = requestNotificationPermission;
        this.$buildRoute = buildRoute;
        this.$onOpenAuthUrl = onOpenAuthUrl;
        this.$pendingLoad$delegate = pendingLoad;
        this.$selectedThumbnailId = selectedThumbnailId;
        this.$pendingAutoSave$delegate = pendingAutoSave;
        this.$pendingRequest$delegate = pendingRequest;
        this.$thumbView$delegate = thumbView;
        this.$permissionNeeded$delegate = permissionNeeded;
    }

    @Override
    public final Object invoke() {
        // With no account, the permission-request state is set to true and nothing else runs, even
        // when an auth callback exists.
        if (this.$accountState == null) {
            MutableState permissionState = this.$requestNotificationPermission$delegate;
            DateTimeFormatter formatter = AgentSettingsPanels.TIME_FORMATTER;
            permissionState.setValue(Boolean.TRUE);
        } else if (this.$authCallback != null && !this.$isNonAuth) {
            AccountSection source = AccountSection.CLOUD;
            Counter2 thumbView = this.$thumbView$delegate;
            MutableState pendingRequest = this.$pendingRequest$delegate;
            MutableState pendingAutoSave = this.$pendingAutoSave$delegate;
            MutableState pendingLoad = this.$pendingLoad$delegate;
            MutableState selectedThumbnailId = this.$selectedThumbnailId;
            SettingsContent2.handleAccountClick(this.$buildRoute, this.$onOpenAuthUrl, pendingLoad, selectedThumbnailId, pendingAutoSave, pendingRequest, thumbView, source);
        } else {
            DateTimeFormatter formatter = AgentSettingsPanels.TIME_FORMATTER;
            // The fallback opens notification settings only when the permission-needed state holds
            // true; otherwise the click does nothing. The state must hold a non-null Boolean for
            // the unboxing.
            if ((Boolean)this.$permissionNeeded$delegate.getValue()) {
                Context context = this.$context;
                context.startActivity(PrinterUtils.notificationSettingsIntent(context));
            }
        }

        return Unit.INSTANCE;
    }
}
