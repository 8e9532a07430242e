package com.renriza.database;

import com.renriza.database.storedProcedure.GenericStoredProcedure;
import com.renriza.database.storedProcedure.InternalStoredProcedure;
import com.renriza.database.storedProcedure.StoredProcedureParam;
import com.renriza.database.storedProcedure.StoredProcedureParamOut;

import java.lang.reflect.Constructor;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.sql.Types;
import java.util.ArrayList;
import java.util.HashMap;

import javax.sql.DataSource;

import org.springframework.jdbc.core.support.JdbcDaoSupport;
import org.springframework.jdbc.object.StoredProcedure;
import org.springframework.transaction.PlatformTransactionManager;
import org.springframework.transaction.TransactionStatus;
import org.springframework.transaction.support.TransactionCallback;
import org.springframework.transaction.support.TransactionTemplate;

/**
 * 
 * Classe contenente i metodi delle funzionalità base di accesso ai dati nello specifico, stored procedure e transazione.
 * 
 */

public class DAOServiceSupport extends JdbcDaoSupport implements DAOService {

	
	/**	templatet utilizzato per l'esecuzione delle transazioni. */
	protected TransactionTemplate txTemplate;
	
		
	/**
	 * Read when the class loads. It is the name of the method invoked by reflection in the
	 * Class-based overload, compared ignoring case.
	 */
	public static final  String METHOD_EXECUTE = Messages.getString("DAOServiceSupport.execute");
	

	/**
	 * COD_ERR, DES_ERR and WEB_ERR are the keys read from every result map and the names given to
	 * the added output parameters; a nonzero COD_ERR marks the call as failed.
	 */
	public static final  String COD_ERR = Messages.getString("DAOServiceSupport.cod_err");
	
	public static final  String DES_ERR = Messages.getString("DAOServiceSupport.des_err");
	
	
	public static final  String WEB_ERR = Messages.getString("DAOServiceSupport.web_err");
	
	

	/**Costanti relative alla modalità di esecuzione della store procedure*/
	public static final int NORMAL_EXECUTION = 0;
	
	/**
	 * The errorOut overloads accept only ERROR_OUT and WEB_ERROR_OUT; NORMAL_EXECUTION, like any
	 * other value, ends in WRONG_ERROR_OUT.
	 */
	public static final int ERROR_OUT = 1;
	
	public static final int WEB_ERROR_OUT = 2;


	
	
	
	/**Costanti relative ai tipi di errore*/
	public static final int GENERIC_ERROR = 0;
	
	/**
	 * Codes 0 to 6 go into DAOServiceException.errorCode for failures raised here, as opposed to
	 * codes returned by a procedure.
	 */
	public static final int ILLEGAL_ARGUMENT_ERROR = 1;
	
	public static final int INSTANTIATION_ERROR = 2;
	
	public static final int ILLEGAL_ACCESS_ERROR = 3;
	
	public static final int INVOCATION_TARGET_ERROR = 4;
	
	public static final int MISSING_EXECUTE_ERROR = 5;
	
	
	public static final int WRONG_ERROR_OUT = 6;
	
	
	/**Messaggi di errore a seconda della tipologia di errore*/
	public static final String GENERIC_ERROR_MSG = Messages.getString("DAOServiceSupport.generic_error");
	
	public static final String ILLEGAL_ARGUMENT_ERROR_MSG = Messages.getString("DAOServiceSupport.illegal_arument");
	
	public static final String INSTANTIATION_ERROR_MSG = Messages.getString("DAOServiceSupport.instantiation_error");
	
	public static final String ILLEGAL_ACCESS_ERROR_MSG = Messages.getString("DAOServiceSupport.illegal_access");
	
	public static final String INVOCATION_TARGET_ERROR_MSG = Messages.getString("DAOServiceSupport.invocation_target");
	
	/**
	 * The method name is appended to the looked-up text.
	 */
	public static final String MISSING_EXECUTE_ERROR_MSG = Messages.getString("DAOServiceSupport.missing_execute") + METHOD_EXECUTE;
	
