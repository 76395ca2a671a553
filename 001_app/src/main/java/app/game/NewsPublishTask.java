/*
 * Publishes a one-line news item from a dialog host. compute checks that the text has 4 to 256
 * characters and opens a news session. It fills a NewsItem whose title is the text, with no body
 * or picture, and publishes it. It returns null on success or the caught exception. onFinished
 * shows a success notice for null and otherwise an error.
 */
package app.game;

import com.fentador.desktop.view.look.ErrorDialog;
import com.fentador.desktop.view.look.AsyncDialogHost;

import java.awt.Component;

class NewsPublishTask extends AsyncDialogHost {
	final String text;
	final NameKey newsItem;
	final NewsSubmitPanel parent;
				
	NewsPublishTask(NewsSubmitPanel parent,  Component parentComponent, String text, NameKey newsItem) {
		super(parentComponent);
		this.parent = parent;
		this.text = text;
		this.newsItem = newsItem;
	}

	@Override
	public Object compute() {
		// Errors are returned rather than thrown so onFinished can show them on the UI thread.
		try {
			// check input
			if ((text == null) || (text.length() < 4) || (text.length() > 256)) throw new IllegalArgumentException("text.TextIsTooShortOrLong[i18n]: Text is too short or too long. Must be between 4 and 256 characters.");

			// fetch news control
			Universe u = App.getGame();
			ServiceGateway newsControl = u.getNewsControl().createSession();
			
			NewsItem item = new NewsItem();
			item.setChannel(newsItem);
			item.setDateTime(new Clock());
			item.setAuthor(newsControl.getAuthor());
			item.setTitle(text);
			item.setText(null);
			item.setPicture((Picture) null);

			// do publish
			newsControl.publish(item);
			return null;
			
		} catch (Exception e) {
			return e;
		}
	}
	
	
	@Override
	public void onFinished(Object result) {
		if (result == null) {
			ErrorDialog.showInformation(parent, Messages.get("title.Published[i18n]: Published"), Messages.get("text.NewsPublished[i18n]: Your news item has been successfully published."));
		} else {
			Exception e = (Exception) result;
			// The exception message is used as the lookup key, which is why the validation message
			// carries its i18n key prefix.
			ErrorDialog.showError(parent, Messages.get(e.getMessage()));
		}
	}
}
