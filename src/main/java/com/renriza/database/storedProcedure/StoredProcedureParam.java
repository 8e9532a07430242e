package com.renriza.database.storedProcedure;

import com.renriza.database.util.ComplexType;

/**
 * The name keys both the declared parameter and its value; type is a java.sql.Types code.
 */
public interface StoredProcedureParam {
	
	// getter e setter di base
	public String getName();
	public void setName(String name);
	public int getType();
	public void setType(int type);
	// getter e setter del complexType
	public ComplexType getComplexType();
	public void setComplexType(ComplexType complexType);
	
}
