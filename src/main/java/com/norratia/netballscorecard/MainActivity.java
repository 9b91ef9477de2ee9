/*
 * Keeps a running score for two teams over four quarters, crediting each goal to one of two
 * per-team counters (GA or GS), and shows a countdown clock. onCreate reads names and the clock
 * length from the launching intent, then wires Start, Pause, Resume and Stop. These share the
 * isPaused and isCancelled flags, the current CountDownTimer and timeRemaining. Goal methods bump
 * the running total, the quarter total and one player count for the quarter held in curQ, and
 * remember that change so the matching undo method can reverse it. nextQuarter stops the clock and
 * advances curQ, while finishMatch and EditSettings copy counts or names into an intent for the
 * next screen.
 */
package com.norratia.netballscorecard;

import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.support.v7.app.AlertDialog;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import java.util.Locale;
import java.util.concurrent.TimeUnit;

/**
 * The public methods that take a View or MenuItem and return void have the shape Android requires
 * for handlers named by an onClick attribute in layout or menu XML.
 */
public class MainActivity extends AppCompatActivity {

    /**
     * Intent extra keys shared with the other screens. The name and timer keys are read in
     * onCreate and written by EditSettings, and the Q keys are written only by finishMatch; a key
     * string must match exactly on the sending and receiving side.
     */
    public final static String TAN_KEY = "tan_key";
    public final static String TBN_KEY = "tbn_key";
    public final static String TAGA_KEY = "taga_key";
    public final static String TAGS_KEY = "tags_key";
    public final static String TBGA_KEY = "tbga_key";
    public final static String TBGS_KEY = "tbgs_key";
    public final static String TIMER_KEY = "timer_key";
    /**
     * Per-quarter keys: QnA and QnB carry each team's quarter total, and the AGA, AGS, BGA and BGS
     * variants carry the split of that total between the two counters.
     */
    public final static String Q1A_KEY = "q1a_key";
    public final static String Q1B_KEY = "q1b_key";
    public final static String Q1AGA_KEY = "q1aga_key";
    public final static String Q1AGS_KEY = "q1ags_key";
    public final static String Q1BGA_KEY = "q1bga_key";
    public final static String Q1BGS_KEY = "q1bgs_key";
    public final static String Q2A_KEY = "q2a_key";
    public final static String Q2B_KEY = "q2b_key";
    public final static String Q2AGA_KEY = "q2aga_key";
    public final static String Q2AGS_KEY = "q2ags_key";
    public final static String Q2BGA_KEY = "q2bga_key";
    public final static String Q2BGS_KEY = "q2bgs_key";
    public final static String Q3A_KEY = "q3a_key";
    public final static String Q3B_KEY = "q3b_key";
    public final static String Q3AGA_KEY = "q3aga_key";
    public final static String Q3AGS_KEY = "q3ags_key";
    public final static String Q3BGA_KEY = "q3bga_key";
    public final static String Q3BGS_KEY = "q3bgs_key";
    public final static String Q4A_KEY = "q4a_key";
    public final static String Q4B_KEY = "q4b_key";
    public final static String Q4AGA_KEY = "q4aga_key";
    public final static String Q4AGS_KEY = "q4ags_key";
    public final static String Q4BGA_KEY = "q4bga_key";
    public final static String Q4BGS_KEY = "q4bgs_key";

    /**
     * Current quarter, from 1 to 4; nextQuarter clamps it at 4, and every goal method uses it to
     * pick which quarter's counters to change.
     */
    int curQ = 1;
    /**
     * Base value for the clock; the clock runs for timer + 8 minutes, so the default of 7 gives a
     * 15:00 clock. EditSettings sends it back unchanged.
     */
    int timer = 7;

    /**
     * For each quarter N and team, qN holds the quarter total and qNGA and qNGS its split. Each
     * goal raises the total and exactly one split, and each undo lowers the same pair, so the
     * total stays equal to GA + GS.
     */
    int q1A, q1AGA, q1AGS;

    int q1B, q1BGA, q1BGS;

    int q2A, q2AGA, q2AGS;

    int q2B, q2BGA, q2BGS;

    int q3A, q3AGA, q3AGS;

    int q3B, q3BGA, q3BGS;

    int q4A, q4AGA, q4AGS;

    int q4B, q4BGA, q4BGS;

    String teamAName, teamBName;

