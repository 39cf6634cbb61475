/*
 * Feeds the chosen videos to Main2ChildAdaprter unchanged; its constructor only swaps the argument
 * order.
 */
package com.eltero.my.RnAdapter;

import android.content.Context;

import com.eltero.my.Bean.Main1Bean;

import java.util.List;

/**
 * 精选推荐: the chosen videos, shown and opened as the course rows are.
 */
public class Main1AdapterChild extends Main2ChildAdaprter {

    public Main1AdapterChild(Context context, List<Main1Bean.ChosenVideoBean> list) {
        super(list, context);
    }
}
