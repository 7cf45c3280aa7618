/*
 * Dialog that confirms an uninstall. It lists the apps in a horizontal RecyclerView with previous
 * and next page controls, shows a residual-cleanup checkbox that starts ticked, and has cancel and
 * confirm buttons. onCreate inflates and binds every view, runs the onViewsReady hook and then
 * fills the summary. The summary shows the app count directly and starts a background size task.
 * The button listeners and appInfos are set from outside and must be in place before the dialog is
 * created.
 */
package unnamed;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.lorvaria.base.bean.appinfo.AppInfoBean;
import com.lorvaria.cleaner.R;
import com.lorvaria.cleaner.module.home.appmanager.dialog.PrePageClickListener;
import com.lorvaria.cleaner.module.home.appmanager.dialog.NextPageClickListener;
import com.lorvaria.cleaner.module.home.appmanager.view.UninstallConfirmDialogAppAdapter;

import java.util.ArrayList;

import jp.wasabeef.recyclerview.animators.SlideInLeftAnimator;

/**
 * 卸载确认弹框
 */
public class UninstallConfirmDialogBase extends BaseDialog {

    public RecyclerView recyclerView;
    public LinearLayoutManager layoutManager;
    public UninstallConfirmDialogAppAdapter adapter;
    public TextView totalCountView;
    public TextView totalSizeView;
    public View prePageView;
    public View nextPageView;

    public CheckBox residualCheckBox;
    public TextView cancelButton;
    public TextView confirmButton;
    public LinearLayout iconLayout;

    /**
     * Read only once, in onCreate, so it must be assigned before the dialog is created; a later
     * assignment never reaches the button.
     */
    public View.OnClickListener cancelListener;

    /**
     * Like cancelListener, the confirm button picks this up only during onCreate.
     */
    public View.OnClickListener confirmListener;

    /**
     * Stays false until onCreate runs, which keeps updateUninstallSummary away from the text views
     * before they are bound.
     */
    public boolean dataLoaded;
    /**
     * Apps to list and count; while this is null the summary is left empty.
     */
    public ArrayList<AppInfoBean> appInfos;

    public UninstallConfirmDialogBase(Context context) {
        super(context);
    }

    /**
     * Static accessors that expose the adapter, layout manager and page buttons to code holding a
     * dialog reference.
     */
    public static UninstallConfirmDialogAppAdapter getAdapter(UninstallConfirmDialogBase dialog) {
        return dialog.adapter;
    }

    public static View getPrePageView(UninstallConfirmDialogBase dialog) {
        return dialog.prePageView;
    }

    public static LinearLayoutManager getLayoutManager(UninstallConfirmDialogBase dialog) {
        return dialog.layoutManager;
    }

    public static View getNextPageView(UninstallConfirmDialogBase dialog) {
        return dialog.nextPageView;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.app_manage_uninstall_confirm_dialog);

        // Set before the summary update at the end of onCreate so that update is not skipped; all
        // views are bound before it runs.
        dataLoaded = true;

        Context context = getContext().getApplicationContext();

        recyclerView = findViewById(R.id.recycler_view);
        adapter = new UninstallConfirmDialogAppAdapter(context);
        recyclerView.setAdapter(adapter);
        layoutManager = new LinearLayoutManager(context);
        // Horizontal orientation puts the items in one scrolling row, which the previous and next
        // page controls move through.
        layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setItemAnimator(new SlideInLeftAnimator());

        totalCountView = findViewById(R.id.total_uninstall_count);
        totalSizeView = findViewById(R.id.total_uninstall_size);
        prePageView = findViewById(R.id.pre_page);
        prePageView.setOnClickListener(new PrePageClickListener(this));
        nextPageView = findViewById(R.id.next_page);
        nextPageView.setOnClickListener(new NextPageClickListener(this));

        residualCheckBox = findViewById(R.id.clean_residual_select);
        residualCheckBox.setChecked(true);

        cancelButton = findViewById(R.id.button_cancel);
        cancelButton.setOnClickListener(cancelListener);
        confirmButton = findViewById(R.id.button_confirm);
        confirmButton.setOnClickListener(confirmListener);

        iconLayout = findViewById(R.id.icon_layout);
        // Hook that runs after every view is bound and before the summary is filled in.
        onViewsReady();

        updateUninstallSummary();
    }

    /**
     * Does nothing before onCreate or while appInfos is null. Otherwise the count text is set at
     * once, for example three apps put 3 into the count format string, and the size work is handed
     * to a background task.
     */
    public final void updateUninstallSummary() {
        if (appInfos != null && dataLoaded) {

            Context context = getContext();

            totalCountView.setText(String.format(context.getString(R.string.app_manage_uninstall_confirm_dialog_uninstall_total_count_format), appInfos.size()));

            // SizeLoadTask receives this dialog and the context and runs on the shared default
            // executor rather than on the calling thread.
            TaskExecutorPool.DEFAULT_EXECUTOR.execute(new SizeLoadTask(this, context));
        }
    }
}