	public static final String WRONG_ERROR_OUT_MSG = Messages.getString("DAOServiceSupport.wrong_error_out");
	
	
	/** {@inheritDoc} */
	public void setTransactionManager(PlatformTransactionManager txManager) {
	
		// Must run before any execute method; while txTemplate is null every call fails and
		// surfaces as GENERIC_ERROR.
		this.txTemplate = new TransactionTemplate(txManager);
		// REQUIRED joins a transaction already open on the calling thread and opens a new one
		// otherwise, so an outer transaction can group these calls.
		this.txTemplate.setPropagationBehavior(TransactionTemplate.PROPAGATION_REQUIRED);
	
	}


	/**
	 * Permette di eseguire una stored procedure di tipo <b>org.springframework.jdbc.object.StoredProcedure</b> impsotando i relativi parametri di input.
	 * 
	 * @param storedProcedure - classe della stored procedure che deve essere eseguita (utilizzare i metodi refletions di java). La classe deve contenere un costruttore con un parametro di tipo javax.sql.DataSource ed un metodo execute() con i parametri di input.
	 * @param inParams - i parametri di input utilizzati nel metodo execute della stored procedure.
	 * 
	 * @return HashMap - i parametri di output/return del execute().
	 * 
	 * @throws DAOServiceException - eccezione contenente il codice ed il messaggio d'errore nel caso il executeStoredProcedure fallisca.
	 */
	@SuppressWarnings("unchecked")
	public HashMap<String, Object> executeStoredProcedure(final Class storedProcedure, final Object[] inParams) throws DAOServiceException 
	{
	
		try 
		{
			// The work runs inside the callback so that any runtime exception thrown from it,
			// DAOServiceException included, makes the template roll back before rethrowing.
			return (HashMap<String, Object>) this.txTemplate.execute(new TransactionCallback() 
			{
				public Object doInTransaction(TransactionStatus status) 
				{
	
					try 
					{
						
						Class[] partypes = new Class[1];
						partypes[0] = DataSource.class;
						
						// Needs a public constructor taking exactly one DataSource; otherwise
						// NoSuchMethodException becomes GENERIC_ERROR.
						Constructor c = storedProcedure.getConstructor(partypes);
	
						try 
						{
							StoredProcedure sp = (StoredProcedure) c.newInstance(new Object[] { getDataSource() });
	
							// getMethods has no defined order, so if several public methods are
							// named execute, which one runs is not fixed.
							Method[] methods = storedProcedure.getMethods();
	
							for (Method method : methods) 
							{
								// Only the first matching method is invoked, because the loop
								// returns or throws on it.
								if (method.getName().equalsIgnoreCase(METHOD_EXECUTE)) 
								{
									// inParams is passed as the argument array, so its length and
									// types must fit that method, else IllegalArgumentException;
									// an exception raised inside the method arrives as
									// InvocationTargetException.
									HashMap<String, Object> results = (HashMap<String, Object>) method.invoke(sp,inParams);
	
									/**
									 * Gestisco il caso di return della select diversa da 0, ossia con errore
									 */
									if( results.get(COD_ERR)!=null && (Integer.parseInt(String.valueOf(results.get(COD_ERR)))!=0 )){
										// Example: if COD_ERR is 0 or absent, the map is returned.
										// If COD_ERR is 5, this throws with errorCode 5, DES_ERR
										// as the message and WEB_ERR as the web error. A missing
										// DES_ERR or WEB_ERR becomes the text "null". A
										// non-integer code fails in parseInt, and here that gives
										// ILLEGAL_ARGUMENT_ERROR because NumberFormatException is
										// an IllegalArgumentException.
										throw new DAOServiceException(String.valueOf(results.get(DES_ERR)), Integer.parseInt(String.valueOf(results.get(COD_ERR))), String.valueOf(results.get(WEB_ERR)));
										}
	
									return results;
								}
							}
						} 
						catch (IllegalArgumentException e) 
						{
							throw new DAOServiceException(ILLEGAL_ARGUMENT_ERROR_MSG, e, ILLEGAL_ARGUMENT_ERROR);
						} 
						catch (InstantiationException e) 
						{
							throw new DAOServiceException(INSTANTIATION_ERROR_MSG, e, INSTANTIATION_ERROR);
						} 
						catch (IllegalAccessException e) 
						{
							throw new DAOServiceException(ILLEGAL_ACCESS_ERROR_MSG, e, ILLEGAL_ACCESS_ERROR);
						} 
						catch (InvocationTargetException e) 
						{
							throw new DAOServiceException(INVOCATION_TARGET_ERROR_MSG, e, INVOCATION_TARGET_ERROR);
						} 
						catch (DAOServiceException e)
						{
							// Rethrown as is, so the catch below does not replace the procedure's
							// own code with GENERIC_ERROR.
							throw e;
						}
						catch(Exception e)
						{
							//entro qui nel caso di errore della stored procedure
							throw new DAOServiceException(GENERIC_ERROR_MSG, e, GENERIC_ERROR);
							}
						
					} 
					catch (DAOServiceException e)
					{
						throw e;
					}
					catch (SecurityException e) 
					{
						throw new DAOServiceException(GENERIC_ERROR_MSG, e, GENERIC_ERROR);
					} 
					catch (NoSuchMethodException e) 
					{
						throw new DAOServiceException(GENERIC_ERROR_MSG, e, GENERIC_ERROR);
					}
					catch(Exception e)
					{
						//entro qui nel caso di errore della stored procedure
						throw new DAOServiceException(GENERIC_ERROR_MSG, e, GENERIC_ERROR);
					}
	
					// Reached only when the class has no public method named execute.
					throw new DAOServiceException(MISSING_EXECUTE_ERROR_MSG, MISSING_EXECUTE_ERROR);
				}
			});
		} 
		catch (Exception e) 
		{
			// DAOServiceException passes through unchanged; anything else, such as a transaction
			// manager failure, is wrapped as GENERIC_ERROR.
			if (e instanceof DAOServiceException)
			throw (DAOServiceException)e;
			else
				throw new DAOServiceException(GENERIC_ERROR_MSG, e, GENERIC_ERROR);
		}
	}
	
	
	/**
	 * Permette di eseguire una stored procedure di tipo com.renriza.database.storedProcedure.GenericStoredProcedure
	 * 
	 * @param storedProcedure - com.renriza.database.storedProcedure.GenericStoredProcedure
	 * 
	 * @return HashMap - i parametri di output della stored procedure.
	 * 
	 * @throws DAOServiceException - eccezione contenente il codice ed il messaggio d'errore nel caso il executeStoredProcedure fallisca.
	 */
	public HashMap<String, Object> executeStoredProcedure(final GenericStoredProcedure storedProcedure) throws DAOServiceException 
	{

		try 
		{
			return (HashMap<String, Object>) this.txTemplate.execute(new TransactionCallback() 
			{
				
				public Object doInTransaction(TransactionStatus status) 
				{
					InternalStoredProcedure sp = null;
					
					try 
					{
						// Only the construction is guarded here. Exceptions from execute and from
						// the COD_ERR check leave the callback directly and the outer catch wraps
						// them.
						sp = new InternalStoredProcedure(getDataSource(),
								 storedProcedure.getName(), 
								 storedProcedure.getParams());
					} 
					catch (SecurityException e) 
					{
						throw new DAOServiceException(GENERIC_ERROR_MSG, e, GENERIC_ERROR);
					} 
					catch (IllegalArgumentException e) 
					{
						throw new DAOServiceException(ILLEGAL_ARGUMENT_ERROR_MSG, e, ILLEGAL_ARGUMENT_ERROR);
					} 
					catch (NoSuchMethodException e) 
					{
						throw new DAOServiceException(GENERIC_ERROR_MSG, e, GENERIC_ERROR);
					} 
					catch (InstantiationException e) 
					{
						throw new DAOServiceException(INSTANTIATION_ERROR_MSG, e, INSTANTIATION_ERROR);
					} 
					catch (IllegalAccessException e) 
					{
						throw new DAOServiceException(ILLEGAL_ACCESS_ERROR_MSG, e, ILLEGAL_ACCESS_ERROR);
					} 
					catch (InvocationTargetException e) 
					{
						throw new DAOServiceException(INVOCATION_TARGET_ERROR_MSG, e, INVOCATION_TARGET_ERROR);
					}
					catch(Exception e)
					{
						//entro qui nel caso di errore della stored procedure
						throw new DAOServiceException(GENERIC_ERROR_MSG, e, GENERIC_ERROR);
					}
					
													
					// Cast to HashMap; another Map type gives ClassCastException, which ends as
					// GENERIC_ERROR.
					HashMap<String, Object> results = (HashMap<String, Object>) sp.execute();
					
					
	
					/**
					 * Gestisco il caso di return della select diversa da 0, ossia con errore
					 */
					if( results.get(COD_ERR)!=null && (Integer.parseInt(String.valueOf(results.get(COD_ERR)))!=0 )){
						// A COD_ERR that is not an integer fails in parseInt outside the inner
						// try, so here it ends as GENERIC_ERROR.
						throw new DAOServiceException(String.valueOf(results.get(DES_ERR)), Integer.parseInt(String.valueOf(results.get(COD_ERR))), String.valueOf(results.get(WEB_ERR)));
						}
					

					return results;
				}

			});
		} 
		catch (Exception e) 
		{
			if (e instanceof DAOServiceException)
				throw (DAOServiceException)e;
				else
					throw new DAOServiceException(GENERIC_ERROR_MSG, e, GENERIC_ERROR);
		}
	}
	
	
	/**
	 * Permette di eseguire una stored procedure di tipo com.renriza.database.storedProcedure.GenericStoredProcedure impostando i relativi parametri di input ed output come ad esempio:
	 * - nomi dei campi rowid e rowcount
	 * 
	 * @param storedProcedure nome della stored procedure che deve essere eseguita.
	 * @param params lista di parametri della stored procedure.
	 * 
	 * @return HashMap - i parametri di output della stored procedure.
	 * 
	 * @throws DAOServiceException - eccezione contenente il codice ed il messaggio d'errore nel caso il executeStoredProcedure fallisca.
	 */
	 public HashMap<String, Object> executeStoredProcedure(final String storedProcedure, final ArrayList<StoredProcedureParam> params) throws DAOServiceException 
	{
		
		try 
		{
			return (HashMap<String, Object>) this.txTemplate.execute(new TransactionCallback() {

				
				public Object doInTransaction(TransactionStatus status) 
				{
					InternalStoredProcedure sp = null;
					HashMap<String, Object> results = null;
					
					
					
					try 
					{
						sp = new InternalStoredProcedure(getDataSource(),
								 storedProcedure, 
								 params);
						
						// Unlike the overload above, execute sits inside the try, so a failure
						// while executing is classified by the catches below.
						results = (HashMap<String, Object>) sp.execute();
					} 
					catch (SecurityException e) 
					{
						throw new DAOServiceException(GENERIC_ERROR_MSG, e, GENERIC_ERROR);
					} 
					catch (IllegalArgumentException e) 
					{
						throw new DAOServiceException(ILLEGAL_ARGUMENT_ERROR_MSG, e, ILLEGAL_ARGUMENT_ERROR);
					} 
					catch (NoSuchMethodException e) 
					{
						throw new DAOServiceException(GENERIC_ERROR_MSG, e, GENERIC_ERROR);
					} 
					catch (InstantiationException e) 
					{
						throw new DAOServiceException(INSTANTIATION_ERROR_MSG, e, INSTANTIATION_ERROR);
					} 
					catch (IllegalAccessException e) 
					{
						throw new DAOServiceException(ILLEGAL_ACCESS_ERROR_MSG, e, ILLEGAL_ACCESS_ERROR);
					} 
					catch (InvocationTargetException e) 
					{
						throw new DAOServiceException(INVOCATION_TARGET_ERROR_MSG, e, INVOCATION_TARGET_ERROR);
					}
					catch(Exception e)
					{
						//entro qui nel caso di errore della stored procedure
						throw new DAOServiceException(GENERIC_ERROR_MSG, e, GENERIC_ERROR);
					}
					
					
	
					/**
					 * Gestisco il caso di return della select diversa da 0, ossia con errore
					 */
					if( results.get(COD_ERR)!=null && (Integer.parseInt(String.valueOf(results.get(COD_ERR)))!=0 )){
						throw new DAOServiceException(String.valueOf(results.get(DES_ERR)), Integer.parseInt(String.valueOf(results.get(COD_ERR))), String.valueOf(results.get(WEB_ERR)));
						}
					
					

					return results;
				}

			});
		} 
		catch (Exception e) 
		{
			if (e instanceof DAOServiceException)
				throw (DAOServiceException)e;
				else
					throw new DAOServiceException(GENERIC_ERROR_MSG, e, GENERIC_ERROR);
		}
	}
	 
	 
	 /**
		 * Permette di eseguire una serie di stored procedure di tipo com.renriza.database.storedProcedure.GenericStoredProcedure gestite in transazione sui dati.
		 * 
		 * @param storedProcedureList lista delle stored procedure da eseguire. Ognuna contenente il nome ed i relativi parametri di input ed output come ad esempio nomi dei campi rowid e rowcount
		 * 
		 * @return HashMap - i parametri di output delle stored procedure chiave del HashMap è il nome della stored procedure.
		 * 
		 * @throws DAOServiceException - eccezione contenente il codice ed il messaggio d'errore nel caso il executeTransaction fallisca.
		 */
	public HashMap<String, Object> executeTransaction(final ArrayList<GenericStoredProcedure> storedProcedureList) throws DAOServiceException 
	
