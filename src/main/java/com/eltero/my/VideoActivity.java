/*
 * Plays one course video and lists related courses under it. onCreate requests course details for
 * the intent's id, and refresh requests another course by numeric id. Both go through Http.doGet,
 * and MyHandle handles the reply on the main thread. On success the handler sets the player URL,
 * the title and description, and replaces the related list. onPause releases all players, and back
 * presses go to the player first.
 */
package com.eltero.my;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.Nullable;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import com.eltero.R;
import com.eltero.my.Bean.VideoBean;
import com.eltero.my.RnAdapter.VideoLiveList;

import fm.jiecao.jcvideoplayer_lib.JCVideoPlayer;
import fm.jiecao.jcvideoplayer_lib.JCVideoPlayerStandard;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

public class VideoActivity extends AppCompatActivity implements View.OnClickListener {
    private JCVideoPlayerStandard player;
    /**
     * The handler keeps only a weak reference to this activity, so a late reply cannot keep a
     * closed screen alive.
     */
    private Handler handler = new MyHandle(this);
    private TextView textView, content, titles;

    private VideoLiveList ad;


    /**
     * Given to VideoLiveList; the handler replaces its contents in place and then notifies that
     * adapter.
     */
    private List<VideoBean.DataBeanX.RelevantBean.CourseBean> lists = new ArrayList<>();

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_shipin);
        findViewById(R.id.back).setOnClickListener(this);
        textView = findViewById(R.id.title);
        textView.setText(getIntent().getStringExtra("title"));
        content = findViewById(R.id.content);
        titles = findViewById(R.id.titles);
        titles.setText(getIntent().getStringExtra("title"));
        player = findViewById(R.id.player_list_video);
        RecyclerView recyclerView = findViewById(R.id.recycler);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        ad = new VideoLiveList(this, lists);
        recyclerView.setAdapter(ad);


        String id = getIntent().getStringExtra("id");
        String url = "https://mrobot.pclady" +
                ".com.cn/modern/s/course/videoCourseInfov2.xsp?courseId=" + id + "&deviceId=b0a737cf53fa36da9f04b51a39cf7240&version=2170";
        Log.d("result", getIntent().getStringExtra("id"));
        Http.doGet(VideoBean.class, url, 1, handler);


    }

    /**
     * The titles change at once. When the reply arrives, the handler sets titles to the course
     * title but leaves the top title as given here.
     */
    public void refresh(int id, String titlee) {
        titles.setText(titlee);
        textView.setText(titlee);
        String url = "https://mrobot.pclady" +
                ".com.cn/modern/s/course/videoCourseInfov2.xsp?courseId=" + id + "&deviceId=b0a737cf53fa36da9f04b51a39cf7240&version=2170";
        Http.doGet(VideoBean.class, url, 1, handler);
    }


    @Override
    public void onBackPressed() {
        // When the player handles the back press itself, the activity stays open.
        if (JCVideoPlayer.backPress()) {
            return;
        }
        super.onBackPressed();
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Releasing every player when the screen leaves the foreground stops playback.
        JCVideoPlayer.releaseAllVideos();
    }

    @Override
    public void onClick(View view) {
        // Registered only on the back view, so any click here closes the screen.
        this.finish();
    }


    private static class MyHandle extends Handler {
        private WeakReference<AppCompatActivity> weakReference = null;

        public MyHandle(AppCompatActivity cl) {
            weakReference = new WeakReference<AppCompatActivity>(cl);
        }

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            final VideoActivity videoActivity = (VideoActivity) weakReference.get();
            // A reply that comes after the screen is gone is dropped.
            if (videoActivity == null) {
                return;
            }
            switch (msg.what) {
                case 1:
                    if (msg.obj != null) {

                        VideoBean videoBean = (VideoBean) msg.obj;
                        if (videoBean != null) {
                            String url = videoBean.getData().getBaseInfo().getCourseUrl().replace("https", "http");
                            videoActivity.player.setUp(url, JCVideoPlayer.SCREEN_LAYOUT_LIST, "");
                            videoActivity.titles.setText(videoBean.getData().getCourseInfo().getTitle());
                            videoActivity.content.setText(videoBean.getData().getCourseInfo().getCourseDesc());

                            // Clearing first makes the list show only the related courses of the
                            // latest reply.
                            videoActivity.lists.clear();
                            videoActivity.lists.addAll(videoBean.getData().getRelevant().getCourse());
                            videoActivity.ad.notifyDataSetChanged();

                        }

                    }
                    break;
                case Http.ERROR:
                    Toast.makeText(videoActivity, "数据请求异常", Toast.LENGTH_SHORT).show();
                    break;
            }
        }
    }


}
