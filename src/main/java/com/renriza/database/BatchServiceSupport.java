package com.renriza.database;

import java.util.List;

import org.springframework.jdbc.core.simple.SimpleJdbcTemplate;

public class BatchServiceSupport implements BatchService {


	/** Database calls. */
	protected SimpleJdbcTemplate jdbcTemplate;
	
	/** Database query. */
	protected String sql;
	
	
	/**
	 * "Batch Insert" on the database.
	 * 
	 * @param preparedStatementSql
	 * @param batchArgs
	 */
	public int[] executeBatch(String preparedStatementSql, List<Object[]> batchArgs) {
		
		// Returns one update count per element of batchArgs, in the same order.
		return jdbcTemplate.batchUpdate (preparedStatementSql, batchArgs);
		
	}
	

	/**
	 * "Batch Insert" on the database using the configured query.
	 * 
	 * @param batchArgs
	 */
	public int[] executeBatch(List<Object[]> batchArgs) {
		
		// Uses the sql field, so setSql must be called first; both overloads also need
		// setJdbcTemplate.
		return jdbcTemplate.batchUpdate (sql, batchArgs);
		
	}

	/**
	 * {@inheritDoc}
	 */
	public String getSql() {
		return sql;
	}

	/**
	 * {@inheritDoc}
	 */
	public void setSql(String sql) {
		this.sql = sql;
	}
	
	public SimpleJdbcTemplate getJdbcTemplate() {
		return jdbcTemplate;
	}

	public void setJdbcTemplate(SimpleJdbcTemplate jdbcTemplate) {
		this.jdbcTemplate = jdbcTemplate;
	}

	
}
