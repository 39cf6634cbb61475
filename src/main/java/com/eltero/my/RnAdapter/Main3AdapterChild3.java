/*
 * Draws the discovery grid: position 0 is a block of circle-entrance links, and every later
 * position is a topic card with image, author avatar, title, description and nickname.
 * getItemViewType splits positions into those two types, onCreateViewHolder inflates the matching
 * layout, and onBindViewHolder fills it from the list entry at the same position. Tapping a link
 * opens ListIActivity for that circle, and tapping a card opens WebViewActivity for the topic.
 */
package com.eltero.my.RnAdapter;

import android.content.Context;
import android.content.Intent;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.eltero.R;
import com.eltero.my.Bean.Main3Bean;
import com.eltero.my.ListIActivity;
import com.eltero.my.Utils;
import com.eltero.my.WebViewActivity;
import com.bumptech.glide.Glide;

import java.util.List;

public class Main3AdapterChild3 extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private Context context;
    /**
     * Entry 0 supplies the circle entrances shown in the first cell; entries from index 1 on are
     * rendered as topic cards.
     */
    private List<Main3Bean.DataListBean> list;

    public Main3AdapterChild3(Context context, List<Main3Bean.DataListBean> list) {
        this.context = context;
        this.list = list;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        if (viewType == 0) {
            View view = LayoutInflater.from(context).inflate(R.layout.main3_rn_item3, parent, false);
            return new ViewHolder2(view);
        } else {
            View view = LayoutInflater.from(context).inflate(R.layout.main1_rn_item4_childitem, parent, false);
            return new ViewHolder(view);
        }
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof ViewHolder2) {
            ViewHolder2 holder1 = (ViewHolder2) holder;
            // A rebound row is filled afresh.
            holder1.linearLayout2.removeAllViews();
            holder1.linearLayout3.removeAllViews();
            // Circle entrances alternate between the two columns
            for (int i = 0; i < list.get(position).getCircleEntrances().size(); i++) {
                TextView textView = new TextView(context);
                // The content id is stored as the view's tag, and the click handler reads it back
                // from the tag together with the visible text, so each link carries its own id and
                // title.
                textView.setTag(list.get(position).getCircleEntrances().get(i).getContentId());
                textView.setGravity(Gravity.CENTER);
                // Width is MATCH_PARENT with weight 1 inside the column. Padding is 5 on the sides
                // and 10 at top and bottom, each value passed through Utils.dip2px.
                textView.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, 1.0f));
                textView.setPadding(Utils.dip2px(context,5), Utils.dip2px(context,10), Utils.dip2px(context,5), Utils.dip2px(context,10));
                textView.setText(list.get(position).getCircleEntrances().get(i).getTitle());
                textView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Intent intent = new Intent(context, ListIActivity.class);
                        intent.putExtra("id", String.valueOf(textView.getTag()));
                        intent.putExtra("title", textView.getText().toString());
                        context.startActivity(intent);
                    }
                });
               textView. setBackground(context.getResources().getDrawable(R.drawable.line));
                // Index parity picks the column: with five entrances, indexes 0, 2 and 4 land in
                // linearLayout2 and indexes 1 and 3 in linearLayout3.
                if (i % 2 == 0) {
                    holder1.linearLayout2.addView(textView);

                } else {
                    holder1.linearLayout3.addView(textView);

                }
            }
        } else if (holder instanceof ViewHolder) {
            ViewHolder holder1 = (ViewHolder) holder;
            // Both images are loaded with Glide: the card image comes from getImage() and the
            // avatar from the entry's user.
            Glide.with(context).load(list.get(position).getImage().getImageUrl()).into(holder1.image);
            Glide.with(context).load(list.get(position).getUser().getImageUrl()).into(holder1.head);
            holder1.title.setText(list.get(position).getTitle());
            holder1.content.setText(list.get(position).getDesc());
            holder1.name.setText(list.get(position).getUser().getNickname());
            // The listener keeps the position from this bind and opens WebViewActivity with the
            // topic id as a string, plus the title.
            holder1.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(context, WebViewActivity.class);
                    intent.putExtra("id", String.valueOf(list.get(position).getTopicId()));
                    intent.putExtra("title", list.get(position).getTitle());
                    context.startActivity(intent);
                }
            });
        }
    }


    @Override
    public int getItemCount() {
        return list.size();
    }

    @Override
    public int getItemViewType(int position) {
        // Returns 0 for the first position and 1 for all others; for example, positions 0, 1 and 2
        // give types 0, 1 and 1.
        return position == 0 ? position : 1;
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        private ImageView image,head;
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

    class ViewHolder2 extends RecyclerView.ViewHolder {
        private LinearLayout linearLayout2, linearLayout3;

        public ViewHolder2(View itemView) {
            super(itemView);
            linearLayout2 = itemView.findViewById(R.id.linner2);
            linearLayout3 = itemView.findViewById(R.id.linner3);
        }
    }

}
