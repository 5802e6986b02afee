/*
 * Robolectric tests for the parts outside a quiz run: the first-launch disclaimer, the buttons of
 * the limited-quiz and rate dialogs, the icon indicator's selection, centring and dividers, the
 * indicator saved states, the fixed resource ids, the cipher and the installation id. Each test
 * gets a freshly set-up activity. The helpers check a dialog by its title, click a button and
 * drain the main looper so posted work has run, and look for an exact event line under the
 * Analytics log tag.
 */
package com.solmeno.rootquizl;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import java.io.File;
import java.lang.reflect.Field;
import java.nio.file.Files;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.Looper;
import android.os.Parcel;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.viewpagerindicator.CirclePageIndicator$SavedState;
import com.viewpagerindicator.IconPageIndicator;
import com.viewpagerindicator.LinePageIndicator$SavedState;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLog;

import unnamed.AesCipher;
import unnamed.DefaultIndicatorBoolIds;
import unnamed.DefaultIndicatorDimenIds;
import unnamed.DefaultIndicatorIntIds;
import unnamed.InstallationId;

@RunWith(RobolectricTestRunner.class)
public class AppTest {
  private MainActivity activity;

  @Before
  public void setUp() {
    activity = Robolectric.buildActivity(MainActivity.class).setup().get();
  }

  /**
   * Fails unless the most recent alert dialog has the given title, so each check also proves which
   * dialog is on top.
   */
  private AlertDialog latestDialog(int titleId) {
    AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
    assertEquals(activity.getString(titleId), shadowOf(dialog).getTitle());
    return dialog;
  }

  private void press(int titleId, int button) {
    latestDialog(titleId).getButton(button).performClick();
    // Runs whatever the click posted to the main thread before the test checks the effects.
    shadowOf(Looper.getMainLooper()).idle();
  }

