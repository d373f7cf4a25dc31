/*
 * Reads, converts and writes binary dex profile data held as DexProfile records, and also holds
 * unrelated UI, coroutine, serialization and HTTP helpers. On the read side, readProfile and
 * readProfileMetadata check a version byte array and read a size header. They then parse the
 * decoded block with readProfileEntries, readDexMetadata or readDexProfileLines, and all three use
 * readDeltaIndexes. The metadata readers change the DexProfile array they are given in place and
 * return it, so that array must come from an earlier profile read in the same dex order. On the
 * write side, writeProfile picks a layout from the version bytes; buildProfileKey names each dex,
 * and serializeProfile, writeDexHeader, writeMethodFlags, writeInlineCaches and writeClassIndexes
 * emit its bytes. requestWithRetry sends a bundle through openUrl and parseBundleToMap, retries
 * only socket timeouts, and reports every outcome to ReportManager.
 */
@file:JvmName("ProfileTranscoder")
@file:JvmMultifileClass

package app.core
import androidx.compose.ui.graphics.vector.ImageVector


import androidx.lifecycle.Lifecycle.State as LifecycleStage
import androidx.media3.common.util.ParsableByteArray
import com.tencent.connect.auth.QQToken as ApiRequest
import com.tencent.open.http.HttpClient
import com.tencent.open.http.HttpResponse
import com.tencent.open.log.SLog as SdkLog
import com.tencent.open.report.ReportManager
import com.tencent.open.utils.HttpUtils.HttpStatusException
import com.tencent.open.utils.HttpUtils.NetworkUnavailableException
import com.tencent.open.utils.OpenConfig
import com.tencent.open.utils.ServerSetting
import android.app.Activity
import android.content.Context
import android.content.res.Configuration
import android.graphics.Canvas
import android.graphics.Paint
import android.os.Build
import android.os.Bundle
import android.os.Parcelable
import android.os.SystemClock
import android.text.SpannableStringBuilder
import android.text.TextUtils
import android.view.KeyEvent
import android.view.inputmethod.EditorInfo
import java.io.ByteArrayInputStream
import java.io.ByteArrayOutputStream
import java.io.CharConversionException
import java.io.EOFException
import java.io.FileInputStream
import java.io.FileNotFoundException
import java.io.IOException
import java.io.InvalidClassException
import java.io.InvalidObjectException
import java.io.NotActiveException
import java.io.NotSerializableException
import java.io.OptionalDataException
import java.io.StreamCorruptedException
import java.io.SyncFailedException
import java.io.UTFDataFormatException
import java.io.UnsupportedEncodingException
import java.io.WriteAbortedException
import java.net.BindException
import java.net.ConnectException
import java.net.HttpRetryException
import java.net.MalformedURLException
import java.net.NoRouteToHostException
import java.net.PortUnreachableException
import java.net.ProtocolException
import java.net.SocketTimeoutException
import java.net.URLEncoder
import java.net.UnknownHostException
import java.net.UnknownServiceException
import java.nio.channels.ClosedChannelException
import java.nio.channels.FileLockInterruptionException
import java.nio.charset.MalformedInputException
import java.nio.charset.StandardCharsets
import java.nio.charset.UnmappableCharacterException
import java.security.MessageDigest
import java.security.NoSuchAlgorithmException
import java.util.Arrays
import java.util.BitSet
import java.util.InvalidPropertiesFormatException
import java.util.Locale
import java.util.NoSuchElementException
import java.util.TreeMap
import java.util.zip.ZipException
import javax.net.ssl.SSLHandshakeException
import javax.net.ssl.SSLKeyException
import javax.net.ssl.SSLPeerUnverifiedException
import javax.net.ssl.SSLProtocolException
import kotlin.coroutines.coroutineContext
import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn
import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject
import androidx.compose.ui.Modifier
import kotlinx.coroutines.CoroutineScope

val defaultState = DefaultState()

val sharedFactory = TaggedFactory(3)

/**
 * Fills class counts and class indexes from version 1 metadata into profiles that already exist.
 * All headers are read first, for every dex, and only then all class blocks, so the stream must
 * hold the headers back to back. It returns the same array it was given, not a copy.
 */
@Throws(IOException::class)
fun readDexMetadata(byteArrayInputStream: ByteArrayInputStream, dexCount: Int, dex: Array<DexProfile>): Array<DexProfile> {
    // An empty stream returns a new empty array and leaves the given profiles untouched.
    if (byteArrayInputStream.available() == 0) {
        return arrayOf()
    }
    if (dexCount != dex.size) {
        throw IllegalStateException("Mismatched number of dex files found in metadata")
    }

    val dexFiles = arrayOfNulls<String>(dexCount)
    val classes = IntArray(dexCount)

    // Each header is a 2-byte path length, a 2-byte class count and then that many UTF-8 bytes of
    // dex name.
    for (i in 0 until dexCount) {
        val pathSize = ProfileStreams.readUnsigned(byteArrayInputStream, 2).toInt()
        val classesCount = ProfileStreams.readUnsigned(byteArrayInputStream, 2).toInt()
        classes[i] = classesCount
        val name = ProfileStreams.readBytes(byteArrayInputStream, pathSize)
        dexFiles[i] = String(name, StandardCharsets.UTF_8)
    }

    // Names are matched by position, not looked up. The i-th name in the metadata must equal
    // dex[i].dexName, otherwise the whole read fails.
    for (i in 0 until dexCount) {
        val output = dex[i]
        if (output.dexName != dexFiles[i]) {
            throw IllegalStateException("Order of dexfiles in metadata did not match baseline")
        }
        output.classCount = classes[i]
        // Class indexes are stored as 2-byte deltas, and readDeltaIndexes turns them back into
        // absolute indexes.
        output.classIndexes = readDeltaIndexes(byteArrayInputStream, output.classCount)
    }

    return dex
}

/**
 * Reads version 2 metadata records. Each record is a skipped 2-byte field, a key, a 4-byte
 * lastUpdate, a class count and class deltas. The record is matched to a profile by the dex name
 * inside its key, not by position, so the order of the records is free. lastUpdate is always
 * stored. The class data replaces the profile's classes only when version equals
 * VERSION_UNCOMPRESSED.
 */
@Throws(IOException::class)
fun readDexProfileLines(byteArrayInputStream: ByteArrayInputStream, version: ByteArray, profileCount: Int, dex: Array<DexProfile>): Array<DexProfile> {
    if (byteArrayInputStream.available() == 0) {
        return arrayOf()
    }
    if (profileCount != dex.size) {
        throw IllegalStateException("Mismatched number of dex files found in metadata")
    }
    for (i in 0 until profileCount) {
        // This 2-byte field is read only to move past it, and its value is dropped.
        ProfileStreams.readUnsigned(byteArrayInputStream, 2)
        val keySize = ProfileStreams.readUnsigned(byteArrayInputStream, 2).toInt()
        val key = ProfileStreams.readBytes(byteArrayInputStream, keySize)
        val keyString = String(key, StandardCharsets.UTF_8)
        val lastUpdate = ProfileStreams.readUnsigned(byteArrayInputStream, 4)
        val classCount = ProfileStreams.readUnsigned(byteArrayInputStream, 2).toInt()

        var output: DexProfile? = null
        if (dex.isNotEmpty()) {
            // The dex name is the text after the first '!' or, when there is no '!', after the
            // first ':'. For example, "base.apk!classes2.dex" gives "classes2.dex". A separator at
            // position 0, or no separator at all, leaves the whole key as the name.
            var separator = keyString.indexOf("!")
            if (separator < 0) {
                separator = keyString.indexOf(":")
            }
            val dexFile = if (separator > 0) keyString.substring(separator + 1) else keyString
            for (cand in dex) {
                if (cand.dexName == dexFile) {
                    output = cand
                    break
                }
            }
        }

        // A key that names no known dex stops the read. No partial result is returned, although
        // the profiles matched before this record have already been changed.
        if (output == null) {
            throw IllegalStateException("Missing profile key: $keyString")
        }
        output.lastUpdate = lastUpdate

        // The class deltas are read even when they are thrown away, so that the next record starts
        // at the right byte.
        val classes = readDeltaIndexes(byteArrayInputStream, classCount)
        if (version.contentEquals(BlendModeUtils.VERSION_UNCOMPRESSED)) {
            output.classCount = classCount
            output.classIndexes = classes
        }
    }

    return dex
}

/**
 * Only VERSION_COMPRESSED is accepted. The header is a 1-byte dex count, a 4-byte uncompressed
 * size and a 4-byte compressed size. Both sizes go to ProfileStreams.readBytesWithSize, and its
 * result is parsed by readProfileEntries with expectedKeyPrefix attached to every record.
 */
