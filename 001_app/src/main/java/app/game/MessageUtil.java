package app.game;

public final class MessageUtil {

	public static Clock startDate = Clock.create(2000, 5, 17);

	private MessageUtil() {
		// utility class...
	}

	public static void addToLedger(ItemRepository service, Unit location, AccountKey recipients) {
		for (int i=0; i<recipients.size(); i++) {
			// get recipient...
			Player2 recipient = (Player2)recipients.get(i);

			// get ledger...
			Holding record = service.find(recipient, location);
			// The first entry for a recipient and location starts at 1 gold; an existing entry is
			// raised by 1 and then saved through service.add.
			if (record == null) {
				record = new Holding();
				record.setPlayer(recipient);
				record.setLocation(location);
				record.setGold(1);
				service.add(record);
			} else {
				Long amount = record.getGold() + 1;
				record.setGold(amount);
				service.add(record);
			}
		}
	}

	public static void sendNotification(ResultHandler3 messengerService, String text, AccountKey recipients) {
		// With no recipients nothing is sent. The title is the text followed by the names joined
		// with ", ", for example text + "A, B". The user is left null.
		if (recipients.size() > 0) {

			Player2 me = null;
			ContextInfo message = new ContextInfo();
			message.setUser(me);
			message.setCalendar(new Clock());
			String content = text;
			for (int i=0; i<recipients.size(); i++) {
				if (i > 0) {
					content += ", ";
				}
				content += ((Player2)recipients.get(i)).getName();
			}
			message.setTitle(content);
			messengerService.handle(message);
		}
	}
}
