/*
 * JPA entity for a form row with the same columns as Childform, plus a list of Childform rows that
 * it owns. The link is one-way: Childform has no field pointing back. The forma_id foreign key
 * lives in the childform table, and JPA fills it in from this list when the Forma is saved.
 */
package com.rentator.basicp1.Entity;

import java.util.List;

import jakarta.persistence.CascadeType;
import jakarta.persistence.Entity;
import jakarta.persistence.GeneratedValue;
import jakarta.persistence.GenerationType;
import jakarta.persistence.Id;
import jakarta.persistence.JoinColumn;
import jakarta.persistence.OneToMany;

@Entity
public class Forma {

	@Id
	@GeneratedValue(strategy = GenerationType.IDENTITY)
	private Integer id;
	private String name;
	private String description;
	private Long createdBy;
	private Long updatedBy;
	private Long accountId;

	/**
	 * Cascading ALL means that saving, merging or removing a Forma does the same to the Childform
	 * entries in this list. A JSON body with nested childform objects is therefore stored in one
	 * save.
	 */
	@OneToMany(cascade = CascadeType.ALL)
	@JoinColumn(name = "forma_id")
	private List<Childform> childform;

	public Integer getId() {
		return id;
	}
	public void setId(Integer id) {
		this.id = id;
	}
	public String getName() {
		return name;
	}
	public void setName(String name) {
		this.name = name;
	}
	public String getDescription() {
		return description;
	}
	public void setDescription(String description) {
		this.description = description;
	}
	public Long getCreatedBy() {
		return createdBy;
	}
	public void setCreatedBy(Long createdBy) {
		this.createdBy = createdBy;
	}
	public Long getUpdatedBy() {
		return updatedBy;
	}
	public void setUpdatedBy(Long updatedBy) {
		this.updatedBy = updatedBy;
	}
	public Long getAccountId() {
		return accountId;
	}
	public void setAccountId(Long accountId) {
		this.accountId = accountId;
	}
	public List<Childform> getChildform() {
		return childform;
	}
	public void setChildform(List<Childform> childform) {
		this.childform = childform;
	}
}
