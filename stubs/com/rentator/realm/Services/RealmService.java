// Stand-in for the realm service of the larger program, which is not in this project.
// The services call findByUserId and use nothing it gives back, so it does nothing here.
package com.rentator.realm.Services;

import org.springframework.stereotype.Service;

@Service
public class RealmService {

	public void findByUserId(Long userId) {
	}
}
