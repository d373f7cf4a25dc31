// The rest of class ProfileInstallerUtils: the members whose names are not joined yet (icons, codecs, animation specs,
// profile install). Each moves back into ProfileInstallerUtils.java once what it uses is in the build.
package app.core;
import androidx.compose.ui.node.ComposeUiNode;
import androidx.compose.ui.graphics.vector.PathNode;
import androidx.compose.ui.graphics.vector.PathNode.ArcTo;
import androidx.compose.ui.graphics.vector.PathNode.MoveTo;
import androidx.compose.ui.graphics.vector.VectorKt;
import androidx.compose.ui.graphics.vector.ImageVector;

import androidx.compose.ui.graphics.SolidColor;

import androidx.compose.animation.core.Easing;

import androidx.compose.ui.layout.MeasurePolicy;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.CompositionLocalMap;
import androidx.media3.common.util.ParsableByteArray;
import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.content.res.AssetManager;
import android.os.Build;
import android.text.Layout;
import android.text.StaticLayout;
import android.text.TextDirectionHeuristic;
import android.text.TextPaint;
import android.text.TextUtils;
import android.util.Log;

import androidx.compose.ui.Modifier;
import androidx.compose.ui.input.pointer.PointerInputEventHandler;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.UnknownHostException;
import java.nio.channels.FileChannel;
import java.nio.channels.FileLock;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.Executor;
import java.util.regex.Pattern;

import org.json.JSONArray;
import org.json.JSONObject;
import kotlin.Unit;
import kotlin.collections.EmptyList;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.coroutines.CoroutineContext.Element;
import kotlin.collections.builders.ListBuilder;
import kotlin.coroutines.CoroutineContext;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.text.StringsKt;
import androidx.compose.animation.core.RepeatMode;

