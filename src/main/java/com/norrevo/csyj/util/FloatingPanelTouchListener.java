/*
 * Moves the floating panel's view with the finger and treats a short touch as a tap. On down it
 * records the start point. On a move beyond the touch slop it cancels the tap and shifts the
 * view's FrameLayout margins. On up it either opens feedback or snaps the view to the nearer
 * horizontal edge.
 */
package com.norrevo.csyj.util;

import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.FrameLayout;

import com.norrevo.csyj.util2.AppUtils;

class FloatingPanelTouchListener implements android.view.View.OnTouchListener {

    final FloatingPanel panel;
    /**
     * Down position in the view's own coordinates; it is never updated during a move.
     */
    float downY;
    float downX;

    FloatingPanelTouchListener(FloatingPanel panel) {
        this.panel = panel;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN: {
                panel.tapCandidate = true;
                downX = event.getX();
                downY = event.getY();
                break;
            }
            case MotionEvent.ACTION_MOVE: {
                // The labeled do-while(false) acts as a block that break can leave early.
                useScreenTouchSlop:
                        do {
                            int screenTouchSlop = ViewConfiguration.get(panel.getPanel().getView().getContext()).getScaledTouchSlop();
                            // Movement under the slop on both axes keeps the gesture a possible
                            // tap and leaves the view in place.
                            if ( (Math.abs(event.getX() - downX) < screenTouchSlop)
                                    && (Math.abs(event.getY() - downY) < screenTouchSlop)) {
                                break useScreenTouchSlop;
                            }

                            panel.tapCandidate = false;

                            // The panel view must sit in a FrameLayout, or this cast fails.
                            FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) panel.getPanel().getView().getLayoutParams();
                            int maxHeight = panel.getPanel().getView().getContext().getResources().getDisplayMetrics().heightPixels;
                            int maxWidth = panel.getPanel().getView().getContext().getResources().getDisplayMetrics().widthPixels;
                            float distanceY = event.getY() - downY;
                            float distanceX = event.getX() - downX;
                            // Screen y grows downward, so dragging down 20 px turns a bottomMargin
                            // of 300 into 280.
                            int lastPositionY = (int)(params.bottomMargin - distanceY);
                            int lastPositionX= (int)(params.leftMargin + distanceX);
                            // Clamped between 0 and the screen height minus 80 dp, keeping the
                            // panel on screen; leftMargin is likewise clamped to the screen width
                            // minus the params width.
                            params.bottomMargin = Math.min(Math.max(0, lastPositionY), maxHeight - AppUtils.dpToPx(panel.getPanel().getView().getContext(), 80.0F));
                            params.leftMargin = Math.min(Math.max(0, lastPositionX), maxWidth - params.width);//现在是随手指跑的左边距
                            panel.getPanel().getView().setLayoutParams(params);
                            FloatingPanel.savedLeftMargin = params.leftMargin;
                            FloatingPanel.savedBottomMargin = params.bottomMargin;

                        } while (false);

                break;
            }
            case MotionEvent.ACTION_UP:
                View v0 = panel.getPanel().getView();
                useScreenTouchSlop:
                do {
                    int screenTouchSlop = ViewConfiguration.get(panel.getPanel().getView().getContext()).getScaledTouchSlop();
                    // A tap needs the up point within the slop and no earlier move that cleared
                    // tapCandidate.
                    if ( (Math.abs(event.getX() - downX) < screenTouchSlop)
                            && (Math.abs(event.getY() - downY) < screenTouchSlop)
                            &&panel.tapCandidate) {

                        Navigator.openFeedBack(panel.getPanel().getView().getContext());
                        break useScreenTouchSlop;
                    }

                    // snap the panel to the nearer screen edge
                    int towardX = 0;
                    int width = v0.getContext().getResources().getDisplayMetrics().widthPixels;
                    FrameLayout.LayoutParams params0 = (FrameLayout.LayoutParams) v0.getLayoutParams();

                    // On a 1080 px wide screen, a leftMargin of 600 passes 540 and snaps to 1080
                    // minus the view width; 540 or less snaps to 0.
                    if (params0.leftMargin > width/2) {//向右滑动
                        towardX = width - v0.getWidth();
                    } else {//向左滑动
                        towardX = 0;
                    }
                    params0.leftMargin = towardX;
                    v0.setLayoutParams(params0);

                    FloatingPanel.savedLeftMargin = params0.leftMargin;

                } while (false);

                break;
        }
        // Consuming every event keeps the move and up events flowing to this listener.
        return true;
    }


}
