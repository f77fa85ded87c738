package com.garlelix.zhaopin;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;


import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartTest {

    @Test
    public void startShowsCompanyBar() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        assertEquals(4, main.fragments.size());
        assertEquals(View.VISIBLE, main.c_bottomContent.getVisibility());
        assertEquals(View.GONE, main.bottomContent.getVisibility());
        assertEquals(View.GONE, main.titleContent.getVisibility());
        assertEquals(Config.baseurl + "c_index.php", shadowOf(main.fragments.get(0).webview).getLastLoadedUrl());
    }
}
