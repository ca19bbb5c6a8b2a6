/*
 * Spring Data repository for Forma with Integer ids, plus two native queries that keep only rows
 * whose created_by equals the given user id.
 */
package com.rentator.basicp1.Repository;

import com.rentator.basicp1.Entity.Forma;

import java.util.List;

import org.springframework.data.domain.Page;
import org.springframework.data.domain.Pageable;
import org.springframework.data.jpa.repository.JpaRepository;
import org.springframework.data.jpa.repository.Query;
import org.springframework.stereotype.Repository;

@Repository
public interface FormaRepository extends JpaRepository<Forma,Integer> {
	@Query(value="select * from forma where  created_by=?1",nativeQuery=true)
	 List<Forma> findAll(Long userId);
	 
	 /**
	  * Pageable is not counted as a positional parameter, so ?1 binds userId here.
	  */
	 @Query(value="select * from forma where  created_by=?1",nativeQuery=true)
		public Page<Forma> findAll(Pageable paging,Long userId);
}
