/*
 * Shows the paged home feed with pull-to-refresh and load-more. Both gestures rebuild url for the
 * wanted page and call initData, whose request reports back through MyHandle on the handler. The
 * handler updates page, total and the shared main1Beans list, then notifies the wrapping adapter.
 * main1Beans holds at most one Main1Bean: page 1 replaces it and later pages append their topic
 * lists into it.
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
import com.eltero.my.Bean.Main1Bean;
import com.eltero.my.Http;
import com.eltero.my.RnAdapter.Main1Adapter;
import com.github.jdsjlzx.interfaces.OnLoadMoreListener;
import com.github.jdsjlzx.interfaces.OnRefreshListener;
import com.github.jdsjlzx.recyclerview.LRecyclerView;
import com.github.jdsjlzx.recyclerview.LRecyclerViewAdapter;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

public class Main1Fragment extends Fragment {

    /**
     * 当前页数
     **/
    private int page = 1;
    /**
     * 总页数
     **/
    private int total = 1;
    /**
     * 首页网址
     **/
    private String url = "https://mrobot.pclady.com.cn/modern/s/home/home.xsp?pageSize=10&pageNo=" + page + "&deviceId=YOUR_DEVICE_ID&version=2170";
    /**
     * 数据源
     **/
    private List<Main1Bean> main1Beans = new ArrayList<>();
    private LRecyclerView recyclerView;
    /**
     * The wrapper the handler notifies; it carries the Main1Adapter built over main1Beans.
     */
    private LRecyclerViewAdapter adapter;
    /**
     * 处理请求结果
     **/
    private Handler handler = new MyHandle(this);

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_main1, container, false);
    }

    /**
     * 对控件处理
     **/
    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // initView must run before initData, since a reply uses the recyclerView and adapter set
        // here.
        initView(view);
        initData();
    }

    /**
     * 对控件实现下拉，上拉
     **/
    private void initView(View view) {
        recyclerView = view.findViewById(R.id.recycler);
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        Main1Adapter adapter1 = new Main1Adapter(getActivity(), main1Beans);
        adapter = new LRecyclerViewAdapter(adapter1);
        recyclerView.setAdapter(adapter);
        recyclerView.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh() {
                // The url field was built once with page 1, so each page change must rebuild the
                // string; changing page alone does not alter the request.
                page = 1;
                url = "https://mrobot.pclady.com.cn/modern/s/home/home.xsp?pageSize=10&pageNo=" + page + "&deviceId=YOUR_DEVICE_ID&version=2170";
                initData();
            }
        });
        recyclerView.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                // With page 2 and total 3, page becomes 3 and that page is fetched; with page 3
                // and total 3 the list is told there is nothing more. total starts at 1, so a
                // load-more before the first reply fetches nothing.
                if (page < total) {
                    page++;
                    url = "https://mrobot.pclady.com.cn/modern/s/home/home.xsp?pageSize=10&pageNo=" + page + "&deviceId=YOUR_DEVICE_ID&version=2170";
                    initData();
                } else if (page >= total) {
                    recyclerView.setNoMore(true);
                }

            }
        });
    }

    /**
     * 请求数据
     **/
    private void initData() {
        // The result arrives on handler: what 1 carries the bean, and what 2 ends the loading and
        // shows an error toast.
        Http.doGet(Main1Bean.class, url, 1, handler);
    }

    /**
     * Static and holding the fragment only weakly, so a pending message does not keep a destroyed
     * fragment in memory.
     */
    private static class MyHandle extends Handler {
        private WeakReference<Fragment> weakReference = null;

        public MyHandle(Fragment fragment) {
            weakReference = new WeakReference<>(fragment);
        }

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            Main1Fragment fragment = (Main1Fragment) weakReference.get();
            // A reply that comes after the fragment is gone is dropped.
            if (fragment == null || fragment.getActivity() == null) {
                return;
            }
            switch (msg.what) {
                case 1:
                    if (msg.obj != null) {
                        Main1Bean bean = (Main1Bean) msg.obj;
                        /*如果页数是第一页*/
                        if (fragment.page == 1) {
                            // Page 1 replaces the whole list with this one bean.
                            fragment.main1Beans.clear();
                            fragment.main1Beans.add(bean);

                        } else {
                            // Later pages merge their topics into the bean at index 0, so a page-1
                            // reply must have been stored first.
                            fragment.main1Beans.get(0).getTopicList().addAll(bean.getTopicList());

                        }
                        /*设置总页数*/
                        fragment.total = bean.getTotal();
                        // total is reset from every reply, so load-more follows the latest count;
                        // refreshComplete ends the loading state, and 10 is the page size also
                        // used in url.
                        fragment.recyclerView.refreshComplete(10);
                        fragment.adapter.notifyDataSetChanged();

                    }
                    break;
                case Http.ERROR:
                    // The failed page is asked for again by the next load-more.
                    if (fragment.page > 1) {
                        fragment.page--;
                    }
                    // Ending the loading here lets the user pull or scroll again after the toast;
                    // a failed refresh leaves page at 1.
                    fragment.recyclerView.refreshComplete(10);
                    Toast.makeText(fragment.getActivity(), "数据请求异常", Toast.LENGTH_SHORT).show();
                    break;
            }
        }
    }
}