@Throws(IOException::class)
fun readProfile(stream: FileInputStream, version: ByteArray, expectedKeyPrefix: String): Array<DexProfile> {
    if (!Arrays.equals(version, BlendModeUtils.VERSION_COMPRESSED)) {
        throw IllegalStateException("Unsupported version")
    }
    val profileCount = ProfileStreams.readUnsigned(stream, 1).toInt()

    val uncompressedDataSize = ProfileStreams.readUnsigned(stream, 4)
    val compressedDataSize = ProfileStreams.readUnsigned(stream, 4).toInt()

    val compressedData = ProfileStreams.readBytesWithSize(stream, compressedDataSize, uncompressedDataSize.toInt())

    // read() returns -1 at end of stream and 0 for a zero byte, so only a positive trailing byte
    // is rejected. A trailing zero byte passes.
    if (stream.read() > 0) {
        throw IllegalStateException("Content found after the end of file")
    }
    return ByteArrayInputStream(compressedData).use { readProfileEntries(it, expectedKeyPrefix, profileCount) }
}

/**
 * Parses a table from a ParsableByteArray. The layout is one skipped byte, a 4-byte table size,
 * and then 18-byte entries made of an 8-byte id, an 8-byte timestamp and 2 skipped bytes. The
 * entry count is size / 18, so a size of 40 gives 2 entries and 4 leftover bytes. Those leftover
 * bytes are skipped using the end position noted before the loop.
 */
fun readProfileTable(buffer: ParsableByteArray): SecureStore {
    buffer.skipBytes(1)
    val ugSize = buffer.readInt()
    val endPosition = buffer.position.toLong() + ugSize

    val elements = ugSize / 18
    var ugIdToVersionMap = LongArray(elements)
    var ugTimestampS = LongArray(elements)

    for (i in 0 until elements) {
        val ugId = buffer.readLong()
        // When the end marker is found the arrays are cut down to the entries read so far. For
        // example, a marker at i = 1 leaves one entry. The timestamp and padding after the marker
        // are not read; the final skip covers them.
        if (ugId == -1L) {
            // A -1 entry ends the table early
            ugIdToVersionMap = ugIdToVersionMap.copyOf(i)
            ugTimestampS = ugTimestampS.copyOf(i)
            break
        }
        ugIdToVersionMap[i] = ugId
        ugTimestampS[i] = buffer.readLong()
        buffer.skipBytes(2)
    }

    // The final skip makes the buffer end exactly at the table's end, however many entries were
    // read or cut off.
    buffer.skipBytes((endPosition - buffer.position).toInt())

    return SecureStore(10, ugIdToVersionMap, ugTimestampS)
}

/**
 * Parses the decoded profile block. First come all dex headers: key size, class count, method data
 * size, checksum, method count and key. Then, for each dex in the same order, come its method
 * records, its class deltas and a method flag bitmap. An empty stream gives an empty array. A
 * profileCount of 0 with data present also gives an empty array.
 */
@Throws(IOException::class)
fun readProfileEntries(bais: ByteArrayInputStream, expectedKeyPrefix: String, profileCount: Int): Array<DexProfile> {
    if (bais.available() == 0) {
        return arrayOf()
    }

    // The unchecked cast is sound only because the first loop fills every slot before any slot is
    // read.
    @Suppress("UNCHECKED_CAST")
    val dex = arrayOfNulls<DexProfile>(profileCount) as Array<DexProfile>

    for (i in 0 until profileCount) {
        val keySize = ProfileStreams.readUnsigned(bais, 2).toInt()
        val classCount = ProfileStreams.readUnsigned(bais, 2).toInt()
        val methodDataSize = ProfileStreams.readUnsigned(bais, 4)
        val checksum = ProfileStreams.readUnsigned(bais, 4)
        val methodCount = ProfileStreams.readUnsigned(bais, 4)

        // Every profile gets a new TreeMap, so method ids are later iterated in ascending order.
        // The writers' delta encoding depends on that order.
        dex[i] = DexProfile(
            expectedKeyPrefix, String(ProfileStreams.readBytes(bais, keySize), StandardCharsets.UTF_8),
            checksum, classCount, methodDataSize.toInt(), methodCount.toInt(), IntArray(classCount), TreeMap()
        )
    }

    for (i in 0 until profileCount) {
        val profile = dex[i]
        // methodSize is the number of bytes that should still be left once this dex's method data
        // is consumed. The loop runs until the stream reaches that point.
        val methodSize = bais.available() - profile.methodDataSize
        var methodId = 0

        while (bais.available() > methodSize) {
            // Method ids are delta-coded. For example, deltas 3 then 2 give ids 3 and 5. Every
            // listed method starts with flag 1.
            methodId += ProfileStreams.readUnsigned(bais, 2).toInt()
            profile.methods[methodId] = 1
            // Inline cache data is read only to skip it. Each cache has a 2-byte field and a
            // 1-byte type count. The counts 6 and 7 carry no more data. Any other count is
            // followed by that many groups, each made of one byte, a class-set size and that many
            // 2-byte entries.
            var inlineCacheCount = ProfileStreams.readUnsigned(bais, 2).toInt()
            while (inlineCacheCount > 0) {
                ProfileStreams.readUnsigned(bais, 2)
                var typeCountPerIC = ProfileStreams.readUnsigned(bais, 1).toInt()
                if (typeCountPerIC != 6 && typeCountPerIC != 7) {
                    while (typeCountPerIC > 0) {
                        ProfileStreams.readUnsigned(bais, 1)
                        var classSetSize = ProfileStreams.readUnsigned(bais, 1).toInt()
                        while (classSetSize > 0) {
                            ProfileStreams.readUnsigned(bais, 2)
                            classSetSize--
                        }
                        typeCountPerIC--
                    }
                }
                inlineCacheCount--
            }
        }

        // Reading past the method data boundary fails here. The loop can only leave the stream at
        // or below methodSize, so equality is the one good result.
        if (bais.available() != methodSize) {
            throw IllegalStateException("Read too much data during profile line parse")
        }
        profile.classIndexes = readDeltaIndexes(bais, profile.classCount)

        val methodCount = profile.methodCount
        // The bitmap holds 2 × methodCount bits, rounded up to whole bytes. For methodCount 10
        // that is 20 bits, rounded to 24 bits, which is 3 bytes. Bit j sets flag 2 on method j,
        // and bit j + methodCount sets flag 4.
        val methodFlags = BitSet.valueOf(ProfileStreams.readBytes(bais, ((methodCount * 2 + 7) and 7.inv()) / 8))
        for (j in 0 until methodCount) {
            var flag = if (methodFlags[j]) 2 else 0
            if (methodFlags[j + methodCount]) {
                flag = flag or 4
            }
            // The flags are OR-ed into any existing value. A method missing from the method
            // records can therefore appear here with only 2 and/or 4 and without flag 1.
            if (flag != 0) {
                val value = profile.methods[j] ?: 0
                profile.methods[j] = flag or value
            }
        }
    }

    return dex
}

/**
 * Gives a LifecycleFlowState tied to the current lifecycle owner and collected at stage j. It uses
 * three remembered slots in a fixed order on every call: the state, the owner effect function and
 * the collect task. Each slot is rebuilt when its keys change or when it still holds
 * ComposerDefaults.EMPTY.
 */
fun rememberLifecycleState(j: LifecycleStage, ov: UiComposer): LifecycleFlowState {
    val lifecycleOwner = ov.consume(LifecycleOwnerHolder.localLifecycleOwner) as LifecycleOwnerRef
    val ownerChanged = ov.changed(lifecycleOwner)
    var rememberedValue1 = ov.rememberedValue()
    val empty = ComposerDefaults.EMPTY
    // A new owner throws away the old state object, so collection starts fresh for that owner.
    if (ownerChanged || rememberedValue1 === empty) {
        rememberedValue1 = LifecycleFlowState()
        ov.updateRememberedValue(rememberedValue1)
    }
    val state = rememberedValue1 as LifecycleFlowState
    // The owner effect is rebuilt when either the state instance or the owner instance changes.
    val stateChanged = ov.changedInstance(state) or ov.changedInstance(lifecycleOwner)
    var rememberedValue2 = ov.rememberedValue()
    if (stateChanged || rememberedValue2 === empty) {
        rememberedValue2 = DispatchFunction6(19, lifecycleOwner, state)
        ov.updateRememberedValue(rememberedValue2)
    }
    rememberEffect1(state, lifecycleOwner, rememberedValue2 as OneArgFunction, ov)
    // The collect task uses the stage's ordinal as a key, so moving to a different stage restarts
    // it with the same state.
    val stageChanged = ov.changedInstance(state) or ov.changedInt(j.ordinal)
    var rememberedValue3 = ov.rememberedValue()
    if (stageChanged || rememberedValue3 === empty) {
        rememberedValue3 = LifecycleCollectTask(state, j, null)
        ov.updateRememberedValue(rememberedValue3)
    }
    rememberScopedEffect1(state, j, rememberedValue3 as TwoArgFunction, ov)
    return state
}

/**
 * Alias of rememberLifecycleState with the same arguments.
 */
fun rememberFlowState(stage: LifecycleStage, composer: UiComposer): LifecycleFlowState =
    rememberLifecycleState(stage, composer)

/**
 * Sends the bundle to a fixed endpoint and reports the result. It throws
 * NetworkUnavailableException before any request when there is no network. Only
 * SocketTimeoutException is retried. Every other failure is reported with its own code and thrown
 * again, and success reports the JSON "ret" value. Nothing is returned; callers learn about
 * failure only from exceptions.
 */
