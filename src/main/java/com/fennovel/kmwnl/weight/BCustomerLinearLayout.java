/*
 * Watches horizontal drags in two roles. As a parent, it takes the gesture from its children once
 * the finger passes the touch slop. As its own touch listener, it uses the release to step the
 * calendar back a day, forward a day, or treat the gesture as a plain touch. downX is recorded in
 * onInterceptTouchEvent and read in onTouch. That works because a ViewGroup runs interception on
 * every ACTION_DOWN. The registered listener must be an AlmanacInfoListener, since it is cast to
 * one.
 */
package com.fennovel.kmwnl.weight;

import android.content.Context;
import android.util.AttributeSet;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.LinearLayout;

import com.fennovel.kmwnl.module.calendar.adapter.viewholder.NewAlmanacInfoViewHolder;

import app.storage.DisposableManager;
import app.data.IntBox;
import app.calendar.click.AlmanacInfoListener;
import app.almanac.ui.CalendarManager;
import io.reactivex.rxjava3.subjects.Subject;

/**
 * Turns a horizontal swipe into a CalendarManager day step, an IntBox(1) on the bus and a
 * holder refresh. Short moves are still handled as normal touches.
 */
public class BCustomerLinearLayout extends LinearLayout implements View.OnTouchListener {

    private static final String TAG = "CustomerLinearLayout";

    /**
     * Cast to AlmanacInfoListener on every swipe, so any other implementation fails at that cast.
     */
    public OnGestureChangeListener mGestureListener;
    public boolean isDragging;
    public float downX;

    public BCustomerLinearLayout(Context context) {
        this(context, null);
    }

    public BCustomerLinearLayout(Context context, AttributeSet attrs) {
        super(context, attrs, 0);
        setOnTouchListener(this);
        // Being long-clickable makes super.onTouchEvent return true for the down event. The view
        // then keeps receiving the move and up events that onTouch reads.
        setLongClickable(true);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                downX = event.getX();
                isDragging = false;
                break;
            case MotionEvent.ACTION_MOVE:
                float candidateDx = Math.abs(downX - event.getX());
                // This uses the smaller touch slop, while the release test uses the paging slop.
                // Until interception returns true, it is checked on each move. Once it returns
                // true, the children get a cancel and the rest of the gesture goes to this view's
                // own touch handling.
                if (candidateDx >= ViewConfiguration.get(getContext()).getScaledTouchSlop()) {
                    isDragging = true;
                } else {
                    isDragging = false;
                }
                break;
            case MotionEvent.ACTION_UP:
                isDragging = false;
                break;
        }
        return isDragging;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                Log.e(TAG, "event down!");
                break;
            case MotionEvent.ACTION_UP:
                Log.e(TAG, "event : up");
                // dx is positive when the finger moved left. For example, down at 300 and up at
                // 100 gives dx 200, which is past the paging slop and means nextDay. Down at 100
                // and up at 300 gives -200, which means previousDay.
                float dx = downX - event.getX();
                Log.e(TAG, "dx:" + dx);
                if (dx < -ViewConfiguration.get(getContext()).getScaledPagingTouchSlop()) {
                    Log.e(TAG, "snap right");
                    if (mGestureListener != null) {
                        AlmanacInfoListener listener = (AlmanacInfoListener) mGestureListener;
                        Log.d("LLview", "\u5411\u53f3");
                        CalendarManager.getInstance().previousDay();
                        DisposableManager bus = DisposableManager.getInstance();
                        IntBox calendarEvent = new IntBox(1);
                        Subject<Object> subject = bus.subject;
                        // The event is sent after the date change and before the holder refresh.
                        // It is skipped silently when the bus has no subject.
                        if (subject != null) {
                            subject.onNext(calendarEvent);
                        }
                        listener.holder.refreshAlmanac();
                    }
                    // A swipe returns true even with no listener, so it is consumed without
                    // changing the day.
                    return true;
                } else if (dx > ViewConfiguration.get(getContext()).getScaledPagingTouchSlop()) {
                    Log.e(TAG, "snap left");
                    if (mGestureListener != null) {
                        AlmanacInfoListener listener = (AlmanacInfoListener) mGestureListener;
                        Log.d("LLview", "\u5411\u5de6");
                        CalendarManager.getInstance().nextDay();
                        DisposableManager bus = DisposableManager.getInstance();
                        IntBox calendarEvent = new IntBox(1);
                        Subject<Object> subject = bus.subject;
                        if (subject != null) {
                            subject.onNext(calendarEvent);
                        }
                        listener.holder.refreshAlmanac();
                    }
                    return true;
                } else {
                    Log.e(TAG, "snap click");
                    // Releases within the paging slop go to the standard View touch handling.
                    return super.onTouchEvent(event);
                }
            default:
                break;
        }
        // Down and move events also go to the standard handling. That handling returns true for
        // the down because the view is long-clickable.
        return super.onTouchEvent(event);
    }

    public void setOnGestureChangeListener(OnGestureChangeListener listener) {
        this.mGestureListener = listener;
    }

    /**
     * Declares no methods. The code's only use of it is the cast to AlmanacInfoListener.
     */
    public interface OnGestureChangeListener {
    }

}
