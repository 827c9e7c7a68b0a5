/*
 * Stand-in for the swipe-open-helper library's view holder (not served by any registry), written
 * from the project's callers. A row holder names the view that slides (getSwipeView) and how far
 * it may slide to uncover the views hidden at its start and end sides; SwipeOpenItemTouchHelper
 * moves that view and calls notifyStartOpen or notifyEndOpen once a side has been swiped open.
 */
package atownsend.swipeopenhelper;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

public abstract class BaseSwipeOpenViewHolder extends RecyclerView.ViewHolder {

  public BaseSwipeOpenViewHolder(@NonNull View itemView) {
    super(itemView);
  }

  /**
   * The view that follows the finger; the hidden views lie under it.
   */
  @NonNull
  public abstract View getSwipeView();

  /**
   * How far, in pixels, the swipe view moves to uncover the view at its start side.
   */
  public abstract float getStartHiddenViewSize();

  /**
   * How far, in pixels, the swipe view moves to uncover the view at its end side.
   */
  public abstract float getEndHiddenViewSize();

  /**
   * Called once the start side has been swiped open.
   */
  public void notifyStartOpen() {
  }

  /**
   * Called once the end side has been swiped open.
   */
  public void notifyEndOpen() {
  }
}
