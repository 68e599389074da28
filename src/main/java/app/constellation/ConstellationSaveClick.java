/*
 * On click, validates the constellation form and stores the name, date and gender through SpUtil.
 * It then swaps the form for the summary view, refreshes the constellation from the date, and
 * hides the keyboard. Checks run in the order name, gender, date, and only the first failing check
 * shows a toast. Nothing is stored and the views stay unchanged unless all checks pass.
 */
package app.constellation;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.Toast;

import com.fennovel.kmwnl.module.constellation.ConstellationTabFragment;
import com.qiguan.handwnl.R;

import app.prefs3.SpUtil;
import app.stats.event.AnalyticsEvents;
import app.storage.DimenUtils;
import app.storage.ToastUtils;
import app.startup.BaseApplication;

public class ConstellationSaveClick implements View.OnClickListener {
    public final ConstellationTabFragment fragment;

    public ConstellationSaveClick(ConstellationTabFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        DimenUtils.onEvent(AnalyticsEvents.V_FORTUNE_LOOK_CLICK);
        boolean infoPrepared = true;
        // Gender starts at 1, so when neither radio button is checked it is saved as 1, the same
        // as the man button.
        int gender = 1;
        if (fragment.sexGroup.getCheckedRadioButtonId() == R.id.rb_man) {
            gender = 1;
        } else if (fragment.sexGroup.getCheckedRadioButtonId() == R.id.rb_woman){
            gender = 2;
        }

        ConstellationPrefs prefs = ConstellationPrefs.getInstance();
        String name = fragment.nameEdit.getText().toString();
        // The date is read untrimmed here; putString trims it before storing.
        String dateSelected = fragment.dateSelectView.getText().toString();

        if (TextUtils.isEmpty(name)) {
            ToastUtils.show("姓名不能为空", Toast.LENGTH_SHORT);
            infoPrepared = false;
        } else if (gender != 1 && gender != 2) {
            ToastUtils.show("需要勾选性别", Toast.LENGTH_SHORT);
            infoPrepared = false;
        } else if (!TextUtils.isEmpty(dateSelected)) {
            // All three values are written only in this branch, and each put applies its own
            // editor.
            SpUtil.putString(ConstellationPrefs.KEY_DATE, dateSelected);
            SpUtil.putString(ConstellationPrefs.KEY_NAME, name);
            SpUtil.putInt(ConstellationPrefs.KEY_SEX, gender);
        } else {
            ToastUtils.show("日期不能为空", Toast.LENGTH_SHORT);
            infoPrepared = false;
        }

        if (infoPrepared) {
            fragment.editLayout.setVisibility(View.GONE);
            fragment.userInfoLayout.setVisibility(View.VISIBLE);
            // The summary shows the raw field text, while the stored copies were trimmed by
            // SpUtil.
            fragment.userNameView.setText(fragment.nameEdit.getText().toString());
            fragment.userDateView.setText(fragment.dateSelectView.getText().toString());
            fragment.updateConstellation(fragment.dateSelectView.getText().toString());

            // Hide the soft keyboard; when nothing has focus, a tagged placeholder view takes it
            Activity activity = fragment.getActivity();
            Window window = activity.getWindow();
            View currentFocus = window.getCurrentFocus();
            if (currentFocus == null) {
                View decorView = window.getDecorView();
                currentFocus = decorView.findViewWithTag("keyboardTagView");
                if (currentFocus == null) {
                    // The placeholder is an EditText added to the decor view with zero width and
                    // height, tagged so later saves find and reuse it instead of adding another.
                    currentFocus = new EditText(window.getContext());
                    currentFocus.setTag("keyboardTagView");
                    ((ViewGroup) decorView).addView(currentFocus, 0, 0);
                }
                // Focusing the view gives hideSoftInputFromWindow a view that carries a window
                // token.
                currentFocus.requestFocus();
            }
            // The service comes from the application context; if it is unavailable, the keyboard
            // is left as it is.
            InputMethodManager inputMethodManager = (InputMethodManager) BaseApplication.instance.getSystemService(Context.INPUT_METHOD_SERVICE);
            if (inputMethodManager != null) {
                inputMethodManager.hideSoftInputFromWindow(currentFocus.getWindowToken(), 0);
            }
        }
    }
}
