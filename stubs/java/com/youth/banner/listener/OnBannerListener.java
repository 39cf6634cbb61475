package com.youth.banner.listener;

/**
 * Stand-in for the Banner library (not served by any registry): told the index of the image
 * that was tapped.
 */
public interface OnBannerListener {

    void OnBannerClick(int position);
}
