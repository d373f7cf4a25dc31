/*
 * Holds a kind number and two untyped slots, first and second, that different method groups read
 * as different types. The wake-lock and wifi-lock methods read a Context and a lazily created
 * lock. The boundary searches read a CharSequence and a TextCursor. evaluate reads an action.
 * readProtocolFrame and the kind 11 toString read Properties and trailing bytes. The view search
 * reads a ChildViewProvider and a BoundsCheckState. launchToolbarRequest reads a modifier node and
 * a RequesterState. A caller must pair each method with a constructor that filled the slots with
 * matching types, or the casts fail with ClassCastException.
 */
package app.core;

import android.content.Context;
import android.net.wifi.WifiManager;
import android.os.PowerManager;
import android.view.View;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.net.ProtocolException;
import java.nio.ByteBuffer;
import java.util.Arrays;
import java.util.Properties;
import kotlinx.coroutines.CoroutineStart;

public final class PlaybackLocks implements BoundaryFinder, IndexSeeker {
    public final int kind;
    public Object first;
    public Object second;

    public PlaybackLocks(int i, Object obj, Object obj2) {
        this.kind = i;
        this.first = obj;
        this.second = obj2;
    }

    /**
     * The boolean is not stored; both slots stay null.
     */
    public PlaybackLocks(int i, boolean z) {
        this.kind = i;
    }

    public PlaybackLocks(Context context, int i) {
        this.kind = i;
        this.first = context;
    }

    /**
     * Kind 4 fills both slots with fresh objects. Every other kind leaves first null and marks
     * second as Uninitialized, which launchToolbarRequest checks for.
     */
    public PlaybackLocks(int i) {
        this.kind = i;
        switch (i) {
            case 4:
                this.first = new CodecFactory(7);
                this.second = new SampleBuffer(16);
                return;
            default:
                this.second = RequesterState.Uninitialized;
                return;
        }
    }

    public PlaybackLocks(ChildViewProvider childViewProvider) {
        this.kind = 6;
        this.first = childViewProvider;
        BoundsCheckState boundsCheckState = new BoundsCheckState();
        boundsCheckState.flags = 0;
        this.second = boundsCheckState;
    }

    /**
     * Synchronizing on the instance serialises lock creation and state changes with other calls
     * holding the same monitor. The first argument asks for the lock to exist and be usable; the
     * lock is held only when both arguments are true.
     */
    public static void updateWakeLock(PlaybackLocks playbackLocks, boolean z, boolean z2) {
        synchronized (playbackLocks) {
            boolean z3 = true;
            // The lock is created only on the first call with the first argument true. A call with
            // false before any lock exists returns at the null check below without doing anything.
            if (z && ((PowerManager.WakeLock) playbackLocks.second) == null) {
                // A result other than 0 means the permission is not granted. The method logs a
                // warning and returns, leaving second null so a later call tries again.
                if (((Context) playbackLocks.first).checkSelfPermission("android.permission.WAKE_LOCK") != 0) {
                    ProfileInstallerUtils.logWarning("WakeLockManager", "WAKE_LOCK permission not granted, can't acquire wake lock for playback");
                    return;
                }
                PowerManager powerManager = (PowerManager) ((Context) playbackLocks.first).getSystemService("power");
                if (powerManager == null) {
                    ProfileInstallerUtils.logWarning("WakeLockManager", "PowerManager is null, therefore not creating the WakeLock.");
                    return;
                }
                PowerManager.WakeLock newWakeLock = powerManager.newWakeLock(1, "ExoPlayer:WakeLockManager");
                playbackLocks.second = newWakeLock;
                // With reference counting off, one release undoes any number of earlier acquire
                // calls, so repeated calls with (true, true) do not pile up holds.
                newWakeLock.setReferenceCounted(false);
            }
            PowerManager.WakeLock wakeLock = (PowerManager.WakeLock) playbackLocks.second;
            if (wakeLock == null) {
                return;
            }
            // For example, (true, false) creates the lock if it is missing but then releases it,
            // and (false, true) releases an existing lock.
            if (!z || !z2) {
                z3 = false;
            }
            if (z3) {
                wakeLock.acquire();
            } else {
                wakeLock.release();
            }
        }
    }

    @Override // app.core.BoundaryFinder
    public final int nextNonSpace(int i) {
        do {
            i = ((TextCursor) this.second).previousBoundary(i);
            if (i == -1) {
                return -1;
            }
        } while (Character.isWhitespace(((CharSequence) this.first).charAt(i)));
        return i;
    }