@Throws(IOException::class, JSONException::class, HttpStatusException::class, NetworkUnavailableException::class)
fun requestWithRetry(b: ApiRequest, activity: Activity, bundle: Bundle) {
    SdkLog.info("openSDK_LOG.HttpUtils", "OpenApi request")
    if (!SdkUtils.isNetworkAvailable(activity)) {
        throw NetworkUnavailableException("network unavailable")
    }

    val urlTemp: String
    val urlKey: String
    // The fixed endpoint string already starts with "http", so the else branch runs and the URL is
    // used unchanged. The first branch would put the environment base URL in front of it.
    if (!"https://appsupport.qq.com/cgi-bin/qzapps/mapp_addapp.cgi".lowercase(Locale.getDefault()).startsWith("http")) {
        urlTemp = ServerSetting.getInstance().getEnvUrl(activity, "https://openmobile.qq.com/") +
                "https://appsupport.qq.com/cgi-bin/qzapps/mapp_addapp.cgi"
        urlKey = ServerSetting.getInstance().getEnvUrl(activity, "https://openmobile.qq.com/") +
                "https://appsupport.qq.com/cgi-bin/qzapps/mapp_addapp.cgi"
    } else {
        urlTemp = "https://appsupport.qq.com/cgi-bin/qzapps/mapp_addapp.cgi"
        urlKey = "https://appsupport.qq.com/cgi-bin/qzapps/mapp_addapp.cgi"
    }

    var begin = SystemClock.elapsedRealtime()

    // A configured count of 0 means the value is unset and becomes 3 attempts. With 3, the first
    // two timeouts loop again. The third is reported as -8 and thrown again.
    var max_retry = OpenConfig.getInstance(activity, "QQ_APP_ID_PLACEHOLDER").getInt("Common_HttpRetryCount")
    SdkLog.debug("OpenConfig_test", "config 1:Common_HttpRetryCount            config_value:" + max_retry + "   appid:QQ_APP_ID_PLACEHOLDER     url:" + urlKey)
    if (max_retry == 0) {
        max_retry = 3
    }
    SdkLog.debug("OpenConfig_test", "config 1:Common_HttpRetryCount            result_value:" + max_retry + "   appid:QQ_APP_ID_PLACEHOLDER     url:" + urlKey)

    var attempt = 0
    while (true) {
        attempt++
        var ret = -4
        var execTime: Long = 0
        var rspSpeed: Long = 0
        try {
            val httpResp = openUrl(bundle, urlTemp)
            val status = httpResp.getStatusCode()
            SdkLog.info("openSDK_LOG.HttpUtils", "request statusCode $status")
            // A non-200 status is reported with the status itself as the code before
            // HttpStatusException is thrown.
            if (status != 200) {
                ReportManager.getInstance()
                ReportManager.report(status, begin, 0L, 0L, urlKey)
                throw HttpStatusException(TextJoin.withInt("http status code error:", status))
            }
            val jsonResp: JSONObject = SdkUtils.parseJson(httpResp.getBody())
            ret = -4
            try {
                ret = jsonResp.getInt("ret")
            } catch (ex: JSONException) {
            }
            execTime = httpResp.getExecTime()
            rspSpeed = httpResp.getResponseSpeed()
        } catch (e: SocketTimeoutException) {
            e.printStackTrace()
            ret = -8
            execTime = 0L
            rspSpeed = 0L
            if (attempt >= max_retry) {
                ReportManager.getInstance()
                ReportManager.report(-8, begin, 0L, 0L, urlKey)
                throw e
            }
            // The timer restarts so that the next report measures only the attempt that follows.
            begin = SystemClock.elapsedRealtime()
            if (attempt < max_retry) {
                continue
            }
        } catch (e: MalformedURLException) {
            e.printStackTrace()
            ReportManager.getInstance()
            ReportManager.report(-3, begin, 0L, 0L, urlKey)
            throw e
        } catch (e: IOException) {
            e.printStackTrace()
            // errorCodeOf chooses the reported code from the exception's type.
            val code = errorCodeOf(e)
            ReportManager.getInstance()
            ReportManager.report(code, begin, 0L, 0L, urlKey)
            throw e
        } catch (e: JSONException) {
            e.printStackTrace()
            ReportManager.getInstance()
            ReportManager.report(-4, begin, 0L, 0L, urlKey)
            throw e
        }
        // Only a completed request reaches this report. It carries ret, the execution time and the
        // response speed.
        ReportManager.getInstance()
        ReportManager.report(ret, begin, execTime, rspSpeed, urlKey)
        return
    }
}

/**
 * Always throws SerializationError and never returns normally. A null subclassName produces the
 * message for a missing discriminator. A non-null name produces a message naming both the subclass
 * and the base class. baseClass must be a TypeClassImpl, or the cast throws ClassCastException
 * first.
 */
fun throwSubtypeNotFound(subclassName: String?, baseClass: TypeClass) {
    val typeClass = baseClass as TypeClassImpl
    val scope = "in the polymorphic scope of '" + typeClass.getSimpleName() + "'"
    val message: String
    if (subclassName == null) {
        message = "Class discriminator was missing and no default serializers were registered $scope."
    } else {
        val builder = SharedHelpers.newBuilder("Serializer for subclass '", subclassName, "' is not found ", scope,
                ".\nCheck if class with serial name '")
        OutlinedHelpers.appendAll(builder, subclassName,
                "' exists and serializer is registered in a corresponding SerializersModule.\nTo be registered automatically, class '",
                subclassName, "' has to be '@Serializable', and the base class '")
        message = builder.append(typeClass.getSimpleName()).append("' has to be sealed and '@Serializable'.").toString()
    }
    throw SerializationError(message, 0)
}

/**
 * Builds the key that identifies a dex inside a profile. The uncompressed versions use ':' as the
 * separator and every other version uses '!'. With an empty prefix, the only change is rewriting
 * the separators already inside apkName.
 */
fun buildProfileKey(baseline: ByteArray, expectedKeyPrefix: String, apkName: String): String {
    val usesColon = Arrays.equals(baseline, BlendModeUtils.VERSION_UNCOMPRESSED) ||
            Arrays.equals(baseline, BlendModeUtils.VERSION_UNCOMPRESSED_FLAGGED)
    val separator = if (usesColon) ":" else "!"

    if (expectedKeyPrefix.length <= 0) {
        if ("!" == separator) {
            return apkName.replace(":", "!")
        }
        if (":" == separator) {
            return apkName.replace("!", ":")
        }
    } else {
        // With a prefix, "classes.dex" maps to the prefix alone. A bare name that does not end in
        // ".apk" gets the prefix and separator in front: for example, prefix "base.apk" with name
        // "classes2.dex" under a compressed version gives "base.apk!classes2.dex". A bare name
        // ending in ".apk" falls through and is returned unchanged.
        if (apkName == "classes.dex") {
            return expectedKeyPrefix
        }
        if (!apkName.contains("!") && !apkName.contains(":")) {
            if (!apkName.endsWith(".apk")) {
                return TextJoin.appendAndBuild(
                    StringBuilder().append(expectedKeyPrefix),
                    if (Arrays.equals(baseline, BlendModeUtils.VERSION_UNCOMPRESSED) ||
                        Arrays.equals(baseline, BlendModeUtils.VERSION_UNCOMPRESSED_FLAGGED)) ":" else "!",
                    apkName
                )
            }
        } else {
            // A name that already holds either separator keeps its parts, and only the separators
            // are made to match the version.
            if ("!" == separator) {
                return apkName.replace(":", "!")
            }
            if (":" == separator) {
                return apkName.replace("!", ":")
            }
        }
    }
    return apkName
}

/**
 * Writes allDex in the layout chosen by baseline. Returns false only for a version none of the
 * branches knows; otherwise it writes and returns true. The sectioned layout builds its sections
 * in memory first, then writes a section table, then the section bodies.
 */
