package com.renriza.database.storedProcedure;

import java.util.ArrayList;

/**
 * A stored procedure given by its name and its parameters, in the procedure's order.
 */
public class GenericStoredProcedure {
	
	protected String name;
	protected ArrayList<StoredProcedureParam> params;
	
	public GenericStoredProcedure(String name, ArrayList<StoredProcedureParam> params) {
		this.name = name;
		this.params = params;
	}
	
	/**
	 * @return the name
	 */
	public String getName() {
		return name;
	}
	/**
	 * @return the params
	 */
	public ArrayList<StoredProcedureParam> getParams() {
		return params;
	}
	
}
