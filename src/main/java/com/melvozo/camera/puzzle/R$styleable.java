/*
 * Holds one public array of three int ids; it cannot be instantiated from outside.
 */
package com.melvozo.camera.puzzle;

public final class R$styleable {
	private R$styleable() {}

	public static final int[] attributeIds = { 2130903498, 2130903501, 2130903707 };
}
