/*
 * Wraps a single name and compares, hashes and prints by it alone, so items with equal names are
 * equal and sort in String order.
 */
package app.game;

public class NamedItem implements Comparable
{
	private String name;
		
	public NamedItem()
	{
		this(null);
	}
	
	public NamedItem(String name)
	{
		this.name = name;
	}

	public String getName() 
	{
		return name;
	}
	
	@Override
	public boolean equals(Object compare)
	{
		if(compare != null)
		{
			if(compare instanceof NamedItem)
			{
				return this.name.equals(((NamedItem)compare).name);
			}
			else
			{
				return false;
			}
		}
		else
		{
			return false;
		}
	}
	
	@Override
	public int hashCode()
	{
		return name.hashCode();
	}
	
	/**
	 * The argument is cast to NamedItem, so any other type throws ClassCastException.
	 */
	public int compareTo(Object c)
	{
		return name.compareTo(((NamedItem)c).name);
	}
	
	@Override
	public String toString()
	{
		return name;
	}
}
