package com.renriza.database;

import java.io.IOException;
import java.nio.charset.Charset;

import javax.sql.DataSource;

import org.springframework.jdbc.core.JdbcTemplate;
import org.springframework.jdbc.datasource.DriverManagerDataSource;
import org.springframework.util.StreamUtils;

/**
 * The database of the tests and the example: DB_URL, else the local test database.
 */
public class TestDb {

	public static DataSource dataSource() {
		String url = System.getenv("DB_URL");
		return new DriverManagerDataSource(url != null ? url : "jdbc:postgresql://localhost:5432/test?user=postgres");
	}

	/** Runs a SQL script from the class path. */
	public static void run(DataSource dataSource, String resource) throws IOException {
		new JdbcTemplate(dataSource).execute(StreamUtils.copyToString(
				TestDb.class.getResourceAsStream(resource), Charset.forName("UTF-8")));
	}

}
