package unnamed;

import android.content.Context;

import com.lorvaria.base.CommonApp;
import com.lorvaria.cleaner.R;

import java.util.Arrays;

// Tells whether the app was installed from a store-review channel (the setting R.array.review_channels).
public class ChannelChecker {
    public static boolean isReviewChannel() {
        Context app = CommonApp.Companion.getInstance().getApplication();
        String channel = PackageInfoReader.getChannel(app);
        return channel != null && Arrays.asList(app.getResources().getStringArray(R.array.review_channels)).contains(channel);
    }
}