@Throws(IOException::class)
fun writeProfile(os: ByteArrayOutputStream, baseline: ByteArray, allDex: Array<DexProfile>): Boolean {
    if (Arrays.equals(baseline, BlendModeUtils.VERSION_SECTIONED)) {
        val totalOutputSize = ArrayList<ProfileSection>(3)
        val totalOutputData = ArrayList<ByteArray>(3)

        // The dex files section is the uleb dex count and then, for each dex, checksum,
        // lastUpdate, methodCount and the key with its uleb length. It is checked against a
        // precomputed expected size and throws on any mismatch.
        run {
            ByteArrayOutputStream().use {
                var byteCount = 2
                ProfileStreams.writeUleb128(it, allDex.size)
                for (dex in allDex) {
                    ProfileStreams.writeUnsigned(it, dex.checksum, 4)
                    ProfileStreams.writeUnsigned(it, dex.lastUpdate, 4)
                    ProfileStreams.writeUnsigned(it, dex.methodCount.toLong(), 4)
                    val key = buildProfileKey(baseline, dex.sourcePath, dex.dexName)
                    byteCount += 14

                    val dexNameLength = key.toByteArray(StandardCharsets.UTF_8).size
                    ProfileStreams.writeUleb128(it, dexNameLength)
                    byteCount += dexNameLength

                    it.write(key.toByteArray(StandardCharsets.UTF_8))
                }

                val bytes = it.toByteArray()
                if (byteCount != bytes.size) {
                    throw IllegalStateException("Expected size $byteCount, does not match actual size ${bytes.size}")
                }
                totalOutputSize.add(ProfileSection(1, false, bytes))
            }
        }

        // The classes section is, for each dex, its uleb index, its class count and its class
        // indexes as uleb deltas. The deltas are right only if classIndexes is sorted ascending,
        // as readDeltaIndexes produces.
        run {
            ByteArrayOutputStream().use {
                var byteCount = 0
                for (idx in allDex.indices) {
                    val dex = allDex[idx]
                    ProfileStreams.writeUleb128(it, idx)
                    byteCount += 4
                    ProfileStreams.writeUleb128(it, dex.classCount)
                    byteCount += dex.classCount * 2
                    var lastClassIndex = 0
                    for (dexType in dex.classIndexes) {
                        ProfileStreams.writeUleb128(it, dexType - lastClassIndex)
                        lastClassIndex = dexType
                    }
                }

                val bytes = it.toByteArray()
                if (byteCount != bytes.size) {
                    throw IllegalStateException("Expected size $byteCount, does not match actual size ${bytes.size}")
                }
                totalOutputSize.add(ProfileSection(3, true, bytes))
            }
        }

        run {
            ByteArrayOutputStream().use {
                var byteCount = 0
                for (index in allDex.indices) {
                    val dex = allDex[index]
                    // methodsFlag is the OR of every method's flags in this dex. It decides which
                    // bitmap planes writeInlineCaches emits, and it is written so that a reader
                    // can size them.
                    var methodsFlag = 0
                    for (flag in dex.methods.values) {
                        methodsFlag = methodsFlag or flag
                    }

                    val methodsBytes = ByteArrayOutputStream().use { methodsOs ->
                        writeInlineCaches(methodsOs, methodsFlag, dex)
                        methodsOs.toByteArray()
                    }

                    val classesBytes = ByteArrayOutputStream().use { classesOs ->
                        writeClassIndexes(classesOs, dex)
                        classesOs.toByteArray()
                    }

                    ProfileStreams.writeUleb128(it, index)
                    // The recorded size covers the bitmap, the writeClassIndexes output and 2 more
                    // bytes.
                    val methodSize = methodsBytes.size + 2 + classesBytes.size
                    byteCount += 6

                    ProfileStreams.writeUnsigned(it, methodSize.toLong(), 4)
                    ProfileStreams.writeUleb128(it, methodsFlag)

                    it.write(methodsBytes)
                    it.write(classesBytes)
                    byteCount += methodSize
                }

                val bytes = it.toByteArray()
                if (byteCount != bytes.size) {
                    throw IllegalStateException("Expected size $byteCount, does not match actual size ${bytes.size}")
                }
                totalOutputSize.add(ProfileSection(4, true, bytes))
            }
        }

        // Data offsets start after the 4-byte section count and the 16-byte table rows, so with
        // three sections the first body begins at 12 + 48 = 60. Each body's stored length moves
        // the offset on for the next one.
        var fileOffset: Long = 4L + 4L + 4L + totalOutputSize.size * 16
        ProfileStreams.writeUnsigned(os, totalOutputSize.size.toLong(), 4)
        for (section in totalOutputSize) {
            // Section types 1 to 5 map to kinds 0 to 4. Any other type throws.
            val kind = when (section.type) {
                1 -> 0L
                2 -> 1L
                3 -> 2L
                4 -> 3L
                5 -> 4L
                else -> throw NullPointerException()
            }
            ProfileStreams.writeUnsigned(os, kind, 4)
            ProfileStreams.writeUnsigned(os, fileOffset, 4)
            val bytes = section.data
            val length: Int
            // Compressed sections record the deflated length and then the original length.
            // Uncompressed sections record their length and then 0.
            if (section.compressed) {
                val sectionSize = bytes.size.toLong()
                val compressedBytes = ProfileStreams.deflate(bytes)
                totalOutputData.add(compressedBytes)
                ProfileStreams.writeUnsigned(os, compressedBytes.size.toLong(), 4)
                ProfileStreams.writeUnsigned(os, sectionSize, 4)
                length = compressedBytes.size
            } else {
                totalOutputData.add(bytes)
                ProfileStreams.writeUnsigned(os, bytes.size.toLong(), 4)
                ProfileStreams.writeUnsigned(os, 0L, 4)
                length = bytes.size
            }
            fileOffset += length.toLong()
        }

        // The bodies are written after the whole table and in the same order, which is what the
        // offsets computed above assume.
        for (bytes in totalOutputData) {
            os.write(bytes)
        }

        return true
    } else if (!Arrays.equals(baseline, BlendModeUtils.VERSION_COMPRESSED)) {
        // The flagged uncompressed layout writes a 1-byte dex count. For each dex it then writes
        // the key length, class count, a method-data size of 4 per method, the checksum and the
        // key. After those come the method indexes, each followed by 0, and the class indexes as
        // absolute values, not deltas.
        if (Arrays.equals(baseline, BlendModeUtils.VERSION_UNCOMPRESSED_FLAGGED)) {
            ProfileStreams.writeUnsigned(os, allDex.size.toLong(), 1)
            for (dex in allDex) {
                val size4bytes = dex.methods.size * 4
                val dexKey = buildProfileKey(BlendModeUtils.VERSION_UNCOMPRESSED_FLAGGED, dex.sourcePath, dex.dexName)

                ProfileStreams.writeUleb128(os, dexKey.toByteArray(StandardCharsets.UTF_8).size)
                ProfileStreams.writeUleb128(os, dex.classIndexes.size)

                ProfileStreams.writeUnsigned(os, size4bytes.toLong(), 4)
                ProfileStreams.writeUnsigned(os, dex.checksum, 4)

                os.write(dexKey.toByteArray(StandardCharsets.UTF_8))

                for (methodIndex in dex.methods.keys) {
                    ProfileStreams.writeUleb128(os, methodIndex)
                    ProfileStreams.writeUleb128(os, 0)
                }

                for (classIndex in dex.classIndexes) {
                    ProfileStreams.writeUleb128(os, classIndex)
                }
            }
        } else if (Arrays.equals(baseline, BlendModeUtils.VERSION_COMPRESSED_INTERLEAVED)) {
            // The interleaved layout writes each dex's header directly before its flags, then the
            // count, the uncompressed length, the compressed length and the deflated bytes.
            val bytes = serializeProfile(allDex, BlendModeUtils.VERSION_COMPRESSED_INTERLEAVED)
            ProfileStreams.writeUnsigned(os, allDex.size.toLong(), 1)

            ProfileStreams.writeUnsigned(os, bytes.size.toLong(), 4)
            val compressed = ProfileStreams.deflate(bytes)
            ProfileStreams.writeUnsigned(os, compressed.size.toLong(), 4)
            os.write(compressed)
        } else if (Arrays.equals(baseline, BlendModeUtils.VERSION_UNCOMPRESSED)) {
            // The plain uncompressed layout uses a uleb dex count. Each method and class index is
            // written absolute, and the flags are not kept.
            ProfileStreams.writeUleb128(os, allDex.size)
            for (dex in allDex) {
                val dexKey = buildProfileKey(BlendModeUtils.VERSION_UNCOMPRESSED, dex.sourcePath, dex.dexName)
                ProfileStreams.writeUleb128(os, dexKey.toByteArray(StandardCharsets.UTF_8).size)
                val methods = dex.methods
                ProfileStreams.writeUleb128(os, methods.size)
                ProfileStreams.writeUleb128(os, dex.classIndexes.size)
                ProfileStreams.writeUnsigned(os, dex.checksum, 4)
                os.write(dexKey.toByteArray(StandardCharsets.UTF_8))

                for (methodIndex in methods.keys) {
                    ProfileStreams.writeUleb128(os, methodIndex)
                }

                for (classIndex in dex.classIndexes) {
                    ProfileStreams.writeUleb128(os, classIndex)
                }
            }
        } else {
            return false
        }
        return true
    }

    // Default compressed path: the same framing as the interleaved branch, but serializeProfile
    // writes all headers before all flag blocks.
    val bytes = serializeProfile(allDex, BlendModeUtils.VERSION_COMPRESSED)
    ProfileStreams.writeUnsigned(os, allDex.size.toLong(), 1)

    ProfileStreams.writeUnsigned(os, bytes.size.toLong(), 4)
    val compressed = ProfileStreams.deflate(bytes)
    ProfileStreams.writeUnsigned(os, compressed.size.toLong(), 4)
    os.write(compressed)
    return true
}

/**
 * Only when the context carries the undispatched marker, this walks up the caller frames. It stops
 * at a DispatchedBoundary or when there is no caller. The first UndispatchedCoroutine found stores
 * the context and oldValue and is returned. A starting frame that is itself a boundary, or a
 * non-CallerFrame, gives null.
 */
fun updateUndispatchedCompletion(frame: StackFrame, context: CoroutineCtx, oldValue: Any?): UndispatchedCoroutine? {
    var completion: UndispatchedCoroutine? = null
    if (frame is CallerFrame && context.get(ContextMarkers.undispatched) != null) {
        var current: CallerFrame = frame
        while (current !is DispatchedBoundary) {
            current = current.getCallerFrame() ?: break
            if (current is UndispatchedCoroutine) {
                completion = current
                break
            }
        }
        completion?.saveThreadContext(context, oldValue)
        return completion
    }
    return completion
}

