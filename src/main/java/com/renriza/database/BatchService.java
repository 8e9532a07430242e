package com.renriza.database;

import java.util.List;

public interface BatchService {

	
	/**
	 * "Batch Insert" on the database.
	 * 
	 * @param preparedStatementSql
	 * @param batchArgs
	 */
	public int[] executeBatch(String preparedStatementSql, List<Object[]> batchArgs);
	/**
	 * Runs the statement stored by setSql, so set it before calling.
	 */
	public int[] executeBatch(List<Object[]> batchArgs);
	public String getSql() ;
	public void setSql(String sql)  ;
	
	
}
