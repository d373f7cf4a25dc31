// Stand-in for QQ open SDK's com.tencent.connect.common.AssistActivity (not served): QQ is not installed, so it finishes at once.
package com.tencent.connect.common;

import android.app.Activity;
import android.os.Bundle;

public class AssistActivity extends Activity {
    /** Log tag. */
    public String g = "openSDK_LOG.AssistActivity";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        finish();
    }
}
