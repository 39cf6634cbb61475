/*
 * Binds courses to rows and starts VideoActivity on a tap. It keeps the list by reference, so the
 * caller must notify after changing it. The wildcard list type lets category courses,
 * ChosenVideoBean and VideoBean's related courses all share these rows, and Main1AdapterChild
 * builds on this. ViewHolder finds the image and the two text views once per inflated row.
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
import com.eltero.my.Bean.Main2ClassFyChildBean;
import com.eltero.my.VideoActivity;

import java.util.List;

/**
 * A row per course (image, title, teacher); a tap opens the course in VideoActivity.
 */
public class Main2ChildAdaprter extends RecyclerView.Adapter<Main2ChildAdaprter.ViewHolder> {
    private Context context;
    private List<? extends Main2ClassFyChildBean.CourseBean> list;

    /**
     * Takes the list before the context, the reverse of the other adapters; Main1AdapterChild
     * swaps its own arguments to match.
     */
    public Main2ChildAdaprter(List<? extends Main2ClassFyChildBean.CourseBean> list, Context context) {
        this.list = list;
        this.context = context;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(context).inflate(R.layout.item_live, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        // Captured by the listener below, which is set again on every bind, so a recycled row
        // opens the course it now shows.
        final Main2ClassFyChildBean.CourseBean course = list.get(position);
        Glide.with(context).load(course.getImageUrl()).into(holder.image);
        holder.title.setText(course.getTitle());
        holder.teacher.setText(course.getNickname());
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(context, VideoActivity.class);
                // A String id, which CourseTabTest reads back with getStringExtra: courseId 122
                // gives "122".
                intent.putExtra("id", String.valueOf(course.getCourseId()));
                intent.putExtra("title", course.getTitle());
                context.startActivity(intent);
            }
        });
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        private ImageView image;
        private TextView title, teacher;

        public ViewHolder(View itemView) {
            super(itemView);
            image = itemView.findViewById(R.id.image);
            // title1 holds the course title and title2 the teacher's nickname.
            title = itemView.findViewById(R.id.title1);
            teacher = itemView.findViewById(R.id.title2);
        }
    }
}
