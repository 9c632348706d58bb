package com.sun.portal.config.util;

/**
 * Exceptions thrown by the <code>CLIP</code> parser.
 *
 * @see		CLIPParser#getSubCommand
 * @see		CLIPParser#getOptions
 * @see		CLIPParser#getOperands
 * @see		CLIPParser#verifyArguments
 */

public class CLIPException extends Exception {

	private int			_argumentNumber;

	/**
	 * Constructs a CLIPException
	 *
	 * @param	message An error message, must not be null.
     * @param	argNo Position of the argument that caused the
	 *		exception, must be zero or greater. 
	 *		For missing options, this is the position of the
	 *		following argument.
	 */
	public CLIPException(String message, int argNo) {
		super(message);
		// The index is stored unchecked; callers pass the offending argument's position, or the
		// first operand position when a mandatory option is missing.
		_argumentNumber = argNo;
	}

	/**
	 * Returns the position of the argument that caused the exception.
	 *
	 * @see		CLIPException#CLIPException
	 */
	public int getArgumentNumber() {
		return _argumentNumber;
	}

	/**
	 * Returns a string with the error message and argument position.
	 */
	public String toString() {
		// The format is fixed: message text first, then the stored index.
		return "CLIP exception - "+getMessage()+", argument index: "+
			_argumentNumber;
	}
}
