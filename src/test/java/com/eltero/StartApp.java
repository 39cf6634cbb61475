package com.eltero;

import static org.junit.Assert.assertTrue;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.widget.RadioButton;

import com.eltero.activities.ActivityNative;

import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

/**
 * Starts the app, the manifest's launcher, against the content server's stand-in with its sample
 * data: prints the texts on screen and saves target/home.png.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class StartApp extends ServerTest {

    @Test
    public void startsOnTheHomeTabFilledFromTheServer() throws IOException {
        ActivityNative activity = Robolectric.buildActivity(ActivityNative.class).setup().get();
        View root = activity.getWindow().getDecorView();
        await(() -> texts(root).contains("你的第一支口红"));

        List<String> texts = texts(root);
        System.out.println("On screen: " + texts);
        assertTrue(((RadioButton) activity.findViewById(R.id.rdBtn1)).isChecked());
        assertTrue(texts.containsAll(List.of("今日推荐", "五分钟通勤妆", "热门话题", "首页", "我的")));

        root.jumpDrawablesToCurrentState();
        Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        try (OutputStream out = new FileOutputStream("target/home.png")) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("Screenshot: target/home.png");
    }
}
