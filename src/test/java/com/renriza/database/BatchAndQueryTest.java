/*
 * Checks BatchServiceSupport and GenericSqlQuery against mytable. Before each test the table is
 * recreated from a script and emptied, so every result depends only on rows the test itself
 * inserts.
 */
package com.renriza.database;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;

import com.renriza.database.sqlQuery.GenericSqlQuery;

import java.util.Arrays;
import java.util.Collections;

import javax.sql.DataSource;

import org.junit.Before;
import org.junit.Test;
import org.springframework.jdbc.core.JdbcTemplate;
import org.springframework.jdbc.core.simple.SimpleJdbcTemplate;

public class BatchAndQueryTest {

	private DataSource dataSource = TestDb.dataSource();
	private JdbcTemplate jdbc = new JdbcTemplate(dataSource);

	@Before
	public void emptyMytable() throws Exception {
		TestDb.run(dataSource, "/mytable.sql");
		// Emptying the table makes the ordered name list and the count below exact.
		jdbc.update("delete from mytable");
	}

	@Test
	public void batchInsertsEveryRowInBothForms() {
		BatchServiceSupport batch = new BatchServiceSupport();
		batch.setJdbcTemplate(new SimpleJdbcTemplate(dataSource));
		String sql = "insert into mytable (name) values (?)";
		// Each row gets its own update count, so two one-row inserts give {1, 1}.
		assertArrayEquals(new int[] { 1, 1 },
				batch.executeBatch(sql, Arrays.asList(new Object[] { "a" }, new Object[] { "b" })));
		// In the second form the statement comes from setSql and only the rows are passed to
		// executeBatch.
		batch.setSql(sql);
		assertArrayEquals(new int[] { 1 }, batch.executeBatch(Collections.singletonList(new Object[] { "c" })));
		assertEquals(Arrays.asList("a", "b", "c"),
				jdbc.queryForList("select name from mytable order by name", String.class));
	}

	@Test
	public void queryCountsAndReadsMytable() {
		jdbc.update("insert into mytable (name) values (?)", "only");
		GenericSqlQuery query = new GenericSqlQuery();
		query.setDataSource(dataSource);
		// With the single row inserted above, the query is expected to count 1 and read that row's
		// name.
		assertEquals(1, query.getCount());
		assertEquals("only", query.getName());
	}

}
