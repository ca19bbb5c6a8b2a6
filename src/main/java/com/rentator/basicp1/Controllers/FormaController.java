/*
 * Exposes Forma records over REST, each path joined to the /Forma prefix, so saving is POST
 * /Forma/Forma. Every handler only passes its input to FormaService and returns that service's
 * result as JSON; the service sets owner and audit fields and checks that the caller owns a
 * record.
 */
package com.rentator.basicp1.Controllers;

import com.rentator.basicp1.Entity.Forma;
import com.rentator.basicp1.Services.FormaService;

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

@RequestMapping("/Forma")
@CrossOrigin("*")
@RestController
public class FormaController {

	@Autowired
	private FormaService service;
	
	    @Value("${projectPath}")
	    private String projectPath;
	 	
		@PostMapping("/Forma")
		public Forma Savedata(@RequestBody Forma data) {
			// The response is the saved entity, with creator, updater and account id set from the
			// logged-in user rather than from the body.
			Forma save= service.Savedata(data);
			System.out.println("data saved..."+save);
			return save;
		}

		@PutMapping("/Forma/{id}")
		public Forma update(@RequestBody Forma data,@PathVariable Integer id) {
			// Name, description and childform are copied from the body; a missing id or one
			// created by another user makes the service throw before any save.
			Forma update= service.update(data, id);
			System.out.println("data update..."+update);
			return update;
		}
		
		 /**
		  * Page numbers start at zero: page=1 with size=20 returns rows 20 to 39 of the caller's
		  * records, and a negative page or a size below 1 makes PageRequest.of throw.
		  */
		 @GetMapping("/Forma/getall/page")
		  public Page<Forma>getall(@RequestParam(value="page" , required = false, defaultValue = "0") Integer page,
		  @RequestParam(value="size" , required = false, defaultValue = "20") Integer size ) { Pageable
		  paging = PageRequest.of(page,size); Page<Forma> get=
		  service.getAllWithPagination(paging); return get; }
		 
		 @GetMapping("/Forma") 
		 public List<Forma> getdetails()
	     { List<Forma> get=service.getdetails(); 
		 return get;
		 }
		  
		  @GetMapping("/token/Forma")
			public List<Forma> getallwithoutsec() {
				// Gives the same owner-filtered list as GET /Forma/Forma, at the path
				// /Forma/token/Forma.
				List<Forma> get=service.getdetails();
				return get;
			}
		@GetMapping("/Forma/{id}")
		public Forma getdetailsbyId(@PathVariable Integer id)
		{
			Forma get=service.getdetailsbyId(id);
			return get;
		}
		
		@DeleteMapping("/Forma/{id}")
		public void delete_by_id(@PathVariable Integer id)
		{
			// Absent ids and ids owned by other users are skipped without error.
			service.delete_by_id(id);
		}
}
