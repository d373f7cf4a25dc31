// The QQ open SDK's sign-in listener (com.tencent.tauth.IUiListener, a stand-in in stubs/) under the name that
// AbstractEmitter implements; it adds nothing.
package app.core;

import com.tencent.tauth.IUiListener;

public interface Emitter extends IUiListener {
}
