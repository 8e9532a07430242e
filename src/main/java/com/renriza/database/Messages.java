package com.renriza.database;

import java.util.ResourceBundle;

/**
 * Reads the texts of this package from messages.properties.
 */
public class Messages {
	
	private static final ResourceBundle RESOURCE_BUNDLE = ResourceBundle.getBundle("com.renriza.database.messages");
	
	private Messages() {
		
	}
	
	/**
	 * @return the text of key
	 */
	public static String getString(String key) {
		return RESOURCE_BUNDLE.getString(key);
	}

}
