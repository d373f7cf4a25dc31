// The account page's own types that AccountScreen names: its sections, the workbench presentation, the callbacks to its route, the entry opened for editing, its error and pending-action values, and the social-auth gate of its binding.
package app.core

import java.util.concurrent.atomic.AtomicLong

/**
 * The account page's sections, in order (ActionDispatcher2 kinds 0-3, then ComposeSlot's LEGAL); the settings
 * rows open the page at one of them (a signed-out click parks the section as the pending action). The decompiled files also call
 * it Request2 (x.R1) and AccountWorkbenchSection.
 */
enum class AccountSection : PendingAction {
    PROFILE, SESSIONS, SECURITY_ACTIVITY, CLOUD, LEGAL;

    companion object {
        /** The enum's serializer (serial name x.R1, DefaultKeyStoreProvider's kind 0), made on first use; SerializerProvider reads it. */
        @JvmField
        val serializerLazy: Lazy<Any?> = lazy(LazyThreadSafetyMode.PUBLICATION, DefaultKeyStoreProvider(0)::invoke)
    }
}

/**
 * What the account workbench shows, built by AccountScreen on each pass: the signed-in account,
 * one presentation per login channel, the security events and their load state, the entitlement
 * and its load state, the legal documents, the profile's field values, and whether an account
 * action is running.
 */
class AccountWorkbenchPresentation(
    @JvmField val account: CloudAccount,
    @JvmField val providers: List<AccountProviderPresentation>,
    @JvmField val events: List<*>,
    @JvmField val eventsLoading: Boolean,
    @JvmField val eventsMessage: String?,
    @JvmField val notices: List<*>,
    @JvmField val entitlementLoading: Boolean,
    @JvmField val entitlementMessage: String?,
    @JvmField val entitlement: JobsResult?,
    @JvmField val legalDocuments: DocumentInfo?,
    @JvmField val fieldValues: Map<*, *>,
    @JvmField val busy: Boolean,
    @JvmField val callbacks: AccountCallbacks?,
)

/** What the account page hands back to its route: leaving the page. */
class AccountCallbacks(@JvmField val onBack: () -> Unit)

/** A workbench entry opened in the page's dialog: the section it belongs to, the field it edits and the entry's own field values. */
class WorkbenchSelection(
    @JvmField val section: AccountSection,
    @JvmField val field: String,
    @JvmField val fieldValues: Map<String, String>,
)

/** The page's error: the message shown above the workbench; tapping it runs the stored retry. */
class AccountError(@JvmField val message: String)

/** An account action waiting for its confirmation (signing out, deleting the account), which hides the selection dialog. */
enum class PendingOperation { SIGN_OUT, DELETE_ACCOUNT }

/**
 * The gate of the account page's social sign-in (binding a channel): each start opens a new
 * attempt, and a result that arrives for an older attempt is dropped.
 */
class AccountSocialAuthGate {
    private val attempts = AtomicLong()

    fun begin(): Long = attempts.incrementAndGet()

    fun isCurrent(attempt: Long): Boolean = attempts.get() == attempt

    fun cancel() {
        attempts.incrementAndGet()
    }
}

/** The owner that AccountBindAction's function reference names (the file class of the account page's bind). */
class AccountScreenOwner private constructor()
