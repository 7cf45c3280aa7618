/*
 * A Runnable that shows a long toast from the route_error string with the stored exception's text
 * filled in; String.valueOf turns a null exception into the text null.
 */
package unnamed;

import android.content.Context;
import android.widget.Toast;

import com.lorvaria.cleaner.R;

/** Shows why a route could not be opened (debug builds). */
public class ShowErrorRunnable implements Runnable {
    private final Context context;
    private final Exception error;

    public ShowErrorRunnable(Context context, Exception error) {
        this.context = context;
        this.error = error;
    }

    @Override
    public void run() {
        Toast.makeText(context, context.getString(R.string.route_error, String.valueOf(error)), Toast.LENGTH_LONG).show();
    }
}
