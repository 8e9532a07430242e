package com.renriza.database.util;

/**
 * Its type name is declared as the parameter's SQL type name.
 */
public interface ComplexType {
	
	// getter e setter del nome del tipo
	public String getTypeName();
	public void setTypeName(String typeName);
	
}