    @Override // app.core.BoundaryFinder
    public final int previousNonSpace(int i) {
        do {
            i = ((TextCursor) this.second).nextBoundary(i);
            if (i == -1) {
                return -1;
            }
        } while (Character.isWhitespace(((CharSequence) this.first).charAt(i - 1)));
        return i;
    }

    @Override // app.core.IndexSeeker
    public final Object evaluate(SearchSegment searchSegment, Object obj) {
        return ((ComposeContentAction) this.first).invoke(searchSegment, obj);
    }

    @Override // app.core.BoundaryFinder
    public final int nextNonSpaceBounded(int i) {
        while (true) {
            i = ((TextCursor) this.second).nextBoundary(i);
            if (i == -1) {
                return -1;
            }
            CharSequence text = (CharSequence) this.first;
            if (i == text.length()) {
                break;
            }
            if (!Character.isWhitespace(text.charAt(i))) {
                return i;
            }
        }
        return -1;
    }

    @Override // app.core.BoundaryFinder
    public final int previousNonSpaceBounded(int i) {
        do {
            i = ((TextCursor) this.second).previousBoundary(i);
            if (i == -1 || i == 0) {
                return -1;
            }
        } while (Character.isWhitespace(((CharSequence) this.first).charAt(i - 1)));
        return i;
    }

    public final void readProtocolFrame(byte[] bArr) throws IOException {
        if (bArr != null) {
            // Frame layout as read here: a 2-byte little-endian header that must equal
            // ProtocolConstants.MAGIC, an optional 2-byte little-endian length n, n bytes in
            // Properties format, and any remaining bytes kept raw. A null array is ignored.
            ByteBuffer wrap = ByteBuffer.wrap(bArr);
            Revision revision = ProtocolConstants.MAGIC;
            byte[] bArr2 = new byte[2];
            wrap.get(bArr2);
            Revision revision2 = new Revision();
            // The masks stop sign extension of the signed bytes. For example, bytes 0x34, 0x12
            // give 0x1234.
            revision2.value = (bArr2[1] << 8) & 65280;
            revision2.value += bArr2[0] & 255;
            if (!revision.equals(revision2)) {
                throw new ProtocolException("unknow protocl [" + Arrays.toString(bArr) + "]");
            }
            // A length field is read only when the array has at least 5 bytes. A 2-, 3- or 4-byte
            // frame stops after the header check.
            if (bArr.length - 2 > 2) {
                byte[] bArr3 = new byte[2];
                wrap.get(bArr3);
                int i = ((bArr3[1] << 8) & 65280) + (bArr3[0] & 255);
                // If the declared length exceeds the bytes after the two headers, nothing more is
                // read, and both the properties and second keep their previous contents.
                if (bArr.length - 4 >= i) {
                    byte[] bArr4 = new byte[i];
                    wrap.get(bArr4);
                    ((Properties) this.first).load(new ByteArrayInputStream(bArr4));
                    // Whatever follows the properties becomes the new second. For example, a
                    // 10-byte frame with n = 3 leaves 10 - 2 - 3 - 2 = 3 trailing bytes. When no
                    // bytes remain, the old second is kept.
                    int length = ((bArr.length - 2) - i) - 2;
                    if (length > 0) {
                        byte[] bArr5 = new byte[length];
                        this.second = bArr5;
                        wrap.get(bArr5);
                    }
                }
            }
        }
    }

    /**
     * Scans child positions from i towards i2, excluding i2, one step at a time in whichever
     * direction i2 lies. If i equals i2, the result is null.
     */
    public final View findViewInRange(int i, int i2, int i3, int i4) {
        ChildViewProvider childViewProvider = (ChildViewProvider) this.first;
        int pendingCount = childViewProvider.getPendingCount();
        int childCount = childViewProvider.getChildCount();
        int i5 = i2 > i ? 1 : -1;
        View view2 = null;
        while (i != i2) {
            View childAt = childViewProvider.getChildAt(i);
            int indexOfChild = childViewProvider.indexOfChild(childAt);
            int findChildIndex = childViewProvider.findChildIndex(childAt);
            // The same BoundsCheckState is overwritten for each child, so the checks read only the
            // current child's values and concurrent use of one instance would interfere.
            BoundsCheckState boundsCheckState = (BoundsCheckState) this.second;
            boundsCheckState.boundStart = pendingCount;
            boundsCheckState.boundEnd = childCount;
            boundsCheckState.viewStart = indexOfChild;
            boundsCheckState.viewEnd = findChildIndex;
            // A match on the first flag set ends the scan at once with that child.
            if (i3 != 0) {
                boundsCheckState.flags = i3;
                if (boundsCheckState.matches()) {
                    return childAt;
                }
            }
            // A match on the second flag set is only a fallback. Later matches replace earlier
            // ones, so the last such child is returned when no first-set match occurs, and null
            // when neither matches.
            if (i4 != 0) {
                boundsCheckState.flags = i4;
                if (boundsCheckState.matches()) {
                    view2 = childAt;
                }
            }
            i += i5;
        }
        return view2;
    }

