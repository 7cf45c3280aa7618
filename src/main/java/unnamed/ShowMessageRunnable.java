package unnamed;

import android.content.Context;
import android.widget.Toast;

import com.lorvaria.cleaner.R;

/** Tells the user that a page could not be opened. */
public class ShowMessageRunnable implements Runnable {
    private final Context context;

    public ShowMessageRunnable(Context context) {
        this.context = context;
    }

    @Override
    public void run() {
        Toast.makeText(context, R.string.route_unavailable, Toast.LENGTH_SHORT).show();
    }
}
