/*
 * Builds a three-row home feed from the first Main1Bean in the list: a focus banner, a vertical
 * list of chosen videos, and a two-column grid of topics. The row position doubles as the view
 * type, so onCreateViewHolder picks the layout and holder by position, and onBindViewHolder fills
 * whichever holder it receives from that same bean. Nested rows hand their data to child adapters,
 * and banner clicks open a web or video screen chosen by the focus item's type name.
 */
package com.eltero.my.RnAdapter;

import android.content.Context;
import android.content.Intent;
import android.support.annotation.NonNull;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.eltero.R;
import com.eltero.my.Bean.Main1Bean;
import com.eltero.my.GlideImageLoader;
import com.eltero.my.VideoActivity;
import com.eltero.my.WebViewActivity;
import com.youth.banner.Banner;
import com.youth.banner.BannerConfig;
import com.youth.banner.Transformer;
import com.youth.banner.listener.OnBannerListener;

import java.util.ArrayList;
import java.util.List;

public class Main1Adapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private Context context;
    /**
     * Only index 0 is read; with an empty list each row shows just the headings set in its
     * holder's constructor.
     */
    private List<Main1Bean> beans;

    public Main1Adapter(Context context, List<Main1Bean> beans) {
        this.context = context;
        this.beans = beans;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Type 0 is the banner row and type 1 the chosen-video list; any other type, which here
        // can only be 2, reuses the item2 layout for the topic grid.
        if (viewType == 0) {
            View view = LayoutInflater.from(context).inflate(R.layout.main1_rn_item1, parent, false);
            return new ViewHodler(view);
        } else if (viewType == 1) {
            View view = LayoutInflater.from(context).inflate(R.layout.main1_rn_item2, parent, false);
            return new ViewHodler2(view);
        } else {
            View view = LayoutInflater.from(context).inflate(R.layout.main1_rn_item2, parent, false);
            return new ViewHodler4(view);
        }
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // Every row binds from the same first bean whatever its position; bean stays null for an
        // empty list, so the setters are skipped.
        Main1Bean bean = null;
        if (beans.size() != 0) {
            bean = beans.get(0);
        }
        if (holder instanceof ViewHodler) {
            ViewHodler hodler = (ViewHodler) holder;
            if (bean != null) {
                hodler.setBanner(bean.getFocus());
            }
        }
        if (holder instanceof ViewHodler2) {
            ViewHodler2 hodler2 = (ViewHodler2) holder;
            if (bean != null) {
                hodler2.setAdatpers(bean.getChosenVideo());
            }

        }
        if (holder instanceof ViewHodler3) {
            ViewHodler3 hodler3 = (ViewHodler3) holder;
            if (bean != null) {
                hodler3.setAdapters(bean.getTeacher());
            }

        }

        if (holder instanceof ViewHodler4) {
            ViewHodler4 hodler4 = (ViewHodler4) holder;
            if (bean != null) {
                hodler4.setAdapters(bean.getTopicList());
            }
        }
    }

    @Override
    public int getItemCount() {
        // Fixed at three rows, matching view types 0, 1 and 2; the count does not depend on beans,
        // which may be empty.
        return 3;
    }

    @Override
    public int getItemViewType(int position) {
        // Using the position as view type gives each row its own holder type and layout, so a
        // row's holder is not recycled into another position.
        return position;
    }

    /**
     * Banner row holder; the headings are set once here, so rebinding only touches the banner.
     */
    class ViewHodler extends RecyclerView.ViewHolder {

        private Banner banner;
        private TextView textView, textView2;

        public ViewHodler(View itemView) {
            super(itemView);
            banner = itemView.findViewById(R.id.banner);
            textView = itemView.findViewById(R.id.title1);
            textView2 = itemView.findViewById(R.id.title2);
            textView.setText("今日推荐");
            textView2.setText("NEW");
        }

        /**
         * Collects one image URL per focus item in list order, so banner index i maps back to
         * bean.get(i) in the click handler. The banner rotates every 2000 ms with its indicator on
         * the right, and images are loaded through GlideImageLoader.
         */
        private void setBanner(List<Main1Bean.FocusBean> bean) {
            banner.setDelayTime(2000);
            List<String> images = new ArrayList<>();
            for (Main1Bean.FocusBean focusBean : bean) {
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
                    // Routes by the item's type name: "webView" passes the url, "topicDetail"
                    // passes the content id to the same web screen, and "videoCourseInfo" passes
                    // the content id to VideoActivity; any other name does nothing. Ids and urls
                    // go through String.valueOf, so the receiving screens read them as string
                    // extras.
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

    /**
     * Chosen-video row holder; binds a vertical list backed by Main1AdapterChild.
     */
    class ViewHodler2 extends RecyclerView.ViewHolder {
        private RecyclerView recyclerView;
        private TextView textView;
        private TextView textView2;
        public ViewHodler2(View itemView) {
            super(itemView);
            recyclerView = itemView.findViewById(R.id.main1_item2_recycler);
            textView = itemView.findViewById(R.id.title1);
            textView2 = itemView.findViewById(R.id.title2);
            textView.setText("精选推荐");
            textView2.setText("VEDIO");
        }

        /**
         * A new layout manager and child adapter are set on every bind, replacing whatever the
         * recycled row showed before.
         */
        private void setAdatpers(List<Main1Bean.ChosenVideoBean> chosenVideo) {
            LinearLayoutManager linearLayoutManager = new LinearLayoutManager(context);
            recyclerView.setLayoutManager(linearLayoutManager);
           Main1AdapterChild child= new Main1AdapterChild(context, chosenVideo);
            recyclerView.setAdapter(child);
        }
    }
    class ViewHodler3 extends RecyclerView.ViewHolder {
        private RecyclerView recyclerView;
        private TextView textView;
        private TextView textView2;
        public ViewHodler3(View itemView) {
            super(itemView);
            recyclerView = itemView.findViewById(R.id.main1_item2_recycler);
            textView = itemView.findViewById(R.id.title1);
            textView2 = itemView.findViewById(R.id.title2);
            textView.setText("明星达人");
            textView2.setText("TALENT");
        }

        private void setAdapters(List<Main1Bean.TeacherBean> teacher) {
            LinearLayoutManager linearLayoutManager = new LinearLayoutManager(context);
            linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
            recyclerView.setLayoutManager(linearLayoutManager);
            Main1AdapterChild2 child= new Main1AdapterChild2(context, teacher);
            recyclerView.setAdapter(child);
        }
    }
    /**
     * Topic row holder; it shares the item2 layout and its recycler id with the video row but lays
     * topics out in a grid backed by Main1AdapterChild3.
     */
    class ViewHodler4 extends RecyclerView.ViewHolder {
        private RecyclerView recyclerView;
        private TextView textView;
        private TextView textView2;
        public ViewHodler4(View itemView) {
            super(itemView);
            recyclerView = itemView.findViewById(R.id.main1_item2_recycler);
            textView = itemView.findViewById(R.id.title1);
            textView2 = itemView.findViewById(R.id.title2);
            textView.setText("热门话题");
            textView2.setText("TOPIC");
        }

        /**
         * A span count of 2 puts two topics on each grid row; for example, five topics fill three
         * rows, with the last row holding one item.
         */
        private void setAdapters(List<Main1Bean.TopicListBean> topic) {
            GridLayoutManager gridLayoutManager = new GridLayoutManager(context, 2);
            recyclerView.setLayoutManager(gridLayoutManager);
            Main1AdapterChild3 child= new Main1AdapterChild3(context, topic);
            recyclerView.setAdapter(child);
        }
    }
}
