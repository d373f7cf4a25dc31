package com.evdavia;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.os.Looper;
import androidx.media3.common.MediaItem;
import androidx.media3.common.PlaybackException;
import androidx.media3.common.Player;
import androidx.media3.common.TrackSelectionParameters;
import androidx.media3.exoplayer.ExoPlayer;
import androidx.media3.ui.PlayerView;
import androidx.compose.runtime.DisposableEffectResult;
import androidx.compose.runtime.DisposableEffectScope;
import androidx.compose.runtime.MutableState;
import app.core.Credentials;
import app.core.FailureReport;
import app.core.FailureType;
import app.core.PlayerViewFactory;
import app.core.PrinterWebcam;
import app.core.ReleaseListener;
import app.core.RtspStreamEffect;
import com.evdavia.standins.CameraStreamStandIn;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;
import java.util.function.BooleanSupplier;
import kotlin.Unit;
import kotlin.jvm.internal.Ref;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;
import androidx.compose.runtime.SnapshotStateKt;

/**
 * The camera player as PlayerScreenKt.StreamCameraContent builds it (ExoPlayer with audio tracks
 * disabled and volume 0, the PlayerView from PlayerViewFactory variant 0, rebound by variant 1),
 * playing the stream of the loopback camera stand-in; the failure that the screen shows is the one
 * the app's ReleaseListener puts in its failure state.
 */
@RunWith(RobolectricTestRunner.class)
public class CameraPlayerTest {
    /**
     * Started fresh in setUp and closed in tearDown; the tests read its URLs, its port and the
     * request paths it logged.
     */
    private CameraStreamStandIn camera;
    private Context context;
    /**
     * Set by each test so tearDown can release it; a test that hands the player to something else
     * clears it.
     */
    private ExoPlayer player;

    @Before
    public void setUp() throws Exception {
        camera = new CameraStreamStandIn().start();
        context = RuntimeEnvironment.getApplication();
    }

    @After
    public void tearDown() throws Exception {
        // The null check covers the RTSP test, which clears the field after disposing its effect,
        // so release is not called here for that player.
        if (player != null) player.release();
        camera.close();
    }

    /** The player and its settings, as StreamCameraContent makes them. */
    private ExoPlayer buildPlayer() {
        ExoPlayer exoPlayer = new ExoPlayer.Builder(context).build();
        TrackSelectionParameters.Builder parameters = exoPlayer.getTrackSelectionParameters().buildUpon();
        // Track type 1 is media3's audio track type (C.TRACK_TYPE_AUDIO), so only video is
        // selected.
        parameters.setTrackTypeDisabled(1, true);
        exoPlayer.setTrackSelectionParameters(parameters.build());
        // Prepared before any media item is set, as the screen does; the tests call prepare again
        // after setMediaItem.
        exoPlayer.prepare();
        exoPlayer.setVolume(0.0f);
        return exoPlayer;
    }

    /** Runs the main looper (where the player reports) until the condition holds, 20 s at most. */
    private static void runUntil(BooleanSupplier condition) throws InterruptedException {
        // On timeout the loop ends without failing, so the test's own assertions report what state
        // was reached.
        long end = System.currentTimeMillis() + 20_000;
        while (!condition.getAsBoolean() && System.currentTimeMillis() < end) {
            ShadowLooper.idleMainLooper(10, TimeUnit.MILLISECONDS);
            Thread.sleep(5);
        }
    }

    private PlayerView playerViewFor(ExoPlayer exoPlayer) {
        PlayerView view = (PlayerView) new PlayerViewFactory(exoPlayer, 0).a(context);
        // The view made by variant 0 is passed to a second factory with variant 1 over the same
        // player, as the screen rebinds it. The assertion requires that call to return Unit.
        assertEquals(Unit.INSTANCE, new PlayerViewFactory(exoPlayer, 1).a(view));
        return view;
    }

