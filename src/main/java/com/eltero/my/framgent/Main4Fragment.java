/*
 * The fourth tab's page only inflates fragment_main4, which ActivityNativeTest expects to contain
 * the text 我的. It holds no state, so recreating it loses nothing.
 */
package com.eltero.my.framgent;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.eltero.R;

/**
 * 第四个标签: shows its tab's name.
 **/
public class Main4Fragment extends Fragment {

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_main4, container, false);
    }
}
