package velrifen;

public class Integer2 {
    /**
     * Parses the string argument as a signed integer in the given radix. The characters in the string must all be digits of that radix, except that the first character may be an
	 * ASCII minus sign '-' ('\u002D') to indicate a negative value or an ASCII plus sign '+' ('\u002B') to indicate a positive value. The radix is specified by
	 * the second argument.
	 *
	 * @param	s The String containing the integer representation to be parsed.
	 * @param	radix The radix to be used in interpreting s
	 * @return	The integer value represented by the string argument in the given radix or zero if it's the invalid argument.
	 */

	public static int parseInt(String s, int radix) {
		// Returns 0 for bad input, so a real "0" cannot be told apart from a failure.
		int value = 0;
		
		try {
			s = s.trim();
			
			value = Integer.parseInt(s, radix);
		} catch (IllegalArgumentException e) {
			System.out.println("Integer2 parseInt error : "+s);
		}

		return value;
	}

    /**
     * Parses the string argument as a decimal integer.
	 * The characters in the string must all be decimal digits.
	 *
	 * @param	s The String containing the integer representation to be parsed.
	 * @return	The integer value represented by the string argument in decimal or zero if it's the invalid argument.
	 */
	public static int parseInt(String s) {
		int value = 0;
		
		boolean bIntegerValue = true;

		s = s.trim();
		
		// Accepts digits only, so "-5" or "+5" gives 0. Character.isDigit also passes non-ASCII
		// digits, and a value too large for int makes Integer.parseInt throw, since nothing
		// catches it here.
		for(int i=0;i<s.length();i++){
			if(!Character.isDigit(s.charAt(i))){
				bIntegerValue = false;
			}
		}

		if(bIntegerValue && s.length()>0){	
			value = Integer.parseInt(s);
		}
		
		return value;
	}
}
