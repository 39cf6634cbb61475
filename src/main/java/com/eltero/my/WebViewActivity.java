/*
 * A title bar with a back view over a WebView that loads a single page, once, in onCreate.
 */
package com.eltero.my;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import com.eltero.R;

/**
 * Shows the "url" extra, or with only an "id" extra that topic's page on the content server,
 * under the "title" extra; the back view finishes it.
 */
public class WebViewActivity extends AppCompatActivity {
    /**
     * 话题页
     **/
    private static final String TOPIC_URL = "https://mrobot.pclady.com.cn/modern/s/bbs/topic.xsp?topicId=";

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_web);
        findViewById(R.id.back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        ((TextView) findViewById(R.id.title)).setText(getIntent().getStringExtra("title"));
        String url = getIntent().getStringExtra("url");
        WebView webView = findViewById(R.id.webView);
        // A "url" extra wins and is loaded as given. Otherwise the id is appended to the topic
        // address and passed through Http.url, so api.host redirects the page the same way it
        // redirects requests.
        webView.loadUrl(url != null ? url : Http.url(TOPIC_URL + getIntent().getStringExtra("id")));
    }
}
