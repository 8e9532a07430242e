/*
 * Runs two fixed queries on mytable through a JdbcTemplate that each method rebuilds over the
 * stored DataSource, so setDataSource must be called before either query.
 */
package com.renriza.database.sqlQuery;

import javax.sql.DataSource;

import org.springframework.jdbc.core.JdbcTemplate;

public class GenericSqlQuery {
	
	private JdbcTemplate jt;
	private DataSource dataSource;
	
	public int getCount() {
		jt = new JdbcTemplate(dataSource);
        return jt.queryForInt("select count(*) from mytable");
    }

    public String getName() {
    	jt = new JdbcTemplate(dataSource);
        // queryForObject expects exactly one row; with zero or several rows Spring throws
        // IncorrectResultSizeDataAccessException.
        return jt.queryForObject("select name from mytable", String.class);
    }

    public void setDataSource(DataSource dataSource) {
    	this.dataSource = dataSource;
    }

}
