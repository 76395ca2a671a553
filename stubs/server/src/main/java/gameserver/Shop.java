package gameserver;

import app.game.EntityInfo;
import app.game.GameRecordCodec;
import app.game.PairCodec;
import app.game.RecordCodec;

/**
 * Part of the game server stand-in: the shop (universe1/con/product, universe1/con/order). It
 * answers "unpaid": it describes the products the client asks for, but no order completes and no
 * membership or item is ever granted, so a user's product record never exists.
 * universe1/svc/exchange2 is not served: its client (ServiceProxy) sends no command.
 */
class Shop {

	/** The products the client asks for by id: 1 membership, 2 licence, 3 admin membership. */
	static final String[] PRODUCTS = {null, "Membership", "License", "Admin Membership"};

	static final String UNPAID = "error.NotPaid[i18n]: Not paid.";

	void register(GameServerStandIn server) {
		String product = "con/product";
		server.serve(product, 3, (in, out) -> {
			server.session(in);
			long id = in.readLong();
			EntityInfo info = null;
			if (id > 0 && id < PRODUCTS.length) {
				info = new EntityInfo();
				info.setId(id);
				info.setName(PRODUCTS[(int) id]);
			}
			RecordCodec.write(out, info);
		});
		// Saving or updating a user's product record would grant it: refused.
		for (int command : new int[] {0x0F, 0x10}) {
			server.serve(product, command, (in, out) -> {
				Accounts.Account caller = server.session(in);
				GameRecordCodec.read(in);
				GameServerStandIn.fail(out, caller == null ? "error.NoPermission[i18n]: No permission." : UNPAID);
			});
		}
		// A user's record of a product: none, nothing is ever paid.
		server.serve(product, 0x13, (in, out) -> {
			server.session(in);
			PairCodec.read(in);
			RecordCodec.read(in);
			GameRecordCodec.write(out, null);
		});
		server.serve("con/order", 5, (in, out) -> {
			Accounts.Account caller = server.session(in);
			RecordCodec.read(in);
			PairCodec.read(in);
			in.readString();
			GameServerStandIn.fail(out, caller == null ? "error.NoPermission[i18n]: No permission." : UNPAID);
		});
	}
}
