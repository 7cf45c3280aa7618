/*
 * Tests AdLoaderRouter.selectAdLoaders, which turns a position config into a chain of loaders or
 * returns null. Each case builds lenient JSON with item(), parses it with Gson into a
 * PositionConfigBean, and passes it with a handler whose eCPM floor comes from the floor field.
 * setUp rebuilds the ad singletons and loads the adapters. reported() looks in the statistics log
 * for a numeric failure code. The cases cover filtering by platform flag, floor and show count,
 * failure codes, and how priorities and bid configs shape the chain.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.os.Looper;
import android.util.Log;

import androidx.test.core.app.ApplicationProvider;

import com.google.gson.Gson;
import com.xiang.yun.common.base.common.ad.XYAdRequest;
import com.xiang.yun.major.adcore.ad.data.PositionConfigBean;
import com.xiang.yun.major.adcore.core.XYAdHandler;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class AdLoaderRouterTest {
    private final Context app = ApplicationProvider.getApplicationContext();
    /**
     * This field is read by the handler's getEcpmFloor override; null means no floor applies.
     */
    private Double floor;
    private final XYAdHandler handler = new XYAdHandler(app, new XYAdRequest("p"), new AdCallback(), new SimpleAdListener()) {
        @Override public Double getEcpmFloor() { return floor; }
    };

    @Before
    public void setUp() {
        AdEnvironment.init(app);
        // Resetting the show-count and source singletons keeps state left by other tests out of
        // this one.
        ShowCountStore.instance = null;
        AdSourceManager.instance = new AdSourceManager(AdEnvironment.getParams());
        AdSourceManager.instance.loadAdapters();
        ShadowLog.clear();
    }

    private AdSelectionResult select(boolean bidMode, String config) {
        AdLoaderRouter.SelectionParams params = new AdLoaderRouter.SelectionParams();
        params.bidMode = bidMode;
        params.context = app;
        params.config = new Gson().fromJson(config, PositionConfigBean.class);
        params.handler = handler;
        params.positionKey = "p";
        return AdLoaderRouter.selectAdLoaders(params);
    }

    /**
     * Builds one reward video item. priorityS sets its chain level, thirdEcpm sets its price, and
     * recordShowCountKey is k plus the id with a cap of one show, so recording kc once uses up
     * item c.
     */
    private static String item(String platform, String adId, int priority, double ecpm) {
        return "{adPlatform:" + platform + ",adId:'" + adId + "',adPositionType:reward_video,priorityS:" + priority
                + ",thirdEcpm:" + ecpm + ",recordShowCountKey:k" + adId + ",maxShowCount:1}";
    }

    /**
     * Matches an INFO entry that starts with the code and a space, so looking for code 50 would
     * not match an entry for 501.
     */
    private static boolean reported(int code) {
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag(AdStatisticsReporter.TAG)) {
            if (item.type == Log.INFO && item.msg.startsWith(code + " ")) return true;
        }
        return false;
    }

    @Test
    public void skipsDisabledPlatformsItemsAtTheFloorAndItemsShownEnough() {
        // A false PANGLE flag in the registry prefs disables that platform, which yields no loader
        // and a toast.
        AdFactoryRegistry.INSTANCE.getPrefs("").edit().putBoolean("PANGLE", false).commit();
        assertNull(select(false, "{adConfig:[" + item("Pangle", "a", 1, 20) + "]}"));
        assertNotNull(ShadowToast.getLatestToast());
        // Clearing the prefs enables the platform again for the rest of the test.
        AdFactoryRegistry.INSTANCE.getPrefs("").edit().clear().commit();

        // With a floor of 15, item a at 20 is kept and item b at 10 is dropped, so one node
        // remains and it has no next.
        floor = 15.0;
        AdChainNode node = (AdChainNode) select(false, "{adConfig:[" + item("Pangle", "a", 1, 20) + "," + item("Pangle", "b", 2, 10) + "]}");
        assertEquals("a", node.loaders.get(0).item.getAdId());
        assertNull(node.next);
        floor = null;

        // A single recorded show reaches item c's cap of one.
        ShowCountStore.record("kc");
        // Once item c is at its cap, ecpmLimit 5 makes it skipped with code 4 reported, while
        // ecpmLimit 50, above its eCPM of 20, lets it through.
        String limited = "{ecpmLimit:5,adConfig:[" + item("Pangle", "c", 1, 20) + "]}";
        assertNull(select(false, limited));
        assertTrue(reported(4));
        assertNotNull(select(false, limited.replace("ecpmLimit:5", "ecpmLimit:50")));
    }

    @Test
    public void unknownPlatformsAndLoadersThatCannotBidGiveNoLoader() {
        // An unknown platform name gives code 501, a banner item gives 502, and in bid mode an
        // item without a code id gives 508.
        assertNull(select(false, "{adConfig:[" + item("Nope", "a", 1, 1) + "]}"));
        assertTrue(reported(501));
        assertNull(select(false, "{adConfig:[" + item("Pangle", "a", 1, 1).replace("reward_video", "banner") + "]}"));
        assertTrue(reported(502));
        assertNull(select(true, "{adConfig:[" + item("Pangle", "", 1, 1) + "]}")); // no code id: no bidding token
        assertTrue(reported(508));
    }

    @Test
    public void chainsOneNodePerPriorityAndLoadsDownTheWaterfall() {
        // The two priority-1 items share the head node and the priority-2 item forms the next
        // node; when both head loaders fail, loading moves down to item ok.
        AdChainNode head = (AdChainNode) select(false, "{adConfig:[" + item("Pangle", "", 1, 9) + ","
                + item("Pangle", "", 1, 9) + "," + item("Pangle", "ok", 2, 1) + "]}"); // no code id: load fails
        assertTrue(head instanceof PriorityNormalStrategy);
        assertEquals(2, head.loaders.size());
        assertEquals(1, head.next.loaders.size());
        assertNull(head.next.next);
        // Loading is asynchronous, so the main looper is idled to run the failures and the
        // fall-through before getAdLoader is read.
        head.load();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("ok", head.getAdLoader().item.getAdId());

        // When bidConfigs is present, the result is a selector that wraps the waterfall chain, and
        // after loading, the bid item at 30 is chosen over ok at 10.
        AdSelectorBase selector = (AdSelectorBase) select(false, "{bidConfigs:[" + item("Pangle", "bid", 1, 30) + "],adConfig:["
                + item("Pangle", "ok", 1, 10) + "]}");
        assertEquals("ok", selector.chain.loaders.get(0).item.getAdId());
        selector.load();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("bid", selector.getAdLoader().item.getAdId());
        // A null bidConfigs still gives a result built from adConfig alone.
        assertNotNull(select(false, "{bidConfigs:null,adConfig:[" + item("Pangle", "ok", 1, 10) + "]}"));
    }
}
