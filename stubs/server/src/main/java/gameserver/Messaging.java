package gameserver;

import app.game.ChatMessage;
import app.game.Clock;
import app.game.DataReader;
import app.game.DataWriter;
import app.game.ListSerializer;
import app.game.MessageCodec;
import app.game.PairCodec;
import app.game.Player2;
import app.game.Proposal;
import app.game.StateCodec2;
import app.game.UniqueCollectionList;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.TreeSet;

/**
 * Part of the game server stand-in: the chat (universe1/con/chat), channels by name whose lines
 * are numbered from 1, and the mail (universe1/con/mail), one copy of each mail for its sender's
 * sent box and its recipient's inbox.
 */
class Messaging {

	/** A user polling a channel within this many milliseconds counts as active in it. */
	static final long ACTIVE = 10000;

	/** A chat channel: its lines, and when each user (by name) last polled it. */
	static class Channel {
		final List<ChatMessage> lines = new ArrayList<>();
		final Map<String, Long> polled = new HashMap<>();
	}

	/** A mail; its id is its number. Each side deletes its own copy. */
	static class Mail {
		final Proposal message;
		boolean inInbox = true, inSent = true;

		Mail(Proposal message) {
			this.message = message;
		}
	}

	final Map<String, Channel> channels = new HashMap<>();
	final List<Mail> mails = new ArrayList<>();
	private long nextMail = 1;

	Accounts accounts;

	void register(GameServerStandIn server) {
		accounts = server.accounts;
		String chat = "con/chat";
		server.serve(chat, 0, (in, out) -> {
			Accounts.Account caller = server.session(in);
			String channel = channel(in);
			ChatMessage line = MessageCodec.read(in);
			if (caller == null) {
				GameServerStandIn.fail(out, "error.NoPermission[i18n]: No permission.");
			} else if (channel == null || line == null || line.getText() == null || line.getText().isBlank()) {
				GameServerStandIn.fail(out, "error.MissingData[i18n]: Please fill in all fields.");
			} else {
				line.setAccount(caller.id);
				channels.computeIfAbsent(channel, c -> new Channel()).lines.add(line);
				out.writeBoolean(true);
			}
		});
		server.serve(chat, 1, (in, out) -> {
			Accounts.Account caller = server.session(in);
			String channel = channel(in);
			ChatMessage command = MessageCodec.read(in);
			if (caller == null) {
				GameServerStandIn.fail(out, "error.NoPermission[i18n]: No permission.");
			} else if (channel == null || command == null || command.getText() == null || !command.getText().trim().equalsIgnoreCase("who")) {
				GameServerStandIn.fail(out, "error.UnknownCommand[i18n]: Unknown command.");
			} else {
				// "who": the users active in the channel.
				out.writeBoolean(true);
				out.writeBoolean(true);
				out.writeString("# " + String.join(", ", active(channels.computeIfAbsent(channel, c -> new Channel()))));
			}
		});
		server.serve(chat, 2, (in, out) -> {
			Accounts.Account caller = server.session(in);
			String name = channel(in);
			PairCodec.read(in);
			long offset = in.readLong();
			if (caller == null) {
				GameServerStandIn.fail(out, "error.NoPermission[i18n]: No permission.");
			} else if (name == null) {
				GameServerStandIn.fail(out, "error.MissingData[i18n]: Please fill in all fields.");
			} else {
				Channel channel = channels.computeIfAbsent(name, c -> new Channel());
				channel.polled.put(caller.id.getName(), System.currentTimeMillis());
				// The lines after the last one the caller has seen.
				List<ChatMessage> lines = channel.lines.subList((int) Math.max(0, Math.min(offset, channel.lines.size())), channel.lines.size());
				out.writeBoolean(true);
				out.writeBoolean(true);
				out.writeInt(active(channel).size());
				out.writeLong(channel.lines.size());
				out.writeBoolean(true);
				out.writeInt(lines.size());
				for (ChatMessage line : lines) {
					MessageCodec.write(out, line);
				}
			}
		});

		String mail = "con/mail";
		server.serve(mail, 0, (in, out) -> send(server.session(in), Collections.singletonList(StateCodec2.read(in)), out));
		server.serve(mail, 1, (in, out) -> {
			Accounts.Account caller = server.session(in);
			UniqueCollectionList list = ListSerializer.read(in);
			send(caller, list == null ? List.of() : list, out);
		});
		server.serve(mail, 2, (in, out) -> {
			Accounts.Account caller = server.session(in);
			Proposal message = StateCodec2.read(in);
			Mail found = message == null ? null : find(message.getId());
			if (caller == null) {
				GameServerStandIn.fail(out, "error.NoPermission[i18n]: No permission.");
			} else if (found == null || !found.inInbox || !is(found.message.getRecipient(), caller.id)) {
				GameServerStandIn.fail(out, "error.NoMessage[i18n]: No such message.");
			} else {
				// Only the recipient's read mark can change.
				found.message.setRead(message.isRead());
				out.writeBoolean(true);
			}
		});
		server.serve(mail, 3, (in, out) -> {
			Accounts.Account caller = server.session(in);
			Player2 account = PairCodec.read(in);
			Proposal message = StateCodec2.read(in);
			Mail found = message == null ? null : find(message.getId());
			if (caller == null || !is(account, caller.id)) {
				GameServerStandIn.fail(out, "error.NoPermission[i18n]: No permission.");
			} else if (found == null || !(found.inInbox && is(found.message.getRecipient(), caller.id) || found.inSent && is(found.message.getSender(), caller.id))) {
				GameServerStandIn.fail(out, "error.NoMessage[i18n]: No such message.");
			} else {
				found.inInbox &= !is(found.message.getRecipient(), caller.id);
				found.inSent &= !is(found.message.getSender(), caller.id);
				if (!found.inInbox && !found.inSent) {
					mails.remove(found);
				}
				out.writeBoolean(true);
			}
		});
		server.serve(mail, 4, (in, out) -> {
			Accounts.Account caller = server.session(in);
			Player2 account = PairCodec.read(in);
			// Unread mails in the inbox; none for another's account.
			out.writeLong(caller == null || !is(account, caller.id) ? 0 : mails.stream()
					.filter(m -> m.inInbox && !m.message.isRead() && is(m.message.getRecipient(), caller.id)).count());
		});
		for (int command = 5; command <= 6; command++) {
			boolean inbox = command == 5;
			server.serve(mail, command, (in, out) -> {
				Accounts.Account caller = server.session(in);
				Player2 account = PairCodec.read(in);
				long offset = in.readLong();
				long limit = in.readLong();
				if (caller == null || !is(account, caller.id)) {
					ListSerializer.write(out, null);
					return;
				}
				// Newest first: the inbox (5) or the sent box (6).
				UniqueCollectionList box = new UniqueCollectionList();
				for (int i = mails.size() - 1; i >= 0; i--) {
					Mail m = mails.get(i);
					if (inbox ? m.inInbox && is(m.message.getRecipient(), caller.id) : m.inSent && is(m.message.getSender(), caller.id)) {
						box.add(m.message);
					}
				}
				UniqueCollectionList page = new UniqueCollectionList();
				page.addAll(box.subList((int) Math.min(Math.max(0, offset), box.size()), (int) Math.min(Math.max(0, offset) + Math.max(0, limit), box.size())));
				ListSerializer.write(out, page);
			});
		}
	}

