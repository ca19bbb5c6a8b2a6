// Stand-in for the signed-in user of the larger program's users module, which is not in this project.
package com.rentator.users.entity1;

public class AppUser {

	private final Long userId;
	private final Account account;

	public AppUser(Long userId, Account account) {
		this.userId = userId;
		this.account = account;
	}

	public Long getUserId() {
		return userId;
	}

	public Account getAccount() {
		return account;
	}
}
