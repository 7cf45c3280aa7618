/*
 * RecyclerView adapter that shows each app of its list as a square icon built in code. setData
 * replaces the list and refreshes all rows. onCreateViewHolder builds a fixed-size ImageView with
 * side margins, and onBindViewHolder loads the app's icon from the PackageManager by package name.
 */
package com.lorvaria.cleaner.module.home.appmanager.view;

import android.content.Context;
import android.content.pm.PackageManager;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.lorvaria.base.bean.appinfo.AppInfoBean;

import java.util.ArrayList;
import java.util.List;

/**
 * 卸载确认弹框里横向排列的应用图标
 */
public class UninstallConfirmDialogAppAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private final Context context;
    /**
     * Owned list: setData copies the caller's entries into it, so later changes to the caller's
     * list are not seen until setData runs again.
     */
    private final List<AppInfoBean> apps = new ArrayList<>();

    public UninstallConfirmDialogAppAdapter(Context context) {
        this.context = context;
    }

    public void setData(List<AppInfoBean> data) {
        apps.clear();
        apps.addAll(data);
        // The whole data set is replaced, so a full refresh is signalled rather than per-item
        // changes.
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // 48dp converted to pixels, truncated: density 3.0 gives 144 px, and each side margin is a
        // sixth of that, 24 px.
        int size = (int) (48 * context.getResources().getDisplayMetrics().density);
        ImageView icon = new ImageView(context);
        RecyclerView.LayoutParams params = new RecyclerView.LayoutParams(size, size);
        params.setMargins(size / 6, 0, size / 6, 0);
        icon.setLayoutParams(params);
        // An anonymous subclass is needed because RecyclerView.ViewHolder is abstract; the view
        // itself is the whole row.
        return new RecyclerView.ViewHolder(icon) {
        };
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        PackageManager pm = context.getPackageManager();
        // An app that is no longer installed throws NameNotFoundException and gets the system's
        // default activity icon instead.
        try {
            ((ImageView) holder.itemView).setImageDrawable(pm.getApplicationIcon(apps.get(position).getPackageInfo().packageName));
        } catch (PackageManager.NameNotFoundException e) {
            ((ImageView) holder.itemView).setImageDrawable(pm.getDefaultActivityIcon());
        }
    }

    @Override
    public int getItemCount() {
        return apps.size();
    }
}
