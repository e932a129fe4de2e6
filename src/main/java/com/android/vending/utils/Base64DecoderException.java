package com.android.vending.utils;

/**
 * Exception thrown for invalid Base64 input.
 */
public class Base64DecoderException extends Exception {

	private static final long serialVersionUID = 1L;
	
	/**
	 * Carries the message explaining why the Base64 input was rejected.
	 */
	public Base64DecoderException(String s) {
		super(s);
	}
}