    @Test
    public void playsTheStandInsStreamAndTheViewShowsItsState() throws Exception {
        player = buildPlayer();
        PlayerView view = playerViewFor(player);
        List<Integer> states = new ArrayList<>();
        player.addListener(new Player.Listener() {
            @Override
            public void onPlaybackStateChanged(int state) {
                states.add(state);
            }
        });

        player.setMediaItem(MediaItem.fromUri(camera.getClipUrl()));
        player.prepare();
        player.setPlayWhenReady(true);
        // Stops at READY or at the first player error, so a broken stream ends the wait early and
        // the assertions below show which one happened.
        runUntil(() -> states.contains(Player.STATE_READY) || player.getPlayerError() != null);

        assertTrue("the stand-in saw " + camera.paths(), camera.paths().stream().anyMatch(p -> p.startsWith(CameraStreamStandIn.CLIP_PATH)));
        assertSame(player, view.getPlayer());
        assertNull(String.valueOf(view.getPlayer().getPlayerError()), view.getPlayer().getPlayerError());
        assertTrue("states " + states, states.contains(Player.STATE_READY));
        assertEquals(Looper.getMainLooper(), player.getApplicationLooper());
    }

    @Test
    public void aMissingStreamReportsTheHttpErrorThroughTheView() throws Exception {
        player = buildPlayer();
        PlayerView view = playerViewFor(player);

        Ref.BooleanRef active = new Ref.BooleanRef();
        active.element = true;
        // Starts as null. The wait below ends only once ReleaseListener has stored a FailureReport
        // here.
        MutableState failureState = SnapshotStateKt.mutableStateOf(null, SnapshotStateKt.structuralEqualityPolicy());
        player.addListener(new ReleaseListener(active, failureState));

        player.setMediaItem(MediaItem.fromUri(camera.getBaseUrl() + "/stream/missing.wav"));
        player.prepare();
        runUntil(() -> failureState.getValue() != null);

        assertTrue("the stand-in saw " + camera.paths(), camera.paths().contains("/stream/missing.wav"));
        PlaybackException error = view.getPlayer().getPlayerError();
        assertNotNull(error);
        assertEquals(PlaybackException.ERROR_CODE_IO_BAD_HTTP_STATUS, error.errorCode);
        // After a fatal error the player falls back to STATE_IDLE rather than staying buffering.
        assertEquals(Player.STATE_IDLE, view.getPlayer().getPlaybackState());
        FailureReport failure = (FailureReport) failureState.getValue();
        assertEquals(FailureType.HTTP, failure.type);
        assertEquals(Integer.valueOf(PlaybackException.ERROR_CODE_IO_BAD_HTTP_STATUS), failure.errorCode);
    }

    @Test
    public void anRtspCameraGetsItsLoginAndItsFailureShows() throws Exception {
        player = buildPlayer();
        PlayerView view = playerViewFor(player);
        MutableState failureState = SnapshotStateKt.mutableStateOf(null, SnapshotStateKt.structuralEqualityPolicy());
        // The URL carries no login; the credentials are passed separately to the effect, which
        // puts them into the URI.
        PrinterWebcam webcam = new PrinterWebcam("Front", "rtsp://127.0.0.1:" + camera.getPort() + "/stream", "", 16.0 / 9.0, "cam-1", null, 0);

        // The DisposableEffect body of StreamCameraContent: listener, RTSP source with the login, prepare, play.
        DisposableEffectResult handle = (DisposableEffectResult) new RtspStreamEffect(player, webcam, new Credentials("ad min", "p"), failureState)
                .invoke(new DisposableEffectScope());
        // The space in the user name "ad min" must arrive percent-encoded as "ad%20min" in the
        // URI's user info.
        assertEquals("rtsp://ad%20min:p@127.0.0.1:" + camera.getPort() + "/stream",
                String.valueOf(player.getCurrentMediaItem().localConfiguration.uri));
        assertTrue(player.getPlayWhenReady());
        runUntil(() -> failureState.getValue() != null);

        // This build's RTSP module is a stand-in without an RTSP client, so the player reports an error.
        FailureReport failure = (FailureReport) failureState.getValue();
        assertNotNull(failure);
        // Compared against the player's own error code rather than a fixed one, so any RTSP
        // failure the player reports passes as long as the report matches it.
        assertEquals(Integer.valueOf(view.getPlayer().getPlayerError().errorCode), failure.errorCode);
        handle.dispose();
        // Cleared after the handle is disposed, so tearDown does not call release on this player.
        player = null;
    }
}
