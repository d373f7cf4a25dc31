// The QQ open SDK's logger under the name the app's files use.
package app.core;

public final class SdkLog extends com.tencent.open.log.SLog {
}
