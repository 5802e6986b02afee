/*
 * Plays the quiz end to end against a ResultsServer that each test starts on port 8088 and stops
 * afterwards. The server logs every request as a line with the id, the payload in clear and the
 * returned status, which the tests read from server.lines. The helpers take a new user through the
 * disclaimer, the limited-quiz prompt, a single account and the post dialog, check answers by
 * button index, and wait for the activity's background task before draining the main looper. The
 * tests cover account choice, start requests, scoring, the timer, the end of the quiz, sharing,
 * and the dialogs for a rejected or unreachable server.
 */
package com.solmeno.rootquizl;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import java.time.Duration;
import java.util.List;
import java.util.concurrent.TimeUnit;

import android.accounts.Account;
import android.accounts.AccountManager;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.os.AsyncTask;
import android.os.Looper;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

import resultsserver.ResultsServer;
import unnamed.InstallationId;

/**
 * The quiz played against the results-server replacement on the port of R.string.serverUrl.
 */
@RunWith(RobolectricTestRunner.class)
public class QuizTest {
  private ResultsServer server;
  private MainActivity activity;

  @Before
  public void setUp() throws Exception {
    server = new ResultsServer().start(8088);
    activity = Robolectric.buildActivity(MainActivity.class).setup().get();
  }

  @After
  public void tearDown() {
    server.stop();
  }

  /**
   * Runs everything queued on the main thread, including work posted from the background task.
   */
  static void idle() {
    shadowOf(Looper.getMainLooper()).idle();
  }

  private void addAccounts(String... names) {
    for (String name : names) {
      shadowOf(AccountManager.get(activity)).addAccount(new Account(name, "com.google"));
    }
  }

  private AlertDialog latestDialog(int titleId) {
    AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
    assertEquals(activity.getString(titleId), shadowOf(dialog).getTitle());
    return dialog;
  }

  private void press(AlertDialog dialog, int button) {
    dialog.getButton(button).performClick();
    idle();
  }

  // The task may have ended in an earlier idle()
  private void runTask() throws Exception {
    // Waits up to ten seconds for the task, then drains the main looper so the UI work the task
    // posted has run.
    AsyncTask<Void, Void, String> task = activity.asyncTask;
    if (task != null) {
      task.get(10, TimeUnit.SECONDS);
    }
    idle();
  }

  private void click(int id) {
    activity.findViewById(id).performClick();
    idle();
  }

  // As a new user: accepts the disclaimer and the limited-quiz prompt, then starts
  private void startQuiz(int button) throws Exception {
    press(latestDialog(R.string.disclaimerTitle), DialogInterface.BUTTON_POSITIVE);
    press(latestDialog(R.string.limitedTitle), DialogInterface.BUTTON_POSITIVE);
    addAccounts("a@example.com");
    click(R.id.startQuiz);
    // Positive posts under the account and negative posts anonymously; runTask then waits for the
    // start requests.
    press(latestDialog(R.string.postTitle), button);
    runTask();
  }

  /**
   * The index counts buttons in the answers group from 0.
   */
  private void answer(int index) throws Exception {
    RadioGroup answers = (RadioGroup) activity.findViewById(R.id.quizAnswers);
    ((RadioButton) answers.getChildAt(index)).setChecked(true);
    click(R.id.submitAnswer);
    runTask();
  }

  private String text(int id) {
    return ((TextView) activity.findViewById(id)).getText().toString();
  }

  /**
   * Unwraps the intent inside the chooser opened by share, email or the mail-to-developer button.
   */
  private Intent chooserIntent() {
    Intent chooser = shadowOf(activity).getNextStartedActivity();
    assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
    return chooser.getParcelableExtra(Intent.EXTRA_INTENT);
  }

  @Test
  public void severalAccountsAreChosenInADialog() {
    addAccounts("a@example.com", "b@example.com");
    click(R.id.startQuiz);
    // Two accounts bring up the chooser; picking the second saves it, labels the home page and
    // moves on to the post dialog.
    shadowOf(latestDialog(R.string.chooseAccount)).clickOnItem(1);
    idle();
    assertEquals("b@example.com", activity.getPreferences(0).getString("prefAccountName", null));
    assertEquals("Account: b@example.com", text(R.id.selectedAccount));
    latestDialog(R.string.postTitle);
  }

  @Test
  public void theOnlyAccountIsTakenAtOnce() {
    // With exactly one account, no chooser appears.
    addAccounts("a@example.com");
    click(R.id.startQuiz);
    assertEquals("a@example.com", MainActivity.getSelectedAccount(activity));
    latestDialog(R.string.postTitle);
  }

