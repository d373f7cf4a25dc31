package com.evdavia;

import static org.junit.Assert.assertTrue;

import com.evdavia.verification.MappingVerificationActivity;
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
        assertTrue(controller.get().isFinishing());
    }
}