	{
		
		try 
		{
			return (HashMap<String, Object>) this.txTemplate.execute(new TransactionCallback() {

				
				public Object doInTransaction(TransactionStatus status) 
				{
					HashMap<String, Object> result = new HashMap<String, Object>();
									
					// All procedures share one transaction, so a nonzero COD_ERR or any exception
					// from one rolls back those already run. An empty list returns an empty map
					// without calling the database.
					for(GenericStoredProcedure storedProcedure:storedProcedureList)
					{
				
					InternalStoredProcedure sp = null;
					
					try 
					{
						sp = new InternalStoredProcedure(getDataSource(),
								 storedProcedure.getName(), 
								 storedProcedure.getParams());
					} 
					catch (SecurityException e) 
					{
						throw new DAOServiceException(GENERIC_ERROR_MSG, e, GENERIC_ERROR);
					} 
					catch (IllegalArgumentException e) 
					{
						throw new DAOServiceException(ILLEGAL_ARGUMENT_ERROR_MSG, e, ILLEGAL_ARGUMENT_ERROR);
					} 
					catch (NoSuchMethodException e) 
					{
						throw new DAOServiceException(GENERIC_ERROR_MSG, e, GENERIC_ERROR);
					} 
					catch (InstantiationException e) 
					{
						throw new DAOServiceException(INSTANTIATION_ERROR_MSG, e, INSTANTIATION_ERROR);
					} 
					catch (IllegalAccessException e) 
					{
						throw new DAOServiceException(ILLEGAL_ACCESS_ERROR_MSG, e, ILLEGAL_ACCESS_ERROR);
					} 
					catch (InvocationTargetException e) 
					{
						throw new DAOServiceException(INVOCATION_TARGET_ERROR_MSG, e, INVOCATION_TARGET_ERROR);
					}
					catch(Exception e)
					{
						//entro qui nel caso di errore della stored procedure
						throw new DAOServiceException(GENERIC_ERROR_MSG, e, GENERIC_ERROR);
					}
					
					
	
					HashMap<String, Object> resultControl = (HashMap<String, Object>) sp.execute();
	
					/**
					 * Gestisco il caso di return della select diversa da 0, ossia con errore
					 */
					if( resultControl.get(COD_ERR)!=null && (Integer.parseInt(String.valueOf(resultControl.get(COD_ERR)))!=0 )){
						// The message is prefixed with the procedure name, as in "NAME -
						// description", to show which step failed.
						throw new DAOServiceException(storedProcedure.getName() + " - " + resultControl.get(DES_ERR), Integer.parseInt(String.valueOf(resultControl.get(COD_ERR))), String.valueOf(resultControl.get(WEB_ERR)));
						}
					
					// Keyed by procedure name, so when two entries share a name only the later
					// result is kept.
					result.put(storedProcedure.getName(), resultControl);
					
					}

					return result;
				}

			});
		} 
		catch (Exception e) 
		{
			if (e instanceof DAOServiceException)
				throw (DAOServiceException)e;
				else
					throw new DAOServiceException(GENERIC_ERROR_MSG, e, GENERIC_ERROR);
		}
	}
	
