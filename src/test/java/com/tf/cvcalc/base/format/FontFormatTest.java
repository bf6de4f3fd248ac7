/*
 * Checks a font format's attributes and flag bits, how its size is clamped and rounded, the AWT
 * font and metrics it builds, and which fields count in equality and in its text.
 */
package com.tf.cvcalc.base.format;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import java.awt.Font;
import org.junit.Test;

public class FontFormatTest {
  private static final byte B0 = 0;

  @Test
  public void attributes() {
    // Arguments run name, size, colour, bold, italic, underline, outline and family, as the
    // getters confirm.
    FontFormat f = new FontFormat("Arial", 10F, (byte) 3, true, true, (byte) 1, true, (byte) 2);
    assertEquals("Arial", f.getName());
    assertEquals(3, f.getColor());
    assertTrue(f.isBold() && f.isItalic() && f.isOutline() && f.hasFlagTwo());
    assertFalse(f.hasFlagOne() || f.isStrike() || f.isDoubleUnderline());
    assertEquals(1, f.getUnderline());
    assertEquals(2, f.getFamily());

    f.setStrike(true);
    f.setDoubleUnderline(true);
    f.setUnderline((byte) 34);
    assertTrue(f.isStrike() && f.isDoubleUnderline());
    assertEquals(34, f.getUnderline());
    // Low bits 1 turn flag one on and flag two off, and bold is kept.
    f.setLowBits((byte) 1);
    assertTrue(f.hasFlagOne() && f.isBold());
    assertFalse(f.hasFlagTwo());
    f.setBold(false);
    f.setItalic(false);
    f.setOutline(false);
    f.setStrike(false);
    assertFalse(f.isBold() || f.isItalic() || f.isOutline() || f.isStrike());
    assertEquals(Font.PLAIN, f.getStyleBits());

    // In this nine-argument form the last byte is read back as the family.
    FontFormat g = new FontFormat("Arial", 10F, B0, false, true, B0, false, B0, (byte) 5);
    assertEquals(5, g.getFamily());
    assertEquals(Font.ITALIC, g.getStyleBits());
    // Here the two trailing booleans set flag one and flag two.
    FontFormat h = new FontFormat("Arial", 10F, B0, false, false, (byte) 33, false, true, true);
    assertTrue(h.hasFlagOne() && h.hasFlagTwo());
    assertEquals(33, h.getUnderline());
  }

  @Test
  public void sizeKeptWithin0To409() {
    // Sizes are held from 0 to 409: -1 becomes 0 and 500 becomes 409.
    FontFormat f = new FontFormat("Arial", -1F, B0, false, false, B0, false, B0);
    assertEquals(0F, f.getSize(), 0F);
    f.setSize(500F);
    assertEquals(409F, f.getSize(), 0F);
    // 10.5 rounds up to 11, and 11.004 shows as 11 with no decimals.
    f.setSize(10.5F);
    assertEquals(11, f.getRoundedSize());
    f.setSize(11.004F);
    assertEquals("11", f.getSizeText());
  }

  @Test
  public void fontOnScreen() {
    FontFormat f = new FontFormat("Dialog", 12F, B0, true, false, B0, false, B0);
    // 12 points give 16 pixels at scale 1, that is four thirds of a pixel per point, and
    // getFont(2F) doubles this to 32.
    assertEquals(16F, FontFormat.toPixels(12F, 1F), 1e-4F);
    Font font = f.getFont();
    assertEquals("Dialog", font.getName());
    assertTrue(font.isBold());
    assertEquals(16F, font.getSize2D(), 1e-4F);
    assertEquals(32F, f.getFont(2F).getSize2D(), 1e-4F);
    assertTrue(f.getMetrics().getHeight() > 0);
    // The metrics must be measured on the same font that getFont returns.
    assertEquals(font, f.getMetrics().getFont());
  }

  @Test
  public void lowStyleBitsMakeTheFontSmaller() {
    FontFormat one = new FontFormat("Dialog", 12F, B0, true, false, B0, false, true, false);
    // From the 16-pixel base, the first flag shrinks the size to 10.72, a factor of 0.67, and the
    // second flag with underline 33 shrinks it to 11.84, a factor of 0.74.
    assertEquals(10.72F, one.getFont().getSize2D(), 1e-4F);
    FontFormat two = new FontFormat("Dialog", 12F, B0, true, false, (byte) 33, false, false, true);
    assertEquals(11.84F, two.getFont().getSize2D(), 1e-4F);
  }

  @Test
  public void copyAndCompare() {
    FontFormat f = new FontFormat("Arial", 10F, (byte) 3, true, true, (byte) 1, false, B0);
    f.setStrike(true);
    FontFormat clone = (FontFormat) f.clone();
    assertEquals(f, clone);
    assertEquals(f.hashCode(), clone.hashCode());
    // Strike is left out of the text, yet the next step shows it still counts in equals.
    assertEquals("name=Arial, size=10.0, color=3, underline=1, bold=true, italic=true, family=2",
        clone.toString());
    clone.setStrike(false);
    assertNotEquals(f, clone);
    FontFormat other = (FontFormat) f.clone();
    other.setFamily((byte) 1);
    assertNotEquals(f, other);
  }
}
