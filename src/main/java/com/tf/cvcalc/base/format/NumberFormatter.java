package com.tf.cvcalc.base.format;

import java.text.DecimalFormat;

public class NumberFormatter {
  private double value;

  private boolean format;

  public NumberFormatter(double value, boolean format) {
    this.value = value;
    this.format = format;
  }

  // The number as a cell shows it: at most 10 decimals, no trailing zeros, grouped by thousands when format is set.
  public String format() {
    // DecimalFormat takes its separators from the default locale and rounds half-even at the tenth
    // decimal.
    DecimalFormat df = new DecimalFormat(format ? "#,##0.##########" : "0.##########");
    return df.format(value);
  }
}
