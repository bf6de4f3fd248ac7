/*
 * Empty abstract base; subclasses inherit Cloneable, so Object.clone does not throw.
 */
package com.tf.cvcalc.base.util;

public abstract class CloneableObject implements Cloneable {
}
