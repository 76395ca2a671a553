/*
 * Wraps another ResourceBundle and rewrites every String value it returns into a
 * letter-substitution spelling, while keys, locale and non-String objects pass through unchanged.
 * The class also exposes a static en-US locale with the L33t variant.
 */
package app.game;

import java.util.Enumeration;
import java.util.Locale;
import java.util.ResourceBundle;

@SuppressWarnings("unchecked")
public class LeetResourceBundle extends ResourceBundle
{
	public static Locale leetLocale = new Locale("en", "US", "L33t");
	private ResourceBundle delegate;
	
	public LeetResourceBundle(ResourceBundle delegate)
	{
		this.delegate = delegate;
	}
	
	/**
	 * Maps each ASCII letter, case-insensitively, to a fixed symbol sequence and copies every
	 * other char as is, so the output can be longer than the input; for example "Hello" becomes
	 * "#3110" and "Day 2" becomes "[)@% 2". A null input throws NullPointerException at length().
	 */
	public String toLeet(String input)
	{
		StringBuilder leetedInput = new StringBuilder();

		for(int i=0; i<input.length(); i++)
		{
			char currChar = input.charAt(i);
			switch(currChar)
			{
				case 'a':
				case 'A': leetedInput.append("@"); break;

				case 'b':
				case 'B': leetedInput.append("8"); break;

				case 'c':
				case 'C': leetedInput.append("["); break;

				case 'd':
				case 'D': leetedInput.append("[)"); break;

				case 'e':
				case 'E': leetedInput.append("3"); break;

				case 'f':
				case 'F': leetedInput.append("|="); break;

				case 'g':
				case 'G': leetedInput.append("6"); break;

				case 'h':
				case 'H': leetedInput.append("#"); break;

				case 'i':
				case 'I': leetedInput.append("!"); break;

				case 'j':
				case 'J': leetedInput.append(";"); break;

				case 'k':
				case 'K': leetedInput.append("|<"); break;

				case 'l':
				case 'L': leetedInput.append("1"); break;

				case 'm':
				case 'M': leetedInput.append("^^"); break;

				case 'n':
				case 'N': leetedInput.append("N"); break;

				case 'o':
				case 'O': leetedInput.append("0"); break;

				case 'p':
				case 'P': leetedInput.append("P"); break;

				case 'q':
				case 'Q': leetedInput.append("9"); break;

				case 'r':
				case 'R': leetedInput.append("|2"); break;

				case 's':
				case 'S': leetedInput.append("5"); break;

				case 't':
				case 'T': leetedInput.append("7"); break;

				case 'u':
				case 'U': leetedInput.append("|_|"); break;

				case 'v':
				case 'V': leetedInput.append("V"); break;

				case 'w':
				case 'W': leetedInput.append("W"); break;

				case 'x':
				case 'X': leetedInput.append("><"); break;

				case 'y':
				case 'Y': leetedInput.append("%"); break;

				case 'z':
				case 'Z': leetedInput.append("2"); break;

				default: leetedInput.append(currChar);
			}
		}

		return leetedInput.toString();
	}
	
	@Override
	public Enumeration getKeys()
	{
		return delegate.getKeys();
	}

	@Override
	public Locale getLocale()
	{
		// Reports the delegate's locale, not leetLocale.
		return delegate.getLocale();
	}

	@Override
	protected Object handleGetObject(String key)
	{
		// getObject on the delegate does its own lookup, including the delegate's parent chain,
		// and throws MissingResourceException if the key is absent.
		Object obj = delegate.getObject(key);
		if(obj instanceof String)
		{
			return toLeet((String)obj);
		}
		else
		{
			return obj;
		}
	}
}