/**
 * Installs the thread context for the duration of the call. It runs the block with a
 * ContextContinuation over frame and returns the block's result. The finally block puts the
 * previous context back even when the block throws.
 */
fun runWithThreadContext(context: CoroutineCtx, value: Any?, countOrElement: Any?, block: TwoArgFunction?, frame: StackFrame): Any? {
    val oldValue = ThreadContextHelpers.updateThreadContext(context, countOrElement)
    val result: Any?
    try {
        val continuation = ContextContinuation(frame, context)
        result = if (block == null) {
            CoroutineHelpers.startDirect(block, value, continuation)
        } else {
            block.invoke(value, continuation)
        }
    } finally {
        ThreadContextHelpers.restoreThreadContext(context, oldValue)
    }
    return result
}

/**
 * Writes one dex's flag block in three parts. The first is the writeClassIndexes output for
 * methods with flag 1. The second is the class indexes as uleb deltas. The third is a bitmap of 2
 * × methodCount bits rounded up to whole bytes.
 */
@Throws(IOException::class)
fun writeMethodFlags(os: ByteArrayOutputStream, dex: DexProfile) {
    writeClassIndexes(os, dex)

    var last = 0
    for (index in dex.classIndexes) {
        ProfileStreams.writeUleb128(os, index - last)
        last = index
    }

    val methodCount = dex.methodCount
    val methods = ByteArray(((methodCount * 2 + 7) and 7.inv()) / 8)
    for ((key, value) in dex.methods) {
        // This matches the bitmap that readProfileEntries reads. For methodCount 10, method 3 with
        // flags 6 sets bit 3 (byte 0, mask 0x08) and bit 13 (byte 1, mask 0x20).
        if ((value and 2) != 0) {
            methods[key / 8] = (methods[key / 8].toInt() or (1 shl (key % 8))).toByte()
        }
        if ((value and 4) != 0) {
            val bit = key + methodCount
            val byteIndex = bit / 8
            methods[byteIndex] = ((1 shl (bit % 8)) or methods[byteIndex].toInt()).toByte()
        }
    }
    os.write(methods)
}

/**
 * Header for one dex: the uleb key length and class count, then the 4-byte method data size,
 * checksum and method count, then the key bytes.
 */
@Throws(IOException::class)
fun writeDexHeader(os: ByteArrayOutputStream, dex: DexProfile, dexKey: String) {
    ProfileStreams.writeUleb128(os, dexKey.toByteArray(StandardCharsets.UTF_8).size)
    ProfileStreams.writeUleb128(os, dex.classCount)

    ProfileStreams.writeUnsigned(os, dex.methodDataSize.toLong(), 4)
    ProfileStreams.writeUnsigned(os, dex.checksum, 4)
    ProfileStreams.writeUnsigned(os, dex.methodCount.toLong(), 4)

    os.write(dexKey.toByteArray(StandardCharsets.UTF_8))
}

/**
 * Writes one plane of methodCount bits for each flag bit in inlineCacheFlags other than 1. Only
 * masks 2 and 4 are tested, and the plane offset advances only for masks present in the flags. For
 * example, with flags 6 and methodCount 10 the bitmap has 20 bits in 3 bytes, and method 4 with
 * value 4 sets bit 1 × 10 + 4 = 14.
 */
@Throws(IOException::class)
fun writeInlineCaches(os: ByteArrayOutputStream, inlineCacheFlags: Int, dex: DexProfile) {
    val countBits = Integer.bitCount(inlineCacheFlags and 1.inv())
    val methodCount = dex.methodCount

    val bitmap = ByteArray(((countBits * methodCount + 7) and 7.inv()) / 8)
    for ((key, value) in dex.methods) {
        var offset = 0
        var mask = 1
        while (mask <= 4) {
            if (mask != 1 && (mask and inlineCacheFlags) != 0) {
                if ((mask and value) == mask) {
                    val bit = offset * methodCount + key
                    val byteIndex = bit / 8
                    bitmap[byteIndex] = ((1 shl (bit % 8)) or bitmap[byteIndex].toInt()).toByte()
                }
                offset++
            }
            mask = mask shl 1
        }
    }

    os.write(bitmap)
}

/**
 * For each method with flag 1, writes its id as a uleb delta from the previous such id, followed
 * by 0. The deltas stay non-negative only when the map iterates keys in ascending order, as the
 * TreeMap built in readProfileEntries does.
 */
@Throws(IOException::class)
fun writeClassIndexes(os: ByteArrayOutputStream, dex: DexProfile) {
    var last = 0
    for (method in dex.methods) {
        if ((method.value and 1) == 0) continue
        ProfileStreams.writeUleb128(os, method.key - last)
        ProfileStreams.writeUleb128(os, 0)
        last = method.key
    }
}

/**
 * Dialog wrapper that fills in default parameter values and then draws BasicAlertDialog. If
 * nothing is marked changed and the composer is skipping, the passed values are kept as they are.
 * In the defaults path, modifier, shape, all four colors, elevation and properties are replaced by
 * the resolved defaults whatever the caller passed. The restart block captures the resolved
 * values, so a recomposition receives those values.
 */
fun AlertDialogWithDefaults(
    onDismiss: ZeroArgFunction, confirmButton: ComposableContent, modifier: ModifierRoot,
    dismissButton: ComposableContent, title: ComposableContent, text: ComposableContent, shape: ShapeSpec,
    containerColor: Long, iconColor: Long, titleColor: Long, textColor: Long, elevation: Float,
    properties: DialogOptions, composer: UiComposer, changed: Int
) {
    composer.startRestartGroup(-2081346864)
    // When the caller has not set onDismiss's bits, the instance check records 4 for changed and 2
    // for unchanged. The constant then marks the other parameters as well.
    val dirty = (if ((changed and 6) == 0) changed or (if (composer.changedInstance(onDismiss)) 4 else 2) else changed) or 0x12406180
    var modifier1: ModifierRoot
    var shape1: ShapeSpec
    var properties1: DialogOptions
    var containerColor1 = containerColor
    var iconColor1 = iconColor
    var titleColor1 = titleColor
    var textColor1 = textColor
    var elevation1 = elevation
    if ((0x12492493 and dirty) == 306783378 && composer.isSkipping()) {
        composer.skipToGroupEnd()
        modifier1 = modifier
        shape1 = shape
        properties1 = properties
    } else {
        composer.startDefaults()
        val defaultsDirty: Int
        // Bit 1 of changed, with defaults still valid, means the defaults were already resolved on
        // an earlier pass, so the passed values are reused.
        if ((changed and 1) != 0 && !composer.isDefaultsInvalid()) {
            composer.skipToGroupEnd()
            defaultsDirty = dirty and 0x803fffff.toInt()
            modifier1 = modifier
            shape1 = shape
            properties1 = properties
        } else {
            modifier1 = ModifierRoot.INSTANCE
            val defaultElevation = DialogDefaults.tonalElevation
            shape1 = ShapeResolver.resolve(DialogTokens.containerShape, composer)
            containerColor1 = ColorResolver.resolve(38, composer)
            iconColor1 = ColorResolver.resolve(DialogTokens.iconColor, composer)
            defaultsDirty = dirty and 0x803fffff.toInt()
            titleColor1 = ColorResolver.resolve(DialogTokens.titleColor, composer)
            textColor1 = ColorResolver.resolve(DialogTokens.textColor, composer)
            elevation1 = DialogDefaults.tonalElevation
            val securePolicy = SecureFlagPolicy.Inherit
            properties1 = DialogOptions(true, true, true, true, 32)
        }
        composer.endDefaults()
        DialogComponents.BasicAlertDialog(onDismiss, confirmButton, modifier1, dismissButton, title, text, shape1,
                containerColor1, iconColor1, titleColor1, textColor1, elevation1, properties1, composer,
                defaultsDirty and 0x7ffffffe, 3456)
    }
    composer.endRestartGroup()?.updateBlock = AlertDialogRestart(onDismiss, confirmButton, modifier1, dismissButton,
            title, text, shape1, containerColor1, iconColor1, titleColor1, textColor1, elevation1, properties1, changed)
}

/**
 * Runs in a fixed order: refresh the view model's session, clear the login session, optionally pop
 * the back stack, then show a message. The message is a fixed prefix, the first 10 characters of
 * personalDataDeleteBy and a fixed suffix.
 */
suspend fun handleAccountDeleted(
    viewModel: AuthStateViewModel, loginManager: LoginManager, hostState: MessageHostState,
    backStack: NavBackStack, deletion: AccountDeletionReceipt, popBack: Boolean
) {
    viewModel.refreshSession()
    loginManager.clearSession()
    if (popBack) {
        popBackStackIfPossible(backStack)
    }
    val message = TextJoin.join3("\u8d26\u6237\u5df2\u6ce8\u9500\uff0c\u4e2a\u4eba\u6570\u636e\u6700\u8fdf\u4e8e ",
            StringUtils.takeFirst(10, deletion.personalDataDeleteBy), " \u5220\u9664")
    hostState.showMessage(message)
}

