/*
 * Coroutine body that loads one directory listing from the server and turns its JSON into a
 * GcodeListResult. invoke builds a fresh instance with the same root, path and client through
 * create and runs invokeSuspend, which has no suspension point. The root and path are validated,
 * the request is sent with extended=true, and directories and files are parsed into one list. That
 * list is sorted, and disk usage is attached when the server reports it.
 */
package app.core;

import kotlin.coroutines.Continuation;

import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlinx.coroutines.CoroutineScope;
import kotlin.collections.builders.ListBuilder;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;

public final class LoadDirectoryFiles extends ArityLambda implements ComposeContentAction {
    public final MoonrakerClient api;
    public final String rootName;
    public final String path;

    public LoadDirectoryFiles(String str, String str2, Continuation iy, MoonrakerClient moonrakerClient) {
        super(2, iy);
        this.rootName = str;
        this.path = str2;
        this.api = moonrakerClient;
    }

    @Override // app.core.ComposeContentAction
    public final Object invoke(Object obj, Object obj2) {
        // Each call gets its own instance bound to the given continuation, so one
        // LoadDirectoryFiles can be invoked repeatedly.
        return ((LoadDirectoryFiles) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override // app.core.BaseContinuation
    public final Continuation create(Object obj, Continuation iy) {
        return new LoadDirectoryFiles(this.rootName, this.path, iy, this.api);
    }

    @Override // app.core.BaseContinuation
    public final Object invokeSuspend(Object obj) {
        ConfigFile fileSummary;
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        aE0.u(obj);
        String str = this.rootName;
        // Both checks run before the path is resolved and put in the URL; the file path check is
        // passed true.
        MoonrakerFilesKt.validateFileRoot(str);
        String str2 = this.path;
        MoonrakerFilesKt.validateFilePath(str2, true);
        String strResolveRelativePath = MoonrakerFilesKt.resolveRelativePath(str, str2);
        String str3 = "/server/files/directory?path=" + PrinterStatusUtils.encodeUrlComponentUnchecked(strResolveRelativePath) + "&extended=true";
        // Passed to getJson as the limit, 1048576 being 1024 × 1024.
        Integer limit = new Integer(1048576);
        JSONObject jSONObjectOptJSONObject = this.api.getJson(str3, limit).optJSONObject("result");
        // Missing result or root_info objects become empty ones, so the lookups below fall back to
        // their defaults.
        if (jSONObjectOptJSONObject == null) {
            jSONObjectOptJSONObject = new JSONObject();
        }
        JSONObject jSONObjectOptJSONObject2 = jSONObjectOptJSONObject.optJSONObject("root_info");
        if (jSONObjectOptJSONObject2 == null) {
            jSONObjectOptJSONObject2 = new JSONObject();
        }
        // The root_info name is kept only when q00.n matches it against the requested root;
        // otherwise the requested root name stays.
        String strOptString = jSONObjectOptJSONObject2.optString("name", str);
        if (!q00.n(strOptString, str)) {
            strOptString = null;
        }
        if (strOptString != null) {
            str = strOptString;
        }
        // A root without a permissions entry is treated as "ro".
        String permissions = jSONObjectOptJSONObject2.optString("permissions", "ro");
        q00.s(permissions, "optString(...)");
        FileRootInfo de0Var = new FileRootInfo(str, permissions);
        ListBuilder entries = h11.A();
        JSONArray jSONArrayOptJSONArray = jSONObjectOptJSONObject.optJSONArray("dirs");
        if (jSONArrayOptJSONArray == null) {
            jSONArrayOptJSONArray = new JSONArray();
        }
        int length = jSONArrayOptJSONArray.length();
        // Array items that are not objects, or that parseFileEntry rejects with null, are skipped.
        // Directories are added before files, but the sort below sets the final order.
        for (int i = 0; i < length; i++) {
            JSONObject jSONObjectOptJSONObject3 = jSONArrayOptJSONArray.optJSONObject(i);
            if (jSONObjectOptJSONObject3 != null && (fileSummary = PrinterStatusUtils.parseFileEntry(jSONObjectOptJSONObject3, str2, true)) != null) {
                entries.add(fileSummary);
            }
        }
        JSONArray jSONArrayOptJSONArray2 = jSONObjectOptJSONObject.optJSONArray("files");
        if (jSONArrayOptJSONArray2 == null) {
            jSONArrayOptJSONArray2 = new JSONArray();
        }
        int length2 = jSONArrayOptJSONArray2.length();
        for (int i2 = 0; i2 < length2; i2++) {
            JSONObject jSONObjectOptJSONObject4 = jSONArrayOptJSONArray2.optJSONObject(i2);
            if (jSONObjectOptJSONObject4 != null) {
                ConfigFile fileSummary2 = PrinterStatusUtils.parseFileEntry(jSONObjectOptJSONObject4, str2, false);
                if (fileSummary2 != null) {
                    // Thumbnails are only looked up under the "gcodes" root; other roots always
                    // get no thumbnail.
                    boolean isGcodes = str.equals("gcodes");
                    String filePath = fileSummary2.path;
                    ThumbnailInfo thumbnail;
                    if (isGcodes) {
                        thumbnail = this.api.pickLargestThumbnail(filePath, jSONObjectOptJSONObject4);
                    } else {
                        thumbnail = null;
                    }
                    String thumbnailPath = thumbnail != null ? thumbnail.path : null;
                    if (thumbnailPath == null) {
                        // With no thumbnail, the entry gets an empty path and a 0 × 0 size instead
                        // of nulls.
                        thumbnailPath = "";
                    }
                    int thumbnailWidth = thumbnail != null ? thumbnail.width : 0;
                    int thumbnailHeight = thumbnail != null ? thumbnail.height : 0;
                    String name = fileSummary2.name;
                    q00.t(name, "name");
                    q00.t(filePath, "path");
                    FileType kind = fileSummary2.type;
                    q00.t(kind, "kind");
                    String filePermissions = fileSummary2.permissions;
                    q00.t(filePermissions, "permissions");
                    // Rebuilds the parsed entry with the thumbnail fields added; name, path, type,
                    // size, modified time and permissions are copied unchanged.
                    entries.add(new ConfigFile(name, filePath, kind, fileSummary2.size, fileSummary2.modified, filePermissions, thumbnailPath, thumbnailWidth, thumbnailHeight));
                }
            }
        }
        java.util.List builtEntries = h11.ao(entries);
        List sortedListOfFileSummaries = CollectionsKt.sortedWith(builtEntries, new FieldComparator(7, new Comparator2(19)));
        JSONObject jSONObjectOptJSONObject5 = jSONObjectOptJSONObject.optJSONObject("disk_usage");
        DiskUsage diskUsage = null;
        // Without a disk_usage object the result carries null. Negative totals are clamped to 0;
        // for example total -1 and free 500 give DiskUsage(0, 500).
        if (jSONObjectOptJSONObject5 != null) {
            long total = jSONObjectOptJSONObject5.optLong("total", 0L);
            long free = jSONObjectOptJSONObject5.optLong("free", 0L);
            diskUsage = new DiskUsage(total < 0L ? 0L : total, free >= 0L ? free : 0L);
        }
        // The result carries the path as requested, not the resolved relative path.
        return new GcodeListResult(de0Var, str2, sortedListOfFileSummaries, diskUsage);
    }
}
