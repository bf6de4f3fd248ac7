/*
 * Exercises a cell format's layout fields, its packed flag word and its borders. Alignment, indent
 * level, pattern, colour and special bits each sit in their own slice of the flags, and setting
 * one slice must leave the others alone. Colours alone count as border data but not as formatting,
 * and a side's colour is ignored in equality while that side has no style. Clones and copies start
 * equal and change independently.
 */
package com.tf.cvcalc.base.format;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

public class CellFormatTest {
  private static final byte B0 = 0;

  @Test
  public void layoutAndProtection() {
    CellFormat f = new CellFormat((short) 2, (short) 45, 0x100000, 0, true, (byte) 3,
        (short) 5, true, false, B0, B0, B0, B0, B0, B0, B0, B0, B0, B0, B0, B0, B0, B0,
        false, true, true, 0);
    assertEquals(2, f.getIndent());
    assertEquals(45, f.getRotation());
    assertEquals(3, f.getAlignment());
    assertEquals(5, f.getIndentLevel());
    assertEquals(0x100000, f.getPatternBits());
    assertTrue(f.isWrapped() && f.isHidden() && f.isDistributed() && f.isShrinkToFit());
    assertFalse(f.isFormulaHidden() || f.isJustified());

    f.setWrapped(false);
    f.setHidden(false);
    f.setDistributed(false);
    f.setShrinkToFit(false);
    f.setFormulaHidden(true);
    f.setJustified(true);
    f.setIndent((short) 1);
    f.setRotation((short) 90);
    assertFalse(f.isWrapped() || f.isHidden() || f.isDistributed() || f.isShrinkToFit());
    assertTrue(f.isFormulaHidden() && f.isJustified() && f.hasFormatting());
    assertEquals(1, f.getIndent());
    assertEquals(90, f.getRotation());

    // Formula-hidden is read from the flag word, so clearing all flags turns it off too.
    f.setFlags(0);
    assertEquals(0, f.getFlags());
    assertFalse(f.isFormulaHidden());
  }

  @Test
  public void setAlignmentTakesOnly0To15() {
    CellFormat f = CellFormat.createDefault();
    f.setAlignment(15);
    assertEquals(15, f.getAlignment());
    // Values outside 0 to 15 are ignored, which leaves 15 in place and the colour bits untouched.
    f.setAlignment(16);
    f.setAlignment(-1);
    assertEquals(15, f.getAlignment());
    assertEquals(0x800000, f.getColorBits());

    // Alignment set after the colour bits must keep those bits, so alignment writes only its own
    // slice.
    f.setColorBits(0x2000000);
    f.setAlignment(2);
    assertEquals(2, f.getAlignment());
    assertEquals(0x2000000, f.getColorBits());
  }

  @Test
  public void bitSettersTouchOnlyTheirBits() {
    CellFormat f = CellFormat.createDefault();
    int before = f.getFlags();
    f.setIndentLevel(7);
    assertEquals(7, f.getIndentLevel());
    // Masking off the indent-level slice 0x1fe0 must give back the old flags, which also needs the
    // default flags to have none of those bits.
    assertEquals(before, f.getFlags() & ~0x1fe0);

    f.setPatternBits(0x180000);
    assertEquals(0x180000, f.getPatternBits());
    // Colour bits 0x3f800000 and special bit 0x80000000 go in one after another, and each read
    // returns only its own slice.
    f.setColorBits(0x3f800000);
    f.setSpecialBits(0x80000000);
    assertEquals(0x3f800000, f.getColorBits());
    assertEquals(0x80000000, f.getSpecialBits());
    assertEquals(0x180000, f.getPatternBits());
    assertEquals(7, f.getIndentLevel());
    f.setSpecialBits(0);
    f.setColorBits(0);
    assertEquals(0, f.getSpecialBits() | f.getColorBits());
    assertEquals(0x180000, f.getPatternBits());
  }