  @Test
  public void withoutAccountNothingStarts() {
    click(R.id.startQuiz);
    assertEquals(activity.getString(R.string.noAccount), ShadowToast.getTextOfLatestToast());
    // The disclaimer is still the latest dialog, so nothing new opened.
    latestDialog(R.string.disclaimerTitle);
  }

  @Test
  public void startUnderTheAccountPostsTheStartAndShowsQuestionOne() throws Exception {
    startQuiz(DialogInterface.BUTTON_POSITIVE);
    String id = InstallationId.getInstallationId(activity);
    // The start is logged first with question 0; the next line already asks for question 1, after
    // which the quiz page shows.
    assertTrue(server.lines.get(0), server.lines.get(0).startsWith(
        "id=" + id + " action=start&account=a@example.com&type=1&question=0 -> status=1"));
    assertTrue(server.lines.get(1), server.lines.get(1).contains("&question=1 -> status=1"));
    assertEquals(2, MainActivity.getViewPager(activity).getCurrentItem());
    assertTrue(text(R.id.quizQuestion).startsWith("Question 1 of 3\n"));
    // Starting locks the start button and the choice of quiz type.
    assertFalse(activity.findViewById(R.id.startQuiz).isEnabled());
    assertFalse(activity.findViewById(R.id.quizAdvanced).isEnabled());
  }

  @Test
  public void startAnonymouslyPostsAsAnonymous() throws Exception {
    startQuiz(DialogInterface.BUTTON_NEGATIVE);
    assertTrue(activity.getPreferences(0).getBoolean("prefUserAnonymous", false));
    assertTrue(server.lines.get(1), server.lines.get(1).contains("account=anonymous&type=1&question=1"));
  }

  @Test
  public void rightAnswersScoreAndEachIsRecorded() throws Exception {
    startQuiz(DialogInterface.BUTTON_POSITIVE);
    // In the basic quiz, index 1 is right for question 1 and index 0 is wrong for question 2;
    // seconds is 0 because the test clock does not move.
    answer(1);
    assertTrue(text(R.id.quizQuestion).startsWith("Question 2 of 3\n"));
    answer(0);
    assertTrue(server.lines.get(2), server.lines.get(2).contains("question=1&correct=1&seconds=0 -> status=1"));
    assertTrue(server.lines.get(3), server.lines.get(3).contains("question=2&correct=0"));
  }

  @Test
  public void advancedQuizChecksItsOwnKeys() throws Exception {
    ((RadioButton) activity.findViewById(R.id.quizAdvanced)).setChecked(true);
    startQuiz(DialogInterface.BUTTON_POSITIVE);
    answer(0);
    assertTrue(server.lines.get(2), server.lines.get(2).contains("type=2&question=1&correct=1"));
  }

  @Test
  public void submittingWithoutAnAnswerPostsNothing() throws Exception {
    startQuiz(DialogInterface.BUTTON_POSITIVE);
    click(R.id.submitAnswer);
    runTask();
    assertEquals(activity.getString(R.string.noAnswer), ShadowToast.getTextOfLatestToast());
    // Still only the two start lines: no record was sent, and question 1 remains.
    assertEquals(2, server.lines.size());
    assertTrue(text(R.id.quizQuestion).startsWith("Question 1 of 3\n"));
  }

