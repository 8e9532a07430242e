package com.renriza.database;

import org.springframework.dao.DataAccessException;

/**
 * 
 * Eccezione generata dai metodi di esecuzione delle stored procedure e delle transazioni
 * 
 */

public class DAOServiceException extends DataAccessException {

	/**
	 * Either one of the DAOServiceSupport error constants or the nonzero code a stored procedure
	 * returned.
	 */
	private int errorCode;

	
	/**
	 * Message meant for the end user; the first two constructors set it to msg.
	 */
	private String webError;
	
	private static final long serialVersionUID = 1L;

		/**
			 * @return the webError
			 */
			public String getWebError() {
				return webError;
			}


			/**
			 * @param webError the webError to set
			 */
			public void setWebError(String webError) {
				this.webError = webError;
			}


		/**
		 * @return the errorCode
		 */
		public int getErrorCode() {
			return errorCode;
		}

		/**
		 * @param errorCode the errorCode to set
		 */
		public void setErrorCode(int errorCode) {
			this.errorCode = errorCode;
		}

		/** 
		 * Costruttore della classe
		 * 
		 * @param msg messaggio di errore
		 * @param errorCode codice di errore
		 */
		public DAOServiceException(String msg, int errorCode) {
			// Being a DataAccessException it is unchecked, so throwing it inside a
			// TransactionTemplate callback rolls the transaction back.
			super(msg);
			this.errorCode = errorCode;
			this.webError=msg;
		}

		/** 
		 * Costruttore della classe

		 * 
		 * @param msg messaggio di errore
		 * @param cause genereatore dell'eccezione 
		 * @param errorCode codice di errore
		 */
		public DAOServiceException(String msg, Throwable cause, int errorCode) {
			super(msg, cause);
			this.errorCode = errorCode;
			this.webError=msg;
		}
		
		/** 
		 * Costruttore della classe
		 * 
		 * @param msg messaggio di errore
		 * @param errorCode codice di errore
		 * @param webError messaggio di errore per l'utente
		 */
		public DAOServiceException(String msg, int errorCode, String webError) {
			super(msg);
			this.errorCode = errorCode;
			this.webError=webError;
		}

}
