package com.lorvaria.cleaner.widget.wallpaper;

import android.service.wallpaper.WallpaperService;

/** The app's own live wallpaper; its engine draws nothing of its own. */
public class ResetWallpaperService extends WallpaperService {
    @Override
    public Engine onCreateEngine() {
        return new Engine();
    }
}
