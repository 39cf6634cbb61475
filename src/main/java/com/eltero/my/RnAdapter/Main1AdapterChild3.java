/*
 * Shows the home feed's topics through ListIAcitivtyAdapter1, keeping its cards and its taps into
 * WebViewActivity unchanged.
 */
package com.eltero.my.RnAdapter;

import android.content.Context;

import com.eltero.my.Bean.Main1Bean;

import java.util.List;

/**
 * 热门话题: the home feed's topics, shown and opened as a circle's topic cards are.
 */
public class Main1AdapterChild3 extends ListIAcitivtyAdapter1 {

    public Main1AdapterChild3(Context context, List<Main1Bean.TopicListBean> list) {
        super(context, list);
    }
}