public abstract class ProfileInstallerUtils {
    /**
     * Writes the app's baseline profile into the system's current-profile directory and reports
     * each outcome to the callback as a numeric code. Unless forced, it first compares a stored
     * stamp with the package's lastUpdateTime. It then reads dexopt/baseline.prof, merges
     * dexopt/baseline.profm on API 31 and above, transcodes to the task's version and writes the
     * file under a lock. InstallResultNotifier is called on every path that returns normally.
     */
    public static void installProfile(Context context, Executor executor, ResultCallback callback, boolean force) {
        // The package name, application info and assets all come from the application context, so
        // an activity context gives the same result.
        Context applicationContext = context.getApplicationContext();
        String packageName = applicationContext.getPackageName();
        ApplicationInfo applicationInfo = applicationContext.getApplicationInfo();
        AssetManager assetManager = applicationContext.getAssets();
        // Only the base APK's file name is kept; the task carries it to readProfile along with the
        // profile data.
        String apkName = new File(applicationInfo.sourceDir).getName();
        PackageManager packageManager = context.getPackageManager();
        PackageInfo packageInfo;
        try {
            packageInfo = packageManager.getPackageInfo(packageName, 0);
        } catch (PackageManager.NameNotFoundException e) {
            // Without package info there is no lastUpdateTime to compare or store, so the method
            // reports code 7 with the exception and stops.
            callback.deliver(7, e);
            InstallResultNotifier.notifyResult(context, false);
            return;
        }
        File filesDir = context.getFilesDir();
        // A forced install skips the stamp check and always tries to write.
        if (!force) {
            File file = new File(filesDir, "profileinstaller_profileWrittenFor_lastUpdateTime.dat");
            boolean upToDate = false;
            if (file.exists()) {
                long readLong;
                boolean readOk;
                try (DataInputStream dataInputStream = new DataInputStream(new FileInputStream(file))) {
                    readLong = dataInputStream.readLong();
                    readOk = true;
                } catch (IOException e) {
                    readLong = 0L;
                    readOk = false;
                }
                if (readOk) {
                    // Example: stamp 1000 and lastUpdateTime 1000 deliver code 2 and skip the
                    // install; after an app update changes lastUpdateTime to 2000, the profile is
                    // installed again.
                    upToDate = readLong == packageInfo.lastUpdateTime;
                    if (upToDate) {
                        callback.deliver(2, null);
                    }
                }
            }
            if (upToDate) {
                Log.d("ProfileInstaller", "Skipping profile installation for " + context.getPackageName());
                InstallResultNotifier.notifyResult(context, false);
                return;
            }
        }
        Log.d("ProfileInstaller", "Installing profile for " + context.getPackageName());
        // The target is primary.prof in the package's folder under /data/misc/profiles/cur/0.
        File targetFile = new File(new File("/data/misc/profiles/cur/0", packageName), "primary.prof");
        ProfileInstallTask task = new ProfileInstallTask(assetManager, executor, callback, apkName, targetFile);
        // The task's version bytes are written after the magic further down; with none, nothing
        // can be transcoded, so code 3 is reported with the SDK level.
        byte[] desiredVersion = (byte[]) task.profileBytes;
        if (desiredVersion == null) {
            task.reportResult(3, Build.VERSION.SDK_INT);
            InstallResultNotifier.notifyResult(context, false);
            return;
        }
        boolean canWriteTarget;
        // An existing target must be writable; a missing one counts as writable only if this call
        // can create it.
        if (targetFile.exists()) {
            canWriteTarget = targetFile.canWrite();
        } else {
            try {
                canWriteTarget = targetFile.createNewFile();
            } catch (IOException e) {
                canWriteTarget = false;
            }
        }
        if (!canWriteTarget) {
            task.reportResult(4, null);
            InstallResultNotifier.notifyResult(context, false);
            return;
        }
        // Both later writing stages throw IllegalStateException while aotSupported is false, so it
        // has to be set before them.
        task.aotSupported = true;
        byte[] magic = ProfileTranscoder.PROF_MAGIC;
        FileInputStream profileStream;
        try {
            // A missing asset gives code 6 and any other read failure code 7; either way the
            // stream stays null and no profile data is read.
            profileStream = task.openAsset(assetManager, "dexopt/baseline.prof");
        } catch (FileNotFoundException e) {
            callback.deliver(6, e);
            profileStream = null;
        } catch (IOException e) {
            callback.deliver(7, e);
            profileStream = null;
        }
        if (profileStream != null) {
            ProfileMethod[] profile;
            try {
                // The first four bytes must equal PROF_MAGIC; the next four are the source version
                // that readProfile decodes from.
                if (!Arrays.equals(magic, IoUtils.readBytes(profileStream, 4))) {
                    throw new IllegalStateException("Invalid magic");
                }
                profile = ProfileTranscoder.readProfile(profileStream, IoUtils.readBytes(profileStream, 4), (String) task.apkName);
            } catch (IOException e) {
                callback.deliver(7, e);
                profile = null;
            } catch (IllegalStateException e) {
                // A bad magic or malformed content surfaces as IllegalStateException and gives
                // code 8 instead of 7.
                callback.deliver(8, e);
                profile = null;
            } finally {
                // The stream is closed whatever happened while reading; a close failure is
                // reported as code 7 but keeps any profile already read.
                try {
                    profileStream.close();
                } catch (IOException e) {
                    callback.deliver(7, e);
                }
            }
            // Null profile data here makes every later stage a no-op, so nothing is written.
            task.profileData = profile;
        }
        ProfileMethod[] profileData = (ProfileMethod[]) task.profileData;
        // Metadata is read only on API 31 and above, and only when the profile itself was read.
        if (profileData != null && Build.VERSION.SDK_INT >= 31) {
            ProfileInstallTask metadataTask;
            try (FileInputStream metadataStream = task.openAsset(assetManager, "dexopt/baseline.profm")) {
                if (metadataStream != null) {
                    if (!Arrays.equals(ProfileTranscoder.PRFM_MAGIC, IoUtils.readBytes(metadataStream, 4))) {
                        throw new IllegalStateException("Invalid magic");
                    }
                    // readProfileMetadata combines the metadata with the profile already read, for
                    // the task's version; its result replaces the task's profile data.
                    task.profileData = ProfileTranscoder.readProfileMetadata(metadataStream, IoUtils.readBytes(metadataStream, 4), desiredVersion, profileData);
                    metadataTask = task;
                } else {
                    metadataTask = null;
                }
            } catch (FileNotFoundException e) {
                // A missing metadata asset (code 9) or a read failure (code 7) leaves the profile
                // from baseline.prof in place.
                callback.deliver(9, e);
                metadataTask = null;
            } catch (IOException e) {
                callback.deliver(7, e);
                metadataTask = null;
            } catch (IllegalStateException e) {
                // A bad metadata magic or malformed content discards the profile data as well, so
                // nothing is written.
                task.profileData = null;
                callback.deliver(8, e);
                metadataTask = null;
            }
            if (metadataTask != null) {
                task = metadataTask;
            }
        }
        ResultCallback taskCallback = (ResultCallback) task.callback;
        ProfileMethod[] transcodeData = (ProfileMethod[]) task.profileData;
        // Transcoding needs both profile data and version bytes; without either, aotBytes stays
        // unset and nothing is written.
        if (transcodeData != null) {
            byte[] version = (byte[]) task.profileBytes;
            if (version != null) {
                if (!task.aotSupported) {
                    throw new IllegalStateException("This device doesn't support aot. Did you call deviceSupportsAotProfile()?");
                }
                try (ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream()) {
                    // The output starts with the same magic and the task's version, followed by
                    // the profile that writeProfile encodes.
                    byteArrayOutputStream.write(magic);
                    byteArrayOutputStream.write(version);
                    if (!ProfileTranscoder.writeProfile(byteArrayOutputStream, version, transcodeData)) {
                        // When writeProfile returns false, code 5 is reported and no output bytes
                        // are kept.
                        taskCallback.deliver(5, null);
                        task.profileData = null;
                    } else {
                        task.aotBytes = byteArrayOutputStream.toByteArray();
                    }
                } catch (IOException e) {
                    taskCallback.deliver(7, e);
                } catch (IllegalStateException e) {
                    taskCallback.deliver(8, e);
                }
                // The profile data is released after transcoding, whether or not it succeeded.
                task.profileData = null;
            }
        }
        byte[] aprof = (byte[]) task.aotBytes;
        boolean writeSuccess = false;
        if (aprof != null) {
            if (!task.aotSupported) {
                throw new IllegalStateException("This device doesn't support aot. Did you call deviceSupportsAotProfile()?");
            }
            try {
                try (InputStream stream = new ByteArrayInputStream(aprof);
                     FileOutputStream fileOutputStream = new FileOutputStream((File) task.targetFile);
                     FileChannel fileChannel = fileOutputStream.getChannel();
                     FileLock fileLock = fileChannel.tryLock()) {
                    // tryLock returns null when the lock is held elsewhere; that case becomes an
                    // IOException and is reported as code 7.
                    if (fileLock == null || !fileLock.isValid()) {
                        throw new IOException("Unable to acquire a lock on the underlying file channel.");
                    }
                    // The bytes are copied in 512-byte chunks until read returns 0 or less.
                    byte[] buf = new byte[512];
                    while (true) {
                        int read = stream.read(buf);
                        if (read <= 0) {
                            break;
                        }
                        fileOutputStream.write(buf, 0, read);
                    }
                    task.reportResult(1, null);
                }
                // Only counts as written once every stream and the lock closed cleanly.
                writeSuccess = true;
            } catch (FileNotFoundException e) {
                task.reportResult(6, e);
            } catch (IOException e) {
                task.reportResult(7, e);
            } finally {
                // The transcoded bytes and profile data are released whether or not the write
                // succeeded.
                task.aotBytes = null;
                task.profileData = null;
            }
        }
        if (writeSuccess) {
            // The stamp is stored only after a complete write, so a failed write is tried again on
            // the next unforced call.
            writeLastUpdateTime(packageInfo, filesDir);
        }
        // The notifier gets true only for a forced install that wrote the file; an unforced
        // successful write also reports false.
        InstallResultNotifier.notifyResult(context, writeSuccess && force);
    }

