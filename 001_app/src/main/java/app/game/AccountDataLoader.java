/*
 * Background task that gathers everything the account messages view needs and then shows it on the
 * MessagesPanel passed in. compute fetches inbox and sent messages, the profiles of everyone who
 * appears in them, and the friend and blocked lists. It packs these into a five-element array, or
 * returns the caught exception instead. onFinished waits for that result, hides the busy panel,
 * and then either shows the error label or hands each array slot to its manager panel. The slot
 * order must therefore stay the same in both methods.
 */
package app.game;

import java.util.logging.Level;

class AccountDataLoader extends BackgroundTask {
	final MessagesPanel accountPanel;

	AccountDataLoader(MessagesPanel acctPanel) {
		super();
		this.accountPanel = acctPanel;
	}

	@Override
	public Object compute() {
		try {
			// get session
			Universe session = App.getGame();

			// retrieve messages
			MailService mail = session.getMailControl();
			UniqueCollectionList messages = mail.loadMessages(0, 100);
			UniqueCollectionList sent = mail.loadSentMessages(0, 100);
			
			// retrieve player entries
			ServerSession server = session.getUserControl();
			AccountKey ids = new AccountKey();
			// Senders of received mail and recipients of sent mail go into one key set, so a
			// single profile lookup covers both boxes.
			ids.addAll(messages.collectSenders());
			ids.addAll(sent.collectRecipients());
			EntryList entries = server.listProfiles(ids);
			
			// find player bonds
			DataAccessor accessor = session.getClanBondControl();
			AccountKey friends = accessor.listFriends(0, 200);
			AccountKey blocked = accessor.listBlocked(0, 200);

			// demo message
			if (Settings.DEMO) {
				// In demo mode a made-up message addressed to the current user, with id 0 and its
				// read state taken from a setting, is prepended to the inbox at index 0.
				Proposal fake = new Proposal();
				fake.setId(0);
				fake.setDateTime(new Clock());
				fake.setRead(Settings.DEMO_READ);
				fake.setSender(server.findIdentifier("siteadmin"));
				fake.setRecipient(server.getUserId());
				fake.setSubject("Best Avatar Nomination!");
				fake.setText(
						"Hi " + server.getUserId().getName() + ",\n" +
						"\n" +
						"Some of the players of Age of Conquest have nominated you for our " +
						"\"Best Avatar Award\"! Your avatar has been picked amonst several to be considered in the final voting round. " +
						"So, before we vote, I ask you to post a personal statement about your avatar so the players voting get to you " +
						"know you a little better. Yes, there are prizes!" +
						"\n" +
						"\n" +
						"Please post your brief introduction in the forums:\n" + 
						"http://forum.example/board/viewtopic.php?t=4082\n" + 
						"\n" +
						"We are also planning to do a \"Best Username Award\" soon, so please stay tuned for further updates.\n" +
						"\n" +
						"Thanks & Congratulations :)\n" +
						"siteadmin ");
				messages.add(0, fake);
			}



			// compile data
			return new Object[] {messages, sent, entries, friends, blocked};
		}
		catch (Exception e) {
			// A failure is logged and the exception itself becomes the task's result; onFinished
			// tells the two outcomes apart with instanceof Exception.
			MessagesPanel.LOG.log(Level.WARNING, "Cannot retrieve account data: " + (e != null ? e.getMessage() : "null"));
			// return exception
			return e;
		}
	}

	@Override
	public void onFinished() {
		// wait for result
		Object result = waitForResult();
		
		// remove busy label
		accountPanel.busyPanel.setVisible(false);

		if (result instanceof Exception) {
			// error display label
			accountPanel.errorLabel.setVisible(true);
			accountPanel.errorLabel.setText(Messages.getString("error.NoData[i18n]: No Data"));
		}
		else {
			// data assembled, display managers
			accountPanel.contentPanel.setVisible(true);
			
			// fill data
			UniqueCollectionList inbox = (UniqueCollectionList) ((Object[]) result)[0];
			// These casts rely on the array order built in compute: inbox, sent, profiles,
			// friends, blocked.
			UniqueCollectionList sent = (UniqueCollectionList) ((Object[]) result)[1];
			EntryList entries = (EntryList) ((Object[]) result)[2];
			AccountKey friends = (AccountKey) ((Object[]) result)[3];
			AccountKey blocked = (AccountKey) ((Object[]) result)[4];
			
			// fill data
			accountPanel.inboxManagerPanel.setProfiles(entries);
			accountPanel.inboxManagerPanel.setMessages(inbox);
			// Both message managers get the same profile list, because it was built from senders
			// and recipients together.
			accountPanel.sentManagerPanel.setProfiles(entries);
			accountPanel.sentManagerPanel.setMessages(sent);
			accountPanel.bondManagerPanel.setFriends(friends);
			accountPanel.bondManagerPanel.setBlocked(blocked);
			
			// repaint/validate
			accountPanel.getParent().validate();
			accountPanel.getParent().repaint();
		}
	}
};
