/*
 * Plays the quiz for device-alice, who starts at 1500 points, through the Science subcategory
 * list, the timed question screen in both its forms and the result screen with its share text. The
 * assertions show that a right answer adds 10 points, a wrong one takes 3, a skip takes 2, the
 * fifty-fifty lifeline 5 and the timer lifeline 4, and that a question times out after about 30
 * seconds. Before each test Science is opened; a tap on a subcategory row starts
 * QuestionsAnswerVolleyActivity, and some tests build QuestionsAnswerActivity from that screen's
 * intent to check that both screens behave alike. The main looper is advanced by hand with idle,
 * because answers, time-outs and the move to the next question only happen as simulated time
 * passes.
 */
package com.galroria.quizapp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.preference.PreferenceManager;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.galroria.quizapp.Model.Points;
import com.galroria.quizapp.activities.QuestionsAnswerActivity;
import com.galroria.quizapp.activities.ResultActivity;
import com.galroria.quizapp.config.DataManager;
import com.galroria.quizapp.volley_activities.QuestionsAnswerVolleyActivity;
import com.galroria.quizapp.volley_activities.SubCategoryVolleyActivity;
import com.galroria.quizapp.volley_adapter.SubCategoryAdapter;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;
import java.util.Map;

public class QuizTest extends BackendTest {
    /**
     * Row positions in the Science subcategory list.
     */
    private static final int PHYSICS = 0, CHEMISTRY = 1;
    /**
     * The four answer option views that option and the fifty-fifty check look through.
     */
    private static final int[] OPTIONS = {R.id.taOpt5, R.id.taOpt6, R.id.taOpt7, R.id.taOpt8};
    private SubCategoryVolleyActivity subCategories;

    @Before
    public void openScience() {
        signIn("device-alice");
        // Science has id 1 and two subcategory rows.
        open("1", "Science", 2);
    }

    private void open(String id, String category, int rows) {
        Intent intent = new Intent().putExtra("cat_id", id).putExtra("category_name", category);
        subCategories = Robolectric.buildActivity(SubCategoryVolleyActivity.class, intent).setup().get();
        RecyclerView list = subCategories.findViewById(R.id.recyclerView);
        // Waits for the subcategory adapter and exactly rows children, so tap can index them.
        waitFor(() -> list.getAdapter() instanceof SubCategoryAdapter && list.getChildCount() == rows);
    }

    private void tap(int row) {
        ((RecyclerView) subCategories.findViewById(R.id.recyclerView)).getChildAt(row).performClick();
    }

    private QuestionsAnswerVolleyActivity quiz(int row) {
        tap(row);
        return next(subCategories, QuestionsAnswerVolleyActivity.class);
    }