  // Instrumented, the app's System.currentTimeMillis() follows Robolectric's clock
  @Test
  @Config(instrumentedPackages = {"unnamed", "com.solmeno.rootquizl"})
  public void timerShowsTheTimeSinceTheQuestionWasShown() throws Exception {
    startQuiz(DialogInterface.BUTTON_POSITIVE);
    // 65 seconds on the looper clock must read 01:05 after the timer label.
    shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(65));
    assertEquals(activity.getString(R.string.quizTimerLabel) + " 01:05", text(R.id.quizTimer));
  }

  private void playWholeQuiz() throws Exception {
    startQuiz(DialogInterface.BUTTON_POSITIVE);
    answer(1);
    answer(0);
    // Answers 1, 0 and 3 score 2 of 3 in the basic quiz.
    answer(3);
  }

  @Test
  public void theEndShowsResultsAndFinishCloses() throws Exception {
    playWholeQuiz();
    // The unmoved clock gives 00:00; the results sit on page 3 with sharing on and submit off.
    assertEquals("I got 2 of 3 right in the basic quiz in 00:00.", text(R.id.resultsText));
    assertEquals(3, MainActivity.getViewPager(activity).getCurrentItem());
    assertTrue(activity.findViewById(R.id.shareResults).isEnabled());
    assertFalse(activity.findViewById(R.id.submitAnswer).isEnabled());
    // Finish closes the activity.
    press(latestDialog(R.string.quizOverTitle), DialogInterface.BUTTON_NEGATIVE);
    assertTrue(activity.isFinishing());
  }

  @Test
  public void theEndOffersTheProQuiz() throws Exception {
    playWholeQuiz();
    // The neutral button opens the pro link and closes the activity as well.
    press(latestDialog(R.string.quizOverTitle), DialogInterface.BUTTON_NEUTRAL);
    assertEquals(activity.getString(R.string.rootQuizProLink),
                 shadowOf(activity).getNextStartedActivity().getDataString());
    assertTrue(activity.isFinishing());
  }

  @Test
  public void continueWithANetworkOffersTheRatePrompt() throws Exception {
    playWholeQuiz();
    // Leaving page 3 first shows that Continue returns to it before offering the rate dialog.
    MainActivity.getViewPager(activity).setCurrentItem(1);
    press(latestDialog(R.string.quizOverTitle), DialogInterface.BUTTON_POSITIVE);
    assertEquals(3, MainActivity.getViewPager(activity).getCurrentItem());
    latestDialog(R.string.rateTitle);
  }

  @Test
  public void continueWithoutANetworkSaysSo() throws Exception {
    playWholeQuiz();
    // Without an active network, Continue shows only the no-connection toast.
    shadowOf((ConnectivityManager) activity.getSystemService(activity.CONNECTIVITY_SERVICE))
        .setActiveNetworkInfo(null);
    press(latestDialog(R.string.quizOverTitle), DialogInterface.BUTTON_POSITIVE);
    assertEquals(activity.getString(R.string.noConnection), ShadowToast.getTextOfLatestToast());
  }

  @Test
  public void shareAndEmailCarryTheShareText() throws Exception {
    playWholeQuiz();
    click(R.id.shareResults);
    // Share and email both carry the built share text, and email also sets its own subject.
    assertEquals(MainActivity.getShareText(activity), chooserIntent().getStringExtra(Intent.EXTRA_TEXT));
    click(R.id.emailResults);
    Intent email = chooserIntent();
    assertEquals(MainActivity.getShareText(activity), email.getStringExtra(Intent.EXTRA_TEXT));
    assertEquals(activity.getString(R.string.emailResultsSubject), email.getStringExtra(Intent.EXTRA_SUBJECT));
  }

  @Test
  public void aRejectedRecordShowsDialogTwoThatMailsAndResets() throws Exception {
    startQuiz(DialogInterface.BUTTON_POSITIVE);
    // A fresh server replaces the one that saw the start; the first line it logs shows status 0
    // for the record, which brings up dialog 2.
    server.stop();
    server = new ResultsServer().start(8088);
    answer(1);
    assertTrue(server.lines.get(0), server.lines.get(0).contains("question=1&correct=1&seconds=0 -> status=0"));
    AlertDialog dialog = latestDialog(R.string.rejectedTitle);
    // Contact developer mails the installation id as message/rfc822 text; Okay then logs the reset
    // event and puts the quiz back on the home page.
    press(dialog, DialogInterface.BUTTON_NEGATIVE);
    Intent email = chooserIntent();
    assertEquals("message/rfc822", email.getType());
    assertTrue(email.getStringExtra(Intent.EXTRA_TEXT).contains(InstallationId.getInstallationId(activity)));
    press(dialog, DialogInterface.BUTTON_POSITIVE);
    List<ShadowLog.LogItem> events = ShadowLog.getLogsForTag("Analytics");
    assertEquals("Quiz Reset/Okay/null/0", events.get(events.size() - 1).msg);
    assertTrue(activity.findViewById(R.id.startQuiz).isEnabled());
    assertEquals(1, MainActivity.getViewPager(activity).getCurrentItem());
    assertEquals(activity.getString(R.string.quizHint), text(R.id.quizQuestion));
    // A new start works again: after the failed record and the new start, the third line asks for
    // question 1 and gets status 1.
    click(R.id.startQuiz);
    press(latestDialog(R.string.postTitle), DialogInterface.BUTTON_POSITIVE);
    runTask();
    assertTrue(server.lines.get(2), server.lines.get(2).contains("question=1 -> status=1"));
  }

  @Test
  public void anUnreachableServerShowsDialogThree() throws Exception {
    // With no server, the start request fails and lastStatus becomes -1, so dialog 3 appears; its
    // email reports that status, and restart enables starting again.
    server.stop();
    startQuiz(DialogInterface.BUTTON_POSITIVE);
    AlertDialog dialog = latestDialog(R.string.unreachableTitle);
    press(dialog, DialogInterface.BUTTON_NEGATIVE);
    assertTrue(chooserIntent().getStringExtra(Intent.EXTRA_TEXT).contains("Last status: -1"));
    press(dialog, DialogInterface.BUTTON_POSITIVE);
    assertTrue(activity.findViewById(R.id.startQuiz).isEnabled());
    // A server is started again so that tearDown has one to stop.
    server = new ResultsServer().start(8088);
  }
}
