// Stand-in for the sign-in service of the larger program's users module, which is not rebuilt here:
// the signed-in user is the one that the settings loggedInUserId and loggedInAccountId name.
package com.rentator.users.service1;

import com.rentator.users.entity1.Account;
import com.rentator.users.entity1.AppUser;

import org.springframework.beans.factory.annotation.Value;
import org.springframework.stereotype.Service;

@Service
public class AppUserServiceImpl {

	@Value("${loggedInUserId}")
	private Long userId;

	@Value("${loggedInAccountId}")
	private Long accountId;

	public AppUser getLoggedInUser() {
		return new AppUser(userId, new Account(accountId));
	}
}
