/*
 * Empty holder class whose private constructor prevents outside instances.
 */
package com.melvozo.camera.puzzle;

public final class R$string {
	private R$string() {}
}
