/*
 * Shows the courses of one tag, chosen by the int passed under "id" in the fragment arguments, as
 * a paged list with pull-to-refresh and load-more. onAttach reads the tag and builds url; each
 * gesture rebuilds url for the wanted page and initData sends it. MyHandle applies the reply: page
 * 1 clears list, every page appends its courses, and total is taken from the reply. The adapter
 * shares list, so notifying the wrapper shows the change.
 */
package com.eltero.my.framgent;

import android.content.Context;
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
import android.widget.TextView;
import android.widget.Toast;

import com.eltero.R;
import com.eltero.my.Bean.Main2ClassFyChildBean;
import com.eltero.my.Http;
import com.eltero.my.RnAdapter.Main2ChildAdaprter;
import com.github.jdsjlzx.interfaces.OnLoadMoreListener;
import com.github.jdsjlzx.interfaces.OnRefreshListener;
import com.github.jdsjlzx.recyclerview.LRecyclerView;
import com.github.jdsjlzx.recyclerview.LRecyclerViewAdapter;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

/**
 * 根据主页2编号显示子栏目
 **/
public class Main2ChildFragment extends Fragment {

    /**
     * Tag number from the arguments; a missing key gives 0.
     */
    private int id;
    private TextView textView;
    private int pager = 1;
    /**
     * Page count from the latest reply; until one arrives it is 1, so load-more fetches nothing.
     */
    private int total = 1;
    /**网址**/
    private String url = "https://mrobot.pclady.com.cn/modern/x/modern.pclady.com.cn/app/course/v2/tagList.do?tagId=" + id + "&from=courseTab&pageSize=10&pageNo=" + pager;
    private LRecyclerView recyclerView;
    private LRecyclerViewAdapter adapter;
    /**数据源**/
    private List<Main2ClassFyChildBean.CourseBean> list = new ArrayList<>();
    /**
     * Results come back on this handler; only what 1 with a non-null bean updates the list, and
     * what 2 ends the loading when the request fails.
     */
    private Handler handler = new MyHandle(this);

    /**
     * The field initializer runs before the arguments are read, so its url has tagId 0; this
     * rebuild puts the real tag in before onViewCreated sends the first request.
     */
    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        /**栏目编号**/
        id = getArguments().getInt("id");
        /**网址**/
        url = "https://mrobot.pclady.com.cn/modern/x/modern.pclady.com.cn/app/course/v2/tagList.do?tagId=" + id + "&from=courseTab&pageSize=10&pageNo=" + pager;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Reuses the fragment_main1 layout, which supplies the recycler view looked up in
        // initView.
        return inflater.inflate(R.layout.fragment_main1, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initView(view);
        initData();
    }

    /**请求数据**/
    private void initData() {
        Http.doGet(Main2ClassFyChildBean.class, url, 1, handler);
    }

    /**控制下拉和上拉**/
    private void initView(View view) {
        recyclerView = view.findViewById(R.id.recycler);
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        // Main2ChildAdaprter takes the list first and the context second, the reverse of the other
        // adapters here.
        Main2ChildAdaprter adaprter = new Main2ChildAdaprter(list, getActivity());
        adapter = new LRecyclerViewAdapter(adaprter);
        recyclerView.setAdapter(adapter);

        recyclerView.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh() {
                // pager must be reset and url rebuilt together, since the string holds the page
                // number as it was when built.
                pager = 1;
                url = "https://mrobot.pclady.com.cn/modern/x/modern.pclady.com.cn/app/course/v2/tagList.do?tagId=" + id + "&from=courseTab&pageSize=10&pageNo=" + pager;
                initData();
            }
        });
        recyclerView.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                // With pager 1 and total 4, pager becomes 2 and page 2 is asked for; once pager
                // reaches total the footer shows no more.
                if (pager < total) {
                    pager++;
                    url = "https://mrobot.pclady.com.cn/modern/x/modern.pclady.com.cn/app/course/v2/tagList.do?tagId=" + id + "&from=courseTab&pageSize=10&pageNo=" + pager;
                    initData();
                } else if (pager >= total) {
                    recyclerView.setNoMore(true);
                }

            }
        });
    }

    /**
     * Holds the fragment weakly so a pending reply does not keep a closed fragment alive.
     */
    private static class MyHandle extends Handler {
        private WeakReference<Fragment> weakReference = null;

        public MyHandle(Fragment fragment) {
            weakReference = new WeakReference<>(fragment);
        }

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            Main2ChildFragment fragment = (Main2ChildFragment) weakReference.get();
            // A reply that comes after the fragment is gone is dropped.
            if (fragment == null || fragment.getActivity() == null) {
                return;
            }
            if (msg.what == 1) {
                if (msg.obj != null) {
                    Main2ClassFyChildBean bean = (Main2ClassFyChildBean) msg.obj;
                    if (fragment.pager == 1) {
                        // Clearing only on page 1 means a refresh replaces the list while later
                        // pages append below it; page 1 with 10 courses then page 2 with 10 gives
                        // 20 rows.
                        fragment.list.clear();
                    }
                    // Updated on every reply, so load-more uses the latest count.
                    fragment.total = bean.getTotal();
                    fragment.list.addAll(bean.getCourse());
                    fragment.recyclerView.refreshComplete(10);
                    fragment.adapter.notifyDataSetChanged();

                }
            } else if (msg.what == Http.ERROR) {
                // The failed page is asked for again by the next load-more.
                if (fragment.pager > 1) {
                    fragment.pager--;
                }
                // Ends the loading state so the user can retry by pulling or scrolling.
                fragment.recyclerView.refreshComplete(10);
                Toast.makeText(fragment.getActivity(), "数据请求异常", Toast.LENGTH_SHORT).show();
            }

        }
    }
}
