/*
 * Describes a cell font: a name, a point size clamped to 0–409, a color byte, a family byte and
 * two packed flag bytes. styleFlags holds bold, italic, outline and two low bits, and
 * underlineFlags holds underline, strike and double underline. Constructors route through the
 * setters, so flags are built bit by bit, while setAll and the private constructors copy packed
 * bytes as given. getMetrics converts the size to pixels at a screen resolution read once at class
 * load, shrinks it when either low style bit is set, and asks FontUtil for metrics, from which
 * getFont is taken.
 */
package com.tf.cvcalc.base.format;

import com.tf.common.awt.ScreenUtil;
import com.tf.common.font.FontUtil;
import com.tf.cvcalc.base.util.CloneableObject;

import java.awt.Font;
import java.awt.FontMetrics;
import java.text.DecimalFormat;

public class FontFormat extends CloneableObject implements FontConstants {
  private float size;

  private byte color;

  /**
   * Stays 2 unless the family constructor, setAll or setFamily changes it.
   */
  private byte family = 2;

  private byte styleFlags;

  private byte underlineFlags;

  private String name;

  private static int dpi = 96;

  private static final int POINTS_PER_INCH = 72;

  static {
    // Replaces the default 96 once at class load; all instances share it through toPixels.
    dpi = ScreenUtil.getScreenResolution();
  }

  public FontFormat(String name, float size, byte color, boolean isBold, boolean isItalic,
      byte underlineFlags, boolean isOutline, byte alternateScheme) {
    setName(name);
    setSize(size);
    setColor(color);
    setBold(isBold);
    setItalic(isItalic);
    setUnderline(underlineFlags);
    setOutline(isOutline);
    // setLowBits ORs the value into bits 0–1 without masking it, so alternateScheme should be 0–3.
    setLowBits(alternateScheme);
  }

  public FontFormat(String name, float size, byte color, boolean isBold, boolean isItalic,
      byte underlineFlags, boolean isOutline, byte alternateScheme, byte family) {
    setName(name);
    setSize(size);
    setColor(color);
    setBold(isBold);
    setItalic(isItalic);
    setUnderline(underlineFlags);
    setOutline(isOutline);
    setLowBits(alternateScheme);
    setFamily(family);
  }

  public FontFormat(String name, float size, byte color, boolean isBold, boolean isItalic,
      byte underlineFlags, boolean isOutline, boolean isBefore, boolean isAfter) {
    setName(name);
    setSize(size);
    setColor(color);
    setBold(isBold);
    setItalic(isItalic);
    setOutline(isOutline);
    // Sets bits 0 and 1, the same pair that setLowBits writes.
    setFlagOne(isBefore);
    setFlagTwo(isAfter);
    setUnderline(underlineFlags);
  }

  private FontFormat(String name, float size, byte color, byte underlineFlags, byte styleFlags) {
    setAllNoFamily(name, size, color, underlineFlags, styleFlags);
  }

  private FontFormat(String name, float size, byte color, byte underlineFlags, byte styleFlags,
      byte family) {
    setAll(name, size, color, underlineFlags, styleFlags, family);
  }

  public void setAll(String name, float size, byte color, byte underlineFlags,
      byte styleFlags, byte family) {
    setName(name);
    setSize(size);
    setColor(color);
    // The flag bytes are copied raw, unlike the constructors that build them through setters,
    // while size still goes through clamping.
    this.underlineFlags = underlineFlags;
    this.styleFlags = styleFlags;
    this.family = family;
  }

  public void setAllNoFamily(String name, float size, byte color, byte underlineFlags, byte styleFlags) {
    setName(name);
    setSize(size);
    setColor(color);
    this.underlineFlags = underlineFlags;
    this.styleFlags = styleFlags;
  }

  public final Object clone() {
    return new FontFormat(name, size, color, underlineFlags, styleFlags, family);
  }

  public final FontMetrics getMetrics() {
    return getMetrics(1.0F);
  }

  public final FontMetrics getMetrics(float ratio) {
    float cellFontSize = computePixelSize(ratio);
    // The pixel size and the AWT style bits together key the FontUtil lookup; a ratio of 2.0
    // doubles the size.
    int styles = getStyleBits();

    return FontUtil.getFontMetrics(name, styles, cellFontSize);
  }

  public final Font getFont() {
    return getFont(1.0F);
  }

  public final Font getFont(float ratio) {
    return getMetrics(ratio).getFont();
  }

  public final String getName() {
    return name;
  }

  public final byte getColor() {
    return color;
  }

  public final int getRoundedSize() {
    // Sizes are never negative after setSize, so this rounds half up: 10.5 gives 11 and 10.4 gives
    // 10.
    return (int) (size + 0.5);
  }

  public final float getSize() {
    return size;
  }

  public final String getSizeText() {
    // Prints at most two decimals with no trailing zeros: 12.0 prints 12 and 10.25 prints 10.25.
    DecimalFormat df = new DecimalFormat("0.##");
    return df.format(size);
  }

  public final boolean isBold() {
    return (styleFlags & FLAG_4) == FLAG_4;
  }

  public final boolean isItalic() {
    return (styleFlags & FLAG_8) == FLAG_8;
  }

  public final boolean isStrike() {
    // Uses the same value 4 as bold, but in underlineFlags, so strike and bold never clash.
    return (underlineFlags & FLAG_4) == FLAG_4;
  }

