package com.renriza.database.storedProcedure;

import com.renriza.database.util.ComplexType;

/**
 * Out parameter; InternalStoredProcedure instantiates rowMapper itself, so this stores a class,
 * not a mapper.
 */
public class StoredProcedureParamOut implements StoredProcedureParam {
	
	protected String name;
	protected int type;
	/**
	 * Must implement RowMapper and have a public no-arg constructor.
	 */
	protected Class rowMapper;
	/**
	 * When set, must be a ComplexTypeOut and takes precedence over rowMapper.
	 */
	protected ComplexType complexType;
	
	/**
	 * Leaves name null and type 0; set both before use.
	 */
	public StoredProcedureParamOut() {
		
	}
	
	public StoredProcedureParamOut(String name, int type, Class rowMapper
			, ComplexType complexType) {
		this.name = name;
		this.type = type;
		this.rowMapper = rowMapper;
		this.complexType = complexType;
	}
	
	public StoredProcedureParamOut(String name, int type, ComplexType complexType) {
		this.name = name;
		this.type = type;
		this.complexType = complexType;
	}
	
	public StoredProcedureParamOut(String name, int type, Class rowMapper) {
		this.name = name;
		this.type = type;
		this.rowMapper = rowMapper;
	}
	
	public StoredProcedureParamOut(String name, int type) {
		this.name = name;
		this.type = type;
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
	 * @return the rowMapper
	 */
	public Class getRowMapper() {
		return rowMapper;
	}
	/**
	 * @param rowMapper the rowMapper to set
	 */
	public void setRowMapper(Class rowMapper) {
		this.rowMapper = rowMapper;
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
