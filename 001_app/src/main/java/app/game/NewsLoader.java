/*
 * Fetches public news in the background through the news control, with the arguments 0 and 25, and
 * stores the result with App.setPublicNews. When finished, it hides the owner's dialog and calls
 * every listener with false.
 */
package app.game;

import com.fentador.desktop.view.look.AsyncDialogHost;

import java.awt.Component;
import java.util.logging.Level;

class NewsLoader extends AsyncDialogHost {
	
	final OpenDialogListener4 owner;
	
	NewsLoader(OpenDialogListener4 owner, Component component) {
		super(component);
		this.owner = owner;
	}
	
	@Override
	public Object compute() {
		try {
			Universe g = App.getGame();
			
			ServiceGateway newsService = g.getNewsControl().createSession();			
			TypedList news = newsService.fetch(g.getPublicNews(), 0, 25);
			App.setPublicNews(news);
			
		} catch (Exception e) {
			// On any failure, the stored list becomes a single item, dated now, whose title holds
			// the error message. A list is therefore set in either case.
			TypedList news = new TypedList();
			NewsItem item = new NewsItem();
			item.setDateTime(new Clock());
			item.setTitle("Error loading news: " + e.getMessage());
			news.add(item);
			App.setPublicNews(news);
			
			MainWindow.log.log(Level.WARNING, "Error loading data.", e);			
		}
		
		return null;
	}
	
	@Override
	public void onFinished(Object result) {
		owner.dialog.setVisible(false);
		
		// Each listener is cast to BooleanCallback2 and gets false, whether the load succeeded or
		// not.
		for (int i = 0; i < owner.dialog.listeners.size(); i++) {
			((BooleanCallback2) owner.dialog.listeners.get(i)).onResult(false);
		}
	}
	
}