/**
 * Starts a SessionLoadTask in the view model's scope only when the current session has neither an
 * account nor a token. In any other case nothing happens.
 */
fun ensureSessionLoaded(viewModel: AuthStateViewModel) {
    val session = viewModel.sessionStore.currentState()
    if (session.account == null && session.token == null) {
        CoroutineHelpers.launchDefault(RuntimeUtils.scopeOf(viewModel), null, null, SessionLoadTask(viewModel, null), 3)
    }
}

/**
 * Adds a FloatModifierElement carrying value after the existing modifier chain.
 */
fun withFloatModifier(modifier: Modifier, value: Float): Modifier {
    return modifier.then(FloatModifierElement(value))
}

/**
 * Returns a copy of state with a new value. The velocity is copied into a fresh FloatVector, and
 * the timing and running fields are kept. state.velocity must be a FloatVector, or the cast
 * throws.
 */
fun withValue(state: FloatAnimState, value: Float): FloatAnimState {
    val velocity = (state.velocity as FloatVector).value
    val lastFrameTime = state.lastFrameTimeNanos
    val finishedTime = state.finishedTimeNanos
    val running = state.running
    return FloatAnimState(state.converter, value, FloatVector(velocity), lastFrameTime, finishedTime, running)
}

/**
 * Builds the uncompressed profile body and checks its length. The expected size for each dex is
 * the key length + 16, + 2 × classCount, + methodDataSize, + the flag bitmap bytes. For example,
 * methodCount 10 gives a 3-byte bitmap. The layout either interleaves each header with its flags
 * or writes all headers first, and a size mismatch throws instead of returning short data.
 */
@Throws(IOException::class)
fun serializeProfile(allDex: Array<DexProfile>, baseline: ByteArray): ByteArray {
    var count = 0

    for (dex in allDex) {
        val keySize = buildProfileKey(baseline, dex.sourcePath, dex.dexName).toByteArray(StandardCharsets.UTF_8).size + 16
        val headerAndData = dex.classCount * 2 + keySize + dex.methodDataSize
        count += ((dex.methodCount * 2 + 7) and 7.inv()) / 8 + headerAndData
    }

    val os = ByteArrayOutputStream(count)

    if (Arrays.equals(baseline, BlendModeUtils.VERSION_COMPRESSED_INTERLEAVED)) {
        for (dex in allDex) {
            writeDexHeader(os, dex, buildProfileKey(baseline, dex.sourcePath, dex.dexName))
            writeMethodFlags(os, dex)
        }
    } else {
        for (dex in allDex) {
            writeDexHeader(os, dex, buildProfileKey(baseline, dex.sourcePath, dex.dexName))
        }

        for (dex in allDex) {
            writeMethodFlags(os, dex)
        }
    }

    if (os.size() != count) {
        throw IllegalStateException("The bytes saved do not match expectation. actual=${os.size()} expected=$count")
    }
    return os.toByteArray()
}

/**
 * Draws one DrawLayer into the canvas of the current draw context and records it as a child of any
 * layer held in the context's second slot. Released layers are skipped entirely. A software canvas
 * replays drawBlock through a reusable LayerDrawScope, and a hardware canvas uses renderer.draw.
 * Every save pushed here is undone at the end in reverse order.
 */
fun drawLayer(scope: LayerDrawer, layer: DrawLayer) {
    val layerCanvas = scope.getDrawContext().getCanvas()
    val parentLayer = scope.getDrawContext().second as DrawLayer?
    if (!layer.released) {
        layer.prepare()
        val renderer = layer.renderer
        // Recording happens once per renderer. An exception while recording is swallowed, and
        // drawing goes on with whatever the renderer holds.
        if (!renderer.isRecorded()) {
            try {
                renderer.record(layer.density, layer.layoutDirection, layer, layer.drawBlock)
            } catch (e: Throwable) {
            }
        }
        // Z ordering is enabled only for a positive shadow elevation and is turned off again at
        // the end.
        val hasElevation = renderer.getShadowElevation() > 0.0f
        if (hasElevation) {
            layerCanvas.enableZ()
        }
        val canvas: Canvas = CanvasBridge.nativeCanvas(layerCanvas)
        val hardwareAccelerated = canvas.isHardwareAccelerated
        if (!hardwareAccelerated) {
            val topLeft = layer.topLeft
            // topLeft and size each pack two 32-bit ints into a Long, with the high half for x or
            // width and the low half for y or height. For example, topLeft (10, 20) with size
            // (100, 50) gives the bounds 10, 20, 110, 70.
            val left = (topLeft shr 32).toInt().toFloat()
            val top = (topLeft and 0xffffffffL).toInt().toFloat()
            val size = layer.size
            val right = (size shr 32).toInt() + left
            val bottom = (size and 0xffffffffL).toInt() + top
            val alpha = renderer.getAlpha()
            val colorFilter = renderer.getColorFilter()
            val blendMode = renderer.getBlendMode()
            // A plain save is enough when alpha is full, the blend mode code is 3, there is no
            // filter and the compositing strategy is not 1. Otherwise saveLayer runs with a Paint
            // cached on the layer.
            if (!(alpha < 1.0f) && blendMode == 3 && colorFilter == null && renderer.getCompositingStrategy() != 1) {
                canvas.save()
            } else {
                var paint = layer.softwarePaint
                if (paint == null) {
                    paint = PaintFactory.create()
                    layer.softwarePaint = paint
                }
                paint.setAlpha(alpha)
                paint.setBlendMode(blendMode)
                paint.setColorFilter(colorFilter)
                canvas.saveLayer(left, top, right, bottom, paint.nativePaint as Paint)
            }
            canvas.translate(left, top)
            canvas.concat(renderer.getMatrix())
        }
        // Clipping happens only on the software path and only when clipToOutline is set. It has
        // its own save, restored after drawing.
        val clip = !hardwareAccelerated && layer.clipToOutline
        if (clip) {
            layerCanvas.save()
            val outline = layer.getOutline()
            if (outline is RectOutline) {
                LayerCanvas.clipRectDefault(layerCanvas, outline.rect)
            } else if (outline is RoundedOutline) {
                // Rounded outlines reuse the layer's cached path after a rewind, so no new path is
                // created for each frame.
                var path = layer.outlinePath
                if (path != null) {
                    path.path.rewind()
                } else {
                    path = PathFactory.create()
                    layer.outlinePath = path
                }
                PathWrapper.addRoundRect(path, outline.roundRect)
                layerCanvas.clipPath(path)
            } else {
                // Outlines other than rect, rounded and path outlines throw.
                if (outline !is PathOutline) {
                    throw NoMatchingBranchException(0)
                }
                layerCanvas.clipPath(outline.path)
            }
        }
        // Child tracking requires the parent to be inside a tracking pass. The tracker holds
        // either one child or a set, and a second child moves the single child and the new one
        // into a new set.
        if (parentLayer != null) {
            val tracker = parentLayer.childTracker
            if (!tracker.tracking) {
                Checks.fail("Only add dependencies during a tracking")
            }
            val set = tracker.set as LayerSet?
            if (set != null) {
                set.add(layer)
            } else if (tracker.single as DrawLayer? != null) {
                val emptySet = EmptyLayerSets.EMPTY
                val newSet = LayerSet()
                val first = tracker.single as DrawLayer
                newSet.add(first)
                newSet.add(layer)
                tracker.set = newSet
                tracker.single = null
            } else {
                tracker.single = layer
            }
            // A layer counts as newly added unless it is found among the old children from the
            // previous pass. Finding it removes it from there, so it is not counted again.
            // parentCount rises only for new additions.
            val oldSet = tracker.oldSet as LayerSet?
            val added: Boolean
            if (oldSet != null) {
                added = !oldSet.remove(layer)
            } else if (tracker.oldSingle as DrawLayer? !== layer) {
                added = true
            } else {
                tracker.oldSingle = null
                added = false
            }
            if (added) {
                layer.parentCount++
            }
        }
        // The draw context's density, direction, canvas, size and second slot are swapped for this
        // layer while drawing. The finally block restores them so that the outer scope is intact
        // even if drawContent throws.
        if (!CanvasBridge.nativeCanvas(layerCanvas).isHardwareAccelerated) {
            var drawScope = layer.drawScope
            if (drawScope == null) {
                drawScope = LayerDrawScope()
                layer.drawScope = drawScope
            }
            val density = layer.density
            val layoutDirection = layer.layoutDirection
            val size = LayerOutline.toSizeLong(layer.size)
            val context = drawScope.drawContext
            val params = (context.third as LayerDrawScope).drawParams
            val previousDensity = params.density
            val previousDirection = params.layoutDirection
            val previousCanvas = context.getCanvas()
            val previousSize = context.getSize()
            val previousLayer = context.second as DrawLayer?
            context.setDensity(density)
            context.setLayoutDirection(layoutDirection)
            context.setCanvas(layerCanvas)
            context.setSize(size)
            context.second = layer
            layerCanvas.save()
            try {
                layer.drawContent(drawScope)
            } finally {
                layerCanvas.restore()
                context.setDensity(previousDensity)
                context.setLayoutDirection(previousDirection)
                context.setCanvas(previousCanvas)
                context.setSize(previousSize)
                context.second = previousLayer
            }
        } else {
            renderer.draw(layerCanvas)
        }
        // The clip save and the outer save are undone in reverse order of how they were pushed.
        if (clip) {
            layerCanvas.restore()
        }
        if (hasElevation) {
            layerCanvas.disableZ()
        }
        if (!hardwareAccelerated) {
            canvas.restore()
        }
    }
}

