package com.renriza.database.util;

import org.springframework.jdbc.core.support.AbstractSqlTypeValue;

/**
 * Its AbstractSqlTypeValue is sent as the input parameter's value.
 */
public interface ComplexTypeIn extends ComplexType {
	
	// getter e setter del valore da iniettare
	public AbstractSqlTypeValue getAbstractSqlTypeValue();
	public void setAbstractSqlTypeValue(AbstractSqlTypeValue abstractSqlTypeValue);
	
}
