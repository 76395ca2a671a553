/*
 * Keeps a free-standing value plus six counts indexed by choice 0 to 5, and sums them into a total
 * or a count-weighted mean of the choice numbers.
 */
package app.game;

/**
 * Aggregates the counts for each of the choices 0 to 5.
 */
public class ChoiceTally {
	
	private long value;	
	/**
	 * The count for each choice. 
	 */
	private long[] counts = new long[6] ; 

	public ChoiceTally() {
		this(0);
	}
	
	public ChoiceTally(long value) {
		this.value = value;
	}
	
	public long getValue() {
		return value;
	}
	
	public void setValue(long value) { 
		this.value = value;
	}
	
	public void setCount(int choice, long count) {
		if (choice < 0 || choice > 5) {
			throw new IllegalArgumentException("error.ChoiceOutOfRange[i18n]: Your selected choice is out of the valid range.");
		}else{
			this.counts[choice] = count;
		}
	}
	
	public long getTotal() {
		long total = 0;
		for (int i=0; i <= 5; i++) {
			total += this.counts[i];
		}
		return total;
	}
	
	public double getWeightedAverage() {
		double cummulative = 0;
		long total = 0;
		for (int i=0; i <= 5; i++) {
			cummulative += i * this.counts[i];
			total += this.counts[i];
		}
		
		// Fewer than 7 counts in all report 0: counts {0,2,0,0,0,4} give cumulative 22 and total
		// 6, so 0 is returned instead of 22/6.
		if (total < 7L) {
			// too few counts
			return 0;
		}else{
			return cummulative / total;
		}
	}
	
   
}
