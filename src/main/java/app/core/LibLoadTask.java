/*
 * Runs one of two jobs, chosen by mode. Mode 1 passes a relay, an activity and a bundle to r10.G
 * and drops any exception. Mode 0 copies a bundled native library from the app assets into the
 * files directory when the version stored in the "secure_lib" preferences is not 6. It then loads
 * that library with System.load once JniInterface.a(ctx, file) accepts it, and finally posts a
 * UiThreadTask to the activity the owning Sf still references. Extraction and loading failures are
 * only logged, so they never stop that final post.
 */
package app.core;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;

import com.tencent.open.web.security.JniInterface;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.lang.ref.Reference;
import java.util.concurrent.ConcurrentHashMap;

import app.core.AX;
import app.core.Sf;
import app.core.ZF0;
import app.core.aB0;
import app.core.aL0;
import app.core.SdkCommonUtils;
import app.core.r10;

public final class LibLoadTask implements Runnable {
    /**
     * 1 comes from the relay constructor and 0 from the Sf constructor; run treats every value
     * other than 1 as mode 0.
     */
    public final int mode;
    /**
     * The slots are shared between modes: mode 1 keeps the Bundle in payload, the relay in target
     * and the activity in extra; mode 0 keeps the Sf in payload, the library name in target and
     * the callback in extra.
     */
    public final Object payload, target, extra;

    public LibLoadTask(aB0 relay, Activity activity, Bundle extras) { 
        this.mode = 1; 
        this.target = relay; 
        this.extra = activity; 
        this.payload = extras; 
    }

    public LibLoadTask(Sf owner, String libName, AX callback) { this.mode = 0; this.payload = owner; this.target = libName; this.extra = callback; }

    @Override
    public final void run() {
        switch (mode) {
            case 1:
                // Failures are deliberately ignored.
                try { r10.G((aB0) target, (Activity) extra, (Bundle) payload); }
                catch (Exception ignore) { }
                return;
            default:
                // Both the asset name and the destination path, relative to the files directory,
                // come from Sf's static fields i and j.
                String libName = Sf.i;
                String libPath = Sf.j;
                ConcurrentHashMap cache = SdkCommonUtils.a;
                SdkLog: {
                    ZF0.aa("openSDK_LOG.SystemUtils", "-->extractSecureLib, libName: ".concat(libName));
                }
                Context ctx = aL0.d;
                if (ctx == null) ctx = null;
                if (ctx == null) {
                    ZF0.aa("openSDK_LOG.SystemUtils", "-->extractSecureLib, global context is null. ");
                } else {
                    SharedPreferences prefs = ctx.getSharedPreferences("secure_lib", 0);
                    File dest = new File(ctx.getFilesDir(), libPath);
                    // Stays true only when the extracted library already has the current version
                    boolean exists = true;
                    // With no file present, the empty file is created only when mkdirs returns
                    // true; mkdirs returns false when the directories already exist, and creation
                    // is then skipped here.
                    if (!dest.exists()) {
                        exists = false;
                        File parent = dest.getParentFile();
                        boolean mkRet = false;
                        if (parent != null) mkRet = parent.mkdirs();
                        if (mkRet) {
                            try { 
                                dest.createNewFile(); 
                            } catch (IOException e) { 
                                e.printStackTrace(); 
                            }
                        }
                    } else {
                        // A missing key reads as 0, so a file with no recorded version never
                        // matches 6 and is copied again.
                        int currentVer = prefs.getInt("version", 0);
                        ZF0.aa("openSDK_LOG.SystemUtils", "-->extractSecureLib, libVersion: 6 | oldVersion: " + currentVer);
                        exists = (6 == currentVer);
                    }

                    if (!exists) {
                        // Copy the bundled library out of the assets and record its version
                        FileOutputStream fos = null;
                        InputStream is = null;
                        try {
                            is = ctx.getAssets().open(libName);
                            // Mode 0 is MODE_PRIVATE, which truncates an existing file, so a stale
                            // library is replaced rather than appended to.
                            fos = ctx.openFileOutput(libPath, 0);
                            SdkCommonUtils.f(is, fos);
                            // The version is written only after SdkCommonUtils.f returns without throwing. A
                            // failed copy therefore leaves the old version stored, and the next
                            // run copies again.
                            SharedPreferences.Editor editor = prefs.edit();
                            editor.putInt("version", 6);
                            // commit writes synchronously; its boolean result is not checked.
                            editor.commit();
                        } catch (Exception e) {
                            ZF0.r("openSDK_LOG.SystemUtils", "-->extractSecureLib, when copy lib execption.", e);
                        } finally {
                            if (is != null) {
                                try { is.close(); } catch (IOException ignored) { }
                            }
                            if (fos != null) {
                                try { fos.close(); } catch (IOException ignored) { }
                            }
                        }
                    }
                }
                
                // Load the extracted native library once
                if (!JniInterface.a) {
                    // Catches Throwable rather than Exception because System.load reports a bad or
                    // incompatible library with UnsatisfiedLinkError, which is an Error.
                    try {
                        Context jniCtx = aL0.d;
                        if (jniCtx == null) jniCtx = null;
                        if (jniCtx == null) {
                            ZF0.aa("openSDK_LOG.JniInterface", "-->load lib fail, because context is null:" + libPath);
                        } else {
                            // The path is built the same way as the extraction destination: the
                            // files directory plus libPath.
                            File soFile = new File(jniCtx.getFilesDir().toString() + "/" + libPath);
                            if (!soFile.exists()) {
                                ZF0.aa("openSDK_LOG.JniInterface", "-->fail, because so is not exists:" + libPath);
                            } else if (!JniInterface.a(jniCtx, soFile)) {
                                ZF0.aa("openSDK_LOG.JniInterface", "-->fail, because checkMD5 fail:" + libPath);
                            } else {
                                System.load(jniCtx.getFilesDir().toString() + "/" + libPath);
                                JniInterface.a = true;
                                ZF0.aa("openSDK_LOG.JniInterface", "-->load lib success:" + libPath);
                            }
                        }
                    } catch (Throwable t) {
                        ZF0.r("openSDK_LOG.JniInterface", "-->load lib error:" + libPath, t);
                    }
                }

                // The owner holds the activity through a Reference, so a cleared reference or a
                // collected activity means nothing is posted; this step runs whether or not the
                // library loaded.
                Reference ref = ((Sf) payload).h;
                if (ref != null) {
                    Activity activity = (Activity) ref.get();
                    if (activity != null) {
                        activity.runOnUiThread(new UiThreadTask(this, false, activity, 1));
                    }
                }
        }
    }
}
