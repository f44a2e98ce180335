/*
 * Empty holder class; the private constructor prevents outside instances.
 */
package com.melvozo.camera.puzzle;

public final class R$animator {
	private R$animator() {}
}
