package com.renriza.database;

import com.renriza.database.storedProcedure.GenericStoredProcedure;
import com.renriza.database.storedProcedure.StoredProcedureParam;

import java.util.ArrayList;
import java.util.HashMap;

import org.springframework.transaction.PlatformTransactionManager;

/**
 * 
 * Interfaccia degli oggetti che dispongono dei metodi per esporre le funzionalità base di accesso ai dati nello specifico, stored procedure e transazione.
 * 
 */


public interface DAOService {

	/**	
	 * Imposta il transaction manager da utilizzare nell'esecuzione delle singole stored procedure e delle transazioni.
	 * 
	 * @param txManager - il transaction manager utilizzato dai metodi di questa classe per l'avvio e il commit delle transazioni durante l'esecuzione delle stored procedure e delle transazioni.
	 * 
	 */
	public void setTransactionManager(PlatformTransactionManager txManager);

	/**
	 * Permette di eseguire una stored procedure di tipo {@link org.springframework.jdbc.object.StoredProcedure} impsotando i relativi parametri di input.
	 * 
	 * @param storedProcedure - classe della stored procedure che deve essere eseguita (utilizzare i metodi refletions di java). La classe deve contenere un costruttore con un parametro di tipo {@link javax.sql.DataSource} ed un metodo execute() con i parametri di input.
	 * @param inParams - i parametri di input utilizzati nel metodo execute della stored procedure.
	 * 
	 * @return HashMap - i parametri di output/return del execute().
	 * 
	 * @throws DAOServiceException - eccezione contenente il codice ed il messaggio d'errore nel caso il executeStoredProcedure fallisca.
	 */
	@SuppressWarnings("unchecked")
	public HashMap<String, Object> executeStoredProcedure(Class storedProcedure, Object[] inParams) throws DAOServiceException;
	
	/**
	 * Permette di eseguire una stored procedure di tipo {@link com.renriza.database.storedProcedure.GenericStoredProcedure}
	 * 
	 * @param storedProcedure - {@link com.renriza.database.storedProcedure.GenericStoredProcedure}.
	 * 
	 * @return HashMap - i parametri di output della stored procedure.
	 * 
	 * @throws DAOServiceException - eccezione contenente il codice ed il messaggio d'errore nel caso il executeStoredProcedure fallisca.
	 */
	public HashMap<String, Object> executeStoredProcedure(GenericStoredProcedure storedProcedure) throws DAOServiceException;

	

	
	/**
	 * Permette di eseguire una stored procedure di tipo {@link com.renriza.database.storedProcedure.GenericStoredProcedure} impostando i relativi parametri di input ed output come ad esempio:
	 * - nomi dei campi rowid e rowcount
	 * 
	 * @param storedProcedure nome della stored procedure che deve essere eseguita.
	 * @param params lista di parametri della stored procedure.
	 * 
	 * @return HashMap - i parametri di output della stored procedure.
	 * 
	 * @throws DAOServiceException - eccezione contenente il codice ed il messaggio d'errore nel caso il executeStoredProcedure fallisca.
	 */
	public HashMap<String, Object> executeStoredProcedure(String storedProcedure, ArrayList<StoredProcedureParam> params) throws DAOServiceException;
	
	/**
	 * Permette di eseguire una stored procedure di tipo {@link com.renriza.database.storedProcedure.GenericStoredProcedure} impostando i relativi parametri di input ed output come ad esempio:
	 * - nomi dei campi rowid e rowcount
	 * 
	 * @param storedProcedure nome della stored procedure che deve essere eseguita.
	 * @param params lista di parametri della stored procedure.
	 * @param errorOut tipologia di parametri da restituire in caso di errore
	 * 
	 * @return HashMap - i parametri di output della stored procedure.
	 * 
	 * @throws DAOServiceException - eccezione contenente il codice ed il messaggio d'errore nel caso il executeStoredProcedure fallisca.
	 */
	public HashMap<String, Object> executeStoredProcedure(String storedProcedure, ArrayList<StoredProcedureParam> params, int errorOut) throws DAOServiceException;


	/**
	 * Permette di eseguire una serie di stored procedure di tipo {@link com.renriza.database.storedProcedure.GenericStoredProcedure} gestite in transazione sui dati.
	 * 
	 * @param storedProcedureList lista delle stored procedure da eseguire. Ognuna contenente il nome ed i relativi parametri di input ed output come ad esempio nomi dei campi rowid e rowcount
	 * 
	 * @return HashMap - i parametri di output delle stored procedure chiave del HashMap è il nome della stored procedure.
	 * 
	 * @throws DAOServiceException - eccezione contenente il codice ed il messaggio d'errore nel caso il executeTransaction fallisca.
	 */
	public HashMap<String, Object> executeTransaction(ArrayList<GenericStoredProcedure> storedProcedureList) throws DAOServiceException;
	
}
