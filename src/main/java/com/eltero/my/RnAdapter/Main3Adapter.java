/*
 * Builds a two-row discovery screen from the first Main3Bean in the list: a focus banner with its
 * title hidden, then a staggered two-column grid of the bean's data list. The row position is used
 * as the view type, so position 0 gets the banner holder and position 1 the grid holder. Banner
 * clicks open a web or video screen according to the focus item's type name, and the grid's cells
 * are drawn by Main3AdapterChild3.
 */
package com.eltero.my.RnAdapter;

import android.content.Context;
import android.content.Intent;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.eltero.R;
import com.eltero.my.Bean.Main3Bean;
import com.eltero.my.GlideImageLoader;
import com.eltero.my.VideoActivity;
import com.eltero.my.WebViewActivity;
import com.youth.banner.Banner;
import com.youth.banner.BannerConfig;
import com.youth.banner.Transformer;
import com.youth.banner.listener.OnBannerListener;

import java.util.ArrayList;
import java.util.List;

public class Main3Adapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private Context context;
    /**
     * Only the element at index 0 is used; an empty list leaves both rows unbound.
     */
    private List<Main3Bean> beans;

    public Main3Adapter(Context context, List<Main3Bean> beans) {
        this.context = context;
        this.beans = beans;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Type 0 takes the banner layout; every other type, which here can only be 1, takes the
        // item2 layout with the grid holder.
        if (viewType == 0) {
            View view = LayoutInflater.from(context).inflate(R.layout.main1_rn_item1, parent, false);
            return new ViewHodler(view);
        } else  {
            View view = LayoutInflater.from(context).inflate(R.layout.main1_rn_item2, parent, false);
            return new ViewHodler4(view);
        }
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // Both rows read the same first bean; with an empty list, bean stays null and the setters
        // are skipped.
        Main3Bean bean = null;
        if (beans.size() != 0) {
            bean = beans.get(0);
        }
        if (holder instanceof ViewHodler) {
            ViewHodler hodler = (ViewHodler) holder;
            if (bean != null) {
                hodler.setBanner(bean.getFocus());
            }
        }
        if (holder instanceof ViewHodler3) {
            ViewHodler3 hodler3 = (ViewHodler3) holder;
            if (bean != null) {
                hodler3.setAdapters(bean.getCircles());
            }

        }

        if (holder instanceof ViewHodler4) {
            ViewHodler4 hodler4 = (ViewHodler4) holder;
            if (bean != null) {
                hodler4.setAdapters(bean.getDataList());
            }
        }
    }

    @Override
    public int getItemCount() {
        // Fixed at two rows, independent of how many beans are present.
        return 2;
    }

    @Override
    public int getItemViewType(int position) {
        // Position equals view type, so position 1 is the one that reaches the grid holder in
        // onCreateViewHolder.
        return position;
    }

    /**
     * Banner row holder; it keeps only the banner view, because the section heading is hidden.
     */
    class ViewHodler extends RecyclerView.ViewHolder {

        private Banner banner;

        public ViewHodler(View itemView) {
            super(itemView);
            banner = itemView.findViewById(R.id.banner);
            // Hides the layout's dnTitle view, so this banner row shows no heading.
            itemView.findViewById(R.id.dnTitle).setVisibility(View.GONE);
        }

        /**
         * One image URL is collected per focus item in order, so a click at banner index i reads
         * bean.get(i). The banner rotates every 2000 ms with its indicator on the right and loads
         * images through GlideImageLoader.
         */
        private void setBanner(List<Main3Bean.FocusBean> bean) {
            banner.setDelayTime(2000);
            List<String> images = new ArrayList<>();
            for (Main3Bean.FocusBean focusBean : bean) {
                images.add(focusBean.getImageUrl());
            }
            banner.setImages(images);
            banner.setIndicatorGravity(BannerConfig.RIGHT);
            banner.setBannerAnimation(Transformer.Default);
            banner.setImageLoader(new GlideImageLoader());
            banner.start();
            banner.setOnBannerListener(new OnBannerListener() {
                @Override
                public void OnBannerClick(int position) {
                    // Routes by type name: "webView" sends the url, "topicDetail" sends the
                    // content id to WebViewActivity, and "videoCourseInfo" sends it to
                    // VideoActivity; unmatched names are ignored. Ids are passed as strings via
                    // String.valueOf.
                    switch (bean.get(position).getTypeName()) {
                        case "webView":
                            Intent intent = new Intent(context, WebViewActivity.class);
                            intent.putExtra("url", String.valueOf(bean.get(position).getUrl()));
                            intent.putExtra("title", bean.get(position).getTitle());
                            context.startActivity(intent);
                            break;
                        case "topicDetail":
                            Intent intent2 = new Intent(context, WebViewActivity.class);
                            intent2.putExtra("id", String.valueOf(bean.get(position).getContentId()));
                            intent2.putExtra("title", bean.get(position).getTitle());
                            context.startActivity(intent2);
                            break;
                        case "videoCourseInfo":
                            Intent intent3 = new Intent(context, VideoActivity.class);
                            intent3.putExtra("title", bean.get(position).getTitle());
                            intent3.putExtra("id", String.valueOf(bean.get(position).getContentId()));
                            context.startActivity(intent3);
                            break;

                    }
                }
            });
        }
    }

    class ViewHodler3 extends RecyclerView.ViewHolder {
        private RecyclerView recyclerView;
        private TextView textView1, textView2;

        public ViewHodler3(View itemView) {
            super(itemView);
            recyclerView = itemView.findViewById(R.id.main1_item2_recycler);
            textView1 = itemView.findViewById(R.id.title1);
            textView2 = itemView.findViewById(R.id.title2);
            textView1.setText("热门圈子");
            textView2.setText("HOT");
        }

        private void setAdapters(List<Main3Bean.CirclesBean> circles) {
            LinearLayoutManager linearLayoutManager = new LinearLayoutManager(context);
            linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
            recyclerView.setLayoutManager(linearLayoutManager);
            Main3AdapterChild2 child = new Main3AdapterChild2(context, circles);
            recyclerView.setAdapter(child);
        }
    }

    /**
     * Grid row holder; shows one heading and hides the second title view.
     */
    class ViewHodler4 extends RecyclerView.ViewHolder {
        private RecyclerView recyclerView;
        private TextView textView1, textView2;

        public ViewHodler4(View itemView) {
            super(itemView);
            recyclerView = itemView.findViewById(R.id.main1_item2_recycler);
            textView1 = itemView.findViewById(R.id.title1);
            textView2 = itemView.findViewById(R.id.title2);
            textView1.setText("热门话题");
            textView2.setVisibility(View.GONE);
        }

        /**
         * A vertical StaggeredGridLayoutManager with two spans lets cards of different heights
         * pack into two columns. A new manager and a new Main3AdapterChild3 replace the previous
         * ones on each bind.
         */
        private void setAdapters(List<Main3Bean.DataListBean> dataList) {
            StaggeredGridLayoutManager gridLayoutManager = new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL);
            recyclerView.setLayoutManager(gridLayoutManager);
            Main3AdapterChild3 child = new Main3AdapterChild3(context, dataList);
            recyclerView.setAdapter(child);
        }
    }
}
