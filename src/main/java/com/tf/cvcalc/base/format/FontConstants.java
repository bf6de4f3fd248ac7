/*
 * Shared byte bit masks, small codes and limits that FontFormat implements to pack its style and
 * underline bytes and to cap point size at 409.
 */
package com.tf.cvcalc.base.format;

public interface FontConstants {
  byte FLAG_1 = 1;

  byte FLAG_2 = 2;

  byte FLAG_4 = 4;

  byte FLAG_8 = 8;

  byte FLAG_16 = 16;

  byte FLAG_32 = 32;

  byte FLAG_64 = 64;

  byte MASK_LOW_BITS = 3;

  byte NONE = 0;

  byte ONE = 1;

  byte TWO = 2;

  byte MASK_UNDERLINE = 33;

  byte MASK_UNDERLINE_ALT = 34;

  byte FLAG_4_ALT = 4;

  byte FLAG_8_ALT = 8;

  byte MASK_35 = 35;

  int MAX_SIZE = 409;

  int DEFAULT_ALIGN = 2;
}