    /**
     * Fills the shared check state for one view, as findViewInRange does for each child, and tests
     * it against one fixed flag set.
     */
    public final boolean isViewAligned(View view) {
        ChildViewProvider childViewProvider = (ChildViewProvider) this.first;
        int pendingCount = childViewProvider.getPendingCount();
        int childCount = childViewProvider.getChildCount();
        int indexOfChild = childViewProvider.indexOfChild(view);
        int findChildIndex = childViewProvider.findChildIndex(view);
        BoundsCheckState boundsCheckState = (BoundsCheckState) this.second;
        boundsCheckState.boundStart = pendingCount;
        boundsCheckState.boundEnd = childCount;
        boundsCheckState.viewStart = indexOfChild;
        boundsCheckState.viewEnd = findChildIndex;
        boundsCheckState.flags = 24579;
        return boundsCheckState.matches();
    }

    public final void launchToolbarRequest() {
        // The warning does not stop the call; the request still goes ahead when the node is
        // usable.
        if (((RequesterState) this.second) == RequesterState.Uninitialized) {
            ToolbarLogger.warn("ToolbarRequester is not initialized.");
        }
        CacheModifierNode cacheModifierNode = (CacheModifierNode) this.first;
        if (cacheModifierNode == null || !cacheModifierNode.attached) {
            return;
        }
        RunningJob job = cacheModifierNode.requestJob;
        // A new request starts only when none is running, so repeated calls while a job is active
        // do nothing.
        if (job == null || !job.isActive()) {
            ToolbarLoadAction toolbarLoadAction = (ToolbarLoadAction) ProfileInstallerUtils.readCompositionLocal(cacheModifierNode, SpoolKey.KEY);
            if (toolbarLoadAction != null) {
                // UNDISPATCHED runs the new coroutine on the calling thread until its first
                // suspension. The job is stored so the next call can see that it is still active.
                cacheModifierNode.requestJob = Coroutines.launch(cacheModifierNode.getScope(), null, CoroutineStart.UNDISPATCHED, new ToolbarRequestBlock(cacheModifierNode, toolbarLoadAction, null), 1);
            }
        }
    }

    public final void updateWifiLock(boolean z, boolean z2) {
        // Follows the same create-once, hold-only-when-both-are-true pattern as updateWakeLock,
        // but it does not synchronize, so callers must not race on one instance.
        if (z && ((WifiManager.WifiLock) this.second) == null) {
            Context context = (Context) this.first;
            if (context.checkSelfPermission("android.permission.WAKE_LOCK") != 0) {
                ProfileInstallerUtils.logWarning("WifiLockManager", "WAKE_LOCK permission not granted, can't acquire wake lock for playback");
                return;
            }
            // The service is looked up on the application context rather than the given context.
            WifiManager wifiManager = (WifiManager) context.getApplicationContext().getSystemService("wifi");
            if (wifiManager == null) {
                ProfileInstallerUtils.logWarning("WifiLockManager", "WifiManager is null, therefore not creating the WifiLock.");
                return;
            }
            WifiManager.WifiLock createWifiLock = wifiManager.createWifiLock(3, "ExoPlayer:WifiLockManager");
            this.second = createWifiLock;
            createWifiLock.setReferenceCounted(false);
        }
        WifiManager.WifiLock wifiLock = (WifiManager.WifiLock) this.second;
        if (wifiLock == null) {
            return;
        }
        if (z && z2) {
            wifiLock.acquire();
        } else {
            wifiLock.release();
        }
    }

    @Override
    public final String toString() {
        switch (this.kind) {
            case 11:
                return "ApkExternalInfo [p=" + ((Properties) this.first) + ", otherData=" + Arrays.toString((byte[]) this.second) + "]";
            default:
                return super.toString();
        }
    }
}
