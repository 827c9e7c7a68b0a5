/*
 * Stand-in for the swipe-open-helper library's touch helper (not served by any registry), written
 * from the project's callers over RecyclerView's own ItemTouchHelper. A row is never swiped away:
 * while the finger moves, the row holder's swipe view follows it, held within the sizes of the
 * views hidden at its sides; on release the row either springs back closed or stays open by the
 * full size of the uncovered side, and its holder is told. The helper remembers which adapter
 * positions are open, keeps recycled rows in their state, and closes rows on request.
 */
package atownsend.swipeopenhelper;

import android.graphics.Canvas;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.view.ViewCompat;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

public class SwipeOpenItemTouchHelper {

  private static final int START_OPEN = 1;
  private static final int END_OPEN = 2;
  private static final long SETTLE_DURATION_MS = 200;

  private final SimpleCallback mCallback;
  private final ItemTouchHelper mItemTouchHelper;
  /**
   * Open rows by adapter position, with the side that is open.
   */
  private final Map<Integer, Integer> mOpenPositions = new HashMap<>();
  @Nullable
  private RecyclerView mRecyclerView;
  /**
   * The row under the finger, and where its swipe view stood when the swipe began.
   */
  @Nullable
  private BaseSwipeOpenViewHolder mSwiping;
  private float mSwipeStartTranslation;

  private final RecyclerView.OnChildAttachStateChangeListener mAttachListener =
      new RecyclerView.OnChildAttachStateChangeListener() {
        @Override
        public void onChildViewAttachedToWindow(@NonNull View view) {
          // A recycled row shows the state of the position it now holds.
          if (mRecyclerView == null) {
            return;
          }
          RecyclerView.ViewHolder holder = mRecyclerView.getChildViewHolder(view);
          if (holder instanceof BaseSwipeOpenViewHolder) {
            BaseSwipeOpenViewHolder swipeHolder = (BaseSwipeOpenViewHolder) holder;
            View swipeView = swipeHolder.getSwipeView();
            swipeView.animate().cancel();
            swipeView.setTranslationX(openTranslation(swipeHolder,
                mOpenPositions.get(swipeHolder.getAdapterPosition())));
          }
        }

        @Override
        public void onChildViewDetachedFromWindow(@NonNull View view) {
        }
      };

  public SwipeOpenItemTouchHelper(@NonNull SimpleCallback callback) {
    mCallback = callback;
    mItemTouchHelper = new ItemTouchHelper(new TouchCallback());
  }

  /**
   * Starts handling swipes on the list's rows; null detaches from the current list.
   */
  public void attachToRecyclerView(@Nullable RecyclerView recyclerView) {
    if (mRecyclerView == recyclerView) {
      return;
    }
    if (mRecyclerView != null) {
      mRecyclerView.removeOnChildAttachStateChangeListener(mAttachListener);
    }
    mOpenPositions.clear();
    mRecyclerView = recyclerView;
    mItemTouchHelper.attachToRecyclerView(recyclerView);
    if (recyclerView != null) {
      recyclerView.addOnChildAttachStateChangeListener(mAttachListener);
    }
  }

  /**
   * Slides the row at this adapter position closed; a position that is not open is left alone.
   */
  public void closeOpenPosition(int position) {
    if (mOpenPositions.remove(position) == null || mRecyclerView == null) {
      return;
    }
    RecyclerView.ViewHolder holder = mRecyclerView.findViewHolderForAdapterPosition(position);
    if (holder instanceof BaseSwipeOpenViewHolder) {
      ((BaseSwipeOpenViewHolder) holder).getSwipeView().animate()
          .translationX(0f).setDuration(SETTLE_DURATION_MS).start();
    }
  }

  public void closeAllOpenPositions() {
    for (Integer position : new ArrayList<>(mOpenPositions.keySet())) {
      closeOpenPosition(position);
    }
  }

  private boolean isRtl() {
    return mRecyclerView != null
        && ViewCompat.getLayoutDirection(mRecyclerView) == ViewCompat.LAYOUT_DIRECTION_RTL;
  }

  /**
   * Where the swipe view stands with the end side uncovered: to the left in a left-to-right
   * layout, to the right in a right-to-left one.
   */
  private float endTranslation(BaseSwipeOpenViewHolder holder) {
    return isRtl() ? holder.getEndHiddenViewSize() : -holder.getEndHiddenViewSize();
  }

  private float startTranslation(BaseSwipeOpenViewHolder holder) {
    return isRtl() ? -holder.getStartHiddenViewSize() : holder.getStartHiddenViewSize();
  }

  private float openTranslation(BaseSwipeOpenViewHolder holder, @Nullable Integer side) {
    if (side == null) {
      return 0f;
    }
    return side == END_OPEN ? endTranslation(holder) : startTranslation(holder);
  }

