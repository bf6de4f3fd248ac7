/*
 * Checks that a border format keeps its style, type and colour, and that a clone is independent
 * yet equal. Colour only takes part in equality and hashing once the type is non-zero.
 */
package com.tf.cvcalc.base.format;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotSame;

import org.junit.Test;

public class BorderFormatTest {
  @Test
  public void styleTypeColourAndClone() {
    BorderFormat b = new BorderFormat((byte) 1, (byte) 2, (byte) 3);
    assertEquals(1, b.getStyle());
    assertEquals(2, b.getType());
    assertEquals(3, b.getColor());
    BorderFormat c = (BorderFormat) b.clone();
    assertNotSame(b, c);
    assertEquals(b, c);
    c.setStyle((byte) 4);
    assertNotEquals(b, c);
    assertEquals(1, b.getStyle());
  }

  @Test
  public void colourCountsOnlyWhereTypeIsNotZero() {
    BorderFormat b = new BorderFormat((byte) 1, (byte) 0, (byte) 3);
    BorderFormat c = new BorderFormat((byte) 1, (byte) 0, (byte) 4);
    // With type 0, the differing colours 3 and 4 are ignored by both equals and hashCode.
    assertEquals(b, c);
    assertEquals(b.hashCode(), c.hashCode());
    b.setType((byte) 2);
    c.setType((byte) 2);
    assertNotEquals(b, c);
    c.setColor((byte) 3);
    assertEquals(b, c);
  }
}
