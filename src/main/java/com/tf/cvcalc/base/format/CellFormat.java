/*
 * Extends the border record with cell layout: indent, rotation, eleven border bytes for four sides
 * and a diagonal, and one packed int of alignment, indent level and on/off settings. The public
 * constructor packs booleans and bit groups into that int. The private constructor, setAll, clone
 * and copy take it already packed. Each bit getter and setter works on a fixed mask of the same
 * int, so a value outside its mask changes neighbouring settings. Equality skips a side's color
 * when that side's style is zero, and hashing comes from the inherited style and type only.
 */
package com.tf.cvcalc.base.format;

public class CellFormat extends BorderFormat implements CellAttributes,
    CellBorderable, CellProtectable {
  private short indent;

  private short rotation;

  /**
   * Bit layout used by the accessors: bits 0–4 alignment, 5–12 indent level, 14 distributed, 15
   * justified, 16 formula hidden, 17 hidden, 18 wrapped, 19–22 pattern, 23–29 color and 30 shrink
   * to fit; getSpecialBits reads bit 31 together with bit 17.
   */
  private int flags;

  private byte borderLeft;

  private byte borderLeftColor;

  private byte borderRight;

  private byte borderRightColor;

  private byte borderTop;

  private byte borderTopColor;

  private byte borderBottom;

  private byte borderBottomColor;

  private byte diagonalBorder;

  private byte diagonalBorderColor;

  private byte diagonalOrientation;

  /**
   * Prints only the fields declared here; the inherited style, type and color are not shown.
   */
  public String toString() {
    return "[CellFormat] - " + indent + "," + rotation + "," +
        flags + "," + borderLeft + "," + borderLeftColor + "," + borderRight +
        "," + borderRightColor + "," + borderTop + "," + borderTopColor + "," +
        borderBottom + "," + borderBottomColor + "," + diagonalBorder + "," +
        diagonalBorderColor + "," + diagonalOrientation;
  }

  public CellFormat(short indent, short rotation, int fillingBits,
      int borderBits, boolean isWrapped, byte align, short indentLevel,
      boolean isHidden, boolean isFormulaHidden, byte leftBorder,
      byte leftColor, byte rightBorder, byte rightColor, byte topBorder,
      byte topColor, byte bottomBorder, byte bottomColor, byte slashBorder,
      byte slashColor, byte slashType, byte style, byte type, byte color,
      boolean justify, boolean distribute, boolean shrink, int range) {
    super(style, type, color);
    this.indent = indent;
    this.rotation = rotation;

    int wrap = 0;
    if (isWrapped) {
      wrap = 0x40000;
    }

    int hide = 0;
    if (isHidden) {
      hide = 0x20000;
    }

    int formulaHidden = 0;
    if (isFormulaHidden) {
      formulaHidden = 0x10000;
    }

    int justifiedBits = 0;
    if (justify) {
      justifiedBits = 0x8000;
    }

    int distributedBits = 0;
    if (distribute) {
      distributedBits = 0x4000;
    }

    int shrinkBits = 0;
    if (shrink) {
      shrinkBits = 0x40000000;
    }

    // Each part is OR-ed in unmasked, so align must stay within 0–31 and indentLevel within 0–255;
    // a negative align byte sets bits 8–31. Example: wrapped with indentLevel 2 and align 1 gives
    // 0x40000 | 0x40 | 0x1 = 0x40041.
    flags = (shrinkBits |
        fillingBits | borderBits | wrap | hide | formulaHidden |
        (indentLevel << 5)) |

        justifiedBits | distributedBits |
        align | range;

    setBorders(leftBorder, leftColor, rightBorder, rightColor, topBorder,
        topColor, bottomBorder, bottomColor, slashBorder, slashColor,
        slashType);

  }

  /**
   * Takes flags already packed, without decoding them, so clone and copy reproduce the bit pattern
   * exactly.
   */
  private CellFormat(short indent, short rotation, int flags,
      byte borderLeft, byte borderLeftColor, byte borderRight,
      byte borderRightColor, byte borderTop, byte borderTopColor,
      byte borderBottom, byte borderBottomColor, byte slashBorder,
      byte slashColor, byte slashType, byte style, byte type, byte color) {
    super(style, type, color);
    this.indent = indent;
    this.rotation = rotation;

    this.flags = flags;

    setBorders(borderLeft, borderLeftColor, borderRight, borderRightColor,
        borderTop, borderTopColor, borderBottom, borderBottomColor, slashBorder,
        slashColor, slashType);

  }

  public final static CellFormat createDefault() {
    // Flags come out as 0x88000: 0x80000 from borderBits, which falls inside the pattern mask,
    // plus 0x8000 from justify. All border bytes are zero, so hasAnyBorder is false.
    return new CellFormat((short) 0, (short) 0, 0,
        0x80000, false, (byte) 0, (short) 0, false,
        false, (byte) 0, (byte) 0, (byte) 0, (byte) 0, (byte) 0,
        (byte) 0, (byte) 0, (byte) 0, (byte) 0, (byte) 0, (byte) 0,
        (byte) 57, (byte) 0, (byte) 56, true, false, false, 0);
  }

  /**
   * Gives the same result as copy but reads the inherited values through the getters.
   */
  public final Object clone() {
    return new CellFormat(indent, rotation, flags,
        borderLeft, borderLeftColor, borderRight, borderRightColor, borderTop,
        borderTopColor, borderBottom, borderBottomColor, diagonalBorder,
        diagonalBorderColor, diagonalOrientation, super.getStyle(),
        super.getType(), super.getColor());
  }

  public final short getIndent() {
    return indent;
  }

  public final short getRotation() {
    return rotation;
  }

  public final void setRotation(short rotation) {
    this.rotation = rotation;
  }

  public final void setFlags(int flags) {
    this.flags = flags;
  }

  public final void setBorders(byte borderLeft, byte borderLeftColor,
      byte borderRight, byte borderRightColor, byte borderTop,
      byte borderTopColor, byte borderBottom, byte borderBottomColor,
      byte slashBorder, byte slashColor, byte slashType) {
    this.borderLeft = borderLeft;
    this.borderLeftColor = borderLeftColor;
    this.borderRight = borderRight;
    this.borderRightColor = borderRightColor;
    this.borderTop = borderTop;
    this.borderTopColor = borderTopColor;
    this.borderBottom = borderBottom;
    this.borderBottomColor = borderBottomColor;

    this.diagonalBorder = slashBorder;
    this.diagonalBorderColor = slashColor;
    this.diagonalOrientation = slashType;
  }

  /**
   * True if any of the eleven border bytes is nonzero, including the colors and the orientation.
   */
  public final boolean hasAnyBorder() {
    return !(borderLeft == 0 &&
        borderLeftColor == 0 && borderRight == 0 &&
        borderRightColor == 0 && borderTop == 0 &&
        borderTopColor == 0 && borderBottom == 0 &&
        borderBottomColor == 0 && diagonalBorder == 0 &&
        diagonalBorderColor == 0 && diagonalOrientation == 0);
  }

  /**
   * Checks only the four side styles, so a color alone or a diagonal does not count; a cell whose
   * only nonzero byte is borderTopColor is false here but true for hasAnyBorder.
   */
  public final boolean hasSomeBorder() {
    return !(borderLeft == 0 && borderRight == 0 &&
        borderTop == 0 && borderBottom == 0);
  }

  public final byte getAlignment() {
    // Reads the low five bits; setAlignment writes at most 15 there.
    return (byte) (flags & 0x1f);
  }

  public final byte getBorderLeft() {
    return borderLeft;
  }

  public final byte getBorderLeftColor() {
    return borderLeftColor;
  }

  public final byte getBorderRight() {
    return borderRight;
  }

  public final byte getBorderRightColor() {
    return borderRightColor;
  }

  public final byte getBorderTop() {
    return borderTop;
  }

  public final byte getBorderTopColor() {
    return borderTopColor;
  }

  public final byte getBorderBottom() {
    return borderBottom;
  }

  public final byte getBorderBottomColor() {
    return borderBottomColor;
  }

  public final byte getDiagonalBorder() {
    return diagonalBorder;
  }

  public final byte getDiagonalBorderColor() {
    return diagonalBorderColor;
  }

  public final byte getDiagonalOrientation() {
    return diagonalOrientation;
  }

  public final int getFlags() {
    return flags;
  }

  public final int getColorBits() {
    // Reads bits 23–29, the same range setAlignment rewrites.
    return flags & 0x3f800000;
  }

  public final int getPatternBits() {
    return flags & 0x780000;
  }

  public final int getSpecialBits() {
    // Bit 17 is the same bit isHidden and setHidden use, so setting special bits can change the
    // hidden setting.
    return flags & 0x80020000;
  }

  public final boolean isWrapped() {
    return (flags & 0x40000) == 0x40000;
  }

  public final boolean isHidden() {
    return (flags & 0x20000) == 0x20000;
  }

  public final boolean isFormulaHidden() {
    return (flags & 0x10000) == 0x10000;
  }

  public final short getIndentLevel() {
    // Example: flags 0x8060 gives 0x60 >>> 5 = 3, because the justified bit is masked off.
    return (short) ((flags & 0x1fe0) >>> 5);
  }

  public final boolean isJustified() {
    return (flags & 0x8000) == 0x8000;
  }

  public final boolean isDistributed() {
    return (flags & 0x4000) == 0x4000;
  }

  public final void setIndent(short indent) {
    this.indent = indent;
  }

  public final void setJustified(boolean justified) {
    if (justified) {
      flags |= 0x8000;
    } else {
      flags &= ~0x8000;
    }
  }

  public final void setDistributed(boolean distributed) {
    if (distributed) {
      flags |= 0x4000;
    } else {
      flags &= ~0x4000;
    }
  }

  public final void setFormulaHidden(boolean formulaHidden) {
    if (formulaHidden) {
      flags |= 0x10000;
    } else {
      flags &= ~0x10000;
    }
  }

  public final void setWrapped(boolean wrapped) {
    if (wrapped) {
      flags |= 0x40000;
    } else {
      flags &= ~0x40000;
    }
  }

  public final void setHidden(boolean cellHidden) {
    if (cellHidden) {
      flags |= 0x20000;
    } else {
      flags &= ~0x20000;
    }
  }

  public final void setPatternBits(int pattern) {
    // Clears bits 19–22, then ORs pattern in unmasked, so callers must pass a value already
    // shifted into that range.
    flags &= ~0x780000;
    flags |= pattern;
  }

  public final void setColorBits(int color) {
    // 0xc07fffff clears bits 23–29 only; as with setPatternBits, the argument must already sit in
    // that range.
    flags &= 0xc07fffff;
    flags |= color;
  }

  public final void setSpecialBits(int bits) {
    // 0x7ffdffff clears bits 31 and 17 before bits is OR-ed in.
    flags &= 0x7ffdffff;
    flags |= bits;
  }

  public final void setIndentLevel(int indent) {
    // indent is not masked, so values above 255 spill into bit 13 and up; 512 << 5 = 0x4000, the
    // distributed bit.
    flags = (flags & ~0x1fe0) | (indent << 5);
  }

  public final boolean isShrinkToFit() {
    return (flags & 0x40000000) == 0x40000000;
  }

  public final void setShrinkToFit(boolean shrink) {
    if (shrink) {
      flags |= 0x40000000;
    } else {
      flags &= 0xbfffffff;
    }
  }

  public final void setBorderTopColor(byte color) {
    borderTopColor = color;
  }

  public final void setBorderTop(byte border) {
    borderTop = border;
  }

  public final void setBorderLeftColor(byte color) {
    borderLeftColor = color;
  }

  public final void setBorderLeft(byte borderLeft) {
    this.borderLeft = borderLeft;
  }

  public final void setBorderBottomColor(byte color) {
    borderBottomColor = color;
  }

  public final void setBorderBottom(byte border) {
    borderBottom = border;
  }

  public final void setBorderRightColor(byte color) {
    borderRightColor = color;
  }

  public final void setBorderRight(byte border) {
    borderRight = border;
  }

  public final void setDiagonalBorderColor(byte color) {
    diagonalBorderColor = color;
  }

  public final void setDiagonalBorder(byte border) {
    diagonalBorder = border;
  }

  public final void setDiagonalOrientation(byte type) {
    diagonalOrientation = type;
  }

  // Alignment values outside 0..15 are ignored.
  public final void setAlignment(int alignment) {
    if ((alignment < 0) || (alignment > 15)) {
      return;
    }

    // Both branches clear bits 23–29 and keep one marker: 0x2000000 if it was already set,
    // otherwise 0x800000. The low five bits are then replaced. Example: flags 0x3800005 with
    // alignment 2 becomes 0x2000005 and then 0x2000002, so the other color bits are lost.
    if ((flags & 0x2000000) == 0x2000000) {
      flags = (flags & 0xc07fffff) | 0x2000000;
      flags = (flags & ~0x1f) | alignment;
    } else {
      flags = (flags & 0xc07fffff) | 0x800000;
      flags = (flags & ~0x1f) | alignment;
    }

  }

  /**
   * Zeroes the styles and the orientation but keeps the five color bytes, so afterwards
   * hasAnyBorder can still be true while hasSomeBorder is false.
   */
  public final void clearBorders() {
    borderTop = 0;
    borderBottom = 0;
    borderLeft = 0;
    borderRight = 0;
    diagonalBorder = 0;
    diagonalOrientation = 0;
  }

  /**
   * Same as clone, but typed as CellFormat and reading the inherited fields directly.
   */
  public CellFormat copy() {
    return new CellFormat(indent, rotation, flags,
        borderLeft, borderLeftColor, borderRight, borderRightColor, borderTop,
        borderTopColor, borderBottom, borderBottomColor, diagonalBorder,
        diagonalBorderColor, diagonalOrientation, style, type, color);
  }

  public boolean equals(Object o) {
    // The cast comes before the super check, so o must be a CellFormat; super compares style and
    // type, and color only when type is nonzero.
    CellFormat c = (CellFormat) o;
    if (!super.equals(o)) {
      return false;
    }

    // Each color counts only when its style is nonzero, and the diagonal color depends on
    // diagonalBorder, while orientation is always compared. Two cells with borderLeft 0 but left
    // colors 3 and 7 are equal.
    return (indent == c.getIndent() && rotation == c.getRotation() &&
        flags == c.getFlags() && borderLeft == c.getBorderLeft() && 
        (borderLeft == 0 || borderLeftColor == c.getBorderLeftColor()) && 
        borderRight == c.getBorderRight()&& 
        (borderRight == 0 || borderRightColor == c.getBorderRightColor()) &&
        borderTop == c.getBorderTop() && 
        (borderTop == 0 || borderTopColor == c.getBorderTopColor()) &&
        borderBottom == c.getBorderBottom()&& 
        (borderBottom == 0 || borderBottomColor == c.getBorderBottomColor()) &&
        diagonalBorder == c.getDiagonalBorder() &&
        (diagonalBorder == 0 || diagonalBorderColor == c.getDiagonalBorderColor())&&
        diagonalOrientation == c.getDiagonalOrientation());
  }

  /**
   * Overwrites every field, including the inherited style, type and color, without decoding flags.
   */
  public final void setAll(short indent, short rotation, int flags,
      byte borderLeft, byte borderLeftColor,
      byte borderRight, byte borderRightColor, byte borderTop,
      byte borderTopColor, byte borderBottom, byte borderBottomColor,
      byte slashBorder, byte slashColor, byte slashType,
      byte style, byte type, byte color) {
    this.indent = indent;
    this.rotation = rotation;

    this.flags = flags;

    this.borderLeft = borderLeft;
    this.borderLeftColor = borderLeftColor;
    this.borderRight = borderRight;
    this.borderRightColor = borderRightColor;
    this.borderTop = borderTop;
    this.borderTopColor = borderTopColor;
    this.borderBottom = borderBottom;
    this.borderBottomColor = borderBottomColor;

    this.diagonalBorder = slashBorder;
    this.diagonalBorderColor = slashColor;
    this.diagonalOrientation = slashType;

    this.style = style;
    this.type = type;
    this.color = color;
  }

  public boolean hasFormatting() {
    // Bytes are signed, so a negative side style does not count here, though hasSomeBorder counts
    // it; the result is also true for formula hidden or a nonzero inherited type.
    return getBorderRight() > 0 ||
        getBorderTop() > 0 ||
        getBorderBottom() > 0 ||
        getBorderLeft() > 0 ||
        isFormulaHidden() ||
        getType() != 0;
  }

  /**
   * Only exactly 90 or 180 returns true; every other angle returns false.
   */
  public static final boolean isVerticalRotation(int rot) {
    return (rot == 90 || rot == 180);
  }

  public static final boolean isStackedRotation(int rot) {
    return (rot == 255);
  }

  /**
   * 255 is the value isStackedRotation accepts, and this treats it like 0, as not rotated.
   */
  public static final boolean isRotated(int rot) {
    return (rot != 0 && rot != 255);
  }
}
