/*
 * Exercises CustomDAOService's stored-procedure calls against procedures loaded once from
 * procedures.sql: by reflection on a caller's StoredProcedure subclass, through
 * GenericStoredProcedure with plain, row-mapped and array parameters, by name, in the modes that
 * add error outputs, and as a transaction. Each test gets a fresh service over the shared data
 * source. Failures are checked through DAOServiceException's code, message and web error, both for
 * codes the procedures return and for codes the library assigns.
 */
package com.renriza.database;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import com.renriza.database.dao.CustomDAOService;
import com.renriza.database.storedProcedure.GenericStoredProcedure;
import com.renriza.database.storedProcedure.StoredProcedureParam;
import com.renriza.database.storedProcedure.StoredProcedureParamIn;
import com.renriza.database.storedProcedure.StoredProcedureParamOut;
import com.renriza.database.util.ComplexTypeIn;
import com.renriza.database.util.ComplexTypeOut;

import java.math.BigDecimal;
import java.sql.CallableStatement;
import java.sql.Connection;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Types;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;

import javax.sql.DataSource;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.springframework.jdbc.core.JdbcTemplate;
import org.springframework.jdbc.core.RowMapper;
import org.springframework.jdbc.core.SqlOutParameter;
import org.springframework.jdbc.core.SqlParameter;
import org.springframework.jdbc.core.SqlReturnType;
import org.springframework.jdbc.core.support.AbstractSqlTypeValue;
import org.springframework.jdbc.datasource.DataSourceTransactionManager;
import org.springframework.jdbc.object.StoredProcedure;

public class DAOServiceSupportTest {

	private static DataSource dataSource;
	private CustomDAOService service;

	@BeforeClass
	public static void loadProcedures() throws Exception {
		dataSource = TestDb.dataSource();
		TestDb.run(dataSource, "/procedures.sql");
	}

	@Before
	public void setUp() {
		service = new CustomDAOService();
		service.setDataSource(dataSource);
		// The transaction manager wraps the same data source, so executeTransaction's work and the
		// test's own JdbcTemplate reads hit one database.
		service.setTransactionManager(new DataSourceTransactionManager(dataSource));
	}

	// The caller's side: a procedure class, a row mapper and the complex types it hands in.

	public static class DivideProcedure extends StoredProcedure {
		/**
		 * Parameters are declared in call order, including the three error outputs under the names
		 * DAOServiceSupport defines; compile() fixes the declaration before any execute.
		 */
		public DivideProcedure(DataSource dataSource) {
			super(dataSource, "test_divide");
			declareParameter(new SqlParameter("A", Types.INTEGER));
			declareParameter(new SqlParameter("B", Types.INTEGER));
			declareParameter(new SqlOutParameter("QUOTIENT", Types.INTEGER));
			declareParameter(new SqlOutParameter(DAOServiceSupport.COD_ERR, Types.NUMERIC));
			declareParameter(new SqlOutParameter(DAOServiceSupport.DES_ERR, Types.VARCHAR));
			declareParameter(new SqlOutParameter(DAOServiceSupport.WEB_ERR, Types.VARCHAR));
			compile();
		}

		/**
		 * The tests hand a and b to the service as an Object[]; a one-element array fits no
		 * two-int call, and that case is expected to end as ILLEGAL_ARGUMENT_ERROR.
		 */
		public Map execute(int a, int b) {
			Map<String, Object> in = new HashMap<String, Object>();
			in.put("A", a);
			in.put("B", b);
			return execute(in);
		}
	}

	/**
	 * The generic procedure receives this class, not an instance, for its ID_ROWS output.
	 */
	public static class IdMapper implements RowMapper<Integer> {
		public Integer mapRow(ResultSet rs, int rowNum) throws SQLException {
			return rs.getInt("id");
		}
	}

	/**
	 * typeName names the array's element type; the AbstractSqlTypeValue builds the SQL array only
	 * once a connection is available.
	 */
	static class IntArrayIn implements ComplexTypeIn {
		private String typeName = "int4";
		private AbstractSqlTypeValue value;

		IntArrayIn(final Integer... ids) {
			value = new AbstractSqlTypeValue() {
				protected Object createTypeValue(Connection con, int sqlType, String typeName) throws SQLException {
					return con.createArrayOf(typeName, ids);
				}
			};
		}

		public String getTypeName() { return typeName; }
		public void setTypeName(String typeName) { this.typeName = typeName; }
		public AbstractSqlTypeValue getAbstractSqlTypeValue() { return value; }
		public void setAbstractSqlTypeValue(AbstractSqlTypeValue value) { this.value = value; }
	}

	/** Its type name stays null: the PostgreSQL driver has no registerOutParameter with a type name. */
	static class IntArrayOut implements ComplexTypeOut {
		private String typeName;
		/**
		 * The cast expects the driver to return Integer[]; wrapping it as a List lets the test
		 * compare it with Arrays.asList.
		 */
		private SqlReturnType returnType = new SqlReturnType() {
			public Object getTypeValue(CallableStatement cs, int paramIndex, int sqlType, String typeName) throws SQLException {
				return Arrays.asList((Integer[]) cs.getArray(paramIndex).getArray());
			}
		};

