/*
 * Holds three byte codes (style, type and color) for a border, with plain accessors, a clone built
 * from the same three values, and an equality check that ignores color when type is zero.
 */
package com.tf.cvcalc.base.format;

import com.tf.cvcalc.base.util.CloneableObject;
import com.tf.xcom.pattern.Prototype;

public class BorderFormat extends CloneableObject implements Prototype {
  protected byte style;

  protected byte color;

  protected byte type;

  public BorderFormat(byte style, byte type, byte color) {
    this.style = style;
    this.color = color;
    this.type = type;
  }

  public final byte getStyle() {
    return style;
  }

  public void setStyle(byte style) {
    this.style = style;
  }

  public final byte getType() {
    return type;
  }

  public final void setType(byte type) {
    this.type = type;
  }

  public final byte getColor() {
    return color;
  }

  public final void setColor(byte color) {
    this.color = color;
  }

  public Object clone() {
    return new BorderFormat(style, type, color);
  }

  public boolean equals(Object o) {
    BorderFormat format = (BorderFormat) o;
    // Color counts only when type is nonzero, so style 1 and type 0 with colors 3 and 5 are equal.
    return style == format.style && type == format.type && (type == 0 || color == format.color);
  }

  public int hashCode() {
    // Color is left out, so objects that are equal always hash alike; style 1 with type 2 gives
    // 33.
    return style * 31 + type;
  }
}
