/*
 * Holds seven dimension resource IDs as non-final static ints; each field's name repeats the hex
 * value it holds.
 */
package com.zenverio.groundservice.composewidget;

public final class R$dimen {
	public static int dimen_7f060066 = 0x7f060066;

	public static int dimen_7f06007c = 0x7f06007c;

	public static int dimen_7f060092 = 0x7f060092;

	public static int dimen_7f0600d4 = 0x7f0600d4;

	public static int dimen_7f0600d5 = 0x7f0600d5;

	public static int dimen_7f060144 = 0x7f060144;

	public static int dimen_7f0601df = 0x7f0601df;
}
