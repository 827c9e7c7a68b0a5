/*
 * Adapts CompoundButton check changes into calls on one shared Listener, tagging each call with a
 * fixed source id so one Listener can tell its widgets apart.
 */
package com.ralrivan.common.generated.callback;

import android.widget.CompoundButton;

public final class OnCheckedChangeListener implements CompoundButton.OnCheckedChangeListener {
    /**
     * Called without a null check, so it must be set for onCheckedChanged to work.
     */
    final Listener mListener;
    final int mSourceId;

    public interface Listener {
        void _internalCallbackOnCheckedChanged(int sourceId , CompoundButton compoundButton, boolean x);}
    public OnCheckedChangeListener(Listener listener, int sourceId) {
        this.mListener = listener;
        this.mSourceId = sourceId;
    }

    @Override
    public void onCheckedChanged(CompoundButton compoundButton, boolean x) {
        // Passes the new checked state through unchanged, with this adapter's id first.
        this.mListener._internalCallbackOnCheckedChanged(this.mSourceId , compoundButton, x);
    }
}