  /**
   * Events are matched whole, e.g. Disclaimer/I agree/null/0.
   */
  private boolean logged(String event) {
    for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("Analytics")) {
      if (item.msg.equals(event)) {
        return true;
      }
    }
    return false;
  }

  @Test
  public void launchShowsHomeWithIconsAndTheDisclaimerOnlyFirst() {
    ViewPager pager = MainActivity.getViewPager(activity);
    assertEquals(1, pager.getCurrentItem());
    assertEquals(4, pager.getAdapter().getCount());
    assertNotNull(activity.findViewById(R.id.quizTimer));
    // The indicator's first child holds one icon per page.
    ViewGroup icons = (ViewGroup) ((ViewGroup) activity.findViewById(R.id.indicator)).getChildAt(0);
    assertEquals(4, icons.getChildCount());
    latestDialog(R.string.disclaimerTitle);
    press(R.string.disclaimerTitle, DialogInterface.BUTTON_POSITIVE);
    // Clearing the latest dialog and building a second activity shows that the saved acceptance
    // keeps the disclaimer away.
    ShadowAlertDialog.reset();
    Robolectric.buildActivity(MainActivity.class).setup();
    assertNull(ShadowAlertDialog.getLatestAlertDialog());
  }

  @Test
  public void agreeingSavesAndShowsTheLimitedPrompt() {
    press(R.string.disclaimerTitle, DialogInterface.BUTTON_POSITIVE);
    // The acceptance must be stored, and the limited-quiz dialog must follow at once.
    assertTrue(activity.getPreferences(0).getBoolean("prefDisclaimerAccepted", false));
    latestDialog(R.string.limitedTitle);
    assertTrue(logged("Disclaimer/I agree/null/0"));
  }

  @Test
  public void disagreeingSavesAndCloses() {
    press(R.string.disclaimerTitle, DialogInterface.BUTTON_NEGATIVE);
    // Reading with a default of true proves that false was actually written.
    assertFalse(activity.getPreferences(0).getBoolean("prefDisclaimerAccepted", true));
    assertTrue(activity.isFinishing());
    assertTrue(logged("Disclaimer/I disagree/null/0"));
  }

  @Test
  public void limitedPromptOkayIsRecorded() {
    // Dialog 7 is opened directly, without going through the disclaimer.
    activity.showDialog(7);
    press(R.string.limitedTitle, DialogInterface.BUTTON_POSITIVE);
    assertTrue(logged("Limited Choice/Okay/null/0"));
    assertFalse(activity.isFinishing());
  }

  @Test
  public void limitedPromptQuitCloses() {
    activity.showDialog(7);
    press(R.string.limitedTitle, DialogInterface.BUTTON_NEGATIVE);
    assertTrue(activity.isFinishing());
  }

  @Test
  public void limitedPromptProOpensTheProLink() {
    activity.showDialog(7);
    press(R.string.limitedTitle, DialogInterface.BUTTON_NEUTRAL);
    assertEquals(activity.getString(R.string.rootQuizProLink),
                 shadowOf(activity).getNextStartedActivity().getDataString());
  }

  @Test
  public void ratePromptOpensThisAppsMarketPage() {
    activity.showDialog(6);
    press(R.string.rateTitle, DialogInterface.BUTTON_POSITIVE);
    // Rate must open the market page of this app's package.
    assertEquals("market://details?id=com.solmeno.rootquizl",
                 shadowOf(activity).getNextStartedActivity().getDataString());
  }

  @Test
  public void ratePromptNoThanksDoesNothing() {
    activity.showDialog(6);
    press(R.string.rateTitle, DialogInterface.BUTTON_NEGATIVE);
    // No intent and no finish: the button only closes the dialog.
    assertNull(shadowOf(activity).getNextStartedActivity());
    assertFalse(activity.isFinishing());
  }

  @Test
  public void selectingAPageSelectsAndCentresItsIcon() {
    IconPageIndicator indicator = (IconPageIndicator) activity.findViewById(R.id.indicator);
    ViewGroup icons = (ViewGroup) indicator.getChildAt(0);
    assertTrue(icons.getChildAt(1).isSelected());
    // Shrinking the indicator to one icon's width makes centring visible: after the last page is
    // selected, the scroll offset must equal that icon's left edge.
    indicator.getLayoutParams().width = icons.getChildAt(0).getWidth();
    indicator.requestLayout();
    shadowOf(Looper.getMainLooper()).idle();
    MainActivity.getViewPager(activity).setCurrentItem(3);
    shadowOf(Looper.getMainLooper()).idle();
    assertTrue(icons.getChildAt(3).isSelected());
    assertFalse(icons.getChildAt(1).isSelected());
    assertEquals(icons.getChildAt(3).getLeft(), indicator.getScrollX());
  }

  @Test
  public void dividersStandBetweenIcons() {
    ViewGroup icons = (ViewGroup) ((ViewGroup) activity.findViewById(R.id.indicator)).getChildAt(0);
    // The divider drawable's own width is the gap. The first icon gets no left margin and later
    // ones a divider-wide margin, so icon 2 starts one divider after icon 1 ends.
    int dividerWidth = activity.getResources().getDrawable(R.drawable.divider).getIntrinsicWidth();
    assertTrue(dividerWidth > 0);
    assertEquals(0, ((LinearLayout.LayoutParams) icons.getChildAt(0).getLayoutParams()).leftMargin);
    assertEquals(dividerWidth, ((LinearLayout.LayoutParams) icons.getChildAt(2).getLayoutParams()).leftMargin);
    assertEquals(icons.getChildAt(1).getRight() + dividerWidth, icons.getChildAt(2).getLeft());
  }

  @Test
  public void indicatorStatesSurviveAParcel() {
    CirclePageIndicator$SavedState circle = new CirclePageIndicator$SavedState(View.BaseSavedState.EMPTY_STATE);
    circle.currentPage = 2;
    LinePageIndicator$SavedState line = new LinePageIndicator$SavedState(View.BaseSavedState.EMPTY_STATE);
    line.currentPage = 3;
    // Both states go into one parcel in turn, so each creator must read exactly what its writer
    // wrote for the second read to give 3.
    Parcel parcel = Parcel.obtain();
    circle.writeToParcel(parcel, 0);
    line.writeToParcel(parcel, 0);
    parcel.setDataPosition(0);
    assertEquals(2, CirclePageIndicator$SavedState.CREATOR.createFromParcel(parcel).currentPage);
    assertEquals(3, LinePageIndicator$SavedState.CREATOR.createFromParcel(parcel).currentPage);
  }

  @Test
  public void fixedIndicatorIdsResolveToThePackagedValues() {
    // The fixed id classes must hold the same ids as the generated R class, and those ids must
    // resolve to the packaged values, e.g. a fade length of 350.
    assertEquals(R.bool.default_underline_indicator_fades, DefaultIndicatorBoolIds.default_underline_indicator_fades);
    assertTrue(activity.getResources().getBoolean(DefaultIndicatorBoolIds.default_circle_indicator_centered));
    assertEquals(R.dimen.default_title_indicator_top_padding, DefaultIndicatorDimenIds.default_title_indicator_top_padding);
    assertEquals(R.integer.default_underline_indicator_fade_length, DefaultIndicatorIntIds.default_underline_indicator_fade_length);
    assertEquals(350, activity.getResources().getInteger(DefaultIndicatorIntIds.default_underline_indicator_fade_length));
  }

  @Test
  public void cipherRoundTripAndEmptyStrings() throws Exception {
    AesCipher cipher = new AesCipher("0123456789abcdef", "fedcba9876543210");
    // An 8-character plaintext fills one 16-byte block, 32 hex characters; the decrypted text is
    // trimmed before comparing, as postRequest trims its reply.
    String hex = AesCipher.toHex(cipher.encrypt("status=1"));
    assertEquals(32, hex.length());
    assertEquals("status=1", new String(cipher.decrypt(hex)).trim());
    // Padding counts bytes: an account name that is not ASCII still fills whole blocks
    assertEquals("account=jürgen@example.com", new String(cipher.decrypt(AesCipher.toHex(cipher.encrypt("account=jürgen@example.com")))).trim());
    // Both an empty string and null are refused in either direction with the message Empty string.
    for (String empty : new String[] {"", null}) {
      try {
        cipher.encrypt(empty);
        fail();
      } catch (Exception e) {
        assertEquals("Empty string", e.getMessage());
      }
      try {
        cipher.decrypt(empty);
        fail();
      } catch (Exception e) {
        assertEquals("Empty string", e.getMessage());
      }
    }
  }

  @Test
  public void installationIdStaysTheSame() throws Exception {
    // A new process: the id kept by an earlier test is dropped
    Field cachedId = InstallationId.class.getDeclaredField("cachedId");
    cachedId.setAccessible(true);
    // Clears the static cache through reflection, so the first call has to read or create the
    // file.
    cachedId.set(null, null);
    String id = InstallationId.getInstallationId(activity);
    // The id is 36 characters, comes back the same on a second call and matches the INSTALLATION
    // file in the app's files directory.
    assertEquals(36, id.length());
    assertEquals(id, InstallationId.getInstallationId(activity));
    assertEquals(id, new String(Files.readAllBytes(new File(activity.getFilesDir(), "INSTALLATION").toPath())));
  }
}
