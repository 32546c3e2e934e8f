/*
 * Builds the order note screen. The field is filled from the application cart's "note" when a cart
 * exists. Sending with no cart goes straight to TaskRunnable 15 with a basket-empty message.
 * Otherwise the progress is shown and RequestService.updateCartNote is called, and its success
 * flag and result go to TaskRunnable 15.
 */
package com.belrito.base.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.EditText;

import androidx.appcompat.app.AppCompatActivity;

import com.belrito.BelritoApplication;
import com.belrito.R;
import com.belrito.base.service.RequestService;

import app.dispatch3.TaskRunnable;

/**
 * The basket's order note screen (opened from the basket): the cart's note in a field; sending
 * stores it on the cart, and TaskRunnable 15 closes the screen (or shows why it could not).
 */
public final class CommonOrderNoteActivity extends AppCompatActivity {
    /** The progress shown while the note is being sent. */
    public View progressLayout;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_common_order_note);
        progressLayout = findViewById(R.id.orderNoteProgress);
        EditText note = findViewById(R.id.orderNoteEditText);
        if (BelritoApplication.instance.cart != null) {
            // The note is read as a String, and without a cart the field starts empty.
            note.setText((String) BelritoApplication.instance.cart.get("note"));
        }
        findViewById(R.id.orderNoteSendButton).setOnClickListener(view -> {
            // An empty basket has no cart to carry a note.
            if (BelritoApplication.instance.cart == null) {
                new TaskRunnable(this, false, new Object[] {getString(R.string.basket_empty)}, 15).run();
                return;
            }
            // The progress appears only once a request is really sent.
            progressLayout.setVisibility(View.VISIBLE);
            // String.valueOf turns the field's text into a String for the request.
            RequestService.updateCartNote(String.valueOf(note.getText()), (result, success) -> new TaskRunnable(this, success, result, 15).run());
        });
    }
}
