/*
 * Binds a list of topics to cards and starts WebViewActivity on a tap. The list is kept by
 * reference, never copied, so a caller that changes it must notify the adapter itself;
 * getItemCount reads its size at each call. Each card's two images load through Glide while its
 * texts are set directly. ViewHolder looks up the card's views once per inflated card.
 */
package com.eltero.my.RnAdapter;

import android.content.Context;
import android.content.Intent;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.eltero.R;
import com.eltero.my.Bean.ListIBean;
import com.eltero.my.WebViewActivity;

import java.util.List;

/**
 * A card per topic (image, the author's head, title, description, the author's name); a tap opens
 * the topic in WebViewActivity.
 */
public class ListIAcitivtyAdapter1 extends RecyclerView.Adapter<ListIAcitivtyAdapter1.ViewHolder> {
    private Context context;
    /**
     * Any subtype of TopicBean fits, which is how Main1AdapterChild3 passes the home feed's
     * TopicListBean list.
     */
    private List<? extends ListIBean.TopicBean> list;

    public ListIAcitivtyAdapter1(Context context, List<? extends ListIBean.TopicBean> list) {
        this.context = context;
        this.list = list;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView adds the row to the parent itself.
        return new ViewHolder(LayoutInflater.from(context).inflate(R.layout.main1_rn_item4_childitem, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        // Final so the click listener below captures this bind's topic. A recycled card gets a new
        // listener on its next bind, so a tap always opens the topic the card shows.
        final ListIBean.TopicBean topic = list.get(position);
        Glide.with(context).load(topic.getImage().getImageUrl()).into(holder.image);
        Glide.with(context).load(topic.getUser().getImageUrl()).into(holder.head);
        holder.title.setText(topic.getTitle());
        holder.content.setText(topic.getDesc());
        holder.name.setText(topic.getUser().getNickname());
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(context, WebViewActivity.class);
                // The id goes as a String, the form WebViewActivity reads with getStringExtra and
                // appends to its topic address. For example, topicId 210 is sent as "210".
                intent.putExtra("id", String.valueOf(topic.getTopicId()));
                intent.putExtra("title", topic.getTitle());
                context.startActivity(intent);
            }
        });
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        private ImageView image, head;
        private TextView title, content, name;

        public ViewHolder(View itemView) {
            super(itemView);
            image = itemView.findViewById(R.id.image);
            head = itemView.findViewById(R.id.head);
            title = itemView.findViewById(R.id.title);
            content = itemView.findViewById(R.id.content);
            name = itemView.findViewById(R.id.name);
        }
    }
}
