/*
 * Drives the form screen under Robolectric, starting from zero saved points. Submit is clicked
 * with each field empty in turn, so name, number and email must be validated in that order, each
 * failure setting an error on that field and moving focus to it. A complete form shows a thank-you
 * dialog whose positive button starts Home with a winner extra. Building Home from that intent
 * must put the saved points back to one million.
 */
package com.belrato.paytm.Activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import com.freechips.pay.tm.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;

@RunWith(RobolectricTestRunner.class)
public class FormActivityTest {

    @Test
    public void submitChecksNameThenNumberThenEmailAndTheWinnerStartsAgainAtAMillion() {
        SharedPreferences prefs = RuntimeEnvironment.getApplication().getSharedPreferences("MY_PREF", Context.MODE_PRIVATE);
        // commit writes synchronously, so the zero is stored before setup builds the activity and
        // reads it.
        prefs.edit().putString("POINTS", "0").commit();
        Form_Activity form = Robolectric.buildActivity(Form_Activity.class).setup().get();
        assertFalse(form.findViewById(R.id.btn_Back).isEnabled());
        // With Robolectric's default connected network the banner place must already hold a
        // visible child.
        assertEquals(View.VISIBLE, ((ViewGroup) form.findViewById(R.id.adView)).getChildAt(0).getVisibility());

        EditText name = form.findViewById(R.id.edt_name);
        EditText number = form.findViewById(R.id.edt_paytm_no);
        EditText email = form.findViewById(R.id.edt_email_id);
        View submit = form.findViewById(R.id.btn_submit);
        submit.performClick();
        assertEquals("Please enter name", name.getError().toString());
        assertTrue(name.hasFocus());
        // Only the first failing field gets an error, so the number has none yet.
        assertNull(number.getError());

        name.setText("Asha");
        // Three spaces must be rejected just like an empty field.
        number.setText("   ");
        submit.performClick();
        assertEquals("Please enter paytm number", number.getError().toString());
        assertTrue(number.hasFocus());

        number.setText("9876543210");
        submit.performClick();
        assertEquals("Please enter email", email.getError().toString());
        assertTrue(email.hasFocus());

        email.setText("asha@example.com");
        submit.performClick();
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("Thank You!", shadowOf(dialog).getTitle());
        assertEquals("Your details are submitted.", shadowOf(dialog).getMessage());
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        // Dialog button clicks reach their listener through a posted message, so the paused main
        // looper is idled before the started activity is read.
        shadowOf(Looper.getMainLooper()).idle();

        Intent home = shadowOf(form).getNextStartedActivity();
        assertEquals(Home_Activity.class.getName(), home.getComponent().getClassName());
        assertEquals("winner", home.getStringExtra("winner"));
        // Building Home from the winner intent is what must write the reset points back to the
        // shared preferences.
        Robolectric.buildActivity(Home_Activity.class, home).setup();
        assertEquals("1000000", prefs.getString("POINTS", null));
    }
}