/**
 * Turns the bundle's string values into "key=value" pairs joined by '&', with each part
 * URL-encoded. For example, {"a": "x y"} gives "a=x+y". An empty or unsupported-only bundle gives
 * "". The pair order follows HashMap iteration, not bundle order.
 */
fun encodeUrl(bundle: Bundle): String {
    val map = parseBundleToMap(bundle)
    if (map.size == 0) {
        return ""
    }
    val builder = StringBuilder()
    var first = true
    for (key in map.keys) {
        if (first) {
            first = false
        } else {
            builder.append("&")
        }
        builder.append(URLEncoder.encode(key))
        builder.append("=")
        builder.append(URLEncoder.encode(map[key]))
    }
    return builder.toString()
}

/**
 * When both folds with ContextFoldLambda(8) return false, the result is a plain plus of the two
 * contexts. Otherwise the base context is refolded with ContextFoldLambda(9). The added context is
 * refolded with ContextFoldLambda(10) only when its own fold was true.
 */
fun foldContexts(context: CoroutineCtx, added: CoroutineCtx, isNewCoroutine: Boolean): CoroutineCtx {
    val hasCopyable = context.fold(false, ContextFoldLambda(8)) as Boolean
    val addedHasCopyable = added.fold(false, ContextFoldLambda(8)) as Boolean
    if (!hasCopyable && !addedHasCopyable) {
        return context.plus(added)
    }
    val empty = kotlin.coroutines.EmptyCoroutineContext
    return (context.fold(empty, ContextFoldLambda(9)) as CoroutineCtx)
        .plus(if (addedHasCopyable) added.fold(empty, ContextFoldLambda(10)) as CoroutineCtx else added)
}

/**
 * Combines the scope's context with context. DefaultDispatchers.DEFAULT is added only when the
 * result is not already that dispatcher and has no interceptor.
 */
fun newCoroutineContext(scope: CoroutineScope, context: CoroutineCtx): CoroutineCtx {
    val combined = foldContexts(scope.coroutineContext, context, true)
    val dispatcher = DefaultDispatchers.DEFAULT
    return if (combined !== dispatcher && combined.get(CoroutineKeys.interceptor) == null) combined.plus(dispatcher) else combined
}

/**
 * The node's observer scope is created on first use and cached on the node. The block's state
 * reads are then observed by the owner's snapshot observer, with onObserveReads as the change
 * callback. The node must be an ObserverNode on first use, and it must have an owner.
 */
fun observeNodeReads(node: UiNode, block: ZeroArgFunction) {
    var ownerScope = node.observerScope
    if (ownerScope == null) {
        ownerScope = ObserverNodeOwnerScope(node as ObserverNode)
        node.observerScope = ownerScope
    }
    val snapshotObserver = NodeUtils.requireOwner(node).getSnapshotObserver()
    val onChanged = ObserverCallbacks.onObserveReads
    snapshotObserver.observer.observeReads(ownerScope, onChanged, block)
}

/**
 * Reads nums 2-byte deltas and returns their running sums. For example, deltas 5, 0, 3 give 5, 5,
 * 8. A nums of 0 returns an empty array without reading.
 */
@Throws(IOException::class)
fun readDeltaIndexes(byteArrayInputStream: ByteArrayInputStream, nums: Int): IntArray {
    val output = IntArray(nums)
    var prevIndex = 0
    for (i in 0 until nums) {
        val diff = ProfileStreams.readUnsigned(byteArrayInputStream, 2).toInt()
        prevIndex += diff
        output[i] = prevIndex
    }
    return output
}

/**
 * Reads a metadata file for profiles that have already been parsed. Version 1 has a 1-byte dex
 * count and goes to readDexMetadata, while version 2 has a 2-byte count and goes to
 * readDexProfileLines. Any other version throws. Both paths reject a positive trailing byte.
 */
@Throws(IOException::class)
fun readProfileMetadata(stream: FileInputStream, version: ByteArray, key: ByteArray, dex: Array<DexProfile>): Array<DexProfile> {
    if (version.contentEquals(BlendModeUtils.METADATA_VERSION_1)) {
        // Version 1 metadata cannot be used with a sectioned profile key, so that pairing fails
        // with a message asking for a rebuild.
        if (Arrays.equals(BlendModeUtils.VERSION_SECTIONED, key)) {
            throw IllegalStateException("Requires new Baseline Profile Metadata. Please rebuild the APK with Android" + " Gradle Plugin 7.2 Canary 7 or higher")
        }
        if (!Arrays.equals(version, BlendModeUtils.METADATA_VERSION_1)) {
            throw IllegalStateException("Unsupported meta version")
        }
        val profileCount = ProfileStreams.readUnsigned(stream, 1).toInt()

        val uncompressedDataSize = ProfileStreams.readUnsigned(stream, 4).toInt()
        val compressedDataSize = ProfileStreams.readUnsigned(stream, 4).toInt()

        val compressedData = ProfileStreams.readBytesWithSize(stream, compressedDataSize, uncompressedDataSize)

        if (stream.read() > 0) {
            throw IllegalStateException("Content found after the end of file")
        }
        return ByteArrayInputStream(compressedData).use { readDexMetadata(it, profileCount, dex) }
    } else if (Arrays.equals(version, BlendModeUtils.METADATA_VERSION_2)) {
        val profileCount = ProfileStreams.readUnsigned(stream, 2).toInt()

        val uncompressedDataSize = ProfileStreams.readUnsigned(stream, 4).toInt()
        val compressedDataSize = ProfileStreams.readUnsigned(stream, 4).toInt()

        val compressedData = ProfileStreams.readBytesWithSize(stream, compressedDataSize, uncompressedDataSize)

        if (stream.read() > 0) {
            throw IllegalStateException("Content found after the end of file")
        }
        return ByteArrayInputStream(compressedData).use { readDexProfileLines(it, key, profileCount, dex) }
    } else {
        throw IllegalStateException("Unsupported meta version")
    }
}

/**
 * Makes a resting state at 0 with the float converter, not running and with both timestamps at
 * Long.MIN_VALUE. Bit 2 of mask replaces the given velocity with 0.
 */
fun createFloatAnimState(velocity: Float, mask: Int): FloatAnimState {
    val initialVelocity = if ((mask and 2) != 0) 0.0f else velocity
    return FloatAnimState(Converters.floatConverter, 0.0f, FloatVector(initialVelocity), Long.MIN_VALUE, Long.MIN_VALUE, false)
}

/**
 * Passes windowInfo's width and height classes to AdaptiveLayout. The body is skipped only when
 * windowInfo is unchanged and the composer is skipping. The restart block re-invokes with the same
 * arguments.
 */
fun LayoutWithWindowInfo(windowInfo: WindowSizeInfo, content: ComposableContent, composer: UiComposer, changed: Int) {
    composer.startRestartGroup(2116588341)
    if ((((if (composer.changed(windowInfo)) 4 else 2) or changed) and 0x13) == 18 && composer.isSkipping()) {
        composer.skipToGroupEnd()
    } else {
        WindowLayouts.AdaptiveLayout(windowInfo.widthClass, windowInfo.heightClass, content, composer, 384)
    }
    composer.endRestartGroup()?.updateBlock = ComposeLambda(windowInfo, content, changed, 16)
}

/**
 * Text field wrapper that resolves defaults, then derives field state from textState and
 * transform. In the defaults path the scroll state is remembered through a saver and factory,
 * focus and interactions are remembered, and enabled becomes true. Otherwise the passed values are
 * kept.
 */
