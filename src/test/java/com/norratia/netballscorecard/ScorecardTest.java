/*
 * Robolectric tests drive the scorecard's main activity through button clicks and simulated
 * main-looper time, then check the text and enabled state of its views. Each test builds a fresh
 * activity with open, optionally passing an intent extra that sets the quarter length. When a step
 * starts another activity, follow takes that intent from the shadow, checks its target and builds
 * the new screen from it. This is how the tests reach the match summary and the settings screen,
 * and how they return to the scoreboard.
 */
package com.norratia.netballscorecard;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.EditText;
import android.widget.SeekBar;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class ScorecardTest {

    /**
     * A null intent is a plain launch. setup() runs create, start and resume, so views are laid
     * out and clicks reach their handlers.
     */
    private static MainActivity open(Intent intent) {
        return Robolectric.buildActivity(MainActivity.class, intent).setup().get();
    }

    /** Starts the activity that the given one asked for, from the intent it built. */
    private static <T extends Activity> T follow(Activity from, Class<T> type) {
        // getNextStartedActivity removes the intent it returns, so each started activity can be
        // followed only once.
        Intent next = shadowOf(from).getNextStartedActivity();
        // The target class is checked before building, so a wrong destination fails on this
        // assertion.
        assertEquals(type.getName(), next.getComponent().getClassName());
        return Robolectric.buildActivity(type, next).setup().get();
    }

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    private static boolean enabled(Activity activity, int id) {
        return activity.findViewById(id).isEnabled();
    }

    private static void click(Activity activity, int id) {
        activity.findViewById(id).performClick();
    }

    /**
     * idleFor moves the paused main looper's clock forward and runs every task due in that span.
     * The clock assertions depend on the countdown's ticks running on this looper.
     */
    private static void pass(Duration time) {
        shadowOf(Looper.getMainLooper()).idleFor(time);
    }

    @Test
    public void opensOnQuarterOneWithOnlyStartEnabled() {
        MainActivity main = open(null);
        assertNotNull(main.getSupportActionBar());
        // With no extras the quarter length is 15 minutes, so the clock opens at 15:00 and only
        // start is enabled.
        assertEquals("Quarter 1", text(main, R.id.curQ));
        assertEquals("15:00", text(main, R.id.countdownClock));
        assertEquals("0", text(main, R.id.scoreA));
        assertEquals("0", text(main, R.id.qScoreB));
        assertTrue(enabled(main, R.id.startButton));
        for (int id : new int[] {R.id.pauseButton, R.id.resumeButton, R.id.stopButton,
                R.id.undoButtonA, R.id.undoButtonB}) {
            assertFalse(enabled(main, id));
        }
    }

    @Test
    public void clockStartsPausesResumesAndStops() {
        MainActivity main = open(null);
        click(main, R.id.startButton);
        // Two seconds off 15:00 gives 14:58.
        pass(Duration.ofSeconds(2));
        assertEquals("14:58", text(main, R.id.countdownClock));
        click(main, R.id.pauseButton);
        // While paused, five seconds pass and the clock must not move.
        pass(Duration.ofSeconds(5));
        assertEquals("14:58", text(main, R.id.countdownClock));
        click(main, R.id.resumeButton);
        // Three seconds after resuming, 14:58 becomes 14:55, so the paused time is not counted.
        pass(Duration.ofSeconds(3));
        assertEquals("14:55", text(main, R.id.countdownClock));
        click(main, R.id.stopButton);
        // Stop puts the clock back to the full quarter length, not to where it stopped.
        assertEquals("15:00", text(main, R.id.countdownClock));
        assertTrue(enabled(main, R.id.startButton));
        assertFalse(enabled(main, R.id.pauseButton));
        // Start again before the stopped timer's next tick: only the new countdown runs.
        click(main, R.id.startButton);
        // 899 of the 900 seconds leaves 00:01, and pause stays enabled because the countdown has
        // not finished.
        pass(Duration.ofSeconds(899));
        assertEquals("00:01", text(main, R.id.countdownClock));
        assertTrue(enabled(main, R.id.pauseButton));
    }

    @Test
    public void quarterThatRunsOutShowsZeroAndOffersStart() {
        // A timer extra of 0 gives an 8-minute quarter. The settings test shows that slider
        // position 1 gives 9 minutes.
        MainActivity main = open(new Intent().putExtra(MainActivity.TIMER_KEY, 0));
        assertEquals("08:00", text(main, R.id.countdownClock));
        click(main, R.id.startButton);
        // Nine minutes is more than the eight-minute quarter, so the countdown ends at 00:00 and
        // the buttons go back to the ready state.
        pass(Duration.ofMinutes(9));
        assertEquals("00:00", text(main, R.id.countdownClock));
        assertTrue(enabled(main, R.id.startButton));
        assertFalse(enabled(main, R.id.stopButton));
    }

    @Test
    public void goalsAddToTotalAndQuarterOfTheirTeam() {
        MainActivity main = open(null);
        // Each click on a player's name adds one goal to that team's total and to its current
        // quarter.
        click(main, R.id.teamAGAName);
        click(main, R.id.teamAGSName);
        click(main, R.id.teamBGSName);
        assertEquals("2", text(main, R.id.scoreA));
        assertEquals("2", text(main, R.id.qScoreA));
        assertEquals("1", text(main, R.id.scoreB));
        assertEquals("1", text(main, R.id.qScoreB));
    }

    @Test
    public void undoTakesBackTheLastGoalOnce() {
        MainActivity main = open(null);
        click(main, R.id.teamAGAName);
        click(main, R.id.teamAGSName);
        // Undo removes only the most recent goal and then disables itself. Another goal is needed
        // before undo is possible again.
        click(main, R.id.undoButtonA);
        assertEquals("1", text(main, R.id.scoreA));
        assertEquals("1", text(main, R.id.qScoreA));
        assertFalse(enabled(main, R.id.undoButtonA));
        click(main, R.id.teamBGAName);
        click(main, R.id.undoButtonB);
        assertEquals("0", text(main, R.id.scoreB));

        // finishMatch is called directly with a null view, as its click handler would call it. The
        // summary must leave out both undone goals.
        main.finishMatch(null);
        FinishMatchActivity summary = follow(main, FinishMatchActivity.class);
        assertEquals("1", text(summary, R.id.textViewQ1AGA));
        assertEquals("0", text(summary, R.id.textViewQ1AGS));
        assertEquals("0", text(summary, R.id.textViewQ1BGA));
    }

    @Test
    public void undoAfterNextQuarterReversesThatQuarter() {
        MainActivity main = open(null);
        click(main, R.id.teamBGSName);
        click(main, R.id.nextQuarterButton);
        click(main, R.id.teamBGSName);
        // The undone goal was scored in quarter 2, so only quarter 2's count falls. The quarter 1
        // line keeps its 1.
        click(main, R.id.undoButtonB);
        assertEquals("1", text(main, R.id.scoreB));
        assertEquals("0", text(main, R.id.qScoreB));
        assertEquals("Q1 Goals: 1", text(main, R.id.q1BScore));
    }

    @Test
    public void nextQuarterShowsEndedQuarterGoalsUntilQuarterFour() {
        MainActivity main = open(null);
        click(main, R.id.teamAGAName);
        // The clock is started before moving to the next quarter, so the check below shows that
        // the new quarter resets it to the full 15:00.
        click(main, R.id.startButton);
        click(main, R.id.nextQuarterButton);
        assertEquals("Quarter 2", text(main, R.id.curQ));
        assertEquals("0", text(main, R.id.qScoreA));
        assertEquals("1", text(main, R.id.scoreA));
        assertEquals("15:00", text(main, R.id.countdownClock));
        // A quarter's goal line appears only after that quarter ends. Quarter 2's line stays GONE
        // while quarter 2 is being played.
        assertEquals(View.VISIBLE, main.findViewById(R.id.q1AScore).getVisibility());
        assertEquals("Q1 Goals: 1", text(main, R.id.q1AScore));
        assertEquals("Q1 Goals: 0", text(main, R.id.q1BScore));
        assertEquals(View.GONE, main.findViewById(R.id.q2AScore).getVisibility());

        click(main, R.id.teamBGAName);
        click(main, R.id.nextQuarterButton);
        assertEquals("Q2 Goals: 1", text(main, R.id.q2BScore));
        click(main, R.id.nextQuarterButton);
        assertEquals("Quarter 4", text(main, R.id.curQ));
        assertEquals("Q3 Goals: 0", text(main, R.id.q3AScore));
        // Quarter 4 is the last, so next quarter is disabled there.
        assertFalse(enabled(main, R.id.nextQuarterButton));
    }

    @Test
    public void finishMatchShowsEachQuarterAndTotals() {
        MainActivity main = open(null);
        click(main, R.id.teamAGAName);
        click(main, R.id.teamBGSName);
        click(main, R.id.nextQuarterButton);
        click(main, R.id.nextQuarterButton);
        // Three next-quarter clicks move from quarter 1 to quarter 4. The two goal-shooter goals
        // below then fall in quarter 4.
        click(main, R.id.nextQuarterButton);
        click(main, R.id.teamAGSName);
        click(main, R.id.teamAGSName);
        main.finishMatch(null);

        FinishMatchActivity summary = follow(main, FinishMatchActivity.class);
        // The default team names are Home and Away. Totals add up the quarters: team A has 1 + 2 =
        // 3 and team B has 1.
        assertEquals("Home", text(summary, R.id.teamAName));
        assertEquals("Away", text(summary, R.id.teamBName));
        assertEquals("1", text(summary, R.id.textViewQ1AGA));
        assertEquals("2", text(summary, R.id.textViewQ4AGS));
        assertEquals("1", text(summary, R.id.textViewQ1BGS));
        assertEquals("0", text(summary, R.id.textViewQ4BGS));
        assertEquals("3", text(summary, R.id.textViewScoreA));
        assertEquals("1", text(summary, R.id.textViewScoreB));
    }

    @Test
    public void editSettingsConfirmsThenSavesNamesAndQuarterLength() {
        MainActivity main = open(null);
        Toolbar toolbar = main.findViewById(R.id.my_toolbar);
        // performIdentifierAction fires the menu item as if it were chosen, which opens a
        // confirmation dialog instead of the settings screen.
        toolbar.getMenu().performIdentifierAction(R.id.editSettings, 0);
        AlertDialog confirm = (AlertDialog) ShadowDialog.getLatestDialog();
        confirm.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        // Idling runs any work the dialog click posted, so the null check below covers everything
        // the cancel click set off.
        shadowOf(Looper.getMainLooper()).idle();
        assertNull(shadowOf(main).getNextStartedActivity());

        toolbar.getMenu().performIdentifierAction(R.id.editSettings, 0);
        confirm = (AlertDialog) ShadowDialog.getLatestDialog();
        confirm.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        EditSettingsActivity settings = follow(main, EditSettingsActivity.class);
        assertEquals("Home", text(settings, R.id.teamAName));
        assertEquals("GS", text(settings, R.id.teamBGSName));
        // The settings screen opens filled with the current names and quarter length.
        assertEquals("Quarter Length: 15 minutes", text(settings, R.id.timerBarValue));

        ((EditText) settings.findViewById(R.id.teamAName)).setText("Kestrels");
        ((EditText) settings.findViewById(R.id.teamAGAName)).setText("Ana");
        SeekBar timerBar = settings.findViewById(R.id.timerBar);
        timerBar.setProgress(1);
        // setProgress does not call onStopTrackingTouch, so the test calls the listener itself, as
        // the end of a drag would. This updates the label to 9 minutes.
        shadowOf(timerBar).getOnSeekBarChangeListener().onStopTrackingTouch(timerBar);
        assertEquals("Quarter Length: 9 minutes", text(settings, R.id.timerBarValue));
        // Saving starts the main activity with the edited values. Team B's name was not edited, so
        // it stays Away, and the clock opens at the new 09:00.
        settings.saveTeams(null);

        MainActivity scoreboard = follow(settings, MainActivity.class);
        assertEquals("Kestrels", text(scoreboard, R.id.teamAName));
        assertEquals("Ana", text(scoreboard, R.id.teamAGAName));
        assertEquals("Away", text(scoreboard, R.id.teamBName));
        assertEquals("09:00", text(scoreboard, R.id.countdownClock));
    }
}
