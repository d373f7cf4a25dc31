// Stand-in for QQ open SDK's com.tencent.tauth.AuthActivity (not served): the activity QQ returns to, which finishes at once.
package com.tencent.tauth;

import android.app.Activity;
import android.os.Bundle;

public class AuthActivity extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        finish();
    }
}
