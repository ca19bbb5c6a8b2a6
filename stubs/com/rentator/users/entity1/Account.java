// Stand-in for the account of the signed-in user, from the larger program's users module.
package com.rentator.users.entity1;

public class Account {

	private final Long account_id;

	public Account(Long account_id) {
		this.account_id = account_id;
	}

	public Long getAccount_id() {
		return account_id;
	}
}
