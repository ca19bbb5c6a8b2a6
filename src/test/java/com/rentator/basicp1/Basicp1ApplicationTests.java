/*
 * Integration tests that send requests to the /Forma and /Childform endpoints through MockMvc
 * against an in-memory H2 database. They check results in the JSON replies or directly in the
 * tables through JdbcTemplate. Rows owned by another user (created_by 6) are inserted with raw
 * SQL, so the web layer never creates them. All tests share one Spring context and one database,
 * so rows from earlier tests remain. For that reason the assertions check ownership and counts
 * queried at run time, not fixed totals.
 */
package com.rentator.basicp1;

import static org.hamcrest.Matchers.everyItem;
import static org.hamcrest.Matchers.hasItem;
import static org.hamcrest.Matchers.is;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.delete;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.get;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.post;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.put;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.jsonPath;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.status;

import com.jayway.jsonpath.JsonPath;

import java.util.List;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.params.ParameterizedTest;
import org.junit.jupiter.params.provider.ValueSource;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.boot.test.autoconfigure.web.servlet.AutoConfigureMockMvc;
import org.springframework.boot.test.context.SpringBootTest;
import org.springframework.http.MediaType;
import org.springframework.jdbc.core.JdbcTemplate;
import org.springframework.test.web.servlet.MockMvc;

// Each job of /Forma and /Childform, run against both, signed in as user 5 of account 9.
@SpringBootTest(properties = { "spring.datasource.url=jdbc:h2:mem:test", "loggedInUserId=5", "loggedInAccountId=9" })
@AutoConfigureMockMvc
class Basicp1ApplicationTests {

	// Calls the controllers in-process, with no real server.
	@Autowired
	private MockMvc mvc;

	// Reads and writes the tables directly, bypassing any per-user filtering done by the
	// endpoints.
	@Autowired
	private JdbcTemplate jdbc;

	// POSTs the body to /{x}/{x}, requires a 200 reply, and returns the generated id read from the
	// reply's $.id.
	private int create(String x, String body) throws Exception {
		return JsonPath.read(mvc.perform(post("/" + x + "/" + x).contentType(MediaType.APPLICATION_JSON).content(body))
				.andExpect(status().isOk()).andReturn().getResponse().getContentAsString(), "$.id");
	}

	@ParameterizedTest
	@ValueSource(strings = { "Forma", "Childform" })
	void createStoresTheSignedInUser(String x) throws Exception {
		// The body claims createdBy 7, but the reply must show 5 for both createdBy and updatedBy,
		// and account 9. So the stored owner comes from the signed-in user, not from the client.
		int id = create(x, "{\"name\":\"a\",\"createdBy\":7}");
		mvc.perform(get("/" + x + "/" + x + "/" + id)).andExpect(jsonPath("$.name").value("a"))
				.andExpect(jsonPath("$.createdBy").value(5)).andExpect(jsonPath("$.updatedBy").value(5))
				.andExpect(jsonPath("$.accountId").value(9));
	}

	@ParameterizedTest
	@ValueSource(strings = { "Forma", "Childform" })
	void updateReplacesNameAndDescription(String x) throws Exception {
		int id = create(x, "{\"name\":\"a\",\"description\":\"d\"}");
		// This update also sends createdBy 7, and the later GET still expects 5, so an update must
		// not change the owner.
		mvc.perform(put("/" + x + "/" + x + "/" + id).contentType(MediaType.APPLICATION_JSON)
				.content("{\"name\":\"b\",\"description\":\"e\",\"createdBy\":7}")).andExpect(status().isOk());
		mvc.perform(get("/" + x + "/" + x + "/" + id)).andExpect(jsonPath("$.name").value("b"))
				.andExpect(jsonPath("$.description").value("e")).andExpect(jsonPath("$.createdBy").value(5));
	}

	@ParameterizedTest
	@ValueSource(strings = { "Forma", "Childform" })
	void listsHoldOnlyTheSignedInUsersRows(String x) throws Exception {
		// A row owned by user 6 is inserted directly, with its id taken from the identity column.
		jdbc.update("insert into " + x + " (name, created_by) values ('other', 6)");
		create(x, "{\"name\":\"mine\"}");
		// Both the plain list and the token list must leave out user 6's row. everyItem(is(5))
		// fails if any returned createdBy differs.
		for (String path : new String[] { "/" + x + "/" + x, "/" + x + "/token/" + x }) {
			mvc.perform(get(path)).andExpect(jsonPath("$[*].createdBy", everyItem(is(5))))
					.andExpect(jsonPath("$[*].name", hasItem("mine")));
		}
	}

