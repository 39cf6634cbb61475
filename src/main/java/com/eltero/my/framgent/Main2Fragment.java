/*
 * Fetches the course category tabs once when the view is created and, when the reply arrives,
 * builds a Main2Adapter with one page per tag and binds the TabLayout to the ViewPager. The
 * adapter is only created inside the handler, so the pager stays empty until a successful reply.
 */
package com.eltero.my.framgent;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.eltero.R;
import com.eltero.my.Bean.Main2ClassFyBean;
import com.eltero.my.FgAdapter.Main2Adapter;
import com.eltero.my.Http;

import java.lang.ref.WeakReference;

/**
 * 课程分类页
 **/
public class Main2Fragment extends Fragment {
    /* 网址 */
    String url = "https://mrobot.pclady.com.cn/modern/x/modern.pclady.com.cn/app/course/v2/courseTab.do?version=2170";
    private TabLayout tabLayout;
    private ViewPager viewPager;
    /**
     * Created anew for each successful reply.
     */
    private Main2Adapter adapter;

    /**
     * Only what 1 with a non-null bean changes the screen; other message codes, a failed request
     * among them, change nothing.
     */
    private Handler handler = new MyHandle(this);

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_main2, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // initView runs first because the reply writes to viewPager and tabLayout.
        initView(view);
        initData();
    }

    /**
     * 请求数据
     **/
    private void initData() {
        Http.doGet(Main2ClassFyBean.class, url, 1, handler);
    }

    /**
     * 初始化标签栏和翻页控件
     **/
    private void initView(View view) {
        tabLayout = view.findViewById(R.id.tabLayout);
        viewPager = view.findViewById(R.id.viewPager);
    }

    private static class MyHandle extends Handler {
        private WeakReference<Fragment> weakReference = null;

        public MyHandle(Fragment fragment) {
            weakReference = new WeakReference<>(fragment);
        }

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            Main2Fragment fragment = (Main2Fragment) weakReference.get();
            // A reply that comes after the fragment is gone is dropped.
            if (fragment == null || fragment.getActivity() == null) {
                return;
            }
            if (msg.what == 1) {
                if (msg.obj != null) {
                    Main2ClassFyBean bean = (Main2ClassFyBean) msg.obj;
                    if (bean != null) {
                        // The child fragment manager is used because the tag pages live inside
                        // this fragment.
                        fragment.adapter = new Main2Adapter(fragment.getChildFragmentManager(), bean.getTagList());
                        fragment.viewPager.setAdapter(fragment.adapter);
                        // Called after setAdapter so the tabs are built from the adapter's pages.
                        fragment.tabLayout.setupWithViewPager(fragment.viewPager);
                    }
                }
            }
        }
    }
}
