/*
 * Lets the user write a feedback message and hand it to an email app. onCreate fills the recipient
 * and subject fields, focuses the message field and posts a runnable that brings up the keyboard
 * shortly afterwards. The toolbar send action calls sendEmail, which refuses a blank message,
 * otherwise builds an ACTION_SEND intent, opens a chooser and closes the screen. Back and the up
 * arrow both close the screen through hideKeyboardAndFinish.
 */
package redgreen.entertainment.banglawaz;

import android.content.Intent;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

public class SendEmailActivity extends AppCompatActivity {

    private ActionBar  actionBar;
    TextView recipientView;
    TextView subjectView;
    EditText messageView;
    private MenuItem sendMenuItem;
    private Toolbar toolbar;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_send_mail);
        this.toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(this.toolbar);
        this.actionBar = getSupportActionBar();
        // Turns on the up arrow, whose taps arrive in onOptionsItemSelected as android.R.id.home.
        this.actionBar.setDisplayOptions(ActionBar.DISPLAY_HOME_AS_UP | ActionBar.DISPLAY_SHOW_TITLE);
        this.recipientView = findViewById(R.id.editTextTo);
        this.recipientView.setText("feedback@support.example");
        this.subjectView = findViewById(R.id.editTextSubject);
        this.subjectView.setText(getString(R.string.app_name));
        this.messageView = findViewById(R.id.editTextMessage);
        this.messageView.requestFocus();
        InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
        // Runs 100 ms later on the message view, after the focus request above, with the activity
        // and the input manager handed to the runnable.
        this.messageView.postDelayed(new ShowMessageKeyboardRunnable(this, imm), 100);
    }

    private void hideKeyboardAndFinish() {
        // The keyboard is not left open when the activity closes.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN);
        finish();
    }

    @Override
    public void onBackPressed() {
        // The default back handling is skipped; back closes through the same path as the up arrow.
        hideKeyboardAndFinish();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.sendemail_menu, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected( MenuItem item) {
        switch (item.getItemId()) {
            case R.id.ic_menu_send:
                sendEmail();
                return true;
            case android.R.id.home:
                hideKeyboardAndFinish();
                return true;
            default:
                return super.onOptionsItemSelected(item);
        }
    }

    private void sendEmail() {
        String emailTo = this.recipientView.getText().toString();
        String subject = this.subjectView.getText().toString();
        // Only the message is trimmed, so a message of spaces such as "   " becomes "" and is
        // refused, while recipient and subject are sent as they stand.
        String message = this.messageView.getText().toString().trim();
        if (message.isEmpty()) {
            Toast.makeText(this, "Comments cannnot be left empty", Toast.LENGTH_SHORT).show();
            return;
        }
        Intent emailIntent = new Intent(Intent.ACTION_SEND);
        // EXTRA_EMAIL takes an array of addresses; here it holds just the one recipient field.
        emailIntent.putExtra(Intent.EXTRA_EMAIL, new String[]{emailTo});
        emailIntent.putExtra(Intent.EXTRA_SUBJECT, subject);
        emailIntent.putExtra(Intent.EXTRA_TEXT, message);
        // The message/rfc822 type limits the chooser to apps that handle email.
        emailIntent.setType("message/rfc822");
        startActivity(Intent.createChooser(emailIntent, "Choose an Email client :"));
        // The screen closes right after the chooser starts, so leaving the mail app does not
        // return here.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN);
        finish();
    }

    @Override
    public boolean onPrepareOptionsMenu(Menu menu) {
        // The send item is looked up again each time the menu is prepared.
        this.sendMenuItem = menu.findItem(R.id.ic_menu_send);
        return super.onPrepareOptionsMenu(menu);
    }
}