	/**
	 * Permette di eseguire una stored procedure di tipo com.renriza.database.storedProcedure.GenericStoredProcedure
	 * aggiungendo i parametri di output in caso di errore
	 * 
	 * @param storedProcedure stored procedure che deve essere eseguita.
	 * @param errorOut tipologia di parametri da restituire in caso di errore
	 * 
	 * @return HashMap - i parametri di output della stored procedure.
	 * 
	 * @throws DAOServiceException - eccezione contenente il codice ed il messaggio d'errore nel caso il executeStoredProcedure fallisca.
	 */
	public HashMap<String, Object> executeStoredProcedure(final GenericStoredProcedure storedProcedure, int errorOut) throws DAOServiceException 
	{
	

		ArrayList<StoredProcedureParam> errorParams = new ArrayList<StoredProcedureParam> (); 
		
		
		// Checked before anything runs; an invalid errorOut throws without touching the database
		// or the parameters.
		switch (errorOut) {
			case ERROR_OUT: 
				
				errorParams.addAll(errorOut());
							
			break;
			
			case WEB_ERROR_OUT: 
				
				errorParams.addAll(webErrorOut());
							
			break;
			
			
	
			default:
				throw new DAOServiceException(WRONG_ERROR_OUT_MSG,WRONG_ERROR_OUT);
		}
		
		// Appends to the GenericStoredProcedure's own list, so calling again with the same object
		// adds the error parameters a second time.
		storedProcedure.getParams().addAll(errorParams);
		
		return executeStoredProcedure(storedProcedure);
		
	}
	
