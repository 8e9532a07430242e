package com.renriza.database.util;

import org.springframework.jdbc.core.SqlReturnType;

/**
 * Its SqlReturnType reads the out parameter's value from the call.
 */
public interface ComplexTypeOut extends ComplexType {
	
	// getter e setter del valore ritornato
	public SqlReturnType getSqlReturnType();
	public void setSqlReturnType(SqlReturnType sqlReturnType);
	
}
