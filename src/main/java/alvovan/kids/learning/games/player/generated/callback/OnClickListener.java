/*
 * Adapts a View click to the single Listener given at construction: each instance keeps a fixed
 * source id and passes it, with the clicked View, to _internalCallbackOnClick.
 */
package alvovan.kids.learning.games.player.generated.callback;

public final class OnClickListener implements android.view.View.OnClickListener{
    final Listener mListener;
    final int mSourceId;
    public interface Listener {
        void _internalCallbackOnClick(int sourceId, android.view.View callbackArg_0);
    }
    public OnClickListener(Listener listener, int sourceId) {
        this.mListener = listener;
        this.mSourceId = sourceId;
    }
    @Override
    public void onClick(android.view.View view) {
        this.mListener._internalCallbackOnClick(mSourceId , view);
    }
}
