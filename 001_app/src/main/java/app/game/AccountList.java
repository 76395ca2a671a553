package app.game;

import java.util.ArrayList;

public class AccountList extends ArrayList {

	public AccountList() {
	}

	/**
	 * Collects each distinct non-null account from the petitions in list order, skipping null
	 * entries.
	 */
	public AccountKey getAccounts() {
		AccountKey accounts = new AccountKey();
		for (int i = 0; i < size(); i++) {
			if (get(i) == null)
				continue;
			Player2 account = ((MailMessage) get(i))
					.getAccount();
			if (account != null && !accounts.contains(account))
				accounts.add(account);
		}
	
		return accounts;
	}

}
