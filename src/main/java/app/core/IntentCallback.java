/*
 * Callback that receives an Intent together with a Bundle through onResult.
 */
package app.core;

import android.content.Intent;
import android.os.Bundle;

public interface IntentCallback {
    void onResult(Intent intent, Bundle bundle);
}
