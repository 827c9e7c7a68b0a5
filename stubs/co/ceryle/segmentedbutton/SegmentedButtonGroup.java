/*
 * Stand-in for co.ceryle's SegmentedButtonGroup, which no registry serves: a horizontal row of
 * SegmentedButton children of which exactly one is selected. A tap on a child selects it and
 * reports its index to the OnPositionChangedListener; setPosition selects from code without
 * reporting. Only the members the project calls are here.
 */
package co.ceryle.segmentedbutton;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

public class SegmentedButtonGroup extends LinearLayout {

    public interface OnPositionChangedListener {
        void onPositionChanged(int position);
    }

    private OnPositionChangedListener onPositionChangedListener;
    private int position = 0;

    public SegmentedButtonGroup(Context context) {
        this(context, null);
    }

    public SegmentedButtonGroup(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
    }

    @Override
    public void onViewAdded(View child) {
        super.onViewAdded(child);
        final int index = indexOfChild(child);
        child.setOnClickListener(v -> {
            int tapped = indexOfChild(v);
            setPosition(tapped, true);
            if (onPositionChangedListener != null) {
                onPositionChangedListener.onPositionChanged(tapped);
            }
        });
        child.setSelected(index == position);
    }

    public void setOnPositionChangedListener(OnPositionChangedListener listener) {
        this.onPositionChangedListener = listener;
    }

    /**
     * Selects the child at position and clears the others; animated is accepted for the callers'
     * sake, the selection changes at once.
     */
    public void setPosition(int position, boolean animated) {
        this.position = position;
        for (int i = 0; i < getChildCount(); i++) {
            getChildAt(i).setSelected(i == position);
        }
    }
}