fun TextInputField(
    textState: TextValueState, modifier: Modifier, scrollState: FieldScrollState, style: FieldStyle,
    colors: FieldColors, transform: FieldTransform, focus: FocusHandle, enabled: Boolean,
    interactions: InteractionHandle, onEvent: OneArgFunction, composer: UiComposer, changed: Int
) {
    composer.startRestartGroup(-2072102870)
    val dirty = changed or (if (composer.changed(textState)) 4 else 2) or 0x80 or (if (composer.changed(style)) 2048 else 1024) or
            0x6000 or (if (composer.changed(colors)) 131072 else 65536) or
            (if (composer.changed(transform)) 1048576 else 524288) or 0x16400000
    val dirty1 = if (composer.changedInstance(onEvent)) 4 else 2
    var scrollState1: FieldScrollState
    var interactions1: InteractionHandle
    var focus1: FocusHandle
    var enabled1 = enabled
    if (composer.shouldExecute(dirty and 1, (0x12492493 and dirty) != 306783378 || (dirty1 and 3) != 2)) {
        composer.startDefaults()
        val empty = ComposerDefaults.EMPTY
        val defaultsDirty: Int
        if ((changed and 1) != 0 && !composer.isDefaultsInvalid()) {
            composer.skipToGroupEnd()
            focus1 = focus
            defaultsDirty = dirty and 0x8e3ffc7f.toInt()
            scrollState1 = scrollState
            interactions1 = interactions
        } else {
            val defaultConfig = FieldDefaults.config
            val inputs = arrayOf<Any?>()
            val saver = FieldScrollState.saver
            // Both keys are the constant 0, so the factory is created once and kept for as long as
            // the slot lives.
            val keysChanged = composer.changedInt(0) or composer.changedInt(0)
            var factory = composer.rememberedValue()
            if (keysChanged || factory === empty) {
                factory = DefaultScrollFactory(9)
                composer.updateRememberedValue(factory)
            }
            scrollState1 = BlendModeUtils.rememberSaved(inputs, saver, factory as ZeroArgFunction, composer, 0) as FieldScrollState
            focus1 = FocusDefaults.remember(composer)
            interactions1 = InteractionDefaults.remember(composer)
            defaultsDirty = dirty and 0x8e3ffc7f.toInt()
            enabled1 = true
        }
        composer.endDefaults()
        val keyDirty = (defaultsDirty and 0xe) or ((defaultsDirty shr 15) and 0x70)
        // The derived state is rebuilt when textState or transform changes, judged from the
        // caller's bits or, when those are unset, by asking the composer.
        val invalid = (((keyDirty and 0xe) xor 6) > 4 && composer.changed(textState) || (keyDirty and 6) == 4) or
                (((keyDirty and 0x70) xor 0x30) > 32 && composer.changed(transform) || (keyDirty and 0x30) == 32)
        var derived = composer.rememberedValue()
        if (invalid || derived === empty) {
            derived = DerivedFieldState(ComposeLambda(12, textState, transform))
            composer.updateRememberedValue(derived)
        }
        BlendModeUtils.TextFieldLayout(modifier, scrollState1, derived as DerivedFieldState, style, focus1, enabled1,
                interactions1, colors, transform, onEvent, composer,
                (defaultsDirty and 0x1c00) or 0xc36006 or ((defaultsDirty shl 12) and 0x70000000),
                ((defaultsDirty shr 18) and 0xe) or ((dirty1 shl 3) and 0x70))
    } else {
        composer.skipToGroupEnd()
        scrollState1 = scrollState
        focus1 = focus
        interactions1 = interactions
    }
    composer.endRestartGroup()?.updateBlock = TextInputFieldRestart(textState, modifier, scrollState1, style, colors,
            transform, focus1, enabled1, interactions1, onEvent, changed)
}

/**
 * Builds a paragraph from text intrinsics with the same empty list for both list arguments. It
 * passes maxLines, the fixed argument 1 and the constraints.
 */
fun createParagraph(text: String, style: TextStyleInfo, constraints: Long, density: DensityInfo, fontLoader: FontLoader, maxLines: Int, overflow: Int): TextParagraph {
    val empty = EmptyListImpl.INSTANCE
    return TextParagraph(TextIntrinsics(text, style, empty, empty, fontLoader, density), maxLines, 1, constraints)
}

/**
 * The LayoutNodeState is remembered with no keys, so it is created once per slot and reused for
 * the rest of the slot's life. It is then handed with the modifier and content to
 * LayoutContainerImpl.
 */
fun LayoutContainer(modifier: Modifier, content: TwoArgFunction, composer: UiComposer, changed: Int) {
    composer.startRestartGroup(-1298353104)
    var dirty = if ((changed and 6) == 0) (if (composer.changed(modifier)) 4 else 2) or changed else changed
    if ((changed and 0x30) == 0) {
        dirty = dirty or (if (composer.changedInstance(content)) 32 else 16)
    }
    if (composer.shouldExecute(dirty and 1, (dirty and 0x13) != 18)) {
        var state = composer.rememberedValue()
        if (state === ComposerDefaults.EMPTY) {
            state = LayoutNodeState(MeasurePolicies.DEFAULT)
            composer.updateRememberedValue(state)
        }
        LayoutContainerImpl(state as LayoutNodeState, modifier, content, composer, dirty shl 3 and 0x3f0)
    } else {
        composer.skipToGroupEnd()
    }
    composer.endRestartGroup()?.updateBlock = LayoutContainerRestart(modifier, content, changed, 1)
}

/**
 * Emits or reuses one layout node and applies the state, locals, content, local scope, init,
 * modifier and key hash to it through Updaters in this order. When the composer is not skipping,
 * it registers a side effect that is recreated when the state instance changes.
 */
fun LayoutContainerImpl(state: LayoutNodeState, modifier: Modifier, content: TwoArgFunction, composer: UiComposer, changed: Int) {
    composer.startRestartGroup(-511989831)
    var dirty = if ((changed and 6) == 0) (if (composer.changedInstance(state)) 4 else 2) or changed else changed
    if ((changed and 0x30) == 0) {
        dirty = dirty or (if (composer.changed(modifier)) 32 else 16)
    }
    if ((changed and 0x180) == 0) {
        dirty = dirty or (if (composer.changedInstance(content)) 256 else 128)
    }
    if (composer.shouldExecute(dirty and 1, (dirty and 0x93) != 146)) {
        val hash = composer.compoundKeyHash.hashCode()
        val locals = LayerOutline.currentLocals(composer)
        val materialized = ModifierFactory.materialize(composer, modifier)
        val localScope = composer.currentLocalScope()
        val factory = NodeSetters.layoutNode
        composer.startReusableNode()
        // While inserting a new node is created from the factory; otherwise the existing node at
        // this position is reused.
        if (composer.inserting) {
            composer.createNode(factory)
        } else {
            composer.useNode()
        }
        Updaters.set(state, composer, state.stateSetter)
        Updaters.set(locals, composer, state.localsSetter)
        Updaters.set(content, composer, state.contentSetter)
        Updaters.set(localScope, composer, NodeSetters.setCompositionLocals)
        Updaters.init(composer, NodeSetters.initNode)
        Updaters.set(materialized, composer, NodeSetters.setModifier)
        Updaters.setInt(composer, hash, NodeSetters.setCompositeKeyHash)
        composer.end(true)
        if (!composer.isSkipping()) {
            composer.startReplaceGroup(-1259244916)
            val stateChanged = composer.changedInstance(state)
            var effect = composer.rememberedValue()
            if (stateChanged || effect === ComposerDefaults.EMPTY) {
                effect = io.sentry.android.replay.q(26, state)
                composer.updateRememberedValue(effect)
            }
            recordSideEffect(effect as ZeroArgFunction, composer)
        } else {
            composer.startReplaceGroup(-1266202711)
        }
        composer.end(false)
    } else {
        composer.skipToGroupEnd()
    }
    composer.endRestartGroup()?.updateBlock = LayoutContainerImplRestart(state, modifier, content, changed, 1)
}

/**
 * Copies string values as they are and joins String arrays with commas, so ["a", "b"] becomes
 * "a,b". Null values and any other type, including byte arrays, are logged and left out. An empty
 * bundle gives an empty map.
 */
fun parseBundleToMap(bundle: Bundle): HashMap<String, String> {
    val map = HashMap<String, String>()
    if (bundle.size() != 0) {
        for (key in bundle.keySet()) {
            @Suppress("DEPRECATION")
            val value = bundle.get(key)
            if (value !is String && value !is Array<*>) {
                SdkLog.warn("openSDK_LOG.HttpUtils",
                        "parseBundleToMap: the type " + value?.javaClass.toString() + " is unsupported")
                continue
            }
            if (value is Array<*>) {
                if (value !is Array<String>) {
                    SdkLog.warn("openSDK_LOG.HttpUtils",
                            "parseBundleToMap: the type " + value.javaClass.toString() + " is unsupported")
                    continue
                }
                val builder = StringBuilder()
                for (i in value.indices) {
                    if (i != 0) {
                        builder.append(",")
                    }
                    builder.append(value[i])
                }
                map[key] = builder.toString()
                continue
            }
            map[key] = value as String
        }
    }
    return map
}

/**
 * Sends a request on a copy of the bundle. String values become parameters, and ByteArray values
 * are gathered as files under their keys. Without files a plain request goes to the default
 * client; with files a warning is logged and requestWithFiles is used. The default holder's second
 * value must be an HttpClient.
 */
@Throws(IOException::class)
fun openUrl(bundle: Bundle, url: String): HttpResponse {
    val bundleCopy = Bundle(bundle)
    val params = parseBundleToMap(bundleCopy)
    val files = HashMap<String, ByteArray>(0)
    if (bundleCopy.size() != 0) {
        for (key in bundleCopy.keySet()) {
            @Suppress("DEPRECATION")
            val value = bundleCopy.get(key)
            if (value !is ByteArray) {
                continue
            }
            files[key] = value
        }
    }
    if (files.size == 0) {
        return (SecureStore.getDefault().second as HttpClient).request(url, params)
    }
    SdkLog.warn("openSDK_LOG.HttpUtils", "openUrl: has binary " + files.size)
    val holder = SecureStore.getDefault()
    if (files.size == 0) {
        return (holder.second as HttpClient).request(url, params)
    }
    return (holder.second as HttpClient).requestWithFiles(url, params, files)
}
