/*
 * Robolectric tests that two activities finish during onCreate. The WeChat entry test puts a login
 * into the static WechatAuthState, launches with an intent that has no login response, and checks
 * that the activity reports a failure to the waiting callback once and then clears that shared
 * state.
 */
package com.evdavia;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import app.core.PendingCallback;
import app.core.Result2;
import app.core.WechatAuthState;
import com.evdavia.verification.MappingVerificationActivity;
import com.evdavia.wxapi.WXEntryActivity;
import java.util.ArrayList;
import java.util.List;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class ActivitiesTest {
    @Test
    public void mappingVerificationFinishesAtOnce() {
        ActivityController<MappingVerificationActivity> controller =
                Robolectric.buildActivity(MappingVerificationActivity.class).create();
        // Only create() has run, so the activity must call finish() during onCreate, before start
        // or resume.
        assertTrue(controller.get().isFinishing());
    }

    @Test
    public void wxEntryReportsAnIntentTheSdkCannotHandleAndFinishes() {
        List<Object> results = new ArrayList<>();
        // The shared static state is set before the activity is built, because the activity reads
        // it during create().
        WechatAuthState.state = "state-1";
        WechatAuthState.pending = new PendingCallback() {
            @Override
            public Object invoke(Object result) {
                results.add(((Result2) result).value);
                return null;
            }
        };
        // An empty Intent carries no WeChat response.
        WXEntryActivity activity = Robolectric.buildActivity(WXEntryActivity.class, new Intent()).create().get();

        assertTrue(activity.isFinishing());
        assertEquals(1, results.size());
        // The recorded value holds the failure, and exceptionOrNull pulls out its Throwable.
        Throwable error = Result2.exceptionOrNull(results.get(0));
        assertEquals("微信登录回调无法识别", error.getMessage());
        // The pending login is cleared, so a later response can't complete it again.
        assertNull(WechatAuthState.pending);
        assertNull(WechatAuthState.state);
    }
}
