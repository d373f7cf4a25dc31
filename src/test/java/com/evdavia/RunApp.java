package com.evdavia;

import android.view.View;
import android.view.ViewGroup;
import androidx.compose.ui.platform.ViewRootForTest;
import androidx.compose.ui.semantics.SemanticsNode;
import androidx.compose.ui.semantics.SemanticsProperties;
import androidx.compose.ui.text.AnnotatedString;
import com.evdavia.standins.CloudStandIn;
import com.evdavia.standins.StandInTls;
import java.io.File;
import java.util.List;
import javax.net.ssl.SSLContext;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

/**
 * The run command (README): starts MainActivity under Robolectric and prints the text that its
 * screen shows. The app's cloud is the cloud stand-in, and the JVM trusts the stand-ins' certificate
 * before the activity builds its clients (the app's HTTPS client keeps the trust it first sees,
 * also for the tests run after this one in the same JVM).
 */
@RunWith(RobolectricTestRunner.class)
public class RunApp {
    @Test
    public void run() throws Exception {
        File trust = StandInTls.get().writeTrustStore(File.createTempFile("standin", ".p12"));
        System.setProperty("javax.net.ssl.trustStore", trust.getAbsolutePath());
        System.setProperty("javax.net.ssl.trustStorePassword", "standin");
        System.setProperty("javax.net.ssl.trustStoreType", "PKCS12");
        SSLContext.setDefault(StandInTls.get().clientContext());
        TestAndroidKeyStore.install();
        CloudStandIn cloud = new CloudStandIn().start();
        System.setProperty("evdavia.cloud.baseUrl", cloud.getBaseUrl());
        try {
            MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
            ShadowLooper.idleMainLooper();
            StringBuilder out = new StringBuilder("MainActivity shows:\n");
            print(activity.getWindow().getDecorView(), out);
            System.out.println(out);
        } finally {
            System.clearProperty("evdavia.cloud.baseUrl");
            cloud.close();
        }
    }

    static void print(View view, StringBuilder out) {
        if (view instanceof ViewRootForTest) {
            printNode(((ViewRootForTest) view).getSemanticsOwner().getUnmergedRootSemanticsNode(), 0, out);
        } else if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                print(group.getChildAt(i), out);
            }
        }
    }

    static void printNode(SemanticsNode node, int depth, StringBuilder out) {
        List<AnnotatedString> text = node.getConfig().getOrElseNullable(SemanticsProperties.INSTANCE.getText(), () -> null);
        if (text != null) {
            for (AnnotatedString t : text) {
                out.append("  ".repeat(depth)).append(t.getText()).append('\n');
            }
        }
        for (SemanticsNode child : node.getChildren()) {
            printNode(child, depth + 1, out);
        }
    }
}
