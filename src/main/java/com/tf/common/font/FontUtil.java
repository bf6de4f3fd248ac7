package com.tf.common.font;

import java.awt.Font;
import java.awt.FontMetrics;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;

public final class FontUtil {
  // Measures on an image's graphics, so that it works with no screen too.
  private static final Graphics2D GRAPHICS =
      new BufferedImage(1, 1, BufferedImage.TYPE_INT_RGB).createGraphics();

  private FontUtil() {
  }

  public static FontMetrics getFontMetrics(String name, int style, float size) {
    // The Font constructor takes only whole sizes, so a fractional size such as 10.5 is set
    // through deriveFont.
    Font font = new Font(name, style, 1).deriveFont(size);
    return GRAPHICS.getFontMetrics(font);
  }
}
