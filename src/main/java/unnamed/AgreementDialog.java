package unnamed;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;

import com.lorvaria.cleaner.R;

// The user-agreement dialog (an Activity in a dialog theme, so it can open from the application): Agree is
// remembered, so the next start runs as agreed; Disagree closes it.
public class AgreementDialog extends Activity {
    private static final String AGREED_KEY = "user_agreement_agreed";

    public static void show(Application application) {
        if (application == null) return;
        application.startActivity(new Intent(application, AgreementDialog.class).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
    }

    public static boolean isAgreed() {
        return SpHelper.getBoolean(AGREED_KEY, false);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        setTheme(android.R.style.Theme_Material_Light_Dialog_NoActionBar);
        super.onCreate(savedInstanceState);
        setFinishOnTouchOutside(false);
        setContentView(R.layout.agreement_dialog);
        ((TextView) findViewById(R.id.agreement_message)).setText(getString(R.string.agreement_message,
                getString(com.luoli.clean_wx.R.string.agreement_page_url), getString(com.luoli.clean_wx.R.string.policy_page_url)));
        findViewById(R.id.agreement_agree).setOnClickListener(v -> {
            SpHelper.putBoolean(AGREED_KEY, true);
            finish();
        });
        findViewById(R.id.agreement_disagree).setOnClickListener(v -> finish());
    }
}
