package com.renriza.database.manager;

import com.renriza.database.DAOService;

/**
 * Holds one DAOService set from outside; it is null until setDaoService runs.
 */
public class ManagerDb {
	
	private DAOService daoService;

	/**
	 * @return the daoService
	 */
	public DAOService getDaoService() {
		return daoService;
	}

	/**
	 * @param daoService the daoService to set
	 */
	public void setDaoService(DAOService daoService) {
		this.daoService = daoService;
	}

}
