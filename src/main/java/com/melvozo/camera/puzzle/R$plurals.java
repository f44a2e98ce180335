/*
 * Empty holder class; its constructor is private, blocking outside instances.
 */
package com.melvozo.camera.puzzle;

public final class R$plurals {
	private R$plurals() {}
}
