/*
 * Outer vertical list whose bottom item holds a nested ChildRecyclerView, supplied through
 * ChildProvider, and which decides for each gesture whether the outer or the inner list scrolls.
 * isAtBottom is the hinge: the layout manager's canScrollVertically, onInterceptTouchEvent and
 * onTouchEvent all consult it. Once only the last item shows, vertical motion goes to the child
 * until the child is back at its top. Shared state is touchOwner, reset on each ACTION_DOWN, and
 * state, whose COLLAPSED and EXPANDED changes are mirrored into the listener's fragment.
 * initLayoutManager must run before touches arrive, since interception reads the layout manager
 * without a null check.
 */
package com.dorromex.baselib.widget.nestrecyclerview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.core.base.dialog.panel.ItemKind;
import app.core.base.dialog.panel.PanelStates;
import app.core.base.dialog.panel.PanelStates.PanelState;
import app.weather.home.ui.WeatherAdapterCallback;

public class ParentRecyclerView extends RecyclerView {

    public int activePointerId;
    public int touchSlop;
    /**
     * Rounded coordinates of the latest down; they are not updated on move, so intercept distances
     * are measured from the down point.
     */
    public int lastX;
    public int lastY;
    public ChildProvider childProvider;
    /**
     * When true the layout manager scrolls as a plain list; onTouchEvent clears it once the list
     * reaches its bottom.
     */
    public boolean parentScrollLocked = false;
    public PanelState state = PanelState.IDLE;
    public PanelStates stateListener = null;
    public EnableChecker enableChecker = null;
    /**
     * Receiver of the current gesture: DEF after each down, CHILD once the child takes over,
     * PARENT when it hands back.
     */
    public ItemKind touchOwner = ItemKind.DEF;

    public ParentRecyclerView(@NonNull Context context) {
        super(context);
        initTouchSlop();
    }