  @Test
  public void rotationKinds() {
    // 90 and 180 count as vertical and 255 as stacked, while 45 counts as rotated and 0 and 255 do
    // not.
    assertTrue(CellFormat.isVerticalRotation(90) && CellFormat.isVerticalRotation(180));
    assertFalse(CellFormat.isVerticalRotation(45));
    assertTrue(CellFormat.isStackedRotation(255));
    assertFalse(CellFormat.isStackedRotation(90));
    assertTrue(CellFormat.isRotated(45));
    assertFalse(CellFormat.isRotated(0) || CellFormat.isRotated(255));
  }

  @Test
  public void borders() {
    CellFormat f = CellFormat.createDefault();
    assertFalse(f.hasAnyBorder() || f.hasSomeBorder() || f.hasFormatting());

    // The checks tie argument 1 to left style, 4 to right colour, 5 to top, 8 to bottom colour, 10
    // to diagonal colour and 11 to orientation.
    f.setBorders((byte) 1, (byte) 2, (byte) 3, (byte) 4, (byte) 5, (byte) 6, (byte) 7,
        (byte) 8, (byte) 9, (byte) 10, (byte) 11);
    assertEquals(1, f.getBorderLeft());
    assertEquals(4, f.getBorderRightColor());
    assertEquals(5, f.getBorderTop());
    assertEquals(8, f.getBorderBottomColor());
    assertEquals(10, f.getDiagonalBorderColor());
    assertEquals(11, f.getDiagonalOrientation());
    assertTrue(f.hasAnyBorder() && f.hasSomeBorder() && f.hasFormatting());

    // Clearing resets the diagonal and its orientation as well as the four sides.
    f.clearBorders();
    assertEquals(0, f.getDiagonalBorder() + f.getDiagonalOrientation());
    assertFalse(f.hasSomeBorder() || f.hasFormatting());

    CellFormat g = CellFormat.createDefault();
    // A colour with no style counts for hasAnyBorder but not for hasSomeBorder or hasFormatting; a
    // non-zero type then counts as formatting.
    g.setBorderTopColor((byte) 3);
    assertTrue(g.hasAnyBorder());
    assertFalse(g.hasSomeBorder() || g.hasFormatting());
    g.setType((byte) 1);
    assertTrue(g.hasFormatting());
  }

  @Test
  public void copyAndCompare() {
    CellFormat f = CellFormat.createDefault();
    f.setBorders(B0, B0, B0, B0, B0, B0, (byte) 7, (byte) 8, (byte) 9, (byte) 10, (byte) 11);
    CellFormat clone = (CellFormat) f.clone();
    CellFormat copy = f.copy();
    assertNotSame(f, clone);
    assertEquals(f, f);
    assertEquals(f, clone);
    assertEquals(f, copy);
    assertEquals(f.toString(), clone.toString());
    // The text ends with the last five border arguments, comma-separated.
    assertTrue(f.toString().endsWith(",7,8,9,10,11"));

    copy.setDiagonalOrientation((byte) 12);
    assertNotEquals(f, copy);
    clone.setBorderBottomColor((byte) 1);
    assertNotEquals(f, clone);
  }

  @Test
  public void borderColourCountsOnlyWhereThereIsABorder() {
    CellFormat f = CellFormat.createDefault();
    CellFormat g = f.copy();
    // Left colour 5 is ignored while left style is 0, so equality and the hash are unchanged.
    g.setBorderLeftColor((byte) 5);
    assertEquals(f, g);
    assertEquals(f.hashCode(), g.hashCode());
    f.setBorderLeft((byte) 1);
    g.setBorderLeft((byte) 1);
    assertNotEquals(f, g);

    CellFormat h = f.copy();
    // Rewrites everything with f's flags, style and colour, left style 1 and type 1, so restoring
    // the type must make h equal f.
    h.setAll((short) 0, (short) 0, f.getFlags(), (byte) 1, B0, B0, B0, B0, B0, B0, B0, B0,
        B0, B0, f.getStyle(), (byte) 1, f.getColor());
    assertNotEquals(f, h);
    h.setType(f.getType());
    assertEquals(f, h);
  }
}
