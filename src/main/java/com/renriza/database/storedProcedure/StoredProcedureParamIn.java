package com.renriza.database.storedProcedure;

import com.renriza.database.util.ComplexType;

/**
 * In parameter; either value or, when set, complexType is sent.
 */
public class StoredProcedureParamIn implements StoredProcedureParam {
	
	protected String name;
	protected int type;
	protected Object value;
	/**
	 * When set, must be a ComplexTypeIn and its value is sent in place of value.
	 */
	protected ComplexType complexType;
	
	public StoredProcedureParamIn(String name, int type, Object value) {
		this.name = name;
		this.type = type;
		this.value = value;
	}
	
	public StoredProcedureParamIn(String name, int type, ComplexType complexType) {
		this.name = name;
		this.type = type;
		this.complexType = complexType;
	}
	
	/**
	 * @return the name
	 */
	public String getName() {
		return name;
	}
	/**
	 * @return the type
	 */
	public int getType() {
		return type;
	}
	/**
	 * @param name the name to set
	 */
	public void setName(String name) {
		this.name = name;
	}
	/**
	 * @param type the type to set
	 */
	public void setType(int type) {
		this.type = type;
	}
	/**
	 * @return the value
	 */
	public Object getValue() {
		return value;
	}
	/**
	 * @return the complexType
	 */
	public ComplexType getComplexType() {
		return complexType;
	}
	/**
	 * @param complexType the complexType to set
	 */
	public void setComplexType(ComplexType complexType) {
		this.complexType = complexType;
	}
	
}
