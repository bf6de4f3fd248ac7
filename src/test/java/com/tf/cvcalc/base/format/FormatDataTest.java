/*
 * Checks that a format record keeps its name and byte array and compares by name alone, and that
 * numbers format with and without grouping.
 */
package com.tf.cvcalc.base.format;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertSame;

import java.util.HashSet;
import java.util.List;
import java.util.Locale;
import org.junit.Test;

public class FormatDataTest {
  @Test
  public void records() {
    byte[] bytes = {1, 2};
    FormatData d = new FormatData("General", bytes);
    assertEquals("General", d.getName());
    // The array is kept by reference, not copied.
    assertSame(bytes, d.getData());
    assertEquals("General", d.toString());
    d.init("0.00", null);
    assertEquals("0.00", d.getName());
    assertEquals(null, d.getData());
  }

  @Test
  public void equalByNameOnly() {
    assertEquals(new FormatData("General", new byte[] {1}), new FormatData("General", null));
    assertEquals(1,
        new HashSet<>(List.of(new FormatData("General", null), new FormatData("General", null))).size());
    assertNotEquals(new FormatData("General", null), new FormatData("0.00", null));
    // Records built with no arguments are not equal to each other.
    assertNotEquals(new FormatData(), new FormatData());
    assertFalse(new FormatData("General", null).equals(null));
  }

  @Test
  public void numberText() {
    Locale locale = Locale.getDefault();
    // Grouping and decimal marks follow the default locale, so it is pinned to US here and
    // restored in finally for later tests.
    Locale.setDefault(Locale.US);
    try {
      assertEquals("1,234,567.5", FormatData.formatNumber(1234567.5, true));
      assertEquals("1234567.5", FormatData.formatNumber(1234567.5, false));
      assertEquals("42", FormatData.formatNumber(42.0, true));
      assertEquals("-0.125", FormatData.formatNumber(-0.125, false));
      // One third is cut off at ten decimals.
      assertEquals("0.3333333333", FormatData.formatNumber(1.0 / 3, false));
    } finally {
      Locale.setDefault(locale);
    }
  }
}
