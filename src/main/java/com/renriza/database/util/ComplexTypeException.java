/*
 * Declares a class with no members beyond those inherited from Object.
 */
package com.renriza.database.util;

public class ComplexTypeException {
	
}