  public final boolean isDoubleUnderline() {
    return (underlineFlags & FLAG_8) == FLAG_8;
  }

  public final int getStyleBits() {
    // Starts from Font.PLAIN (0); bold and italic together give Font.BOLD | Font.ITALIC.
    int styles = 0;
    if (isBold()) {
      styles = Font.BOLD;
    }
    if (isItalic()) {
      styles = styles | Font.ITALIC;
    }
    return styles;
  }

  public final byte getUnderline() {
    // 35 keeps bits 0, 1 and 5 and drops strike and double underline, so underlineFlags 45
    // (32+8+4+1) gives 33.
    return (byte) (underlineFlags & MASK_35);
  }

  public final boolean isOutline() {
    return (styleFlags & FLAG_16) == FLAG_16;
  }

  public final boolean hasFlagOne() {
    return (styleFlags & FLAG_1) == FLAG_1;
  }

  public final boolean hasFlagTwo() {
    return (styleFlags & FLAG_2) == FLAG_2;
  }

  public final byte getStyleFlags() {
    return styleFlags;
  }

  public final void setName(String name) {
    // name must be non-null, since equals is called on it.
    if (!name.equals(this.name)) {
      this.name = name;
    }
  }

  public final void setColor(byte color) {
    this.color = color;
  }

  public final void setSize(float size) {
    // Example: -1 becomes 0 and 500 becomes 409.
    if (size < 0F) {
      size = 0F;
    } else if (size > MAX_SIZE) {
      size = MAX_SIZE;
    }
    this.size = size;
  }

  public final void setStyleFlags(byte styles) {
    styleFlags = styles;
  }

  public final void setBold(boolean bold) {
    if (bold) {
      styleFlags |= FLAG_4;
    } else {
      styleFlags &= ~FLAG_4;
    }
  }

  public final void setItalic(boolean italic) {
    if (italic) {
      styleFlags |= FLAG_8;
    } else {
      styleFlags &= ~FLAG_8;
    }
  }

  public final void setUnderline(byte underline) {
    // Only the bits of 35 are cleared, so strike and double underline survive; the argument is
    // OR-ed in unmasked, so a 4 or 8 bit in it also turns those on.
    underlineFlags &= ~MASK_35;
    underlineFlags |= underline;
  }

  public final void setStrike(boolean strike) {
    if (strike) {
      underlineFlags |= FLAG_4;
    } else {
      underlineFlags &= ~FLAG_4;
    }
  }

  public final void setDoubleUnderline(boolean doubleUnderline) {
    if (doubleUnderline) {
      underlineFlags |= FLAG_8;
    } else {
      underlineFlags &= ~FLAG_8;
    }
  }

  public final void setOutline(boolean isOutline) {
    if (isOutline) {
      styleFlags |= FLAG_16;
    } else {
      styleFlags &= ~FLAG_16;
    }
  }

  public final void setLowBits(byte bits) {
    // Clears bits 0–1 (FLAG_1 and FLAG_2) before bits is OR-ed in.
    styleFlags &= ~MASK_LOW_BITS;
    styleFlags |= bits;
  }

  public final void setFlagOne(boolean flagOne) {
    if (flagOne) {
      styleFlags |= FLAG_1;
    } else {
      styleFlags &= ~FLAG_1;
    }
  }

  public final void setFlagTwo(boolean flagTwo) {
    if (flagTwo) {
      styleFlags |= FLAG_2;
    } else {
      styleFlags &= ~FLAG_2;
    }
  }


  // Either low style bit scales the pixel size down, more so for underline values 33 and above.
  private float computePixelSize(float ratio) {
    double cellFontSize;
    if (hasFlagOne() || hasFlagTwo()) {
      byte underline = getUnderline();
      // At 96 dpi, size 12 with ratio 1 gives 16 pixels; with a low bit set, underline 34 yields
      // 11.84 and underline 1 yields 10.72.
      if (underline >= MASK_UNDERLINE) {
        cellFontSize = toPixels(size, ratio) * 0.74;
      } else
        cellFontSize = toPixels(size, ratio) * 0.67;
    } else {
      cellFontSize = toPixels(size, ratio);
    }
    return (float) cellFontSize;
  }

  // Converts a point size to pixels at the screen resolution.
  public static float toPixels(float points, float ratio) {
    // Example: 12 points at 96 dpi and ratio 1 is 12 * 96 / 72 = 16 pixels.
    return points * dpi * ratio / POINTS_PER_INCH;
  }

  public boolean equals(Object o) {
    // All six fields must match, and o must be a FontFormat; hashCode uses the name alone, so
    // equal fonts hash alike.
    FontFormat format = (FontFormat) o;
    return name.equals(format.getName()) && size == format.getSize()
        && color == format.getColor() && underlineFlags == format.underlineFlags
        && styleFlags == format.getStyleFlags() && family == format.getFamily();
  }

  public int hashCode() {
    return name.hashCode();
  }

  public String toString() {
    // Leaves out strike, outline, double underline and the low style bits.
    return "name=" + getName() + ", size=" + getSize() + ", color=" + getColor()
        + ", underline=" + getUnderline() + ", bold=" + isBold() + ", italic="
        + isItalic() + ", family=" + getFamily();
  }

  public byte getFamily() {
    return family;
  }

  public void setFamily(byte family) {
    this.family = family;
  }
}
