/*
 * Shows a paged feed of hot topics (topicType=hot) with pull-to-refresh and load-more. Each
 * gesture rebuilds url for the wanted page and calls initData; MyHandle applies the reply, keeping
 * list as a single Main3Bean whose data list grows page by page, then sets total and notifies the
 * wrapping adapter. A failure steps the page back and shows a toast.
 */
package com.eltero.my.framgent;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v7.widget.LinearLayoutManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import com.eltero.R;
import com.eltero.my.Bean.Main3Bean;
import com.eltero.my.Http;
import com.eltero.my.RnAdapter.Main3Adapter;
import com.github.jdsjlzx.interfaces.OnLoadMoreListener;
import com.github.jdsjlzx.interfaces.OnRefreshListener;
import com.github.jdsjlzx.recyclerview.LRecyclerView;
import com.github.jdsjlzx.recyclerview.LRecyclerViewAdapter;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

/**
 * 圈子
 **/
public class Main3Fragment extends Fragment {

    /**
     * Page last asked for; load-more raises it and a failed reply lowers it again.
     */
    private int pager = 1;
    /**
     * Page count from the latest reply; 1 until then, so load-more before the first reply fetches
     * nothing.
     */
    private int total = 1;
    /**
     * The string is built once with the page number at that moment, so each page change rebuilds
     * it.
     */
    private String url = "https://mrobot.pclady.com.cn/modern/s/bbs/circleHome2.xsp?pageSize=10&pageNo=" + pager + "&topicType=hot&deviceId=YOUR_DEVICE_ID";
    private LRecyclerView recyclerView;
    private LRecyclerViewAdapter adapter;
    /**
     * 数据源
     **/
    private List<Main3Bean> list = new ArrayList<>();
    /**
     * Receives the parsed Main3Bean as what 1, and what 2 when the request fails.
     */
    private Handler handler = new MyHandle(this);

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Reuses fragment_main1 for its recycler view.
        return inflater.inflate(R.layout.fragment_main1, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initView(view);
        initData();
    }

    /**
     * 控制下拉，上拉
     **/
    private void initView(View view) {
        recyclerView = view.findViewById(R.id.recycler);
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        // Main3Adapter reads list by reference; changes made in the handler appear after the
        // wrapper is notified.
        Main3Adapter adapter1 = new Main3Adapter(getActivity(), list);
        adapter = new LRecyclerViewAdapter(adapter1);
        recyclerView.setAdapter(adapter);
        recyclerView.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh() {
                pager = 1;
                url = "https://mrobot.pclady.com.cn/modern/s/bbs/circleHome2.xsp?pageSize=10&pageNo=" + pager + "&topicType=hot&deviceId=YOUR_DEVICE_ID";
                initData();
            }
        });
        recyclerView.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                // With pager 2 and total 2 nothing is fetched and the footer shows no more; with
                // pager 1 and total 2, page 2 is fetched.
                if (pager < total) {
                    pager++;
                    url = "https://mrobot.pclady.com.cn/modern/s/bbs/circleHome2.xsp?pageSize=10&pageNo=" + pager + "&topicType=hot&deviceId=YOUR_DEVICE_ID";
                    initData();
                } else if (pager >= total) {
                    recyclerView.setNoMore(true);
                }
            }
        });

    }

    /**
     * 请求数据
     **/
    private void initData() {
        Http.doGet(Main3Bean.class, url, 1, handler);
    }

    /**
     * Holds the fragment weakly so a late message does not keep it in memory.
     */
    private static class MyHandle extends Handler {
        private WeakReference<Fragment> weakReference = null;

        public MyHandle(Fragment fragment) {
            weakReference = new WeakReference<>(fragment);
        }

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            Main3Fragment fragment = (Main3Fragment) weakReference.get();
            // A reply that comes after the fragment is gone is dropped.
            if (fragment == null || fragment.getActivity() == null) {
                return;
            }
            if (msg.what == 1) {
                if (msg.obj != null) {
                    Main3Bean bean = (Main3Bean) msg.obj;
                    if (fragment.pager == 1) {
                        // A refresh reply replaces the list with this single bean.
                        fragment.list.clear();
                        fragment.list.add(bean);
                    } else {
                        // Later pages append their items to the bean at index 0, so a page-1 reply
                        // must have been stored first.
                        fragment.list.get(0).getDataList().addAll(bean.getDataList());
                    }
                    fragment.total = bean.getTotal();
                    // 10 is the page size used in url; this ends the current refresh or load-more.
                    fragment.recyclerView.refreshComplete(10);
                    fragment.adapter.notifyDataSetChanged();
                }
            } else if (msg.what == Http.ERROR) {
                // The failed page is asked for again by the next load-more.
                if (fragment.pager > 1) {
                    fragment.pager--;
                }
                // Ending the loading lets the user try again after the toast.
                fragment.recyclerView.refreshComplete(10);
                Toast.makeText(fragment.getActivity(), "数据请求异常", Toast.LENGTH_SHORT).show();
            }

        }
    }
}