	/**
	 * Permette di eseguire una stored procedure di tipo com.renriza.database.storedProcedure.GenericStoredProcedure
	 * aggiungendo i parametri di output in caso di errore
	 * 
	 * @param storedProcedure nome della stored procedure che deve essere eseguita.
	 * @param params lista di parametri della stored procedure.
	 * @param errorOut tipologia di parametri da restituire in caso di errore
	 * 
	 * @return HashMap - i parametri di output della stored procedure.
	 * 
	 * @throws DAOServiceException - eccezione contenente il codice ed il messaggio d'errore nel caso il executeStoredProcedure fallisca.
	 */
	public HashMap<String, Object> executeStoredProcedure(String storedProcedure, ArrayList<StoredProcedureParam> params, int errorOut) throws DAOServiceException{
		
		
		// The caller's list itself gains the error output parameters.
		switch (errorOut) {
			case ERROR_OUT: 
				
				params.addAll(errorOut());
							
			break;
			
			case WEB_ERROR_OUT: 
				
				params.addAll(webErrorOut());
							
			break;
			
			
	
			default:
				throw new DAOServiceException(WRONG_ERROR_OUT_MSG,WRONG_ERROR_OUT);
		}
				
		return executeStoredProcedure(storedProcedure, params); 
		
	}
	
	
	