    /** A finger's tap, which a view that is not clickable ignores. */
    private static void touch(View view) {
        // Both events use the same time and the point (1, 1) inside the view; a clickable view
        // posts its click from the up event, so the main looper is run to deliver it.
        long now = SystemClock.uptimeMillis();
        view.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 1, 1, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_UP, 1, 1, 0));
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static String share(ResultActivity result) {
        shadowOf(result).clickMenuItem(R.id.action_share);
        // The share action starts a chooser, and the send intent that carries the text is inside
        // its EXTRA_INTENT.
        Intent share = shadowOf(result).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        return share.getStringExtra(Intent.EXTRA_TEXT);
    }

    private static void idle(int seconds) {
        // Runs the main-looper tasks that fall due within the given seconds of simulated time.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(seconds));
    }

    /** The shown option with the current question's answer (right) or another one. */
    private TextView option(Activity quiz, boolean right) {
        Map<String, String> question = backend.find("question", "question", text(quiz, R.id.taque));
        // The stored answer is either the name of an option column, whose value is then looked up,
        // or the answer text itself.
        String answer = question.get("answer").startsWith("option") ? question.get(question.get("answer")) : question.get("answer");
        for (int id : OPTIONS) {
            TextView option = quiz.findViewById(id);
            // With right true this returns the option equal to the answer; with right false it
            // returns the first option that differs.
            if (option.getText().toString().equals(answer) == right) {
                return option;
            }
        }
        throw new AssertionError("no such option");
    }

    @Test
    public void playRightWrongAndSkipThenResultAndStoredTotals() {
        QuestionsAnswerVolleyActivity quiz = quiz(CHEMISTRY);
        assertEquals("1 / 3", text(quiz, R.id.txtquesnum));
        option(quiz, true).performClick();
        // 1500 + 10 for the right answer; below, 1510 - 3 = 1507 for the wrong one and 1507 - 2 =
        // 1505 for the skip.
        assertEquals(1510, Points.getTotalPoints());
        idle(3);
        option(quiz, false).performClick();
        assertEquals(1507, Points.getTotalPoints());
        idle(4);
        quiz.findViewById(R.id.btnskip).performClick();
        assertEquals(1505, Points.getTotalPoints());
        idle(1);
        ResultActivity result = next(quiz, ResultActivity.class);
        Map<String, String> alice = backend.find("user", "unique_id", "device-alice");
        // The totals are stored after the result screen opens, so points are polled; 43 = 40 + 3
        // questions, and the right, wrong and skip counts each grow by one.
        waitFor(() -> alice.get("points").equals("1505"));
        assertEquals("43", alice.get("total_q_ans"));
        assertEquals("31", alice.get("total_right_ans"));
        assertEquals("9", alice.get("total_wrong_ans"));
        assertEquals("3", alice.get("total_skip_ans"));

        ListView rows = result.findViewById(R.id.lvresult);
        ListAdapter adapter = rows.getAdapter();
        assertEquals(3, adapter.getCount());
        // getView with a null convertView builds a fresh row; row 0 is the gold question answered
        // right and row 2 the skipped one.
        View first = adapter.getView(0, null, rows);
        assertEquals("Answer: Au", ((TextView) first.findViewById(R.id.txtAnswer)).getText().toString());
        assertEquals("Your answer: Au", ((TextView) first.findViewById(R.id.txtSelected)).getText().toString());
        View third = adapter.getView(2, null, rows);
        assertEquals("Your answer: skipped", ((TextView) third.findViewById(R.id.txtSelected)).getText().toString());
        result.findViewById(R.id.btncontine).performClick();
        assertTrue(result.isFinishing());
    }

    @Test
    public void fiftyFiftyLeavesTwoOptionsAndTimerLifelineStopsTheTimer() {
        QuestionsAnswerVolleyActivity quiz = quiz(CHEMISTRY);
        quiz.findViewById(R.id.btnfifty).performClick();
        int shown = 0;
        for (int id : OPTIONS) {
            shown += quiz.findViewById(id).getVisibility() == View.VISIBLE ? 1 : 0;
        }
        assertEquals(2, shown);
        assertEquals(View.VISIBLE, option(quiz, true).getVisibility());
        // 1500 - 5 for fifty-fifty, then 1495 - 4 = 1491 for the timer lifeline; 40 seconds later
        // the first question is still shown, so the timer has stopped.
        assertEquals(1495, Points.getTotalPoints());

        quiz.findViewById(R.id.btntimer).performClick();
        assertEquals(1491, Points.getTotalPoints());
        idle(40);
        assertEquals("1 / 3", text(quiz, R.id.txtquesnum));
        assertEquals("Points: 1491", text(quiz, R.id.txtPoints));
    }

    @Test
    public void timerRunningOutMovesOnWithoutPoints() {
        QuestionsAnswerVolleyActivity quiz = quiz(CHEMISTRY);
        // 31 seconds outlasts the roughly 30-second timer, and the extra second lets the move to
        // question 2 run; points stay at 1500.
        idle(31);
        idle(1);
        assertEquals("2 / 3", text(quiz, R.id.txtquesnum));
        assertEquals(1500, Points.getTotalPoints());
    }

    @Test
    public void fifthOpenOfADayWarnsAndLaterOnesAreRefused() {
        // yesterday's count is left behind, and today's first open starts a new count
        PreferenceManager.getDefaultSharedPreferences(subCategories).edit()
                .putString("date2", "01.01.2000").putInt("sub2", 9).commit();
        // Opens 1 to 4 of the day start the quiz with no dialog; the fifth tap shows the first
        // warning and still opens the quiz after OK, and the sixth is refused.
        for (int open = 1; open <= 4; open++) {
            quiz(CHEMISTRY);
        }
        tap(CHEMISTRY);
        AlertDialog warning = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals(subCategories.getString(R.string.first_warnign_msg), shadowOf(warning).getMessage());
        warning.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        next(subCategories, QuestionsAnswerVolleyActivity.class);

        tap(CHEMISTRY);
        AlertDialog refusal = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals(subCategories.getString(R.string.second_warning_msg), shadowOf(refusal).getMessage());
        refusal.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        idle(1);
        // Once the refusal is confirmed, nothing is started.
        assertNull(shadowOf(subCategories).getNextStartedActivity());
    }

    @Test
    public void exitRestoresTheStartingPointsAndShareSendsAllTheQuestions() {
        QuestionsAnswerVolleyActivity quiz = quiz(PHYSICS);
        option(quiz, true).performClick();
        assertEquals(1510, Points.getTotalPoints());
        // Exiting through the back dialog puts the points back to the 1500 held when the quiz
        // began, undoing the +10.
        quiz.onBackPressed();
        withText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "Exit").performClick();
        assertEquals(1500, Points.getTotalPoints());

        // The shared text lists every question of the Physics subcategory up to Q 20, with options
        // and answer, and not only the one answered.
        String text = share(next(quiz, ResultActivity.class));
        assertTrue(text.contains("\nQ 2:What is the SI unit of energy?\n Option 1: Newton\n Option 2: Joule"));
        assertTrue(text.contains("\n Anwer: Joule\nQ 3:"));
        assertTrue(text.contains("\nQ 20:Which mirror is used as a car rear-view mirror?"));
    }

    @Test
    public void onBothQuizScreensATapWhileTheNextQuestionIsPendingIsIgnoredAndATimeOutIsInTheResult() {
        QuestionsAnswerVolleyActivity volley = quiz(CHEMISTRY);
        for (int screen = 0; screen < 2; screen++) {
            Activity quiz = screen == 0 ? volley
                    : Robolectric.buildActivity(QuestionsAnswerActivity.class, volley.getIntent()).setup().get();
            // After 31 seconds the first question has timed out and the next one is pending, so
            // this tap must change nothing; 4 more seconds bring question 2.
            idle(31);
            touch(option(quiz, true));
            idle(4);
            assertEquals("2 / 3", text(quiz, R.id.txtquesnum));
            int points = Points.getTotalPoints();
            touch(option(quiz, true));
            // On question 2 a right tap counts as usual, +10.
            assertEquals(points + 10, Points.getTotalPoints());
            touch(quiz.findViewById(R.id.btnskip));
            idle(3);
            assertEquals("3 / 3", text(quiz, R.id.txtquesnum));
            // The skip on question 2 moves to question 3 without ending the quiz early.
            assertNull(shadowOf(quiz).peekNextStartedActivity());
            touch(quiz.findViewById(R.id.btnskip));
            idle(1);
            String text = share(next(quiz, ResultActivity.class));
            // The result holds one entry per question, and the timed-out first question records an
            // empty selected answer; the share text stops at Q 3.
            assertEquals(3, DataManager.result.size());
            assertEquals("", DataManager.result.get(0).getSelans());
            assertTrue(text.contains("\nQ 3:Which gas") && !text.contains("Q 4:"));
        }
    }

    @Test
    public void optionRowsHiddenForAnEmptyOptionComeBackOnTheNextQuestion() {
        // History (id 2) has one subcategory row, opened below as row 0.
        open("2", "History", 1);
        QuestionsAnswerVolleyActivity volley = quiz(0);
        for (int screen = 0; screen < 2; screen++) {
            Activity quiz = screen == 0 ? volley
                    : Robolectric.buildActivity(QuestionsAnswerActivity.class, volley.getIntent()).setup().get();
            option(quiz, true).performClick();
            idle(3);
            // After the answer and the pause, all four option rows of the next question must be
            // visible again.
            for (int row : new int[] {R.id.linear1, R.id.linear2, R.id.linear3, R.id.linear4}) {
                assertEquals(View.VISIBLE, quiz.findViewById(row).getVisibility());
            }
        }
    }

    @Test
    public void exitDuringThePauseAfterAnAnswerEndsBothQuizScreens() throws InterruptedException {
        QuestionsAnswerVolleyActivity volley = quiz(CHEMISTRY);
        Activity plain = Robolectric.buildActivity(QuestionsAnswerActivity.class, volley.getIntent()).setup().get();
        for (Activity quiz : new Activity[] {volley, plain}) {
            // A wrong answer starts the pause before the next question, and exit is chosen during
            // that pause.
            option(quiz, false).performClick();
            quiz.onBackPressed();
            withText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "Exit").performClick();
            next(quiz, ResultActivity.class);
        }
        // Simulated time, a real sleep and a final idle give any pending step, on the looper or on
        // another thread, a chance to run; afterwards neither screen may start anything or leave
        // question 1, and the stored total stays at 40.
        idle(100);
        Thread.sleep(300);
        shadowOf(Looper.getMainLooper()).idle();
        for (Activity quiz : new Activity[] {volley, plain}) {
            assertNull(shadowOf(quiz).getNextStartedActivity());
            assertEquals("1 / 3", text(quiz, R.id.txtquesnum));
        }
        assertEquals("40", backend.find("user", "unique_id", "device-alice").get("total_q_ans"));
    }

    @Test
    public void questionsAnswerActivityPlaysTheSameQuestionsAndStoresTotals() {
        QuestionsAnswerVolleyActivity loaded = quiz(CHEMISTRY);
        // Built from the intent the volley screen received, the plain screen starts on the same
        // first question.
        QuestionsAnswerActivity quiz = Robolectric.buildActivity(QuestionsAnswerActivity.class, loaded.getIntent()).setup().get();
        assertEquals("What is the chemical symbol of gold?", text(quiz, R.id.taque));
        option(quiz, true).performClick();
        idle(3);
        for (int skip = 0; skip < 2; skip++) {
            quiz.findViewById(R.id.btnskip).performClick();
            idle(1);
        }
        next(quiz, ResultActivity.class);
        Map<String, String> alice = backend.find("user", "unique_id", "device-alice");
        // 1500 + 10 - 2 - 2 = 1506 for one right answer and two skips, and the skip count goes
        // from 2 to 4.
        waitFor(() -> alice.get("points").equals("1506"));
        assertEquals("4", alice.get("total_skip_ans"));
    }
}