		public String getTypeName() { return typeName; }
		public void setTypeName(String typeName) { this.typeName = typeName; }
		public SqlReturnType getSqlReturnType() { return returnType; }
		public void setSqlReturnType(SqlReturnType returnType) { this.returnType = returnType; }
	}

	private static ArrayList<StoredProcedureParam> params(StoredProcedureParam... params) {
		return new ArrayList<StoredProcedureParam>(Arrays.asList(params));
	}

	private static ArrayList<StoredProcedureParam> divideParams(int a, int b) {
		return params(new StoredProcedureParamIn("A", Types.INTEGER, a),
				new StoredProcedureParamIn("B", Types.INTEGER, b),
				new StoredProcedureParamOut("QUOTIENT", Types.INTEGER));
	}

	/**
	 * divideParams plus the three error outputs, for calls that do not ask the service to add
	 * them.
	 */
	private static ArrayList<StoredProcedureParam> divideParamsWithErrors(int a, int b) {
		ArrayList<StoredProcedureParam> params = divideParams(a, b);
		params.add(new StoredProcedureParamOut(DAOServiceSupport.COD_ERR, Types.NUMERIC));
		params.add(new StoredProcedureParamOut(DAOServiceSupport.DES_ERR, Types.VARCHAR));
		params.add(new StoredProcedureParamOut(DAOServiceSupport.WEB_ERR, Types.VARCHAR));
		return params;
	}

	/**
	 * Lists COD_ERR and DES_ERR but no WEB_ERR output; the failing transaction below expects the
	 * web error text "null".
	 */
	private static GenericStoredProcedure logName(String name) {
		return new GenericStoredProcedure("test_log_name", params(
				new StoredProcedureParamIn("P_NAME", Types.VARCHAR, name),
				new StoredProcedureParamOut(DAOServiceSupport.COD_ERR, Types.NUMERIC),
				new StoredProcedureParamOut(DAOServiceSupport.DES_ERR, Types.VARCHAR)));
	}

	/**
	 * Shows whether a call inserted its name and whether a rollback removed it.
	 */
	private static int logged(String name) {
		return new JdbcTemplate(dataSource).queryForInt("select count(*) from test_log where name = ?", name);
	}

	/**
	 * fail() throws AssertionError, not DAOServiceException, so a call that returns normally still
	 * fails the test.
	 */
	private static void assertThrows(int code, String message, String webError, Runnable call) {
		try {
			call.run();
			fail("no DAOServiceException");
		} catch (DAOServiceException e) {
			assertEquals(code, e.getErrorCode());
			// A failure raised in the library appends its cause to the message.
			assertTrue(e.getMessage().startsWith(message));
			assertEquals(webError, e.getWebError());
		}
	}

	@Test
	public void runsCallersStoredProcedureClassByReflection() {
		HashMap<String, Object> results = service.executeStoredProcedure(DivideProcedure.class, new Object[] { 7, 2 });
		// A COD_ERR of zero, declared NUMERIC and read back as BigDecimal, marks success; 7 and 2
		// are expected to give 3.
		assertEquals(3, results.get("QUOTIENT"));
		assertEquals(BigDecimal.ZERO, results.get(DAOServiceSupport.COD_ERR));
	}

	@Test
	public void runsGenericStoredProcedureWithEveryParameterKind() {
		// P_IDS takes the array wrapper instead of a value, ID_ROWS is mapped row by row with
		// IdMapper, and IDS goes through the custom SqlReturnType.
		HashMap<String, Object> results = service.executeStoredProcedure(new GenericStoredProcedure("test_kinds", params(
				new StoredProcedureParamIn("P_NAME", Types.VARCHAR, "Ann"),
				new StoredProcedureParamIn("P_IDS", Types.ARRAY, new IntArrayIn(3, 1, 2)),
				new StoredProcedureParamOut("GREETING", Types.VARCHAR),
				new StoredProcedureParamOut("ID_ROWS", Types.OTHER, IdMapper.class),
				new StoredProcedureParamOut("IDS", Types.ARRAY, new IntArrayOut()))));
		assertEquals("hello Ann", results.get("GREETING"));
		// The rows are expected in ascending order, while the array keeps the order it was passed
		// in: 3, 1, 2.
		assertEquals(Arrays.asList(1, 2, 3), results.get("ID_ROWS"));
		assertEquals(Arrays.asList(3, 1, 2), results.get("IDS"));
	}

	@Test
	public void runsProcedureByNameWithParameterList() {
		assertEquals(3, service.executeStoredProcedure("test_divide", divideParamsWithErrors(9, 3)).get("QUOTIENT"));
	}