	/** Reads the optional channel the chat client sends; null if none. */
	static String channel(DataReader in) throws IOException {
		return in.readBoolean() ? in.readString() : null;
	}

	/** The names of the users that polled the channel lately; forgets the others. */
	static TreeSet<String> active(Channel channel) {
		long now = System.currentTimeMillis();
		channel.polled.values().removeIf(time -> now - time > ACTIVE);
		return new TreeSet<>(channel.polled.keySet());
	}

	static boolean is(Player2 player, Player2 account) {
		return player != null && player.getId() == account.getId();
	}

	Mail find(long id) {
		return mails.stream().filter(m -> m.message.getId() == id).findFirst().orElse(null);
	}

	/** Stores the caller's mails, all or none: each gets a number, the caller as sender and the time. */
	void send(Accounts.Account caller, List<?> messages, DataWriter out) throws IOException {
		if (caller == null) {
			GameServerStandIn.fail(out, "error.NoPermission[i18n]: No permission.");
			return;
		}
		for (Object message : messages) {
			Proposal p = (Proposal) message;
			if (p == null || p.getRecipient() == null || accounts.byId(p.getRecipient().getId()) == null) {
				GameServerStandIn.fail(out, "error.UserNotFount[i18n]: User not found.");
				return;
			}
		}
		Clock now = new Clock();
		for (Object message : messages) {
			Proposal p = (Proposal) message;
			p.setId(nextMail++);
			p.setSender(caller.id);
			p.setRecipient(accounts.byId(p.getRecipient().getId()).id);
			p.setDateTime(now);
			p.setRead(false);
			mails.add(new Mail(p));
		}
		out.writeBoolean(true);
	}
}
