/*
 * Exposes Childform records over REST, each path joined to the /Childform prefix, so saving is
 * POST /Childform/Childform. Every handler only passes its input to ChildformService and returns
 * that service's result as JSON; the service sets owner and audit fields and checks that the
 * caller owns a record.
 */
package com.rentator.basicp1.Controllers;

import com.rentator.basicp1.Entity.Childform;
import com.rentator.basicp1.Services.ChildformService;

import java.util.List;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.beans.factory.annotation.Value;
import org.springframework.data.domain.Page;
import org.springframework.data.domain.PageRequest;
import org.springframework.data.domain.Pageable;
import org.springframework.web.bind.annotation.CrossOrigin;
import org.springframework.web.bind.annotation.DeleteMapping;
import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.PathVariable;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.PutMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestParam;
import org.springframework.web.bind.annotation.RestController;

@RequestMapping("/Childform")
@CrossOrigin("*")
@RestController
public class ChildformController {

	@Autowired
	private ChildformService service;
	
	    @Value("${projectPath}")
	    private String projectPath;
	 	
		@PostMapping("/Childform")
		public Childform Savedata(@RequestBody Childform data) {
			// The response is the saved entity from the service, with creator, updater and account
			// id taken from the logged-in user, so it can differ from the posted body.
			Childform save= service.Savedata(data);
			System.out.println("data saved..."+save);
			return save;
		}

		@PutMapping("/Childform/{id}")
		public Childform update(@RequestBody Childform data,@PathVariable Integer id) {
			// Only name and description from the body are stored; a missing id or one created by
			// another user makes the service throw before any save.
			Childform update= service.update(data, id);
			System.out.println("data update..."+update);
			return update;
		}
		
		  @GetMapping("/Childform/getall/page")
		  public Page<Childform>getall(@RequestParam(value="page" , required = false, defaultValue = "0") Integer page,
		  @RequestParam(value="size" , required = false, defaultValue = "20") Integer size ) {
		  // PageRequest.of uses a zero-based page index: page=2 with size=20 asks for rows 40 to
		  // 59 of the caller's records, and a negative page or a size below 1 makes it throw.
		  Pageable paging = PageRequest.of(page,size); Page<Childform> get=
		  service.getAllWithPagination(paging); return get; }
		  
		 @GetMapping("/Childform") 
		 public List<Childform> getdetails()
	     { List<Childform> get=service.getdetails(); 
		 return get;
		 }
		  
		  @GetMapping("/token/Childform")
			public List<Childform> getallwithoutsec() {
				// Gives the same list as GET /Childform/Childform, the caller's own records, at
				// the path /Childform/token/Childform.
				List<Childform> get=service.getdetails();
				return get;
			}
		@GetMapping("/Childform/{id}")
		public Childform getdetailsbyId(@PathVariable Integer id)
		{
			Childform get=service.getdetailsbyId(id);
			return get;
		}
		
		@DeleteMapping("/Childform/{id}")
		public void delete_by_id(@PathVariable Integer id)
		{
			// An id that is absent or owned by another user is ignored without error, so the reply
			// is empty in every case.
			service.delete_by_id(id);
		}
}
