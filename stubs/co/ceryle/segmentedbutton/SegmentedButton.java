/*
 * Stand-in for co.ceryle's SegmentedButton, which no registry serves: one labelled segment of a
 * SegmentedButtonGroup. It is a text view whose selected state the group sets, so a state-list
 * background and text colour show which segment is chosen.
 */
package co.ceryle.segmentedbutton;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;

import androidx.appcompat.widget.AppCompatTextView;

public class SegmentedButton extends AppCompatTextView {

    public SegmentedButton(Context context) {
        this(context, null);
    }

    public SegmentedButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        setGravity(Gravity.CENTER);
        setClickable(true);
    }
}
