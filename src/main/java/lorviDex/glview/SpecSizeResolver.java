/*
 * Measures a view at exactly the sizes carried in its two MeasureSpecs and ignores their modes, so
 * an AT_MOST 500 spec gives 500.
 */
package lorviDex.glview;

import android.view.View;

public final class SpecSizeResolver implements SizeFactory {

  @Override
  public final Size createSize(int widthSpec, int heightSpec) {
    int widthSize = View.MeasureSpec.getSize(widthSpec);
    int heightSize = View.MeasureSpec.getSize(heightSpec);
    return new Size(widthSize, heightSize);
  }
}
