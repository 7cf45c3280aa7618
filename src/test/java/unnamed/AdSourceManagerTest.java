package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import androidx.test.core.app.ApplicationProvider;

import com.xiang.yun.major.adcore.source.pangle.Pangle;
import com.xiang.yun.major.adcore.source.plain.Plain;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class AdSourceManagerTest {
    @Test
    public void findsAdapterClassesByNameFallsBackForMissingOnesAndInitsOnce() {
        AdEnvironment.init(ApplicationProvider.getApplicationContext());
        AdSourceManager sources = new AdSourceManager(AdEnvironment.getParams());
        sources.loadAdapters();
        assertTrue(sources.getAdapter("Pangle") instanceof Pangle);
        assertTrue(sources.registerAdapter("Plain", "id"));
        assertTrue(sources.getAdapter("Plain") instanceof Plain);
        assertFalse(sources.registerAdapter("Gone", "id"));
        assertTrue(sources.getAdapter("Gone") instanceof FallbackSourceAdapter);
        assertFalse(sources.registerAdapter("Other", ""));
        assertNull(sources.getAdapter("Other"));

        Plain.inits = 0;
        sources.adapters.put("", sources.getAdapter("Plain"));
        sources.initAdapters();
        sources.initAdapters();
        assertEquals(1, Plain.inits);
    }
}
