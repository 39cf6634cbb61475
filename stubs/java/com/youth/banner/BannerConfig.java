package com.youth.banner;

import android.view.Gravity;

/**
 * Stand-in for the Banner library (not served by any registry): where the page indicator stands.
 */
public final class BannerConfig {
    public static final int RIGHT = Gravity.RIGHT;
}
