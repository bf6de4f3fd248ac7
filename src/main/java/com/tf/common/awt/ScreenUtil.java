package com.tf.common.awt;

import java.awt.HeadlessException;
import java.awt.Toolkit;

public final class ScreenUtil {
  private static final int DEFAULT_DPI = 96;

  private ScreenUtil() {
  }

  // The screen's dots per inch, or 96 where there is no screen.
  public static int getScreenResolution() {
    try {
      return Toolkit.getDefaultToolkit().getScreenResolution();
    } catch (HeadlessException e) {
      return DEFAULT_DPI;
    }
  }
}
