/*
 * Runs a short multiple-choice quiz inside a four-page pager and reports each step to a results
 * server. onCreate restores the chosen account and the anonymity choice from preferences and wires
 * the pager, whose adapter calls back into bindPage for each page. Listener classes in another
 * package reach the private state and steps through the static accessors. Requests go through
 * postRequest, which leaves the server's status in lastStatus. advanceStatus reads that status and
 * either shows an error dialog or moves the quiz on, posting all UI work to handler;
 * resetQuizState returns everything to the home page for a new start.
 */
package com.solmeno.rootquizl;

import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.security.MessageDigest;
import java.util.Scanner;

import android.accounts.Account;
import android.accounts.AccountManager;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;
import android.widget.Toast;

import com.viewpagerindicator.IconPageIndicator;

import analytics.EventTracker;
import unnamed.AccountSelectListener;
import unnamed.AesCipher;
import unnamed.AnonymousConsentListener;
import unnamed.AnonymousSignInListener;
import unnamed.CancelListener;
import unnamed.ContactDeveloperListener;
import unnamed.ContinueListener;
import unnamed.DisclaimerAgreeListener;
import unnamed.DisclaimerDisagreeListener;
import unnamed.DismissListener;
import unnamed.EmailResultsClickListener;
import unnamed.ErrorLogger;
import unnamed.FinishListener;
import unnamed.GoProFinishListener;
import unnamed.GoProLimitedListener;
import unnamed.InstallationId;
import unnamed.MarketLinkListener;
import unnamed.NoOpDialogListener;
import unnamed.OkayDialogListener;
import unnamed.OkayLimitedListener;
import unnamed.QuitLimitedListener;
import unnamed.QuizPagerAdapter;
import unnamed.QuizTimerRunnable;
import unnamed.ShareResultsClickListener;
import unnamed.StartQuizClickListener;
import unnamed.StartTaskClickListener;

/**
 * MainActivity holds the quiz: four pages (credits, home, quiz, results), its dialogs, the quiz
 * state and the requests to the results server.
 */
public class MainActivity extends Activity {
  /**
   * Holds the running background task; QuizTest waits on it with get() before checking what it
   * changed.
   */
  public AsyncTask<Void, Void, String> asyncTask;
  public EventTracker tracker;

  private SharedPreferences prefs;
  private SharedPreferences.Editor prefsEditor;
  private ViewPager viewPager;
  /**
   * Created while the activity is built on the UI thread, so runnables posted from a worker thread
   * run on the UI thread.
   */
  private final Handler handler = new Handler();
  /**
   * A single instance, so that removeCallbacks can find and drop its queued runs.
   */
  private final Runnable quizTimer = new QuizTimerRunnable(this);
  private ProgressDialog progressDialog;
  private String selectedAccount;
  private boolean accountPicked;
  private boolean userAnonymous;
  private boolean anonymousPromptPending;
  private boolean quizStarted;
  /**
   * 1 is the basic quiz and 2 the advanced one; it picks the question, answer and key arrays and
   * goes into every payload.
   */
  private int quizType = 1;
  /**
   * 0 before the quiz starts, then the 1-based number of the question shown, so question - 1
   * indexes the arrays.
   */
  private int question;
  /**
   * Set by recordAnswer and cleared when the next question is shown; advanceStatus will not move
   * past an unanswered question.
   */
  private boolean answered;
  private int score;
  /**
   * When the current question was shown; recordAnswer reports the seconds since then.
   */
  private long lastActionTime;
  private long quizStartTime;
  /**
   * 1 means the last request succeeded, -1 that no usable reply came, and any other server value
   * is a rejection. It starts at 1 so the first advance goes ahead.
   */
  private int lastStatus = 1;
  /**
   * Null until the last question is passed; once set it marks the quiz as over, turns submit off
   * and turns share and email on.
   */
  private String shareText;

