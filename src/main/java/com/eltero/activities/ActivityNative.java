/*
 * Hosts four tab fragments in one container (fMain) and switches between them on a radio-button
 * click by hiding every tab and then showing or creating the chosen one. onCreate recovers
 * fragments kept across a restore by their tags "main1" to "main4", then initView finds the
 * buttons and setRdBtn puts the first tab on screen and sizes the tab icons. onClick and setRdBtn
 * share the four fragment fields. A non-null field means that fragment is already in the manager,
 * so it is shown again and not added a second time.
 */
package com.eltero.activities;

import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.RadioButton;

import com.eltero.R;
import com.eltero.my.Utils;
import com.eltero.my.framgent.Main1Fragment;
import com.eltero.my.framgent.Main2Fragment;
import com.eltero.my.framgent.Main3Fragment;
import com.eltero.my.framgent.Main4Fragment;

/**
 * 原生主界面
 */

public class ActivityNative extends AppCompatActivity {

    /**
     * Filled by initView; setRdBtn uses them, so initView must run first.
     */
    private RadioButton rdBtn1, rdBtn2, rdBtn3, rdBtn4;

    private FragmentManager fragmentManager = null;
    /**
     * Each method starts its own transaction in this field and commits it before returning.
     */
    private FragmentTransaction fragmentTransaction;
    /**
     * Null until its tab is first opened or until onCreate finds it by tag after a restore.
     */
    private Main1Fragment main1fragment;
    private Main2Fragment main2fragment;
    private Main3Fragment main3fragment;
    private Main4Fragment main4fragment;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_native);
        fragmentManager = getSupportFragmentManager();
        // After a restore the manager still holds the fragments added earlier. Without this lookup
        // the fields stay null, and the next click would add a second copy on top of the old one
        // in fMain.
        if (savedInstanceState != null) {
            main1fragment = (Main1Fragment) fragmentManager.findFragmentByTag("main1");
            main2fragment = (Main2Fragment) fragmentManager.findFragmentByTag("main2");
            main3fragment = (Main3Fragment) fragmentManager.findFragmentByTag("main3");
            main4fragment = (Main4Fragment) fragmentManager.findFragmentByTag("main4");
        }

        initView();
        setRdBtn();
    }

    private void initView() {
        rdBtn1 = findViewById(R.id.rdBtn1);
        rdBtn2 = findViewById(R.id.rdBtn2);
        rdBtn3 = findViewById(R.id.rdBtn3);
        rdBtn4 = findViewById(R.id.rdBtn4);

    }

    /**
     * Every existing tab is hidden first, so only the chosen one is visible afterwards. If the
     * view id matches none of the four buttons, all tabs end up hidden.
     */
    public void onClick(View view) {
        fragmentTransaction = fragmentManager.beginTransaction();
        if (null != main1fragment) {
            fragmentTransaction.hide(main1fragment);
        }
        if (null != main2fragment) {
            fragmentTransaction.hide(main2fragment);
        }

        if (null != main3fragment) {
            fragmentTransaction.hide(main3fragment);
        }

        if (null != main4fragment) {
            fragmentTransaction.hide(main4fragment);
        }

        // For example, the first tap on rdBtn3 creates Main3Fragment and adds it tagged "main3"; a
        // later tap shows that same instance, so its state is kept.
        switch (view.getId()) {
            case R.id.rdBtn1:
                if (null == main1fragment) {
                    main1fragment = new Main1Fragment();
                    fragmentTransaction.add(R.id.fMain, main1fragment, "main1");
                } else {
                    fragmentTransaction.show(main1fragment);
                }
                break;
            case R.id.rdBtn2:
                if (null == main2fragment) {
                    main2fragment = new Main2Fragment();
                    fragmentTransaction.add(R.id.fMain, main2fragment, "main2");

                } else {
                    fragmentTransaction.show(main2fragment);

                }
                break;
            case R.id.rdBtn3:
                if (null == main3fragment) {
                    main3fragment = new Main3Fragment();
                    fragmentTransaction.add(R.id.fMain, main3fragment, "main3");
                } else {
                    fragmentTransaction.show(main3fragment);

                }
                break;
            case R.id.rdBtn4:
                if (null == main4fragment) {
                    main4fragment = new Main4Fragment();
                    fragmentTransaction.add(R.id.fMain, main4fragment, "main4");
                } else {
                    fragmentTransaction.show(main4fragment);

                }
                break;
        }
        // This commit still goes through after the activity has saved its state, but then the
        // change may be missing after a restore.
        fragmentTransaction.commitAllowingStateLoss();

    }

    private void setRdBtn() {
        fragmentTransaction = fragmentManager.beginTransaction();
        // The first tab may already exist after a restore; only a fresh start adds it. A restored
        // tab that was showing is hidden.
        if (null != main1fragment) {
            fragmentTransaction.show(main1fragment);
            if (null != main2fragment) {
                fragmentTransaction.hide(main2fragment);
            }
            if (null != main3fragment) {
                fragmentTransaction.hide(main3fragment);
            }
            if (null != main4fragment) {
                fragmentTransaction.hide(main4fragment);
            }
        } else {
            main1fragment = new Main1Fragment();
            fragmentTransaction.add(R.id.fMain, main1fragment, "main1");
        }

        fragmentTransaction.commitAllowingStateLoss();
        // setCompoundDrawables draws with the bounds already set on each drawable, so each icon is
        // given a 23 dp square, converted to pixels by Utils.dip2px.
        Drawable nav_icon1 = getResources().getDrawable(R.drawable.ic_select_rd1);
        nav_icon1.setBounds(0, 0, Utils.dip2px(this, 23), Utils.dip2px(this, 23));

        Drawable nav_icon2 = getResources().getDrawable(R.drawable.ic_select_rd2);
        nav_icon2.setBounds(0, 0, Utils.dip2px(this, 23), Utils.dip2px(this, 23));

        Drawable nav_icon3 = getResources().getDrawable(R.drawable.ic_select_rd3);
        nav_icon3.setBounds(0, 0, Utils.dip2px(this, 23), Utils.dip2px(this, 23));

        Drawable nav_icon4 = getResources().getDrawable(R.drawable.ic_select_rd4);
        nav_icon4.setBounds(0, 0, Utils.dip2px(this, 23), Utils.dip2px(this, 23));

        // Icons go in the top slot, above each button's text.
        rdBtn1.setCompoundDrawables(null, nav_icon1, null, null);
        rdBtn2.setCompoundDrawables(null, nav_icon2, null, null);
        rdBtn3.setCompoundDrawables(null, nav_icon3, null, null);
        rdBtn4.setCompoundDrawables(null, nav_icon4, null, null);

        // This only marks the first button as checked; the transaction above is what puts the
        // first tab on screen.
        rdBtn1.setChecked(true);
    }

}
