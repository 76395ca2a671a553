/*
 * Runnable that asks the given CountPanel to repaint each time it runs.
 */
package app.game;

class RepaintTask implements Runnable
{
	final CountPanel component;
	
	RepaintTask(CountPanel component) 
	{
		this.component = component;
	}
	
	public void run() {
		component.repaint();
	}
}
