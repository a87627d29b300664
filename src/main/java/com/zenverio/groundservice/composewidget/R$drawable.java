/*
 * Holds ten drawable resource IDs as non-final static int fields, each named after the hex value
 * it is set to, so code can refer to a drawable by that number.
 */
package com.zenverio.groundservice.composewidget;

public final class R$drawable {
	public static int drawable_7f0700cd = 0x7f0700cd;

	public static int drawable_7f0700ce = 0x7f0700ce;

	public static int drawable_7f0700db = 0x7f0700db;

	public static int drawable_7f0700e7 = 0x7f0700e7;

	public static int drawable_7f0700e8 = 0x7f0700e8;

	public static int drawable_7f0700e9 = 0x7f0700e9;

	public static int drawable_7f0700ea = 0x7f0700ea;

	public static int drawable_7f0700ec = 0x7f0700ec;

	public static int drawable_7f0701ce = 0x7f0701ce;

	public static int drawable_7f0701cf = 0x7f0701cf;
}
