/*
 * Contract for a boost scan that returns the apps it found as a list.
 */
package unnamed;

import com.lorvaria.cleaner.module.home.boost.data.BoostAppInfo;

import java.util.ArrayList;

/**
 * 加速扫描：找出可以清理的应用
 */
public interface BoostHandler {
    ArrayList<BoostAppInfo> scanApps();
}
