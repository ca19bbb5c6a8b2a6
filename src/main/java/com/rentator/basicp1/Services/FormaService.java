/*
 * Scopes Forma reads and writes to the logged-in user, whom getUser() looks up again on every
 * call. Saves stamp owner and account; reads, updates and deletes match createdBy to the current
 * user id.
 */
package com.rentator.basicp1.Services;

import com.rentator.basicp1.Entity.Forma;
import com.rentator.basicp1.Repository.FormaRepository;
import com.rentator.realm.Services.RealmService;
import com.rentator.users.entity1.AppUser;
import com.rentator.users.service1.AppUserServiceImpl;

import java.util.List;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.data.domain.Page;
import org.springframework.data.domain.Pageable;
import org.springframework.stereotype.Service;

@Service
public class FormaService {

	 @Autowired
	 private FormaRepository repository;
	 
	 @Autowired
	 private AppUserServiceImpl userService;
	 
	  @Autowired
	  private RealmService  realmService;
	 
	 public Forma Savedata(Forma data) {	
		 // Creator and updater both come from the current user, overwriting any values sent in the
		 // body.
		 data.setUpdatedBy(getUser().getUserId());
		 data.setCreatedBy(getUser().getUserId());
		 data.setAccountId(getUser().getAccount().getAccount_id());
		 return repository.save(data);
		}
	 
	 public Page<Forma> getAllWithPagination(Pageable page) {
	      return repository.findAll(page, getUser().getUserId());
	 }
	 
	 public List<Forma> getdetails() {
		   realmService.findByUserId(getUser().getUserId());
	      return repository.findAll(getUser().getUserId());
	 }

	public Forma getdetailsbyId(Integer id) {
		// Optional.get throws NoSuchElementException when the id is missing or createdBy differs
		// from the current user id, so another user's record looks the same as an absent one.
		return repository.findById(id).filter(d -> getUser().getUserId().equals(d.getCreatedBy())).get();
	}

	public void delete_by_id(Integer id) {
		repository.findById(id).filter(d -> getUser().getUserId().equals(d.getCreatedBy())).ifPresent(repository::delete);
	} 
	
	public Forma update(Forma data, Integer id) {
		// Loading through getdetailsbyId checks ownership first; createdBy and accountId keep
		// their stored values.
		Forma old = getdetailsbyId(id);
		old.setName(data.getName());
		old.setDescription(data.getDescription());
		old.setChildform(data.getChildform());
		old.setUpdatedBy(getUser().getUserId());
		return repository.save(old);
	}

	  public AppUser getUser() { 
		  return userService.getLoggedInUser();
	  }

  
}
