package com.solmeno.rootquizl;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.support.v4.view.ViewPager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

@RunWith(RobolectricTestRunner.class)
public class AppTest {
  @Test
  public void launchShowsHomeAndDisclaimer() {
    MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
    ViewPager pager = MainActivity.getViewPager(activity);
    assertEquals(1, pager.getCurrentItem());
    assertEquals(4, pager.getAdapter().getCount());
    assertNotNull(activity.findViewById(R.id.quizTimer));
    assertNotNull(ShadowAlertDialog.getLatestAlertDialog());
  }
}