  /**
   * {@inheritDoc}
   */
  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.main);
    tracker = new EventTracker();
    prefs = getPreferences(MODE_PRIVATE);
    prefsEditor = prefs.edit();
    selectedAccount = prefs.getString(getString(R.string.prefAccountName), null);
    userAnonymous = prefs.getBoolean(getString(R.string.prefUserAnonymous), false);
    viewPager = (ViewPager) findViewById(R.id.pager);
    viewPager.setAdapter(new QuizPagerAdapter(this, this));
    // With the home page current, a limit of 3 keeps all four pages built, so findViewById reaches
    // the quiz views whichever page is shown.
    viewPager.setOffscreenPageLimit(3);
    viewPager.setCurrentItem(1);
    ((IconPageIndicator) findViewById(R.id.indicator)).setViewPager(viewPager);
    // Dialog 0 is the disclaimer; it returns on every launch until prefDisclaimerAccepted is saved
    // as true.
    if (!prefs.getBoolean(getString(R.string.prefDisclaimerAccepted), false)) {
      showDialog(0);
    }
  }

  /**
   * Category names for tracked events; the tests find them as the first field of logged lines such
   * as Limited Choice/Okay/null/0.
   */
  public static String trialChoiceKey() {
    return "Trial Choice";
  }

  public static String limitedChoiceKey() {
    return "Limited Choice";
  }

  public static String quizResetKey() {
    return "Quiz Reset";
  }

  public static String disclaimerKey() {
    return "Disclaimer";
  }

  public static String buttonPressedKey() {
    return "Button Pressed";
  }

  /**
   * Static accessors let the dialog and click listeners read and change the private fields and run
   * the private steps.
   */
  public static SharedPreferences.Editor getPrefsEditor(MainActivity a) { return a.prefsEditor; }
  public static ViewPager getViewPager(MainActivity a) { return a.viewPager; }
  public static Handler getHandler(MainActivity a) { return a.handler; }
  public static ProgressDialog getProgressDialog(MainActivity a) { return a.progressDialog; }
  public static void setProgressDialog(MainActivity a, ProgressDialog d) { a.progressDialog = d; }
  public static String getSelectedAccount(MainActivity a) { return a.selectedAccount; }
  public static void setSelectedAccount(MainActivity a, String name) { a.selectedAccount = name; }
  public static String getSelectedAccountLabel(MainActivity a) { return a.getString(R.string.selectedAccountLabel); }
  public static boolean isAccountPicked(MainActivity a) { return a.accountPicked; }
  public static void setAccountPicked(MainActivity a, boolean b) { a.accountPicked = b; }
  public static boolean isUserAnonymous(MainActivity a) { return a.userAnonymous; }
  public static void setUserAnonymous(MainActivity a, boolean b) { a.userAnonymous = b; }
  public static void setAnonymousPromptPending(MainActivity a, boolean b) { a.anonymousPromptPending = b; }
  public static void setQuizStarted(MainActivity a, boolean b) { a.quizStarted = b; }
  public static void setQuizType(MainActivity a, int type) { a.quizType = type; }
  public static long getLastActionTime(MainActivity a) { return a.lastActionTime; }
  public static String getShareText(MainActivity a) { return a.shareText; }
  /**
   * True only with two or more Google accounts; the tests show the chooser dialog in that case.
   */
  public static boolean checkMultipleAccounts(MainActivity a) { return a.googleAccounts().length > 1; }
  public static void runSelectAccount(MainActivity a) { a.selectAccount(); }
  /**
   * Posts a start payload for the current question, 0 before a quiz, and returns its status.
   */
  public static int runStartRequest(MainActivity a) { return a.postRequest(a.payload("start")); }
  public static int getAdvanceStatus(MainActivity a) { return a.advanceStatus(); }
  public static void runRecordAnswer(MainActivity a) { a.recordAnswer(); }
  public static void runSetStartEnabled(MainActivity a, boolean b) { a.setStartEnabled(b); }
  public static void runResetQuizState(MainActivity a) { a.resetQuizState(); }
  public static void runCheckConnection(MainActivity a) { a.checkConnection(); }
  public static void sendResetEmail(MainActivity a) { a.resetEmail(); }
  public static void bindPageFromView(MainActivity a, View view, int position) { a.bindPage(view, position); }
  public static void bindQuizView(MainActivity a, View view) { a.bindQuiz(view); }

  private Account[] googleAccounts() {
    return AccountManager.get(this).getAccountsByType("com.google");
  }

  // Takes the only account as the account dialog would; without one nothing starts
  private void selectAccount() {
    Account[] accounts = googleAccounts();
    if (accounts.length == 0) {
      ToolMethods.showToast(this, getString(R.string.noAccount), Toast.LENGTH_LONG, true);
    } else {
      new AccountSelectListener(this, accounts).onClick(null, 0);
    }
  }

  /**
   * Called for each page as the adapter builds it: 1 is home, 2 the quiz and 3 the results; page 0
   * gets nothing here.
   */
  private void bindPage(View view, int position) {
    if (position == 1) {
      if (selectedAccount != null) {
        ((TextView) view.findViewById(R.id.selectedAccount)).setText(
            getSelectedAccountLabel(this) + selectedAccount);
      }
      ((RadioButton) view.findViewById(R.id.quizBasic)).setOnCheckedChangeListener(
          new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton button, boolean checked) {
              // Unchecking basic, as checking quizAdvanced does in the tests, sets type 2.
              quizType = checked ? 1 : 2;
            }
          });
      view.findViewById(R.id.startQuiz).setOnClickListener(new StartQuizClickListener(this));
    } else if (position == 2) {
      view.findViewById(R.id.submitAnswer).setOnClickListener(new StartTaskClickListener(this));
      bindQuiz(view);
    } else if (position == 3) {
      view.findViewById(R.id.shareResults).setOnClickListener(new ShareResultsClickListener(this));
      view.findViewById(R.id.emailResults).setOnClickListener(new EmailResultsClickListener(this));
      bindResults(view);
    }
  }

  // Shows the current question and its answers, or the hint to start on the home page
  private void bindQuiz(View view) {
    TextView text = (TextView) view.findViewById(R.id.quizQuestion);
    RadioGroup answers = (RadioGroup) view.findViewById(R.id.quizAnswers);
    // Submit works only while a question is on screen and no results have been built yet.
    view.findViewById(R.id.submitAnswer).setEnabled(question > 0 && shareText == null);
    if (question == 0) {
      text.setText(R.string.quizHint);
      answers.setVisibility(View.GONE);
      return;
    }
    String[] questions = quizArray(R.array.basicQuestions, R.array.advancedQuestions);
    // E.g. question 1 of a three-entry array shows Question 1 of 3, then the question text on the
    // next line.
    text.setText(getString(R.string.questionNumber, question, questions.length) + "\n"
                 + questions[question - 1]);
    // Each entry holds one question's choices separated by |, e.g. a|b|c|d fills the first four
    // buttons in order, so the group needs at least as many buttons as choices.
    String[] choices = quizArray(R.array.basicAnswers, R.array.advancedAnswers)[question - 1].split("\\|");
    for (int i = 0; i < choices.length; i++) {
      ((RadioButton) answers.getChildAt(i)).setText(choices[i]);
    }
    answers.setVisibility(View.VISIBLE);
  }

  private void bindResults(View view) {
    ((TextView) view.findViewById(R.id.resultsText)).setText(
        shareText == null ? getString(R.string.noResults) : shareText);
    // Share and email stay off until a result exists.
    view.findViewById(R.id.shareResults).setEnabled(shareText != null);
    view.findViewById(R.id.emailResults).setEnabled(shareText != null);
  }

  private String[] quizArray(int basicId, int advancedId) {
    return getResources().getStringArray(quizType == 1 ? basicId : advancedId);
  }

  /**
   * The literal anonymous when the user chose to post anonymously, else the picked account name.
   */
  private String account() {
    return userAnonymous ? "anonymous" : selectedAccount;
  }

  private String payload(String action) {
    return "action=" + action + "&account=" + account() + "&type=" + quizType + "&question=" + question;
  }

  // Posts the payload to the results server; returns and keeps its status, -1 without an answer
  private int postRequest(String payload) {
    try {
      // The installation id is sent in clear, and its first 16 characters are the cipher's first
      // argument; the ids in the tests are 36 characters long.
      String id = InstallationId.getInstallationId(this);
      // The second argument is the first 16 hex characters of a digest over the unshuffled token,
      // using the algorithm named by ToolMethods.pickAlphabetChars().
      String key = AesCipher.toHex(MessageDigest.getInstance(ToolMethods.pickAlphabetChars())
          .digest(AesCipher.unshuffle(AesCipher.composeToken()).getBytes())).substring(0, 16);
      AesCipher cipher = new AesCipher(id.substring(0, 16), key);
      HttpURLConnection connection = (HttpURLConnection) new URL(getString(R.string.serverUrl)).openConnection();
      connection.setDoOutput(true);
      connection.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
      OutputStream out = connection.getOutputStream();
      out.write(("id=" + id + "&data=" + AesCipher.toHex(cipher.encrypt(payload))).getBytes("UTF-8"));
      out.close();
      // The \A delimiter makes next() return the whole body as one token; an empty body throws and
      // ends in -1.
      String reply = new Scanner(connection.getInputStream(), "UTF-8").useDelimiter("\\A").next();
      connection.disconnect();
      String status = new String(cipher.decrypt(reply.trim())).trim();
      // The status is the number after the first =, so status=1 gives 1; a reply without = is
      // parsed whole, and anything that is not a number throws.
      lastStatus = Integer.parseInt(status.substring(status.indexOf('=') + 1));
    } catch (Exception e) {
      ErrorLogger.log(e);
      // Any failure, from connecting to decrypting or parsing, is kept as -1, so the next
      // advanceStatus shows dialog 3.
      lastStatus = -1;
    }
    return lastStatus;
  }

  /*
   * Shows the error dialog of a failed request, else moves past an answered question (or to the
   * first one). Returns the failed status, 1 while a question is shown, 0 once the quiz is over.
   * Runs on either thread: the UI work is posted.
   */
  private synchronized int advanceStatus() {
    // A failure takes precedence even at the end of the quiz. -1 shows dialog 3 (unreachable) and
    // any other value but 1 shows dialog 2 (rejected); for example, status=0 on a record gives
    // dialog 2.
    if (lastStatus != 1) {
      final int dialog = lastStatus == -1 ? 3 : 2;
      handler.post(new Runnable() {
        @Override
        public void run() {
          showDialog(dialog);
        }
      });
      return lastStatus;
    }
    // Once results exist, further calls change nothing and report the quiz as over.
    if (shareText != null) {
      return 0;
    }
    // A shown question without a recorded answer stays on screen, as after a submit with nothing
    // checked.
    if (question > 0 && !answered) {
      return 1;
    }
    long now = System.currentTimeMillis();
    int count = quizArray(R.array.basicQuestions, R.array.advancedQuestions).length;
    // Past the last question, the elapsed time is written as mm:ss (e.g. 125 s gives 02:05), and
    // with the score, the count and the quiz name it fills the share text.
    if (question == count) {
      int seconds = (int) ((now - quizStartTime) / 1000);
      shareText = getString(R.string.shareText, score, count,
                            getString(quizType == 1 ? R.string.basicQuizName : R.string.advancedQuizName),
                            String.format("%02d:%02d", seconds / 60, seconds % 60));
      handler.post(new Runnable() {
        @Override
        public void run() {
          // Stops the timer before moving to the results page and offering dialog 5.
          handler.removeCallbacks(quizTimer);
          bindQuiz(viewPager);
          bindResults(viewPager);
          viewPager.setCurrentItem(3);
          showDialog(5);
        }
      });
      return 0;
    }
    // The first advance, from 0 to 1, starts the clock for the total time shown in the results.
    if (question == 0) {
      quizStartTime = now;
    }
    question++;
    answered = false;
    // Restarts the per-question time that recordAnswer reports.
    lastActionTime = now;
    handler.post(new Runnable() {
      @Override
      public void run() {
        ((RadioGroup) findViewById(R.id.quizAnswers)).clearCheck();
        bindQuiz(viewPager);
        viewPager.setCurrentItem(2);
        // Dropping queued runs first leaves only the fresh post of the timer pending.
        handler.removeCallbacks(quizTimer);
        handler.post(quizTimer);
      }
    });
    return 1;
  }

  // Runs off the UI thread: scores the checked answer against its key and records it
  private void recordAnswer() {
    RadioGroup answers = (RadioGroup) findViewById(R.id.quizAnswers);
    // With nothing checked there is only a toast on the UI thread: no score change and no request.
    // answered stays false, so advanceStatus keeps the question.
    if (answers.getCheckedRadioButtonId() == View.NO_ID) {
      handler.post(new Runnable() {
        @Override
        public void run() {
          ToolMethods.showToast(MainActivity.this, getString(R.string.noAnswer), Toast.LENGTH_SHORT, true);
        }
      });
      return;
    }
    String answer = ((RadioButton) findViewById(answers.getCheckedRadioButtonId())).getText().toString();
    boolean correct;
    try {
      // The checked text is hashed by answerKey and compared with the stored key for this
      // question; an error there counts as a wrong answer.
      correct = answerKey(answer).equals(quizArray(R.array.basicKeys, R.array.advancedKeys)[question - 1]);
    } catch (Exception e) {
      ErrorLogger.log(e);
      correct = false;
    }
    // Locked on the activity, like advanceStatus, so the score and the answered flag change
    // together before an advance reads them.
    synchronized (this) {
      score += correct ? 1 : 0;
      answered = true;
    }
    // Whole seconds since the question was shown, e.g. 7.9 s gives 7.
    long seconds = (System.currentTimeMillis() - lastActionTime) / 1000;
    postRequest(payload("record") + "&correct=" + (correct ? 1 : 0) + "&seconds=" + seconds);
  }

  /**
   * Hashes the answer after a type-dependent transform from ToolMethods, with a type-dependent
   * digest algorithm, and returns the hex form that the key arrays are compared against.
   */
  private String answerKey(String answer) throws Exception {
    MessageDigest digest = MessageDigest.getInstance(
        quizType == 1 ? ToolMethods.pickAlphabetChars() : ToolMethods.pickMixedChars());
    String text = quizType == 1 ? ToolMethods.interleaveAndJoin(answer) : ToolMethods.interleaveAndMix(answer);
    return AesCipher.toHex(digest.digest(text.getBytes()));
  }

  /**
   * Turns starting and the choice of quiz type on or off together.
   */
  private void setStartEnabled(boolean enabled) {
    findViewById(R.id.startQuiz).setEnabled(enabled);
    findViewById(R.id.quizBasic).setEnabled(enabled);
    findViewById(R.id.quizAdvanced).setEnabled(enabled);
  }

  /**
   * Puts the quiz back to before question 1 and shows the home page. lastStatus returns to 1 so
   * the next advance does not show the error dialog again. It changes views, so it must run on the
   * UI thread.
   */
  private synchronized void resetQuizState() {
    handler.removeCallbacks(quizTimer);
    quizStarted = false;
    question = 0;
    answered = false;
    score = 0;
    lastStatus = 1;
    shareText = null;
    ((RadioGroup) findViewById(R.id.quizAnswers)).clearCheck();
    setStartEnabled(true);
    bindQuiz(viewPager);
    viewPager.setCurrentItem(1);
  }

  /**
   * Shows the results page, then offers dialog 6 (rate) only with a connected active network, else
   * a toast.
   */
  private void checkConnection() {
    viewPager.setCurrentItem(3);
    NetworkInfo network = ((ConnectivityManager) getSystemService(CONNECTIVITY_SERVICE)).getActiveNetworkInfo();
    if (network != null && network.isConnected()) {
      showDialog(6);
    } else {
      ToolMethods.showToast(this, getString(R.string.noConnection), Toast.LENGTH_LONG, true);
    }
  }

  /**
   * Opens a mail chooser addressed to the developer, carrying the installation id, account, quiz
   * type, question and last status, e.g. Last status: -1 after a failed request.
   */
  private void resetEmail() {
    Intent email = new Intent(Intent.ACTION_SEND);
    email.setType("message/rfc822");
    email.putExtra(Intent.EXTRA_EMAIL, new String[] {getString(R.string.developerEmail)});
    email.putExtra(Intent.EXTRA_SUBJECT, getString(R.string.resetEmailSubject));
    email.putExtra(Intent.EXTRA_TEXT, getString(R.string.resetEmailText, InstallationId.getInstallationId(this),
                                                account(), quizType, question, lastStatus));
    startActivity(Intent.createChooser(email, getString(R.string.emailPrompt)));
  }

  /**
   * {@inheritDoc}
   */
  @Override
  protected Dialog onCreateDialog(int id) {
    // Every dialog is non-cancelable, so only a button or a list item closes it.
    AlertDialog.Builder builder = new AlertDialog.Builder(this).setCancelable(false);
    switch (id) {
    // Ids: 0 disclaimer, 1 account chooser, 2 rejected, 3 unreachable, 4 post under the account or
    // anonymously, 5 quiz over, 6 rate, 7 limited quiz.
    case 0:
      return builder.setTitle(R.string.disclaimerTitle).setMessage(R.string.disclaimerText)
          .setPositiveButton(R.string.disclaimerAgree, new DisclaimerAgreeListener(this))
          .setNegativeButton(R.string.disclaimerDisagree, new DisclaimerDisagreeListener(this)).create();
    case 1:
      // Lists the accounts as they are when the dialog is first created for this id.
      Account[] accounts = googleAccounts();
      String[] names = new String[accounts.length];
      for (int i = 0; i < accounts.length; i++) {
        names[i] = accounts[i].name;
      }
      return builder.setTitle(R.string.chooseAccount).setItems(names, new AccountSelectListener(this, accounts))
          .create();
    case 2:
      return builder.setTitle(R.string.rejectedTitle).setMessage(R.string.rejectedText)
          .setPositiveButton(R.string.btnOkay, new OkayDialogListener(this))
          .setNegativeButton(R.string.btnContactDeveloper, new ContactDeveloperListener(this)).create();
    case 3:
      return builder.setTitle(R.string.unreachableTitle).setMessage(R.string.unreachableText)
          .setPositiveButton(R.string.btnRestart, new DismissListener(this))
          .setNegativeButton(R.string.btnEmailDeveloper, new CancelListener(this)).create();
    case 4:
      return builder.setTitle(R.string.postTitle).setMessage(R.string.postText)
          .setPositiveButton(R.string.btnPostUnderAccount, new AnonymousSignInListener(this))
          .setNegativeButton(R.string.btnPostAnonymously, new AnonymousConsentListener(this)).create();
    case 5:
      return builder.setTitle(R.string.quizOverTitle).setMessage(R.string.quizOverText)
          .setPositiveButton(R.string.btnContinue, new ContinueListener(this))
          .setNeutralButton(R.string.btnRootQuizPro, new GoProFinishListener(this))
          .setNegativeButton(R.string.btnFinish, new FinishListener(this)).create();
    case 6:
      return builder.setTitle(R.string.rateTitle).setMessage(R.string.rateText)
          .setPositiveButton(R.string.btnRate, new MarketLinkListener(this))
          .setNegativeButton(R.string.btnNoThanks, new NoOpDialogListener(this)).create();
    case 7:
      return builder.setTitle(R.string.limitedTitle).setMessage(R.string.limitedText)
          .setPositiveButton(R.string.gaeLimitedChoiceOkay, new OkayLimitedListener(this))
          .setNeutralButton(R.string.gaeLimitedChoicePro, new GoProLimitedListener(this))
          .setNegativeButton(R.string.gaeLimitedChoiceQuit, new QuitLimitedListener(this)).create();
    }
    // Unknown ids create no dialog.
    return null;
  }
}
