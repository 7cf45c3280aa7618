/*
 * Tests AdSourceManager, which maps platform names to source adapters. loadAdapters finds adapter
 * classes, registerAdapter reports whether a real adapter was registered, and initAdapters
 * initialises the stored adapters. Each manager is built from AdEnvironment's parameters. Shared
 * static state, such as sourceClasses, the config app id, the debuggable flag and the SDK version,
 * is restored in finally blocks so that it does not leak into other tests.
 */
package unnamed;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import android.content.pm.ApplicationInfo;

import androidx.test.core.app.ApplicationProvider;

import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.xiang.yun.major.adcore.source.pangle.Pangle;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class AdSourceManagerTest {
    private final AdSourceManager sources = create();

    private static AdSourceManager create() {
        AdEnvironment.init(ApplicationProvider.getApplicationContext());
        return new AdSourceManager(AdEnvironment.getParams());
    }

    @Test
    public void findsAdapterClassesByNameFallsBackForMissingOnesAndInitsOnce() {
        sources.loadAdapters();
        assertTrue(sources.getAdapter("Pangle") instanceof Pangle);
        // For Gone, false is returned yet a FallbackSourceAdapter is stored, while for Other no
        // adapter is stored at all.
        assertFalse(sources.registerAdapter("Gone", "id"));
        assertTrue(sources.getAdapter("Gone") instanceof FallbackSourceAdapter);
        assertFalse(sources.registerAdapter("Other", ""));
        assertNull(sources.getAdapter("Other"));

        Pangle first = new Pangle(), second = new Pangle();
        sources.adapters.put("", first);
        // Initialisation happens once: the first call readies the adapter stored under the key,
        // and a second call leaves the replacement adapter unready.
        sources.initAdapters();
        assertTrue(first.isReady());
        sources.adapters.put("", second);
        sources.initAdapters();
        assertFalse(second.isReady());
    }

    @Test
    public void loadsASourceThroughItsRegisteredClass() {
        // A class registered under PANGLE is loaded by loadAdapters, and clearing the static map
        // in finally keeps it out of other tests.
        AdSourceManager.sourceClasses.put("PANGLE", Pangle.class);
        try {
            sources.loadAdapters();
        } finally {
            AdSourceManager.sourceClasses.clear();
        }
        assertTrue(sources.loadedSources.contains("PANGLE"));
    }

    @Test
    public void registersTheSourceThatTakesOneId() {
        String appId = AdConfigManager.getInstance().appId;
        // With the config app id nulled, a manager built from a DeviceInfo that carries only a
        // bundle app id still returns an adapter.
        AdConfigManager.getInstance().appId = null;
        DeviceInfo info = new DeviceInfo();
        info.bundleAppId = "id";
        try {
            assertNotNull(new AdSourceManager(info).getAdapter(""));
        } finally {
            AdConfigManager.getInstance().appId = appId;
        }
    }

    @Test
    public void debugModeRefusesAnSdkOlderThanTheAdaptersTarget() {
        ApplicationInfo info = AdEnvironment.getContext().getApplicationInfo();
        info.flags |= ApplicationInfo.FLAG_DEBUGGABLE;
        try {
            TTAdSdk.sdkVersion = "4.10.0.0";
            assertTrue(sources.registerAdapter("Pangle", "id"));
            TTAdSdk.sdkVersion = "4.3.10.0";
            assertThrows(RuntimeException.class, () -> sources.registerAdapter("Pangle", "id"));
        } finally {
            info.flags &= ~ApplicationInfo.FLAG_DEBUGGABLE;
            TTAdSdk.sdkVersion = "5.0.0.0";
        }
    }
}
