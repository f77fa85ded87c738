/*
 * Launches whatever activity the manifest marks as launcher, prints which bar, tab and URL the
 * first screen shows, and draws the window into a PNG file.
 */
package com.garlelix.zhaopin;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import java.io.FileOutputStream;

import static org.robolectric.Shadows.shadowOf;

/**
 * The host's start: launches the manifest's launcher activity under Robolectric, prints what the
 * screen shows and saves it as target/screen.png. Run with the README's start command.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartApp {

    @Test
    public void start() throws Exception {
        Intent launch = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage(RuntimeEnvironment.getApplication().getPackageName());
        Class<? extends Activity> launcher = Class.forName(launch.getComponent().getClassName()).asSubclass(Activity.class);
        // setup() takes the activity through create, start and resume; idling afterwards runs work
        // it posted.
        Activity activity = Robolectric.buildActivity(launcher, launch).setup().get();
        shadowOf(activity.getMainLooper()).idle();

        // The cast assumes the launcher is MainActivity; any other activity would throw here.
        MainActivity main = (MainActivity) activity;
        System.out.println("launcher: " + launcher.getName());
        System.out.println("title: " + main.title_text.getText()
                + (main.titleContent.getVisibility() == View.VISIBLE ? "" : " (title bar hidden)"));
        System.out.println("offline panel: " + (main.noConnect.getVisibility() == View.VISIBLE));
        System.out.println("bar: " + (main.bottomContent.getVisibility() == View.VISIBLE ? "user (5 tabs)"
                : main.c_bottomContent.getVisibility() == View.VISIBLE ? "company (4 tabs)" : "none"));
        System.out.println("tab: " + main.currentTab);
        // The URL line is skipped when no fragment was built.
        if (!main.fragments.isEmpty()) {
            System.out.println("url: " + shadowOf(main.fragments.get(main.currentTab).webview).getLastLoadedUrl());
        }

        View root = activity.getWindow().getDecorView();
        // The bitmap takes the decor view's laid-out size, and the target directory must already
        // exist under the working directory.
        Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        try (FileOutputStream out = new FileOutputStream("target/screen.png")) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("screenshot: target/screen.png");
    }
}
