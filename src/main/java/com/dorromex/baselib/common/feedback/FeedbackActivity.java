/*
 * Sets up the feedback form. After the layout is set, onCreate looks up the content and contact
 * fields, the count label and the submit button. It then creates a title bar listener, a text
 * watcher on the content field and a submit click listener, each given this activity. The work of
 * counting and sending is done by those handlers, not here.
 */
package com.dorromex.baselib.common.feedback;

import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.dorromex.baselib.base.BaseActivity;
import com.dorromex.baselib.widget.TitleBar;
import com.qiguan.handwnl.R;

import app.feedback.FeedbackSubmitListener;
import app.feedback.FeedbackTextWatcher;
import app.feedback.FeedbackTitleBarListener;
import app.startup.LayoutRes;

/**
 * The feedback form: content (at most 80 characters, counted), contact and submit.
 */
@Route(path = "/base/feedback")
public class FeedbackActivity extends BaseActivity {
    public EditText contentEdit;
    public EditText contactEdit;
    public TextView textCountView;
    public View submitButton;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(LayoutRes.base_lib_activity_feedback);
        // All four views are stored before any handler is made, so every handler receives an
        // activity whose fields are already set.
        contentEdit = findViewById(R.id.et_feedback_content);
        contactEdit = findViewById(R.id.et_feedback_contact);
        textCountView = findViewById(R.id.tv_feedback_count);
        submitButton = findViewById(R.id.bt_feedback_submit);
        ((TitleBar) findViewById(R.id.title_bar_feedback)).setTitleBarListener(new FeedbackTitleBarListener(this));
        contentEdit.addTextChangedListener(new FeedbackTextWatcher(this));
        submitButton.setOnClickListener(new FeedbackSubmitListener(this));
    }
}
