/*
 * Adapts Android's View.OnClickListener to one shared Listener, forwarding each click with the
 * integer source id given at construction so a single listener can tell which source fired.
 */
package com.veldedex.tilemaker.generated.callback;

public final class OnClickListener implements android.view.View.OnClickListener {
    final OnClickListener.Listener mListener;
    final int mSourceId;
    public OnClickListener(OnClickListener.Listener listener, int sourceId) {
        this.mListener = listener;
        this.mSourceId = sourceId;
    }

    @Override
    public void onClick(android.view.View callbackArg_0) {
        // The listener receives the clicked view along with the stored id, so it can pick the
        // matching handler.
        this.mListener._internalCallbackOnClick(mSourceId, callbackArg_0);
    }

    public interface Listener {
        public void _internalCallbackOnClick(int sourceId, android.view.View callbackArg_0);
    }
}