    public ParentRecyclerView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initTouchSlop();
    }

    public final ChildRecyclerView getChildRecyclerView() {
        if (childProvider != null) {
            return childProvider.getChild();
        }
        return null;
    }

    public final void initTouchSlop() {
        touchSlop = ViewConfiguration.get(getContext()).getScaledTouchSlop();
    }

    /**
     * Only a real change is applied. The listener must be a WeatherAdapterCallback or the cast
     * throws, and states other than COLLAPSED and EXPANDED update the field without touching the
     * fragment flag.
     */
    public final void setState(PanelState state){
        if (this.state != state) {
            if (stateListener != null) {
                // Mirror the expanded/collapsed state onto the listener's host
                WeatherAdapterCallback callback = (WeatherAdapterCallback) stateListener;
                if (state == PanelState.COLLAPSED) {
                    callback.fragment.expanded = false;
                } else if (state == PanelState.EXPANDED) {
                    callback.fragment.expanded = true;
                }
            }
            this.state = state;
        }
    }

    public boolean isAtBottom() {
        LinearLayoutManager layoutManager = (LinearLayoutManager) getLayoutManager();
        if (layoutManager == null) {
            return false;
        }
        int last = layoutManager.findLastVisibleItemPosition();
        int first = layoutManager.findFirstVisibleItemPosition();
        // True only when a single item fills the view and it is the last one but not the first:
        // with 5 items and first = last = 4 it is true, while with 1 item first is 0, so it is
        // false.
        return first > 0 && last == first && last == layoutManager.getItemCount() - 1;
    }

    public void initLayoutManager(Context context) {
        setLayoutManager(new LinearLayoutManager(context) {

            @Override
            public int getExtraLayoutSpace(State state) {
                // Lays out 100 extra pixels beyond the visible area.
                return 100;
            }

            @Override
            public boolean canScrollVertically() {
                if (parentScrollLocked) {
                    return super.canScrollVertically();
                }
                if (!isAtBottom()) {
                    return super.canScrollVertically();
                }
                // At the bottom the outer list scrolls only when the child is missing or already
                // at its top, so a child that can still scroll up keeps the gesture.
                ChildRecyclerView childRv = getChildRecyclerView();
                return childRv == null || !childRv.canScrollVertically(-1);
            }

            @Override
            public boolean supportsPredictiveItemAnimations() {
                return false;
            }

            @Override
            public int scrollVerticallyBy(int dy, RecyclerView.Recycler recycler, RecyclerView.State state) {
                // An exception here is printed and counted as zero pixels scrolled.
                int scrollVerticallyBy = 0;
                try {
                    scrollVerticallyBy = super.scrollVerticallyBy(dy, recycler, state);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                return scrollVerticallyBy;
            }

            @Override
            public void onLayoutChildren(RecyclerView.Recycler recycler, State state) {
                try {
                    super.onLayoutChildren(recycler, state);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void addDisappearingView(View child) {
                try {
                    super.addDisappearingView(child);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    public boolean isCollapsed() {
        return state == PanelState.COLLAPSED;
    }

    public void setChangeListener(PanelStates stateListener) {
        this.stateListener = stateListener;
    }

    public void setEnableListener(EnableChecker enableChecker) {
        this.enableChecker = enableChecker;
    }


    @Override
    public void setScrollingTouchSlop(int scrollingTouchSlopDefault) {
        ViewConfiguration vc = ViewConfiguration.get(getContext());
        // Copies the slop that RecyclerView will use into touchSlop, which onInterceptTouchEvent
        // compares against; any other value leaves touchSlop unchanged.
        switch (scrollingTouchSlopDefault) {
            case TOUCH_SLOP_DEFAULT:
                touchSlop = vc.getScaledTouchSlop();
                break;
            case TOUCH_SLOP_PAGING:
                touchSlop = vc.getScaledPagingTouchSlop();
                break;
            default:
                break;
        }
        super.setScrollingTouchSlop(scrollingTouchSlopDefault);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent e) {
        // These go through the overridden canScrollVertically, so at the bottom with a child that
        // can scroll, vertical moves are not intercepted.
        boolean canScrollHorizontally = getLayoutManager().canScrollHorizontally();
        boolean canScrollVertically = getLayoutManager().canScrollVertically();
        int action = e.getActionMasked();
        final int actionIndex = e.getActionIndex();
        switch (action) {
            case MotionEvent.ACTION_DOWN:
                activePointerId = e.getPointerId(0);
                lastX = (int) (e.getX() + 0.5f);
                lastY = (int) (e.getY() + 0.5f);
                return super.onInterceptTouchEvent(e);
            case MotionEvent.ACTION_POINTER_DOWN:
                activePointerId = e.getPointerId(actionIndex);
                lastX = (int) (e.getX(actionIndex) + 0.5f);
                lastY = (int) (e.getY(actionIndex) + 0.5f);
                return super.onInterceptTouchEvent(e);
            case MotionEvent.ACTION_MOVE:
                final int index = e.findPointerIndex(activePointerId);
                // The tracked pointer is not in this event, so nothing is intercepted.
                if (index < 0) {
                    return false;
                }
                final int x = (int) (e.getX(index) + 0.5f);
                final int y = (int) (e.getY(index) + 0.5f);
                if (getScrollState() == SCROLL_STATE_DRAGGING) {
                    return super.onInterceptTouchEvent(e);
                }
                final int dx = x - lastX;
                final int dy = y - lastY;
                // Intercepts only along a scrollable axis, when the move passes the slop and
                // outweighs the other axis: with touchSlop 8, dy 12 and dx 3, the vertical test
                // passes.
                boolean touchXMove = canScrollHorizontally && Math.abs(dx) > touchSlop && Math.abs(dx) > Math.abs(dy);
                boolean touchYMove = canScrollVertically && Math.abs(dy) > touchSlop && Math.abs(dy) > Math.abs(dx);
                return touchXMove || touchYMove;
            default:
                return super.onInterceptTouchEvent(e);
        }
    }




    @Override
    public boolean onNestedPreFling(View target, float velocityX, float velocityY) {
        // Returning false leaves each fling from a nested child to the child itself.
        return false;
    }


    @Override
    public boolean dispatchNestedFling(float velocityX, float velocityY, boolean consumed) {
        // Flings of this list are not passed on to nested-scrolling ancestors.
        return false;
    }

    @Override
    public boolean onTouchEvent(MotionEvent e) {
        // At the bottom and unable to scroll further down, the event is also sent to the child,
        // which now owns the gesture, and the panel counts as collapsed.
        if (isAtBottom()) {
            parentScrollLocked = false;
            if (!canScrollVertically(1)) {
                ViewGroup childRv = getChildRecyclerView();
                if (childRv != null) {
                    setState(PanelState.COLLAPSED);
                    touchOwner = ItemKind.CHILD;
                    childRv.dispatchTouchEvent(e);
                }
            }
        } else {
            // Leaving the bottom while the child owned the gesture hands it back. touchOwner is
            // switched before re-dispatching so the nested call does not take this branch again.
            if (touchOwner == ItemKind.CHILD){
                touchOwner = ItemKind.PARENT;
                setState(PanelState.EXPANDED);
                dispatchTouchEvent(e);
            }
        }
        boolean onTouchEvent = false;
        try {
            // The event still reaches the base class in both branches; its exceptions are printed
            // and the event is reported as not consumed.
            onTouchEvent = super.onTouchEvent(e);
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        return onTouchEvent;
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent e) {
        if (enableChecker != null) {
            // When the checker reports true, the event is reported consumed and reaches neither
            // this view nor its children.
            if (enableChecker.isEnabled()) {
                return true;
            }
        }
        int action = e.getAction();
        // A new gesture resets ownership and halts any running scroll in both lists, so it starts
        // from rest.
        if (action == MotionEvent.ACTION_DOWN) {
            touchOwner = ItemKind.DEF;
            stopScroll();
            RecyclerView childRv = getChildRecyclerView();
            if (childRv != null) {
                childRv.stopScroll();
            }
        }
        boolean dispatchTouchEvent = false;
        try {
            dispatchTouchEvent = super.dispatchTouchEvent(e);
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        return dispatchTouchEvent;
    }

    public interface EnableChecker {
        boolean isEnabled();

    }

    public interface ChildProvider {
        ChildRecyclerView getChild();
    }

}
