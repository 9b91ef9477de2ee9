/*
 * Edit screen for team names, goal-shooter and goal-attack names and quarter length, exchanging
 * data with MainActivity through Intent extras. onCreate reads six name strings and a timer value
 * under fixed keys, fills the EditTexts and seek bar, and tracks bar movement in the inherited
 * timer field. saveTeams copies the edited text back into inherited fields and starts MainActivity
 * with the same keys, so those key strings must match what MainActivity reads and writes.
 */
package com.norratia.netballscorecard;

import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.view.Menu;
import android.view.View;
import android.widget.EditText;
import android.widget.SeekBar;
import android.widget.TextView;

public class EditSettingsActivity extends MainActivity {

    public static final String TIMER_ENABLEDU = "timer_enabledU";
    private SeekBar timerBar;
    private TextView timerBarValue;
    /**
     * Minutes shown to the user, always the bar progress plus 8, so progress 0 reads as 8 minutes
     * and progress 7 as 15.
     */
    int timerSeen;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_edit_settings);
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT); //forces portrait mode

        initializeVariables();

        //creates a new customized toolbar
        Toolbar toolbar = findViewById(R.id.my_toolbar);
        setSupportActionBar(toolbar);

        //Receive the inputted team names and timer from MainActivity
        Bundle bundle = getIntent().getExtras();


        // getExtras returns null when the launching Intent has no extras, so this screen must be
        // started with them; a missing timer_key yields 0, shown as 8 minutes.
        timer = bundle.getInt("timer_key");
        timerSeen = timer + 8;

        String teamAName = bundle.getString("tan_key");
        EditText teamANameEditText = findViewById(R.id.teamAName);
        teamANameEditText.setText(teamAName);

        String teamBName = bundle.getString("tbn_key");
        EditText teamBNameEditText = findViewById(R.id.teamBName);
        teamBNameEditText.setText(teamBName);

        String teamAGAName = bundle.getString("taga_key");
        EditText teamAGANameEditText = findViewById(R.id.teamAGAName);
        teamAGANameEditText.setText(teamAGAName);

        String teamAGSName = bundle.getString("tags_key");
        EditText teamAGSNameEditText = findViewById(R.id.teamAGSName);
        teamAGSNameEditText.setText(teamAGSName);

        String teamBGAName = bundle.getString("tbga_key");
        EditText teamBGANameEditText = findViewById(R.id.teamBGAName);
        teamBGANameEditText.setText(teamBGAName);

        String teamBGSName = bundle.getString("tbgs_key");
        EditText teamBGSNameEditText = findViewById(R.id.teamBGSName);
        teamBGSNameEditText.setText(teamBGSName);

        //SEEK BAR
        timerBarValue.setText("Quarter Length: " + timerSeen + " minutes");
        // The bar is positioned before the listener is attached, so this call does not run
        // onProgressChanged; timerSeen was already derived above.
        timerBar.setProgress(timer);
        timerBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progressValue, boolean fromUser) {
                // timer and timerSeen follow every progress step, but the label text is refreshed
                // only when the touch ends.
                timer = progressValue;
                timerSeen = timer + 8;
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                // Shows the last value from onProgressChanged, e.g. releasing at progress 4 shows
                // "Quarter Length: 12 minutes".
                timerBarValue.setText("Quarter Length: " + timerSeen + " minutes");
            }
        });
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.menu_no_settings, menu);
        // Returning true makes the inflated menu, which has no settings entry, appear.
        return true;
    }

    private void initializeVariables() {
        timerBar = findViewById(R.id.timerBar);
        timerBarValue = findViewById(R.id.timerBarValue);
    }

    /**
     * The View parameter fits a layout onClick handler; reads the current text of all six fields
     * into the inherited fields, then launches MainActivity with them and the timer under the same
     * keys onCreate reads.
     */
    public void saveTeams(View view) {
        //Receive team names from EditText
        EditText teamANameEditText = findViewById(R.id.teamAName);
        teamAName = teamANameEditText.getText().toString();
        EditText teamBNameEditText = findViewById(R.id.teamBName);
        teamBName = teamBNameEditText.getText().toString();
        EditText teamAGANameEditText = findViewById(R.id.teamAGAName);
        teamAGAName = teamAGANameEditText.getText().toString();
        EditText teamAGSNameEditText = findViewById(R.id.teamAGSName);
        teamAGSName = teamAGSNameEditText.getText().toString();
        EditText teamBGANameEditText = findViewById(R.id.teamBGAName);
        teamBGAName = teamBGANameEditText.getText().toString();
        EditText teamBGSNameEditText = findViewById(R.id.teamBGSName);
        teamBGSName = teamBGSNameEditText.getText().toString();

        //Pass team names and timer to MainActivity
        Intent intent = new Intent(this, MainActivity.class);
        intent.putExtra("tan_key", teamAName);
        intent.putExtra("tbn_key", teamBName);
        intent.putExtra("taga_key", teamAGAName);
        intent.putExtra("tags_key", teamAGSName);
        intent.putExtra("tbga_key", teamBGAName);
        intent.putExtra("tbgs_key", teamBGSName);
        // Sends the raw bar progress, not the minutes, so a reader adds 8 again as onCreate does.
        intent.putExtra("timer_key", timer);

        System.out.println(teamAName);
        System.out.println(teamBName);

        // Starts MainActivity with these extras; this screen is not finished by the call.
        startActivity(intent);
    }
}
