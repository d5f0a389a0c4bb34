/*
 * Supplies the user's language, an English locale value and a report-sending string.
 */
package com.daltador.chat.interfaces;

public interface IAppLanguage {

	String getUserLanguage();
	String localeEn();
	String getReportSendingString();

}
