/*
 * Shows the end-of-match scorecard built from values MainActivity passes as Intent extras.
 * onCreate reads four quarter scores per team and four quarter values each for the GA and GS of
 * each team, writes the player values into their own TextViews, shows both team names, and
 * displays each team's total as the sum of its quarters. All work happens once in onCreate and
 * nothing is sent back, so every value shown must arrive in the extras.
 */
package com.norratia.netballscorecard;

import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.view.Menu;
import android.widget.TextView;

/**
 * Extends AppCompatActivity rather than MainActivity, so it shares no fields with the match screen
 * and relies entirely on the bundle.
 */
public class FinishMatchActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_finish_match);
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT); //forces portrait mode

        //creates a new customized toolbar
        Toolbar toolbar = findViewById(R.id.my_toolbar);
        // Makes the layout's toolbar the action bar, which onCreateOptionsMenu below then fills.
        setSupportActionBar(toolbar);

        //Receive the match results from MainActivity
        Bundle bundle = getIntent().getExtras();

        //Quarter scores from MainActivity

        //Team A
        int q1A = bundle.getInt("q1a_key");
        // Team quarter scores are not displayed one by one; they only feed the totals computed
        // further down.
        int q2A = bundle.getInt("q2a_key");
        int q3A = bundle.getInt("q3a_key");
        int q4A = bundle.getInt("q4a_key");
        //Populate the per-player quarter TextViews
        int q1AGA = bundle.getInt("q1aga_key");
        // Integer.toString is needed because passing a raw int to setText would be taken as a
        // string resource id rather than text.
        TextView textViewQ1AGA = findViewById(R.id.textViewQ1AGA);
        textViewQ1AGA.setText(Integer.toString(q1AGA));
        int q2AGA = bundle.getInt("q2aga_key");
        TextView textViewQ2AGA = findViewById(R.id.textViewQ2AGA);
        textViewQ2AGA.setText(Integer.toString(q2AGA));
        int q3AGA = bundle.getInt("q3aga_key");
        TextView textViewQ3AGA = findViewById(R.id.textViewQ3AGA);
        textViewQ3AGA.setText(Integer.toString(q3AGA));
        int q4AGA = bundle.getInt("q4aga_key");
        TextView textViewQ4AGA = findViewById(R.id.textViewQ4AGA);
        textViewQ4AGA.setText(Integer.toString(q4AGA));
        // GS values follow the same quarter 1 to 4 order as GA, each into its own TextView.
        int q1AGS = bundle.getInt("q1ags_key");
        TextView textViewQ1AGS = findViewById(R.id.textViewQ1AGS);
        textViewQ1AGS.setText(Integer.toString(q1AGS));
        int q2AGS = bundle.getInt("q2ags_key");
        TextView textViewQ2AGS = findViewById(R.id.textViewQ2AGS);
        textViewQ2AGS.setText(Integer.toString(q2AGS));
        int q3AGS = bundle.getInt("q3ags_key");
        TextView textViewQ3AGS = findViewById(R.id.textViewQ3AGS);
        textViewQ3AGS.setText(Integer.toString(q3AGS));
        int q4AGS = bundle.getInt("q4ags_key");
        TextView textViewQ4AGS = findViewById(R.id.textViewQ4AGS);
        textViewQ4AGS.setText(Integer.toString(q4AGS));


        //Team B
        int q1B = bundle.getInt("q1b_key");
        // Team B's keys mirror Team A's with b in place of a; any key missing from the extras
        // reads as 0 rather than failing.
        int q2B = bundle.getInt("q2b_key");
        int q3B = bundle.getInt("q3b_key");
        int q4B = bundle.getInt("q4b_key");

        //Populate the per-player quarter TextViews
        int q1BGA = bundle.getInt("q1bga_key");
        // Same read-then-display pattern as Team A, so each player TextView shows exactly the
        // value passed for that quarter.
        TextView textViewQ1BGA = findViewById(R.id.textViewQ1BGA);
        textViewQ1BGA.setText(Integer.toString(q1BGA));
        int q2BGA = bundle.getInt("q2bga_key");
        TextView textViewQ2BGA = findViewById(R.id.textViewQ2BGA);
        textViewQ2BGA.setText(Integer.toString(q2BGA));
        int q3BGA = bundle.getInt("q3bga_key");
        TextView textViewQ3BGA = findViewById(R.id.textViewQ3BGA);
        textViewQ3BGA.setText(Integer.toString(q3BGA));
        int q4BGA = bundle.getInt("q4bga_key");
        TextView textViewQ4BGA = findViewById(R.id.textViewQ4BGA);
        textViewQ4BGA.setText(Integer.toString(q4BGA));
        int q1BGS = bundle.getInt("q1bgs_key");
        TextView textViewQ1BGS = findViewById(R.id.textViewQ1BGS);
        textViewQ1BGS.setText(Integer.toString(q1BGS));
        int q2BGS = bundle.getInt("q2bgs_key");
        TextView textViewQ2BGS = findViewById(R.id.textViewQ2BGS);
        textViewQ2BGS.setText(Integer.toString(q2BGS));
        int q3BGS = bundle.getInt("q3bgs_key");
        TextView textViewQ3BGS = findViewById(R.id.textViewQ3BGS);
        textViewQ3BGS.setText(Integer.toString(q3BGS));
        int q4BGS = bundle.getInt("q4bgs_key");
        TextView textViewQ4BGS = findViewById(R.id.textViewQ4BGS);
        textViewQ4BGS.setText(Integer.toString(q4BGS));

        // A missing name key gives null, which leaves the TextView empty.
        String teamAName = bundle.getString("tan_key");
        TextView teamANameTextView = findViewById(R.id.teamAName);
        teamANameTextView.setText(teamAName);

        String teamBName = bundle.getString("tbn_key");
        TextView teamBNameTextView = findViewById(R.id.teamBName);
        teamBNameTextView.setText(teamBName);

        //tally team's final score
        int scoreA = q1A + q2A + q3A + q4A;
        // Totals are plain sums, e.g. quarters 3, 5, 4 and 6 give 18; the screen does not compare
        // the two totals or name a winner.
        int scoreB = q1B + q2B + q3B + q4B;

        //Team A's total score
        TextView textViewScoreA = findViewById(R.id.textViewScoreA);
        // String.valueOf converts the total for the same resource-id reason as the player values
        // above.
        textViewScoreA.setText(String.valueOf(scoreA));

        //Team B's total score
        TextView textViewScoreB = findViewById(R.id.textViewScoreB);
        textViewScoreB.setText(String.valueOf(scoreB));

    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.menu_no_settings, menu);
        // Inflates the menu without a settings entry; returning true makes it appear.
        return true;
    }

}
