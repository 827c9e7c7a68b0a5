/*
 * Turns View clicks into calls on a shared Listener, prefixed with a fixed source id that tells
 * that Listener which view fired.
 */
package com.ralrivan.common.generated.callback;

import android.view.View;

public final class OnClickListener implements android.view.View.OnClickListener {
    /**
     * Must not be null, as onClick calls it unchecked.
     */
    final Listener mListener;
    final int mSourceId;

    public interface Listener {
        void _internalCallbackOnClick(int sourceId , android.view.View view);}
    public OnClickListener(Listener listener, int sourceId) {
        this.mListener = listener;
        this.mSourceId = sourceId;
    }

    @Override
    public void onClick(android.view.View view) {
        // The same Listener can receive clicks from many adapters, distinguished only by
        // mSourceId.
        this.mListener._internalCallbackOnClick(this.mSourceId , view);
    }
}