  /**
   * After the finger lifts: a side uncovered by at least half its size opens fully, anything less
   * closes. A side that becomes open tells the holder first and is recorded after that, so a
   * caller that closes the open rows from that call leaves this one open.
   */
  private void settle(BaseSwipeOpenViewHolder holder) {
    View swipeView = holder.getSwipeView();
    float translation = swipeView.getTranslationX();
    float end = endTranslation(holder);
    float start = startTranslation(holder);
    Integer side = null;
    float target = 0f;
    if (end != 0f && Math.signum(translation) == Math.signum(end)
        && Math.abs(translation) >= Math.abs(end) / 2) {
      side = END_OPEN;
      target = end;
    } else if (start != 0f && Math.signum(translation) == Math.signum(start)
        && Math.abs(translation) >= Math.abs(start) / 2) {
      side = START_OPEN;
      target = start;
    }
    swipeView.animate().translationX(target).setDuration(SETTLE_DURATION_MS).start();

    int position = holder.getAdapterPosition();
    if (position == RecyclerView.NO_POSITION) {
      return;
    }
    if (side == null) {
      mOpenPositions.remove(position);
    } else if (!side.equals(mOpenPositions.get(position))) {
      if (side == END_OPEN) {
        holder.notifyEndOpen();
      } else {
        holder.notifyStartOpen();
      }
      mOpenPositions.put(position, side);
    }
  }

  /**
   * Drives ItemTouchHelper so that it only tracks the finger: no swipe ever completes, the item
   * view itself never moves, and the swipe view is placed here instead.
   */
  private class TouchCallback extends ItemTouchHelper.Callback {

    @Override
    public int getMovementFlags(@NonNull RecyclerView recyclerView,
        @NonNull RecyclerView.ViewHolder viewHolder) {
      if (!(viewHolder instanceof BaseSwipeOpenViewHolder)) {
        return 0;
      }
      return mCallback.getMovementFlags(recyclerView, viewHolder);
    }

    @Override
    public boolean onMove(@NonNull RecyclerView recyclerView,
        @NonNull RecyclerView.ViewHolder viewHolder, @NonNull RecyclerView.ViewHolder target) {
      return false;
    }

    @Override
    public void onSwiped(@NonNull RecyclerView.ViewHolder viewHolder, int direction) {
      // Not reached: the threshold and escape velocity below can never be passed.
    }

    @Override
    public float getSwipeThreshold(@NonNull RecyclerView.ViewHolder viewHolder) {
      return Float.MAX_VALUE;
    }

    @Override
    public float getSwipeEscapeVelocity(float defaultValue) {
      return Float.MAX_VALUE;
    }

    @Override
    public void onSelectedChanged(@Nullable RecyclerView.ViewHolder viewHolder, int actionState) {
      super.onSelectedChanged(viewHolder, actionState);
      if (actionState == ItemTouchHelper.ACTION_STATE_SWIPE
          && viewHolder instanceof BaseSwipeOpenViewHolder) {
        mSwiping = (BaseSwipeOpenViewHolder) viewHolder;
        View swipeView = mSwiping.getSwipeView();
        swipeView.animate().cancel();
        mSwipeStartTranslation = swipeView.getTranslationX();
      } else if (actionState == ItemTouchHelper.ACTION_STATE_IDLE && mSwiping != null) {
        BaseSwipeOpenViewHolder released = mSwiping;
        mSwiping = null;
        settle(released);
      }
    }

    @Override
    public void onChildDraw(@NonNull Canvas c, @NonNull RecyclerView recyclerView,
        @NonNull RecyclerView.ViewHolder viewHolder, float dX, float dY, int actionState,
        boolean isCurrentlyActive) {
      if (actionState != ItemTouchHelper.ACTION_STATE_SWIPE
          || !(viewHolder instanceof BaseSwipeOpenViewHolder)) {
        super.onChildDraw(c, recyclerView, viewHolder, dX, dY, actionState, isCurrentlyActive);
        return;
      }
      // After release ItemTouchHelper animates dX back to zero; settle moves the view then.
      if (!isCurrentlyActive) {
        return;
      }
      BaseSwipeOpenViewHolder holder = (BaseSwipeOpenViewHolder) viewHolder;
      float end = endTranslation(holder);
      float start = startTranslation(holder);
      float min = Math.min(0f, Math.min(end, start));
      float max = Math.max(0f, Math.max(end, start));
      float translation = Math.max(min, Math.min(max, mSwipeStartTranslation + dX));
      holder.getSwipeView().setTranslationX(translation);
    }
  }

  /**
   * Says in which directions a row may be swiped open (ItemTouchHelper.START, END, LEFT, RIGHT).
   */
  public static class SimpleCallback {
    private final int mSwipeDirs;

    public SimpleCallback(int swipeDirs) {
      mSwipeDirs = swipeDirs;
    }

    /**
     * Flags for ItemTouchHelper: no dragging, and swiping in the given directions. Return 0 to
     * keep a row from being swiped.
     */
    public int getMovementFlags(@NonNull RecyclerView recyclerView,
        @NonNull RecyclerView.ViewHolder viewHolder) {
      return ItemTouchHelper.Callback.makeMovementFlags(0, mSwipeDirs);
    }
  }
}