	@Test
	public void errorOutAddsTheErrorOutputs() {
		ArrayList<StoredProcedureParam> params = params(new StoredProcedureParamIn("P_NAME", Types.VARCHAR, "by-name"));
		// Only P_NAME is given; a COD_ERR in the results shows that ERROR_OUT added the error
		// outputs.
		HashMap<String, Object> results = service.executeStoredProcedure("test_log_name", params, DAOServiceSupport.ERROR_OUT);
		assertEquals(BigDecimal.ZERO, results.get(DAOServiceSupport.COD_ERR));
		assertEquals(1, logged("by-name"));

		results = service.executeStoredProcedure(new GenericStoredProcedure("test_divide", divideParams(8, 2)),
				DAOServiceSupport.WEB_ERROR_OUT);
		assertEquals(4, results.get("QUOTIENT"));
		// divideParams has no error outputs, so the WEB_ERR key can only come from what
		// WEB_ERROR_OUT added.
		assertTrue(results.containsKey(DAOServiceSupport.WEB_ERR));
	}

	@Test
	public void transactionCommitsAllOrNothing() {
		ArrayList<GenericStoredProcedure> procedures = new ArrayList<GenericStoredProcedure>();
		procedures.add(logName("tx-a"));
		procedures.add(new GenericStoredProcedure("test_divide", divideParamsWithErrors(9, 3)));
		HashMap<String, Object> results = service.executeTransaction(procedures);
		// Results are keyed by procedure name, each value being that procedure's own output map.
		assertEquals(3, ((Map) results.get("test_divide")).get("QUOTIENT"));
		assertEquals(1, logged("tx-a"));

		final ArrayList<GenericStoredProcedure> failing = new ArrayList<GenericStoredProcedure>();
		failing.add(logName("tx-b"));
		failing.add(logName(""));
		// The empty name makes the second call fail with code 1, and the first call's insert of
		// tx-b must be rolled back with it.
		assertThrows(1, "test_log_name - name is required", "null", new Runnable() {
			public void run() { service.executeTransaction(failing); }
		});
		assertEquals(0, logged("tx-b"));
	}

	@Test
	public void nonzeroCodErrEndsAsDAOServiceException() {
		String des = "division by zero", web = "cannot divide by zero";
		// The same division by zero goes through three entry points: the class by reflection,
		// GenericStoredProcedure, and the call by name, the last two with WEB_ERROR_OUT. Each is
		// expected to turn COD_ERR 22, DES_ERR and WEB_ERR into the exception.
		assertThrows(22, des, web, new Runnable() {
			public void run() { service.executeStoredProcedure(DivideProcedure.class, new Object[] { 1, 0 }); }
		});
		assertThrows(22, des, web, new Runnable() {
			public void run() {
				service.executeStoredProcedure(new GenericStoredProcedure("test_divide", divideParams(1, 0)),
						DAOServiceSupport.WEB_ERROR_OUT);
			}
		});
		assertThrows(22, des, web, new Runnable() {
			public void run() { service.executeStoredProcedure("test_divide", divideParams(1, 0), DAOServiceSupport.WEB_ERROR_OUT); }
		});
	}

	@Test
	public void libraryFailuresCarryTheirOwnCodes() {
		// One argument for a two-argument procedure class gives ILLEGAL_ARGUMENT_ERROR, and a
		// procedure absent from the database gives GENERIC_ERROR; in both cases the web error
		// equals the message constant.
		assertThrows(DAOServiceSupport.ILLEGAL_ARGUMENT_ERROR, DAOServiceSupport.ILLEGAL_ARGUMENT_ERROR_MSG,
				DAOServiceSupport.ILLEGAL_ARGUMENT_ERROR_MSG, new Runnable() {
			public void run() { service.executeStoredProcedure(DivideProcedure.class, new Object[] { 1 }); }
		});
		assertThrows(DAOServiceSupport.GENERIC_ERROR, DAOServiceSupport.GENERIC_ERROR_MSG,
				DAOServiceSupport.GENERIC_ERROR_MSG, new Runnable() {
			public void run() { service.executeStoredProcedure("test_missing", divideParams(1, 1)); }
		});

		// No data source: reaching the database would end as GENERIC_ERROR.
		final DAOService unconfigured = new CustomDAOService();
		final ArrayList<StoredProcedureParam> params = divideParams(1, 1);
		// NORMAL_EXECUTION given to the by-name form with a mode argument is rejected as
		// WRONG_ERROR_OUT.
		assertThrows(DAOServiceSupport.WRONG_ERROR_OUT, DAOServiceSupport.WRONG_ERROR_OUT_MSG,
				DAOServiceSupport.WRONG_ERROR_OUT_MSG, new Runnable() {
			public void run() { unconfigured.executeStoredProcedure("test_divide", params, DAOServiceSupport.NORMAL_EXECUTION); }
		});
		// The rejected call left the caller's list at its three parameters.
		assertEquals(3, params.size());
	}

}
