/*
 * Adds no members; all behaviour comes from DAOServiceSupport.
 */
package com.renriza.database.dao;

import com.renriza.database.DAOServiceSupport;

public class CustomDAOService extends DAOServiceSupport {

}