    /**
     * Reads a composition local for a modifier node from its layout node's composition local map;
     * the node must be attached, or PreconditionErrors throws first.
     */
    public static final Object readCompositionLocal(Observable observable, MutableState stateHolder) {
        if (!((ModifierNode) observable).node.isAttached) {
            PreconditionErrors.throwIllegalState("Cannot read CompositionLocal because the Modifier node is not currently attached.");
        }
        ComposeNode composeNode = (ComposeNode) NodeUtils.requireLayoutNode(observable).compositionLocalMap;
        // getClass() throws NullPointerException when the layout node has no composition local
        // map, before it is read.
        composeNode.getClass();
        return FlowBuilder.readLocal(composeNode, stateHolder);
    }

    /**
     * Walks up from the delegate's layout node, jumping to the lookahead root of each parent,
     * until the parent has no lookahead root or there is no parent. It then returns the lookahead
     * delegate of that node's outer coordinator. Example: a node whose parent has lookahead root
     * R1, where R1's parent has root R0 and R0's parent has none, moves to R1, then R0, and
     * returns R0's delegate.
     */
    public static final LookaheadDelegate findLastNode(LookaheadDelegate lookaheadDelegate) {
        LayoutNode layoutNode = lookaheadDelegate.nodeCoordinator.layoutNode;
        while (true) {
            LayoutNode parent = layoutNode.getParent();
            LayoutNode parentRoot = null;
            if ((parent != null ? parent.lookaheadRoot : null) == null) {
                break;
            }
            LayoutNode parent2 = layoutNode.getParent();
            if (parent2 != null) {
                parentRoot = parent2.lookaheadRoot;
            }
            // Each step re-reads the parent and null-checks it, so a parent that changes between
            // reads fails here instead of leaving the walk on a null node.
            checkNotNull(parentRoot);
            LayoutNode parent3 = layoutNode.getParent();
            checkNotNull(parent3);
            layoutNode = parent3.lookaheadRoot;
            checkNotNull(layoutNode);
        }
        LookaheadDelegate result = ((NodeCoordinator) layoutNode.nodes.outerCoordinator).getLookaheadDelegate();
        // A node without a lookahead delegate fails with checkNotNull instead of returning null.
        checkNotNull(result);
        return result;
    }