	@ParameterizedTest
	@ValueSource(strings = { "Forma", "Childform" })
	void pageHoldsOnlyTheSignedInUsersRows(String x) throws Exception {
		jdbc.update("insert into " + x + " (name, created_by) values ('other', 6)");
		create(x, "{\"name\":\"mine\"}");
		create(x, "{\"name\":\"mine\"}");
		// The count is read at run time because earlier tests add rows for user 5 to the same
		// tables. After the two creates above, it is at least 2.
		Integer mine = jdbc.queryForObject("select count(*) from " + x + " where created_by = 5", Integer.class);
		// Pages are zero-based, so page=1&size=1 is the second row. With two or more own rows it
		// holds exactly one. totalElements must equal the own-row count, so user 6's row is not
		// counted.
		mvc.perform(get("/" + x + "/" + x + "/getall/page?page=1&size=1")).andExpect(status().isOk())
				.andExpect(jsonPath("$.content.length()").value(1)).andExpect(jsonPath("$.content[0].createdBy").value(5))
				.andExpect(jsonPath("$.totalElements").value(mine));
		// With no paging parameters, Spring Data's defaults apply: page 0 with size 20.
		mvc.perform(get("/" + x + "/" + x + "/getall/page")).andExpect(status().isOk())
				.andExpect(jsonPath("$.size").value(20)).andExpect(jsonPath("$.number").value(0));
	}

	@ParameterizedTest
	@ValueSource(strings = { "Forma", "Childform" })
	void deleteRemovesTheRow(String x) throws Exception {
		int id = create(x, "{\"name\":\"a\"}");
		mvc.perform(delete("/" + x + "/" + x + "/" + id)).andExpect(status().isOk());
		// A count of 0 shows the row is gone from the table, not just hidden from the endpoint.
		assertEquals(0, jdbc.queryForObject("select count(*) from " + x + " where id = ?", Integer.class, id));
	}

	@ParameterizedTest
	@ValueSource(strings = { "Forma", "Childform" })
	void anotherUsersRowIsNeitherShownChangedNorDeleted(String x) throws Exception {
		jdbc.update("insert into " + x + " (name, created_by) values ('other', 6)");
		// Identity ids rise with each insert, so max(id) among user 6's rows is the row just
		// added.
		int id = jdbc.queryForObject("select max(id) from " + x + " where created_by = 6", Integer.class);
		// MockMvc rethrows an exception the controller leaves unhandled. The GET and PUT on
		// another user's id are therefore expected to fail rather than return a body.
		assertThrows(Exception.class, () -> mvc.perform(get("/" + x + "/" + x + "/" + id)));
		assertThrows(Exception.class, () -> mvc.perform(put("/" + x + "/" + x + "/" + id)
				.contentType(MediaType.APPLICATION_JSON).content("{\"name\":\"b\"}")));
		// The delete's status is not checked. The check below only requires that the row still
		// exists with its name unchanged.
		mvc.perform(delete("/" + x + "/" + x + "/" + id));
		assertEquals("other", jdbc.queryForObject("select name from " + x + " where id = ?", String.class, id));
	}

	@Test
	void formaKeepsItsChildformRows() throws Exception {
		// Nested childform objects in the create body are saved together with the Forma through
		// the cascade.
		int id = create("Forma", "{\"name\":\"f\",\"childform\":[{\"name\":\"c1\"},{\"name\":\"c2\"}]}");
		// is(List.of(...)) compares the whole list in order, so extra or reordered children fail
		// the check.
		mvc.perform(get("/Forma/Forma/" + id)).andExpect(jsonPath("$.childform[*].name", is(List.of("c1", "c2"))));
		mvc.perform(put("/Forma/Forma/" + id).contentType(MediaType.APPLICATION_JSON)
				.content("{\"name\":\"f\",\"childform\":[{\"name\":\"c3\"}]}")).andExpect(status().isOk());
		// After the PUT sends only c3, only c3 may be returned, so the child list is replaced
		// rather than added to.
		mvc.perform(get("/Forma/Forma/" + id)).andExpect(jsonPath("$.childform[*].name", is(List.of("c3"))));
	}
}
