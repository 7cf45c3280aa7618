/*
 * Screen that scans running apps once in onCreate, sums their memory and shows a summary line,
 * plus one list row per app with its formatted size.
 */
package com.lorvaria.cleaner.module.home.newfunction.funcion.newquicken;

import android.app.Activity;
import android.os.Bundle;
import android.text.format.Formatter;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.lorvaria.cleaner.R;
import com.lorvaria.cleaner.module.home.boost.data.BoostAppInfo;

import java.util.ArrayList;

import unnamed.RunningAppAttacher;

/**
 * 一键加速：列出正在运行的应用及其占用的内存
 */
public class NewQuickenActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_new_quicken);

        // The scan runs on the main thread inside onCreate, so the screen appears only after it
        // returns.
        ArrayList<BoostAppInfo> apps = new RunningAppAttacher(this).scanApps();
        ArrayList<String> rows = new ArrayList<>();
        long totalSize = 0;
        for (BoostAppInfo app : apps) {
            // Running sum of each app's total: 3000 and 5000 bytes give 8000, which formatFileSize
            // then renders in readable units.
            totalSize += app.getTotalSize();
            rows.add(app.getAppName() + "  " + Formatter.formatFileSize(this, app.getTotalSize()));
        }
        TextView summary = findViewById(R.id.tv_quicken_summary);
        summary.setText(getString(R.string.quicken_summary, apps.size(), Formatter.formatFileSize(this, totalSize)));
        ListView list = findViewById(R.id.lv_quicken_apps);
        list.setAdapter(new ArrayAdapter<>(this, android.R.layout.simple_list_item_1, rows));
    }
}