    /**
     * Wraps a duration-based animation in a RepeatableSpec, passing 0 as the second argument.
     */
    public static RepeatableSpec repeatableSpec(DurationBasedSpec animation) {
        RepeatMode repeatMode = RepeatMode.Restart;
        return new RepeatableSpec(animation, 0);
    }

    /**
     * A composable lazy column with defaults. changed carries the caller's per-parameter change
     * bits in three-bit groups and defaults marks the parameters left to their default values. The
     * method works out which inputs changed, fills in defaults on first composition and forwards
     * everything to ComposeKit.lazyList.
     */
    public static final void lazyColumn(int changed, int defaults, OverscrollSpec overscroll, androidx.compose.foundation.layout.Arrangement.Vertical arrangement,
            androidx.compose.ui.Alignment.Horizontal alignment, UiComposer composer, FlingSpec fling, Function1 content, ListState state,
            Modifier modifier, Insets padding, boolean scrollEnabled) {
        composer.startRestartGroup(53695811);
        int dirty;
        // When the caller did not report the modifier's change state, the composer is asked: 4
        // means changed and 2 unchanged.
        if ((changed & 6) == 0) {
            dirty = (composer.changed(modifier) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }
        ListState listState;
        if ((changed & 0x30) == 0) {
            int stateBits;
            // A defaulted list state counts as unchanged (16), since the remembered state is
            // substituted below.
            if ((defaults & 2) == 0) {
                listState = state;
                if (composer.changed(state)) {
                    stateBits = 32;
                } else {
                    stateBits = 16;
                }
            } else {
                listState = state;
                stateBits = 16;
            }
            dirty |= stateBits;
        } else {
            listState = state;
        }
        int paddingDefault = defaults & 4;
        Insets contentPadding;
        // A defaulted padding is marked with 0x180 without asking the composer, because zero
        // insets are created below.
        if (paddingDefault != 0) {
            dirty |= 0x180;
            contentPadding = padding;
        } else if ((changed & 0x180) == 0) {
            contentPadding = padding;
            dirty |= composer.changed(padding) ? 256 : 128;
        } else {
            contentPadding = padding;
        }
        // The next group's bits are set unconditionally.
        int dirtyWithArrangement = dirty | 0xc00;
        androidx.compose.foundation.layout.Arrangement.Vertical verticalArrangement;
        if ((changed & 0x6000) == 0) {
            int arrangementBits;
            if ((defaults & 0x10) == 0) {
                verticalArrangement = arrangement;
                if (composer.changed(arrangement)) {
                    arrangementBits = 16384;
                } else {
                    arrangementBits = 8192;
                }
            } else {
                verticalArrangement = arrangement;
                arrangementBits = 8192;
            }
            dirtyWithArrangement |= arrangementBits;
        } else {
            verticalArrangement = arrangement;
        }
        int dirtyWithAlignment = 0x30000 | dirtyWithArrangement;
        if ((0x180000 & changed) == 0) {
            dirtyWithAlignment = 0xb0000 | dirtyWithArrangement;
        }
        int dirtyAll = 0xc00000 | dirtyWithAlignment;
        if ((0x6000000 & changed) == 0) {
            dirtyAll = 0x2c00000 | dirtyWithAlignment;
        }
        if ((0x30000000 & changed) == 0) {
            // The content lambda is compared by instance: 536870912 means changed and 268435456
            // unchanged.
            dirtyAll |= composer.changedInstance(content) ? 536870912 : 268435456;
        }
        OverscrollSpec overscrollSpec;
        androidx.compose.ui.Alignment.Horizontal horizontalAlignment;
        FlingSpec flingSpec;
        // The body is skipped only when every group reports unchanged. Masking with 0x12492493
        // keeps the low bit of each group, and 306783378 (0x12492492) is the value where all those
        // groups say unchanged and bit 0 is clear.
        if (composer.shouldExecute(dirtyAll & 1, (0x12492493 & dirtyAll) != 306783378)) {
            composer.startDefaults();
            int finalDirty;
            // On a recomposition with valid defaults, the defaults group is skipped and the passed
            // values are used; the dirty bits of defaulted parameters are cleared.
            if ((changed & 1) != 0 && !composer.getDefaultsInvalid()) {
                composer.skipToGroupEnd();
                if ((defaults & 2) != 0) {
                    dirtyAll &= ~0x70;
                }
                finalDirty = ((defaults & 0x10) != 0 ? dirtyAll & ~0xe000 : dirtyAll) & 0xf1c7ffff;
                overscrollSpec = overscroll;
                horizontalAlignment = alignment;
                flingSpec = fling;
            } else {
                // On first composition or invalid defaults, the defaults are filled in: a
                // remembered list state, zero insets and top arrangement where defaulted, plus
                // start alignment, remembered fling and overscroll, and scrolling enabled.
                if ((defaults & 2) != 0) {
                    listState = ListStates.remember(0, composer, 3);
                    dirtyAll &= ~0x70;
                }
                if (paddingDefault != 0) {
                    float zero = 0;
                    contentPadding = new Insets(zero, zero, zero, zero);
                }
                if ((defaults & 0x10) != 0) {
                    verticalArrangement = Arrangements.TOP;
                    dirtyAll &= ~0xe000;
                }
                horizontalAlignment = CoroutineNameKey.START_ALIGNMENT;
                flingSpec = FlingDefaults.remember(composer);
                overscrollSpec = OverscrollDefaults.remember(composer);
                finalDirty = dirtyAll & 0xf1c7ffff;
                scrollEnabled = true;
            }
            composer.endDefaults();
            // The resolved dirty bits are repacked into the two masks in the layout that lazyList
            // takes.
            ComposeKit.lazyList(finalDirty & 0xe | 0x6000 | finalDirty & 0x70 | finalDirty & 0x380 | finalDirty & 0x1c00
                    | finalDirty >> 3 & 0x380000 | finalDirty << 12 & 0x70000000,
                    finalDirty >> 12 & 0xe | finalDirty >> 18 & 0x1c00, overscrollSpec, verticalArrangement,
                    horizontalAlignment, composer, flingSpec, content, listState, modifier, contentPadding, scrollEnabled);
        } else {
            composer.skipToGroupEnd();
            overscrollSpec = overscroll;
            horizontalAlignment = alignment;
            flingSpec = fling;
        }
        RecomposeScope scope = composer.endRestartGroup();
        if (scope != null) {
            // The restarter keeps the resolved values and the original masks, so a recomposition
            // of this scope calls back with the same arguments.
            scope.updateBlock = new LazyColumnRestarter(modifier, listState, contentPadding, verticalArrangement,
                    horizontalAlignment, flingSpec, scrollEnabled, overscrollSpec, content, changed, defaults);
        }
    }

    /**
     * Adds one menu item for each installed text-processing activity, but only when the selection
     * is not collapsed and the text is not empty. The items sit between two separators and are
     * keyed by their index. Each one is labelled with the activity's label and runs a
     * ProcessTextAction on the selection. If no activity is found, the menu gets neither items nor
     * separators.
     */
    public static final void addTextProcessingItems(MenuBuilder menu, Context context, boolean editable,
            CharSequence text, long selection) {
        if (!TextRange.getCollapsed(selection) && text.length() != 0) {
            PackageManager packageManager = context.getPackageManager();
            List activities = (List) ComposeUtils.textProcessors.get(context);
            if (!activities.isEmpty()) {
                menu.addSeparator();
                int size = activities.size();
                for (int i = 0; i < size; i++) {
                    ResolveInfo info = (ResolveInfo) activities.get(i);
                    ItemKey key = new ItemKey(i);
                    String label = info.loadLabel(packageManager).toString();
                    ProcessTextAction action = new ProcessTextAction(context, info, editable, text, selection);
                    MenuItem item = new MenuItem(key, label, 0, action);
                    menu.items.append(item);
                }
                menu.addSeparator();
            }
        }
    }
}