    /**
     * Name of the counter pair changed by the team's latest goal, such as "q2AGS"; it stays null
     * until that team's first goal.
     */
    String lastActionA, lastActionB;

    /**
     * Filled only by EditSettings, from the text views, just before they are forwarded.
     */
    String teamAGAName, teamAGSName;

    String teamBGAName, teamBGSName;


    /**
     * Running match totals across all quarters. The initializer sums quarter fields that are still
     * zero at construction, so scoreB starts at 0 like scoreA; afterwards both are changed step by
     * step, never recomputed from the quarter fields.
     */
    int scoreA, scoreB = q1B + q2B + q3B + q4B;

    /**
     * Running timers check these flags on each tick and cancel themselves. Pause and stop only set
     * a flag; Start and Resume clear it, so they cancel the last timer before starting a new one.
     */
    private boolean isPaused = false;
    private boolean isCancelled = false;
    private CountDownTimer countDownTimer;

    /**
     * Milliseconds left at the last tick that was shown; Resume builds its new timer from this
     * value.
     */
    private long timeRemaining = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);


        //LOCK ORIENTATION
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);

        Toolbar toolbar = findViewById(R.id.my_toolbar);
        setSupportActionBar(toolbar);


        // Declared final so the anonymous listeners below can capture them.
        final Button startButton = findViewById(R.id.startButton);
        final Button pauseButton = findViewById(R.id.pauseButton);
        final Button resumeButton = findViewById(R.id.resumeButton);
        final Button stopButton = findViewById(R.id.stopButton);


        final TextView countdownClock = findViewById(R.id.countdownClock);


        //RECEIVE INTENT INFO
        Bundle extras = getIntent().getExtras();

        // timerText is assigned only once, so it is effectively final and the Stop listener can
        // capture it; timerNumber is reassigned while it is built and stays local.
        String timerNumber, timerText;

        // getExtras returns null when the intent carries no extras; then timer keeps its default
        // of 7 and every name view keeps its layout text.
        if (extras != null) {
            // getInt returns 0 for a missing key, so an intent that has extras but no TIMER_KEY
            // gives an 8:00 clock.
            timer = extras.getInt(TIMER_KEY);

            // Each name is applied only when its key is present, so a partial intent replaces only
            // some of the labels.
            String nameA = extras.getString(TAN_KEY);
            if (nameA != null) {
                TextView teamATextView = findViewById(R.id.teamAName);
                teamATextView.setText(nameA);
            }

            String nameB = extras.getString(TBN_KEY);
            if (nameB != null) {
                TextView teamBTextView = findViewById(R.id.teamBName);
                teamBTextView.setText(nameB);
            }

            String nameTAGA = extras.getString(TAGA_KEY);
            if (nameTAGA != null) {
                TextView teamAGANameTextView = findViewById(R.id.teamAGAName);
                teamAGANameTextView.setText(nameTAGA);
            }

            String nameTAGS = extras.getString(TAGS_KEY);
            if (nameTAGS != null) {
                TextView teamAGSNameTextView = findViewById(R.id.teamAGSName);
                teamAGSNameTextView.setText(nameTAGS);
            }

            String nameTBGA = extras.getString(TBGA_KEY);
            if (nameTBGA != null) {
                TextView teamBGANameTextView = findViewById(R.id.teamBGAName);
                teamBGANameTextView.setText(nameTBGA);
            }

            String nameTBGS = extras.getString(TBGS_KEY);
            if (nameTBGS != null) {
                TextView teamBGSNameTextView = findViewById(R.id.teamBGSName);
                teamBGSNameTextView.setText(nameTBGS);
            }

        }

        // Until the first Start, only the Start button can be used.
        pauseButton.setEnabled(false);
        resumeButton.setEnabled(false);
        stopButton.setEnabled(false);

        // Worked case: timer 7 gives "15" then "15:00". With timer 1 the sum is 9, a single digit,
        // so "9:00" is padded to "09:00"; for timer 2 and up the sum already has two digits.
        timerNumber = String.valueOf(timer + 8);
        timerNumber += ":00";
        if (timer < 2) {
            timerNumber = "0" + timerNumber;
        }

        timerText = timerNumber;
        countdownClock.setText(timerText);


        // Start always runs the full length. Both flags must be cleared before the new timer
        // exists, or its first tick would find a leftover flag and cancel it at once.
        startButton.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // Reset cancelled & isPaused status
                isPaused = false;
                isCancelled = false;

                startButton.setEnabled(false);
                startButton.setVisibility(View.INVISIBLE);
                resumeButton.setEnabled(false);
                resumeButton.setVisibility(View.INVISIBLE);
                pauseButton.setEnabled(true);
                pauseButton.setVisibility(View.VISIBLE);
                stopButton.setEnabled(true);
                stopButton.setVisibility(View.VISIBLE);
                if (countDownTimer != null) {
                    countDownTimer.cancel();
                }
                // Length in milliseconds with one tick per second; for timer 7, (7 + 8) * 60000 =
                // 900000 ms, which is fifteen minutes.
                countDownTimer = new CountDownTimer(((timer + 8) * 60000), 1000) {

                    public void onTick(long millisUntilFinished) {
                        if (!isPaused && !isCancelled) {
                            // Minutes within the hour and seconds within the minute. For 754321
                            // ms, toMinutes gives 12 and toSeconds gives 754, so the seconds are
                            // 754 - 720 = 34 and the text is "12:34". The subtracted hours mean a
                            // run of an hour or more shows only the minutes past the hour.
                            String hms = String.format(Locale.ENGLISH,
                                    "%02d:%02d",
                                    TimeUnit.MILLISECONDS.toMinutes(millisUntilFinished) - TimeUnit.HOURS.toMinutes(TimeUnit.MILLISECONDS.toHours(millisUntilFinished)),
                                    TimeUnit.MILLISECONDS.toSeconds(millisUntilFinished) - TimeUnit.MINUTES.toSeconds(TimeUnit.MILLISECONDS.toMinutes(millisUntilFinished)));
                            countdownClock.setText(hms);
                            // Saved on each shown tick so that Resume continues from the last
                            // second the user saw.
                            timeRemaining = millisUntilFinished;
                        } else {
                            // Pause and Stop only set flags, so the timer ends itself here on its
                            // next tick, up to a second later. A cancelled CountDownTimer does not
                            // call onFinish, so the button states set by Pause or Stop are left
                            // alone.
                            this.cancel();
                        }

                    }

                    // On a natural end, shows the clock00 string and returns to the start-only
                    // button state.
                    public void onFinish() {
                        countdownClock.setText(R.string.clock00);
                        startButton.setEnabled(true);
                        startButton.setVisibility(View.VISIBLE);
                        pauseButton.setEnabled(false);
                        pauseButton.setVisibility(View.INVISIBLE);
                        resumeButton.setEnabled(false);
                        resumeButton.setVisibility(View.INVISIBLE);
                        stopButton.setEnabled(false);
                        stopButton.setVisibility(View.INVISIBLE);
                    }
                }.start();
            }
        });


        // Stop stays available while paused so a paused clock can be reset. Resume becomes the
        // only way to continue from the paused time.
        pauseButton.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                isPaused = true;
                resumeButton.setEnabled(true);
                resumeButton.setVisibility(View.VISIBLE);
                stopButton.setEnabled(true);
                stopButton.setVisibility(View.VISIBLE);

                startButton.setEnabled(false);
                startButton.setVisibility(View.INVISIBLE);
                pauseButton.setEnabled(false);
                pauseButton.setVisibility(View.INVISIBLE);

            }
        });

        // Resume builds a fresh timer because a cancelled CountDownTimer cannot be restarted.
        resumeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startButton.setEnabled(false);
                startButton.setVisibility(View.INVISIBLE);
                resumeButton.setEnabled(false);
                resumeButton.setVisibility(View.INVISIBLE);
                pauseButton.setEnabled(true);
                pauseButton.setVisibility(View.VISIBLE);
                stopButton.setEnabled(true);
                stopButton.setVisibility(View.VISIBLE);

                isPaused = false;
                isCancelled = false;
                if (countDownTimer != null) {
                    countDownTimer.cancel();
                }
                // Example: paused when the clock showed 12:34, timeRemaining is about 754321 ms,
                // so this timer counts down from there rather than from the full length.
                countDownTimer = new CountDownTimer(timeRemaining, 1000) {

                    public void onTick(long millisUntilFinished) {
                        if (!isPaused && !isCancelled) {
                            String hms = String.format(Locale.ENGLISH,
                                    "%02d:%02d",
                                    TimeUnit.MILLISECONDS.toMinutes(millisUntilFinished) - TimeUnit.HOURS.toMinutes(TimeUnit.MILLISECONDS.toHours(millisUntilFinished)),
                                    TimeUnit.MILLISECONDS.toSeconds(millisUntilFinished) - TimeUnit.MINUTES.toSeconds(TimeUnit.MILLISECONDS.toMinutes(millisUntilFinished)));
                            countdownClock.setText(hms);
                            timeRemaining = millisUntilFinished;
                        } else {
                            this.cancel();
                        }
                    }

                    // Same end state as the Start timer's onFinish, so the next run must come from
                    // Start.
                    public void onFinish() {
                        countdownClock.setText(R.string.clock00);
                        pauseButton.setEnabled(false);
                        pauseButton.setVisibility(View.INVISIBLE);
                        resumeButton.setEnabled(false);
                        resumeButton.setVisibility(View.INVISIBLE);
                        stopButton.setEnabled(false);
                        stopButton.setVisibility(View.INVISIBLE);
                        startButton.setEnabled(true);
                        startButton.setVisibility(View.VISIBLE);
                    }
                }.start();
            }
        });

        // Stop ends the running timer through the flag on its next tick and puts the initial text,
        // such as "15:00", back on the clock. timeRemaining is left as it was, but Resume is
        // hidden, so the next run comes from Start at full length.
        stopButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                isCancelled = true;

                pauseButton.setEnabled(false);
                pauseButton.setVisibility(View.INVISIBLE);
                resumeButton.setEnabled(false);
                resumeButton.setVisibility(View.INVISIBLE);
                stopButton.setEnabled(false);
                stopButton.setVisibility(View.INVISIBLE);
                startButton.setEnabled(true);
                startButton.setVisibility(View.VISIBLE);
                countdownClock.setText(timerText);
            }
        });

    }


    @Override
    public boolean onCreateOptionsMenu(Menu menu) {

        // Returning true makes the inflated menu show in the toolbar.
        getMenuInflater().inflate(R.menu.menu, menu);
        return true;
    }

    /**
     * performClick runs the Stop listener synchronously, so the clock is stopped and reset to its
     * initial text before the quarter changes.
     */
    public void nextQuarter(View view) {
        Button stopButton = findViewById(R.id.stopButton);
        stopButton.performClick();
        // Undo reverses a goal of the quarter on screen only, so it ends with that quarter.
        findViewById(R.id.undoButtonA).setEnabled(false);
        findViewById(R.id.undoButtonB).setEnabled(false);

        // The on-screen quarter counts are cleared only when leaving quarters 1 to 3, so in
        // quarter 4 they keep showing that quarter's goals.
        if (curQ < 4) {
            final TextView qScoreA = findViewById(R.id.qScoreA);
            qScoreA.setText("0");

            final TextView qScoreB = findViewById(R.id.qScoreB);
            qScoreB.setText("0");
        }


        // At quarter 4 the increment gives 5, which is clamped back to 4. A further call therefore
        // stays on "Quarter 4" and shows the quarter 3 summary again.
        curQ++;

        if (curQ > 4) {
            curQ = 4;
        }

        // The button is disabled once quarter 4 is reached, so the clamp above is only hit if this
        // method is called some other way.
        if (curQ == 4) {
            final Button nextQuarterButton = findViewById(R.id.nextQuarterButton);
            nextQuarterButton.setEnabled(false);
        }

        String currentQuarter;

        // The summary shown is for the quarter just ended: curQ 2 means quarter 1 finished.
        // Quarter 4 has no summary line here; its counts leave the screen only through
        // finishMatch.
        if (curQ == 2) {
            final TextView q1AScore = findViewById(R.id.q1AScore);
            String dispQ1A = getString(R.string.q1_goals);
            dispQ1A += q1A;
            q1AScore.setText(dispQ1A);
            q1AScore.setVisibility(View.VISIBLE);

            final TextView q1BScore = findViewById(R.id.q1BScore);
            String dispQ1B = getString(R.string.q1_goals);
            dispQ1B += q1B;
            q1BScore.setText(dispQ1B);
            q1BScore.setVisibility(View.VISIBLE);
        } else if (curQ == 3) {
            final TextView q2AScore = findViewById(R.id.q2AScore);
            String dispQ2A = getString(R.string.q2_goals);
            dispQ2A += q2A;
            q2AScore.setText(dispQ2A);
            q2AScore.setVisibility(View.VISIBLE);

            final TextView q2BScore = findViewById(R.id.q2BScore);
            String dispQ2B = getString(R.string.q2_goals);
            dispQ2B += q2B;
            q2BScore.setText(dispQ2B);
            q2BScore.setVisibility(View.VISIBLE);
        } else if (curQ == 4) {
            final TextView q3AScore = findViewById(R.id.q3AScore);
            String dispQ3A = getString(R.string.q3_goals);
            dispQ3A += q3A;
            q3AScore.setText(dispQ3A);
            q3AScore.setVisibility(View.VISIBLE);

            final TextView q3BScore = findViewById(R.id.q3BScore);
            String dispQ3B = getString(R.string.q3_goals);
            dispQ3B += q3B;
            q3BScore.setText(dispQ3B);
            q3BScore.setVisibility(View.VISIBLE);
        }

        // The label is built in code from "Quarter " and the number, for example "Quarter 3".
        currentQuarter = "Quarter ";
        currentQuarter += curQ;

        displayQuarter(currentQuarter);

    }

    /**
     * Writes the given label into the quarter heading view.
     */
    public void displayQuarter(String currentQuarter) {
        final TextView curQuar = findViewById(R.id.curQ);
        curQuar.setText(currentQuarter);
    }

    /**
     * Raises the running total first, then the GA counter and quarter total for curQ, updates both
     * score views and records the pair for undo. Because curQ is kept between 1 and 4, exactly one
     * branch runs.
     */
    public void teamAGAGoal(View view) {
        final Button undoButtonA = findViewById(R.id.undoButtonA);

        scoreA++;
        if (curQ == 1) {
            q1AGA++;
            q1A++;
            displayTeamA(scoreA, q1A);
            lastActionA = "q1AGA";
        } else if (curQ == 2) {
            q2AGA++;
            q2A++;
            displayTeamA(scoreA, q2A);
            lastActionA = "q2AGA";
        } else if (curQ == 3) {
            q3AGA++;
            q3A++;
            displayTeamA(scoreA, q3A);
            lastActionA = "q3AGA";
        } else if (curQ == 4) {
            q4AGA++;
            q4A++;
            displayTeamA(scoreA, q4A);
            lastActionA = "q4AGA";
        }
        undoButtonA.setEnabled(true);
    }

    /**
     * Same flow as teamAGAGoal, but it credits the GS counter for the current quarter.
     */
    public void teamAGSGoal(View view) {
        final Button undoButtonA = findViewById(R.id.undoButtonA);

        scoreA++;

        if (curQ == 1) {
            q1AGS++;
            q1A++;
            displayTeamA(scoreA, q1A);
            lastActionA = "q1AGS";
        } else if (curQ == 2) {
            q2AGS++;
            q2A++;
            displayTeamA(scoreA, q2A);
            lastActionA = "q2AGS";
        } else if (curQ == 3) {
            q3AGS++;
            q3A++;
            displayTeamA(scoreA, q3A);
            lastActionA = "q3AGS";
        } else if (curQ == 4) {
            q4AGS++;
            q4A++;
            displayTeamA(scoreA, q4A);
            lastActionA = "q4AGS";
        }
        undoButtonA.setEnabled(true);
    }

    /**
     * The quarter view shows the current quarter's total, and the main view shows the running
     * match total.
     */
    public void displayTeamA(int score, int qScore) {
        final TextView qScoreA = findViewById(R.id.qScoreA);
        qScoreA.setText(String.valueOf(qScore));

        final TextView scoreATV = findViewById(R.id.scoreA);
        scoreATV.setText(String.valueOf(score));
    }

    /**
     * Team B version of teamAGAGoal, changing scoreB and the qNB and qNBGA counters.
     */
    public void teamBGAGoal(View view) {
        final Button undoButtonB = findViewById(R.id.undoButtonB);

        scoreB++;

        if (curQ == 1) {
            q1BGA++;
            q1B++;
            displayTeamB(scoreB, q1B);
            lastActionB = "q1BGA";
        } else if (curQ == 2) {
            q2BGA++;
            q2B++;
            displayTeamB(scoreB, q2B);
            lastActionB = "q2BGA";
        } else if (curQ == 3) {
            q3BGA++;
            q3B++;
            displayTeamB(scoreB, q3B);
            lastActionB = "q3BGA";
        } else if (curQ == 4) {
            q4BGA++;
            q4B++;
            displayTeamB(scoreB, q4B);
            lastActionB = "q4BGA";
        }
        undoButtonB.setEnabled(true);
    }

    /**
     * Team B version of teamAGSGoal, crediting the qNBGS counters.
     */
    public void teamBGSGoal(View view) {
        final Button undoButtonB = findViewById(R.id.undoButtonB);

        scoreB++;

        if (curQ == 1) {
            q1BGS++;
            q1B++;
            displayTeamB(scoreB, q1B);
            lastActionB = "q1BGS";
        } else if (curQ == 2) {
            q2BGS++;
            q2B++;
            displayTeamB(scoreB, q2B);
            lastActionB = "q2BGS";
        } else if (curQ == 3) {
            q3BGS++;
            q3B++;
            displayTeamB(scoreB, q3B);
            lastActionB = "q3BGS";
        } else if (curQ == 4) {
            q4BGS++;
            q4B++;
            displayTeamB(scoreB, q4B);
            lastActionB = "q4BGS";
        }
        undoButtonB.setEnabled(true);
    }

    /**
     * Team B version of displayTeamA, filling the qScoreB and scoreB views.
     */
    public void displayTeamB(int score, int qScore) {
        final TextView qScoreB = findViewById(R.id.qScoreB);
        qScoreB.setText(String.valueOf(qScore));

        final TextView scoreBTV = findViewById(R.id.scoreB);
        scoreBTV.setText(String.valueOf(score));
    }

    /**
     * Reverses only the latest team A goal: scoreA drops, then the pair named by lastActionA.
     * lastActionA must be set before this runs, because a switch on a null String throws
     * NullPointerException; the goal methods set it before they enable the button. Disabling the
     * button without clearing lastActionA means another undo needs a new goal first.
     */
    public void undoGoalA(View view) {
        final Button undoButton = findViewById(R.id.undoButtonA);

        scoreA--;
        switch (lastActionA) {
            case "q1AGA":
                q1AGA--;
                q1A--;
                displayTeamA(scoreA, q1A);
                break;
            case "q2AGA":
                q2AGA--;
                q2A--;
                displayTeamA(scoreA, q2A);
                break;
            case "q3AGA":
                q3AGA--;
                q3A--;
                displayTeamA(scoreA, q3A);
                break;
            case "q4AGA":
                q4AGA--;
                q4A--;
                displayTeamA(scoreA, q4A);
                break;
            case "q1AGS":
                q1AGS--;
                q1A--;
                displayTeamA(scoreA, q1A);
                break;
            case "q2AGS":
                q2AGS--;
                q2A--;
                displayTeamA(scoreA, q2A);
                break;
            case "q3AGS":
                q3AGS--;
                q3A--;
                displayTeamA(scoreA, q3A);
                break;
            case "q4AGS":
                q4AGS--;
                q4A--;
                displayTeamA(scoreA, q4A);
                break;
        }
        undoButton.setEnabled(false);
    }

    /**
     * Team B version of undoGoalA, driven by lastActionB and the undoButtonB view.
     */
    public void undoGoalB(View view) {
        final Button undoButton = findViewById(R.id.undoButtonB);

        scoreB--;
        switch (lastActionB) {
            case "q1BGA":
                q1BGA--;
                q1B--;
                displayTeamB(scoreB, q1B);
                break;
            case "q2BGA":
                q2BGA--;
                q2B--;
                displayTeamB(scoreB, q2B);
                break;
            case "q3BGA":
                q3BGA--;
                q3B--;
                displayTeamB(scoreB, q3B);
                break;
            case "q4BGA":
                q4BGA--;
                q4B--;
                displayTeamB(scoreB, q4B);
                break;
            case "q1BGS":
                q1BGS--;
                q1B--;
                displayTeamB(scoreB, q1B);
                break;
            case "q2BGS":
                q2BGS--;
                q2B--;
                displayTeamB(scoreB, q2B);
                break;
            case "q3BGS":
                q3BGS--;
                q3B--;
                displayTeamB(scoreB, q3B);
                break;
            case "q4BGS":
                q4BGS--;
                q4B--;
                displayTeamB(scoreB, q4B);
                break;
        }
        undoButton.setEnabled(false);
    }

    /**
     * The team names are read from the views rather than the fields, so names set from the intent
     * are the ones sent. The 24 per-quarter counts go out, but the running totals and scorer names
     * do not, so the receiving screen must sum the quarters itself.
     */
    public void finishMatch(View view) {
        TextView teamATextView = findViewById(R.id.teamAName);
        teamAName = teamATextView.getText().toString();

        TextView teamBTextView = findViewById(R.id.teamBName);
        teamBName = teamBTextView.getText().toString();

        Intent intent = new Intent(MainActivity.this, FinishMatchActivity.class);
        intent.putExtra(Q1A_KEY, q1A);
        intent.putExtra(Q2A_KEY, q2A);
        intent.putExtra(Q3A_KEY, q3A);
        intent.putExtra(Q4A_KEY, q4A);
        intent.putExtra(Q1B_KEY, q1B);
        intent.putExtra(Q2B_KEY, q2B);
        intent.putExtra(Q3B_KEY, q3B);
        intent.putExtra(Q4B_KEY, q4B);
        intent.putExtra(Q1AGA_KEY, q1AGA);
        intent.putExtra(Q2AGA_KEY, q2AGA);
        intent.putExtra(Q3AGA_KEY, q3AGA);
        intent.putExtra(Q4AGA_KEY, q4AGA);
        intent.putExtra(Q1AGS_KEY, q1AGS);
        intent.putExtra(Q2AGS_KEY, q2AGS);
        intent.putExtra(Q3AGS_KEY, q3AGS);
        intent.putExtra(Q4AGS_KEY, q4AGS);
        intent.putExtra(Q1BGA_KEY, q1BGA);
        intent.putExtra(Q2BGA_KEY, q2BGA);
        intent.putExtra(Q3BGA_KEY, q3BGA);
        intent.putExtra(Q4BGA_KEY, q4BGA);
        intent.putExtra(Q1BGS_KEY, q1BGS);
        intent.putExtra(Q2BGS_KEY, q2BGS);
        intent.putExtra(Q3BGS_KEY, q3BGS);
        intent.putExtra(Q4BGS_KEY, q4BGS);
        intent.putExtra(TAN_KEY, teamAName);
        intent.putExtra(TBN_KEY, teamBName);

        startActivity(intent);
    }

    /**
     * Asks for confirmation first; Yes hands off to EditSettings, and No just closes the dialog.
     */
    public void editTeams(MenuItem item) {
        new AlertDialog.Builder(this)
                .setTitle("Edit Settings?")
                .setMessage("This will reset the current game!")
                .setPositiveButton(android.R.string.yes, new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                        EditSettings();
                    }
                })
                .setNegativeButton(android.R.string.no, new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                        // do nothing
                    }
                })
                .setIcon(R.drawable.ic_warning_black)
                .show();


    }

    /**
     * Copies the six names shown on screen into fields and sends them with timer to the settings
     * screen. None of this screen's counts are put in the intent.
     */
    public void EditSettings() {

        TextView teamATextView = findViewById(R.id.teamAName);
        teamAName = teamATextView.getText().toString();

        TextView teamBTextView = findViewById(R.id.teamBName);
        teamBName = teamBTextView.getText().toString();

        TextView teamAGANameTextView = findViewById(R.id.teamAGAName);
        teamAGAName = teamAGANameTextView.getText().toString();

        TextView teamAGSNameTextView = findViewById(R.id.teamAGSName);
        teamAGSName = teamAGSNameTextView.getText().toString();

        TextView teamBGANameTextView = findViewById(R.id.teamBGAName);
        teamBGAName = teamBGANameTextView.getText().toString();

        TextView teamBGSNameTextView = findViewById(R.id.teamBGSName);
        teamBGSName = teamBGSNameTextView.getText().toString();

        Intent intent = new Intent(MainActivity.this, EditSettingsActivity.class);

        intent.putExtra(TAN_KEY, teamAName);
        intent.putExtra(TBN_KEY, teamBName);
        intent.putExtra(TAGA_KEY, teamAGAName);
        intent.putExtra(TAGS_KEY, teamAGSName);
        intent.putExtra(TBGA_KEY, teamBGAName);
        intent.putExtra(TBGS_KEY, teamBGSName);
        intent.putExtra(TIMER_KEY, timer);

        // On Android, System.out is written to the device log.
        System.out.println(teamAName);
        System.out.println(teamBName);
        startActivity(intent);
    }

}
