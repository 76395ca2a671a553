/*
 * Refreshes the member panel on every result, whatever message arrives.
 */
package app.game;

class RefreshListener4 implements ResultListener3 {
	
	final ClanMemberPanel refreshable;
	final ClanTabLoader model;
	
	RefreshListener4(ClanTabLoader model, ClanMemberPanel refreshable) {
		this.model = model;
		this.refreshable = refreshable;
	}
	
	public void onResult(MailMessage c) {
		// refresh
		this.refreshable.refresh();
	}
	
}
