/*
 * Builds a Spring StoredProcedure whose parameters are declared from a list of
 * StoredProcedureParam objects, in list order. Input parameters are declared as SqlParameter and
 * their values, plain or complex-typed, are kept in paramsIn. Output parameters are declared as
 * SqlOutParameter, optionally with a RowMapper created by reflection or with a complex type's
 * SqlReturnType. After compile, execute() sends the inputs stored at construction, so callers
 * cannot change them per call.
 */
package com.renriza.database.storedProcedure;

import com.renriza.database.util.ComplexTypeIn;
import com.renriza.database.util.ComplexTypeOut;

import java.lang.reflect.Constructor;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import javax.sql.DataSource;

import org.springframework.jdbc.core.RowMapper;
import org.springframework.jdbc.core.SqlOutParameter;
import org.springframework.jdbc.core.SqlParameter;
import org.springframework.jdbc.object.StoredProcedure;

public class InternalStoredProcedure extends StoredProcedure {
	
	/**
	 * Input values keyed by parameter name; filled once in the constructor and reused by every
	 * execute() call.
	 */
	HashMap<String,Object> paramsIn = new HashMap<String,Object>();
	
	public InternalStoredProcedure(DataSource dataSource, String procedureName,
			ArrayList<StoredProcedureParam> params) throws Exception {
		super(dataSource, procedureName);
		
		Iterator iter = params.iterator();
		while (iter.hasNext()) {
			StoredProcedureParam param = (StoredProcedureParam) iter.next();
			// in
			if ( param instanceof StoredProcedureParamIn ) {
				if ( param.getComplexType() == null ) {
					this.declareParameter(new SqlParameter(param.getName(), param.getType()));
					paramsIn.put(param.getName(), ((StoredProcedureParamIn)param).getValue());
				}
				else {
					this.declareParameter(new SqlParameter(param.getName(), param.getType(),
							param.getComplexType().getTypeName()));
					// A complex input type must implement ComplexTypeIn, or this cast throws
					// ClassCastException.
					paramsIn.put(param.getName(), ((ComplexTypeIn)param.getComplexType()).getAbstractSqlTypeValue());
				}
			}
			// out
			if ( param instanceof StoredProcedureParamOut ) {
				if ( param.getComplexType() == null ) {
					if ( ((StoredProcedureParamOut)param).getRowMapper() != null ){
						// The RowMapper class needs a public no-argument constructor, or
						// getConstructor throws NoSuchMethodException, which leaves the
						// constructor as its declared Exception.
						Constructor c = ((StoredProcedureParamOut)param).getRowMapper().getConstructor(null);
						this.declareParameter(new SqlOutParameter(param.getName(), param.getType(), 
								(RowMapper)c.newInstance(null)));
					}
					else
						this.declareParameter(new SqlOutParameter(param.getName(), param.getType()));
				}
				else {
					this.declareParameter(new SqlOutParameter(param.getName(), param.getType(),
							param.getComplexType().getTypeName(), ((ComplexTypeOut)param.getComplexType()).getSqlReturnType()));					
				}
			}
		}
		// Compiling fixes the declarations, so Spring rejects any parameter declared after this
		// point.
		compile();
	}

	public Map execute() {
		// Returns the output parameters keyed by their declared names.
		return super.execute(paramsIn);
	}
}
