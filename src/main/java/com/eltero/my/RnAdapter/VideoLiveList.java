/*
 * Shows a list of course beans as item_live rows: each row gets an image loaded by Glide, the
 * title, a "nickname|rank" line and a live time with a small icon on its left. Tapping a row
 * passes that course's id and title to refresh on the hosting VideoActivity, so the context given
 * to the constructor must be a VideoActivity or the click fails on the cast. The list is held by
 * reference, so rows follow the owner's changes once it notifies the adapter.
 */
package com.eltero.my.RnAdapter;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.eltero.R;
import com.eltero.my.Bean.VideoBean;
import com.eltero.my.VideoActivity;
import com.bumptech.glide.Glide;

import java.util.List;

public class VideoLiveList extends RecyclerView.Adapter<VideoLiveList.ViewHoder> {
    private Context context;
    private List<VideoBean.DataBeanX.RelevantBean.CourseBean> list;

    public VideoLiveList(Context context, List<VideoBean.DataBeanX.RelevantBean.CourseBean> list) {
        this.context = context;
        this.list = list;
    }

    @NonNull
    @Override
    public ViewHoder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        // Inflates with attachToRoot false because RecyclerView adds the row itself; the parent is
        // still passed so the row's layout params are resolved.
        return new ViewHoder(LayoutInflater.from(context).inflate(R.layout.item_live,viewGroup,false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHoder hoder, final int i) {
        /*加载图片*/
        Glide.with(context).load(list.get(i).getImageUrl()).into(hoder.imageView);
        /*老师姓名和老师职位*/
        hoder.textView2.setText(list.get(i).getNickname()+"|"+list.get(i).getRank());
        /*标题*/
        hoder.textView1.setText(list.get(i).getTitle());
        /*直播时间*/
        hoder.textView3.setText(list.get(i).getLiveTime());
        // setCompoundDrawables only draws within bounds already set on the drawable, so this 40 by
        // 40 pixel box is needed for the icon to show at that size.
        Drawable drawable = context.getResources().getDrawable(R.drawable.left);
        drawable.setBounds(0, 0, 40, 40);
        hoder.textView3.setCompoundDrawables(drawable,null,null,null);
        /*点击后在当前界面刷新为该课程*/
        hoder.itemView.setOnClickListener(new View.OnClickListener() {
            // i is the position at bind time; the listener keeps it and reads that course from the
            // list when tapped.
            @Override
            public void onClick(View view) {
                ((VideoActivity)context).refresh(list.get(i).getCourseId(),list.get(i).getTitle());
            }
        });

    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    class ViewHoder extends RecyclerView.ViewHolder{

        private ImageView imageView;
        private TextView textView1,textView2,textView3;

        public ViewHoder(View view) {
            super(view);
            imageView = view.findViewById(R.id.image);
            textView1 = view.findViewById(R.id.title1);
            textView2 = view.findViewById(R.id.title2);
            textView3 = view.findViewById(R.id.title3);
        }
    }


}
