package unnamed;

import android.app.Activity;

// The Activity class handed to the launch config (LaunchConfig.ConfigBuilder.setActivityClass).
public class ActivityClass extends Activity {
}
