/*
 * Keeps its texts and the index of the one shown. showNext moves the index on modulo the count
 * and, when there are at least two texts, posts the shared next Runnable to run again later.
 * Attaching restarts that timer and detaching removes it, so nothing is pending while the view is
 * off-window.
 */
package com.dorromex.ad.core.textad.looperview;

import android.content.Context;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

/**
 * One line of text that shows its texts in turn, LOOP_MILLIS each, while attached.
 */
public class TextLooperView extends TextView {

    public static final long LOOP_MILLIS = 3000;

    public final List<CharSequence> texts = new ArrayList<>();
    public int index;
    /**
     * A single Runnable instance, so removeCallbacks can match it and cancel it.
     */
    public final Runnable next = this::showNext;

    public TextLooperView(Context context) {
        super(context);
        setSingleLine(true);
    }

    public void setTexts(List<? extends CharSequence> list) {
        texts.clear();
        texts.addAll(list);
        // -1 so that the showNext below moves to index 0, the first text.
        index = -1;
        // Drops any pending step so two timers never run at once.
        removeCallbacks(next);
        showNext();
    }

    public void showNext() {
        if (texts.isEmpty()) return;
        // With 3 texts the index runs 0, 1, 2, 0, and so on.
        index = (index + 1) % texts.size();
        setText(texts.get(index));
        // A single text stays in place, because nothing is posted.
        if (texts.size() > 1) postDelayed(next, LOOP_MILLIS);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        removeCallbacks(next);
        if (texts.size() > 1) postDelayed(next, LOOP_MILLIS);
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        removeCallbacks(next);
    }

    /**
     * Item and callback types of the looper's entries.
     */
    public interface Adapter {
        interface Item<T> {
        }

        interface Callback<T> {
        }
    }
}
