/*
 * Holds six color resource IDs as non-final static ints, each field named after its own hex value.
 */
package com.zenverio.groundservice.composewidget;

public final class R$color {
	public static int color_7f050033 = 0x7f050033;

	public static int color_7f050056 = 0x7f050056;

	public static int color_7f0500be = 0x7f0500be;

	public static int color_7f0500c6 = 0x7f0500c6;

	public static int color_7f0503a4 = 0x7f0503a4;

	public static int color_7f0503c2 = 0x7f0503c2;
}
