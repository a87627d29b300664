package app.util;

import android.app.Activity;
import android.graphics.Rect;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.FrameLayout;

public class SoftInputAdjuster {

  // Resizes the activity's content view so the soft keyboard does not cover it.
  // Use: create(activity).addLayoutListener() once the content view is set.

  private Activity activity;
  private View contentView;
  private FrameLayout.LayoutParams rootViewLayout;
  private int usableHeightPrevious;

  public SoftInputAdjuster(Activity activity) {
    this.activity = activity;
  }

  /**
   * 作用：让Activity在弹出键盘后不遮挡输入框
   */
  public static SoftInputAdjuster create(Activity activity) {
    // Each call returns a new adjuster; no static reference keeps the activity alive.
    return new SoftInputAdjuster(activity);
  }

  /**
   * 布局变化（如键盘弹出或隐藏）时调用此方法。
   */
  private void possiblyResizeContent() {
    int usableHeightNow = computeVisibleHeight();
    // Acting only on a change matters because requestLayout fires the layout listener again.
    if (usableHeightNow != usableHeightPrevious) {
      int usableHeightSansKeyboard = contentView.getRootView().getHeight();
      int heightDifference = usableHeightSansKeyboard - usableHeightNow;
      // A shrink of more than a quarter counts as the keyboard showing: root 2000 and visible 1200
      // give a difference of 800, above 500, so the height becomes 1200.
      if (heightDifference > (usableHeightSansKeyboard / 4)) {
        // keyboard probably just became visible
        rootViewLayout.height = usableHeightSansKeyboard - heightDifference;
      } else {
        // keyboard probably just became hidden
        rootViewLayout.height = usableHeightSansKeyboard;
      }
      contentView.requestLayout();
      usableHeightPrevious = usableHeightNow;
    }
  }

  private int computeVisibleHeight() {
    Rect rect = new Rect();
    contentView.getWindowVisibleDisplayFrame(rect);
    // Height of the window frame left visible, excluding what the keyboard covers.
    return (rect.bottom - rect.top);
  }

  /**
   * 初始化键盘监听
   */
  public void addLayoutListener() {
    // The content view must already be set, or getChildAt(0) returns null and the next line fails.
    final FrameLayout content = (FrameLayout) activity.findViewById(android.R.id.content);
    contentView = content.getChildAt(0);
    // The listener runs after this method returns, so rootViewLayout is assigned before first use.
    contentView.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
      public void onGlobalLayout() {
        possiblyResizeContent();
      }
    });
    //获取view的布局参数
    rootViewLayout = (FrameLayout.LayoutParams) contentView.getLayoutParams();
  }
}
