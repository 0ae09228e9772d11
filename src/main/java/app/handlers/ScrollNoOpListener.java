/*
 * A shared singleton scroll listener whose callback is empty, so attaching it adds no behaviour to
 * scrolling.
 */
package app.handlers;

import android.view.View;

public final class ScrollNoOpListener implements View.OnScrollChangeListener {
  public static final ScrollNoOpListener INSTANCE = new ScrollNoOpListener();

  @Override
  public final void onScrollChange(View v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
  }
}
