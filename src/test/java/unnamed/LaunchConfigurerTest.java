/*
 * Exercises the launch module under Robolectric, from application start through network calls to
 * SDK initialization. The first test relies on application startup having already created the ad
 * source manager and opened the agreement dialog. The second runs a loopback AppServer, points
 * ConfigHolder at it, checks config fetches and an encrypted state upload, then expects a failure
 * on a closed port. The third checks the defaults initLaunch writes into SdkLauncher.config and
 * how many times the event-bus observer fires.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.util.Base64;

import androidx.test.core.app.ApplicationProvider;

import com.blizzard.tool.network.response.IResponse;
import com.lorvaria.cleaner.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLog;

import java.io.File;
import java.net.ServerSocket;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.Arrays;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

import appserver.AppServer;

@RunWith(RobolectricTestRunner.class)
public class LaunchConfigurerTest {
    private final Application app = ApplicationProvider.getApplicationContext();

    /**
     * Captures an IResponse outcome: body and error stay null until the matching callback fires.
     */
    static class Answer implements IResponse {
        String body, error;

        @Override public void onSuccess(String body) { this.body = body; }

        @Override public void onFailure(String message) { error = message; }

        /**
         * Polls up to 1000 times with 10 ms sleeps, about 10 s, pumping the main looper each time
         * so that responses posted there can arrive. It returns even if nothing came, which lets
         * callers assert on which field is still null.
         */
        Answer await() throws InterruptedException {
            for (int i = 0; i < 1000 && body == null && error == null; i++) {
                Thread.sleep(10);
                shadowOf(Looper.getMainLooper()).idle();
            }
            return this;
        }
    }

    @Test
    public void applicationStartDrivesTheLaunchModule() {
        // Robolectric has already run the application's startup here, so no agreement should be
        // recorded yet and the agreement dialog should be the next started activity.
        assertNotNull(AdSourceManager.requireInstance());
        assertFalse(SdkLauncher.agreed);
        Intent dialog = shadowOf(app).getNextStartedActivity();
        assertEquals(AgreementDialog.class.getName(), dialog.getComponent().getClassName());
        Answer review = new Answer();
        // The review status is read without await, so the "false" answer is expected to be
        // delivered synchronously.
        new LaunchConfigurer().requestReviewStatus(app, review);
        assertEquals("false", review.body);

        // Launching the dialog from the captured intent and clicking agree should record agreement
        // and finish the activity.
        ActivityController<AgreementDialog> shown = Robolectric.buildActivity(AgreementDialog.class, dialog).setup();
        shown.get().findViewById(R.id.agreement_agree).performClick();
        assertTrue(AgreementDialog.isAgreed());
        assertTrue(shown.get().isFinishing());
    }

    @Test
    public void networkCallsReachTheAppServer() throws Exception {
        File data = new File("stubs/appserver/app_config.json");
        // Port 0 lets the OS pick a free port, which is read back through server.port().
        AppServer server = new AppServer(0, data);
        LaunchConfigurer launch = new LaunchConfigurer();
        try {
            // ConfigHolder is a singleton, so this base URL stays in effect for the calls below
            // until it is attached again to the closed port.
            ConfigHolder.getInstance().attach(app, "http://127.0.0.1:" + server.port() + "/");
            String config = new String(Files.readAllBytes(data.toPath()), StandardCharsets.UTF_8);
            Answer fetched = new Answer(), awaited = new Answer(), uploaded = new Answer();
            launch.fetchConfig(fetched);
            launch.awaitTask(awaited);
            // AppServer answers every non-POST request with the data file's bytes unchanged, so
            // both fetchConfig and awaitTask must return exactly the file's text.
            assertEquals(config, fetched.await().body);
            assertEquals(config, awaited.await().body);

            launch.uploadState(app, true, "state", true, uploaded);
            assertNull(uploaded.await().error);
            // AppServer stores each POST's decoded form fields. The upload is expected to send one
            // field whose key is the empty string.
            String sent = server.posted.get(0).get("");
            // The server echoes the form fields back as a JSON object, so the reply is that single
            // field holding the encrypted value.
            assertEquals("{\"\":\"" + sent + "\"}", uploaded.body);
            // The field is Base64 of a 16-byte IV followed by AES-CBC ciphertext. Bytes 0 to 15
            // become the IV, and the rest is decrypted with the UTF-8 bytes of the
            // launch_cipher_key resource.
            byte[] bytes = Base64.decode(sent, Base64.NO_WRAP);
            Cipher cipher = Cipher.getInstance("AES/CBC/PKCS5Padding");
            byte[] key = app.getString(R.string.launch_cipher_key).getBytes(StandardCharsets.UTF_8);
            cipher.init(Cipher.DECRYPT_MODE, new SecretKeySpec(key, "AES"), new IvParameterSpec(bytes, 0, 16));
            // The decrypted plaintext must be a one-entry JSON object.
            assertEquals("{\"\":0}", new String(cipher.doFinal(bytes, 16, bytes.length - 16), StandardCharsets.UTF_8));
        } finally {
            server.stop();
        }
        // Binding port 0 and closing the socket yields a port that was just free and now has no
        // listener, so the fetch below must fail to connect.
        int closedPort;
        try (ServerSocket socket = new ServerSocket(0)) {
            closedPort = socket.getLocalPort();
        }
        ConfigHolder.getInstance().attach(app, "http://127.0.0.1:" + closedPort + "/");
        Answer unreachable = new Answer();
        launch.fetchConfig(unreachable);
        // A failed fetch reports only through onFailure: body stays null and error is set.
        assertNull(unreachable.await().body);
        assertNotNull(unreachable.error);
    }

    @Test
    public void initLaunchFillsTheDefaults() {
        // Drains intents queued by application startup so that the later null check sees only
        // activities started by initLaunch.
        while (shadowOf(app).getNextStartedActivity() != null) { }
        LaunchConfigurer launch = new LaunchConfigurer();
        launch.initLaunch(app, true);
        LaunchConfig config = SdkLauncher.config;
        // After initLaunch(app, true) the launcher is expected to be marked agreed without opening
        // the agreement dialog.
        assertTrue(SdkLauncher.agreed);
        assertNull(shadowOf(app).getNextStartedActivity());
        // Net mode follows the environment flag: 0 in a test environment, 1 otherwise.
        assertEquals(DeviceFlags.isTestEnv() ? 0 : 1, config.getNetMode());
        assertEquals(DebugFlags.isDebug(), config.getLogEnabled());
        assertTrue(config.getKeepAlive() && config.getAutoInit() && config.getLazyInit());
        assertFalse(config.getPrivacyMode());
        assertEquals(0, config.getChannelMatched());
        assertEquals(101, config.getVersionCode());
        assertEquals(app.getString(com.qq.e.R.string.app_name), config.getAppLabel());
        assertEquals(Arrays.asList(""), config.getProcessNames());
        assertTrue(config.getExtras().isEmpty());
        assertFalse(config.getDeviceId().isEmpty());
        // A second initLaunch must keep the same device id, so the id is generated once and then
        // reused.
        launch.initLaunch(app, true);
        assertEquals(config.getDeviceId(), SdkLauncher.config.getDeviceId());

        ShadowLog.reset(); // the Integer observer is subscribed once and takes Integers only
        EventBus.DEFAULT.channel.post(EventBus.EVENT_KEY, "text");
        EventBus.DEFAULT.channel.post(EventBus.EVENT_KEY, 7);
        // A single LogUtils line proves two things: the String post was ignored, and the second
        // initLaunch added no second subscriber.
        assertEquals(1, ShadowLog.getLogsForTag("LogUtils").size());
    }
}
