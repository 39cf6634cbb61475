/*
 * Shows a paged two-column list of topics for the tag id passed in the intent. The first request
 * and each pull-to-refresh fetch page 1, and load-more fetches the next page while pager is below
 * total. Replies come back on the main thread through MyHandle, which reads pager and total to
 * decide whether to replace or append. pager and total are the only state shared between the
 * listeners and the handler.
 */
package com.eltero.my;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.Nullable;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.util.Log;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import com.eltero.R;
import com.eltero.my.Bean.ListIBean;
import com.eltero.my.RnAdapter.ListIAcitivtyAdapter1;
import com.github.jdsjlzx.interfaces.OnLoadMoreListener;
import com.github.jdsjlzx.interfaces.OnRefreshListener;
import com.github.jdsjlzx.recyclerview.LRecyclerView;
import com.github.jdsjlzx.recyclerview.LRecyclerViewAdapter;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

public class ListIActivity extends AppCompatActivity {


    /**
     * The handler keeps only a weak reference to this activity, so a reply arriving late does not
     * keep a closed screen alive.
     */
    private Handler handler = new MyHandle(this);

    private LRecyclerView recyclerView;
    private LRecyclerViewAdapter adapter;

    /**
     * The handler clears and fills this list in place, then notifies the wrapping adapter.
     */
    private List<ListIBean.TopicBean> liste;


    /**
     * The page number of the next or latest request, starting at 1. A reply that arrives while it
     * is 1 replaces the list.
     */
    private int pager = 1;

    /**
     * Taken from each reply and used by load-more as the last page number. Its starting value of 1
     * means a load-more before any reply only shows the no-more footer.
     */
    private int total = 1;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);

        setContentView(R.layout.list);
        initView();

    }


    private void initView() {
        findViewById(R.id.back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ListIActivity.this.finish();

            }
        });
        TextView textView = findViewById(R.id.title);
        textView.setText(getIntent().getStringExtra("title"));


        recyclerView = findViewById(R.id.recycler);
        // Two columns, scrolled vertically, with items of uneven height.
        StaggeredGridLayoutManager mLayoutManager = new StaggeredGridLayoutManager(2,
                StaggeredGridLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(mLayoutManager);
        liste = new ArrayList<>();
        ListIAcitivtyAdapter1 ad = new ListIAcitivtyAdapter1(this, liste);
        adapter = new LRecyclerViewAdapter(ad);
        recyclerView.setAdapter(adapter);
        // Asks for ten items per page at page pager, which is 1 here, for the tag id from the
        // intent.
        String url = "https://mrobot.pclady" +
                ".com.cn/modern/x/modern.pclady.com.cn/app/course/v2/tagList.do?pageSize=10&pageNo=" + pager + "&deviceId=b0a737cf53fa36da9f04b51a39cf7240&tagId=" + getIntent().getStringExtra("id")
                + "&from=other&type=topic&version=2170";
        Log.d("result_id", getIntent().getStringExtra("id"));
        // The 1 matches the handler's case 1, which reads the reply as a ListIBean.
        Http.doGet(ListIBean.class, url, 1, handler);


        recyclerView.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh() {

                // Resetting to 1 makes the reply clear the old items instead of appending to them.
                pager = 1;
                String id = getIntent().getStringExtra("id");
                String url = "https://mrobot.pclady" +
                        ".com.cn/modern/x/modern.pclady.com.cn/app/course/v2/tagList.do?pageSize=10&pageNo=" + pager + "&deviceId=b0a737cf53fa36da9f04b51a39cf7240&tagId=" + id
                        + "&from=other&type=topic&version=2170";
                Http.doGet(ListIBean.class, url, 1, handler);


            }
        });
        recyclerView.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                // For example, with total 3 and pager 2, pager becomes 3 and page 3 is requested;
                // the next load-more finds 3 >= 3 and shows no-more.
                if (pager < total) {
                    pager = pager + 1;
                    String id = getIntent().getStringExtra("id");
                    String url = "https://mrobot" +
                            ".pclady.com.cn/modern/x/modern.pclady.com.cn/app/course/v2/tagList.do?pageSize=10&pageNo=" + pager + "&deviceId=b0a737cf53fa36da9f04b51a39cf7240&tagId=" + id
                            + "&from=other&type=topic&version=2170";
                    Http.doGet(ListIBean.class, url, 1, handler);
                } else if (pager >= total) {
                    recyclerView.setNoMore(true);
                }
            }
        });

    }

    /**
     * Message 1 carries a parsed ListIBean; message 2 ends the loading and shows an error toast.
     */
    private static class MyHandle extends Handler {
        private WeakReference<AppCompatActivity> weakReference = null;

        public MyHandle(AppCompatActivity cl) {
            weakReference = new WeakReference<AppCompatActivity>(cl);
        }

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            // The reference is typed as AppCompatActivity, so this cast relies on the handler
            // having been built with a ListIActivity, as the field initializer does.
            final ListIActivity listIActivity = (ListIActivity) weakReference.get();
            // A reply that comes after the screen is gone is dropped.
            if (listIActivity == null) {
                return;
            }

            switch (msg.what) {
                case 1:
                    if (msg.obj != null) {
                        ListIBean bean = (ListIBean) msg.obj;
                        if (bean != null) {
                            // total is refreshed from every reply, so a refresh can change how
                            // many pages load-more will request.
                            listIActivity.total = bean.getTotal();
                            if (listIActivity.pager == 1) {
                                listIActivity.liste.clear();
                            }
                            listIActivity.liste.addAll(bean.getTopic());
                            // Ends the refresh or load-more indicator, passing the same 10 used as
                            // the page size in the request.
                            listIActivity.recyclerView.refreshComplete(10);
                            listIActivity.adapter.notifyDataSetChanged();
                        }

                    }
                    break;
                case Http.ERROR:
                    // The failed page is asked for again by the next load-more.
                    if (listIActivity.pager > 1) {
                        listIActivity.pager--;
                    }
                    listIActivity.recyclerView.refreshComplete(10);
                    Toast.makeText(listIActivity, "数据请求异常", Toast.LENGTH_SHORT).show();
                    break;
            }
        }
    }


}