	/**
	 * Permette di ricavare i parametri di output in caso di errore
	 * IMPORTANTE!! MODIFICA IL CODICE ERRORE A SECONDA DEL PLSQL
	 * COD_ERR
	 * DES_ERR
	 * 
	 * @return ArrayList<StoredProcedureParamOut> - i parametri di output djei errori.
	 */
	private ArrayList<StoredProcedureParamOut> errorOut(){
		
		
		ArrayList<StoredProcedureParamOut> list = new ArrayList<StoredProcedureParamOut>();
	
		// These names are the keys later read back from the result map; COD_ERR is NUMERIC because
		// its value is parsed as an integer.
		list.add(new StoredProcedureParamOut(COD_ERR,  Types.NUMERIC));
		list.add(new StoredProcedureParamOut(DES_ERR,  Types.VARCHAR));
		return list;
	}
	
	/**
	 * Permette di ricavare i parametri di output in caso di errore
	 * 
	 * IMPORTANTE!! MODIFICA IL CODICE ERRORE A SECONDA DEL PLSQL
	 * 
	 * COD_ERR
	 * DES_ERR
	 * WEB_ERR
	 * 
	 * @return ArrayList<StoredProcedureParamOut> - i parametri di output djei errori.
	 */
	private ArrayList<StoredProcedureParamOut> webErrorOut(){
	
		
		ArrayList<StoredProcedureParamOut> list = new ArrayList<StoredProcedureParamOut>();
	
		list.add(new StoredProcedureParamOut(COD_ERR,  Types.NUMERIC));
		list.add(new StoredProcedureParamOut(DES_ERR,  Types.VARCHAR));
		// WEB_ERR becomes the user message of the DAOServiceException thrown on a nonzero COD_ERR.
		list.add(new StoredProcedureParamOut(WEB_ERR,  Types.VARCHAR));
		
		return list;
	}
	
}
