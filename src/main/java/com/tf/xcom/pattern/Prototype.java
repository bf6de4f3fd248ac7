/*
 * Declares a public clone so implementers can be copied through this type.
 */
package com.tf.xcom.pattern;

public interface Prototype {
  Object clone();
}
