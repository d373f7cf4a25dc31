/*
 * Fetches the server's announcement list, dismissed entries included, and turns it into a sorted
 * list of MoonrakerAnnouncement records. invoke builds a fresh instance through create, carrying
 * over only the client, then runs invokeSuspend with Unit. invokeSuspend makes one getJson call,
 * walks the returned array and returns the sorted list directly.
 */
package app.core;

import java.util.Locale;

import org.json.JSONArray;
import org.json.JSONObject;
import kotlin.Unit;
import kotlinx.coroutines.CoroutineScope;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.Continuation;
import kotlin.collections.builders.ListBuilder;

public final class AnnouncementsFetcher extends ArityLambda implements ComposeContentAction {
    public final MoonrakerClient client;

    public AnnouncementsFetcher(MoonrakerClient moonrakerClient, Continuation continuation) {
        super(2, continuation);
        this.client = moonrakerClient;
    }

    @Override // app.core.ComposeContentAction
    public final Object invoke(Object obj, Object obj2) {
        return ((AnnouncementsFetcher) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override // app.core.ArityLambda
    public final Continuation create(Object obj, Continuation continuation) {
        return new AnnouncementsFetcher(this.client, continuation);
    }

    @Override // app.core.ArityLambda
    public final Object invokeSuspend(Object obj) {
        MoonrakerAnnouncement announcement;
        Object suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.u(obj);
        // The query asks for dismissed entries too, so they arrive alongside active ones with
        // their dismissed flag set.
        JSONObject response = this.client.getJson("/server/announcements/list?include_dismissed=true", new Integer(1048576));
        // Accepts both a response wrapped in a result object and a bare one; without result the
        // top-level object is read instead.
        JSONObject result = response.optJSONObject("result");
        if (result == null) {
            result = response;
        }
        JSONArray items = result.optJSONArray("entries");
        // Looks for the array under entries first, then under announcements; if neither exists the
        // loop runs zero times and an empty list is returned.
        if (items == null && (items = result.optJSONArray("announcements")) == null) {
            items = new JSONArray();
        }
        ListBuilder entries = CollectionsKt.A();
        int count = items.length();
        for (int i = 0; i < count; i++) {
            JSONObject item = items.optJSONObject(i);
            // Elements that are not JSON objects are skipped without error.
            if (item != null) {
                String rawId = item.optString("entry_id");
                ProfileInstallerUtils.requireNonNullNamed(rawId, "optString(...)");
                // optString yields an empty string for a missing key, so an absent or
                // whitespace-only entry_id becomes "" here, is mapped to null below, and the entry
                // is dropped.
                String id = StringUtils.trim(rawId).toString();
                if (id.length() <= 0) {
                    id = null;
                }
                if (id != null) {
                    String rawTitle = item.optString("title");
                    ProfileInstallerUtils.requireNonNullNamed(rawTitle, "optString(...)");
                    String title = StringUtils.trim(rawTitle).toString();
                    // A blank title falls back to the id, so every kept entry has a non-empty
                    // title.
                    if (StringUtils.isBlank(title)) {
                        title = id;
                    }
                    String rawUrl = item.optString("url");
                    ProfileInstallerUtils.requireNonNullNamed(rawUrl, "optString(...)");
                    String url = StringUtils.trim(rawUrl).toString();
                    String rawDescription = item.optString("description");
                    ProfileInstallerUtils.requireNonNullNamed(rawDescription, "optString(...)");
                    String description = StringUtils.trim(rawDescription).toString();
                    String rawPriority = item.optString("priority");
                    ProfileInstallerUtils.requireNonNullNamed(rawPriority, "optString(...)");
                    // Priority is matched case-insensitively with the root locale: "HIGH" maps to
                    // HIGH, while a missing key ("") or any other word maps to UNKNOWN.
                    String lowerCase = rawPriority.toLowerCase(Locale.ROOT);
                    ProfileInstallerUtils.requireNonNullNamed(lowerCase, "toLowerCase(...)");
                    AnnouncementPriority priority = lowerCase.equals("normal") ? AnnouncementPriority.NORMAL : lowerCase.equals("high") ? AnnouncementPriority.HIGH : AnnouncementPriority.UNKNOWN;
                    // The three timestamps are nullable Doubles read through optNonNegativeDouble;
                    // dismissed defaults to false when the key is absent.
                    Double date = ProfileInstallerUtils.optNonNegativeDouble("date", item);
                    boolean dismissed = item.optBoolean("dismissed");
                    Double dateDismissed = ProfileInstallerUtils.optNonNegativeDouble("date_dismissed", item);
                    Double dismissWake = ProfileInstallerUtils.optNonNegativeDouble("dismiss_wake", item);
                    String rawSource = item.optString("source");
                    ProfileInstallerUtils.requireNonNullNamed(rawSource, "optString(...)");
                    String source = StringUtils.trim(rawSource).toString();
                    String rawFeed = item.optString("feed");
                    ProfileInstallerUtils.requireNonNullNamed(rawFeed, "optString(...)");
                    // Argument order is id, url, title, which is not the order the fields were
                    // read in.
                    announcement = new MoonrakerAnnouncement(id, url, title, description, priority, date, dismissed, dateDismissed, dismissWake, source, StringUtils.trim(rawFeed).toString());
                } else {
                    announcement = null;
                }
                if (announcement != null) {
                    entries.add(announcement);
                }
            }
        }
        // The collected entries are ordered with a FieldComparator wrapping a Comparator2 before
        // being returned.
        return ListUtils.sortedWith(CollectionsKt.ao(entries), new FieldComparator(5, new Comparator2(17)));
    }
}
