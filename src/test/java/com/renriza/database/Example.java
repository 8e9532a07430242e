/*
 * Runs the library end to end against the test database. It creates mytable and the example
 * procedure from scripts, empties mytable and wires a CustomDAOService into a ManagerDb. It then
 * calls example_greet by name, batch-inserts one row and prints what GenericSqlQuery reads.
 */
package com.renriza.database;

import com.renriza.database.dao.CustomDAOService;
import com.renriza.database.manager.ManagerDb;
import com.renriza.database.sqlQuery.GenericSqlQuery;
import com.renriza.database.storedProcedure.StoredProcedureParam;
import com.renriza.database.storedProcedure.StoredProcedureParamIn;
import com.renriza.database.storedProcedure.StoredProcedureParamOut;

import java.sql.Types;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import javax.sql.DataSource;

import org.springframework.jdbc.core.JdbcTemplate;
import org.springframework.jdbc.core.simple.SimpleJdbcTemplate;
import org.springframework.jdbc.datasource.DataSourceTransactionManager;

/**
 * A caller's use of the library: a procedure by name, a batch insert and the mytable query.
 */
public class Example {

	public static void main(String[] args) throws Exception {
		DataSource dataSource = TestDb.dataSource();
		TestDb.run(dataSource, "/mytable.sql");
		TestDb.run(dataSource, "/example.sql");
		// Emptying mytable leaves the batch row as the only one the query can read.
		new JdbcTemplate(dataSource).update("delete from mytable");

		CustomDAOService service = new CustomDAOService();
		service.setDataSource(dataSource);
		service.setTransactionManager(new DataSourceTransactionManager(dataSource));
		ManagerDb managerDb = new ManagerDb();
		// The procedure call below goes through ManagerDb's service, which is the instance
		// configured above.
		managerDb.setDaoService(service);

		ArrayList<StoredProcedureParam> params = new ArrayList<StoredProcedureParam>();
		params.add(new StoredProcedureParamIn("P_NAME", Types.VARCHAR, "world"));
		params.add(new StoredProcedureParamOut("GREETING", Types.VARCHAR));
		System.out.println("procedure: "
				+ managerDb.getDaoService().executeStoredProcedure("example_greet", params, DAOServiceSupport.ERROR_OUT));

		BatchServiceSupport batch = new BatchServiceSupport();
		batch.setJdbcTemplate(new SimpleJdbcTemplate(dataSource));
		List<Object[]> rows = new ArrayList<Object[]>();
		rows.add(new Object[] { "example" });
		// The printed array holds one update count per row, here a single entry.
		System.out.println("batch counts: "
				+ Arrays.toString(batch.executeBatch("insert into mytable (name) values (?)", rows)));

		GenericSqlQuery query = new GenericSqlQuery();
		query.setDataSource(dataSource);
		System.out.println("mytable: count " + query.getCount() + ", name " + query.getName());
	}

}
