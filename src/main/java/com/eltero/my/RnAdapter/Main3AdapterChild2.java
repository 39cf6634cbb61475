/*
 * Binds hot circles to avatar cells showing an image and a name, with no tap handling. The list is
 * held by reference and read at each bind and count, so the caller must notify after changing it.
 */
package com.eltero.my.RnAdapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.eltero.R;
import com.eltero.my.Bean.Main3Bean;

import java.util.List;

/**
 * 热门圈子: a circle's image and name.
 */
public class Main3AdapterChild2 extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private Context context;
    private List<Main3Bean.CirclesBean> list;

    public Main3AdapterChild2(Context context, List<Main3Bean.CirclesBean> list) {
        this.context = context;
        this.list = list;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // RecyclerView.ViewHolder is abstract, so an empty anonymous subclass wraps the inflated
        // item_avatar row.
        return new RecyclerView.ViewHolder(LayoutInflater.from(context).inflate(R.layout.item_avatar, parent, false)) {
        };
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // Views are looked up on every bind instead of being cached, so item_avatar must hold both
        // the image and the name id.
        Glide.with(context).load(list.get(position).getImageUrl()).into((ImageView) holder.itemView.findViewById(R.id.image));
        ((TextView) holder.itemView.findViewById(R.id.name)).setText(list.get(position).getName());
    }

    @Override
    public int getItemCount() {
        return list.size();
    }
}
