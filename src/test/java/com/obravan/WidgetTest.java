/*
 * Exercises two dialog builders and the amount input filter directly on a plain activity. The
 * dialogs are checked for falling back to their default words when given empty strings, and for
 * raising the keyboard after a delay. The filter is checked on replacing a selection and on a
 * second decimal point.
 */
package com.obravan;

import android.app.Activity;
import android.content.Context;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

import com.obravan.utils.CashierInputFilter;
import com.obravan.utils.CommonMsgBlackDialog;
import com.obravan.widget.CommonInputDialog;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowLooper;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Widgets that no screen uses yet: the tips dialogs, the input dialog and the amount filter. */
public class WidgetTest extends AppTest {

    @Test
    public void dialogsKeepTheirOwnWordsForEmptyTextsAndShowTheKeyboard() {
        Activity a = Robolectric.buildActivity(Activity.class).setup().get();
        new CommonMsgBlackDialog(a).builder().setPositiveBtnText("").show();
        // An empty positive label leaves the default text in place.
        assertEquals("确定", dialog(R.id.dialog_tips_positive_btn));
        List<String> input = new ArrayList<>();
        new CommonInputDialog(a).builder().setContentMsgText("").setPositiveBtn("", (v, text) -> input.add(text)).show();
        // the keyboard comes up 200 ms after the dialog is laid out, from the main thread
        ShadowLooper.idleMainLooper(300, TimeUnit.MILLISECONDS);
        assertTrue(shadowOf((InputMethodManager) a.getSystemService(Context.INPUT_METHOD_SERVICE)).isSoftInputVisible());
        dialogOk();
        // The callback gets the field's text, empty here since nothing was typed.
        assertEquals("", input.get(0));
    }

    @Test
    public void amountFilterReplacesTheSelectionAndRefusesASecondPoint() {
        EditText amount = new EditText(Robolectric.buildActivity(Activity.class).setup().get());
        amount.setFilters(new CashierInputFilter[]{new CashierInputFilter()});
        amount.setText("1234");
        // Replacing characters 1 to 3 ("23") with "9" turns 1234 into 194, so the filter accepts
        // range replacements, not only appends.
        amount.getText().replace(1, 3, "9");
        assertEquals("194", amount.getText().toString());
        // a second point is refused, not parsed
        amount.getText().replace(3, 3, "1.2.3");
        // The whole insertion is rejected, leaving the text as it was.
        assertEquals("194", amount.getText().toString());
    }
}
