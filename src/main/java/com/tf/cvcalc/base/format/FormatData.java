/*
 * Pairs a name with a byte array and uses the name alone for equality, hashing and toString.
 * formatNumber builds a new NumberFormatter on each call and returns its output.
 */
package com.tf.cvcalc.base.format;

public class FormatData {
  public static final int HOURS_PER_DAY = 24;

  public static final int MINUTES_PER_HOUR = 60;

  public static final int SECONDS_PER_MINUTE = 60;

  public static final int BIT_24 = 16777216;

  public static final int BIT_25 = 33554432;

  public static final int BIT_26 = 67108864;

  public static final int BIT_27 = 134217728;

  public static final int MASK_ALPHA = -16777216;

  public static final int BIT_16 = 65536;

  public static final int BIT_17 = 131072;

  public static final int BIT_18 = 262144;

  public static final int MASK_RED = 16711680;

  public static final int MASK_RED_ALT = BIT_16 * 255;

  public static final int MASK_GREEN = 65280;

  public static final int FLAG_1 = 1;

  public static final int FLAG_2 = 2;

  public static final int FLAG_4 = 4;

  public static final int MASK_BYTE = 255;

  /**
   * Stored and returned as the same array reference, so a caller's later changes to the array are
   * seen here.
   */
  private byte[] data;

  private String name;

  public FormatData() {
  }

  public String toString() {
    // Returns null when the no-arg constructor was used and init was never called.
    return getName();
  }

  public FormatData(String value, byte[] data) {
    init(value, data);
  }

  /**
   * Can be called again to rename an existing instance and replace its data.
   */
  public final void init(String value, byte[] data) {
    name = value;

    setData(data);
  }

  public String getName() {
    return name;
  }

  public byte[] getData() {
    return data;
  }

  private final void setData(byte[] data) {
    this.data = data;
  }

  public boolean equals(Object o) {
    FormatData formatData = (FormatData) o;
    // False whenever either name is null, so unnamed instances are never equal; o must be a
    // FormatData or null.
    if ((name != null) && (formatData != null) && (formatData.name != null)) {
      if (name.equals(formatData.name)) {
        return true;
      }
      return false;
    }
    return false;
  }

  public int hashCode() {
    // A null name hashes to 0, in line with equals, which uses only the name.
    return name == null ? 0 : name.hashCode();
  }

  public static final String formatNumber(double value, boolean format) {
    NumberFormatter formatter = new NumberFormatter(value, format);
    return formatter.format();
  }
}
