package unnamed;

import android.content.Context;

import com.lorvaria.cleaner.R;

// App-wide network config, attached early: the context and the app server's base URL.
public class ConfigHolder {
    private static final ConfigHolder INSTANCE = new ConfigHolder();
    private volatile Context context;
    private volatile String baseUrl;

    public static ConfigHolder getInstance() {
        return INSTANCE;
    }

    // baseUrl: the server to talk to, or null for the app's setting (R.string.launch_server_url).
    public void attach(Context context, String baseUrl) {
        this.context = context;
        this.baseUrl = baseUrl != null ? baseUrl : context.getString(R.string.launch_server_url);
    }

    public Context getContext() {
        return context;
    }

    public String getBaseUrl() {
        return baseUrl;
    }
}
